/*
 * Maps integer page tags to screens and launches them. getGoNewPage takes a caller-side tag,
 * translates it into a destination tag and calls goToPage, which starts ActivePageActivity with
 * that destination tag as an intent extra. getTargetActivePage turns a destination tag into a
 * fresh BaseFragment, or null when the tag is unknown, and getNewTargetActivePage does the same
 * for the three bottom-tab tags only. The two tag spaces overlap numerically, so one number can
 * mean different pages on each side: caller tag 22 is sent as 9 (IntellectualCircleFragment),
 * while destination tag 22 builds FaultDetectionDiagnosisReportFragment.
 */
package com.synefen.smarthome.module.home.activepage;

import android.content.Context;
import android.content.Intent;

import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.module.home.Intellectualcircle.IntellectualCircleFragment;
import com.synefen.smarthome.module.home.equipment.EquipmentFragment;
import com.synefen.smarthome.module.home.functionlist.FunctionListFragment;
import com.synefen.smarthome.module.home.projectoverview.emploeeworker.EmploeeWorkerFragment;
import com.synefen.smarthome.module.home.projectoverview.equiperror.EquipErrorFragment;
import com.synefen.smarthome.module.home.workorders.WorkOrder06Fragment;
import com.synefen.smarthome.module.smarthome.energyanalysisreport.FaultEnergyAnalysisReportFragment;
import com.synefen.smarthome.module.smarthome.energyanalysisreport.report.FaultEnergyAnalysisDetailFragment;
import com.synefen.smarthome.module.smarthome.equipdesc.EquipmentGateFragment;
import com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport.FaultDetectionDiagnosisReportFragment;
import com.synefen.smarthome.module.smarthome.gateequip.GateEquipFragment;
import com.synefen.smarthome.module.smarthome.gatewayedit.GatewayEditFragment;
import com.synefen.smarthome.module.smarthome.gatewaymanagement.GatewayManagementFragment;
import com.synefen.smarthome.module.smarthome.home.SmartHomeOneFragment;
import com.synefen.smarthome.module.smarthome.homedetail.HomeDetailFragment;
import com.synefen.smarthome.module.smarthome.homeequipmanager.HomeEquipManagerFragment;
import com.synefen.smarthome.module.smarthome.homemanage.HomeManageFragment;
import com.synefen.smarthome.module.smarthome.sceneadd.SceneAddFragment;
import com.synefen.smarthome.module.smarthome.sceneedit.SceneEditFragment;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipOperaFragment;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneicon.SceneIconFragment;
import com.synefen.smarthome.module.smarthome.sceneequipcheck.SceneEquipCheckFragment;
import com.synefen.smarthome.module.smarthome.scenemanagement.SceneManagementFragment;
import com.synefen.smarthome.module.smarthome.securityalarm.SecurityAlarmFragment;
import com.synefen.smarthome.module.smarthome.smartequip.chufang.ChufangshuijinFragment;
import com.synefen.smarthome.module.smarthome.smartequip.infraredsensor.InfraredSensorEdit.InfraredSensorEditFragment;
import com.synefen.smarthome.module.smarthome.smartequip.infraredsensor.InfraredSensorListFragment;
import com.synefen.smarthome.module.smarthome.smartequip.multiplewayswitch.MultipleWaySwitchFragment;
import com.synefen.smarthome.module.smarthome.smartequip.smartswitch.SmartSwitchFragment;
import com.synefen.smarthome.module.smarthome.smartequip.windowequip.WindowEquipFragment;
import com.synefen.smarthome.module.smarthome.workorderreportFragment.WorkOrderReportViewPagerFragment;
import com.synefen.smarthome.module.staff.metting.MettingDetailFragment;
import com.synefen.smarthome.module.staff.metting.MettingPageFragment;
import com.synefen.smarthome.module.staff.mettingbook.MettingBookFragment;
import com.synefen.smarthome.module.staff.mettingbook.MettingListFragment;
import com.synefen.smarthome.module.staff.mettingbook.metingdetail.ConferenceRoomReservationFragment;
import com.synefen.smarthome.module.staff.truckspace.TruckSpaceFragment;
import com.synefen.smarthome.module.staff.truckspace.fixedparkingspace.FixedParkingSpaceFragment;
import com.synefen.smarthome.module.staff.truckspace.parkingdetail.ParkingDetailFragment;
import com.synefen.smarthome.module.staff.truckspace.visitorparking.VisitorParkingFragment;
import com.synefen.smarthome.module.staff.visitor.VisitorListFragment;
import com.synefen.smarthome.module.staff.visitordetail.MakeAppointmentFragment;
import com.synefen.smarthome.module.staff.visitordetail.VisitorDetialFragment;
import com.synefen.smarthome.module.staff.workposition.WorkerPositionFragment;
import com.synefen.smarthome.module.staff.workposition.WorkerPositionHomeFragment;
import com.synefen.smarthome.module.submittedministry.SubmittedMinistryFragment;
import com.synefen.smarthome.module.submittedministry.SubmittedMinistryHistoryDetailFragment;
import com.synefen.smarthome.module.submittedministry.SubmittedMinistryHistoryFragment;
import com.synefen.smarthome.module.submittedministry.dailynewspaper.DailyNewspaperAboutFragment;
import com.synefen.smarthome.module.user.news.NewsDetailFragment;
import com.synefen.smarthome.module.user.news.NewsListFragment;
import com.synefen.smarthome.module.user.passrecord.PassRecordFragment;
import com.synefen.smarthome.module.worker.equipment.RepirPageFragment;
import com.synefen.smarthome.module.worker.repairhistory.RepairHistoryFragment;
import com.synefen.smarthome.module.worker.workprocess.WorkerResultListFragment;
import com.synefen.smarthome.module.worker.workprocess.workprocessfail.WorkProcessFailFragment;
import com.synefen.smarthome.newmodule.controlstrategypush.ControlStrategyPushFragment;
import com.synefen.smarthome.newmodule.devicesmanager.DeviceManagerFragment;
import com.synefen.smarthome.newmodule.energymanager.EnergyManagerFragment;
import com.synefen.smarthome.newmodule.home.benchpage.BenchFragment;
import com.synefen.smarthome.newmodule.home.homepage.HomeFragment;
import com.synefen.smarthome.newmodule.home.mypage.MyFragment;
import com.synefen.smarthome.newmodule.optimalcontrol.OptimalControlFragment;
import com.synefen.smarthome.newmodule.statisticanalysisdata.StatisticAnalysisDataFragment;
import com.synefen.smarthome.newmodule.temperature.TemperatureFragment;
import com.synefen.smarthome.newmodule.temperaturedetail.TemperatureDetailFragment;
import com.synefen.smarthome.newmodule.workerDetail.NewWorkProcessFragment;
import com.synefen.smarthome.newmodule.workorder.WorkOrderFragment;
import com.synefen.smarthome.newmodule.workprocesssuccess.WorkProcesSuccessFragment;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;

