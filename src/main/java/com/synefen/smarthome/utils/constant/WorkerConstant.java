/*
 * Static lookup tables and list builders for work orders. They turn integer codes for page tags,
 * order types, statuses, sources, report severity and submit states into localized labels (via
 * StringUtil), color ints or drawable resource IDs. The nested classes each hold one code scheme
 * and its label lookup. The outer builders call those lookups so each OrderTypeVosBean's name
 * always matches its code. No state is kept between calls. Codes with no case fall back to an
 * empty string, 0, a default color, or null in getSecurityAlarmByType.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.bean.responcebean.SpaceTypeListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members. Several schemes reuse the same small integers with different
 * meanings, so a caller must know which scheme a number belongs to before passing it to a lookup
 * here.
 */
public class WorkerConstant {
    public static final String WorkerPageType="WorkerPageType";
    /**
     * WorkerPageWait is the only tag the getPage*ByTag helpers test for; WorkerPageList and any
     * other value take the non-wait branch.
     */
    public static final int WorkerPageWait=1;
    public static final int WorkerPageList=2;
    public static final String workerSubmitID="workerSubmitID";
    public static final String workerSubmitName="workerSubmitName";
    public static final int SECURITYALARMFLAG=0;
    public static final int workerNormal=1;
    /**
     * Submit-state codes 0x00 to 0x07 are read by getSubmitWorkerStatus. Codes 0x01 to 0x07 line
     * up with cases 1 to 7 of getSubmitWorkerResultNameByType, so workerSubmitDaifenpei (0) has no
     * label and yields an empty string there.
     */
    public static final int workerSubmitDaifenpei=0x00;
    public static final int workerSubmitDaichuli=0x01;
    public static final int workerSubmitPeijianzhong=0x02;
    public static final int workerSubmitWeixiuzhong=0x03;
    public static final int workerSubmitWeiwaiweixiu=0x04;
    public static final int workerSubmitWeiwaijigai=0x05;
    public static final int workerSubmitDaizhixing=0x06;
    public static final int workerSubmitTiaoshichenggong=0x07;
    /**
     * These values overlap the submit codes above (2, 3, 4 and 1 also appear there), so they
     * cannot be told apart by value alone.
     */
    public static final int workerSubmit=2;
    public static final int workerFail=4;
    public static final int workerComplete=3;
    public static final int workerGenjin=1;
    public static final int workerGenjinIn=2;

    /**
     * Codes for the 06 order-type scheme: order status, whether an order can be assigned,
     * read/unread flags, and order kind, where 0 is workerAll. buildWorkerStatus06 and both
     * buildWorkerSource06 overloads read the order-kind values.
     */
    public static class WorkerType06Contanst{
        public static final int WORKER_COMMIT=1;//已创建
        public static final int WORKER_TO_DO=2;//待处理
        public static final int WORKER_DONE=3;//已完成
        public static final int WORKER_TO_BE_ASSIGNED=4;//待分配


        public static final int TO_BE_ASSIGNED=1;
        public static final int CANNOT_ASSIGNED=0;


        public static final int workerAll=0;
        public static final int workerDailymaintenance=1;
        public static final int workerGuSingle=2;

        public static final int WORKERREADED=1;
        public static final int WORKERNOREAD=0;

        /**
         * Has a case only for workerDailymaintenance (1) and workerGuSingle (2); workerAll (0) and
         * every other value return the empty string.
         */
        public static String getWorkerTypeNameByType(int type){
            String typeName="";
            switch (type){
                case workerDailymaintenance:
                    typeName= StringUtil.getStringByResource(R.string.str_dail_maintenance);
                    break;
                case workerGuSingle:
                    typeName= StringUtil.getStringByResource(R.string.str_guy_single);
                    break;
            }
            return typeName;
        }

    }

    /**
     * Status codes for the 06 scheme. all is -1, so the status codes start at 1 and never collide
     * with the "all" filter.
     */
    public static class WorkerStatus06Contanst{
        public static final int all=-1;//全部
        public static final int yichuangjian=1;//已创建
        public static final int paidanzhong=2;//派单中
        public static final int daichuli=3;//待处理
        public static final int chulizhong=4;//处理中
        public static final int yiwancheng=5;//已完成

