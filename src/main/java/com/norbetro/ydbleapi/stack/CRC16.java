/*
 * Computes the 16-bit CRC used on L1 frames and on the sign block of decrypted L2 data. Each byte
 * is folded into the top of the register, followed by eight shift-and-XOR steps. Masking after
 * each step keeps the int within 16 bits. Null and empty input both return 0xFFFF.
 */
package com.norbetro.ydbleapi.stack;

/**
 * CRC-16/CCITT-FALSE：多项式 0x1021，初值 0xFFFF，不反转，不异或输出。
 * 例如 "123456789" 的 ASCII 得到 0x29B1。
 */
public class CRC16 {

    public static int getCrc(byte[] data) {
        int crc = 0xFFFF;
        if (data == null) {
            return crc;
        }
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
                crc &= 0xFFFF;
            }
        }
        return crc;
    }
}