/**
 * Implementers inherit every constant and the three default methods; no abstract method is
 * declared, so a bare implements clause is enough to get the routing.
 */
public interface ActivePageInterface {

    /**
     * Same text as the intent extra key that goToPage writes the destination tag under.
     */
    String eventTag="ActivePageInterface";
    /**
     * Reached from getGoNewPage only through caller tag 40, which is rewritten to this value;
     * getTargetActivePage then builds EnergyManagerFragment for it.
     */
    int TAG_OVERVIEW_ENERGY_CONSUMPTION_PAGE = 16000;//可视化平台-用能总览
    int TAG_METTING_PAGE = 14;//指挥中心-会议
    int TAG_MESSAGE_LIST_PAGE = 4;//消息列表
    int TAG_TO_DO_TODAY_PAGE = 5;//今日待办
    int TAG_HOME_PAGE = 2;//我的桌台
    /**
     * Same value as TAG_HOME_PAGE. A switch cannot list two constants with equal values, so only
     * one constant from each shared-value group (2, 7, 8, 9, 11, 12, 14 to 18, 20 to 25) can be a
     * case in any one switch, and whichever one getTargetActivePage lists decides the page that
     * number opens.
     */
    int TAG_BENCH_PAGE = 2;
    int TAG_HONOR_ROLL_PAGE = 9;//智慧能源-智能圈
    int TAG_IntellectualCircle_PAGE = 9;
    int TAG_NEW_HOME_PAGE = 1;//首页
    int TAG_SmartHomeOne_PAGE = 18;//智慧家居-父首页
    int TAG_MY_PAGE = 3;//我的
    int TAG_WORKER_PAGE = 7;
    int TAG_EQUIPMENT_PAGE = 8;//设备
    int TAG_STATISTIC_ANALYSIS_DATA_PAGE = 12;//统计分析数据
    int TAG_WorkerAnalysis_PAGE = 12;
    /**
     * Shares 24 with TAG_TEMPERATURE_PAGE; getTargetActivePage lists only the temperature
     * constant, so destination 24 builds TemperatureFragment.
     */
    int TAG_OPERATIONAL_ANALYSIS_REPORT_PAGE = 24;//智慧家居-运营
    int TAG_EnergyAnalysisReport_PAGE = 23;//智慧家居-能源
    int TAG_FaultDetectionDiagnosisReport_PAGE = 22;//智慧家居-报表
    int TAG_BUILDING_GENERAL_SITUATION_PAGE = 8;
    int TAG_CONTROL_STRATEGY_PUSH_PAGE = 11;
    int TAG_ProjectOverview_PAGE = 11;

