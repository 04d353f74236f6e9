/*
 * Presenter for the temperature screen. It takes the building id from the logged-in employee, asks
 * the model for per-area temperatures and for the current weather, and passes formatted results to
 * the fragment held in context. Each request gets three callbacks: one for success, one for a
 * non-success reply and one for a thrown error. The failure and error paths close the fragment's
 * refresh indicator when the fragment is still attached. Area results are converted to
 * TemperatureDataBean items and cached in workerList, which the fragment reads back through
 * getWorkerList.
 */
package com.synefen.smarthome.newmodule.temperature;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.TemperatureDataBean;
import com.synefen.smarthome.bean.responcebean.NowBean;
import com.synefen.smarthome.bean.responcebean.TemperatureBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TemperaturePresenter extends BaseFragmentPresenter<TemperatureModel, TemperatureFragment> {
    public final int area = 100;
    public final int status = 102;
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isChooseContent;
    private List<TemperatureDataBean> workerList;


    /**
     * Never returns null. An unset or empty cache is replaced by a new empty list, so callers can
     * size or iterate it before any data has arrived.
     */
    public List<TemperatureDataBean> getWorkerList() {
        if (AppCommonUtils.arrayIsEmtry(workerList)) {
            workerList = new ArrayList<>();
        }
        return workerList;
    }

    public void setWorkerList(List<TemperatureBean.DataBean> workerList) {
        this.workerList = TemperatureDataBean.buildData(workerList);
    }

    public void getAreaTemp() {
        String buildId = LoginBean.EmployeeBean.getbuildStrId();
        model.getAreaTemp(buildId,
                bean -> {
                    removeLoadingDialog();
                    List<TemperatureBean.DataBean> data = bean.getData();
                    // An empty reply returns here without calling setWorkerList or showWorkerList,
                    // so the list already on screen and the refresh state stay as they were.
                    if (AppCommonUtils.arrayIsEmtry(data)) {
                        return;
                    }
                    setWorkerList(data);
                    context.showWorkerList();
                },
                bean -> {
                    removeLoadingDialog();
                    if (context != null) context.closeRefresh();
                    showFailMsg(bean);
                }, e -> {
                    removeLoadingDialog();
                    if (context != null) context.closeRefresh();
                    showErrorMsg();
                });

    }

    public void getNow() {
        String buildId = LoginBean.EmployeeBean.getbuildStrId();
        model.getNow(buildId,
                bean -> {
                    NowBean.DataBean data = bean.getData();
                    // A reply without data changes nothing on screen. A missing temperature is
                    // shown as "0 ℃" instead of a blank.
                    if (data == null) return;
                    //温度
                    String layoutTopDataTv = data.getTemperature() == null ? "0 ℃" : data.getTemperature() + " ℃";
                    //当前天气
                    String layoutTopWeatherTv = StringUtil.buildStringNoNull(data.getWeatherType());
                    //湿度
                    String layoutSubTopWeatherTvToAndStartsTv = String.format(" 湿度 %s %%", StringUtil.buildStringNoNullToFloat_(data.getHumidity()));
                    //地址
                    String layoutSubTopLocationTv = StringUtil.buildStringNoNull__(data.getCityName());
                    // All four display strings are built before this single call. The doubled %%
                    // in the humidity format produces one literal percent sign after the value.
                    context.getWeather(layoutTopDataTv, layoutTopWeatherTv, layoutSubTopWeatherTvToAndStartsTv, layoutSubTopLocationTv);

                },
                bean -> {
                    showFailMsg(bean);
                    if (context != null) context.closeRefresh();
                }, e -> {
                    showErrorMsg();
                    if (context != null) context.closeRefresh();
                });

    }
}
