/*
 * Decrypts server-sent text with AES in CBC mode, taking the IV from the first 16 bytes of the
 * decoded Base64 payload.
 */
package com.norbetro.ydbleapi.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密服务器下发的秘钥和钥匙。
 */
public class AesUtil {

    /**
     * data 是 Base64 文本，内容为 16 字节的 IV 接着 AES/CBC/PKCS5Padding 的密文；key 的 UTF-8
     * 字节是秘钥（16、24 或 32 字节）。返回解出的 UTF-8 文本。
     */
    public static String cbcDecrypt(String data, String key) throws Exception {
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        // A payload of exactly 16 bytes holds only the IV, so at least one ciphertext byte is
        // required after it.
        if (raw.length <= 16) {
            throw new IllegalArgumentException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(raw, 0, 16));
        // A wrong key or damaged ciphertext normally fails the padding check here and throws.
        byte[] plain = cipher.doFinal(raw, 16, raw.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
