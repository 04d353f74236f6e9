/*
 * Groups application-wide constants into nested static holder classes. Some hold string keys
 * (EventTag, User, SPData, SettingTag, TempNotifyFlag, HeaderContent) and some hold integer codes
 * (request and result codes, login states, permission module ids, maintenance states). Callers
 * read the fields directly and never create an instance, so changing a value changes whatever
 * callers store, pass or compare under it. The class also carries mutable static counters and
 * flags that any caller can read and overwrite, plus two helpers: one builds an employee number
 * and one maps a tab position to a string resource.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    /**
     * EventTag mixes string keys with int codes, and several ints repeat. circleAppTag and Tag1
     * are both 1, and circleMyTag and Tag2 are both 2, so a receiver comparing an int cannot tell
     * those names apart.
     */
    public static class EventTag {
        public static final int equpID = 10000;
        public static final int circleAppTag = 1;
        public static final int circleMyTag = 2;
        public static final int circleCollectionTag = 3;
        public static final int Tag1 = 1;
        public static final int Tag2 = 2;
        public static final String equpTAG = "equpTAG";
        public static final String areaID = "areaID";
        public static final String equipmentID = "equipmentID";
        public static final String workersID = "workersID";
        public static final String maintenanceTypeType = "maintenanceTypeType";
        public static final String Update = "Update";
        public static final String TAG = "TAG";
        public static final String TD = "TD";
        //通讯录
        public static final String AddressBookModel = "AddressBookModel";
        public static final String addressBookTitle = "addressBookTitle";
        /**
         * Request codes run 100 to 104, and each OK companion appends 10 to its request code: 102
         * becomes 10210 and 104 becomes 10410. The extra WorkerCheckResult code, 10010, stands
         * apart from that pattern.
         */
        public static final int AddressBookForLook = 100;
        public static final int AddressBookForWorkerCheck = 101;
        public static final int AddressBookForWorkerCheckResult = 10010;
        public static final int AddressBookForWorkerCheckResultResposceOK = 10110;
        public static final int AddressBookForParticipants = 102;
        public static final int AddressBookForParticipantsOK = 10210;
        public static final int AddressBookForEntourageMode = 103;
        public static final int AddressBookForEntourageModeOK = 10310;
        public static final int AddressBookForGoAssignMode = 104;
        public static final int AddressBookForGoAssignModeOK = 10410;
        /**
         * 工单详情
         */
        public static final String workerType = "workerType";
        public static final String contactInfoID = "contactInfoID";
        public static final String workerID = "workerID";
        public static final String ifDistribution = "ifDistribution";
        public static final String setTaskID = "setTaskID";

        public static final String maintainData = "maintainData";
        public static final String temptureData = "temptureData";
        public static final String newsID = "newsID";
        public static final String noticeType = "noticeType";
        /**
         * The key text here differs from the field name, so lookups must go through this constant
         * rather than a retyped name.
         */
        public static final String noticeData = "DataBean.ListBean";
        public static final String noticeSkipType = "noticeSkipType";
        public static final String taskType = "taskType";
        public static final String equipDetailType = "equipDetailType";
        public static final String equipDetailTypeIn = "equipDetailTypeIn";
        public static final String addressBookSkip = "addressBookSkip";
        public static final String circleMy = "circleMy";
        public static final String circleCollection = "circleCollection";
        public static final String circleType = "circleType";
    }

    /**
     * The stored key is the string value, not the field name. USER_LOGIN_SUCCESS holds text
     * without the USER_ prefix, and JWTTOKEN and PUSHCOUNT are lower case.
     */
    public static class User {
        //用户基础信息
        public static final String USER_UUID = "USER_UUID";
        public static final String USER_LOGIN_SUCCESS = "LOGIN_SUCCESS";
        public static final String USER_NAME = "USER_NAME";
        public static final String USER_PWD = "USER_PWD";
        public static final String BYS_LANGUAGE = "BYS_LANGUAGE";
        public static final String APP_ID = "APP_ID";
        public static final String APP_employeeStatus = "APP_employeeStatus";
        //用户信息
        public static final String EMPLOYEE_ID = "EMPLOYEE_ID";
        public static final String EMPLOYEE_CODE = "EMPLOYEE_CODE";
        public static final String EMPLOYEE_EMPNO = "EMPLOYEE_EMPNO";
        public static final String EMPLOYEE_EMAIL = "EMPLOYEE_EMAIL";
        public static final String EMPLOYEE_PERSONNAME = "EMPLOYEE_PERSONNAME";
        public static final String EMPLOYEE_OFFICELOCATION = "EMPLOYEE_OFFICELOCATION";
        public static final String EMPLOYEE_IP = "EMPLOYEE_IP";
        public static final String EMPLOYEE_PROTRAIT = "EMPLOYEE_PROTRAIT";
        public static final String EMPLOYEE_DEPARTMENT = "EMPLOYEE_DEPARTMENT";
        public static final String EMPLOYEE_DEPARTMENT_VALUE = "EMPLOYEE_DEPARTMENT_VALUE";
        public static final String EMPLOYEE_COMPANYID = "EMPLOYEE_COMPANYID";
        public static final String EMPLOYEE_COMPANYNAME = "EMPLOYEE_COMPANYNAME";
        public static final String EMPLOYEE_BUILDID = "EMPLOYEE_BUILDID";
        public static final String EMPLOYEE_BUILDNAME = "EMPLOYEE_BUILDNAME";
        public static final String EMPLOYEE_DEPARTMENTNAME = "EMPLOYEE_DEPARTMENTNAME";
        public static final String EMPLOYEE_APPLYSTATUS = "EMPLOYEE_APPLYSTATUS";
        public static final String EMPLOYEE_COLLECTION_STATUS = "EMPLOYEE_COLLECTION_STATUS";
        public static final String EMPLOYEE_ACCOUNT = "EMPLOYEE_ACCOUNT";
        public static final String EMPLOYEE_PHONE = "EMPLOYEE_PHONE";
        public static final String EMPLOYEE_SEX = "EMPLOYEE_SEX";
        public static final String EMPLOYEE_CREATEUSER = "EMPLOYEE_CREATEUSER";
        public static final String EMPLOYEE_ENEMENTROLEID = "EMPLOYEE_ENEMENTROLEID";
        public static final String EMPLOYEE_ZH_NAME = "EMPLOYEE_ZH_NAME";
        public static final String EMPLOYEE_OUTSIDE_ID = "EMPLOYEE_OUTSIDE_ID";
        public static final String EMPLOYEE_WORK_STATUS = "EMPLOYEE_WORK_STATUS";
        public static final String JWTTOKEN = "jwttoken";
        public static final String PUSHCOUNT = "pushcount";

        //登录状态
        public static final int Login_Status_NORMAL = 0;
        public static final int Login_Status_DISABLE = 1;
        public static final int Login_Status_DELETE = 202;

        public static final String IN_Current_WenDu = "IN_Current_WenDu";
        public static final String IN_Scene_Id = "IN_Scene_Id";
        public static final String IN_Scene_Name = "IN_Scene_Name";
        public static final String IN_Weather_Info = "IN_Weather_Info";

        public static final String IN_APP_ID = "IN_APP_ID";

        public static final String IN_APP_NAME = "IN_APP_NAME";
    }

    public static class HeaderContent {
        /**
         * Language_zh and Language_CN carry the same value, as do Language_en and Language_EN, so
         * either name of a pair yields an identical string.
         */
        public static final String Language = "language";
        public static final String Language_zh = "zh";
        public static final String Language_CN = "zh";
        public static final String Language_en = "en";
        public static final String Language_def = "def";
        public static final String Language_EN = "en";
        public static final String Language_HK = "hk";
    }

    /**
     * 权限Key
     */
    public static class PermissionKey {
        //特殊Key
        public static final int APP_Administrator = -2;//管理员
        public static final int APP_OrdinaryStaff = -3;//普通员工
        public static final int APP_SubmittedMinistry = -19;
        //app模块
        public static final int APP_APP = 1;//app中心

        /**
         * Module ids run from 1 to 25, and 19 is not used. APP_DailyNewspaper (20) is declared
         * after APP_SecurityAlarm (21), so declaration order is not numeric order.
         */
        public static final int APP_HOME = 2;
        public static final int APP_PERSON = 3;
        public static final int APP_SCAN = 4;
        public static final int APP_YUNWEI = 5;
        public static final int APP_NEWS = 6;
        public static final int APP_WORKER = 7;
        public static final int APP_EQUIPMENT = 8;
        public static final int APP_CIRCLE = 9;
        public static final int APP_PASS_RECORD = 10;
        public static final int APP_PROJECT = 11;
        public static final int APP_WORKER_ANILGYS = 12;
        public static final int APP_BAO_XIU = 13;
        public static final int APP_METTING = 14;
        public static final int APP_fangke = 15;
        public static final int APP_GONGWEI = 16;
        public static final int APP_TruckSpace = 17;
        public static final int APP_SmartHomeOne = 18;
        public static final int APP_SecurityAlarm = 21;
        public static final int APP_DailyNewspaper = 20;
        public static final int APP_FaultDetectionDiagnosisReport = 22;//故障检测诊断报告
        public static final int APP_EnergyAnalysisReport = 23;//能效分析报告
        public static final int APP_OperationalAnalysisReport = 24;//运行分析报告
        public static final int APP_WorkOrderReport = 25;//工单报告
    }

    public static class TempNotifyFlag {
        /**
         * As a static final boolean, this value is inlined into the code that reads it, so
         * changing it requires recompiling those callers.
         */
        public static final boolean Temp_enementRoleId_tag = false;
        public static final String ALL_Permission_KEY = "ALL_Permission_KEY";

    }

    public static class SPData {
        public static final String WORKER_LEADING_FIRST = "WORKER_LEADING_FIRST";
        public static final String WORKER_WORKER_TYPE = "WORKER_WORKER_TYPE";
    }

    /**
     * 声音，震动等
     */
    public static class SettingTag {
        public static final String settingVoice = "settingVoice";
        public static final String settingShark = "settingShark";
        public static final String settingNoNotifyHint = "settingNoNotifyHint";
        public static final String settingDialog = "settingDialog";
        /**
         * settingNever holds the same text as settingDialog, so both names read and write one and
         * the same stored setting.
         */
        public static final String settingNever = settingDialog;//今日不在提示
    }

    /**
     * 维保状态
     */
    public static class MaintenanceType {

        /**
         * Codes 1 to 12 are all distinct. 11 and 12 are separate values from 1 and 6 even though
         * their names share a stem, so a check for one never matches the other.
         */
        public static final int TiaoshiChengGong = 1;
        public static final int Wubao = 2;
        public static final int Weiwaiweixiu = 3;
        public static final int Weiwaijigai = 4;
        public static final int zhengchang = 5;
        public static final int yichang = 6;
        public static final int peijianzhong = 7;
        public static final int weixiuzhong = 8;
        public static final int daichuli = 9;
        public static final int daizhixing = 10;

        public static final int tiaoshichenggongShebei = 11;
        public static final int yichangShebei = 12;

    }


    /**
     * 占用接口数字
     */
    public static List<Integer> list = new ArrayList<>();
    /**
     * Nothing in this class changes accessNumber, roundedNum or the totals after initialization,
     * so any change comes from callers.
     */
    public static int accessNumber = 6;
    /**
     * 是否替换了列表接口
     */
    public static boolean isRounded = false;
    /**
     * 需要累加值
     */
    public static int roundedNum = 0;
    /**
     * 待办事项
     */
    public static int RemindTotal = 0;
    /**
     * 运营通知
     */
    public static int OperationNoticeTotal = 0;
    /**
     * 新闻（动态）
     */
    public static int NewsTotal = 0;
    /**
     * 默认设置首页图标数量
     */
    public static int defaultHomePageNumb = 3;

    /**
     * Prepends a fixed prefix to code with no checks: "42" yields the prefix followed by "42". A
     * null code yields the prefix followed by "null", because Java string concatenation prints
     * null that way.
     */
    public static String buildUniqueEmployeeNumber(String code) {
        return "beyondsoft" + code;
    }

    /**
     * Positions are 1-based: 1, 2 and 3 map to the three tab title string resources. Any other
     * position, including 0, returns -1, so callers must test for it before resolving it as a
     * resource.
     */
    public static int buildTabName(int position) {
        switch (position) {
            case 1:
                return R.string.str_home;
            case 2:
                return R.string.str_work_bench;
            case 3:
                return R.string.str_my;
        }
        return -1;
    }

}
