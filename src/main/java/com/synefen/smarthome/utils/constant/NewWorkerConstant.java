/*
 * Defines the codes for work orders: page type, order source, processing status and inspection
 * result. It maps source and status codes to Chinese labels and source codes to drawable
 * backgrounds. It builds filter-option lists of OrderTypeVosBean (id, label) pairs: by page type,
 * for inspection results, for statuses, and from server device-type data. The builders write the
 * labels as literals rather than calling the label lookup methods, so a label changed in one place
 * will not change in the other. Every builder returns a new ArrayList on each call.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.SpaceTypeListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NewWorkerConstant {


    /**
     * Same value as workerAll.
     */
    public static final int defInt=0;

    //默认值
    public static final int workerAll=0;

    public static final int workerDailymaintenance=1;//日常运行维护
    public static final int workerGuSingle=2;//故障单

    public static final String workerPageType="pageType";

    //订单id
    public static final String workerOrderId="workerOrderId";

    //来源
    public static final String workerInfoSource="workerInfoSource";

    //其他
    public static final String otherStr="其他";
    /**
     * A string, but the same number as the -1 used by the ALL and all codes below.
     */
    public static final String otherIDStr="-1";

    //type=1报修                 2设备报警             3故障检测诊断         4点巡检
    public static class WorkerSourceContanst{

        /**
         * -1 is outside the 1–4 range, so getWorkerTypeNameByType and getWorkerBgByType give ""
         * and 0 for it.
         */
        public static final int ALL=-1;

        public static final int REPAIRS=1;

        public static final int DEVICEALARM=2;

        public static final int FAULTDETECTIONDIAGNOSIS=3;

        public static final int POINTINSPECTION=4;

    }

    /**
     * Any code other than 1–4 gives an empty string.
     */
    public static String getWorkerTypeNameByType(int type){
        switch (type){
            case WorkerSourceContanst.REPAIRS:
                return "报修";
            case WorkerSourceContanst.DEVICEALARM:
                return "设备报警";
            case WorkerSourceContanst.FAULTDETECTIONDIAGNOSIS:
                return "故障检测诊断";
            case WorkerSourceContanst.POINTINSPECTION:
                return "点巡检";
            default:
                return "";
        }
    }

    /**
     * Unknown codes give 0, which Android does not treat as a valid resource id.
     */
    public static int getWorkerBgByType(int type){
        switch (type){
            case WorkerSourceContanst.REPAIRS:
                return R.drawable.shape_solid_yellow1_cursor20;
            case WorkerSourceContanst.DEVICEALARM:
                return R.drawable.shape_solid_yello_cursor20;
            case WorkerSourceContanst.FAULTDETECTIONDIAGNOSIS:
                return R.drawable.shape_solid_pink_cursor20;
            case WorkerSourceContanst.POINTINSPECTION:
                return R.drawable.shape_solid_blue9_corsor20;
            default:
                return 0;
        }
    }

    //1:待分配，2:待处理，3已完成
    public static class WorkerSourceStatusContanst{


        /**
         * -1 falls through to "" in getWorkerStrByType.
         */
        public static final int all=-1;

        public static final int daifenpei=1;

        public static final int daichuli=2;

        public static final int yiwancheng=3;

    }

    /**
     * Despite its name, it reads the status codes: 1 gives 待分配, 2 gives 待处理 and 3 gives 已完成.
     * Anything else gives "".
     */
    public static String getWorkerStrByType(int type){
        switch (type){
            case WorkerSourceStatusContanst.daifenpei:
                return "待分配";
            case WorkerSourceStatusContanst.daichuli:
                return "待处理";
            case WorkerSourceStatusContanst.yiwancheng:
                return "已完成";
            default:
                return "";
        }
    }


    /**
     * pageType 1 gives one entry (inspection), 2 gives three (repair, alarm, diagnosis), and any
     * other value, including 0, gives all four with inspection first.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerSource(int pageType){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> list=new ArrayList<>();
        if(pageType==1){//是巡检页进来的
            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.POINTINSPECTION, "点巡检"));
        }else if(pageType==2){//故障单
            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.REPAIRS, "报修"));
            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.DEVICEALARM, "设备报警"));
            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.FAULTDETECTIONDIAGNOSIS, "故障检测诊断"));
        }else{//日常运维

            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.POINTINSPECTION, "点巡检"));
            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.REPAIRS, "报修"));
            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.DEVICEALARM, "设备报警"));
            list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.FAULTDETECTIONDIAGNOSIS, "故障检测诊断"));
        }
        return list;
    }

    //巡检有无异常
    public static class WorkerOrderPointInspectionContanst{

        /**
         * 0 stands for "has exception" and 1 for "all".
         */
        public static final int EXISTEXCEPTION=0;//存在异常

        public static final int ALL=1;//全部

    }

    /**
     * Maps 0 to 区域巡检 and 1 to 设备巡检, labels that differ from what the constant names suggest. Any
     * other value gives "".
     */
    public static String getOrderPointInspectionNameByType(int type){
        switch (type){
            case WorkerOrderPointInspectionContanst.EXISTEXCEPTION:
                return "区域巡检";
            case WorkerOrderPointInspectionContanst.ALL:
                return "设备巡检";
            default:
                return "";
        }
    }

    /**
     * Id 1 is normal and id 0 is abnormal; 0 is the same value as EXISTEXCEPTION.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildPointInspectionSource(){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> list=new ArrayList<>();
        list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(1, "正常"));
        list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(0, "异常"));
        return list;
    }

    /**
     * The ids 1–3 match WorkerSourceStatusContanst, in that fixed order.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerStatus(){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> list=new ArrayList<>();
        list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(1, "待分配"));
        list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(2, "待处理"));
        list.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(3, "已完成"));
        return list;
    }

    /**
     * Returns a new empty list when AppCommonUtils.arrayIsEmtry reports the input empty. Otherwise
     * it copies each entry's id and description in order.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> mergeDeviceTypeLists(List<SpaceTypeListBean.DataBean> list){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> list1=new ArrayList<>();
        if(AppCommonUtils.arrayIsEmtry(list)){
            return list1;
        }
        for (int i = 0; i <list.size() ; i++) {
            SpaceTypeListBean.DataBean dataBean=list.get(i);
            list1.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(dataBean.getId(), dataBean.getDescription()));
        }
        return list1;
    }
}
