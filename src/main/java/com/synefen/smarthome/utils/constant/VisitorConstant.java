/*
 * Supplies visitor keys, visitor-kind codes and meeting-time states, and builds the lists and the
 * link a visitor screen uses. getMettingStatus and getMettingStatusBg turn a state into a
 * localized label or an R.mipmap icon, treating null and unknown values as not started.
 * buildVisitor and buildVisitorStatus create fresh EquipStatusBean lists headed by an "all" entry
 * with an empty id. getTargetEnvirmentUrl finds which NetConstant.NetEnvirment matches
 * NetConstant.API_BASE_TEST and builds an invitation link from the logged-in employee id and app
 * id, or returns null.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.module.home.equipment.EquipStatusBean;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class VisitorConstant {

    public static final String visitorID = "visitorID";
    public static final String travelId = "travelId";



    public static final String visitorYUyueData = "visitorYUyueData";

    public static final int visitorYuyue = 0;
    public static final int visitorYaoqing = 1;



    /**
     * 1 is labelled finished and 2 underway, so the values do not follow the order of the stages.
     */
    public static final int statusInuse = 0;
    public static final int statusComplete = 1;
    public static final int statusIn = 2;

    /**
     * 获取访客预约出入时间状态
     *
     * @return
     */
    public static final String getMettingStatus(Integer status) {
        if (status == null) {
            return StringUtil.getStringByResource(R.string.str_not_started);
        }
        switch (status) {
            case statusInuse:
                return StringUtil.getStringByResource(R.string.str_not_started);
            case statusComplete:
                return StringUtil.getStringByResource(R.string.str_finished);
            case statusIn:
                return StringUtil.getStringByResource(R.string.str_underway);
            default:
                return StringUtil.getStringByResource(R.string.str_not_started);
        }
    }

    /**
     * 获取访客预约出入时间状态
     *
     * @return
     */
    public static final int getMettingStatusBg(Integer status) {
        if (status == null) {
            return R.mipmap.icon_metting_nostart;
        }
        switch (status) {
            case statusInuse:
                return R.mipmap.icon_metting_nostart;
            case statusComplete:
                return R.mipmap.icon_metting_end;
            case statusIn:
                return R.mipmap.icon_metting_in;
            default:
                return R.mipmap.icon_metting_nostart;
        }
    }


    /**
     * 构造访客类型
     *
     * @return
     */
    public static List<EquipStatusBean> buildVisitor() {
        // Each call returns a new list, so callers may change it. Only the first, "all" entry is
        // built with true; the other ids are the codes as text, "0" and "1".
        List<EquipStatusBean> equipStatusBeans = new ArrayList<>();

        equipStatusBeans.add(new EquipStatusBean("", StringUtil.getStringByResource(R.string.str_all), true));
        equipStatusBeans.add(new EquipStatusBean("" + visitorYuyue, StringUtil.getStringByResource(R.string.str_appointment_visitor)));
        equipStatusBeans.add(new EquipStatusBean("" + visitorYaoqing, StringUtil.getStringByResource(R.string.str_invite_visitors)));
        return equipStatusBeans;
    }


    /**
     * 构造访客状态
     *
     * @return
     */
    public static List<EquipStatusBean> buildVisitorStatus() {
        List<EquipStatusBean> equipStatusBeans = new ArrayList<>();

        // Holds only the "all" entry, so this filter offers no specific status choices.
        equipStatusBeans.add(new EquipStatusBean("", StringUtil.getStringByResource(R.string.str_all), true));

        return equipStatusBeans;
    }


    public static String getTargetEnvirmentUrl() {
        // Each enum value's getUrl() is compared with API_BASE_TEST; with no match env stays 0, so
        // the first declared environment is used.
        String environment = NetConstant.API_BASE_TEST;
        NetConstant.NetEnvirment[] environments = NetConstant.NetEnvirment.values();
        int env = 0;
        for (int i = 0; i < environments.length; i++) {
            if (environment.equals(environments[i].getUrl())) {
                env = i;
                break;
            }
        }

        // Concatenation with "" turns the ids into text, so a null id would appear as the word
        // null in the link.
        String createUser = "" + LoginBean.EmployeeBean.getEmployeeId();
        String appId = "" + LoginBean.EmployeeBean.getAppID();
        NetConstant.NetEnvirment nnNetEnvirment = environments[env];
        String shareApi = null;
        // Each listed environment yields its base plus "?createUser=<id>&appId=<id>"; for example,
        // employee 12 and app 3 give "...?createUser=12&appId=3".
        switch (nnNetEnvirment) {
            case API_GN_PROD:
                shareApi = "http://h5.example/#/invitation" + "?" + "createUser=" + createUser + "&" + "appId=" + appId;
                return shareApi;
            case API_GN_QA:
                shareApi = "http://h5-qa.example/#/invitation" + "?" + "createUser=" + createUser + "&" + "appId=" + appId;
                return shareApi;

            case API_GN_DEV:
                shareApi = "http://h5-dev.example/#/invitation" + "?" + "createUser=" + createUser + "&" + "appId=" + appId;
                return shareApi;
        }
        // Reached for any environment other than the three above, so callers must handle a null
        // link.
        return null;

    }
}
