/*
 * Identifies smart devices by their dsp and did strings and turns them into panel categories,
 * numeric codes, icons and localized labels, all through static methods with no shared state.
 * getTypeByDspDip is the main path: it strips spaces from its input, asks getTypeSwitch for one of
 * the type* categories, and then converts that category into a numeric code. The is* predicates
 * compare dsp, and sometimes did, against private constants by calling equals on the constant, so
 * a null argument simply gives false. The label helpers fetch text through
 * StringUtil.getStringByResource, and the icon helper returns R.mipmap ids.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

/**
 * Describe:智能设备常量类
 */
public class SmartEquipConstant {
    public static final String SmartEquipTag = "SmartEquipTag";
    public static final String SmartEquipgateDeviceInfoId = "SmartEquipgateDeviceInfoId";

    public static final String InfraredBean = "InfraredBean";
    public static final String SmarEquipZsta = "zsta";//正点智能探测器

    /**
     * String form of the alarm state; getStrZstaDeviceVule receives the same state as the Integer
     * 1 and labels it str_alarm.
     */
    public static final String SmarEquipZstaStatusError = "1";//智能设备为告警状态

    public static final String SmarHomeDetail = "SmarHomeDetail";

    public static final int deviceOnLine = 1;//1、设备在线、0、设备不在线
    public static final int deviceOffline = 0;//1、设备在线、0、设备不在线

    public static final int checkHasCheck = 1;//1、选中、0、未选中
    public static final int checkNoCheck = 0;//1、选中、0、未选中


    /**
     * Panel categories. getTypeSwitch yields typeNo, typeSwitch, typeEnvirmentHz, typeMoreSwitch
     * or typeInfraredSensor, and the get*Type helpers yield others. getTypeByDspDip maps each
     * category to a numeric code; for example, typeMoreSwitchAndProgress (3) and typeMoreSwitch
     * (7) both become 14100.
     */
    public static final int typeNo = 0;
    public static final int typeSwitch = 1;
    public static final int typeSwitchAndProgress = 2;
    public static final int typeMoreSwitchAndProgress = 3;
    public static final int typeSupodSwitchAndProgress = 4;
    public static final int typeShuijinHz = 5;
    public static final int typeEnvirmentHz = 6;
    public static final int typeMoreSwitch = 7;

    public static final int typeInfraredSensor = 8;

    /**
     * Matched in getTypeSwitch (category typeEnvirmentHz), in isZstaDevice and in
     * getSmartEquipIconByDsp.
     */
    private static final String typeShuijin = "MULTI-WATE--EA02";//水浸、开关，水浸开关功能一样

    /**
     * Paired with typeTemperatureHumiditySensordsp in isTemperatureHumiditySensor, where both must
     * match; it holds the same text as typeTempdid, which pairs with a different dsp.
     */
    private static final String typeTemperatureHumiditySensordid = "770";  //	温湿度传感器
    private static final String typeTemperatureHumiditySensordsp = "SZ_TeHumiture";//温湿度传感器

    private static final String typeZiguangsanjiankaiguan = "Sz0001";//自光三键开关
    private static final String typeShunzhouhongwaizhuanfa = "SZInFRPT";//第欧力红外

    /**
     * Paired with typeTempdsp in isTempDevice and isHumiDevice, which differ only in the type
     * value they require.
     */
    private static final String typeTempdid = "770";
    /**
     * Same text as typeHuanjinghezi, so a comparison against either constant gives the same
     * answer; getTypeSwitch and the icon lookup use this one.
     */
    private static final String typeTempdsp = "MULTI-HIMT--EA03";//温湿度传感器

    private static final String typeCurtaindid = "514";
    private static final String typeCurtaindsp = "SZwincover000001";//窗帘同为

    private static final String typeHuanjinghezi = "MULTI-HIMT--EA03";//温湿度传感器

    private static final String typeLIUHEyishebeidsp = "SZmultREnvMoning";//六合一设备
    private static final String typeLIUHEyishebeidid = "12";
    private static final String typeRanqijiance = "MULTI-GASE--EA07";

