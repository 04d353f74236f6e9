package com.norbetro.ydbleapi.stack;

/**
 * 一帧命令。data 是整段 L2 数据，第一个字节就是 cmdid；StackL2.parseCmd 按 cmdid 把它
 * 解析成对应的 BleCmd*Ret。
 */
public class BleCommand extends BleMessage {
    public int cmdid;
    /** 0x81 回复的类型：1 是写入 uuid 的结果，2 是门锁配置信息 */
    public int lockInfoType;
    public byte[] data;
}
