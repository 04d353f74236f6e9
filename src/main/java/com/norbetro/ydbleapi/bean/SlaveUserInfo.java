/*
 * Authorised user entry on a lock; Lombok @Data generates its accessors and equality methods.
 */
package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 门锁上的一个授权用户：id 是他的蓝牙钥匙 id，slave_name 是手机号。
 */
@Data
public class SlaveUserInfo {
    private int id;
    private String slave_name;
    private String slave_nickname;
    private YDPermission permission;
}
