package com.norbetro.ydbleapi.stack;

/**
 * 0x04 回复：开锁结果。errorCode 0 成功，2 钥匙过期或未生效，3 时间错误，4 钥匙无效，
 * 5 uuid 不匹配，6 门锁已重置，1 其它失败。
 */
public class BleCmdUnlockRet extends BleCommand {
}
