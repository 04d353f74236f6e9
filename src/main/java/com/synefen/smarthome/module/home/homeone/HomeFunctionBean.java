/*
 * Describes one home-screen function tile: a numeric pageTag naming the function, an optional
 * image URL, a drawable resource id and a display name, with Lombok generating accessors, equals,
 * hashCode and toString. The static factories build tiles from a fixed table keyed by pageTag.
 * They always pass an empty image URL, so HomeFunctionListAdapter shows the drawable resource.
 * Names are read from string resources each time a factory is called, so they follow the current
 * resource locale.
 */
package com.synefen.smarthome.module.home.homeone;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

import lombok.Data;

@Data
public class HomeFunctionBean {

    /**
     * Identifies the function; 10000 marks the "more" tile, and constructors without this argument
     * leave it 0, which the lookup table does not map.
     */
    private int pageTag;
    /**
     * An empty value tells HomeFunctionListAdapter to show imageRes instead.
     */
    private  String imageUrl;
    /**
     * Drawable resource id; stays 0 when the two-argument constructor is used.
     */
    private  int imageRes;
    private  String functionName;

    public HomeFunctionBean() {
    }

    /**
     * Leaves pageTag at 0.
     */
    public HomeFunctionBean(String imageUrl, int imageRes, String functionName) {
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.functionName = functionName;
    }

    public HomeFunctionBean(int pageTag, String imageUrl, int imageRes, String functionName) {
        this.pageTag = pageTag;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.functionName = functionName;
    }

    /**
     * Leaves pageTag and imageRes at 0, so the tile has no tag and no drawable.
     */
    public HomeFunctionBean(String imageUrl, String functionName) {
        this.imageUrl = imageUrl;
        this.functionName = functionName;
    }

    /**
     * 根据pageTag获取特定的功能块对象，未知的pageTag返回null
     */
    public static HomeFunctionBean getTargetHomeFunction(int pageTag){
        // Maps -19 and 7 through 25 except 19 to new tiles; any other value, such as 0, 19 or
        // 10000, reaches the default and yields null, so callers must check the result before use.
        switch (pageTag){
            // The one negative tag in the table; it sits apart from the 7–25 range.
            case -19://施工方报备
                return new HomeFunctionBean(-19,"",R.mipmap.icon_submit_func, StringUtil.getStringByResource(R.string.str_submitted_ministry));
            case 7://工单
                return new HomeFunctionBean(7,"",R.mipmap.icon_work_order_func, StringUtil.getStringByResource(R.string.str_worker_name));
            case 8://设备
                return new HomeFunctionBean(8,"",R.mipmap.icon_equip_func, StringUtil.getStringByResource(R.string.str_equipment));
            case 9://优秀圈
                return new HomeFunctionBean(9,"",R.mipmap.icon_circle_func, StringUtil.getStringByResource(R.string.str_iellent_circle));
            case 10://通行记录
                return new HomeFunctionBean(10,"",R.mipmap.icon_pass_jilu_func, StringUtil.getStringByResource(R.string.str_pass_record));
            case 11://项目概览
                return new HomeFunctionBean(11,"",R.mipmap.icon_xiangmu_gailan_func, StringUtil.getStringByResource(R.string.str_project_anligyes_title));
            case 12://工单分析
                return new HomeFunctionBean(12,"",R.mipmap.icon_gongdan_enxi_func, StringUtil.getStringByResource(R.string.str_worker_anligyes));
            case 13://报修
                return new HomeFunctionBean(13,"",R.mipmap.icon_baoxiu_func, StringUtil.getStringByResource(R.string.str_worker_repair));
            case 14://会议室管理
                return new HomeFunctionBean(14,"",R.mipmap.icon_huiyishi_guanli_func, StringUtil.getStringByResource(R.string.str_conference_room_management));
            case 15://访客管理
                return new HomeFunctionBean(15,"",R.mipmap.icon_visit_manager_func, StringUtil.getStringByResource(R.string.str_visitor_management));
            case 16://工位管理
                return new HomeFunctionBean(16,"",R.mipmap.icon_gongweiguanli_func, StringUtil.getStringByResource(R.string.str_location_managements));
            case 17://空间申请
                return new HomeFunctionBean(17,"",R.mipmap.icon_truck_func, StringUtil.getStringByResource(R.string.str_space_application));
            case 18://智能家居
                return new HomeFunctionBean(18,"",R.mipmap.icon_smart_func, StringUtil.getStringByResource(R.string.str_smart_home));
            // There is no case 19, so a tag of 19 falls through to the default branch.
            case 20://智能日报
                return new HomeFunctionBean(20,"",R.mipmap.icon_daily_newspaper_func, StringUtil.getStringByResource(R.string.str_daily_newspaper_about));
            case 21://发起安防报警
                return new HomeFunctionBean(21,"",R.mipmap.icon_security_alarm, StringUtil.getStringByResource(R.string.str_Initiate_security_alarm));
            case 22://故障检测诊断报告
                return new HomeFunctionBean(22,"",R.mipmap.icon_faultdetectiondiagnosisreport, StringUtil.getStringByResource(R.string.str_fault_detection_diagnosis_report));
            case 23://能源分析报告
                return new HomeFunctionBean(23,"",R.mipmap.icon_energyanalysisreport, StringUtil.getStringByResource(R.string.str_energy_analysis_report));
            case 24://运营分析报告
                return new HomeFunctionBean(24,"",R.mipmap.icon_operationalanalysisreport, StringUtil.getStringByResource(R.string.str_operational_analysis_report));
            case 25://工单报告
                return new HomeFunctionBean(25,"",R.mipmap.icon_work_order_report, StringUtil.getStringByResource(R.string.str_work_order_report));
            default:
                // A null here means the tag is unknown, not that the tile failed to build.
                return null;
        }

    }

    //创建工单功能
    public static HomeFunctionBean createWorkerFunction(){
        // Builds the same values as getTargetHomeFunction(7), as a new instance on each call.
        return new HomeFunctionBean(7,"",R.mipmap.icon_work_order_func, StringUtil.getStringByResource(R.string.str_worker_name));
    }

    //创建更多功能
    public static HomeFunctionBean createGENGDUOFunction(){
        // Tag 10000 is outside the lookup table, so the "more" tile can only be built here and
        // getTargetHomeFunction(10000) returns null.
        return new HomeFunctionBean(10000,"",R.mipmap.icon_func_gengduo, StringUtil.getStringByResource(R.string.str_news_moref));
    }
}
