/*
 * Shows the details of one device. It reads the device id from the fragment arguments, stores it
 * on the presenter and starts the load. The presenter calls showEquipDetail back once data arrives
 * or a rename succeeds. Clicks on the name row and on the remove button both go through
 * onViewClicked to the presenter, which handles renaming and deleting.
 */
package com.synefen.smarthome.module.smarthome.equipdesc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

import org.greenrobot.eventbus.EventBus;

public class EquipmentGateFragment extends BaseFragment<EquipmentGatePresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;

    @BindView(R.id.info_devicename)
    PersonInfoItemView infoDevicename;
    @BindView(R.id.info_deviceaddress)
    PersonInfoItemView infoDeviceaddress;
    @BindView(R.id.info_devicedesc)
    PersonInfoItemView infoDevicedesc;
    @BindView(R.id.info_version_number)
    PersonInfoItemView infoVersionNumber;
    @BindView(R.id.but_remove_equipment)
    Button butRemoveEquipment;

    public EquipmentGateFragment() {
        setFragmentTag("EquipmentGateFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment2;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        titleViewInfo.setTitle(getString(R.string.str_facility_information));

        // The caller must set an arguments Bundle; without one this line throws a
        // NullPointerException.
        Bundle arguments = getArguments();
        // The id must be on the presenter before the next call, because selectDeviceDatailInfo
        // reads presenter.deviceInfoId to build the request.
        presenter.deviceInfoId = arguments.getString("SmartEquipgateDeviceInfoId");
        presenter.selectDeviceDatailInfo();
    }

    /**
     * The presenter calls this after loading and after a rename, and it does nothing until
     * getSuccessData returns a loaded device.
     */
    public void showEquipDetail() {
        GatewayCheckEquipListBean.DataBean datas = presenter.getSuccessData();
        if (datas == null) {
            return;
        }
        String deviceName = datas.getDeviceName();
        // A null name or id is shown as an empty string, while the description and the swid value
        // are passed to the rows as they are.
        infoDevicename.setTxtEdtContent(deviceName == null ? "" : deviceName);
        String deviceInfoId = datas.getDeviceInfoId();
        infoDeviceaddress.setTxtEdtContent(deviceInfoId != null ? deviceInfoId : "");
        infoDevicedesc.setTxtEdtContent(datas.getDsp());
        infoVersionNumber.setTxtEdtContent(datas.getSwid());
    }


    /**
     * Both click targets share one handler, and the view id picks the presenter action.
     */
    @OnClick({R.id.info_devicename, R.id.but_remove_equipment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_devicename:
                presenter.changeDeviceName(infoDevicename);
                break;
            case R.id.but_remove_equipment:
                presenter.deleteTargetDevice();
                break;
        }
    }

}
