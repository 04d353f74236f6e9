package com.norbetro.ydbleapi.security;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 蓝牙数据加密用的 AES。
 */
public class AESUtil {

    /**
     * AES/ECB，数据不足 16 字节整数倍时在后面补 0，所以输出和补齐后的输入一样长：BleStack 用的
     * 32 字节输入（uuid 第 11 位起的 22 个字符加 10 位秒级时间戳）得到 32 字节。key 的 UTF-8
     * 字节就是秘钥，必须是 16、24 或 32 字节。
     */
    public static byte[] encryptEbc(String key, byte[] data) throws Exception {
        int length = (data.length + 15) / 16 * 16;
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(Arrays.copyOf(data, length));
    }
}