        /**
         * Starts from color_green4 and overrides it only for codes 1 to 4, so yiwancheng (5), all
         * (-1) and unknown codes all get green4. It returns a resolved color value from the app
         * resources, not a resource ID, so the result can be applied directly as a text or tint
         * color.
         */
        public static int getWorkerResultColorByType(int type){
            int res=R.color.color_green4;
            switch (type){
                case paidanzhong:
                    res=R.color.color_yellow8;
                    break;
                case daichuli:
                    res=R.color.color_blue17;
                    break;
                case chulizhong:
                    res=R.color.color_gray19;
                    break;
                case yichuangjian:
                    res=R.color.color_blue9;
                    break;
            }
            return MainApp.getInstance().getResources().getColor(res);
        }


        /**
         * Labels cover -1 through 5; any other value returns an empty string, which callers would
         * show as a blank label.
         */
        public static String getWorkerTypeNameByType(int type){
            String typeName="";
            switch (type){
                case all:
                    typeName= StringUtil.getStringByResource(R.string.str_all);
                    break;
                case yichuangjian:
                    typeName= StringUtil.getStringByResource(R.string.str_been_created);
                    break;
                case paidanzhong:
                    typeName= StringUtil.getStringByResource(R.string.str_the_single);
                    break;
                case daichuli:
                    typeName= StringUtil.getStringByResource(R.string.str_worker_daichuli);
                    break;
                case chulizhong:
                    typeName= StringUtil.getStringByResource(R.string.str_being_processed_str);
                    break;
                case yiwancheng:
                    typeName= StringUtil.getStringByResource(R.string.str_off_the_stocks);
                    break;
            }
            return typeName;
        }
    }

    /**
     * Source codes for the 06 scheme. There is no code 5, so 5 gets an empty label and a 0
     * background like any unknown value.
     */
    public static class WorkerSource06Contanst{
        public static final int all=-1;//全部
        public static final int dianxunjian=1;//点巡检
        public static final int baojing=2;//报警
        public static final int richangbaoshi=3;//日常报事
        public static final int baoxiu=4;//报修
        public static final int shebeijiancezhenduan=6;//设备检测诊断
        public static final int securityAlarm=7;//安防报警

        public static boolean isDianxunjian(int sourceType){
            return sourceType==dianxunjian;
        }

        public static String getWorkerTypeNameByType(int type){
            String typeName="";
            switch (type){
                case all:
                    typeName= StringUtil.getStringByResource(R.string.str_all);
                    break;
                case dianxunjian:
                    typeName= StringUtil.getStringByResource(R.string.str_tally_inspection);
                    break;
                case baojing:
                    typeName= StringUtil.getStringByResource(R.string.str_alarm);
                    break;
                case richangbaoshi:
                    typeName= StringUtil.getStringByResource(R.string.str_daily_newspaper_about);
                    break;
                case baoxiu:
                    typeName= StringUtil.getStringByResource(R.string.str_worker_repair);
                    break;
                case shebeijiancezhenduan:
                    typeName= StringUtil.getStringByResource(R.string.str_worker_Detection_diagnosis);
                    break;
                case securityAlarm:
                    typeName= StringUtil.getStringByResource(R.string.str_security_alarm);
                    break;
            }
            return typeName;
        }


        /**
         * Returns a drawable resource ID, unlike getWorkerResultColorByType, which returns a
         * resolved color. all (-1) and unknown codes leave bgResId at 0, so callers must treat 0
         * as "no background" rather than pass it to a resource lookup.
         */
        public static int getWorkerBgByType(int type){
            int bgResId=0;
            switch (type){
                case dianxunjian:
                    bgResId=R.drawable.shape_solid_blue9_corsor20;
                    break;
                case baojing:
                    bgResId=R.drawable.shape_solid_yello_cursor20;
                    break;
                case richangbaoshi:
                    bgResId=R.drawable.shape_solid_blue18_corsur20;
                    break;
                case baoxiu:
                    bgResId=R.drawable.shape_solid_yellow1_cursor20;
                    break;
                case shebeijiancezhenduan:
                    bgResId=R.drawable.shape_solid_pink_cursor20;
                    break;
                case securityAlarm:
                    bgResId=R.drawable.shape_solid_red7_cursor20;
                    break;
            }
            return bgResId;
        }
    }


