/*
 * Collects the string keys and integer codes used for scenes, gateways and scene schedules, plus
 * one helper that turns a repeat-schedule code into localized text. Most keys are plain strings
 * whose values equal their names. The codes come in small groups, such as trigger (1) versus
 * action (2), smart (1) versus normal (2) scene, and the four repeat kinds 1–4 read by
 * getRepeatNameByType.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

public class SmartHomeOneConstant {
    public static final String gateWayData = "gateWayData";
    public static final String timeArr = "timeArr";
    public static final String ICONNAME = "iconName";
    public static final String ICONID = "iconid";
    public static final String sceneType = "sceneType";
    public static final String sceneID = "sceneID";
    public static final String ENTRYID = "EntryID";
    public static final String BCICON = "bcicon";
    public static final String sceneDeviceActionList = "sceneDeviceActionList";
    public static final String mSceneEquipOperaBean = "mSceneEquipOperaBean";
    public static final String mSceneEquipOperaBean2 = "mSceneEquipOperaBean2";

    public static final String mSceneEquipOpeation = "mSceneEquipOpeation";//设备操作
    public static final String timeType = "timeType";
    public static final String timeUnitme = "timeUnitme";


    public static final String spGatewayName = "spGatewayName";
    public static final String spGatewayAddr = "spGatewayAddr";
    public static final String spGatewayID = "spGatewayID";


    public static final String sceneEquipAction = "sceneEquipAction"; //场景执行设备
    /**
     * Several groups reuse 1 and 2 (sceneOpen, sceneSmart, sceneEnable, tagSmartDevice and these),
     * so a bare value only has meaning together with the field it came from.
     */
    public static final int sceneEquipTriggerFor = 1;//场景设备触发
    public static final int sceneEquipActionFor = 2;//场景设备执行

    public static final int tagSmartDevice = 1;//代表智能设备
    public static final int tagMyHome = 2;//代表我的家


    public static final int sceneOpen = 1;//启动
    public static final int sceneClose = 2;//关闭
    public static final int oneclickgo = 3;//总场景


    public static final int sceneSmart = 1;// 智能场景（1）,普通场景（2）
    public static final int sceneNormal = 2;// 智能场景（1）,普通场景（2）

    public static final int sceneEnable = 1;//0无使能 1使能
    public static final int sceneUnEnable = 0;//0无使能 1使能


    public static final int flagValue = 1;

    /**
     * Codes read by getRepeatNameByType, which labels them with the str_everyday, str_workday,
     * str_weekend and str_custom resources in that order.
     */
    public static final int statgeEveryday = 1;
    public static final int statgeWorkerday = 2;
    public static final int statgeWeekday = 3;
    public static final int statgeSelfday = 4;


    public static final String getRepeatNameByType(int type) {
        switch (type) {
            case statgeEveryday:
                return StringUtil.getStringByResource(R.string.str_everyday);
            case statgeWorkerday:
                return StringUtil.getStringByResource(R.string.str_workday);
            case statgeWeekday:
                return StringUtil.getStringByResource(R.string.str_weekend);
            case statgeSelfday:
                return StringUtil.getStringByResource(R.string.str_custom);
        }

        // Any other code, such as 0 or 5, drops out of the switch and is shown exactly like
        // statgeEveryday.
        return StringUtil.getStringByResource(R.string.str_everyday);
    }


}
