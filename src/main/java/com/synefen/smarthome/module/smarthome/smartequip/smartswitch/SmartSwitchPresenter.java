/*
 * Holds the device being shown and the latest detail fetched for it, and drives the fragment from
 * both. selectDeviceDatailInfo loads the detail and tells the fragment to redraw;
 * portDeviceControl builds a command that flips the current "on" value and, once the server
 * returns status 0, waits one second and loads the detail again so the screen shows the new state.
 * Toggling needs a detail to have been loaded first.
 */
package com.synefen.smarthome.module.smarthome.smartequip.smartswitch;

import android.os.CountDownTimer;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartSwitchPresenter extends BaseFragmentPresenter<SmartSwitchModel, SmartSwitchFragment> {

    /*设备数据*/
    private SmartDeviceBean smartDeviceBean;

    public SmartDeviceBean getSmartDeviceBean() {
        return smartDeviceBean;
    }

    public void setSmartDeviceBean(SmartDeviceBean smartDeviceBean) {
        this.smartDeviceBean = smartDeviceBean;
    }

    /**
     * Null until the first successful detail fetch, then replaced on each later one.
     */
    private EquipmentGatewayDetailBean.DataBean gatewayDetailBean;

    public EquipmentGatewayDetailBean.DataBean getGatewayDetailBean() {
        return gatewayDetailBean;
    }

    /*获取设备详情*/
    public void selectDeviceDatailInfo() {
        // No device means no request and no loading dialog.
        if (smartDeviceBean == null){
            return;
        }
        showLoadingDialog();
        model.selectDeviceDatailInfo(smartDeviceBean.getDeviceInfoId(), bean -> {
            removeLoadingDialog();
            // Stored before showEquipDetail runs, since the fragment reads it back through
            // getGatewayDetailBean.
            gatewayDetailBean = bean.getData();
            context.showEquipDetail();
        }, bean -> {
            showFailMsg(bean);
        }, simpleMsg -> {
            showErrorMsg();
        });
    }
    /*设备开关*/
    public void portDeviceControl() {
        // Without a loaded detail holding at least one attribute, the toggle is ignored with no
        // feedback.
        if (gatewayDetailBean == null){
            return;
        }
        List<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> deviceInfoAttrVos = gatewayDetailBean.getDeviceInfoAttrVos();
        if (AppCommonUtils.arrayIsEmtry(deviceInfoAttrVos)){
            return;
        }
        // The same first attribute the fragment draws from, so the command targets the state the
        // user sees.
        EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceInfoAttrVosBean = deviceInfoAttrVos.get(0);
        String deviceInfoId = gatewayDetailBean.getDeviceInfoId();
        int ep = deviceInfoAttrVosBean.getEp();
        SceneDetailBean.DataBean.DeviceActionListBean.StBean stBean = new SceneDetailBean.DataBean.DeviceActionListBean.StBean();
        EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean.StBean stBean1 = deviceInfoAttrVosBean.getSt();
        if (stBean1 == null) return;
        try {
            JSONObject jsonObject = new JSONObject(stBean1.getValue());
            if(jsonObject.has("on")){
                // Sends the inverse of the current value: {"on":true} sends on=false. Without an
                // "on" key, or when the value is not valid JSON, the command still goes out with
                // stBean as freshly constructed.
                stBean.setOn(!jsonObject.getBoolean("on"));
            }
        } catch (JSONException e) {
            LogTag.d(e.getLocalizedMessage());
            e.printStackTrace();
        }
        showLoadingDialog();
        model.portDeviceControl(deviceInfoId, ep, stBean, bean -> {
            /*1秒后刷新当前页面数据*/
            CountDownTimer timer = new CountDownTimer(1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogTag.d("当前时间："+millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    selectDeviceDatailInfo();
                }
            };
            timer.start();
        }, bean -> {
            showFailMsg(bean);
        }, simpleMsg -> {
            showErrorMsg();
        });
    }
}