    private static final String typeRentihongwai = "MULTI-MOTI--EA04";
    private static final String typeYanwuchuanganqi = "MULTI-FIRE--EA05";
    private static final String typeMenchuangkaiguan = "MULTI-MECI--EA01";

    private static final String typeYijiankaiguan = "MULTI-BURO--EA06";
    /**
     * isQingjingmianban needs this did together with typeQingjingmianban6he1, while the icon
     * lookup checks the dsp alone.
     */
    private static final String typeQingjingmianban6he1did = "4";
    private static final String typeQingjingmianban6he1 = "SZShunComSceCt6";//情景面板 6合1

    /**
     * The only dsp that getTypeSwitch maps to typeSwitch, which getTypeByDspDip then turns into
     * 14200.
     */
    private static final String type10Achazuo = "SZShunComOutLet";

    /**
     * Plain mutable holder for a device type name plus its dsp and did strings; the setters accept
     * any value, null included, without checks.
     */
    public static class SmartEquipBean {
        private String deviceTypeName;
        private String dsp;
        private String did;

        public SmartEquipBean() {
        }

        public SmartEquipBean(String deviceTypeName, String dsp, String did) {
            this.deviceTypeName = deviceTypeName;
            this.dsp = dsp;
            this.did = did;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getDsp() {
            return dsp;
        }

        public void setDsp(String dsp) {
            this.dsp = dsp;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }
    }


    /**
     * The result is a numeric code, not a category: 14000, 14100, 14200, 14300, 14800, or 0 when
     * the string matches no known dsp. For example, "MULTI-WATE--EA02" gives typeEnvirmentHz (6)
     * and then 14000.
     */
    public static int getTypeByDspDip(String allType) {

        // Concatenating with "" turns null into the text "null", which no case matches, so null
        // input returns 0 instead of making the String switch throw.
        allType = "" + allType;
        // Removing every space lets spaced variants match: "SZShunCom OutLet" becomes
        // "SZShunComOutLet", maps to typeSwitch, and ends as 14200.
        allType = allType.replaceAll(" ", "");


        LogTag.d("allType" + allType);

        int type = getTypeSwitch(allType);

        // Categories without a case here, including typeNo (0), leave type unchanged, so an
        // unrecognised string returns 0.
        switch (type) {
            case typeSwitch:
                type = 14200;
                break;
            case typeSwitchAndProgress:
                type = 14200;
                break;
            case typeMoreSwitchAndProgress:
                type = 14100;
                break;
            case typeSupodSwitchAndProgress:
                type = 14300;
                break;
            case typeShuijinHz:
                type = 14000;
                break;
            case typeMoreSwitch:
                type = 14100;
                break;

            case typeEnvirmentHz:
                type = 14000;
                break;

            case typeInfraredSensor:
                type = 14800;
                break;

        }

        return type;
    }

    private static int getTypeSwitch(String allType) {
        // Matching is exact and case-sensitive. Most sensor dsp values, such as the
        // typeYanwuchuanganqi, typeRanqijiance and typeMenchuangkaiguan ones, share
        // typeEnvirmentHz, and anything else falls to typeNo.
        switch (allType) {
            case type10Achazuo:
                return typeSwitch;
            case typeShuijin:
                return typeEnvirmentHz;

            case typeZiguangsanjiankaiguan:
                return typeMoreSwitch;

            case typeShunzhouhongwaizhuanfa:
                return typeInfraredSensor;


            case typeTempdsp:
                return typeEnvirmentHz;


            case typeRentihongwai:
                return typeEnvirmentHz;
            case typeYanwuchuanganqi:
                return typeEnvirmentHz;
            case typeMenchuangkaiguan:
                return typeEnvirmentHz;
            case typeRanqijiance:
                return typeEnvirmentHz;
            case typeYijiankaiguan:
                return typeEnvirmentHz;

            case typeLIUHEyishebeidsp:
                return typeEnvirmentHz;


            default:
                return typeNo;
        }
    }

