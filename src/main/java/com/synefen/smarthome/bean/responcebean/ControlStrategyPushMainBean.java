/*
 * Response bean for a pushed control-strategy list, with a helper that turns its devices into a
 * BenchListBean tree. The payload holds nextUnx and a device list; each device nests item groups,
 * and each group nests items. The static helper walks device, then group, then item, and builds
 * one BenchListBean per level.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ControlStrategyPushMainBean extends BaseResponsceBean {
    /**
     * Payload of the response; its ctrlDeviceList is what buildControlStrategyListTemporaryData
     * consumes.
     */
    private DataBean data;

    @Data
    public static class DataBean {
        private Integer nextUnx;
        private List<DataBean1> ctrlDeviceList;
    }

    @Data
    public static class DataBean1 {
        private String deviceId;
        private String deviceName;
        /**
         * The outer list holds the item groups and each inner list holds one group's items, kept
         * in order.
         */
        private List<List<DataBean2>> groupItemList;
        private String lastUpdateTime;
        private String id;
        private String menuName;
    }

    @Data
    public static class DataBean2 {
        private String groupRuleId;
        private String id;
        private String itemGroup;
        private String itemName;
        private int itemType;
        private String value;
    }

    /**
     * Returns an empty list for null or empty input. For one device with groups of 2 and 3 items,
     * it gives one device entry with count 2, holding group entries of 2 and 3 items.
     */
    public static ArrayList<BenchListBean> buildControlStrategyListTemporaryData(List<DataBean1> controlStrategyList) {
        ArrayList<BenchListBean> list = new ArrayList<>();
        if (controlStrategyList != null && !controlStrategyList.isEmpty()) {
            for (DataBean1 s : controlStrategyList) {
                // Devices with no group list are left out of the result entirely.
                if (s.getGroupItemList() == null) {
                    continue;
                }
                // One entry per device, holding one entry per item group
                ArrayList<BenchListBean> list2 = new ArrayList<>();
                for (List<DataBean2> e : s.getGroupItemList()) {

                    ArrayList<BenchListBean> list3 = new ArrayList<>();
                    for (DataBean2 f : e) {
                        // Each item stores its own group's size (2 or 3 in the example above), not
                        // the device's group count.
                        list3.add(new BenchListBean(StringUtil.buildStringNoNull(f.getValue()),
                                StringUtil.buildStringNoNull(f.getItemName()),
                                f.getItemType(),
                                e.size()));
                    }

                    list2.add(new BenchListBean(list3));
                }
                if (s.getGroupItemList() != null) {
                    BenchListBean benchListBean = new BenchListBean(
                            StringUtil.buildStringNoNull(s.getDeviceName()),
                            list2, s.getGroupItemList().size());
                    list.add(benchListBean);
                }

            }
        }
        return list;
    }
}
