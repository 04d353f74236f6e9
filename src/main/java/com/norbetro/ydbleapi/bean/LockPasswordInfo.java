/*
 * Keypad password record with accessors generated by Lombok. StackL2.parsePwdList fills id,
 * status, is_default and permission from the lock's records, and DeviceInfoManager stores lists of
 * it as JSON.
 */
package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 门锁键盘密码。pwdValue 是 6 位数字，只在写入门锁时需要；从门锁读回的列表不带密码值。
 * status 为 1 时密码永久有效，否则按 permission 的 begin/end 限时。
 */
@Data
public class LockPasswordInfo {
    private int id;
    private String pwdValue;
    private String name;
    private String description;
    private int status;
    private int is_default;
    private YDPermission permission;
    private long createTime;
    private int notify;
    private int operation;
    private int operation_stage;
    private int permission_state;
    private int pwd_state;
}
