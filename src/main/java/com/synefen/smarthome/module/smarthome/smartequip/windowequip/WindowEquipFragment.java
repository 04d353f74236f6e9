/*
 * Shows one window device: a title bar, open, suspend and close icons and an open-progress bar,
 * all driven by a WindowEquipPresenter. The fragment registers with the default EventBus in
 * getLayoutId and unregisters in onDestroyView, so rename events reach onRefreshDeviceData only
 * while the view exists. getData reads the device from the fragment arguments, hands it to the
 * presenter, sets up the title bar's back and more actions, and then asks the presenter to load
 * the device detail. The more action and the rename handler both read the device back from the
 * presenter, so setSmartDeviceBean in getData must run before either can work.
 */
package com.synefen.smarthome.module.smarthome.smartequip.windowequip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 窗
 */
public class WindowEquipFragment extends BaseFragment<WindowEquipPresenter> {
    @BindView(R.id.title_view_info)
    AlphaTitleView titleViewInfo;
    @BindView(R.id.iv_target_open)
    ImageView ivTargetOpen;
    @BindView(R.id.txt_target_open)
    TextView txtTargetOpen;
    @BindView(R.id.iv_target_suspend)
    ImageView ivTargetSuspend;
    @BindView(R.id.txt_target_suspend)
    TextView txtTargetSuspend;
    @BindView(R.id.iv_target_close)
    ImageView ivTargetClose;
    @BindView(R.id.txt_target_close)
    TextView txtTargetClose;
    @BindView(R.id.seek_open_progress)
    SeekBar seekOpenProgress;
    @BindView(R.id.txt_open_progress)
    TextView txtOpenProgress;
    @BindView(R.id.frame_botton_area)
    FrameLayout frameBottonArea;
    private int status = 0;
    private int type = 0;

    public WindowEquipFragment() {
        setFragmentTag("WindowEquipFragment");
    }

    /**
     * Unregisters from EventBus before the superclass teardown, pairing the register call made in
     * getLayoutId.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Copies only the device name from the event into the presenter's stored device and shows it
     * as the title; no other field of the event's bean is applied. It relies on getData having
     * already stored a device in the presenter.
     */
    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean deviceChangeEventBean) {
        LogTag.d("ChufangshuijinFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        SmartDeviceBean smartDeviceBean = presenter.getSmartDeviceBean();
        smartDeviceBean.setDeviceName(deviceChangeEventBean.getSmartDeviceBean().getDeviceName());
        titleViewInfo.setTitle(smartDeviceBean.getDeviceName());
    }

    /**
     * Besides returning the layout resource, this registers the fragment with EventBus, so the
     * subscription starts whenever the base class asks for the layout.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_window_equip;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.mipmap.icon_back_white);
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        Bundle bundle = getArguments();
        // The arguments must carry a SmartDeviceBean under the key SmartEquipTag; a missing bundle
        // or bean makes the calls below throw.
        SmartDeviceBean smartDeviceBean = bundle.getParcelable("SmartEquipTag");
        presenter.setSmartDeviceBean(smartDeviceBean);
        titleViewInfo.setTitle(smartDeviceBean.getDeviceName());
        type = SmartEquipConstant.getSupodSwitchType(smartDeviceBean.getDsp());
        titleViewInfo.setRightContent(getString(R.string.str_news_moref));
        // The more action opens the detail page in ActivePageActivity, passing the page tag and
        // the device's info id, and does nothing if the presenter holds no device.
        titleViewInfo.setRightClickListener(() -> {
            if (presenter.getSmartDeviceBean() == null) {
                return;
            }
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GateEquip_Detail_PAGE);
            intent.putExtra("SmartEquipgateDeviceInfoId", presenter.getSmartDeviceBean().getDeviceInfoId());
            startActivity(intent);
        });
        // The detail request comes after setSmartDeviceBean because the presenter returns early
        // when it has no device.
        presenter.selectDeviceDatailInfo();
    }

    @OnClick({R.id.iv_target_open, R.id.iv_target_suspend, R.id.iv_target_close})
    public void onViewClicked(View view) {
        view.getId();
    }

    private void showSuspend() {
        if (status == 0) {
            ivTargetSuspend.setImageResource(R.mipmap.icon_suspend_green);
        } else {
            ivTargetSuspend.setImageResource(R.mipmap.icon_green_suspend_now);
        }
    }
}
