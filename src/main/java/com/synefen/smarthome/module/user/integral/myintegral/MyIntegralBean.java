/*
 * Holds one displayable points record and builds a list of them from server list items. Lombok
 * generates the accessors, constructors, equals and hashCode. mergeInMyIntragralListBean copies
 * the id and creation time, names the row by integral type, sets the unit text, and derives status
 * and points from the integral value.
 */
package com.synefen.smarthome.module.user.integral.myintegral;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.MyIntragralListBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

/**
 * 积分实体类
 */
@Data
@AllArgsConstructor
@RequiredArgsConstructor
@EqualsAndHashCode
public class MyIntegralBean {
    /**
     * 未完成
     */
    public static final int STATUS_NO=0;
    /**
     * 完成
     */
    public static final int STATUS_COMPLETE=1;

    private int id;
    /**
     * 内容
     */
    private String typeName;
    /**
     * 日期
     */
    private String date;
    /**
     * 0未完成,1为完成
     */
    private int status;

    /**
     * 积分
     */
    private int integral;

    /**
     * 分
     */
    private String danwei;

    /**
     * 整合生成 类别列表
     */
    public static List<MyIntegralBean> mergeInMyIntragralListBean(List<MyIntragralListBean.DataBean.ListBean> listBeans) {
        // Null or empty input returns null rather than an empty list, so callers must null-check
        // the result.
        if (listBeans == null || listBeans.isEmpty()) {
            return null;
        }
        List<MyIntegralBean> integralBeans = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            MyIntragralListBean.DataBean.ListBean listBean = listBeans.get(i);
            MyIntegralBean myIntegralBean = new MyIntegralBean();
            myIntegralBean.setDanwei(StringUtil.getStringByResource(R.string.str_fen));
            myIntegralBean.setDate(listBean.getCreateTime());
            myIntegralBean.setId(listBean.getIntegralId());
            // Types 1 to 3 map to string resources; any other type shows a dash placeholder and is
            // logged.
            switch (listBean.getIntegralType()) {
                case 1:
                    myIntegralBean.setTypeName(StringUtil.getStringByResource(R.string.str_login));
                    break;
                case 2:
                    myIntegralBean.setTypeName(StringUtil.getStringByResource(R.string.str_completed_yesterday));
                    break;
                case 3:
                    myIntegralBean.setTypeName(StringUtil.getStringByResource(R.string.str_complaint_was_accepted));
                    break;
                default:
                    myIntegralBean.setTypeName("----");
                    LogTag.d("未注册");
                    break;
            }
            // A value of at least 1 counts as completed with that value, while null, 0 or a
            // negative value becomes STATUS_NO with 0 points. For example, value 3 gives complete
            // with 3 points, and value 0 gives unfinished with 0 points.
            if (listBean.getIntegralValue() != null && listBean.getIntegralValue() >= 1) {
                myIntegralBean.setStatus(STATUS_COMPLETE);
                myIntegralBean.setIntegral(listBean.getIntegralValue());
            } else {
                myIntegralBean.setStatus(STATUS_NO);
                myIntegralBean.setIntegral(0);
            }
            integralBeans.add(myIntegralBean);
        }
        return integralBeans;
    }
}
