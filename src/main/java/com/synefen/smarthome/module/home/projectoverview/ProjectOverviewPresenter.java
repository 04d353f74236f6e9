/*
 * Drives the overview fragment. It works out the request window, calls the model, turns the
 * response into rate strings and counts, and pushes them into the fragment's panel and charts. It
 * also loads up to three handle-order rows, converts them to EmploeeWorkerBean items and keeps
 * them in a list that the fragment reads through getEmploeeWorkerList. Each success callback
 * returns early when context is null; otherwise it casts context to the fragment.
 */
package com.synefen.smarthome.module.home.projectoverview;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.EmploeeWorkerBean;
import com.synefen.smarthome.bean.responcebean.HandleInfoListBean;
import com.synefen.smarthome.bean.responcebean.ProjectOverviewBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ProjectOverviewPresenter extends BaseFragmentPresenter<ProjectOverviewModel, ProjectOverviewFragment> {

    /**
     * Null until the first getEmploeeListData call and kept after that. Rows are only appended
     * here, never cleared, and this same list is what the fragment hands to its adapter.
     */
    private List<EmploeeWorkerBean> emploeeWorkerList;


    public void overviewProject() {
        // The app ID comes from static login state, not from the fragment.
        int apiId = LoginBean.EmployeeBean.getAppID();
        long end = System.currentTimeMillis();
        // 截止到一天前，向前取30天
        end = end - 86400000L;

        String strBaojinEnd = DateUtil.getStringForMillis(end,"yyyy-MM-dd HH:mm:ss");
        // 2,592,000,000 ms is 30 × 86,400,000, so start lies 30 days before end. The long literals
        // keep the arithmetic from overflowing int.
        long start = end - 2592000000L;
        String strBaojinStart = DateUtil.getStringForMillis(start,"yyyy-MM-dd HH:mm:ss");
        // The energy window is the same as the alarm window.
        String strEnergyStart = strBaojinStart;
        String strEnergyEnd = strBaojinEnd;

        showLoadingDialog();

        model.overviewProject(apiId, strBaojinStart, strBaojinEnd, strEnergyStart, strEnergyEnd, new BaseModel.OnObjectDataListener<ProjectOverviewBean>() {

                    @Override
                    public void onData(final ProjectOverviewBean bean) {
                        // If the view is gone, this returns before removing the loading dialog or
                        // touching any view.
                        if (context == null) {
                            return;
                        }
                        removeLoadingDialog();

                        // Alarm counts come from getDeviceAlarmCount and device counts from
                        // getDeviceCount; setAllData takes them in the order of the four lines
                        // below.
                        int onLineCount = bean.getData().getDeviceAlarmCount().getDeviceAlarmCount();

                        int offLineCount = bean.getData().getDeviceCount().getOutland();

                        int faultCount = bean.getData().getDeviceCount().getInland();

                        int waringCount = bean.getData().getDeviceAlarmCount().getNotOrderCount();

                        /**
                         * 设备在线率
                         */
                        BigDecimal devicerate = new BigDecimal(0);

                        BigDecimal faulteRate = new BigDecimal(0);

                        // With a total of 0 no division happens and both rates stay at zero, which
                        // shows as "0%".
                        if(bean.getData().getDeviceCount().getTotal() != 0 ){
                            BigDecimal onlineDevice = new BigDecimal(bean.getData().getDeviceCount().getEnabled());
                            BigDecimal device = new BigDecimal(bean.getData().getDeviceCount().getTotal());
                            BigDecimal fault = new BigDecimal(bean.getData().getDeviceCount().getInland());
                            // Both ratios are cut to four decimals with HALF_UP. For example, 3
                            // faults out of 60 devices gives 0.0500, then 5.0000 after
                            // multiplying, shown as "5.00%".
                            BigDecimal faultRateTmp = fault.divide(device,4,RoundingMode.HALF_UP);

                            BigDecimal divide = onlineDevice.divide(device,4,RoundingMode.HALF_UP);
                            LogTag.d("aaa——"+divide.toString());

                            BigDecimal multiplyUp = divide.multiply(new BigDecimal(100));
                            // A scale-4 value times 100 stays at scale 4 with two trailing zeros,
                            // so setScale(2) without a rounding mode never has to round and cannot
                            // throw. For example, 45 enabled out of 60 gives 0.7500, then 75.0000,
                            // then 75.00.
                            devicerate = multiplyUp.setScale(2);

                            faulteRate = faultRateTmp.multiply(new BigDecimal(100)).setScale(2);
                        }

                        ((ProjectOverviewFragment) context).projectRateNum.setAllData(devicerate + "%",faulteRate + "%", onLineCount, offLineCount, faultCount, waringCount);

                        ((ProjectOverviewFragment) context).showDeviceData(bean.getData().getDeviceAlarmCountByDays());

                        ((ProjectOverviewFragment) context).showChartLine(bean.getData().getWaterTotalStatistics(),bean.getData().getElectricityTotalStatistics());

                    }
                },
                new BaseModel.OnFailLinstener<BaseResponsceBean>() {
                    @Override
                    public void onFail(BaseResponsceBean json) {
                        showFailMsg(json);
                    }
                },
                new BaseModel.OnErrorLinstener<String>() {
                    @Override
                    public void onError(String error) {
                        showErrorMsg();
                    }
                }
        );
    }

    public List<EmploeeWorkerBean> getEmploeeWorkerList(){
        return emploeeWorkerList;
    }

    /**
     * Asks for page 1 with a page size of 3, then keeps at most the first three rows of the reply
     * before converting them.
     */
    public void getEmploeeListData() {
        int apiId = LoginBean.EmployeeBean.getAppID();

        if(emploeeWorkerList == null){
            emploeeWorkerList = new ArrayList<EmploeeWorkerBean>();
        }

        showLoadingDialog();
        model.gethandleOrderInfo(3, 1, apiId, new BaseModel.OnObjectDataListener<HandleInfoListBean>() {

            @Override
            public void onData(HandleInfoListBean bean) {
                if (context == null) {
                    return;
                }
                removeLoadingDialog();

                // When the reply's list is null, nothing is added but showEmploeeList still runs.
                List<HandleInfoListBean.DataBean.ListBean> localHandleErrorBeanBackUp = bean.getData().getList();

                // 只保留前3条
                if (localHandleErrorBeanBackUp != null) {
                    if (!AppCommonUtils.arrayIsEmtry(localHandleErrorBeanBackUp)) {
                        // Drops rows from the end, so the first three in server order are kept; a
                        // list of 3 or fewer rows is left as is.
                        while (localHandleErrorBeanBackUp.size() > 3) {
                            localHandleErrorBeanBackUp.remove(localHandleErrorBeanBackUp.size() - 1);
                        }
                    }

                    // A null conversion result adds nothing.
                    List<EmploeeWorkerBean> emploeeWorkerBeanList = EmploeeWorkerBean.buildEuipErrorList(localHandleErrorBeanBackUp);
                    if(emploeeWorkerBeanList != null){
                        emploeeWorkerList.addAll(emploeeWorkerBeanList);
                    }
                }
                ((ProjectOverviewFragment) context).showEmploeeList();
            }
        }, new BaseModel.OnFailLinstener<BaseResponsceBean>() {
            @Override
            public void onFail(BaseResponsceBean json) {

                // Unlike in overviewProject, both failure paths here check context first and then
                // call closeRefresh on the fragment.
                if (context == null) {
                    return;
                }

                showFailMsg(json);
                ((ProjectOverviewFragment) context).closeRefresh();
            }
        }, new BaseModel.OnErrorLinstener<String>() {
            @Override
            public void onError(String json) {
                if (context == null) {
                    return;
                }
                showErrorMsg();

                ((ProjectOverviewFragment) context).closeRefresh();
            }
        });
    }
}
