/*
 * Sets up logging, push and crash reporting, and keeps the permission tree handed to
 * setPermissionDataBeans, split into two lists. Every entry whose id is -2 or -3 is moved out of
 * the tree into permissionUser. This applies at the top level and among the children of the id-2
 * entry, and hasManager later looks for id -2 there. initBugCrash reads the current process name
 * from /proc so that only a process named after the package, or one whose name can't be read,
 * uploads crash reports. recyclePushServiceAndNotify removes the push alias, clears notifications
 * and stops push.
 */
package com.synefen.smarthome.base;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.OneMeanBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainAppHelper {

    /**
     * Passed to LogTag.setDebug by initLog.
     */
    private static boolean isLogDebug = true;

    /**
     * Passed to JPushInterface.setDebugMode before JPush is initialised.
     */
    private static boolean isJPushDebug = true;

    /**
     * When true, initBugCrash returns at once and crash reporting is never set up.
     */
    private static boolean isStopBuglyDebug = false;


    /**
     * App id handed to CrashReport.initCrashReport.
     */
    private static String buglyAppID = "YOUR_BUGLY_APP_ID";
    /**
     * This is the same list object the caller passed in, so removals made by choiceUserPermission
     * are seen through the caller's reference too.
     */
    private static ArrayList<PermissionTabBean.DataBean> permissionDataBeans;
    /**
     * Collects the entries moved out of the tree, those with ids -2 and -3. It stays null until
     * choiceUserPermission first runs on a non-empty tree.
     */
    private static ArrayList<PermissionTabBean.DataBean> permissionUser;
    private static ArrayList<OneMeanBean.Bean> pdBean;

    public static void initLog(){
        LogTag.setDebug(isLogDebug);
        JPushInterface.setDebugMode(isJPushDebug);
        JPushInterface.init(MainApp.getInstance());
    }

    public static void initBugCrash(MainApp mainApp){
        if (isStopBuglyDebug) return;
        String packageName = mainApp.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mainApp);
        // Upload is enabled when the process name equals the package name or could not be read.
        // Any other process, such as one with a ":suffix" name, still initialises but does not
        // upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(mainApp, buglyAppID, true, strategy);
    }

    public static ArrayList<PermissionTabBean.DataBean> getPermissionDataBeans() {
        return permissionDataBeans;
    }

    public static ArrayList<PermissionTabBean.DataBean> getPermissionUser() {
        return permissionUser;
    }

    /**
     * True only if a collected entry has id -2, whether it came from the top level or from the
     * id-2 entry's children. False when arrayIsEmtry reports permissionUser empty.
     */
    public static boolean hasManager(){
        if (AppCommonUtils.arrayIsEmtry(permissionUser))
            return false;
        for (int i = 0; i < permissionUser.size(); i++) {
            if (permissionUser.get(i).getId() == -2){
                return true;
            }
        }
        return false;
    }

    public static void setPermissionDataBeans(ArrayList<PermissionTabBean.DataBean> permissionDataBeans) {
        MainAppHelper.permissionDataBeans = permissionDataBeans;
        // A fresh list is started only for non-empty input. An empty list leaves the earlier
        // permissionUser in place, and choiceUserPermission then returns at once.
        if (!AppCommonUtils.arrayIsEmtry(permissionDataBeans)) permissionUser = new ArrayList<>();
        choiceUserPermission();
    }

    public static ArrayList<OneMeanBean.Bean> getPDBeans() {
        return pdBean;
    }

    /**
     * Reruns the split on the stored permissionDataBeans, which any earlier run has already
     * stripped. permissionUser keeps the entries moved out by the earlier split.
     */
    public static void setPDBeans(ArrayList<OneMeanBean.Bean> data){
        MainAppHelper.pdBean = data;
        choiceUserPermission();
    }


    /**
     * 去除多余的权限
     */
    private static void choiceUserPermission(){

        if (AppCommonUtils.arrayIsEmtry(permissionDataBeans)) return;

        // setPermissionDataBeans starts a fresh list, so a rerun on stripped data keeps earlier entries.
        if (permissionUser == null) permissionUser = new ArrayList<>();

        List<PermissionTabBean.DataBean> childDB = null;

        // After each remove, i steps back so the element that slid into slot i is checked next.
        // For example, ids [-2, -3, 5] lose both leading entries, leaving [5].
        for (int i = 0; i < permissionDataBeans.size(); i++) {
            PermissionTabBean.DataBean dataBean = permissionDataBeans.get(i);
            if (dataBean.getId() == -2) {
                permissionUser.add(dataBean);
                permissionDataBeans.remove(i);
                i--;
            } else if (dataBean.getId() == -3) {
                permissionUser.add(dataBean);
                permissionDataBeans.remove(i);
                i--;
            }

            // dataBean may already have been removed here, but ids -2 and -3 never match 2. If
            // several entries have id 2, the children of the last one are used.
            if (dataBean.getId() == 2) {
                childDB = dataBean.getChildren();
            }

        }

        // Only the children of the id-2 entry are stripped, one level deep; deeper levels and
        // other entries' children are left untouched.
        if (AppCommonUtils.arrayIsEmtry(childDB)) return;

        for (int i = 0; i < childDB.size(); i++) {
            PermissionTabBean.DataBean dataBean = childDB.get(i);
            if (dataBean.getId() == -2 ){
                permissionUser.add(dataBean);
                childDB.remove(i);
                i--;
            }
            else if (dataBean.getId() == -3 ){
                permissionUser.add(dataBean);
                childDB.remove(i);
                i--;
            }
        }

    }


    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns all of
            // it. trim() then drops the leading and trailing NULs, since they are below U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static void recyclePushServiceAndNotify() {
        // The alias is deleted, with sequence 1, only when an employee code is set; notifications
        // are cleared and push stopped either way.
        if (!TextUtils.isEmpty(LoginBean.EmployeeBean.getEmployeeCode())){
            JPushInterface.deleteAlias(MainApp.getInstance(),1);
        }
        //清除全部的通知栏，并没有关闭推送
        JPushInterface.clearAllNotifications(MainApp.getInstance());
        //停止接受推送
        JPushInterface.stopPush(MainApp.getInstance());
    }
}