    /**
     * Severity codes for report filters. Here "all" is 0, not -1 as in WorkerSource06Contanst, so
     * the two schemes' "all" values must not be mixed.
     */
    public static class WorkerSourceContanst{
        public static final int all=0;//全部
        public static final int general=1;//一般问题
        public static final int severity=2;//严重问题

        /**
         * Covers codes 0 to 2 only; anything else yields an empty string.
         */
        public static String getReportTypeNameByType(int type){
            String typeName="";
            switch (type){
                case all:
                    typeName= StringUtil.getStringByResource(R.string.str_all_problem);
                    break;
                case general:
                    typeName= StringUtil.getStringByResource(R.string.str_general_problems);
                    break;
                case severity:
                    typeName= StringUtil.getStringByResource(R.string.str_serious_problem);
                    break;
            }
            return typeName;
        }
    }




    /**
     * Uses its own 1 to 8 numbering, which is unrelated to the nested schemes. Codes 1, 2 and 3
     * all resolve to the same str_alarm resource, so those three cannot be told apart by label. 0
     * or values above 8 return an empty string.
     */
    public static String getWorkerTypeNameByType(int type){
        String typeName="";
        switch (type){
            case 1:
                typeName= StringUtil.getStringByResource(R.string.str_alarm);
                break;
            case 2:
                typeName=StringUtil.getStringByResource(R.string.str_alarm);
                break;
            case 3:
                typeName=StringUtil.getStringByResource(R.string.str_alarm);
                break;
            case 4:
                typeName= StringUtil.getStringByResource(R.string.str_outsourcing_of_maintenance);
                break;
            case 5:
                typeName= StringUtil.getStringByResource(R.string.str_outsourcing_technical);
                break;
            case 6:
                typeName= StringUtil.getStringByResource(R.string.str_tally_inspection);
                break;
            case 7:
                typeName= StringUtil.getStringByResource(R.string.str_staff_to);
                break;
            case 8:
                typeName= StringUtil.getStringByResource(R.string.str_worker_repair);
                break;
        }
        return typeName;
    }

    /**
     * A second 1 to 7 numbering. Codes 1, 3, 4 and 7 use the same resources as
     * WorkerSource06Contanst.getWorkerTypeNameByType; 2, 5 and 6 use different ones (device alarm,
     * staff, fault diagnosis). Callers must pick the method that matches the numbering of their
     * data.
     */
    public static String getWorkerTypeNameByType2(int type){
        String typeName="";
        switch (type){
            case 1:
                typeName= StringUtil.getStringByResource(R.string.str_tally_inspection);
                break;
            case 2:
                typeName= StringUtil.getStringByResource(R.string.str_device_alarm);
                break;
            case 3:
                typeName= StringUtil.getStringByResource(R.string.str_daily_newspaper_about);
                break;
            case 4:
                typeName= StringUtil.getStringByResource(R.string.str_worker_repair);
                break;
            case 5:
                typeName= StringUtil.getStringByResource(R.string.str_staff_to);
                break;
            case 6:
                typeName= StringUtil.getStringByResource(R.string.str_fault_diagnosis);
                break;
            case 7:
                typeName= StringUtil.getStringByResource(R.string.str_security_alarm);
                break;
        }
        return typeName;
    }

    /**
     * 报警类型
     */

    public static String getSecurityAlarmByType(int type){
        // Builds a fresh map on each call and looks up the decimal text of type, so type 3 becomes
        // key "3". Codes outside 0 to 4 make HashMap.get return null, which overwrites the empty
        // initial value, so callers may receive null rather than "".
        Map<String,String> maintenanceMap=buildLocalData();
        String typeName="";
        try {
            typeName=maintenanceMap.get(String.valueOf(type));
        }catch (Exception e){
        }
        return typeName;
    }

