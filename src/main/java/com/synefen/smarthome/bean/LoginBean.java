/*
 * Holds the employee record carried by a login response and copies selected fields into the shared
 * preferences store, so the rest of the app can read the signed-in user without keeping the
 * response object. After login a caller runs saveEmployeeMsg once. From then on the static getters
 * read those keys back, using -1 for missing numbers and an empty string for missing text.
 * loginOutAndClearEmployee posts a logout event and resets most of the keys. The nested scene type
 * is stored only through saveScene.
 */
package com.synefen.smarthome.bean;

import com.synefen.smarthome.bean.event.LoginoutEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import lombok.Data;

@Data
public class LoginBean extends BaseResponsceBean{

    /**
     * Employee payload of the response; it stays null until the response is filled in.
     */
    private EmployeeBean data;

    @Data
    public static class EmployeeBean {
        private String employeeZhName;
        private String employeeCode;
        private String employeePassword;
        private int sex;
        private int workeStatus;
        private String dutyDate;
        private double departmentId;
        private int createUser;
        private String departmentName;//部门
        private String organization;
        private String department;
        private String department1;
        private String officeLocation;
        private String post;
        private String appPassword;
        private int collectionStatus;
        private int outsideEmployeeId;
        private boolean flag;
        private String officeLocationValue;
        private int accountPassword;
        private int appID;
        private String imagePath;
        private int roleId;
        private SceneVoBean sceneVo;
        private int ifDelete;
        private int employeeStatus;
        /**
         * Never written to preferences; saveEmployeeMsg stores the jwt field under the "jwttoken"
         * key instead.
         */
        private String jwtToken;
        private String id;
        private String employeeId;
        private String account;
        private String personName;
        private String mobilePhone;
        private String email;
        private int applyStatus;
        private String buildId;//默认楼栋
        private String jwt;// 长久授权
        private String buildName;//默认楼栋
        private String companyName;// 公司名称

        public void setEmployeeZhName(String employeeZhName) {
            this.employeeZhName = employeeZhName;
        }





