/*
 * Drives the work-order report screen. Each getX method reads the shared period fields (start
 * timestamp, plus an end timestamp for week and month, and the state filter) and shows a loading
 * dialog. It then asks the model for one report. On success it removes the dialog and passes the
 * data to the fragment's pie-chart, table or response-time builders. A business error goes to
 * showFailMsg and an HTTP error to showErrorMsg. reportTSP, reportEndTSP and state are public and
 * are only read when a request starts, so they must already hold the wanted period. The
 * requestDay/Week/Month methods start report rows by simulating button clicks on the fragment.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment.report;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.bean.model.WorkOrderReportBean;
import com.synefen.smarthome.bean.model.WorkOrderReportListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.constant.ReportConstant;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter uses the model for network calls and the fragment, held as context, for all
 * drawing.
 */
public class WorkOrderReportFragmentPresenter extends BaseFragmentPresenter<WorkOrderReportFragmentModel, WorkOrderReportFragment> {
    private int pageSize = 20;
    /**
     * 页码
     */
    public int pageNum;
    /**
     * 报表开始日期
     */
    public Long reportTSP;
    /**
     * 报表结束日期
     */
    public Long reportEndTSP;
    /**
     * 报表过滤条件
     */
    public Integer state;
    /**
     * 本周or月
     */
    public String selectedDate;
    /**
     * 本周or月集合
     */
    private List<String> dateList;
    /**
     * 历史故障最多周or月
     */
    private List<String> thisMostList;

    /**
     * 人工维修构成
     */
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;

    /**
     * 报障明细
     */
    private ArrayList<FaultDetailbean> faultDetailsList;
    private int faultDetailsTotal;
    /**
     * 最多故障间隔周期
     */
    public Integer mostFailureInterPeriod = 0;
    /**
     * Starts at 0 like mostFailureInterPeriod, but as a primitive int it can never be null.
     */
    public int mostFailureCompPeriod = 0;

    /**
     * Returns the presenter's own list object, not a copy, so a caller's changes show up here too.
     */
    public ArrayList<FaultDetailbean> getBreakdownDetailsList() {
        return faultDetailsList;
    }

    /**
     * Returns the presenter's own list object, not a copy.
     */
    public List<String> getDateList() {
        return dateList;
    }

    /**
     * 日周期请求.
     */
    public void requestDay() {
        // Rows are started by handing a view id to the fragment's click handler, so each row's
        // request logic stays in OnClickButton. getViewIdByIsUniwind picks which view id stands
        // for each row.
        context.OnClickButton(context.getViewIdByIsUniwind(ReportConstant.ROWS.ONE));
        context.OnClickButton(context.getViewIdByIsUniwind(ReportConstant.ROWS.TWO));
    }

    /**
     * 周周期请求.
     */
    public void requestWeek( ){
        // A week report clicks the two day rows first and then row THREE, in that order.
        requestDay();
        context.OnClickButton(context.getViewIdByIsUniwind(ReportConstant.ROWS.THREE));
    }

    /**
     * 月周期请求.
     */
    public void requestMonth() {
        // A month report delegates to requestWeek, so it triggers the same three row clicks.
        requestWeek();
    }

    /**
     * 构建维修质量-工单情况-饼图-表格-数据
     */
    private void buildDataStatisticsPieChartAndForm(WorkOrderReportBean.DataBean dataBean){
        // A null rate string becomes "0", so the pie list always has exactly two entries:
        // daily-maintain rate, then repair rate.
        WorkOrderReportBean.thisData data =  dataBean.getThisData();
        ArrayList<String> list = new ArrayList<>();
        list.add(data.getDailyMaintainRateStr() == null ? "0" : data.getDailyMaintainRateStr());
        list.add(data.getRepairRateStr() == null ? "0" : data.getRepairRateStr());
        // When the total is 0, the chart gets an empty list instead of the rates. For example,
        // total 0 with rates "80" and "20" draws an empty pie, but the table below is still filled
        // from dataBean.
        ArrayList<String> pieList = data.getTotal() == 0 ? new ArrayList<String>() : list;
        // The string list goes in with a null bean list and flag 0. buildDataSourcePieChart fills
        // the opposite pair, with flag 1.
        context.setPieChartData(context.workSheetStatisticsPieChart,pieList, null,0);
        // The table is refreshed on every response, even when the pie was emptied.
        context.showRowDataForm(dataBean);
    }

