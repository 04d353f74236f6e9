/*
 * Turns server device-alarm list entries into flat display rows. buildEuipErrorList copies each
 * entry's fields in order into the all-args constructor and reformats its alarm time.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.responcebean.AppDeviceErrorListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EquipErrorBean {
    private String id;
    private String name;
    private String desc;
    private String location;
    private String equiptype;
    private String createTime;
    private String userName;
    private int errorType;

    public static final List<EquipErrorBean> buildEuipErrorList(List<AppDeviceErrorListBean.DataBean.ListBean> beanList) {
        // An empty input returns null, not an empty list, so callers must null-check.
        if (AppCommonUtils.arrayIsEmtry(beanList)) {
            return null;
        }

        List<EquipErrorBean> list = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            AppDeviceErrorListBean.DataBean.ListBean bean = beanList.get(i);
            // Reparses the server time "yyyy-MM-dd HH:mm:ss" and re-renders it with dots, e.g.
            // 2020-05-01 08:30:00 becomes 2020.05.01 08:30:00.
            String created = DateUtil.getStringForDate(DateUtil.parseServerTime(bean.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm:ss");

            // Arguments follow field declaration order, which Lombok's all-args constructor uses,
            // so reordering fields would silently swap values here.
            list.add(new EquipErrorBean(
                    bean.getDeviceAlarmId(),
                    bean.getDeviceName(),
                    bean.getAlarmMsg(),
                    bean.getDeviceSpaceConfig(),
                    bean.getProductCategoryName(),
                    created,
                    bean.getAssignName(),
                    bean.getAlarmLevel()
            ));
        }

        return list;
    }
}