    int TAG_VISIT_PAGE = 15;
    int TAG_TruckSpace_PAGE = 17;
    int TAG_NEW_VISIT_PAGE = 18;
    int TAG_DailyNewspaper_PAGE = 20;
    int PAG_DAILY_NEWSPAPER_ABOUT_PAGE = 30;//行业-日报-关于
    int PAG_HOME_DAIBAN_ORDER_PAGE=6;
    int PAG_HOME_FINISHED_ORDER_PAGE = 7;
    int PAG_HOME_DAIFENPEI_ORDER_PAGE = 14;
    int PAG_HOME_TIMEOUT_ORDER_PAGE = 15;
    int PAG_REPAIR_PAGE = 19;

    /**
     * Caller-side work-order tags. getGoNewPage maps each to its 1600x counterpart below, and
     * getTargetActivePage hands the original value back to WorkOrderFragment, e.g. 16 → 16004 →
     * WorkOrderFragment(16).
     */
    int PAG_COMMIT_ORDER_PAGE = 16;//提交工单
    int PAG_MY_TO_DO_LIST_PAGE = 17;//我的任务
    int PAG_DONE_ORDER_PAGE = 18;//已完成工单

    /**
     * Destination work-order tags; they only key getTargetActivePage and are not what
     * WorkOrderFragment receives.
     */
    int PAG_COMMIT_ORDER_1_PAGE = 16004;//提交工单
    int PAG_MY_TO_DO_LIST_1_PAGE = 16002;//我的任务
    int PAG_DONE_ORDER_1_PAGE = 16003;//已完成工单

    int TAG_MY_CLOCKING_PAGE = 41;
    int PAG_SECURITY_ALARM_PAGE = 32;
    int TAG_InitiateSecurityAlarm_PAGE = 21;
    int TAG_ADDRESS_BOOK_PAGE = 17;
    /**
     * Negative, unlike the other work-order tags; getGoNewPage sends it as 16005, which builds
     * WorkOrderFragment(-1).
     */
    int PAG_TO_BE_ASSIGNED_ORDER_PAGE =-1;
    int PAG_TO_BE_ASSIGNED_ORDER_1_PAGE=16005;

