/*
 * Holds a login response and the employee record, and keeps the signed-in employee's session in
 * shared preferences. An EmployeeBean instance writes its fields through saveEmployeeMsg, and
 * static getters read the stored values back without needing an instance, falling back to "" or -1
 * when a key is absent. loginOutAndClearEmployee posts a logout event and then blanks most of
 * those keys. Scene id and name are stored separately through saveScene. All state lives in the
 * SharedPreferencesUtil singleton, so what a getter returns depends on which save or clear ran
 * last.
 */
package com.synefen.smarthome.bean;

import com.synefen.smarthome.bean.event.LoginoutEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString; the response payload is kept as a raw
 * string.
 */
@Data
public class LoginBean1 extends BaseResponsceBean{

    private String data;

    /**
     * Lombok does not generate a getter when a method of the same name already exists. Fields such
     * as jwtToken, roleId, appID, employeeCode, mobilePhone, employeeStatus, createUser,
     * employeeZhName and employeeId therefore have no field getter, and those names resolve to the
     * static methods below, which read preferences.
     */
    @Data
    public static class EmployeeBean {

        private String employeeZhName;//用户真实名称
        private String employeeCode;//用户编码
        private String employeePassword;//密码
        private int sex;//性别
        private int workeStatus;//工作状态
        private String dutyDate;//值班日期
        private double departmentId;//部门id
        private int createUser;//添加该民工的用户Id
        private String departmentName;//部门名称
        private String organization; //组织
        private String department; // 部门
        private String department1; // 部门
        private String officeLocation; //工位号
        private String post; //岗位
        private String appPassword; //app密码
        private int collectionStatus; //采集参数设置权限
        private int outsideEmployeeId;
        private boolean flag;
        private String officeLocationValue; //工位号描述
        private int accountPassword; // 账户密码
        private int appID;
        private String imagePath;//人员头像
        private int roleId;
        private SceneVoBean sceneVo;
        private int ifDelete;
        private int employeeStatus;
        private String jwtToken;

        private String id;
        private String employeeId;//员工编号
        private String account;
        private String personName;//昵称
        private String mobilePhone;//电话
        private String email;//邮箱
        private int applyStatus; // 申请状态
        private String buildId; // 建筑id
        private String jwt;
        private String buildName; // 建筑名称
        private String companyName; // 单位

        /**
         * OS_BUILDID and OS_EMPLOYEE_BUILDID hold the same key string, so getbuildStrId reads the
         * build id that saveEmployeeMsg writes.
         */
        private static final String OS_BUILDID = "EMPLOYEE_BUILDID";
        private static final String OS_APP_EMPLOYEE_STATUS = "APP_employeeStatus";
        private static final String OS_APP_ID = "APP_ID";
        private static final String OS_EMPLOYEE_COMPANYID = "EMPLOYEE_COMPANYID";
        private static final String OS_JWT_TOKEN = "jwttoken";
        private static final String OS_EMPLOYEE_ID = "EMPLOYEE_ID";
        private static final String OS_EMPLOYEE_EMPNO = "EMPLOYEE_EMPNO";
        private static final String OS_EMPLOYEE_CODE = "EMPLOYEE_CODE";//编码
        private static final String OS_EMPLOYEE_PHONE = "EMPLOYEE_PHONE";
        private static final String OS_EMPLOYEE_ELENMENT_ROLE_ID = "EMPLOYEE_ENEMENTROLEID";
        private static final String OS_EMPLOYEE_CREATEUSER = "EMPLOYEE_CREATEUSER"; //添加该民工的用户Id
        private static final String OS_EMPLOYEE_PROTRAIT = "EMPLOYEE_PROTRAIT";
        private static final String OS_IN_SCENE_ID = "IN_Scene_Id";
        private static final String OS_IN_SCENE_NAME = "IN_Scene_Name";
        private static final String OS_EMPLOYEE_EMAIL = "EMPLOYEE_EMAIL"; //邮箱
        private static final String OS_EMPLOYEE_ACCOUNT = "EMPLOYEE_ACCOUNT";
        private static final String OS_EMPLOYEE_PERSONNAME = "EMPLOYEE_PERSONNAME";//昵称
        private static final String OS_EMPLOYEE_APPlYSTATUS = "EMPLOYEE_APPLYSTATUS";
        private static final String OS_EMPLOYEE_BUILDID= "EMPLOYEE_BUILDID";
        private static final String JS_EMPLOYEE_COMPANYNAME= "EMPLOYEE_COMPANYNAME";
        private static final String OS_EMPLOYEE_BUILDNAME= "EMPLOYEE_BUILDNAME";
        private static final String PUSHCOUNT = "pushcount";

        public static String getbuildStrId(){
            return SharedPreferencesUtil.getInstance().getString(OS_BUILDID, "");
        }


        /**
         * No method here writes the employee status, app id, company id, role id, create user or
         * portrait keys. Their getters return -1 or "" until those keys are set.
         */
        public static int getEmployeeStatus(){
            return SharedPreferencesUtil.getInstance().getInt(OS_APP_EMPLOYEE_STATUS, -1);
        }

        public static int getAppID(){
            return SharedPreferencesUtil.getInstance().getInt(OS_APP_ID, -1);
        }

