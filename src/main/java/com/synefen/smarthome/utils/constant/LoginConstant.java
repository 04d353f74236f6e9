/*
 * Result codes -1, 0 and 1 for the password reset flow.
 */
package com.synefen.smarthome.utils.constant;

public class LoginConstant {

    public static final int ForgetPhoneNotExit = -1;//手机号不存在
    public static final int ForgetCodeError = 0;//验证码错误
    public static final int ForgetPwdSuccess = 1;//修改成功

}
