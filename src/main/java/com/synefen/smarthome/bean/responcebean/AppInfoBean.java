/*
 * Keeps the app's identity and weather across sessions: DataBean.saveAppInfo copies the instance's
 * id, name, creating user, temperature and weather text into SharedPreferencesUtil under fixed
 * keys, and the static getters read those keys back. The getters report whatever was last saved,
 * not any one instance's state, so saveAppInfo must run before they give fresh values. String
 * getters replace missing values with an empty string or a placeholder name.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import lombok.Data;

@Data
public class AppInfoBean extends BaseResponsceBean{

    private DataBean data;


    @Data
    public static class DataBean {

        private int id;
        private String appName;
        private String appType;
        private int companyId;
        private int createUser;
        private String createTime;
        private String updateTime;
        private String imageUrl;
        private int ifDelete;

        // read back through the static getters below, which take precedence over generated ones
        private String currentWenDu;
        private String weatherInfo;

        /**
         * Every key written here is read by one of the static getters below, so renaming a key
         * means changing both sides.
         */
        public void saveAppInfo(){
            SharedPreferencesUtil.getInstance().put("IN_APP_ID", id);
            SharedPreferencesUtil.getInstance().put("IN_APP_NAME", appName);
            SharedPreferencesUtil.getInstance().put("IN_CREATE_USER", createUser);
            LogTag.d("saveAppInfo");
            SharedPreferencesUtil.getInstance().put("IN_Current_WenDu", currentWenDu);
            SharedPreferencesUtil.getInstance().put("IN_Weather_Info", weatherInfo);
        }

        public static int getAppInfoID(){
            return SharedPreferencesUtil.getInstance().getInt("IN_APP_ID");
        }

        public static int getCreateId(){
            return SharedPreferencesUtil.getInstance().getInt("IN_CREATE_USER");
        }

        public static String getCurrentWenDu(){
            String str = SharedPreferencesUtil.getInstance().getString("IN_Current_WenDu");
            // Only null is replaced; a stored empty string is returned as is.
            if(str == null){
                return "";
            }
            return str;
        }


        public static String getWeatherInfo(){
            String str = SharedPreferencesUtil.getInstance().getString("IN_Weather_Info");
            if(str == null){
                return "";
            }
            return str;
        }

        public static String getAppInfoName(){
            String str = SharedPreferencesUtil.getInstance().getString("IN_APP_NAME");

            // Unlike the weather getters, an empty name also falls back to the placeholder.
            if(str == null || str.isEmpty()){
                return "示例园区";
            }

            return str;
        }

        public static String getBuildName(){
            // saveAppInfo does not write this key; until it holds a non-empty string, the
            // placeholder is returned.
            String str = SharedPreferencesUtil.getInstance().getString("EMPLOYEE_BUILDNAME");

            if(str == null || str.isEmpty()){
                return "示例园区";
            }

            return str;
        }

    }
}
