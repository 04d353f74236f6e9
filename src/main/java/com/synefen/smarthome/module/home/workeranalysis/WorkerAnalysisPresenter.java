/*
 * Holds the home index figures for the fragment and drives its loading order. selAllIndex fetches
 * the indexes and stores the counts, rates and chart series. It then asks the fragment to draw the
 * content and charts and calls getWeibaoPlanList, which requests a window of maintenance dates
 * around today and shows the rate view right away. The fragment reads everything back through the
 * getters, so they return 0 or null until the first successful response.
 */
package com.synefen.smarthome.module.home.workeranalysis;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.HomePageDataBean;
import com.synefen.smarthome.bean.responcebean.PlanDateBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.chart.DrawChartBean;

import java.util.ArrayList;
import java.util.List;

public class WorkerAnalysisPresenter extends BaseFragmentPresenter<WorkerAnalysisModel, WorkerAnalysisFragment> {



    private HomePageDataBean.DataBean dataBean;
    //电费数据
    private List<DrawChartBean> electtricityChartList;
    //水质动态数据
    private List<DrawChartBean> waterChartList;
    //近月维保日期
    private List<PlanDateBean.DataBean> planDateList;
    /**
     * One day in milliseconds, 86,400,000. The value fits in an int, and because the field is a
     * long, day * 30 is computed in long arithmetic.
     */
    private long day = 1000 * 60 * 60 * 24;
    //首页指标数据刷新时间
    private long loadingIndexTime = 0l;

    /**
     * Counts start at 0.
     */
    private int workerNum = 0;
    private int deviceStatusNo = 0;//未故障
    private int deviceStatusAll = 0;
    private int callStatusNo = 0;//未处理
    private int callStatusAll = 0;
    private int eareNum = 0;

    private String allAlarmRate;//总报警率
    private String allMaintainRate;//总巡检率

    public List<PlanDateBean.DataBean> getPlanDateList() {
        return planDateList;
    }

    public int getWorkerNum() {
        return workerNum;
    }

    public int getDeviceStatusNo() {
        return deviceStatusNo;
    }

    public int getDeviceStatusAll() {
        return deviceStatusAll;
    }

    public int getCallStatusNo() {
        return callStatusNo;
    }

    public int getCallStatusAll() {
        return callStatusAll;
    }

    public int getEareNum() {
        return eareNum;
    }

    public String getAllAlarmRate() {
        return allAlarmRate;
    }

    /**
     * 巡检率
     */
    public String getAllMaintainRate() {
        return allMaintainRate;
    }


    public List<DrawChartBean> getElecttricityChartList() {
        return electtricityChartList;
    }

    public List<DrawChartBean> getWaterChartList() {
        return waterChartList;
    }


    /**
     * 请求所有指标
     */
    public void selAllIndex(boolean isShowDialog) {

        int appId = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        if (isShowDialog)
            showLoadingDialog();
        model.selAllIndex(appId, employeeId, respond -> {
            removeLoadingDialog();
            dataBean = respond.getData();
            // Each section is read only when present, so a missing section leaves the earlier
            // counts in place.
            if (dataBean.getOrderInfor() != null) {
                workerNum = dataBean.getOrderInfor().getTotal();
            }

            if (dataBean.getDeviceInfo() != null) {
                deviceStatusAll = dataBean.getDeviceInfo().getTotal();
                deviceStatusNo = dataBean.getDeviceInfo().getRuningNum();
            }
            if (dataBean.getDeviceAlarmInfo() != null) {
                callStatusAll = dataBean.getDeviceAlarmInfo().getAlarmTotal();
                callStatusNo = dataBean.getDeviceAlarmInfo().getAlarmUntreatedNum();
            }
            //报警率
            allAlarmRate = dataBean.getAlarmRate();
            allMaintainRate = dataBean.getInspectionRate();

            //电费
            List<HomePageDataBean.DataBean.ElectricityTotalDataBean.DeviceVoListBean> ele = dataBean.getElectricityTotalData() == null ? null : dataBean.getElectricityTotalData().getDeviceVoList();

            // A new list is built only when the response has devices. An empty or missing series
            // keeps the earlier list, which is null before the first filled response. Each device
            // becomes one DrawChartBean through mergeElectricity.
            if (ele != null && !ele.isEmpty()) {
                electtricityChartList = new ArrayList<>();
                for (int i = 0; i < ele.size(); i++) {
                    DrawChartBean chartBean = new DrawChartBean();
                    chartBean.mergeElectricity(ele.get(i));
                    electtricityChartList.add(chartBean);
                }
            }

            //水费
            List<HomePageDataBean.DataBean.WaterTotalDataBean.DeviceVoListBeanX> water = dataBean.getWaterTotalData() == null ? null : dataBean.getWaterTotalData().getDeviceVoList();
            if (water != null && !water.isEmpty()) {
                waterChartList = new ArrayList<>();
                for (int i = 0; i < water.size(); i++) {
                    DrawChartBean chartBeanX = new DrawChartBean();
                    chartBeanX.mergeWater(water.get(i));
                    waterChartList.add(chartBeanX);
                }
            }


            // Drawing waits until every field above is set, since the fragment reads them through
            // the getters; the date request is chained last.
            context.showContent();
            //显示折线图
            context.showChartLine();

            //获取近月维保列表
            getWeibaoPlanList();
        }, respond -> showFailMsg(respond), s -> showErrorMsg());
    }


    /**
     * 获取近月维保列表
     */
    public void getWeibaoPlanList() {

        // The window runs from 30 days before now to 29 days after, formatted as yyyy-MM-dd; on
        // day 100 of a year it covers days 70 to 129.
        long startTimeLong = System.currentTimeMillis() - day * 30;
        long endTimeLong = System.currentTimeMillis() + day * 29;

        String beginDate = DateUtil.getStringForMillis(startTimeLong, "yyyy-MM-dd");
        String endDate = DateUtil.getStringForMillis(endTimeLong, "yyyy-MM-dd");

        LogTag.d(beginDate + endDate);

        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // The list is created once and refilled in place, so the object returned by
        // getPlanDateList before the response is the same one afterwards.
        if (planDateList == null)
            planDateList = new ArrayList<>();

        // The rate view is shown right after this request is sent, without waiting for its reply.
        model.getWeibaoPlanList(beginDate, endDate, employeeId, respond -> {
            // Skips the update if the fragment reference is gone by the time the response arrives.
            if (context == null)
                return;
            List<PlanDateBean.DataBean> data = respond.getData();
            // An empty result keeps the old dates and does not call showWeibaoPlan.
            if (!AppCommonUtils.arrayIsEmtry(data)) {
                planDateList.clear();
                planDateList.addAll(data);
                context.showWeibaoPlan();
            }
        }, baseResponse -> showFailMsg(baseResponse), s -> showErrorMsg());

        //显示报警率和巡检率
        context.showRateData();
    }

}
