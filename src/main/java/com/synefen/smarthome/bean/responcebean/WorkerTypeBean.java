/*
 * Holds the choices a maintenance worker can accept: order types, device result types and areas,
 * each item with a checked flag for marking a selection. The nested DataBean mirrors the JSON
 * under data. Its deviceTypeList is a separate list from deviceTypeVos. The static buildResultList
 * builds a fixed result list with labels read from string resources.
 */
package com.synefen.smarthome.bean.responcebean;

import android.content.Context;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.bean.BaseResponsceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维修工 可以接受的列表 枚举
 * <p/>
 * order_type：1报警 2保全设备 3故障运行 4外出维修 5外出挖改
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class WorkerTypeBean extends BaseResponsceBean implements Serializable {

    /**
     * data : {"orderTypeVos":[{"type":1,"name":"报警"},{"type":2,"name":"保全设备"},{"type":3,"name":"故障运行"},{"type":4,"name":"外出维修"},{"type":5,"name":"外出挖改"}],"deviceTypeVos":[{"deviceTypeId":1,"deviceTypeName":"调试成功"},{"deviceTypeId":5,"deviceTypeName":"调试正常"},{"deviceTypeId":2,"deviceTypeName":"调试误报"}]}
     */

    private DataBean data;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class DataBean implements Serializable {
        private List<OrderTypeVosBean> orderTypeVos;
        private List<DeviceTypeVosBean> deviceTypeVos;
        private List<AreaListBean> areaList;

        /**
         * Lombok generates no accessor that already exists, so these hand-written methods are the
         * only getter and setter for deviceTypeList.
         */
        public void setDeviceTypeList(List<DeviceTypeVosBean> deviceTypeList) {
            this.deviceTypeList = deviceTypeList;
        }

        public List<DeviceTypeVosBean> getDeviceTypeList() {
            return deviceTypeList;
        }

        private List<DeviceTypeVosBean> deviceTypeList;

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class OrderTypeVosBean implements Serializable {
            /**
             * These codes are compared against the type field; the sample data uses only 1 to 5.
             */
            public static final int orderTypeAlarm            = 1;//报警
            public static final int orderTypeBaojinEquip      = 2;//保全设备
            public static final int orderTypeGuzhangYunxing   = 3;//故障运行
            public static final int orderTypeWeiwaiWeixiu     = 4;//外出维修
            public static final int orderTypeWeiwaiJigai      = 5;//外出挖改
            public static final int orderTypeDianjian         = 6;//电检
            public static final int orderTypeUpload           = 7;//外出巡检
            public static final int orderTypeRepair          = 8;//先进工单维修
            public static final int orderTypeSubmit           = 10;//上传照片

            public OrderTypeVosBean() {
            }

            /**
             * This overload and the next differ only by the type of the first argument, so an int
             * literal picks this one and a String picks the other.
             */
            public OrderTypeVosBean(int type, String name) {
                this.type = type;
                this.name = name;
            }

            /**
             * Leaves type at 0, which none of the constants above use.
             */
            public OrderTypeVosBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * The checked argument lets a caller build an item that starts out selected.
             */
            public OrderTypeVosBean(int type, String name, boolean checked) {
                this.type = type;
                this.name = name;
                this.checked = checked;
            }

            /**
             * type : 1
             * name : 报警
             */
            private int type;
            private String id;
            private String name;
            private boolean checked;
        }

        /**
         * deviceTypeId : 1
         * deviceTypeName : 调试成功
         */
        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class DeviceTypeVosBean implements Serializable {
            private int deviceTypeId;
            private String deviceTypeName;
            private boolean checked;

            public DeviceTypeVosBean() {
            }

            public DeviceTypeVosBean(int deviceTypeId, String deviceTypeName) {
                this.deviceTypeId = deviceTypeId;
                this.deviceTypeName = deviceTypeName;
            }

            /**
             * Each call returns a new list with ids 1, 2, 5 in that order, unlike the sample
             * data's 1, 5, 2. Labels come from MainApp.getInstance(), so this must run after the
             * app instance exists.
             */
            public static List<DeviceTypeVosBean> buildResultList() {
                List<DeviceTypeVosBean> list = new ArrayList<>();
                Context instance = MainApp.getInstance();
                list.add(new DeviceTypeVosBean(1, instance.getString(R.string.str_debug_success)));
                list.add(new DeviceTypeVosBean(2, instance.getString(R.string.str_wubao)));
                list.add(new DeviceTypeVosBean(5, instance.getString(R.string.str_normal)));
                return list;

            }
        }

        /**
         * The sample area id 001 is kept as a String, so its leading zeros survive.
         */
        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class AreaListBean implements Serializable {

            /**
             * areaId : 001
             * areaName : 西轨道
             */

            private String areaId;
            private String areaName;
            private boolean checked;
        }
    }
}
