/*
 * Screen for a multi-way switch device: it reads the device from its arguments, hands it to the
 * presenter and asks the presenter to query its detail. The presenter then calls showMuiltSwitch
 * to build or refresh the channel list. Tapping a channel's icon goes back through the presenter
 * to send a toggle. EventBus links it to the rest of the app: the title's back button posts a back
 * event, and device change events rename the title.
 */
package com.synefen.smarthome.module.smarthome.smartequip.multiplewayswitch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Title: MultipleWaySwitchFragment
 */
public class MultipleWaySwitchFragment extends BaseFragment<MultipleWaySwitchPresenter> {


    @BindView(R.id.title_view_info)
    AlphaTitleView titleViewInfo;
    @BindView(R.id.recy_muilt_switch)
    RecyclerView recyMuiltSwitch;
    private MultipleWaySwitchAdapter waySwitchAdapter;

    /**
     * Switch type derived from the device's dsp value; it is copied into the adapter when the
     * adapter is created.
     */
    private int type;

    public MultipleWaySwitchFragment() {
        setFragmentTag("MultipleWaySwitchFragment");
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in getLayoutId, so this fragment stops receiving device
        // change events once its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean eventBean) {
        LogTag.d("ChufangshuijinFragment重新刷新页面数据presenter == null--》" + (presenter == null));

        // Updates the name on the presenter's own device bean and then the title; the presenter
        // must already exist.
        SmartDeviceBean smartDeviceBean = presenter.getSmartDeviceBean();
        smartDeviceBean.setDeviceName(eventBean.getSmartDeviceBean().getDeviceName());
        titleViewInfo.setTitle(smartDeviceBean.getDeviceName());

    }

    @Override
    public int getLayoutId() {
        // Registers for device change events when the layout is requested; onDestroyView undoes
        // it.
        EventBus.getDefault().register(this);

        return R.layout.fragment_multiple_way_switch;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.mipmap.icon_back_white);
        titleViewInfo.setLeftClickListener(() -> {
            //即伪装成用户点击了back
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));

        });
        Bundle arguments = this.getArguments();
        // Arguments must carry the device under "SmartEquipTag"; a missing bundle or entry makes
        // the following calls throw.
        SmartDeviceBean smartDeviceBean = arguments.getParcelable("SmartEquipTag");
        presenter.setSmartDeviceBean(smartDeviceBean);

        titleViewInfo.setTitle(smartDeviceBean.getDeviceName());

        type = SmartEquipConstant.getMuiltSwitchType(smartDeviceBean.getDsp());


        titleViewInfo.setRightContent(getString(R.string.str_news_moref));
        titleViewInfo.setRightClickListener(() -> {
            SmartDeviceBean tSmartDeviceBean = presenter.getSmartDeviceBean();
            // Skips the launch when no device is held; otherwise the edit page is told which page
            // interface to open and which device id to load.
            if (tSmartDeviceBean == null) {
                return;
            }
            //跳转设备编辑界面，需要传入ActivePageActivity接口id,和设备信息id
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GateEquip_Detail_PAGE);
            intent.putExtra("SmartEquipgateDeviceInfoId", presenter.getSmartDeviceBean().getDeviceInfoId());
            startActivity(intent);
        });
        //查询状态
        presenter.selectDeviceDatailInfo();
    }


    /**
     * 显示多路开关的控件界面
     */
    public void showMuiltSwitch() {

        EquipmentGatewayDetailBean.DataBean gatewayDetailBean = presenter.getGatewayDetailBean();
        // Nothing to show until the first detail response has been stored.
        if (gatewayDetailBean == null) {
            return;
        }
        List<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> deviceInfoAttrVos = gatewayDetailBean.getDeviceInfoAttrVos();

        // The first call builds the adapter on the presenter's list. Later calls only notify,
        // because the presenter refills that same list in place instead of replacing it.
        if (waySwitchAdapter == null) {
            waySwitchAdapter = new MultipleWaySwitchAdapter(context, R.layout.item_many_deng);
            waySwitchAdapter.setType(type);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            recyMuiltSwitch.setLayoutManager(mLayoutManager);

            recyMuiltSwitch.setAdapter(waySwitchAdapter);
            waySwitchAdapter.setDataList(deviceInfoAttrVos);

            waySwitchAdapter.setOperaListener(new MultipleWaySwitchAdapter.OnOperaListener() {
                @Override
                public void onSwitch(EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean bean, int position) {
                    //多单路，点击开关操作
                    LogTag.d("多路开关，点击开关:" + bean);
                    // Passes the tapped channel to the presenter, which sends the inverted on
                    // state.
                    presenter.portDeviceControl(position,bean);
                }
            });


        } else {
            waySwitchAdapter.notifyDataSetChanged();

        }
    }


}
