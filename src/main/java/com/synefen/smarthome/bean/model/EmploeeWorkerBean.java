/*
 * Turns work-order summary entries into row objects whose counts and completion rate are held as
 * display strings. It also builds a header row from string resources and a fixed eight-row list.
 * Each row comes from the Lombok all-args constructor or the generated setters.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.HandleInfoListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>Description:maintenance/补修 </p>
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EmploeeWorkerBean {

    private int id;
    private String name;
    private String waitWorkerNum;//待维修工单数量
    private String hasWorkerNum;//已经完成工单数量
    private String processRate;//完成率

    public static final List<EmploeeWorkerBean> buildEuipErrorList(List<HandleInfoListBean.DataBean.ListBean> beanMList) {
        // Callers get null rather than an empty list when AppCommonUtils.arrayIsEmtry reports the
        // input as empty, so they must check for null.
        if(AppCommonUtils.arrayIsEmtry(beanMList))return null;
        List<EmploeeWorkerBean> emploeeWorkerBeanList = new ArrayList<>();
        for (int i = 0; i <beanMList.size() ; i++) {
            EmploeeWorkerBean emploeeWorkerBean = new EmploeeWorkerBean();
            HandleInfoListBean.DataBean.ListBean dataBean = beanMList.get(i);
            emploeeWorkerBean.setId(dataBean.getEmployeeId());
            emploeeWorkerBean.setName(dataBean.getEmployeeName());
            // Appending "" turns the count into text, e.g. an unfinished count of 3 becomes "3".
            emploeeWorkerBean.setWaitWorkerNum(dataBean.getUnComplete()+"");
            emploeeWorkerBean.setHasWorkerNum(dataBean.getComplete()+"");
            // The rate is used as-is with "%" appended and is not scaled, e.g. 89 becomes "89%".
            emploeeWorkerBean.setProcessRate(dataBean.getRate()+"%");
            emploeeWorkerBeanList.add(emploeeWorkerBean);
        }
        return emploeeWorkerBeanList;
    }

    /** 获取第一行title */
    public static final EmploeeWorkerBean getDefaultTitle(){
        // Lombok orders the all-args constructor by field declaration, so reordering the fields
        // would put these labels in the wrong columns; id -1 sets this row apart from data ids.
        EmploeeWorkerBean workerBean =new
                EmploeeWorkerBean(-1,
                StringUtil.getStringByResource(R.string.str_name),
                StringUtil.getStringByResource(R.string.str_unfinished),
                StringUtil.getStringByResource(R.string.str_has_complete),
                StringUtil.getStringByResource(R.string.str_percentage_complete));
        return workerBean;
    }

    /**
     * 创建模拟数据
     */
    public static final List<EmploeeWorkerBean> buildEmploeeWorkerData(){

        // Ids run 0 to 7, and rows 1 to 7 differ only in their id.
        List<EmploeeWorkerBean> beanList =new ArrayList<>();

        beanList.add(new EmploeeWorkerBean(0,"李明","1","2","89%"));
        beanList.add(new EmploeeWorkerBean(1,"张红","1","4","25%"));
        beanList.add(new EmploeeWorkerBean(2,"张红","1","4","25%"));
        beanList.add(new EmploeeWorkerBean(3,"张红","1","4","25%"));
        beanList.add(new EmploeeWorkerBean(4,"张红","1","4","25%"));
        beanList.add(new EmploeeWorkerBean(5,"张红","1","4","25%"));
        beanList.add(new EmploeeWorkerBean(6,"张红","1","4","25%"));
        beanList.add(new EmploeeWorkerBean(7,"张红","1","4","25%"));

        return beanList;
    }

}
