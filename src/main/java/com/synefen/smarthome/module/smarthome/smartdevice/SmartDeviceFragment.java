/*
 * Shows the device list for the selected gateway, with pull-to-refresh, an empty state and two
 * buttons that open the add-device page. Every refresh path calls the presenter's
 * selectDeviceInfoListByGatewayId: the first load in getData, a pull-down, the two EventBus events
 * and the delayed handler retry. The presenter later calls back into showEquipDevicesList and
 * closeRefresh. The adapter and the presenter share one list object, so after the first load the
 * fragment only notifies the adapter. The EventBus registration made in getLayoutId is undone in
 * onDestroyView, which also clears the handler and the adapter.
 */
package com.synefen.smarthome.module.smarthome.smartdevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.event.SmartHomeReloadEvent;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmartDeviceFragment extends BaseFragment<SmartDevicePresenter> {

    @BindView(R.id.recy_device_smart_list)
    RecyclerView recyDeviceSmartList;
    @BindView(R.id.float_add_new_device)
    FloatingActionButton floatAddNewDevice;
    @BindView(R.id.but_add_new_device)
    ImageButton butAddNewDevice;
    @BindView(R.id.linear_no_device)
    LinearLayout linearNoDevice;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;

    /**
     * Created on the first showEquipDevicesList call and set to null in onDestroyView, so a
     * recreated view builds a fresh adapter for its new RecyclerView.
     */
    private SmartDeviceAdapter smartDeviceAdapter;

    public SmartDeviceFragment() {
        setFragmentTag("SmartDeviceFragment");
    }

    /**
     * Fallback for onRefreshData: when a reload event arrives before presenter is set, message 0
     * posted 100 ms later repeats the query once; if presenter is still null then, nothing is
     * rescheduled.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogTag.d("SmartDeviceFragment重新刷新页面数据presenter == null--》" + (presenter == null));
            if (presenter != null) {
                presenter.selectDeviceInfoListByGatewayId();
            }
        }
    };
    @Override
    public int getLayoutId() {
        // Registration sits here, so it runs each time this method is called; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_smart_device;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reruns the gateway query; the spinner stops when the presenter later
                // calls closeRefresh.
                presenter.selectDeviceInfoListByGatewayId();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list has no paging, so pulling up only ends the load-more animation after
                // 100 ms.
                ptrClassicFrameLayout.finishLoadMore(100);
            }
        });
        // First load for this view; the result arrives asynchronously through
        // showEquipDevicesList.
        presenter.selectDeviceInfoListByGatewayId();
    }

    @Subscribe
    public void onRefreshData(final SmartHomeReloadEvent mEvent) {
        LogTag.d("SmartDeviceFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            presenter.selectDeviceInfoListByGatewayId();
        } else {
            // handler is null after onDestroyView, so an event arriving then posts nothing.
            if (handler!=null)
            handler.sendEmptyMessageDelayed(0,100);
        }
    }

    @Subscribe
    public void onRefreshDeviceData(final SmartDeviceChangeEventBean mEvent) {
        LogTag.d("SmartDeviceFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            presenter.selectDeviceInfoListByGatewayId();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops further events from reaching a fragment whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        if (handler!=null){
            // Removing a pending message 0 keeps the delayed retry from running after the view is
            // destroyed.
            handler.removeMessages(0);
            handler=null;
        }
        smartDeviceAdapter = null;
        super.onDestroyView();
    }

    /*****************************界面逻辑处理与关闭刷新****************************/
    @Override
    public void closeRefresh() {
        // The bound views are set to null by unbind, so this check covers a response that lands
        // after that.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.float_add_new_device, R.id.but_add_new_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_add_new_device:
            case R.id.float_add_new_device:
                // Both the floating button and the empty-state button open the same
                // gateway-equipment page.
                Intent intentdvc = new Intent(context, ActivePageActivity.class);
                intentdvc.putExtra("ActivePageInterface", ActivePageInterface.TAG_GateEquip_PAGE);
                startActivity(intentdvc);
                break;
        }
    }

    /**
     * 是否存在设备列表
     */
    private void hasDeviceList(boolean isHave) {
        // With devices, the list and the floating add button are shown; with none, both are hidden
        // and the empty-state layout with its own add button appears.
        if (isHave) {
            recyDeviceSmartList.setVisibility(View.VISIBLE);
            floatAddNewDevice.setVisibility(View.VISIBLE);
            linearNoDevice.setVisibility(View.GONE);
        } else {
            recyDeviceSmartList.setVisibility(View.GONE);
            floatAddNewDevice.setVisibility(View.GONE);
            linearNoDevice.setVisibility(View.VISIBLE);
        }
    }

    public void showEquipDevicesList() {
        List<SmartDeviceBean> deviceBeanList = presenter.getDeviceBeanList();
        if (AppCommonUtils.arrayIsEmtry(deviceBeanList)) {
            hasDeviceList(false);
        } else {
            hasDeviceList(true);
        }
        // The adapter is built once per view around the presenter's list. Later calls only notify it,
        // because the presenter clears and refills that same list object instead of replacing it.
        if (smartDeviceAdapter == null) {
            smartDeviceAdapter = new SmartDeviceAdapter(context, R.layout.item_gateway_equip);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyDeviceSmartList.setLayoutManager(layoutManager);
            recyDeviceSmartList.setAdapter(smartDeviceAdapter);
            smartDeviceAdapter.setDataList(deviceBeanList);
            // Tapping a row opens ActivePageActivity with a page type derived from the device's
            // dsp and the tapped bean passed as an extra.
            smartDeviceAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<SmartDeviceBean>() {
                @Override
                public void onItem(SmartDeviceBean itemData, int pos) {
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", SmartEquipConstant.getTypeByDspDip(itemData.getDsp()));
                    intent.putExtra("SmartEquipTag", itemData);
                    startActivity(intent);
                }
            });
        } else {
            smartDeviceAdapter.notifyDataSetChanged();
        }
    }

}
