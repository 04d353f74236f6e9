/*
 * Collects the URL path prefixes for the server API modules, in pairs: a short form and a
 * versioned "/api/v1/.../app" form. It also holds result codes and an enum of named server base
 * URLs. toggleIMGUrl turns a relative image path into a full URL. It picks the file-server base by
 * checking whether API_BASE_TEST equals the production URL from NetEnvirment.getProdEnvir(). The
 * enum constants can be changed through their setters, so any setUrl call affects every later
 * lookup.
 */
package com.synefen.smarthome.utils.constant;

import android.text.TextUtils;

/**
 * 网络接口常量
 *
 */
public class NetConstant {

    //网关接口
    @Deprecated
    public static final String GATEWAY="/tenementplatformmgn";
    @Deprecated
    public static final String GATEWAY1="/tenementplatformmgn";
    /**
     * It has the same value as the two deprecated gateway constants above.
     */
    public static final String GATEWAY2="/tenementplatformmgn";

    //设备接口
    public static final String DEVICE="/device";
    public static final String DEVICE1="/api/v1/device/app";

    public static final String DEVICEBASE="/deviceBase";
    public static final String DEVICEBASE1="/api/v1/deviceBase/app";

    public static final String ANALYSIS="/analysis";
    public static final String ANALYSIS1="/api/v1/analysis/app";

    public static final String USER="/user";
    public static final String USER1="/api/v1/user/app";
    public static final String APP="/app";
    public static final String FIELDS="/api/v1";

    /**
     * GN_END has the same value as USER, and GN_END1 the same value as DEVICEBASE.
     */
    @Deprecated
    public static final String GN_END="/user";
    @Deprecated
    public static final String GN_END1="/deviceBase";

    /**
     * It is not final and has no initial value, so it stays null until assigned; toggleIMGUrl
     * compares the production URL against it.
     */
    public static String API_BASE_TEST;
    /**
     * It is read once when the class is initialized, so a later setUrl on API_GN_FileM does not
     * change it.
     */
    public static String API_BASE_FILE_API=NetEnvirment.API_GN_FileM.getUrl();

    //相对路径拼接文件服务器地址，完整地址原样返回
    public static String toggleIMGUrl(String url){
        // url must be non-null, because isEmpty is called on it directly.
        if(url.isEmpty()){
            return "";
        }
        // Any string containing "http" anywhere is returned unchanged. For example, "img/a.png"
        // becomes base + "/img/a.png".
        if(!url.contains("http")){
                // While API_BASE_TEST is still null, equals returns false and the QAFM base is
                // used.
                if(NetEnvirment.getProdEnvir().equals(API_BASE_TEST)){
                    return API_BASE_FILE_API+"/"+url;
                }else{
                    return NetEnvirment.API_GN_QAFM.getUrl()+"/"+url;
                }
        }else {
            return url;
        }
    }

    public static class ResultCode {
        public static final int SPECIAL_409=409;
        public static final String USER_NAME_NOT = "userName_is_failed";
        public static final String USER_PWD_NOT = "appPassword_is_failed";
        public static final int CODE_FAIL = -1;
        public static final int CODE_SUCCESS = 0;
    }

    /**
     * Each constant pairs a short label with a base URL. The setters change these shared constants
     * for the whole process.
     */
    public enum NetEnvirment {
        API_GN_PROD("PROD", "http://203.0.113.15:81"),
        API_GN_QA("QA", "http://10.8.6.61:81"),
        API_GN_QAFM("QAFM", "http://10.8.6.201:8888"),
        API_GN_FileM("FM", "http://files.example"),
        API_GN_DEV("DEV", "http://192.168.7.160:8970"),
        API_GN_PRE("PRE", "http://10.8.7.104:81");
        private String name;
        private String url;

        NetEnvirment(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        /**
         * Returns API_GN_PROD's current url, so it reflects any earlier setUrl call.
         */
        public static String getProdEnvir(){
           return API_GN_PROD.getUrl();
        }

        /**
         * Scans values() in declaration order and returns the first label whose url matches
         * exactly. An empty or null url, or one with no match, gives "".
         */
        public static String getUrlName(String url) {
            if (TextUtils.isEmpty(url)){
                return "";
            }
            for (NetEnvirment type : NetEnvirment.values()) {
                if (type.getUrl().equals(url)) {
                    return type.getName();
                }
            }
            return "";
        }
    }
}