    int TAG_WORKER_POSITION_PAGE = 14700;
    int TAG_FixedParkingSpace_PAGE = 12700;//固定车位
    int TAG_GatewayManagement_PAGE = 12800;//网关管理
    int TAG_GatewayEdit_PAGE = 12900;
    int TAG_GateEquip_PAGE = 13000;//门禁设备管理
    int TAG_MY_HELP_PAGE = 23;
    int TAG_MY_ONLINE_SERVICE_PAGE = 22;
    int TAG_MY_VERSION_INFO_PAGE = 21;
    int TAG_MY_BONUS_PAGE = 42;
    int TAG_MY_COMPLAINTS_AND_SUGGESTIONS_PAGE = 43;
    int TAG_SCAN_PAGE = 25;
    int TAG_WORK_ORDER_REPORT_PAGE = 25;
    /**
     * Caller and destination use the same value for these two: 9999 builds the no-argument
     * OptimalControlFragment and 9998 builds DailyNewspaperAboutFragment, which caller tag 30 also
     * reaches.
     */
    int TAG_TEST_PAGE = 9999;
    int TAG_H5_PAGE =9998;
    int TAG_MettingBook_PAGE = 11700;

    int TAG_WorkProcesSuccess_PAGE = 15100;
    int TAG_WorkProcessFail_PAGE = 15200;
    int TAG_WorkProcess_PAGE = 15000;

    int TAG_GENGDUO_PAGE =10000;
    int TAG_TEMPERATURE_PAGE =24;
    int TAG_TEMPERATURE_DETAIL_PAGE = 241;
    int TAG_FunctionList_PAGE = 11000;
    int TAG_NewsList_PAGE = 11100;
    int TAG_NewsDetail_PAGE = 11200;
    int TAG_WorkerResultList_PAGE = 11300;
    int TAG_RepairHistory_PAGE = 11400;
    int TAG_MettingDetail_PAGE = 11600;
    int TAG_MettingList_PAGE = 11800;
    int TAG_ConferenceRoomReservation_PAGE = 11900;

    int TAG_VisitorDetial_PAGE = 12000;
    int TAG_MakeAppointment_PAGE = 12100;
    int TAG_EquipError_PAGE = 12200;
    int TAG_EmploeeWorker_PAGE = 12300;
    int TAG_REPORT_ERROR_PAGE = 13;
    int TAG_VisitorParking_PAGE = 12500;
    int TAG_ParkingDetail_PAGE = 12600;
    int TAG_HomeDetail_PAGE = 13200;
    int TAG_GateEquip_Detail_PAGE = 13100;
    int TAG_SceneAdd_PAGE = 13600;
    int TAG_SceneManagement_PAGE = 13500;
    int TAG_SceneEditTime_PAGE = 13700;
    int TAG_SceneEquipCheck_PAGE = 13800;
    int TAG_SceneEquipOpera_PAGE = 13900;
    int TAG_Chufangshuijin_PAGE =14000;
    int TAG_MultipleWaySwitch_PAGE = 14100;
    int TAG_SmartSwitch_PAGE = 14200;
    int TAG_WindowEquip_PAGE = 14300;
    int TAG_InfraredSensorList_PAGE = 14800;
    int TAG_InfraredSensorEdit_PAGE = 14900;
    /**
     * Equal to PAG_COMMIT_ORDER_PAGE; on the destination side 16 means this page, and caller tag
     * 21 is the one sent here.
     */
    int TAG_WorkerPositionHome_PAGE = 16;

    int TAG_PassRecord_PAGE = 10;//通行记录

    int TAG_SceneIcon_PAGE = 14400;
    int TAG_HomeManage_PAGE = 13400;
    int TAG_HomeEquipManager_PAGE =13300;
    int TAG_REPORT_ERROR_PAGE_FOR_IMAGE = 10901;//图像界面报缺陷
    int TAG_DEVICE_MANAGER_PAGE = 20;//设备管理
    /**
     * Tags 49 to 54 keep the same value on both sides: getGoNewPage forwards them unchanged and
     * getTargetActivePage passes the number into OptimalControlFragment.
     */
    int TAG_VARIABLE_SUPPLY_AIR_TEMPERATURE_CONTROL_PAGE = 50;//变送风温度控制
    /**
     * No getGoNewPage case produces -19; it is reachable only when a caller passes it to
     * getTargetActivePage directly.
     */
    int TAG_SubmittedMinistry_PAGE = -19;
    int TAG_SubmittedMinistryHistoryDetail_PAGE = 14500;
    int TAG_SubmittedMinistryHistory_PAGE = 14600;
    int TAG_VARIABLE_WIND_PRESSURE_CONTROL_PAGE = 49;//变风压
    int TAG_COLD_STATION_WATER_SUPPLY_TEMPERATURE_CONTROL_PAGE= 51;//冷站供水温度
    int TAG_OPTIMIZE_THE_NUMBER_OF_COOLERS_RUNNING_PAGE = 52;//优化制冷机组运行台数
    int TAG_LOAD_PREDICTION_PAGE = 53;//负荷预测
    int TAG_DIFFERENTIAL_PRESSURE_OF_WATER_SYSTEM_PAGE= 54;//供水系统差压

