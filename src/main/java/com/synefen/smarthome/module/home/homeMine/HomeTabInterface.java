/*
 * Maps numeric menu ids to home-screen tab icons and titles, and to workbench images. Implementing
 * classes inherit every method as a default and keep no state here. The two create...TabContent
 * methods pick an icon pair by a switch on the id and hand it to one of the two buildTab
 * overloads. Those overloads decode both images as bitmaps and pass them, with a title, to the
 * tab's reInivateView. createNewFunctionImage and myPageIDList return plain values for the caller
 * to use.
 */
package com.synefen.smarthome.module.home.homeMine;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.alphatabs.AlphaTabRebuildView;

import java.util.ArrayList;

/**
 * Every method has a default body, so an implementing screen needs no overrides. The only field is
 * the constant below, which is implicitly public static final.
 */
public interface HomeTabInterface {

    /**
     * Text that pairs each id, from -1 to 45, with a menu name. No method in this interface reads
     * it. The switches below take their titles from string resources or from the caller instead.
     */
    String string = "{\n" +
            "       {\"id\":-1,\"menuName\": \"未分组\"},\n" +
            "       {\"id\":1, \"menuName\":\"首页\"},\n" +
            "       {\"id\":2, \"menuName\":\"工作台\"},\n" +
            "       {\"id\":3, \"menuName\":\"我的\"},\n" +
            "       {\"id\":4, \"menuName\":\"今日日程\"},\n" +
            "       {\"id\":5, \"menuName\":\"楼宇概况\"},\n" +
            "       {\"id\":6, \"menuName\":\"光荣榜\"},\n" +
            "       {\"id\":7, \"menuName\":\"消息\"},\n" +
            "       {\"id\":8, \"menuName\":\"消息提醒\"},\n" +
            "       {\"id\":9, \"menuName\":\"运维通知\"},\n" +
            "       {\"id\":10,\"menuName\": \"新闻动态\"},\n" +
            "       {\"id\":11,\"menuName\": \"今日待办\"},\n" +
            "       {\"id\":12,\"menuName\": \"发起工单入口\"},\n" +
            "       {\"id\":13,\"menuName\": \"待办工单\"},\n" +
            "       {\"id\":14,\"menuName\": \"待分配工单\"},\n" +
            "       {\"id\":15,\"menuName\": \"超时工单\"},\n" +
            "       {\"id\":16,\"menuName\": \"日常办公11\"},\n" +
            "       {\"id\":17,\"menuName\": \"通讯录\"},\n" +
            "       {\"id\":18,\"menuName\": \"访客管理\"},\n" +
            "       {\"id\":19,\"menuName\": \"会议室管理\"},\n" +
            "       {\"id\":20,\"menuName\": \"车位管理\"},\n" +
            "       {\"id\":21,\"menuName\": \"工位管理\"},\n" +
            "       {\"id\":22,\"menuName\": \"知识圈\"},\n" +
            "       {\"id\":23,\"menuName\": \"智慧家居\"},\n" +
            "       {\"id\":24,\"menuName\": \"工单管理1\"},\n" +
            "       {\"id\":25,\"menuName\": \"我的待办工单\"},\n" +
            "       {\"id\":26,\"menuName\": \"已完成工单\"},\n" +
            "       {\"id\":27,\"menuName\": \"我提交的工单\"},\n" +
            "       {\"id\":28,\"menuName\": \"待分配工单\"},\n" +
            "       {\"id\":29,\"menuName\": \"发起工单\"},\n" +
            "       {\"id\":30,\"menuName\": \"日常报事\"},\n" +
            "       {\"id\":31,\"menuName\": \"保修\"},\n" +
            "       {\"id\":32,\"menuName\": \"安防报警\"},\n" +
            "       {\"id\":33,\"menuName\": \"统计报告\"},\n" +
            "       {\"id\":34,\"menuName\": \"工单分析\"},\n" +
            "       {\"id\":35,\"menuName\": \"能耗分析报告\"},\n" +
            "       {\"id\":36,\"menuName\": \"故障检测诊断报告\"},\n" +
            "       {\"id\":37,\"menuName\": \"运行分析报告\"},\n" +
            "       {\"id\":38,\"menuName\": \"空间运营\"},\n" +
            "       {\"id\":39,\"menuName\": \"设备管理\"},\n" +
            "       {\"id\":40,\"menuName\": \"能耗概览\"},\n" +
            "       {\"id\":41,\"menuName\": \"我的考勤\"},\n" +
            "       {\"id\":42,\"menuName\": \"我的积分\"},\n" +
            "       {\"id\":43,\"menuName\": \"投诉与建议\"},\n" +
            "       {\"id\":44,\"menuName\": \"版本信息\"},\n" +
            "       {\"id\":45,\"menuName\": \"在线客服\"}\n" +
            "    }";


