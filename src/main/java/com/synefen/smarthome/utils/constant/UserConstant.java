/*
 * Defines the identity-authentication states 0–3 and the head and ID photo kinds, with helpers
 * that decide button state and upload need and that give a localized status label. The two boolean
 * helpers use the same test, so they always agree for the same status.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

public class UserConstant {

    public static final int HEADINFO = 0;//头像
    public static final int OTHERINFO = 1;//证件照

    public static final int statusHasUnAuth = 0;//未认证
    public static final int statusHasPhoto = 1;//已上传
    public static final int statusHasAuthing = 2;//等待验证
    public static final int statusHasAuthFail = 3;//认证失败

    /**
     * 获取面板按钮状态
     *
     * @return
     */
    public static final boolean getButtonStatusStr(int status) {
        // False only for uploaded (1) and awaiting (2); 0, 3 and any unknown code give true.
        if (status == UserConstant.statusHasPhoto || status == UserConstant.statusHasAuthing) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取面板按钮状态
     *
     * @return
     */
    public static final boolean getNeedUploadStatusStr(int status) {
        if (status == UserConstant.statusHasPhoto || status == UserConstant.statusHasAuthing) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 获取面板状态描述
     *
     * @param status
     * @return
     */
    public static final String getStatusStr(int status) {

        if (status == UserConstant.statusHasUnAuth) {
            return StringUtil.getStringByResource(R.string.str_unverified);
        }

        // statusHasPhoto (1) is labelled with str_authenticated, while statusHasAuthing (2) gets
        // the upload-successful text.
        if (status == UserConstant.statusHasPhoto) {
            return StringUtil.getStringByResource(R.string.str_authenticated);
        }

        if (status == UserConstant.statusHasAuthing) {
            return StringUtil.getStringByResource(R.string.str_upload_successful_authentication);
        }

        if (status == UserConstant.statusHasAuthFail) {
            return StringUtil.getStringByResource(R.string.str_authentication_failure);
        }

        // Unknown codes, such as 4 or -1, fall through to the same label as statusHasUnAuth.
        return StringUtil.getStringByResource(R.string.str_unverified);
    }
}
