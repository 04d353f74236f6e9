/*
 * Holds the device loaded for the gate screen and runs its load, rename and delete actions. The
 * fragment first sets deviceInfoId and calls selectDeviceDatailInfo, which keeps the first record
 * of the response in successData and asks the fragment to redraw. Delete, rename and update each
 * return at once while successData is null, so they depend on a successful load. A successful
 * rename or delete posts a SmartDeviceChangeEventBean built from the cached record so that other
 * subscribers can update, and a delete also posts two back events.
 */
package com.synefen.smarthome.module.smarthome.equipdesc;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import org.greenrobot.eventbus.EventBus;

public class EquipmentGatePresenter extends BaseFragmentPresenter<EquipmentGateModel, EquipmentGateFragment> {

    /**
     * The first record from the last successful load. Rename writes its name here after the server
     * accepts the change.
     */
    private GatewayCheckEquipListBean.DataBean successData;
    /**
     * Stays empty until the fragment assigns the id from its arguments.
     */
    public String deviceInfoId = "";

    public GatewayCheckEquipListBean.DataBean getSuccessData() {
        return successData;
    }

    public void selectDeviceDatailInfo() {
        // removeLoadingDialog is called only in the success callback. The fail and error paths go
        // to showFailMsg and showErrorMsg.
        showLoadingDialog();

        model.selectDeviceInfo(deviceInfoId,
                bean -> {
                    removeLoadingDialog();
                    if (bean != null) {
                        // Only the first record is kept. If the list is empty, successData keeps
                        // its earlier value, which is null on the first load.
                        if (!AppCommonUtils.arrayIsEmtry(bean.getData())) {
                            successData = bean.getData().get(0);
                        }
                    }
                    // Called even when nothing was stored; showEquipDetail returns early when
                    // successData is null.
                    context.showEquipDetail();

                }, bean -> {
                    showFailMsg(bean);
                },
                o -> {
                    showErrorMsg();
                });
    }


    public void deleteTargetDevice() {
        if (successData == null) {
            return;
        }
        showLoadingDialog();

        model.deleteTargetDevice(successData.getDeviceInfoId(),
                bean -> {
                    removeLoadingDialog();
                    // Status 0 alone is not enough. For example, data 1 counts as deleted, while
                    // data 0 or null shows the failure toast.
                    if (bean.getData() != null && bean.getData() > 0) {
                        ToastUtil.showShort(R.string.str_successfully_delete);
                        // Two EVENT_BACK events are posted in a row, so the navigation subscriber
                        // receives two back requests.
                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                        // Built from the cached record after deletion, so subscribers learn which
                        // device changed.
                        SmartDeviceBean smartDeviceBean = new SmartDeviceBean(successData.getDeviceInfoId(),
                                successData.getDeviceName(),
                                successData.getDsp(),
                                successData.getSwid(),
                                successData.getOl());
                        EventBus.getDefault().post(new SmartDeviceChangeEventBean(smartDeviceBean));
                    } else {
                        ToastUtil.showShort(R.string.str_fail_delete);
                    }

                }, bean -> {
                    showFailMsg(bean);
                },
                o -> {
                    showErrorMsg();
                });
    }


    //更改设备昵称
    public void changeDeviceName(View view) {
        if (successData == null) {
            return;
        }
        String deviceName = successData.getDeviceName();
        // Inflated without a parent; the popup window becomes its container.
        View contextView = LayoutInflater.from(activity).inflate(R.layout.window_device_name, null);
        EditText edt_input_label = contextView.findViewById(R.id.edt_input_label);
        TextView txt_verify2 = contextView.findViewById(R.id.txt_verify2);
        TextView txt_verify1 = contextView.findViewById(R.id.txt_verify1);
        TextView txt_title = contextView.findViewById(R.id.txt_title);
        edt_input_label.setText(deviceName);
        // Places the cursor after the current name, or at 0 when the name is empty or null.
        edt_input_label.setSelection(TextUtils.isEmpty(deviceName) ? 0 : deviceName.length());
        ForwardPopWindow window = showMatchParentPopWindow(view, contextView);
        // Tapping fram_gender_area or txt_verify2 closes the popup without sending anything.
        contextView.findViewById(R.id.fram_gender_area).setOnClickListener(v -> window.dissmiss());
        txt_verify2.setOnClickListener(v -> window.dissmiss());
        txt_verify1.setOnClickListener(v -> {
            String inputDeviceName = edt_input_label.getText().toString();
            // An empty entry shows a toast and keeps the popup open; only non-empty text is sent.
            if (TextUtils.isEmpty(inputDeviceName)) {
                ToastUtil.showShort(R.string.str_gateway_device_name);
            } else {
                updateDeviceName(inputDeviceName);
                window.dissmiss();
            }
        });
    }

    //更新设备昵称
    public void updateDeviceName(String deviceName) {
        if (successData == null) {
            return;
        }
        showLoadingDialog();
        model.updateDeviceName(successData.getDeviceInfoId(),
                deviceName,
                bean -> {
                    removeLoadingDialog();
                    // The cached name changes only after the server reports status 0, so a failed
                    // request leaves the old name shown.
                    successData.setDeviceName(deviceName);
                    context.showEquipDetail();
                    SmartDeviceBean smartDeviceBean = new SmartDeviceBean(successData.getDeviceInfoId(),
                            successData.getDeviceName(),
                            successData.getDsp(),
                            successData.getSwid(),
                            successData.getOl());
                    // Carries the updated name so that other screens listening for device changes
                    // can refresh.
                    EventBus.getDefault().post(new SmartDeviceChangeEventBean(smartDeviceBean));
                }, bean -> {
                    showFailMsg(bean);
                },
                o -> {
                    showErrorMsg();
                });
    }


}