    /**
     * Fills the tab for one id with a fixed icon pair and a string-resource title. An id with no
     * case, such as 4 or 26, falls out of the switch and leaves the tab untouched. Nothing is
     * returned, so the caller cannot tell whether a tab was built.
     */
    default void createHomePageTabContent(Context context, AlphaTabRebuildView tab, int id) {
        switch (id) {
            // Ids 1 to 3 use the drawable icon pairs ending in _h and _l. The other ids use mipmap
            // pairs ending in normal and check.
            case 1:
                buildTab(context, tab, R.drawable.icon_home_page_h, R.drawable.icon_home_page_l, R.string.str_home);
                break;
            case 2:
                buildTab(context, tab, R.drawable.icon_workbench_page_h, R.drawable.icon_workbench_page_l, R.string.str_work_bench);
                break;
            case 3:
                buildTab(context, tab, R.drawable.icon_my_page_h, R.drawable.icon_my_page_l, R.string.str_my);
                break;
            // Ids 7 and 25 reuse the same work-order icon pair and differ only in the title
            // resource.
            case 7:
                buildTab(context, tab, R.mipmap.icon_work_order_normal, R.mipmap.icon_work_order_check, R.string.str_worker_order);
                break;
            case 8:
                buildTab(context, tab, R.mipmap.icon_equip_normal, R.mipmap.icon_equip_check, R.string.str_equipment);
                break;
            case 9:
                buildTab(context, tab, R.mipmap.icon_circle_normal, R.mipmap.icon_circle_check, R.string.str_iellent_circle);
                break;
            case 10:
                buildTab(context, tab, R.mipmap.icon_pass_jilu_normal, R.mipmap.icon_pass_jilu_check, R.string.str_pass_record);
                break;
            case 11:
                buildTab(context, tab, R.mipmap.icon_xiangmu_gailan_normal, R.mipmap.icon_xiangmu_gailan_check, R.string.str_project_anligyes);
                break;
            case 12:
                buildTab(context, tab, R.mipmap.icon_gongdan_enxi_normal, R.mipmap.icon_gongdan_enxi_check, R.string.str_worker_anligyes);
                break;
            case 13:
                buildTab(context, tab, R.mipmap.icon_baoxiu_normal, R.mipmap.icon_baoxiu_check, R.string.str_worker_repair_title);
                break;
            case 14:
                buildTab(context, tab, R.mipmap.icon_huiyishi_guanli_normal, R.mipmap.icon_huiyishi_guanli_check, R.string.str_conference_room_management);
                break;
            case 15:
                buildTab(context, tab, R.mipmap.icon_visit_manager_normal, R.mipmap.icon_visit_manager_check, R.string.str_visitor_management);
                break;
            case 16:
                buildTab(context, tab, R.mipmap.icon_gongweiguanli_normal, R.mipmap.icon_gongweiguanli_check, R.string.str_location_managements);
                break;
            case 17:
                buildTab(context, tab, R.mipmap.icon_truck_normal, R.mipmap.icon_truck_checked, R.string.str_space_application);
                break;
            case 18:
                buildTab(context, tab, R.mipmap.icon_smart_normal, R.mipmap.icon_smart_check, R.string.str_smart_home);
                break;
            case -19:
                buildTab(context, tab, R.mipmap.icon_submit_normal, R.mipmap.icon_submit_checked, R.string.str_submitted_ministry);
                break;
            case 20:
                buildTab(context, tab, R.mipmap.icon_daily_newspaper_normal, R.mipmap.icon_daily_newspaper_checked, R.string.str_submitted_ministry);
                break;
            case 21:
                buildTab(context, tab, R.mipmap.icon_securityalarm__normal, R.mipmap.icon_securityalarm__checked, R.string.str_Initiate_security_alarm);
                break;
            case 22:
                buildTab(context, tab, R.mipmap.icon_faultdetectiondiagnosisreport__normal, R.mipmap.icon_faultdetectiondiagnosisreport__checked, R.string.str_fault_detection_diagnosis_report);
                break;
            case 23:
                buildTab(context, tab, R.mipmap.icon_energyanalysisreport__normal, R.mipmap.icon_energyanalysisreport__checked, R.string.str_energy_analysis_report);
                break;
            case 24:
                buildTab(context, tab, R.mipmap.icon_operationalanalysisreport__normal, R.mipmap.icon_operationalanalysisreport__checked, R.string.str_operational_analysis_report);
                break;
            case 25:
                buildTab(context, tab, R.mipmap.icon_work_order_normal, R.mipmap.icon_work_order_check, R.string.str_work_order_report);
                break;
        }
    }

