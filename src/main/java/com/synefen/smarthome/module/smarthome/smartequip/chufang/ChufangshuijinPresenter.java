/*
 * Holds the device the fragment is showing and turns its fetched detail into a parameter list for
 * the fragment. setSmartDeviceBean must run before selectDeviceDatailInfo, which returns without
 * any request or loading dialog while the bean is null.
 */
package com.synefen.smarthome.module.smarthome.smartequip.chufang;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.model.SmartDeviceParamsBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;

import java.util.List;

public class ChufangshuijinPresenter extends BaseFragmentPresenter<ChufangshuijinModel, ChufangshuijinFragment> {

    private SmartDeviceBean smartDeviceBean;
    /**
     * Replaced on each successful fetch and handed out by reference through getGatewayDetailBean,
     * so edits the fragment makes change this list.
     */
    private List<SmartDeviceParamsBean> deviceParamsBeans;
    private EquipmentGatewayDetailBean.DataBean successData;

    public SmartDeviceBean getSmartDeviceBean() {
        return smartDeviceBean;
    }

    public void setSmartDeviceBean(SmartDeviceBean smartDeviceBean) {
        this.smartDeviceBean = smartDeviceBean;
    }

    public List<SmartDeviceParamsBean> getGatewayDetailBean() {
        return deviceParamsBeans;
    }


    public void selectDeviceDatailInfo() {
        if(smartDeviceBean == null)return;
        showLoadingDialog();
        model.selectDeviceDatailInfo(smartDeviceBean.getDeviceInfoId(), bean -> {
            removeLoadingDialog();
            successData = bean.getData();
            // Devices that isZstaDevice accepts use the zsta builder; all other devices use the
            // generic builder.
            if(SmartEquipConstant.isZstaDevice(smartDeviceBean.getDsp())){
                deviceParamsBeans = SmartDeviceParamsBean.buildDeviceValueBeanForZsta(bean.getData());
            }else {
                deviceParamsBeans = SmartDeviceParamsBean.buildDeviceValueBean(bean.getData());
            }
            // context is the fragment here. showParams reads the list stored just above.
            context.showParams();
        }, bean -> {
            showFailMsg(bean);
        }, o -> {
            showErrorMsg();
        });
    }
}
