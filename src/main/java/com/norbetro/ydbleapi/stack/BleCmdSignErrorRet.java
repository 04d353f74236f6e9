package com.norbetro.ydbleapi.stack;

/**
 * 0xA1：门锁拒绝了一条加密命令。errorCode 50 签名错误，2 时间错误，6 门锁已重置。
 */
public class BleCmdSignErrorRet extends BleCommand {
}