    /**
     * Covers only ids 1 to 3, with the same icons as createHomePageTabContent. The title is the
     * menuName passed in, so the label shows whatever text the caller supplies rather than a
     * string resource. Any other id leaves the tab unchanged.
     */
    default void createNewHomePageTabContent(Context context, AlphaTabRebuildView tab, int id, String menuName) {
        switch (id) {
            case 1:
                buildTab(context, tab, R.drawable.icon_home_page_h, R.drawable.icon_home_page_l, menuName);
                break;
            case 2:
                buildTab(context, tab, R.drawable.icon_workbench_page_h, R.drawable.icon_workbench_page_l, menuName);
                break;
            case 3:
                buildTab(context, tab, R.drawable.icon_my_page_h, R.drawable.icon_my_page_l, menuName);
                break;
        }
    }

    /**
     * Builds a new list on every call, so a caller may add or remove entries without affecting
     * later calls. A caller that indexes into it gets 41 at position 0 and 23 at position 5.
     */
    default ArrayList<Integer> myPageIDList() {
        ArrayList<Integer> tempList = new ArrayList<>();
        tempList.add(41);
        tempList.add(42);
        tempList.add(43);
        tempList.add(21);
        tempList.add(22);
        tempList.add(23);
        return tempList;
    }

    /**
     * Decodes both images on every call and resolves the title with context.getString. An invalid
     * string resource id makes getString throw. BitmapFactory.decodeResource returns null for a
     * resource it cannot decode as a bitmap, and that null is passed on unchecked. The first icon
     * argument is passed first to reInivateView, so callers must keep the icon order used in the
     * switches above.
     */
    default void buildTab(Context context, AlphaTabRebuildView tab, int unfocusedIcon, int focusedIcon, int resid) {
        tab.reInivateView(BitmapFactory.decodeResource(context.getResources(), unfocusedIcon),
                BitmapFactory.decodeResource(context.getResources(), focusedIcon),
                context.getString(resid));
    }

    /**
     * Overload for a title that is already text. It skips the string lookup and passes title
     * through as given, null included. It decodes the two icons the same way as the resource-id
     * overload.
     */
    default void buildTab(Context context, AlphaTabRebuildView tab, int unfocusedIcon, int focusedIcon, String title) {
        tab.reInivateView(BitmapFactory.decodeResource(context.getResources(), unfocusedIcon),
                BitmapFactory.decodeResource(context.getResources(), focusedIcon),
                title);
    }

    /**
     * Maps a function id to its icon resource; unknown ids give -1.
     */
    default int createNewFunctionImage(int fid) {
        // The result goes straight to a caller as a drawable id, so the caller must check for -1
        // before using it. Ids 29, 33 and 38 return -1 explicitly, exactly as an unmatched id does
        // through default. Ids 11 and 12 are listed last, but the order of cases does not affect
        // the lookup.
        switch (fid) {
            case 16:
                return R.drawable.icon_workbench_submit_order;
            case 17:
                return R.drawable.icon_workbench_to_do_order;
            case 18:
                return R.drawable.icon_workbench_finished_order;
            case 19:
                return R.drawable.icon_workbench_reqairs;
            case 20:
                return R.drawable.icon_workbench_devices_mgr;
            case 21:
                return R.drawable.icon_workbench_station_manager;
            case 22:
                return R.drawable.icon_workbench_knowledge_ecosphere;
            case 23:
                return R.drawable.icon_workbench_smart_home;
            case 24:
                return R.drawable.icon_beanch_temperature;
            case 28:
                return R.drawable.icon_workbench_assigned_order;
            case 29:
                return -1;
            case 30:
                return R.drawable.icon_workbench_daily_newspaper_about;
            case 32:
                return R.drawable.icon_workbench_security_alarm;
            case 33:
                return -1;
            case 34:
                return R.drawable.icon_workbench_report;
            case 35:
                return R.drawable.icon_workbench_energy_analzy;
            case 36:
                return R.drawable.icon_workbench_diagnose_report;
            case 37:
                return R.drawable.icon_workbench_analys_report;
            case 38:
                return -1;
            // Ids 51 to 54 get control-strategy icons. Ids in the gap between 38 and 51, and ids
            // such as 25 to 27 or 31, reach default and get -1.
            case 51:
                return R.drawable.icon_control_cold_station_water_supply_temperature_control;
            case 52:
                return R.drawable.control_optimize_the_number_of_coolers_running_new;
            case 53:
                return R.drawable.icon_control_load_prediction;
            case 54:
                return R.drawable.icon_control_differential_pressure_of_water_system;
            case 11:
                return R.drawable.icon_control_variable_wind_pressure_control;
            case 12:
                return R.drawable.icon_control_variable_supply_air_temperature_control;
            default:
                return -1;
        }
    }
}
