package com.cyviren.lib.Ble;

import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Hex helpers for lock frames. A frame is FRAME_HEAD, a serial byte, the command byte, the data
 * (its first byte counts the bytes after it) and one check byte, the XOR of every byte before
 * it. Hex text is upper case, one byte per two characters, bytes separated by a space; spaces
 * in hex input are ignored.
 */
public class DataProcessUtil {

    /**
     * 帧头
     */
    private static final String FRAME_HEAD = "AA";

    private static final Random RANDOM = new Random();

    /**
     * 在字符串前面补 0 到指定长度，已够长的原样返回
     */
    public static String addZeroForNumHead(String str, int strLength) {
        StringBuilder builder = new StringBuilder(str);
        while (builder.length() < strLength) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /**
     * 字节数组转十六进制字符串，如 {0x0A, (byte) 0xFF} 得 "0A FF"
     */
    public static String ByteArraytoHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(String.format(Locale.US, "%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 时间转 4 字节：1970 年起的秒数，高位在前
     */
    public static byte[] dateTime2Bytes(Date date) {
        long seconds = date.getTime() / 1000;
        return new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds};
    }

    /**
     * 组一帧命令：帧头 + head + cmd + data + 校验
     *
     * @param head 流水号，一个字节
     * @param cmd  命令字，一个字节
     * @param data 数据，首字节为其后的字节数
     * @return 十六进制文本，字节间以空格分隔
     */
    public static String getCmdData(String head, String cmd, String data) {
        byte[] body = getCmdDataByteArray(FRAME_HEAD + head + cmd + data);
        byte[] frame = new byte[body.length + 1];
        byte check = 0;
        for (int i = 0; i < body.length; i++) {
            frame[i] = body[i];
            check ^= body[i];
        }
        frame[body.length] = check;
        return ByteArraytoHex(frame);
    }

    /**
     * 随机十六进制字符串
     *
     * @param len 字节数，每个字节两个字符
     */
    public static String randomHexString(int len) {
        byte[] bytes = new byte[len];
        RANDOM.nextBytes(bytes);
        return ByteArraytoHex(bytes).replace(" ", "");
    }

    /**
     * 十六进制文本转字节数组，空格忽略
     */
    public static byte[] getCmdDataByteArray(String hex) {
        String text = hex.replace(" ", "");
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 十六进制文本转 ASCII，如 "4142" 得 "AB"
     */
    public static String hexToASCII(String hex) {
        StringBuilder builder = new StringBuilder();
        for (byte b : getCmdDataByteArray(hex)) {
            builder.append((char) (b & 0xFF));
        }
        return builder.toString();
    }
}
