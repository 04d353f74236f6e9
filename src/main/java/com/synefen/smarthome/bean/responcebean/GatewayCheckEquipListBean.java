/*
 * Holds a parsed list of gateway-linkable devices with selection flags; initMergeData reconciles
 * the two flags and buildData makes a fixed sample list.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @decription: 网关关联设备条件列表
 */
@Data
public class GatewayCheckEquipListBean extends BaseResponsceBean {

    /**
     * data : [{"deviceInfoId":"string","deviceName":"string","dsp":"string","swid":"string","isChecked":0,"checked":0,"ol":0}]
     */

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String deviceInfoId;
        private String deviceName;
        private String dsp;
        private String swid;
        private int isChecked;
        private int checked;

        private String gateWayId;
        private String deviceId;
        /**
         * ol : 0
         */

        private int ol;


        public static void initMergeData(List<DataBean> data) {
            // Returns early, changing nothing, when AppCommonUtils.arrayIsEmtry reports the list
            // empty.
            if (AppCommonUtils.arrayIsEmtry(data)) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                // Takes the larger of the two flags and writes it to both, so a flag set in either
                // field wins: checked 0 and isChecked 1 both become 1.
                int isCheck = Math.max(data.get(i).getChecked(), data.get(i).getIsChecked());
                data.get(i).setChecked(isCheck);
                data.get(i).setIsChecked(isCheck);
            }
        }


        public DataBean(String deviceName, int isChecked) {
            this.deviceName = deviceName;
            this.isChecked = isChecked;
        }

        /**
         * Returns a new list of five identical entries, each with the same name and flag 0
         * (unchecked).
         */
        public static List<DataBean> buildData() {
            List<DataBean> dataBeans = new ArrayList<>();
            dataBeans.add(new DataBean("窗帘", 0));
            dataBeans.add(new DataBean("窗帘", 0));
            dataBeans.add(new DataBean("窗帘", 0));
            dataBeans.add(new DataBean("窗帘", 0));
            dataBeans.add(new DataBean("窗帘", 0));
            return dataBeans;
        }
    }

}
