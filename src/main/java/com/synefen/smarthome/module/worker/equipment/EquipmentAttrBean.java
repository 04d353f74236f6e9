/*
 * Lombok generates getters, setters, equals, hashCode and toString for a simple ID/name/value
 * item. `mergeReasonList` builds a list of these items from reason data and always appends a final
 * "其他" entry.
 */
package com.synefen.smarthome.module.worker.equipment;

import com.synefen.smarthome.bean.responcebean.ReasonBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 设备属性model
 */

@Data
@EqualsAndHashCode()
@ToString
public class EquipmentAttrBean {
    /**
     * Numeric ID, set only by the int constructor; the String constructor sets `id2` instead, so
     * each instance normally carries one of the two.
     */
    private int id;
    private String id2;
    private String attrName;
    private String attrValue;


    public EquipmentAttrBean() {
    }


    public EquipmentAttrBean(int id, String attrName, String attrValue) {
        this.id = id;
        this.attrName = attrName;
        this.attrValue = attrValue;
    }

    public EquipmentAttrBean(String id2, String attrName, String attrValue) {
        this.id2 = id2;
        this.attrName = attrName;
        this.attrValue = attrValue;
    }

    /**
     * For example, two reasons give three items: the two reasons in input order, then "其他" with
     * `id2` "-1".
     */
    public static List<EquipmentAttrBean> mergeReasonList(List<ReasonBean.DataBean> dataBeanList) {
        List<EquipmentAttrBean> attrBeans = new ArrayList<>();
        // When the utility reports the input empty, the loop is skipped and only the trailing "其他"
        // item is returned.
        if (!AppCommonUtils.arrayIsEmtry(dataBeanList)) {
            for (ReasonBean.DataBean reasonBean : dataBeanList) {
                // The reason text is passed through `buildStringNoNull` before it is stored, and
                // the value field stays null.
                EquipmentAttrBean attrBean = new EquipmentAttrBean(reasonBean.getId(), StringUtil.buildStringNoNull(reasonBean.getReason()), null);
                attrBeans.add(attrBean);
            }
        }
        // 添加一个 "其他"
        EquipmentAttrBean otherAttrBean = new EquipmentAttrBean("-1", "其他", null);
        // Added unconditionally and last, so the returned list always has at least one item, with
        // "其他" at the end.
        attrBeans.add(otherAttrBean);
        return attrBeans;

    }
}
