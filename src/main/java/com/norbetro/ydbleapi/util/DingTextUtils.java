/*
 * Turns byte arrays into uppercase hex text.
 */
package com.norbetro.ydbleapi.util;

/**
 * 文本工具。
 */
public class DingTextUtils {

    /**
     * 字节转成大写十六进制文本，每个字节两位，不加分隔，例如 {0x0A, 0xFF} 得到 "0AFF"。
     * null 得到 ""。
     */
    public static String convertToHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // b & 0xFF maps the signed byte to 0..255, so -1 prints as FF, and %02X pads 0x0A to
            // 0A.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
