package com.norbetro.ydbleapi.stack;

/**
 * 0x91（设置状态的结果）和 0x8B（远程服务的结果）：errorCode 加上可能为 null 的加密数据。
 */
public class BleCmdEncryptRet extends BleCommand {
    public byte[] encryptData;
    /** 门锁加密时用的秒级时间戳 */
    public long timeStamp;
}
