/*
 * Holds the window device chosen by the fragment and the detail loaded for it.
 * selectDeviceDatailInfo does nothing until setSmartDeviceBean has stored a device. Once a device
 * is stored, it shows a loading dialog and requests the detail by the device's info id. On success
 * it removes the dialog and keeps the response's data for getGatewayDetailBean. Failures and
 * errors go to the inherited message helpers.
 */
package com.synefen.smarthome.module.smarthome.smartequip.windowequip;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;

public class WindowEquipPresenter extends BaseFragmentPresenter<WindowEquipModel, WindowEquipFragment> {
    private SmartDeviceBean smartDeviceBean;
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

    public void selectDeviceDatailInfo() {
        if (smartDeviceBean == null) {
            return;
        }
        showLoadingDialog();
        model.selectDeviceDatailInfo(smartDeviceBean.getDeviceInfoId(), bean -> {
            removeLoadingDialog();
            gatewayDetailBean = bean.getData();
        }, this::showFailMsg, error -> showErrorMsg());
    }
}
