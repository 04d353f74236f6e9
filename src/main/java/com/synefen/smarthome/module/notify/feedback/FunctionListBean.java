/*
 * Holds one selectable option (an id, a display name and a checked flag) and builds two fixed
 * four-item option lists from string resources. Lombok's @Data supplies the accessors, including
 * the isChecked and setChecked used by the adapters and presenter, plus equals, hashCode and
 * toString.
 */
package com.synefen.smarthome.module.notify.feedback;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FunctionListBean {
    private int id;
    private String name;
    private boolean checked;

    public static List<FunctionListBean> createFuncData() {
        List<FunctionListBean> dataList = new ArrayList<>();
        // Feedback categories with ids 1 to 4; the first starts checked, so the category sent is
        // id 1 unless the user picks another.
        dataList.add(new FunctionListBean(1, StringUtil.getStringByResource(R.string.str_function_class), true));
        dataList.add(new FunctionListBean(2, StringUtil.getStringByResource(R.string.str_process_class)));
        dataList.add(new FunctionListBean(3, StringUtil.getStringByResource(R.string.str_personal_information)));
        dataList.add(new FunctionListBean(4, StringUtil.getStringByResource(R.string.str_other)));

        return dataList;
    }

    public static List<FunctionListBean> createTimeData(int frequencyType) {
        List<FunctionListBean> dataList = new ArrayList<>();
        // Only the item whose id equals frequencyType starts checked, so 2 checks just the workday
        // item, and a value outside 1 to 4 leaves none checked.
        dataList.add(new FunctionListBean(1, StringUtil.getStringByResource(R.string.str_everyday), frequencyType == 1 ? true : false));
        dataList.add(new FunctionListBean(2, StringUtil.getStringByResource(R.string.str_workday),frequencyType == 2 ? true : false));
        dataList.add(new FunctionListBean(3, StringUtil.getStringByResource(R.string.str_weekend),frequencyType == 3 ? true : false));
        dataList.add(new FunctionListBean(4, StringUtil.getStringByResource(R.string.str_custom),frequencyType == 4 ? true : false));

        return dataList;
    }

    public FunctionListBean() {
    }

    public FunctionListBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public FunctionListBean(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }
}
