package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 蓝牙钥匙。服务器下发时 token 和 aesSecret 是用用户的 crypt secret 加密过的，HttpMethod
 * 解密后再交给管理类。token 32 个字符，aesSecret 16 个字符，和 id 一起写进门锁。
 * used: 1 表示钥匙已写进门锁，2 表示还没写进门锁（开锁前先下发）。
 */
@Data
public class BleKeyInfo {
    private int id;
    private String uuid;            //门锁ID
    private String token;
    private String aesSecret;
    private int is_default;         //1 表示管理员钥匙
    private int permission_status;  //1 表示永久有效
    private YDPermission permission;
    private int used;
    private String address;         //门锁蓝牙地址
    private String transKey;        //传输秘钥
}
