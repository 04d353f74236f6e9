/*
 * Account details for the current access token, with Lombok-generated accessors.
 */
package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * access_token 对应的账号。
 */
@Data
public class UserInfo {
    private String username;
    private String phone;
}
