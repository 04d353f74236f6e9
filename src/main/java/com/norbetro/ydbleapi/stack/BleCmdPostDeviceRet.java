/*
 * Holds a 0x86 report as parsed by StackL2.parseCmd. toString prints the ciphertext as lower-case
 * hex, which is empty when there is no ciphertext.
 */
package com.norbetro.ydbleapi.stack;

/**
 * 0x86：门锁主动上报的加密数据（电量、密码列表、开门记录、钥匙列表、版本、注册完成）。
 * 用 StackL2.decryptData 和 timeStamp 解密。
 */
public class BleCmdPostDeviceRet extends BleCommand {
    public byte[] encryptData;
    /** 门锁加密时用的秒级时间戳 */
    public long timeStamp;

    @Override
    public String toString() {
        return "BleCmdPostDeviceRet{seqId=" + seqId + ", timeStamp=" + timeStamp
                + ", encryptData=" + BytesUtilsBE.bytes2HexString(encryptData) + "}";
    }
}
