/*
 * Builds the URLs of the H5 pages the app opens for worker positions, bookings, sign-in and daily
 * routines, each from the logged-in employee's IDs read through LoginBean.EmployeeBean. Every
 * builder repeats the same two steps. It first finds which NetConstant.NetEnvirment entry has the
 * URL held in NetConstant.API_BASE_TEST. It then picks the prod, dev or QA host for that entry,
 * with QA for any other entry. The class keeps no state of its own, so each call reads the current
 * login data and language afresh.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.net.Network;

public class WorkerPositionConstant {

    public static final String workerPositionUrlTag = "workerPositionUrlTag";

    public static final String workerPositionFinishTag = "workerPositionFinishTag";

    public static final String url = "url";

    /**
     * These are the three status values getScanWorkerIDUrl switches on; any other int gives an
     * empty string there.
     */
    public static final int statusSelfYUyue = 1;

    public static final int statusOtherYUyue = 2;

    public static final int statusNoYUyue = 3;

    /**
     * Maps a booking status to what the caller should open: a my-order URL for status 1, a text
     * message for status 2, and an immediate-appointment URL for status 3. Callers must tell a
     * message from a URL themselves.
     */
    public static final String getScanWorkerIDUrl(int status, String targetId) {
        String url = "";
        switch (status) {
            case statusSelfYUyue: {
                url = getMakeMyOrder(targetId);
                break;
            }
            case statusOtherYUyue: {
                // Booked by someone else: a message text is returned instead of a URL
                url = StringUtil.getStringByResource(R.string.str_not_available_present);
                break;
            }
            case statusNoYUyue: {
                url = getMakeAppointmentImmediately(targetId);
                break;
            }
        }
        // Stays the empty string when status matches none of the three cases.
        return url;
    }

    /**
     * Passes an empty id, so the URL ends in "&id=" with nothing after it.
     */
    public static final String getMakeMyOrder() {
        return getMakeMyOrder("");
    }

    public static final String getMakeMyOrder(String id) {
        int decision = 0;
        String url = NetConstant.API_BASE_TEST;
        NetConstant.NetEnvirment[] envirmentArray = NetConstant.NetEnvirment.values();
        // Finds the index of the first environment whose URL equals API_BASE_TEST; if none
        // matches, decision stays 0 and the first enum entry is used.
        for (int index = 0; index < envirmentArray.length; index ++) {
            if (url.equals(envirmentArray[index].getUrl())) {
                decision = index;
                break;
            }
        }
        String out = "";

        int appId = LoginBean.EmployeeBean.getAppID();
        int userId = LoginBean.EmployeeBean.getEmployeeId();
        // The default branch repeats the QA URL, so any environment other than prod and dev leads
        // to the QA host.
        switch (envirmentArray[decision]) {
            case API_GN_PROD:
                // For example, userId 7, appId 3, language "en" and id "42" give the fragment
                // "#/my-order?userId=7&appId=3&lang=en&id=42".
                out = "http://h5-prod.example/#/my-order?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage() + "&id=" + id;
                break;
            case API_GN_DEV:
                out = "http://h5-dev.example/#/my-order?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage() + "&id=" + id;
                break;
            case API_GN_QA:
                out = "http://h5-qa.example/#/my-order?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage() + "&id=" + id;
                break;
            default:
                out = "http://h5-qa.example/#/my-order?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage() + "&id=" + id;
        }
        return out;
    }

    /**
     * Uses the same environment lookup as getMakeMyOrder, but builds the select page URL, which
     * takes no id and carries only userId, appId and lang.
     */
    public static final String getMakeAppointmentLocation() {
        int decision = 0;
        String url = NetConstant.API_BASE_TEST;
        NetConstant.NetEnvirment[] envirmentArray = NetConstant.NetEnvirment.values();
        for (int index = 0; index < envirmentArray.length; index ++) {
            if (url.equals(envirmentArray[index].getUrl())) {
                decision = index;
                break;
            }
        }

        int appId = LoginBean.EmployeeBean.getAppID();
        int userId = LoginBean.EmployeeBean.getEmployeeId();

        String out = "";

        switch (envirmentArray[decision]) {
            case API_GN_PROD:
                out = "http://h5-prod.example/#/select?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage();
                break;
            case API_GN_DEV:
                out = "http://h5-dev.example/#/select?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage();
                break;
            case API_GN_QA:
                out = "http://h5-qa.example/#/select?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage();
                break;
            default:
                out = "http://h5-qa.example/#/select?userId=" + userId + "&appId=" + appId + "&lang=" + Network.getHeaderLanguage();
        }
        return out;
    }

    /**
     * Builds the immediately page URL from targetId, appId and userId; unlike the my-order and
     * select pages it sends no lang parameter, and id comes first in the query.
     */
    public static final String getMakeAppointmentImmediately(String targetId) {
        int decision = 0;
        String url = NetConstant.API_BASE_TEST;
        NetConstant.NetEnvirment[] envirmentArray = NetConstant.NetEnvirment.values();
        for (int index = 0; index < envirmentArray.length; index ++) {
            if (url.equals(envirmentArray[index].getUrl())) {
                decision = index;
                break;
            }
        }
        String out = "";
        int appId = LoginBean.EmployeeBean.getAppID();
        int userId = LoginBean.EmployeeBean.getEmployeeId();
        switch (envirmentArray[decision]) {
            case API_GN_PROD:
                out = "http://h5-prod.example/#/immediately?id=" + targetId +"&appId=" + appId + "&userId=" + userId;
                break;
            case API_GN_DEV:
                out = "http://h5-dev.example/#/immediately?id=" + targetId +"&appId=" + appId + "&userId=" + userId;
                break;
            case API_GN_QA:
                out = "http://h5-qa.example/#/immediately?id=" + targetId +"&appId=" + appId + "&userId=" + userId;
                break;
            default:
                out = "http://h5-qa.example/#/immediately?id=" + targetId +"&appId=" + appId + "&userId=" + userId;
        }

        return out;

    }

    /**
     * Builds the qiandao page URL for a station; only the station id and the employee id go into
     * the query.
     */
    public static final String getSignPage(String stationId) {
        int decision = 0;
        String url = NetConstant.API_BASE_TEST;
        NetConstant.NetEnvirment[] envirmentArray = NetConstant.NetEnvirment.values();
        for (int index = 0; index < envirmentArray.length; index ++) {
            if (url.equals(envirmentArray[index].getUrl())) {
                decision = index;
                break;
            }
        }
        String out = "";
        // The employee id is turned into text once here and reused in each branch.
        String id = String.valueOf(LoginBean.EmployeeBean.getEmployeeId());
        switch (envirmentArray[decision]) {
            case API_GN_PROD:
                out = "http://h5-prod.example/#/qiandao?id=" + stationId + "&userId=" + id;
                break;
            case API_GN_DEV:
                out = "http://h5-dev.example/#/qiandao?id=" + stationId + "&userId=" + id;
                break;
            case API_GN_QA:
                out = "http://h5-qa.example/#/qiandao?id=" + stationId + "&userId=" + id;
                break;
            default:
                out = "http://h5-qa.example/#/qiandao?id=" + stationId + "&userId=" + id;
        }
        return  out;
    }

    /**
     * Builds the station page URL; it is the only builder that also sends the company id, and it
     * reads the language once into lang before the switch.
     */
    public static String getTargetWorkerPositionUrl() {
        int decision = 0;
        String url = NetConstant.API_BASE_TEST;
        NetConstant.NetEnvirment[] envirmentArray = NetConstant.NetEnvirment.values();
        for (int index = 0; index < envirmentArray.length; index ++) {
            if (url.equals(envirmentArray[index].getUrl())) {
                decision = index;
                break;
            }
        }
        String out = "";

        int userId = LoginBean.EmployeeBean.getEmployeeId();
        int appId = LoginBean.EmployeeBean.getAppID();
        int companyId = LoginBean.EmployeeBean.getCompanyID();
        String lang = Network.getHeaderLanguage();
        switch (envirmentArray[decision]) {
            case API_GN_PROD:
                out = "http://h5-prod.example/#/station?userId=" + userId + "&appId=" + appId + "&companyId=" + companyId + "&lang=" + lang;
                break;
            case API_GN_DEV:
                out = "http://h5-dev.example/#/station?userId=" + userId + "&appId=" + appId + "&companyId=" + companyId + "&lang=" + lang;
                break;
            case API_GN_QA:
                out = "http://h5-qa.example/#/station?userId=" + userId + "&appId=" + appId + "&companyId=" + companyId + "&lang=" + lang;
                break;
            default:
                out = "http://h5-qa.example/#/station?userId=" + userId + "&appId=" + appId + "&companyId=" + companyId + "&lang=" + lang;
        }
        return out;
    }

    /**
     * Builds the daily-routine URL, which names the employee as employeeId rather than userId.
     */
    public static String getTargetDailyNewspaperUrl() {
        int decision = 0;
        String url = NetConstant.API_BASE_TEST;
        NetConstant.NetEnvirment[] envirmentArray = NetConstant.NetEnvirment.values();
        for (int index = 0; index < envirmentArray.length; index ++) {
            if (url.equals(envirmentArray[index].getUrl())) {
                decision = index;
                break;
            }
        }
        String out = "";

        int appId = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // This suffix is shared by every branch, so the query reads appId first and then
        // employeeId; for example, appId 3 and employee 7 give "?appId=3&employeeId=7".
        String userInfoStr = "&employeeId=" + employeeId;

        switch (envirmentArray[decision]) {
            case API_GN_PROD:
                out = "http://h5-prod.example/#/daily-routine?appId=" + appId + userInfoStr;
                break;
            case API_GN_DEV:
                out = "http://h5-dev.example/#/daily-routine?appId=" + appId + userInfoStr;
                break;
            case API_GN_QA:
                out = "http://h5-qa.example/#/daily-routine?appId=" + appId + userInfoStr;
                break;
            default:
                out = "http://h5-qa.example/#/daily-routine?appId=" + appId + userInfoStr;
        }
        return out;
    }

}