        /**
         * Writes each listed field under a fixed key, then the scene. Every static getter below
         * depends on these key names, so a key renamed here must also be renamed in its getter and
         * in loginOutAndClearEmployee.
         */
        public void saveEmployeeMsg(){
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_ID", id);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_EMPNO", employeeId);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_PHONE", mobilePhone);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_EMAIL", email);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_ACCOUNT", account);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_PERSONNAME", personName);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_APPLYSTATUS", applyStatus);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_BUILDID", buildId);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_COMPANYNAME", companyName);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_BUILDNAME", buildName);
            SharedPreferencesUtil.getInstance().put("APP_ID", appID);
            SharedPreferencesUtil.getInstance().put("APP_employeeStatus", employeeStatus);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_CODE", employeeCode);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_ENEMENTROLEID", roleId);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_CREATEUSER", createUser);
            SharedPreferencesUtil.getInstance().put("jwttoken", jwt);
            // Each login starts the push counter from zero, whatever getPushCount returned before.
            SharedPreferencesUtil.getInstance().put("pushcount", 0);//推送条数
            saveScene(sceneVo);
        }
        /**
         * A null scene writes nothing, so the scene id and name from an earlier login stay in
         * preferences.
         */
        public static void saveScene(SceneVoBean sceneVo){
            if(sceneVo != null) {
                SharedPreferencesUtil.getInstance().put("IN_Scene_Id", sceneVo.sceneId);
                SharedPreferencesUtil.getInstance().put("IN_Scene_Name", sceneVo.sceneName);
            }
        }
        public static String getbuildStrId(){
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_BUILDID", "");
        }
        /**
         * Returns an empty string on every call and reads no stored value.
         */
        public static String getOrganizationValue(){
            return "";
        }
        @Deprecated
        public static int getEmployeeId(){
            return 0;
        }
        public static int getEmployeeStatus(){
            return SharedPreferencesUtil.getInstance().getInt("APP_employeeStatus", -1);
        }
        public static int getAppID(){
            return SharedPreferencesUtil.getInstance().getInt("APP_ID", -1);
        }
        public static String getEmployeeStrId(){
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_ID", "");
        }
        public static String getEmployeeCode(){
            // Unlike the other getters, this one passes no default, so a missing key yields
            // whatever the one-argument getString returns.
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_CODE");
        }
        public static int getCompanyID(){
            // saveEmployeeMsg never writes "EMPLOYEE_COMPANYID", so this returns -1 unless that
            // key is set somewhere else.
            return SharedPreferencesUtil.getInstance().getInt("EMPLOYEE_COMPANYID", -1);
        }
        public static int getRoleId(){
            return SharedPreferencesUtil.getInstance().getInt("EMPLOYEE_ENEMENTROLEID", -1);
        }
        public static int getCreateUser(){
            return SharedPreferencesUtil.getInstance().getInt("EMPLOYEE_CREATEUSER", -1);
        }
        public static String getHeadPortrait(){
            // "EMPLOYEE_PROTRAIT" is not among the keys saveEmployeeMsg writes.
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_PROTRAIT", "");
        }
        public static int getSceneId(){
            // A stored scene id of 0 is still returned as 0; only a missing key gives -1.
            return SharedPreferencesUtil.getInstance().getInt("IN_Scene_Id", -1);
        }
        public static String getJwtToken(){
            return SharedPreferencesUtil.getInstance().getString("jwttoken", "");
        }
        public static int getPushCount(){//推送次数
            return SharedPreferencesUtil.getInstance().getInt("pushcount", 0);
        }
        public static String getSceneName(){
            return SharedPreferencesUtil.getInstance().getString("IN_Scene_Name", "");
        }
        public static String getEmployeeZhName(){
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_ACCOUNT", "");//登录名赋值给了这个
        }
        /**
         * Returns the personName stored at login, while getEmployeeZhName returns the account
         * name.
         */
        public static String getEmployeeZhName1(){
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_PERSONNAME", "");//姓名
        }

        public static String getMobilePhone(){
            return SharedPreferencesUtil.getInstance().getString("EMPLOYEE_PHONE", "");
        }
        /**
         * The logout event is posted before any key is cleared, so a subscriber run synchronously
         * on the posting thread still reads the old values. Company name, build name, employee
         * status, create user and scene keys are not reset here.
         */
        public static void loginOutAndClearEmployee(){
            EventBus.getDefault().post(new LoginoutEventBean());
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_ID", "");
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_EMPNO", "");
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_PHONE", "");
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_EMAIL", "");
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_ACCOUNT", "");
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_PERSONNAME", "");
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_APPLYSTATUS", 0);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_BUILDID", "");
            SharedPreferencesUtil.getInstance().put("jwttoken", "");
            SharedPreferencesUtil.getInstance().put("pushcount", 0);
            // Resetting to -1 rather than removing the key makes getAppID see the same value as a
            // fresh install, because -1 is its default. The role id reset below works the same
            // way.
            SharedPreferencesUtil.getInstance().put("APP_ID", -1);
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_CODE", "");
            SharedPreferencesUtil.getInstance().put("EMPLOYEE_ENEMENTROLEID", -1);
            // Gateway data held in preferences is cleared along with the employee keys.
            GatewayManagementBean.clearDateInSp();
        }

        /**
         * Scene reference embedded in the employee record; saveScene persists only its id and
         * name, and status is never stored.
         */
        @Data
        public static class SceneVoBean {
            public SceneVoBean() {

            }

            /**
             * Lets code build a scene directly from an id and a name, for example to pass to
             * saveScene.
             */
            public SceneVoBean(int sceneId, String sceneName) {
                this.sceneId = sceneId;
                this.sceneName = sceneName;
            }

            private int sceneId;
            private String sceneName;
            private int status;
        }
    }
}