    int TAG_EnergyAnalysisDetail_PAGE = 15300;//故障能源分析报表详情

    /**
     * Builds a new fragment for the three bottom-tab tags (1 → HomeFragment, 2 → BenchFragment, 3
     * → MyFragment) and returns null for any other tag; the tag goes to LogTag.d before the
     * switch, whatever its value.
     */
    default BaseFragment getNewTargetActivePage(int tag){
        LogTag.d("getNewTargetActivePage:"+tag);
        switch (tag) {
            //底部主要tab栏
            case TAG_HOME_PAGE:
                return new BenchFragment();
            case TAG_NEW_HOME_PAGE:
                return new HomeFragment();
            case TAG_MY_PAGE:
                return new MyFragment();
        }
        return null;
    }

    /**
     * Translates a caller tag into a destination tag and opens it with goToPage. Each case either
     * rewrites the number (16 → 16004), forwards it unchanged (49 → 49), does nothing (29, 33, 38)
     * or shows a short toast naming the tag, and the toast is also the fallback for every unlisted
     * tag. Any destination added here needs a matching case in getTargetActivePage, because that
     * switch returns null for numbers it does not list.
     */
    default void getGoNewPage(Context context, int tag){

        switch (tag) {
            case PAG_COMMIT_ORDER_PAGE:
                goToPage(context, PAG_COMMIT_ORDER_1_PAGE);
                break;
            case PAG_MY_TO_DO_LIST_PAGE:  //我的任务
                goToPage(context, PAG_MY_TO_DO_LIST_1_PAGE);
                break;
            case PAG_TO_BE_ASSIGNED_ORDER_PAGE:
                goToPage(context, PAG_TO_BE_ASSIGNED_ORDER_1_PAGE);
                break;
            case PAG_DONE_ORDER_PAGE:
                goToPage(context, PAG_DONE_ORDER_1_PAGE);
                break;
            // Caller 19 goes to destination 13, which builds RepirPageFragment.
            case PAG_REPAIR_PAGE:
                goToPage(context, TAG_REPORT_ERROR_PAGE);
                break;
            // Caller 20 equals TAG_DEVICE_MANAGER_PAGE on the destination side, so it builds
            // DeviceManagerFragment.
            case 20:
                goToPage(context, 20);
                break;
            // From here the numbering diverges: 21 → 16 (WorkerPositionHomeFragment), 22 → 9
            // (IntellectualCircleFragment), 23 → 18 (SmartHomeOneFragment).
            case 21:
                goToPage(context, 16);
                break;
            case 22:
                goToPage(context, 9);
                break;
            case 23:
                goToPage(context, 18);
                break;
            // Caller 32 → 21 (SecurityAlarmFragment); likewise 34 → 25
            // (WorkOrderReportViewPagerFragment), 35 → 23 (FaultEnergyAnalysisReportFragment), 36
            // → 22 (FaultDetectionDiagnosisReportFragment), 37 → 24 (TemperatureFragment).
            case PAG_SECURITY_ALARM_PAGE:
                goToPage(context, 21);
                break;
            case 34:
                goToPage(context, 25);
                break;
            case 35:
                goToPage(context, 23);
                break;
            case 36:
                goToPage(context, 22);
                break;
            case 37:
                goToPage(context, 24);
                break;
            // These tags are accepted silently: no activity starts and no toast is shown.
            case 29:
            case 33:
            case 38:
                break;
            case 49:
                goToPage(context, TAG_VARIABLE_WIND_PRESSURE_CONTROL_PAGE);
                break;
            case 50:
                goToPage(context, TAG_VARIABLE_SUPPLY_AIR_TEMPERATURE_CONTROL_PAGE);
                break;
            case 51:
                goToPage(context, TAG_COLD_STATION_WATER_SUPPLY_TEMPERATURE_CONTROL_PAGE);
                break;
            case 52:
                goToPage(context, TAG_OPTIMIZE_THE_NUMBER_OF_COOLERS_RUNNING_PAGE);
                break;
            case 53:
                goToPage(context, TAG_LOAD_PREDICTION_PAGE);
                break;
            case 54:
                goToPage(context, TAG_DIFFERENTIAL_PRESSURE_OF_WATER_SYSTEM_PAGE);
                break;

            // Bottom-tab tags start no activity; getNewTargetActivePage is called and the fragment
            // it builds is not kept by this method.
            case TAG_HOME_PAGE:
            case TAG_NEW_HOME_PAGE:
            case TAG_MY_PAGE:
                getNewTargetActivePage(tag);
                break;
            // Callers 12 and 11 keep their numbers and build StatisticAnalysisDataFragment and
            // ControlStrategyPushFragment.
            case TAG_STATISTIC_ANALYSIS_DATA_PAGE:
                goToPage(context, 12);
                break;
            case TAG_CONTROL_STRATEGY_PUSH_PAGE:
                goToPage(context, 11);
                break;

            case TAG_H5_PAGE:
                goToPage(context, TAG_H5_PAGE);
                break;
            case TAG_TEST_PAGE:
                goToPage(context, TAG_TEST_PAGE);
                break;

            case 40:
                goToPage(context, TAG_OVERVIEW_ENERGY_CONSUMPTION_PAGE);
                break;

            case TAG_MettingDetail_PAGE:
                goToPage(context, TAG_MettingDetail_PAGE);
                break;

            case TAG_TEMPERATURE_PAGE:
                goToPage(context, 24);
                break;

            case TAG_TEMPERATURE_DETAIL_PAGE:
                goToPage(context, TAG_TEMPERATURE_DETAIL_PAGE);
                break;//温湿度传感器详情

            // Caller 30 opens the same destination as TAG_H5_PAGE, 9998, so it builds
            // DailyNewspaperAboutFragment.
            case PAG_DAILY_NEWSPAPER_ABOUT_PAGE:
                goToPage(context, TAG_H5_PAGE);
                break;

            // Every tag from here down, plus any unlisted tag, only shows a short toast with the
            // tag number. Several of them, such as 15 (VisitorListFragment) or 15000
            // (NewWorkProcessFragment), have a case in getTargetActivePage but are not opened from
            // this method.
            case TAG_TO_DO_TODAY_PAGE:
            case TAG_MESSAGE_LIST_PAGE:
            case TAG_VISIT_PAGE:
            case TAG_MettingBook_PAGE:
            case TAG_WORKER_POSITION_PAGE:
            case TAG_HONOR_ROLL_PAGE:

            case TAG_METTING_PAGE:

            case TAG_MY_BONUS_PAGE:

            case TAG_MY_COMPLAINTS_AND_SUGGESTIONS_PAGE:

            case TAG_WorkProcess_PAGE:
            case TAG_WorkProcesSuccess_PAGE:
            case TAG_WorkProcessFail_PAGE:
            default:
                ToastUtil.showShort("暂无模块，tag：" + tag);
                break;
        }
    }

