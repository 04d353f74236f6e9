/*
 * Holds the user-info response: the employee record sits in data, and Lombok generates its
 * accessors. The exception is the portrait path, which is read from the app's shared-preferences
 * cache instead of the field.
 */
package com.synefen.smarthome.bean;

import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import lombok.Data;

@Data
public class UserInfoBean extends BaseResponsceBean {

    /**
     * Employee record carried by the response; it is null until it is set.
     */
    private EmployeeDataBean data;


    @Data
    public static class EmployeeDataBean {

        private int employeeId;
        private String employeeZhName;
        private String employeeCode;
        private int sex;
        private String mobilePhone;
        private int employeeType;
        private String email;
        private String department;
        private String departmentName;
        private int collectionStatus;
        private int authenticationStatus;
        private int departmentId;
        private String createTime;
        private String department1;
        private int appID;
        private String workAreaStr;
        private String workAreaStrName;
        private String postName;
        private Integer post;
        private String imagePath;
        private int createUser;
        private int roleId;

        /**
         * 读取缓存的人员头像
         */
        public String getImagePath() {
            // Returns the cached value stored under the portrait key, not the field. So it
            // reflects the last saveImagePath call, not the latest parsed response.
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_PROTRAIT");
        }

        /**
         * 缓存人员头像
         */
        public void saveImagePath() {
            // Copies the field's current value into the cache. It must run before getImagePath can
            // return that value.
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_PROTRAIT", imagePath);
        }
    }

}
