/*
 * Shows a device detail screen. It reads a SmartDeviceBean from the fragment arguments and hands
 * it to the presenter. It then sets the title bar, picks one of two layouts from the device's dsp
 * type, and asks the presenter to fetch detail data. When that fetch succeeds, the presenter calls
 * showParams. showParams reads the presenter's parameter list to fill the headline views and, for
 * non-"zsta" entries, a list of the remaining parameters. The fragment also listens on the default
 * EventBus for device change events so it can update the displayed name.
 */
package com.synefen.smarthome.module.smarthome.smartequip.chufang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.model.SmartDeviceParamsBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChufangshuijinFragment extends BaseFragment<ChufangshuijinPresenter> {


    /**
     * Title bar that carries the device name, a back action and a right-side "more" action.
     */
    @BindView(R.id.title_view_info)
    AlphaTitleView titleViewInfo;
    /**
     * Headline value. It is shown in both layouts and turned red for an errored "zsta" entry.
     */
    @BindView(R.id.txt_target_status)
    TextView txtTargetStatus;
    /**
     * Visible only in the layout chosen for types 5 and 6, and hidden otherwise.
     */
    @BindView(R.id.txt_chuanganqi)
    TextView txtChuanganqi;
    @BindView(R.id.txt_target_title)
    TextView txtTargetTitle;
    @BindView(R.id.txt_target_unit)
    TextView txtTargetUnit;
    @BindView(R.id.txt_target_name)
    TextView txtTargetName;
    /**
     * Lists every parameter after the first. It is filled only on the non-"zsta" path of
     * showParams.
     */
    @BindView(R.id.recy_params_list)
    RecyclerView recyParamsList;

    public ChufangshuijinFragment() {
        setFragmentTag("ChufangshuijinFragment");
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId, so the bus stops delivering change events
        // once the view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //监听设备数据改变
    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean changeEventBean) {
        LogTag.d("ChufangshuijinFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        // Only the new device name is copied from the event into the presenter's stored bean.
        // Every other field of that bean keeps its earlier value.
        SmartDeviceBean smartDeviceBean = presenter.getSmartDeviceBean();
        smartDeviceBean.setDeviceName(changeEventBean.getSmartDeviceBean().getDeviceName());
        titleViewInfo.setTitle(smartDeviceBean.getDeviceName());
    }

    @Override
    public int getLayoutId() {
        // Paired with the unregister in onDestroyView. Each SmartDeviceChangeEventBean posted in
        // between reaches onRefreshDeviceData.
        EventBus.getDefault().register(this);
        return R.layout.fragment_chufangshuijin;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.mipmap.icon_back_white);
        // Back does not pop anything locally. It posts an ActivePageEvent, and whatever subscribes
        // on the bus handles the navigation.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));

        Bundle arguments = getArguments();
        // The device arrives as a Parcelable under the key "SmartEquipTag". It is stored in the
        // presenter first, because selectDeviceDatailInfo returns early while the bean is null.
        SmartDeviceBean smartDeviceBean = arguments.getParcelable("SmartEquipTag");
        presenter.setSmartDeviceBean(smartDeviceBean);

        titleViewInfo.setTitle(smartDeviceBean.getDeviceName());
        int chufangType = SmartEquipConstant.getChufangType(smartDeviceBean.getDsp());

        //更多
        titleViewInfo.setRightContent(getString(R.string.str_news_moref));

        // Opens the detail page in a new ActivePageActivity, passing the page tag and the device's
        // info id. The null check skips the launch when no device was set.
        titleViewInfo.setRightClickListener(() -> {
            if (presenter.getSmartDeviceBean() == null) return;
            Intent intent1 = new Intent(context, ActivePageActivity.class);
            intent1.putExtra("ActivePageInterface", ActivePageInterface.TAG_GateEquip_Detail_PAGE);
            intent1.putExtra("SmartEquipgateDeviceInfoId", presenter.getSmartDeviceBean().getDeviceInfoId());
            startActivity(intent1);
        });


        // Types 5 and 6 both take the sensor layout, which hides the list and headline labels. Any
        // other type, for example 3, shows the environment layout.
        if (chufangType == 5) {
            showChufangshuijin();
        } else if (chufangType == 6) {
            showChufangshuijin();
        } else {
            showHuanjing();
        }

        // Runs after the layout is chosen. On success the presenter calls showParams, which fills
        // the views made visible above.
        presenter.selectDeviceDatailInfo();

    }

    public void showChufangshuijin() {//水禁
        recyParamsList.setVisibility(View.GONE);
        txtTargetTitle.setVisibility(View.GONE);
        txtTargetUnit.setVisibility(View.GONE);
        txtTargetName.setVisibility(View.GONE);
        txtChuanganqi.setVisibility(View.VISIBLE);
    }

    public void showHuanjing() {//展示环境检测器
        recyParamsList.setVisibility(View.VISIBLE);
        txtTargetTitle.setVisibility(View.VISIBLE);
        txtTargetUnit.setVisibility(View.VISIBLE);
        txtTargetName.setVisibility(View.VISIBLE);
        txtChuanganqi.setVisibility(View.GONE);
    }

    /**
     * Treats the first parameter as the headline. A null or empty list leaves every view
     * unchanged.
     */
    public void showParams() {
        List<SmartDeviceParamsBean> gatewayDetailBean = presenter.getGatewayDetailBean();
        if (AppCommonUtils.arrayIsEmtry(gatewayDetailBean)) return;
        SmartDeviceParamsBean smartDeviceParamsBean = gatewayDetailBean.get(0);
        // "zsta" entries set only the status text and skip the adapter, so the list stays empty.
        if ("zsta".equals(smartDeviceParamsBean.getNameCode())) {
            txtTargetStatus.setText(smartDeviceParamsBean.getValue());
            if (smartDeviceParamsBean.isErrorEd()) {
                txtTargetStatus.setTextColor(getResources().getColor(R.color.color_red3));
            }
        } else {
            txtTargetTitle.setText(smartDeviceParamsBean.getName());
            txtTargetStatus.setText(smartDeviceParamsBean.getValue());
            txtTargetUnit.setText(smartDeviceParamsBean.getUnit());
            txtTargetName.setText(smartDeviceParamsBean.getValue1());

            ShuijinAdapter shuijinAdapter = new ShuijinAdapter(context, R.layout.item_evir_params);
            // Removing the headline edits the presenter's own list in place. With entries A, B and
            // C, the adapter shows B and C, and a second call would treat B as the headline.
            gatewayDetailBean.remove(0);
            shuijinAdapter.setDataList(gatewayDetailBean);

            LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(context);
            recyParamsList.setAdapter(shuijinAdapter);
            recyParamsList.setLayoutManager(LinearLayoutManager);
        }
    }


}
