package com.norbetro.ydbleapi.stack;

/**
 * 0x81 回复，lockInfoType 1：门锁写入 uuid 的结果，errorCode 0 表示成功。
 */
public class BleCmdSendUuidRet extends BleCommand {
}
