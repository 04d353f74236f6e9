/*
 * Turns the floor temperature response into line-chart data for the temperature detail fragment.
 * getChartInit requests the data with the building id, today and ruleId, stores the returned items
 * in groupNameList and hands them to the fragment through api, or shows the empty layout when
 * nothing comes back. getChartData builds an outdoor and an indoor series for one item, lines
 * their values up per x label with buildYData, and passes the series, that map, the legend labels
 * and the colors back to the fragment.
 */
package com.synefen.smarthome.newmodule.temperaturedetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.ChartDataBean;
import com.synefen.smarthome.bean.responcebean.HonorRollBean;
import com.synefen.smarthome.bean.responcebean.TemperatureDetailDataBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemperatureDetailPresenter extends BaseFragmentPresenter<TemperatureDetailModel, TemperatureDetailFragment> {

    public int dateType = 0;
    private ArrayList<HonorRollBean.DataBean1> rollList = new ArrayList<>();
    private List<String> Xlist = new ArrayList<>();
    private List<String> Ylist = new ArrayList<>();

    /**
     * ruleId and today are sent with the floor temperature request, so they must be set before
     * getChartInit is called.
     */
    public String ruleId = "";
    public String groupName = "";
    public String today = "";
    /**
     * Replaced on each successful reply; a failure reply or a thrown error leaves the previous
     * items in place.
     */
    private List<TemperatureDetailDataBean.DataBean> groupNameList = new ArrayList<>();

    /**
     * Throws if position is outside list; a null item yields no series, and the fragment is still
     * called with the empty lists.
     */
    public void getChartData(int position, LineChart mLineChart, RecyclerView rcvDesc, List<TemperatureDetailDataBean.DataBean> list) {

        ArrayList<String> stringList = new ArrayList<>();
        ArrayList<ChartDataBean> chartDataBeans = new ArrayList<>();

        TemperatureDetailDataBean.DataBean dataBean = list.get(position);

        if (dataBean != null) {
            // Series order is fixed: index 0 is outdoor and index 1 is indoor, and stringList gets
            // each legend label in the same order, so labels and colors line up with
            // chartDataBeans.
            for (int i = 0; i < 2; i++) {
                List<Float> yIntsTmp = new ArrayList<>();
                //x
                List<String> xStrs = dataBean.getTime() == null ? new ArrayList<>() : dataBean.getTime();
                List<String> yInts = new ArrayList<>();
                if (i == 0) {
                    yIntsTmp = dataBean.getOutTemp() == null ? new ArrayList<>() : dataBean.getOutTemp();
                    yInts = StrListByFl(yIntsTmp);
                    stringList.add("室外温度");
                }
                if (i == 1) {
                    yIntsTmp = dataBean.getTemp() == null ? new ArrayList<>() : dataBean.getTemp();
                    yInts = StrListByFl(yIntsTmp);
                    stringList.add("室内温度");
                }
                ChartDataBean chartDataBean = new ChartDataBean(xStrs, yInts);
                chartDataBeans.add(chartDataBean);
            }


        }
        HashMap<String, List<String>> detailDataHashMap = buildYData(chartDataBeans);
        List<Integer> colors = ((TemperatureDetailFragment) context).getColors(chartDataBeans);

        ((TemperatureDetailFragment) context).setManyLineChartData(mLineChart, chartDataBeans, detailDataHashMap, stringList, colors);
        //标题
        ((TemperatureDetailFragment) context).setChartTitleDesc(rcvDesc, stringList, colors);
    }

    private List<String> StrListByFl(List<Float> yIntsTmp) {
        List<String> list = new ArrayList<>();
        for (Float aFloat : yIntsTmp) {
            list.add(String.valueOf(aFloat));
        }
        return list;
    }

    /**
     * Maps each x label of the first series to the values of every series at that index, e.g.
     * times [08:00, 09:00], outdoor [5.0, 6.5] and indoor [20.0] give 08:00 -> [5.0, 20.0] and
     * 09:00 -> [6.5, 0].
     */
    private HashMap<String, List<String>> buildYData(ArrayList<ChartDataBean> chartDataBeans) {
        //key为横坐标,value为各条曲线在该点的数据
        HashMap<String, List<String>> detailDataHashMap = new HashMap<>();
        if (chartDataBeans.size() > 0) {
            ChartDataBean chartDataBean = chartDataBeans.get(0);
            for (int i = 0; i < chartDataBean.getX().size(); i++) {
                List<String> yListDetail = new ArrayList<>();
                for (int j = 0; j < chartDataBeans.size(); j++) {
                    String value;
                    try {
                        value = chartDataBeans.get(j).getY().get(i);
                    } catch (Exception e) {
                        value = "0";//防止出现数据不匹配的现象适用于少数数据
                    }
                    yListDetail.add(value);
                }
                // A repeated x label overwrites the entry stored for it earlier.
                detailDataHashMap.put(chartDataBean.getX().get(i), yListDetail);
            }
        }
        return detailDataHashMap;
    }

    public void getChartInit() {
        String strId = LoginBean.EmployeeBean.getbuildStrId();
        // Results come back through three callbacks: success fills the list, a failure reply shows
        // its message, and a thrown error shows a generic error message.
        model.getInFloorTemp(strId, today, ruleId, response -> {

            List<TemperatureDetailDataBean.DataBean> list = response.getData();
            // Cleared before the empty check, so an empty reply also drops the items from the
            // previous request.
            groupNameList.clear();
            if (AppCommonUtils.arrayIsEmtry(list)) {
                //显示空布局
                context.noData();
                return;
            }
            context.noData.setVisibility(View.GONE);//把空布局隐藏
            groupNameList.addAll(list);

            api();

        }, response -> {
            showFailMsg(response);
        }, throwable ->

        {
            showErrorMsg();
        });
    }


    public void api() {
        if (groupNameList == null) return;
        context.initChart(groupNameList);
    }



    public ArrayList<HonorRollBean.DataBean1> getRollList() {
        return rollList;
    }
}