    /**
     * A new HashMap is allocated on every lookup. The labels are literal strings rather than
     * string resources, so unlike the other lookups here they do not follow the app's locale.
     */
    private static Map<String,String> buildLocalData(){
        Map<String,String> tempMap=new HashMap<String,String>();
        tempMap.put("3","人员聚集报警");
        tempMap.put("2","区域入侵报警");
        tempMap.put("4", "徘徊异常报警");
        tempMap.put("1","陌生人报警");
        tempMap.put("0","温度过高报警");
        return tempMap;
    }
    /**
     * 删除列表中类型为1、2、3的重复元素，只保留第一个
     */
    public static void  deleteSameElement(List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeBeanList){
        // A null list or one with fewer than two entries cannot hold a duplicate, so the method
        // returns without changes.
        if(typeBeanList==null|| typeBeanList.size()<2) return;
        // innerCount records whether any entry of type 1, 2 or 3 has been kept yet. The three
        // types are treated as one group, not deduplicated separately. Example: types [2,4,1,3,2]
        // become [2,4], because the first 2 is kept and the later 1, 3 and 2 are all removed.
        int innerCount=0;

        for (int i=0;i<typeBeanList.size();i++){
            WorkerTypeBean.DataBean.OrderTypeVosBean vosBean=typeBeanList.get(i);
            switch (vosBean.getType()){
                case 1:case 2:case 3:
                    if(innerCount>0){
                        // Removal is by object rather than by index. Decrementing i afterwards
                        // makes the loop re-check slot i, which now holds the next element;
                        // without it, each element that follows a removed one would be skipped.
                        typeBeanList.remove(vosBean);
                        i--;
                    }else{
                        innerCount++;
                    }
                    break;
            }
        }
    }

    /**
     *
     * @param numArr 长度不能小于2
     */
    public static void fillResIDInArr(int typeID,int[] numArr){
        // Signals a short array with NullPointerException rather than IllegalArgumentException. A
        // null array also fails here with the same exception type when .length is read.
        if(numArr.length<2) throw new NullPointerException("数组长度不能小于2");
        // Slot 0 gets a circle drawable and slot 1 a rounded solid background. The pairs repeat: 1
        // and 5 are blue, 2 and 6 are red, 3 and 4 are yellow. Any other typeID leaves the array
        // untouched, so the caller's previous values stay in place.
        switch (typeID){
            case 1:
                numArr[0]= R.drawable.shape_circle_blue5;
                numArr[1]=R.drawable.shape_solid_blue4_corsor20;
                break;
            case 2:
                numArr[0]=R.drawable.shape_circle_red2;
                numArr[1]=R.drawable.shape_solid_red2_corsor20;
                break;
            case 3:
                numArr[0]=R.drawable.shape_circle_yellow2;
                numArr[1]=R.drawable.shape_solid_yellow2_cursor20;
                break;
            case 4:
                numArr[0]=R.drawable.shape_circle_yellow2;
                numArr[1]=R.drawable.shape_solid_yellow2_cursor20;
                break;
            case 5:
                numArr[0]=R.drawable.shape_circle_blue5;
                numArr[1]=R.drawable.shape_solid_blue4_corsor20;
                break;
            case 6:
                numArr[0]=R.drawable.shape_circle_red2;
                numArr[1]=R.drawable.shape_solid_red2_corsor20;
                break;
            default:
                break;
        }
    }

    /**
     * 工单状态
     */
    public static String getWorkerResultNameByType(int type){
        // Uses a 1 to 10 result numbering; any other value gives an empty string.
        // buildWorkerStatus draws its labels from here, so changing a case also changes that list.
        String typeName="";
        switch (type){
            case 1:
                typeName=StringUtil.getStringByResource(R.string.str_debug_success);
                break;
            case 2:
                typeName=StringUtil.getStringByResource(R.string.str_wubao);
                break;
            case 3:
                typeName=StringUtil.getStringByResource(R.string.str_weiwaiweixiu);
                break;
            case 4:
                typeName=StringUtil.getStringByResource(R.string.str_weiwaijigai);
                break;
            case 5:
                typeName=StringUtil.getStringByResource(R.string.str_normal);
                break;
            case 6:
                typeName=StringUtil.getStringByResource(R.string.str_unusual);
                break;
            case 7:
                typeName=StringUtil.getStringByResource(R.string.str_worker_peijianzhong);
                break;
            case 8:
                typeName=StringUtil.getStringByResource(R.string.str_worker_weixiuzhong);
                break;
            case 9:
                typeName=StringUtil.getStringByResource(R.string.str_worker_daichuli);
                break;
            case 10:
                typeName=StringUtil.getStringByResource(R.string.str_has_complete);
                break;
        }
        return typeName;
    }

