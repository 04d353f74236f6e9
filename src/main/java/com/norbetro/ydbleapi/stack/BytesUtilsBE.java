/*
 * Converts between bytes, hex text and big-endian integers for the BLE stack. Every method builds
 * a fresh array or string. Methods that take arrays or strings give an empty result or 0 for null
 * input instead of throwing.
 */
package com.norbetro.ydbleapi.stack;

/**
 * 大端（高字节在前）的字节工具。
 */
public class BytesUtilsBE {

    /**
     * 大写十六进制，字节之间用空格隔开，例如 "0A FF"。用于日志。
     */
    public static String byte2HexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 小写十六进制，不加分隔，例如 "0aff"。
     */
    public static String bytes2HexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 十六进制文本转字节，大小写都可以，例如 "0aFF" 得到 {0x0A, 0xFF}。
     */
    public static byte[] hexString2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // An odd trailing character is ignored, and a non-hex pair makes Integer.parseInt throw
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] ret = new byte[len];
        for (int i = 0; i < len; i++) {
            ret[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }

    /**
     * 最多 4 个字节按大端拼成 int，例如 {0x00, 0x00, 0x01, 0x02} 得到 258。
     */
    public static int byteInt(byte[] data) {
        int ret = 0;
        if (data == null) {
            return ret;
        }
        for (byte b : data) {
            // Each step shifts the earlier bytes up by 8. With more than 4 bytes only the last 4
            // survive, and a 4-byte value whose first byte is 0x80 or above comes out negative.
            ret = (ret << 8) | (b & 0xFF);
        }
        return ret;
    }

    /**
     * 两个字节按大端拼成 0..65535。
     */
    public static int getShort(byte high, byte low) {
        // Masking with 0xFF stops sign extension: 0x03 and (byte) 0xE8 give 1000, not a negative
        // number.
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * int 的 4 个字节，高字节在前。
     */
    public static byte[] intBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * int 的低 2 个字节，高字节在前，例如 1000 得到 {0x03, 0xE8}。
     */
    public static byte[] shortBytes(int value) {
        // Bits above the low 16 are dropped, so 65536 gives {0x00, 0x00}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * int 的最低 1 个字节。
     */
    public static byte[] shortBytes1(int value) {
        return new byte[]{(byte) value};
    }
}
