package com.norbetro.ydbleapi.stack;

/**
 * 0x05 回复：门锁里的 uuid。errorCode 非 0 表示门锁还没有 uuid。
 */
public class BleCmdUuidRet extends BleCommand {
    public String uuid;
}
