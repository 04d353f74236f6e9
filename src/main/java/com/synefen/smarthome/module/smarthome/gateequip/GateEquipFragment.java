/*
 * Screen for choosing which devices belong to the stored gateway. Setup copies the stored gateway
 * name and id into the presenter, picks the no-gateway or empty-area layout, and starts the device
 * request; the presenter then calls back showDeviceList and showNumber. Tapping a row flips that
 * device's flag and moves the presenter's selected count. The title's Save action makes the
 * presenter upload the checked devices. A reload event repeats the load, and the bottom button
 * opens gateway management.
 */
package com.synefen.smarthome.module.smarthome.gateequip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartHomeReloadEvent;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GateEquipFragment extends BaseFragment<GateEquipPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_choose_equip_num)
    TextView txtChooseEquipNum;
    @BindView(R.id.recy_gateequip_list)
    RecyclerView recyGateequipList;
    @BindView(R.id.txt_gate_button)
    TextView txtGateButton;
    @BindView(R.id.frame_no_gateway)
    FrameLayout frameNoGateway;
    @BindView(R.id.linear_has_device)
    LinearLayout linearHasDevice;
    @BindView(R.id.frame_no_area)
    FrameLayout frameNoArea;
    private GateEquipAdapter gateEquipAdapter;


    public GateEquipFragment() {
        setFragmentTag("GateEquipFragment");
    }

    /**
     * The null check skips the reload when no presenter is attached yet.
     */
    @Subscribe
    public void onRefreshData(SmartHomeReloadEvent event) {
        LogTag.d("GateEquipFragment-->重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            presenter.selectDeviceInfoList();
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId, so reload events stop reaching the
        // presenter once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registering here has to stay paired with the unregister in onDestroyView, because
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return R.layout.fragment_gate_equip;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_add_device_str));
        // The presenter reads these later: the name for the count text and the id for the save
        // request.
        presenter.checkGateWayName = GatewayManagementBean.getSpName();
        presenter.gateWayId = GatewayManagementBean.getSpGatewayID();
        // A non-empty stored gateway name adds a Save action to the title bar, and that action
        // uploads the checked devices through the presenter.
        if (!TextUtils.isEmpty(presenter.checkGateWayName)) {
            titleViewInfo.setRightContent(getString(R.string.str_save));
            titleViewInfo.setRightClickListener(() -> {
                presenter.updateGatewayDeviceRelation();
            });
            //已选择网关，展示页面
            showOrHideEquip(true);
        } else {
            showOrHideEquip(false);
        }
        // Without a stored gateway id, the no-gateway frame is shown and nothing is loaded; with
        // one, the device request starts.
        if (TextUtils.isEmpty(GatewayManagementBean.getSpGatewayID())) {
            //没有网关
            hasGatewayLayout(false);
        } else {
            //有网关
            hasGatewayLayout(true);
            presenter.selectDeviceInfoList();

            // This runs right after the request starts and keeps the list hidden behind the
            // empty-area frame until showDeviceList finds at least one device.
            showOrHideEquip(false);
        }
    }


    /**
     * 是否有网关的布局
     */
    public void hasGatewayLayout(boolean has) {
        // Keeps frameNoArea and frameNoGateway mutually exclusive and leaves linearHasDevice for
        // showOrHideEquip to manage.
        if (has) {
            frameNoArea.setVisibility(View.VISIBLE);
            frameNoGateway.setVisibility(View.GONE);
        } else {
            frameNoArea.setVisibility(View.GONE);
            frameNoGateway.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网关获取设备布局展示
     */
    public void showOrHideEquip(boolean show) {
        // Swaps between the device list and the empty-area frame and does not touch
        // frameNoGateway.
        if (show) {
            linearHasDevice.setVisibility(View.VISIBLE);
            frameNoArea.setVisibility(View.GONE);
        } else {
            frameNoArea.setVisibility(View.VISIBLE);
            linearHasDevice.setVisibility(View.GONE);
        }
    }

    /**
     * 显示已选设备个数
     */
    public void showNumber() {
        // Fills the format's two placeholders with the gateway name and the count as text; a name
        // "Hall" with count 2 gives the arguments "Hall" and "2".
        txtChooseEquipNum.setText(String.format(getString(R.string.str_edit_gateway_num), presenter.checkGateWayName, presenter.checkEquipNum + ""));
    }

    public void showDeviceList() {
        List<GatewayCheckEquipListBean.DataBean> dataBeanList = presenter.getGateEquipList();
        // A missing or empty list shows the empty-area frame instead of rows.
        showOrHideEquip(!AppCommonUtils.arrayIsEmtry(dataBeanList));
        // The adapter, layout manager and click listener are set up only on the first call, and
        // later calls just redraw. The presenter clears and refills this same list object rather
        // than replacing it.
        if (gateEquipAdapter == null) {
            gateEquipAdapter = new GateEquipAdapter(context, R.layout.item_gateequip_name);
            LinearLayoutManager gateLayoutManager = new LinearLayoutManager(context);
            recyGateequipList.setLayoutManager(gateLayoutManager);
            recyGateequipList.setAdapter(gateEquipAdapter);
            gateEquipAdapter.setDataList(dataBeanList);
            gateEquipAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<GatewayCheckEquipListBean.DataBean>() {
                // Flips the tapped device between 1 and 0, redraws, and moves the selected count
                // one step in the matching direction.
                @Override
                public void onItem(GatewayCheckEquipListBean.DataBean bean, int position) {
                    //判断设备页面个数
                    bean.setChecked(bean.getChecked() == 1 ? 0 : 1);
                    gateEquipAdapter.notifyDataSetChanged();
                    int number = presenter.checkEquipNum;
                    number = bean.getChecked() == 1 ? number + 1 : number - 1;
                    // Clamps the count to the range from 0 to the list size. With a count of 0,
                    // unchecking gives -1, which is stored as 0; with 3 devices and a count of 3,
                    // one more check still stays at 3.
                    number = number >= 0 ? number : 0;
                    number = number > presenter.getGateEquipList().size() ? presenter.getGateEquipList().size() : number;
                    LogTag.d("number" + number);
                    presenter.checkEquipNum = number;
                    LogTag.d("presenter.checkEquipNum" + presenter.checkEquipNum);
                    showNumber();
                }
            });

        } else {
            gateEquipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 跳转添加网关页面
     */
    @OnClick({R.id.txt_gate_button})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.txt_gate_button:
                // Posts the back event before starting the activity; the extra tells
                // ActivePageActivity to open the gateway management page.
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GatewayManagement_PAGE);
                startActivity(intent);
                break;
        }
    }

}