    /**
     * Starts ActivePageActivity with the destination tag stored as an int under the extra key
     * "ActivePageInterface"; whatever reads the tag on the other side must use this exact key and
     * type.
     */
    default void goToPage(Context context, int tag) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.putExtra("ActivePageInterface", tag);
        context.startActivity(intent);
    }

    /**
     * Creates a new fragment on every call and returns null for an unknown tag, so callers must
     * check the result. Some pages take a constructor argument derived from the tag: 49 to 54 pass
     * the same number to OptimalControlFragment, and the 1600x work-order tags pass the
     * caller-side value (16, 17, 18 or -1) to WorkOrderFragment.
     */
    default BaseFragment getTargetActivePage(int tag) {
        switch (tag) {
            case TAG_NEW_HOME_PAGE:
                return new HomeFragment();
            case TAG_HOME_PAGE:
                return new BenchFragment();
            case TAG_MY_PAGE:
                return new MyFragment();
            case TAG_H5_PAGE:
                return new DailyNewspaperAboutFragment();
            case TAG_TEST_PAGE:
                return new OptimalControlFragment();
            case TAG_SubmittedMinistry_PAGE:
                return new SubmittedMinistryFragment();
            case TAG_TEMPERATURE_DETAIL_PAGE:
                return new TemperatureDetailFragment();
            case TAG_FunctionList_PAGE:
                return new FunctionListFragment();
            case TAG_NewsList_PAGE:
                return new NewsListFragment();
            case TAG_NewsDetail_PAGE:
                return new NewsDetailFragment();
            case TAG_WorkerResultList_PAGE:
                return new WorkerResultListFragment();
            case TAG_RepairHistory_PAGE:
                return new RepairHistoryFragment();
            case TAG_MettingDetail_PAGE:
                return new MettingDetailFragment();
            case TAG_MettingBook_PAGE:
                return new MettingBookFragment();
            case TAG_MettingList_PAGE:
                return new MettingListFragment();
            case TAG_ConferenceRoomReservation_PAGE:
                return new ConferenceRoomReservationFragment();
            case TAG_VisitorDetial_PAGE:
                return new VisitorDetialFragment();
            case TAG_MakeAppointment_PAGE:
                return new MakeAppointmentFragment();
            case TAG_EquipError_PAGE:
                return new EquipErrorFragment();
            case TAG_EmploeeWorker_PAGE:
                return new EmploeeWorkerFragment();
            case TAG_VisitorParking_PAGE:
                return new VisitorParkingFragment();
            case TAG_ParkingDetail_PAGE:
                return new ParkingDetailFragment();
            case TAG_FixedParkingSpace_PAGE:
                return new FixedParkingSpaceFragment();
            case TAG_GatewayManagement_PAGE:
                return new GatewayManagementFragment();
            case TAG_GatewayEdit_PAGE:
                return new GatewayEditFragment();
            case TAG_GateEquip_PAGE:
                return new GateEquipFragment();
            case TAG_GateEquip_Detail_PAGE:
                return new EquipmentGateFragment();
            case TAG_HomeDetail_PAGE:
                return new HomeDetailFragment();
            case TAG_HomeEquipManager_PAGE:
                return new HomeEquipManagerFragment();
            case TAG_HomeManage_PAGE:
                return new HomeManageFragment();
            case TAG_SceneManagement_PAGE:
                return new SceneManagementFragment();
            case TAG_SceneAdd_PAGE:
                return new SceneAddFragment();
            case TAG_SceneEditTime_PAGE:
                return new SceneEditFragment();
            case TAG_SceneEquipCheck_PAGE:
                return new SceneEquipCheckFragment();
            case TAG_SceneEquipOpera_PAGE:
                return new SceneEquipOperaFragment();
            case TAG_Chufangshuijin_PAGE:
                return new ChufangshuijinFragment();
            case TAG_MultipleWaySwitch_PAGE:
                return new MultipleWaySwitchFragment();
            case TAG_SmartSwitch_PAGE:
                return new SmartSwitchFragment();
            case TAG_WindowEquip_PAGE:
                return new WindowEquipFragment();
            case TAG_SceneIcon_PAGE:
                return new SceneIconFragment();
            case TAG_SubmittedMinistryHistoryDetail_PAGE:
                return new SubmittedMinistryHistoryDetailFragment();
            case TAG_SubmittedMinistryHistory_PAGE:
                return new SubmittedMinistryHistoryFragment();
            case TAG_WORKER_POSITION_PAGE:
                return new WorkerPositionFragment();
            case TAG_InfraredSensorList_PAGE:
                return new InfraredSensorListFragment();
            case TAG_InfraredSensorEdit_PAGE:
                return new InfraredSensorEditFragment();
            case TAG_WorkProcess_PAGE:
                return new NewWorkProcessFragment();
            case TAG_WorkProcesSuccess_PAGE:
                return new WorkProcesSuccessFragment();
            case TAG_WorkProcessFail_PAGE:
                return new WorkProcessFailFragment();
            case TAG_EnergyAnalysisDetail_PAGE:
                return new FaultEnergyAnalysisDetailFragment();
            case TAG_OVERVIEW_ENERGY_CONSUMPTION_PAGE:
                return new EnergyManagerFragment();
            // Destination 7 builds WorkOrder06Fragment with 18 (PAG_DONE_ORDER_PAGE) as its
            // argument; getGoNewPage has no case that sends 7.
            case TAG_WORKER_PAGE:
                return new WorkOrder06Fragment(PAG_DONE_ORDER_PAGE);
            case TAG_EQUIPMENT_PAGE:
                return new EquipmentFragment();
            case TAG_IntellectualCircle_PAGE:
                return new IntellectualCircleFragment();
            case TAG_PassRecord_PAGE:
                return new PassRecordFragment();
            case TAG_CONTROL_STRATEGY_PUSH_PAGE:
                return new ControlStrategyPushFragment();
            case TAG_STATISTIC_ANALYSIS_DATA_PAGE:
                return new StatisticAnalysisDataFragment();
            case TAG_REPORT_ERROR_PAGE:
                return new RepirPageFragment();
            case TAG_METTING_PAGE:
                return new MettingPageFragment();
            case TAG_VISIT_PAGE:
                return new VisitorListFragment();
            case TAG_WorkerPositionHome_PAGE:
                return new WorkerPositionHomeFragment();
            case TAG_TruckSpace_PAGE:
                return new TruckSpaceFragment();
            case TAG_SmartHomeOne_PAGE:
                return new SmartHomeOneFragment();
            case TAG_DEVICE_MANAGER_PAGE:
                return new DeviceManagerFragment();
            case TAG_InitiateSecurityAlarm_PAGE:
                return new SecurityAlarmFragment();
            case TAG_FaultDetectionDiagnosisReport_PAGE:
                return new FaultDetectionDiagnosisReportFragment();
            case TAG_EnergyAnalysisReport_PAGE:
                return new FaultEnergyAnalysisReportFragment();
            case TAG_TEMPERATURE_PAGE:
                return new TemperatureFragment();
            case TAG_WORK_ORDER_REPORT_PAGE:
                return new WorkOrderReportViewPagerFragment();
            // Each of these passes its own tag value, 49 to 54, so one fragment class serves all
            // six tags with the number as the only difference.
            case TAG_VARIABLE_WIND_PRESSURE_CONTROL_PAGE:
                return new OptimalControlFragment(49);
            case TAG_VARIABLE_SUPPLY_AIR_TEMPERATURE_CONTROL_PAGE:
                return new OptimalControlFragment(50);
            case TAG_COLD_STATION_WATER_SUPPLY_TEMPERATURE_CONTROL_PAGE:
                return new OptimalControlFragment(51);
            case TAG_OPTIMIZE_THE_NUMBER_OF_COOLERS_RUNNING_PAGE:
                return new OptimalControlFragment(52);
            case TAG_LOAD_PREDICTION_PAGE:
                return new OptimalControlFragment(53);
            case TAG_DIFFERENTIAL_PRESSURE_OF_WATER_SYSTEM_PAGE:
                return new OptimalControlFragment(54);
            // The mapping is 16002 → 17, 16003 → 18, 16004 → 16 and 16005 → -1, reversing what
            // getGoNewPage did.
            case PAG_MY_TO_DO_LIST_1_PAGE:
                return new WorkOrderFragment(17);
            case PAG_DONE_ORDER_1_PAGE:
                return new WorkOrderFragment(18);
            case PAG_COMMIT_ORDER_1_PAGE:
                return new WorkOrderFragment(16);
            case PAG_TO_BE_ASSIGNED_ORDER_1_PAGE:
                return new WorkOrderFragment(-1);
            // Covers tags that have constants but no page here, such as 4, 5 and 42; callers get
            // null for them.
            default:
                return null;
        }
    }

}
