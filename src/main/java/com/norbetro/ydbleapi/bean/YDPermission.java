package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 钥匙或密码的有效期。status 1 表示永久有效（begin/end 不用）；其它值表示只在
 * begin..end 之间有效，两者都是秒级时间戳。
 */
@Data
public class YDPermission {
    private int status;
    private long begin;
    private long end;
}
