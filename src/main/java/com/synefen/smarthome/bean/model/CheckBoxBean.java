/*
 * Flattens a detail response's grouped content into one list of checkbox rows. Each row keeps its
 * group title, its own name and id, its 1-based position within the group, and a checked state
 * taken from the server's abnormal flag.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.responcebean.WorkerNewDetailBean;
import com.synefen.smarthome.utils.common.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CheckBoxBean implements Serializable {

    private String PTitle; //父Title

    private String CTitle; //子Item的标题

    private String CTitleIDX;   //子Item的标引，如 ： 1，2

    private boolean IsCheck; //checkBox是否被选中

    private String id;

    /*
     * @Desc :将接口获取到的resultList数据转化为CheckBoxAdapter需要的list
     * @Param: data
     * @Return: 返回转化后的值
     * */
    public static List<CheckBoxBean> buildCheckBoxListData(List<WorkerNewDetailBean.contentDTOS> data) {
        List<CheckBoxBean> checkBoxList = new ArrayList<>();
        // data and each group's content list must be non-null, because both are dereferenced
        // directly.
        for (WorkerNewDetailBean.contentDTOS contentDTOSBean : data) {
            for (int i = 0; i < contentDTOSBean.getContent().size(); i++) {
                CheckBoxBean checkBoxBean = new CheckBoxBean();
                // A null relation becomes a non-null string via buildStringNoNull, so every row in
                // a group shares the same PTitle.
                checkBoxBean.setPTitle(StringUtil.buildStringNoNull(contentDTOSBean.getRelation()));
                WorkerNewDetailBean.content contentBean = contentDTOSBean.getContent().get(i);
                checkBoxBean.setCTitle(contentBean.getName());
                checkBoxBean.setId(contentBean.getId());
                // The index restarts at 1 in each group: groups of 2 and 3 items give indexes 1,
                // 2, 1, 2, 3.
                checkBoxBean.setCTitleIDX(String.valueOf((i + 1)));
                // Checked only when abnormal equals 1; any other value leaves the box unchecked.
                checkBoxBean.setIsCheck(contentBean.getAbnormal() == 1 ? true : false);   //服务器传过来的值
                checkBoxList.add(checkBoxBean);
            }
        }
        return checkBoxList;
    }
}