    /**
     * Produces a fixed list in the order 9, 7, 3, 4, 8, 6, 10. Results 1, 2 and 5 are left out.
     * Each name comes from getWorkerResultNameByType with the same code, so the id and label
     * cannot drift apart.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerStatus(){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> workerTypeBeans=new ArrayList<>();
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(9,getWorkerResultNameByType(9)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(7,getWorkerResultNameByType(7)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(3,getWorkerResultNameByType(3)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(4,getWorkerResultNameByType(4)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(8,getWorkerResultNameByType(8)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(6,getWorkerResultNameByType(6)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(10,getWorkerResultNameByType(10)));
        return workerTypeBeans;
    }

    /**
     * Statuses 1 to 4 are always listed. yiwancheng (5) is appended only when orderType is not
     * workerGuSingle, so orderType 2 yields four entries while 0 or 1 yields five. The "all" (-1)
     * status is never included.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerStatus06(int orderType){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> dataBeans=new ArrayList<>();
        dataBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerStatus06Contanst.yichuangjian,WorkerStatus06Contanst.getWorkerTypeNameByType(WorkerStatus06Contanst.yichuangjian)));
        dataBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerStatus06Contanst.paidanzhong,WorkerStatus06Contanst.getWorkerTypeNameByType(WorkerStatus06Contanst.paidanzhong)));
        dataBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerStatus06Contanst.daichuli,WorkerStatus06Contanst.getWorkerTypeNameByType(WorkerStatus06Contanst.daichuli)));
        dataBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerStatus06Contanst.chulizhong,WorkerStatus06Contanst.getWorkerTypeNameByType(WorkerStatus06Contanst.chulizhong)));
        if(orderType!=WorkerType06Contanst.workerGuSingle)
            dataBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerStatus06Contanst.yiwancheng,WorkerStatus06Contanst.getWorkerTypeNameByType(WorkerStatus06Contanst.yiwancheng)));
        return dataBeans;
    }

    /**
     * Copies each device type's id and name into a new OrderTypeVosBean, keeping the input order.
     * When AppCommonUtils.arrayIsEmtry reports the input as empty, a new empty list is returned
     * rather than null.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> mergeDeviceTypeList(List<WorkerTypeBean.DataBean.DeviceTypeVosBean> deviceTypeVosBeans){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> orderTypeVosBeans=new ArrayList<>();
        if(AppCommonUtils.arrayIsEmtry(deviceTypeVosBeans)) return orderTypeVosBeans;
        for (int i = 0; i < deviceTypeVosBeans.size(); i++) {
            WorkerTypeBean.DataBean.DeviceTypeVosBean deviceTypeVosBean=deviceTypeVosBeans.get(i);
            orderTypeVosBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(deviceTypeVosBean.getDeviceTypeId(),deviceTypeVosBean.getDeviceTypeName()));
        }
        return orderTypeVosBeans;
    }

    /**
     * 将空间类型列表转换为工单类型列表
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> mergeDeviceTypeLists(List<SpaceTypeListBean.DataBean> deviceTypeVosBeans){
        // Each space type's id becomes the entry code and its description becomes the label. The
        // input list is not modified.
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> orderTypeVosBeans=new ArrayList<>();
        if(AppCommonUtils.arrayIsEmtry(deviceTypeVosBeans)) return orderTypeVosBeans;
        for (int i = 0; i < deviceTypeVosBeans.size(); i++) {
            SpaceTypeListBean.DataBean dataBean=deviceTypeVosBeans.get(i);
            orderTypeVosBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(dataBean.getId(),dataBean.getDescription()));
        }
        return orderTypeVosBeans;
    }

    /**
     * Lists five sources in code order, leaving out "all" (-1) and shebeijiancezhenduan (6).
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerSourceAll(){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> workerTypeBeans=new ArrayList<>();
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.dianxunjian,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.dianxunjian)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baojing,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baojing)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.richangbaoshi,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.richangbaoshi)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baoxiu,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baoxiu)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.securityAlarm,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.securityAlarm)));
        return workerTypeBeans;
    }

    //报事工单列表
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildReportSource(Integer type){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> workerTypeBeans=new ArrayList<>();
        // type is only checked for null. Every non-null value produces the same three entries: all
        // (0), general (1) and severity (2).
        if(type==null)return workerTypeBeans;
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.all,WorkerSourceContanst.getReportTypeNameByType(WorkerSourceContanst.all)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.general,WorkerSourceContanst.getReportTypeNameByType(WorkerSourceContanst.general)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSourceContanst.severity,WorkerSourceContanst.getReportTypeNameByType(WorkerSourceContanst.severity)));
        return workerTypeBeans;
    }


    //维修工单列表
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerSource(Integer type){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> workerTypeBeans=new ArrayList<>();
        // As with buildReportSource, any non-null type gives the same three entries, in the order
        // baoxiu (4), shebeijiancezhenduan (6), baojing (2).
        if(type==null)return workerTypeBeans;
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baoxiu,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baoxiu)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.shebeijiancezhenduan,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.shebeijiancezhenduan)));
        workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baojing,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baojing)));
        return workerTypeBeans;
    }

    @Deprecated
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerSource06(Integer type){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> workerTypeBeans=new ArrayList<>();
        if(type==null)return workerTypeBeans;
        if(type.intValue()==WorkerType06Contanst.workerDailymaintenance){
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.dianxunjian,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.dianxunjian)));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.securityAlarm,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.securityAlarm)));
        }else{
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baojing,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baojing)));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.richangbaoshi,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.richangbaoshi)));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baoxiu,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baoxiu)));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.shebeijiancezhenduan,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.shebeijiancezhenduan)));
        }
        // For workerAll (0), the recursive call with type 1 appends the daily-maintenance pair,
        // giving six entries. The recursion goes only one level deep, because type 1 never reaches
        // this branch again.
        if(type.intValue()==WorkerType06Contanst.workerAll)
            workerTypeBeans.addAll(buildWorkerSource06(WorkerType06Contanst.workerDailymaintenance));
        return workerTypeBeans;
    }


    /**
     * Each entry's third constructor argument is true only when its code equals orderSource.
     * Example: type 2 with orderSource 3 builds five entries and flags only richangbaoshi. An
     * orderSource that matches no entry flags none. Unlike the deprecated overload, workerAll (0)
     * takes the else branch and gets no daily-maintenance entries.
     */
    public static List<WorkerTypeBean.DataBean.OrderTypeVosBean> buildWorkerSource06(Integer type,int orderSource){
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> workerTypeBeans=new ArrayList<>();
        if(type==null)return workerTypeBeans;
        if(type.intValue()==WorkerType06Contanst.workerDailymaintenance){
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.all,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.all),orderSource==WorkerSource06Contanst.all));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.dianxunjian,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.dianxunjian),orderSource==WorkerSource06Contanst.dianxunjian));
        }else{
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.all,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.all),orderSource==WorkerSource06Contanst.all));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baojing,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baojing),orderSource==WorkerSource06Contanst.baojing));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.richangbaoshi,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.richangbaoshi),orderSource==WorkerSource06Contanst.richangbaoshi));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.baoxiu,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.baoxiu),orderSource==WorkerSource06Contanst.baoxiu));
            workerTypeBeans.add(new WorkerTypeBean.DataBean.OrderTypeVosBean(WorkerSource06Contanst.shebeijiancezhenduan,WorkerSource06Contanst.getWorkerTypeNameByType(WorkerSource06Contanst.shebeijiancezhenduan),orderSource==WorkerSource06Contanst.shebeijiancezhenduan));
        }

        return workerTypeBeans;
    }

    /**
     * This helper and its siblings compare the tag only against WorkerPageWait (1). WorkerPageList
     * (2) and any unknown tag therefore all behave as the list page.
     */
    public static final boolean getPageMoreUIByTag(int tag){
        return tag!=WorkerPageWait;
    }

    public static final boolean getPageClickTagByTag(int tag){
        return tag!=WorkerPageWait;
    }

    public static final boolean getPageWaitByTag(int tag){
        return tag==WorkerPageWait;
    }

    /**
     * Tag 1 gets the wait-page title; every other tag gets the list title.
     */
    public static final String getPageTitleByTag(int tag){
        return tag==WorkerPageWait?StringUtil.getStringByResource(R.string.str_worker_wait):StringUtil.getStringByResource(R.string.str_worker_list);
    }

    public static final boolean getNeedEmploeeByTag(int tag){
        return tag!=WorkerPageWait;
    }



    /**
     * 提交页面工单状态名称
     */
    public static String getSubmitWorkerResultNameByType(int type){
        // Cases 1 to 7 match the workerSubmit* constants 0x01 to 0x07. workerSubmitDaifenpei (0)
        // and unknown codes return an empty string.
        String typeName="";
        switch (type){
            case 1:
                typeName=StringUtil.getStringByResource(R.string.str_worker_daichuli);
                break;
            case 2:
                typeName=StringUtil.getStringByResource(R.string.str_worker_peijianzhong);
                break;
            case 3:
                typeName=StringUtil.getStringByResource(R.string.str_worker_weixiuzhong);
                break;
            case 4:
                typeName=StringUtil.getStringByResource(R.string.str_weiwaiweixiu);
                break;
            case 5:
                typeName=StringUtil.getStringByResource(R.string.str_weiwaijigai);
                break;
            case 6:
                typeName=StringUtil.getStringByResource(R.string.str_to_perform);
                break;
            case 7:
                typeName=StringUtil.getStringByResource(R.string.str_debug_success);
                break;
        }
        return typeName;
    }

    public static int getSubmitWorkerStatus(int type){
        // Defaults to color_green4, which is what workerSubmitDaifenpei (0),
        // workerSubmitTiaoshichenggong (7) and unknown codes receive, since none of them has a
        // case.
        int res= R.color.color_green4;
        switch (type) {
            case WorkerConstant.workerSubmitDaichuli:
                res=R.color.color_blue17;
                break;
            case WorkerConstant.workerSubmitPeijianzhong:
                res=R.color.color_green5;
                break;
            case WorkerConstant.workerSubmitWeixiuzhong:
                res=R.color.color_yellow8;
                break;
            case WorkerConstant.workerSubmitWeiwaiweixiu:
                res=R.color.color_gray19;
                break;
            case WorkerConstant.workerSubmitWeiwaijigai:
                res=R.color.color_gray20;
                break;
            case WorkerConstant.workerSubmitDaizhixing:
                res=R.color.color_yellow9;
                break;
        }
        // Logs the label and the raw color resource ID at error level on every call, before the ID
        // is resolved to a color.
        LogTag.e("报事工单："+getSubmitWorkerResultNameByType(type)+"-->"+res);
        return MainApp.getInstance().getResources().getColor(res);
    }

    /**
     * 判断工单是否异常
     */
    public static boolean isErrorWorker(int orderStatus){
        // Returns true only for statuses 1, 2, 3 and 8; the default branch covers every other
        // value.
        boolean flag=false;
        switch (orderStatus){
            case 1:
            case 2:
            case 3:
            case 8:
                flag=true;
                break;
            default:
                flag=false;
        }
        return flag;
    }

    /**
     * 工单是否完成(维护过的工单)
     */
    public static boolean workerHasComplete(int orderStatus){
        // Returns true for 1, 2, 5 and 6. Statuses 1 and 2 also satisfy isErrorWorker, so an order
        // can count as both complete and in error.
        boolean flag=false;
        switch (orderStatus){
            case 1:
            case 2:
            case 5:
            case 6:
                flag=true;
                break;
        }
        return flag;

    }

    public static boolean isErrorWorkerOpera(int orderStatus){
        // The same set as isErrorWorker plus status 7, so 7 counts here but not in isErrorWorker.
        boolean flag=false;
        switch (orderStatus){
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
                flag=true;
                break;
            default:
                flag=false;
        }
        return flag;
    }

    /**
     * 设备是否完成
     */
    public static boolean isEquipmentSuccess(int orderStatus){
        // Only status 11 counts as success. That value lies outside the 1 to 10 range labeled by
        // getWorkerResultNameByType.
        return orderStatus==11;
    }



}