    /**
     * 判断是否为智能设备
     *
     * @param dsp
     * @return
     */
    public static boolean isZstaDevice(String dsp) {
        // True only for the six dsp constants listed; typeTempdsp and typeLIUHEyishebeidsp give
        // false even though getTypeSwitch maps them to typeEnvirmentHz.
        if (typeYijiankaiguan.equals(dsp) || typeMenchuangkaiguan.equals(dsp) || typeRanqijiance.equals(dsp)
                || typeRentihongwai.equals(dsp) || typeShuijin.equals(dsp) || typeYanwuchuanganqi.equals(dsp)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为门磁
     *
     * @param dsp
     * @return
     */
    public static boolean isDoorContact(String dsp) {

        if (typeMenchuangkaiguan.equals(dsp)) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否为情景面板
     *
     * @param dsp did
     * @return
     */
    public static final boolean isQingjingmianban(String dsp, String did) {
        // Both the dsp and the did ("4") must match; the same dsp with any other did gives false.
        if (typeQingjingmianban6he1.equals(dsp) && typeQingjingmianban6he1did.equals(did)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为温湿度传感器
     *
     * @param dsp did
     * @return
     */
    public static final boolean isTemperatureHumiditySensor(String dsp, String did) {
        if (typeTemperatureHumiditySensordsp.equals(dsp) && typeTemperatureHumiditySensordid.equals(did)) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否为温度
     *
     * @param dsp  did
     * @param type 1、温度 2 湿度
     * @return
     */
    public static final boolean isTempDevice(String dsp, String did, int type) {
        // type selects which reading this check accepts; isHumiDevice is the same test with type
        // 2, so for one device at most one of the two is true.
        if (typeTempdsp.equals(dsp) && typeTempdid.equals(did) && type == 1) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为湿度
     *
     * @param dsp  did
     * @param type 1、温度 2 湿度
     * @return
     */
    public static final boolean isHumiDevice(String dsp, String did, int type) {
        if (typeTempdsp.equals(dsp) && typeTempdid.equals(did) && type == 2) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为窗帘
     *
     * @param dsp did
     * @param type
     * @return
     */
    public static final boolean isCurtain(String dsp, String did, int type) {
        if (typeCurtaindsp.equals(dsp) && typeCurtaindid.equals(did)) {
            return true;
        }
        return false;
    }


    /**
     * 获取情景面板按键描述
     *
     * @param sceneNo
     * @return
     */
    public static final String getQingjingmianbanButton(Integer sceneNo) {
        // Null returns an empty label before any arithmetic, so unboxing cannot throw.
        if (sceneNo == null)
            return "";

        // Shifting to zero-based numbering makes each block of 16 scene numbers share one rank.
        // Numbers 1–16 give rank 0 and an empty label, 17–32 give rank 1 and str_button followed
        // by "1", and 33 gives rank 2. Zero also gives rank 0, because integer division truncates
        // toward zero (-1/16 is 0).
        sceneNo = sceneNo - 1;
        int rank = sceneNo / 16;
        if (rank > 0) {
            return StringUtil.getStringByResource(R.string.str_button) + rank;
        } else {
            return "";
        }
    }


    public static final String getHumitureString(int dataType) {
        // Only 1 means temperature; every other value, including 0, yields the humidity label.
        if (dataType == 1) {
            return StringUtil.getStringByResource(R.string.str_temperature);
        } else {
            return StringUtil.getStringByResource(R.string.str_humidness);
        }
    }

    /**
     * 获取智能设备告警状态描述
     *
     * @return
     */

    public static String getStrZstaDeviceVule(Integer vaule) {
        // Null and any value other than 0 or 1 yield an empty string, so callers get text only for
        // known states.
        if (vaule == null)
            return "";

        if (vaule == 0) {
            return StringUtil.getStringByResource(R.string.str_normal);
        }

        if (vaule == 1) {
            return StringUtil.getStringByResource(R.string.str_alarm);
        }

        return "";
    }

    /**
     * Same scheme as getStrZstaDeviceVule, but 1 reads as str_separate instead of str_alarm.
     */
    public static String getStrDoorContact(Integer vaule) {
        if (vaule == null)
            return "";

        if (vaule == 0) {
            return StringUtil.getStringByResource(R.string.str_normal);
        }

        if (vaule == 1) {
            return StringUtil.getStringByResource(R.string.str_separate);
        }

        return "";
    }


    /**
     * 获取智能设备图标按照dsp
     *
     * @param dsp
     * @return
     */
    public static final int getSmartEquipIconByDsp(String dsp) {
        //进剪按钮
        if (typeYijiankaiguan.equals(dsp)) {
            return R.mipmap.icon_jinjianniu;
        }

        //门窗开关传感器
        if (typeMenchuangkaiguan.equals(dsp)) {
            return R.mipmap.icon_window_kaiguanchuanganqi;
        }

        //燃气泄露
        if (typeRanqijiance.equals(dsp)) {
            return R.mipmap.icon_ranqixielou;
        }
        //人体红外
        if (typeRentihongwai.equals(dsp)) {
            return R.mipmap.icon_hongwaichuanganqi;
        }
        //水浸
        if (typeShuijin.equals(dsp)) {
            return R.mipmap.icon_shuijintanceqi;
        }
        //温湿度
        if (typeTempdsp.equals(dsp)) {
            return R.mipmap.icon_wuxianwenshichuanganqi;
        }
        //无线烟雾
        if (typeYanwuchuanganqi.equals(dsp)) {
            return R.mipmap.icon_wuxianyanwuchuanganqi;
        }

        //红外转发器
        if (typeShunzhouhongwaizhuanfa.equals(dsp)) {
            return R.mipmap.icon_hongwaizhuanfaqi;
        }

        //查座
        if ("SZShunCom OutLet".equals(dsp)) {
            return R.mipmap.icon_chazuo;
        }
        //开关（自光三动）
        if (typeZiguangsanjiankaiguan.equals(dsp)) {
            return R.mipmap.icon_kaiguan_3;
        }

        //情景面板
        if (typeQingjingmianban6he1.equals(dsp)) {
            return R.mipmap.icon_qingjing_mianban;
        }

        //六合一
        if (typeLIUHEyishebeidsp.equals(dsp)) {
            return R.mipmap.icon_wuheyi_chuanganqi;
        }

        // The checks above run in order and the first match wins; null and unlisted dsp values
        // land here. typeHuanjinghezi shares typeTempdsp's text, so it gets the
        // temperature-humidity icon.
        return R.mipmap.icon_nodevice_reange;
    }

    /**
     * 获取设备类型 设备面板显示
     *
     * @param dsp
     * @return //水浸测温
     */
    public static final int getChufangType(String dsp) {

        // Fixed category typeShuijinHz (5) whatever dsp is passed; getTypeByDspDip's table maps it
        // to 14000.
        return typeShuijinHz;
    }

    /**
     * 获取设备类型 设备面板显示
     *
     * @param dsp
     * @return 三开关 多开
     */
    public static final int getMuiltSwitchType(String dsp) {

        // Fixed category typeMoreSwitch (7) whatever dsp is passed; getTypeByDspDip's table maps
        // it to 14100.
        return typeMoreSwitch;
    }

    /**
     * 获取设备类型 设备面板显示
     *
     * @param dsp
     * @return 窗帘开关
     */
    public static final int getSupodSwitchType(String dsp) {

        // Fixed category typeSupodSwitchAndProgress (4) whatever dsp is passed; getTypeByDspDip's
        // table maps it to 14300.
        return typeSupodSwitchAndProgress;
    }

    /**
     * 获取设备类型 设备面板显示
     *
     * @param dsp
     * @return 单开关
     */
    public static final int getSwitchType(String dsp) {

        // Fixed category typeSwitch (1) whatever dsp is passed; getTypeByDspDip's table maps it to
        // 14200.
        return typeSwitch;
    }


}
