/*
 * Models the home page response as typed fields that Lombok's @Data fills out with getters,
 * setters, equals, hashCode and toString. The top-level data field groups an order count, device
 * and alarm counts, two rate strings, and electricity and water totals, each total holding a list
 * of per-entry degree and amount readings.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class HomePageDataBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private OrderInforBean orderInfor;
        private DeviceInfoBean deviceInfo;
        private DeviceAlarmInfoBean deviceAlarmInfo;
        /**
         * Both rates are kept as strings rather than numbers.
         */
        private String alarmRate;
        private String inspectionRate;
        private ElectricityTotalDataBean electricityTotalData;
        private WaterTotalDataBean waterTotalData;

        @Data
        public static class OrderInforBean {

            private int total;

            @Data
            public static class OrderListBean {

                private int id;
                private int type;
                private String warning;
                private String mark;
                private int time;
            }
        }

        @Data
        public static class DeviceInfoBean {

            private int runingNum;
            private int total;
        }

        @Data
        public static class DeviceAlarmInfoBean {

            private int alarmUntreatedNum;
            private int alarmTotal;
        }

        @Data
        public static class ElectricityTotalDataBean {

            private double totalAmount;
            private List<DeviceVoListBean> deviceVoList;

            @Data
            public static class DeviceVoListBean {

                private double degree;
                private double amount;
                private String xtime;
            }
        }

        @Data
        public static class WaterTotalDataBean {

            private double totalAmount;
            /**
             * Uses its own entry type, DeviceVoListBeanX, which has the same three fields as the
             * electricity entries, so the two lists are not interchangeable types.
             */
            private List<DeviceVoListBeanX> deviceVoList;

            @Data
            public static class DeviceVoListBeanX {

                private double degree;
                private double amount;
                private String xtime;
            }
        }
    }
}
