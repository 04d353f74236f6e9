/*
 * Holds the device being shown and its latest detail, and drives the screen.
 * selectDeviceDatailInfo fetches the detail, sorts channels by ep and asks the fragment to redraw.
 * portDeviceControl sends one channel's inverted on state and, one second after success, queries
 * the detail again. The fragment must call setSmartDeviceBean before querying, and the fragment's
 * adapter keeps a reference to the channel list stored here.
 */
package com.synefen.smarthome.module.smarthome.smartequip.multiplewayswitch;

import android.os.CountDownTimer;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: MultipleWaySwitchPresenter
 */
public class MultipleWaySwitchPresenter extends BaseFragmentPresenter<MultipleWaySwitchModel, MultipleWaySwitchFragment> {


    private SmartDeviceBean smartDeviceBean;
    /**
     * Set by the first successful query and kept afterwards; later queries refill its channel
     * list.
     */
    private EquipmentGatewayDetailBean.DataBean gatewayDetailBean;


    public SmartDeviceBean getSmartDeviceBean() {
        return smartDeviceBean;
    }

    public void setSmartDeviceBean(SmartDeviceBean smartDeviceBean) {
        this.smartDeviceBean = smartDeviceBean;
    }

    public EquipmentGatewayDetailBean.DataBean getGatewayDetailBean() {
        return gatewayDetailBean;
    }


    /**
     * 查询设备信息
     */
    public void selectDeviceDatailInfo() {

        // No device means no request and no loading dialog.
        if (smartDeviceBean == null) {
            return;
        }

        showLoadingDialog();
        model.selectDeviceDatailInfo(smartDeviceBean.getDeviceInfoId(), bean -> {
            removeLoadingDialog();
            if (gatewayDetailBean == null) {
                // The first response is kept whole, and the adapter is created on its channel
                // list.
                gatewayDetailBean = bean.getData();
            } else {
                List<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> beanDeviceInfoAttrVos = bean.getData().getDeviceInfoAttrVos();
                List<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> deviceInfoAttrVos = gatewayDetailBean.getDeviceInfoAttrVos();
                // Later responses replace the list contents in place, so the list the adapter
                // holds is the one being updated.
                deviceInfoAttrVos.clear();
                deviceInfoAttrVos.addAll(beanDeviceInfoAttrVos);
            }

            if (gatewayDetailBean != null && !AppCommonUtils.arrayIsEmtry(gatewayDetailBean.getDeviceInfoAttrVos())) {

                // Sorted by ep ascending so rows follow channel order.
                Collections.sort(gatewayDetailBean.getDeviceInfoAttrVos(), new EquipMentSort());
            }


            ((MultipleWaySwitchFragment) context).showMuiltSwitch();

        }, bean -> {
            showFailMsg(bean);
        }, s -> {
            showErrorMsg();
        });
    }


    /**
     * 多路开关,开关单路开关
     *
     * @param position              点击条目的下标
     * @param deviceAttrVosBean     要开关的设备模型
     */
    public void portDeviceControl(int position,EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceAttrVosBean) {

        if (deviceAttrVosBean == null) {
            return;
        }

        int ep = deviceAttrVosBean.getEp();

        String deviceId = deviceAttrVosBean.getDeviceInfoId();
        EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean.StBean st = deviceAttrVosBean.getSt();

        // A channel without state sends nothing.
        if (st == null) {
            return;
        }

        SceneDetailBean.DataBean.DeviceActionListBean.StBean stBean = new SceneDetailBean.DataBean.DeviceActionListBean.StBean();
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(st.getValue());


            // Requests the opposite of the current state, e.g. on true sends on false; if the key
            // is missing or the JSON fails, stBean goes out with on left unset.
            if (jsonObject.has("on")) {
                //开关与原先状态相反
                stBean.setOn(!jsonObject.getBoolean("on"));
            }
        } catch (JSONException e) {
            LogTag.d(e.getLocalizedMessage());
            e.printStackTrace();
        }
        showLoadingDialog();
        model.portDeviceControl(deviceId, ep, stBean,
                bean -> {

                    //开关按钮，1秒后刷新开关状态
                    new CountDownTimer(1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            LogTag.d("当前时间：" + millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            selectDeviceDatailInfo();
                        }
                    }.start();

                }, bean -> {

                    showFailMsg(bean);
                }, s -> {
                    showErrorMsg();
                });
    }





    private class EquipMentSort implements Comparator<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> {


        @Override
        public int compare(EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceInfoAttrVosBean, EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean t1) {
            // Negative when the first channel's ep is lower, e.g. ep 1 against ep 3 gives -2, so
            // ep 1 sorts first.
            int epDifference = deviceInfoAttrVosBean.getEp() - t1.getEp();
            return epDifference;
        }
    }

}
