package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 服务器为新门锁生成的 uuid 和传输秘钥。trans_secret 是 APP 加密蓝牙数据用的秘钥，
 * trans_secret_key 是下发给门锁的秘钥。
 */
@Data
public class UuidAndSecretInfo {
    private String uuid;
    private String trans_secret;
    private String trans_secret_key;
}
