/*
 * Drives the energy screen. getEnergy sends the stored period code and the logged-in app id
 * through the model. On success it fills the fragment's totals and both charts; on failure or
 * error it closes the refresh state and shows a message. skipMessage opens the message list.
 */
package com.synefen.smarthome.newmodule.energymanager;

import android.content.Intent;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.EnergyManagerBean;
import com.synefen.smarthome.bean.responcebean.EnergyBean;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 能源消耗
 */
public class EnergyManagerPresenter extends BaseFragmentPresenter<EnergyManagerModel, EnergyManagerFragment> {
    /**
     * 1-based period code sent as type, set by the fragment's tab listener before each reload.
     */
    protected int DateType = 1;

    public void getEnergy() {
        int mAppId = LoginBean.EmployeeBean.getAppID();
        // Shown before the request; the success callback removes it after closing the refresh
        // state.
        showLoadingDialog();
        model.getEnergy(mAppId, DateType, bean -> {
            context.closeRefresh();
            removeLoadingDialog();
            EnergyBean.DataBean data = bean.getData();
            if (data != null) {
                context.buildUseElectricity(StringUtil.buildStringNoNullToDouble(data.getElectricDegree()), StringUtil.buildStringNoNullToDouble(data.getElectricAmount()));

                context.buildUseWater(StringUtil.buildStringNoNullToDouble(data.getWaterDegree()), StringUtil.buildStringNoNullToDouble(data.getWaterAmount()));
            }
            // Runs even when data is null, in which case both charts get empty lists and lose
            // their previous series.
            buildChartData(data);


        }, bean -> {
            // The failure and error paths check context for null before closing the refresh state.
            if (context != null) context.closeRefresh();
            showFailMsg(bean);
        }, s -> {
            if (context != null) context.closeRefresh();
            showErrorMsg();
        });
    }

    public void skipMessage() {
        Intent intent = new Intent(activity, MesageListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Turns the response's electricity and water lists into EnergyManagerBean items built from
     * each entry's time and degree, then draws them. Electricity uses colour index 1 and water
     * uses index 0. The water chart is built second, so the fragment's shared x labels end up
     * holding the water dates.
     */
    private void buildChartData(EnergyBean.DataBean data) {
        List<EnergyManagerBean> waterList = new ArrayList<>();
        List<EnergyManagerBean> dianList = new ArrayList<>();
        if (data != null) {
            List<EnergyBean.Bean> data1 = data.getElectricList();
            List<EnergyBean.Bean> data2 = data.getWaterList();
            for (EnergyBean.Bean bean : data1) {
                dianList.add(new EnergyManagerBean(StringUtil.buildStringNoNull(bean.getXtime()), bean.getDegree()));
            }
            for (EnergyBean.Bean bean : data2) {
                waterList.add(new EnergyManagerBean(StringUtil.buildStringNoNull(bean.getXtime()), bean.getDegree()));
            }
        }
        context.buildLineChartData(context.chartElectricityChart, 1, dianList);
        context.buildLineChartData(context.chartWaterChart, 0, waterList);


    }
}
