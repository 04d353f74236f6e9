/*
 * Holds the device and the cached entry list for the infrared list screen and drives the model's
 * two requests. Each request first checks smartDeviceBean, which the fragment sets from its
 * intent, then shows a loading dialog that the success path removes.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.InfraredListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 红外传感器
 */

public class InfraredSensorListPresenter extends BaseFragmentPresenter<InfraredSensorListModel, InfraredSensorListFragment>{


    /**
     * Public so the fragment can set it directly; null makes both requests show a toast and
     * return.
     */
    public SmartDeviceBean smartDeviceBean;
    // 获取红外传感器列表
    private List<InfraredListBean.DataBean> infraredSensorList=new ArrayList<>();

    /**
     * Returns the live list, not a copy; the fragment's adapter relies on it staying the same
     * object.
     */
    public List<InfraredListBean.DataBean> getInfraredSensorList() {
        return infraredSensorList;
    }

    public void getInfrafdedList(){
        if (smartDeviceBean==null){
            ToastUtil.showShort(R.string.str_failed_get_device_information);
            return;
        }
        showLoadingDialog();
        model.getInfrafdedList(smartDeviceBean.getDeviceInfoId(),data -> {
            removeLoadingDialog();
            List<InfraredListBean.DataBean> dataBeanList=data.getData();
            // The list is cleared and refilled in place, so a null or empty response leaves it
            // empty; the view is then redrawn and its refresh indicators closed.
            if (infraredSensorList!=null)
                infraredSensorList.clear();
            if (!AppCommonUtils.arrayIsEmtry(dataBeanList))
                infraredSensorList.addAll(dataBeanList);
            context.showInfraredSensorList();
            context.closeRefresh();
        },bean -> {showFailMsg(bean);}, erro -> showErrorMsg());
    }

    /**
     * 红外控制
     * @param inleCodeLibId
     */
    public void getInfrafdedControl(String inleCodeLibId){
        if (smartDeviceBean==null){
            ToastUtil.showShort(R.string.str_failed_get_device_information);
            return;
        }
        showLoadingDialog();
        model.getInfrafdedControl(inleCodeLibId,smartDeviceBean.getDeviceInfoId(),data -> {
            removeLoadingDialog();
            // Success only shows the server message; the list is not reloaded.
            ToastUtil.showShort(data.getMessage());
        },bean -> {showFailMsg(bean);}, erro -> showErrorMsg());
    }
}
