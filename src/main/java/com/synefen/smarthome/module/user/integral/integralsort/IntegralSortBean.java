/*
 * Holds one row of the points ranking. Lombok @Data generates accessors, equals, hashCode and
 * toString for its five fields. The static converter maps server rank entries into these rows,
 * keeping their order.
 */
package com.synefen.smarthome.module.user.integral.integralsort;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.SortListBean;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class IntegralSortBean {
    /**
     * The converter never sets this field; the adapter derives the rank from the row position
     * instead.
     */
    private int sorNum; // 排名
    private String name;
    private String workerLocation;
    private String danwei;
    private int integral;


    public IntegralSortBean() {
    }

    public IntegralSortBean(int sorNum, String name, String workerLocation, String danwei, int integral) {
        this.sorNum = sorNum;
        this.name = name;
        this.workerLocation = workerLocation;
        this.danwei = danwei;
        this.integral = integral;
    }


    /**
     * A null input returns null and an empty input returns an empty list. Each entry keeps its
     * order and gets the localized points unit, totalIntegral as the points, employeeName as the
     * name and appName as the location.
     */
    public static List<IntegralSortBean> conversionRankVosBeanToIntegralSort(List<SortListBean.DataBean.RankVosBean> rankVos) {
        if (rankVos == null) return null;
        List<IntegralSortBean> integralSortBeanList = new ArrayList<>();

        for (int i = 0; i < rankVos.size(); i++) {
            SortListBean.DataBean.RankVosBean rankVosBean = rankVos.get(i);
            IntegralSortBean sortBean = new IntegralSortBean();
            sortBean.setDanwei(StringUtil.getStringByResource(R.string.str_fen));
            sortBean.setIntegral(rankVosBean.getTotalIntegral());
            sortBean.setName(rankVosBean.getEmployeeName());
            sortBean.setWorkerLocation(rankVosBean.getAppName());
            integralSortBeanList.add(sortBean);
        }
        return integralSortBeanList;
    }

}
