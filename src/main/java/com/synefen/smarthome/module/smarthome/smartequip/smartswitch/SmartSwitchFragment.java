/*
 * Shows one smart switch device: reads the device passed in the fragment arguments, hands it to
 * the presenter, and shows its name in the title bar. The presenter fetches the device detail and
 * calls back showEquipDetail, which draws the on/off icon and text from the first attribute's
 * state JSON. Tapping the icon asks the presenter to toggle the switch. EventBus delivers name
 * changes while the view exists, and the back button posts an event for the hosting page to
 * handle.
 */
package com.synefen.smarthome.module.smarthome.smartequip.smartswitch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能开关
 */
public class SmartSwitchFragment extends BaseFragment<SmartSwitchPresenter> {

    @BindView(R.id.title_view_info)
    AlphaTitleView titleViewInfo;
    @BindView(R.id.iv_target_title)
    ImageView ivTargetTitle;
    @BindView(R.id.txt_target_status)
    TextView txtTargetStatus;
    @BindView(R.id.frame_botton_area)
    FrameLayout frameBottonArea;
    @BindView(R.id.linear_progress_area)
    LinearLayout linearProgressArea;
    /**
     * Switch type taken from the device's dsp in getData; only the value 2 keeps the progress area
     * visible in hasProgress.
     */
    private int type;

    public SmartSwitchFragment() {
        setFragmentTag("SmartSwitchFragment");
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in getLayoutId, so the bus stops calling
        // onRefreshDeviceData on a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 更新设备名称
     *
     * @param eventBean 设备变更事件
     */
    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean eventBean) {
        LogTag.d("ChufangshuijinFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        // Renames the presenter's own device bean rather than replacing it, so the rest of the
        // device data stays as loaded in getData.
        SmartDeviceBean smartDeviceBeanSfl = presenter.getSmartDeviceBean();
        smartDeviceBeanSfl.setDeviceName(eventBean.getSmartDeviceBean().getDeviceName());
        titleViewInfo.setTitle(smartDeviceBeanSfl.getDeviceName());
    }

    @Override
    public int getLayoutId() {
        // Registration happens when the layout is requested and is paired with the unregister in
        // onDestroyView; moving one without the other leaves the fragment subscribed or never
        // subscribed.
        EventBus.getDefault().register(this);
        return R.layout.fragment_smart_switch;
    }

    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.mipmap.icon_back_white);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });

        Bundle bundle = getArguments();/*获取参数*/
        // Arguments must carry a SmartDeviceBean under "SmartEquipTag"; a missing bundle or entry
        // ends in a NullPointerException on these lines.
        SmartDeviceBean smartDeviceBean = bundle.getParcelable("SmartEquipTag");
        // The bean must reach the presenter before selectDeviceDatailInfo below, which returns
        // without any request when it holds no device.
        presenter.setSmartDeviceBean(smartDeviceBean);
        titleViewInfo.setTitle(smartDeviceBean.getDeviceName());
        type = SmartEquipConstant.getSwitchType(smartDeviceBean.getDsp());
        titleViewInfo.setRightContent(getString(R.string.str_news_moref));
        titleViewInfo.setRightClickListener(() -> {
            // Opens the detail page only once a device is held; the id comes from the presenter's
            // bean, which onRefreshDeviceData may rename but never swaps.
            SmartDeviceBean smartDeviceBean1 = presenter.getSmartDeviceBean();
            if (smartDeviceBean1 == null) {
                return;
            }
            /*更多设备信息*/
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GateEquip_Detail_PAGE);
            intent.putExtra("SmartEquipgateDeviceInfoId", presenter.getSmartDeviceBean().getDeviceInfoId());
            startActivity(intent);
        });
        // The detail loads asynchronously; hasProgress can run straight away because it depends
        // only on type.
        presenter.selectDeviceDatailInfo();
        hasProgress();
    }

    /**
     * For type 2 the progress area is shown and the bottom frame keeps its layout height; any
     * other type hides the progress area and fixes the frame at 143 dp, converted to pixels by
     * dip2px.
     */
    private void hasProgress() {
        if (type == 2) {
            linearProgressArea.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = frameBottonArea.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(143);
            frameBottonArea.setLayoutParams(layoutParams);
            linearProgressArea.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_target_title})
    public void onViewClicked() {
        // The presenter toggles from the last loaded detail, so before the first fetch succeeds
        // this click does nothing.
        presenter.portDeviceControl();
    }

    /**
     * Called by the presenter after each successful detail fetch, including the one made one
     * second after a toggle.
     */
    public void showEquipDetail() {
        EquipmentGatewayDetailBean.DataBean gatewayDetailBean = presenter.getGatewayDetailBean();
        if (gatewayDetailBean == null) {
            return;
        }
        List<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> deviceInfoAttrVos = gatewayDetailBean.getDeviceInfoAttrVos();
        if (AppCommonUtils.arrayIsEmtry(deviceInfoAttrVos)) {
            return;
        }
        // Only the first attribute is read; any others are ignored.
        EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceInfoAttrVosBean = deviceInfoAttrVos.get(0);
        EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean.StBean stBean1 = deviceInfoAttrVosBean.getSt();
        if (stBean1 == null) return;
        try {
            LogTag.d(stBean1.getValue());
            JSONObject jsonObject = new JSONObject(stBean1.getValue());
            // A missing "on" key leaves on false. For {"on":true} the white switch icon and open
            // text appear; for {"on":false} or {} the yellow off icon and close text appear.
            boolean on = jsonObject.has("on");
            if (on) {
                on = jsonObject.getBoolean("on");
            }
            ivTargetTitle.setImageResource(on ? R.mipmap.icon_switch_white : R.mipmap.icon_onoff_off_yello);
            txtTargetStatus.setText(on ? getString(R.string.str_open1) : getString(R.string.str_close1));
        } catch (JSONException e) {
            LogTag.d(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
