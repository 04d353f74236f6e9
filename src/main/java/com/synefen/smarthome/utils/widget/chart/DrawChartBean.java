/*
 * Holds one chart point: an x label, a usage or count, and an amount. A point is filled either by
 * copying from an electricity or water item of the home page response, or by being generated from
 * a plain list of values with dated labels. Generated points carry only label and usage, so their
 * amount stays 0.
 */
package com.synefen.smarthome.utils.widget.chart;

import com.synefen.smarthome.bean.responcebean.HomePageDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lombok.Data;

/**
 * 折线图的一个点：X轴文字 + 数值
 */
@Data
public class DrawChartBean {
    //X轴文字，如 "03-18"
    private String xtime;
    //用量（度、吨）或次数
    private double degree;
    //金额
    private double amount;

    /**
     * 电费数据
     */
    public void mergeElectricity(HomePageDataBean.DataBean.ElectricityTotalDataBean.DeviceVoListBean bean) {
        xtime = bean.getXtime();
        degree = bean.getDegree();
        amount = bean.getAmount();
    }

    /**
     * 水费数据
     */
    public void mergeWater(HomePageDataBean.DataBean.WaterTotalDataBean.DeviceVoListBeanX bean) {
        xtime = bean.getXtime();
        degree = bean.getDegree();
        amount = bean.getAmount();
    }

    /**
     * 按天的数据（近30天）：最后一个值是今天，往前每个值早一天。
     * For example three values on 18 March are labelled "03-16", "03-17" and "03-18". A null list
     * gives an empty list; a null value counts as 0.
     */
    public static List<DrawChartBean> buildWaiterData30For(List<Double> list) {
        List<DrawChartBean> beans = new ArrayList<>();
        if (list == null) {
            return beans;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Moves the calendar back size-1 days so the last value lands on today. An empty list
        // moves it one day ahead, but the loop then never runs.
        calendar.add(Calendar.DAY_OF_MONTH, -(list.size() - 1));
        for (int i = 0; i < list.size(); i++) {
            DrawChartBean bean = new DrawChartBean();
            bean.xtime = format.format(calendar.getTime());
            Double value = list.get(i);
            // Unboxing a null Double would throw, hence the explicit 0.
            bean.degree = value == null ? 0 : value;
            beans.add(bean);
            // Calendar.add rolls over month and year ends, so 03-31 is followed by 04-01.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return beans;
    }
}
