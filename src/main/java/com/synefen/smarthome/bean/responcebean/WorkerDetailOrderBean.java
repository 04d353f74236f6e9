/*
 * Holds a worker's order-detail response: one DataBean describes a device order, and its list
 * holds per-step detail records. Lombok generates the accessors, so the nested records are filled
 * by setters or by the three explicit constructors. The two static merge methods turn lists of
 * WorkerResultoperListBean option records into detail records. One serves ordinary orders; the
 * other also carries alarm source values. splitImageArr derives imageList from the comma-separated
 * image string and must be called after image is set, since no other code here fills the list from
 * it.
 */
package com.synefen.smarthome.bean.responcebean;

import android.text.TextUtils;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class WorkerDetailOrderBean extends BaseResponsceBean{

    private DataBean data;

    @lombok.Data
    public static class DataBean {

        private int id;
        private int type;
        private int appId;
        private int assignUid;
        private int maintenanceState;
        private int maintenanceType;
        private String createTime;
        private String warning;
        private String mark;
        private String deviceName;
        private String deviceAddress;
        private int deviceType;
        private int deviceId;
        private int time;
        private String assignName;
        private String typeName;
        private int classType;//用户类别，1，残疾；2，独居老人
        /**
         * Detail entries for this order; nothing here initialises it, so it stays null until a
         * setter fills it.
         */
        private List<MaintenanceOrderDetailDoListBean> maintenanceOrderDetailDoList;


        @lombok.Data
        @NoArgsConstructor//无参数构造器
        public static class MaintenanceOrderDetailDoListBean{
            private int id;
            private String maintenanceOrderId;
            private String assignName;
            //订单是否完成，0工单生成，1进行中，2完成，3异常，4取消
            private int maintenanceStatus;
            private int maintenanceType;
            private String orderDetail;
            private String createTime;
            private String image;
            private String orderTypes;
            private List<String> imageList;
            private String initiateEmployeeName;

            private int securityAlarmSource;//用户类型  1 残疾  2    独居老人
            private int securityAlarmSource1;//1 报警  0  维修工单


            /**
             * Fills the ten core fields only. initiateEmployeeName stays null and both alarm
             * source ints stay 0, so securityAlarmSource1 reads as a maintenance order under the
             * field's own 1/0 rule. image and imageList are set independently and may disagree
             * until splitImageArr runs.
             */
            public MaintenanceOrderDetailDoListBean(int id,
                                                    String maintenanceOrderId,
                                                    String assignName,
                                                    int maintenanceType,
                                                    String orderDetail,
                                                    String createTime,
                                                    String image,
                                                    List<String> imageList,
                                                    int maintenanceStatus,
                                                    String orderTypes){
                this.id = id;
                this.maintenanceOrderId = maintenanceOrderId;
                this.assignName = assignName;
                this.maintenanceType = maintenanceType;
                this.orderDetail = orderDetail;
                this.createTime = createTime;
                this.image = image;
                this.imageList = imageList;
                this.maintenanceStatus = maintenanceStatus;
                this.orderTypes = orderTypes;
            }


            /**
             * Same as the ten-argument form plus the initiator name, with both alarm sources left
             * at 0; mergeOderOptionListBeanData uses this one.
             */
            public MaintenanceOrderDetailDoListBean(int id,
                                                    String maintenanceOrderId,
                                                    String assignName,
                                                    int maintenanceType,
                                                    String orderDetail,
                                                    String createTime,
                                                    String image,
                                                    List<String> imageList,
                                                    int maintenanceStatus,
                                                    String orderTypes,
                                                    String initiateEmployeeName){
                this.id = id;
                this.maintenanceOrderId = maintenanceOrderId;
                this.assignName = assignName;
                this.maintenanceType = maintenanceType;
                this.orderDetail = orderDetail;
                this.createTime = createTime;
                this.image = image;
                this.imageList = imageList;
                this.maintenanceStatus = maintenanceStatus;
                this.orderTypes = orderTypes;
                this.initiateEmployeeName = initiateEmployeeName;
            }


            /**
             * Full form used by mergeSecurityOptionListBeanData, setting both alarm source ints
             * exactly as passed.
             */
            public MaintenanceOrderDetailDoListBean(int id,
                                                    String maintenanceOrderId,
                                                    String assignName,
                                                    int maintenanceType,
                                                    String orderDetail,
                                                    String createTime,
                                                    String image,
                                                    List<String> imageList,
                                                    int maintenanceStatus,
                                                    String orderTypes,
                                                    String initiateEmployeeName,
                                                    int securityAlarmSource,
                                                    int securityAlarmSource1){
                this.id = id;
                this.maintenanceOrderId = maintenanceOrderId;
                this.assignName = assignName;
                this.maintenanceType = maintenanceType;
                this.orderDetail = orderDetail;
                this.createTime = createTime;
                this.image = image;
                this.imageList = imageList;
                this.maintenanceStatus = maintenanceStatus;
                this.orderTypes = orderTypes;
                this.initiateEmployeeName = initiateEmployeeName;
                this.securityAlarmSource = securityAlarmSource;
                this.securityAlarmSource1 = securityAlarmSource1;
            }


            //切割图片数组
            public void splitImageArr(){
                // A null or empty value and the literal text "null" both return early, leaving
                // imageList as it already was.
                if(TextUtils.isEmpty(image) || image.equals("null")){
                    return;
                }

                String[] imageArr = image.split(",");
                if(imageArr.length == 1 && !imageArr[0].startsWith("http")){
                    return;
                }

                // Arrays.asList returns a fixed-size view of the split array, so a later add or
                // remove on imageList throws UnsupportedOperationException. Copy it into an
                // ArrayList before changing its size.
                imageList = Arrays.asList(imageArr);
            }



            public static List<MaintenanceOrderDetailDoListBean> mergeOderOptionListBeanData(List<WorkerResultoperListBean.DataBean.OderOptionListBean> datas){
                // An empty input gives null rather than an empty list, so callers must null-check
                // the result.
                if(AppCommonUtils.arrayIsEmtry(datas)){
                    return null;
                }

                List<MaintenanceOrderDetailDoListBean> detailDoListBeans = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    WorkerResultoperListBean.DataBean.OderOptionListBean optionListBean = datas.get(i);
                    // Maps fields by position: report order id to maintenanceOrderId, executor
                    // user name to assignName, report note to orderDetail, getImageList to the
                    // image string and getRecordImages to imageList. imageList is taken as given;
                    // splitImageArr is not called here.
                    MaintenanceOrderDetailDoListBean bean = new MaintenanceOrderDetailDoListBean(
                            optionListBean.getId(),
                            optionListBean.getReportOrderId(),
                            optionListBean.getExecutorUserName(),
                            optionListBean.getMaintenanceType(),
                            optionListBean.getReportNote(),
                            optionListBean.getCreateTime(),
                            optionListBean.getImageList(),
                            optionListBean.getRecordImages(),
                            optionListBean.getMaintenanceState(),
                            optionListBean.getOrderTypes(),
                            optionListBean.getInitiateEmployeeName()
                    );
                    detailDoListBeans.add(bean);
                }

                // A new mutable ArrayList with one entry per input record, in input order.
                return detailDoListBeans;
            }


            /**
             * Like the order merge, but it reads assignName and orderDetail directly and uses the
             * thirteen-argument constructor. getInitiateEmployee goes into securityAlarmSource and
             * getSecurityAlarmSource into securityAlarmSource1.
             */
            public static List<MaintenanceOrderDetailDoListBean> mergeSecurityOptionListBeanData(List<WorkerResultoperListBean.DataBean.OderOptionListBean> datas){
                // Same null-on-empty rule as the order merge, so callers of both methods need the
                // same null check.
                if(AppCommonUtils.arrayIsEmtry(datas)){
                    return null;
                }

                List<MaintenanceOrderDetailDoListBean> detailDoListBeans = new ArrayList<>();

                for (int i = 0; i < datas.size(); i++) {
                    WorkerResultoperListBean.DataBean.OderOptionListBean optionListBean = datas.get(i);
                    MaintenanceOrderDetailDoListBean bean = new MaintenanceOrderDetailDoListBean(
                            optionListBean.getId(),
                            optionListBean.getReportOrderId(),
                            optionListBean.getAssignName(),
                            optionListBean.getMaintenanceType(),
                            optionListBean.getOrderDetail(),
                            optionListBean.getCreateTime(),
                            optionListBean.getImageList(),
                            optionListBean.getRecordImages(),
                            optionListBean.getMaintenanceState(),
                            optionListBean.getOrderTypes(),
                            optionListBean.getInitiateEmployeeName(),
                            optionListBean.getInitiateEmployee(),
                            optionListBean.getSecurityAlarmSource()
                    );
                    detailDoListBeans.add(bean);
                }

                return detailDoListBeans;
            }
        }
    }
}