    /**
     * Returns true when the list is empty or every item's total is 0. For example, totals [0,0,0]
     * give flag 3 == size 3, so true; totals [0,5] give flag 1, so false. The list must be
     * non-null, because isEmpty is called on it directly.
     */
    private boolean totalISNull(ArrayList<WorkOrderReportListBean.DataBean> list) {
        if (list.isEmpty()) {
            return true;
        }
        int flag = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTotal() == 0) {
                flag ++;
            }
        }
        if (flag == list.size()) {
            return true;
        }
        return false;
    }

    /**
     * 构建维修质量-工单来源-饼图
     */
    private void buildDataSourcePieChart(ArrayList<WorkOrderReportListBean.DataBean> list){
        // An all-zero or empty source list is swapped for a new empty list, so the chart draws no
        // slices.
        ArrayList<WorkOrderReportListBean.DataBean>  workSourceList = totalISNull(list) ? new ArrayList<WorkOrderReportListBean.DataBean>() : list;
        // A null string list and flag 1 mark this as the source chart, the reverse of the
        // statistics call.
        context.setPieChartData(context.workSourcePieChart,null,workSourceList,1);
    }

    /**
     * 日维修质量 - 工单情况.
     */
    public void getStatisticsDay() {
        // The dialog is removed only in the success callback; the error callbacks only report the
        // message.
        showLoadingDialog();
        // The app id is read from the logged-in employee each time, so it always matches the
        // current login.
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间reportTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        // Day reports send only the start timestamp reportTSP; reportEndTSP is not used.
        model.getStatisticsDay(appID, reportTSP, state, responseBean -> {
            removeLoadingDialog();
            buildDataStatisticsPieChartAndForm(responseBean.getData());
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }
    /**
     * 周维修质量 - 工单情况.
     */
    public void getStatisticsWeek() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间reportTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间reportEndTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        // Week and month reports send both the start and end timestamps and the state filter.
        model.getStatisticsWeek(appID, reportTSP, reportEndTSP, state, responseBean -> {
            removeLoadingDialog();
            buildDataStatisticsPieChartAndForm(responseBean.getData());
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }
    /**
     * 月维修质量 - 工单情况.
     */
    public void getStatisticsMonth() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getStatisticsMonth(appID, reportTSP, reportEndTSP, state, responseBean -> {
            removeLoadingDialog();
            buildDataStatisticsPieChartAndForm(responseBean.getData());
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }

    /**
     * 日维修质量 - 工单来源
     */
    public void getSourceDay() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间reportTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        // Source reports carry the same state filter as the statistics reports, so both charts
        // show the same subset.
        model.getSourceDay(appID, reportTSP,state, responseBean -> {
            removeLoadingDialog();
            buildDataSourcePieChart(responseBean.getData());
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }
    /**
     * 周维修质量 - 工单来源
     */
    public void getSourceWeek() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getSourceWeek(appID, reportTSP, reportEndTSP,state, responseBean -> {
            removeLoadingDialog();
            buildDataSourcePieChart(responseBean.getData());
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }
    /**
     * 月维修质量 - 工单来源
     */
    public void getSourceMonth() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getSourceMonth(appID, reportTSP, reportEndTSP,state, responseBean -> {
            removeLoadingDialog();
            buildDataSourcePieChart(responseBean.getData());
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }

    /**
     * 周响应时间.
     * 获取周响应时间报表
     */
    public void getResponseTimeWeek() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        // Response-time requests send only the period, not the state filter.
        model.getResponseTimeWeek(appID, reportTSP, reportEndTSP, responseBean -> {
            removeLoadingDialog();
            WorkOrderReportBean.DataBean data = responseBean.getData();
            context.buildResponseTimeData(data);
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }

    /**
     * 月响应时间.
     * 获取月响应时间报表
     */
    public void getResponseTimeMonth() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getResponseTimeMonth(appID, reportTSP, reportEndTSP, responseBean -> {
            removeLoadingDialog();
            WorkOrderReportBean.DataBean data = responseBean.getData();
            context.buildResponseTimeData(data);
            // The month report adds the image-based response-time view, built from the same data
            // object as the plain one.
            context.buildResponseTimeWithImageData(data);
        }, error -> {
            showFailMsg(error);
        }, errorHttp -> {
            showErrorMsg();
        });
    }


}