        public static String getEmployeeStrId(){
            return SharedPreferencesUtil.getInstance().getString(OS_EMPLOYEE_ID, "");
        }

        /**
         * Returns the constant 0 and reads nothing; the stored employee id is a string, read by
         * getEmployeeStrId.
         */
        @Deprecated
        public static int getEmployeeId(){
            return 0;
        }

        public static String getEmployeeCode(){
            return SharedPreferencesUtil.getInstance().getString(OS_EMPLOYEE_CODE);
        }

        public static int getCompanyID() {
            return SharedPreferencesUtil.getInstance().getInt(OS_EMPLOYEE_COMPANYID, -1);
        }

        public static int getRoleId() {
            return SharedPreferencesUtil.getInstance().getInt(OS_EMPLOYEE_ELENMENT_ROLE_ID, -1);
        }

        public static int getCreateUser() {
            return SharedPreferencesUtil.getInstance().getInt(OS_EMPLOYEE_CREATEUSER, -1);
        }

        public static String getHeadPortrait() {
            return SharedPreferencesUtil.getInstance().getString(OS_EMPLOYEE_PROTRAIT, "");
        }

        /**
         * The scene id comes from saveScene, not from saveEmployeeMsg, and is -1 before any scene
         * is saved.
         */
        public static int getSceneId() {
            return SharedPreferencesUtil.getInstance().getInt(OS_IN_SCENE_ID, -1);
        }

        public static String getJwtToken() {
            return SharedPreferencesUtil.getInstance().getString(OS_JWT_TOKEN,"");
        }

        /**
         * Copies this instance's fields into preferences. The token stored under the jwttoken key
         * comes from jwt, not jwtToken. Push count is reset to 0, so every save starts a new
         * count.
         */
        public void saveEmployeeMsg() {
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_ID, id);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_EMPNO, employeeId);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_PHONE, mobilePhone);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_EMAIL, email);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_ACCOUNT, account);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_PERSONNAME, personName);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_APPlYSTATUS, applyStatus);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_BUILDID, buildId);
            SharedPreferencesUtil.getInstance().put(JS_EMPLOYEE_COMPANYNAME, companyName);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_BUILDNAME, buildName);
            SharedPreferencesUtil.getInstance().put(OS_JWT_TOKEN, jwt);
            SharedPreferencesUtil.getInstance().put(PUSHCOUNT, 0);
        }

        /**
         * Both saveEmployeeMsg and loginOutAndClearEmployee set this to 0, which is also the
         * fallback, so a fresh login and a missing key read the same.
         */
        public static int getPushCount() {
            return SharedPreferencesUtil.getInstance().getInt(PUSHCOUNT,0);
        }

        public static void saveScene(SceneVoBean bean) {
            // A null bean writes nothing, leaving the previously stored scene id and name in
            // place.
            if(bean != null) {
                SharedPreferencesUtil.getInstance().put(OS_IN_SCENE_ID, bean.sceneId);
                SharedPreferencesUtil.getInstance().put(OS_IN_SCENE_NAME, bean.sceneName);
            }
        }

        public static String getSceneName() {
            return SharedPreferencesUtil.getInstance().getString(OS_IN_SCENE_NAME,"");
        }
        
        /**
         * Returns an empty string constant and reads no preference.
         */
        public static String getOrganizationValue() {
            return "";
        }

        /**
         * Despite its name, this returns the stored account value; getEmployeeZhName1 returns the
         * stored nickname.
         */
        public static String getEmployeeZhName() {
            return SharedPreferencesUtil.getInstance().getString(OS_EMPLOYEE_ACCOUNT,"");
        }

        public static String getEmployeeZhName1() {
            return SharedPreferencesUtil.getInstance().getString(OS_EMPLOYEE_PERSONNAME,"");
        }

        public static String getMobilePhone() {
            return SharedPreferencesUtil.getInstance().getString(OS_EMPLOYEE_PHONE,"");
        }

        public static void loginOutAndClearEmployee() {
            // The logout event is posted before any key is cleared.
            EventBus.getDefault().post(new LoginoutEventBean());
            // Strings are blanked to "", and apply status and push count are set to 0. After this,
            // getEmployeeStrId and getJwtToken return the same "" they return when nothing was
            // ever saved. The company name, build name and scene keys are not touched here, so
            // their getters keep returning the last stored values.
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_ID, "");
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_EMPNO, "");
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_PHONE, "");
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_EMAIL, "");
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_ACCOUNT, "");
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_PERSONNAME, "");
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_APPlYSTATUS, 0);
            SharedPreferencesUtil.getInstance().put(OS_EMPLOYEE_BUILDID, "");
            SharedPreferencesUtil.getInstance().put(OS_JWT_TOKEN, "");
            SharedPreferencesUtil.getInstance().put(PUSHCOUNT, 0);
            // Gateway data is cleared last, through GatewayManagementBean.
            GatewayManagementBean.clearDateInSp();
        }

        /**
         * saveScene persists only the scene id and name, never status. The two-argument
         * constructor leaves status at 0.
         */
        @Data
        @NoArgsConstructor
        public static class SceneVoBean {
            private int sceneId;
            private String sceneName;
            private int status;

            public SceneVoBean(int sceneId, String sceneName) {
                this.sceneId = sceneId;
                this.sceneName = sceneName;
            }
        }
    }
}
