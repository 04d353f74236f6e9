/*
 * Shows the device ledger screen: a title bar, area and product filter tabs, a total count and a
 * pull-to-refresh list of devices. On setup it prepares these views and asks the presenter for the
 * space list and the device-type list. Pages of the device list come from
 * presenter.getDevicesManager, which is triggered by pulling down (after resetting
 * presenter.pageNum to 1) or by pulling up. The presenter calls back into showWorkerList,
 * setTotalNum and closeRefresh. Tapping a filter tab opens a presenter window anchored to
 * linearShai. EventBus registration is tied to the view lifecycle.
 */
package com.synefen.smarthome.newmodule.devicesmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.responcebean.DevicesManagerBean;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.worker.equipment.EquipmentDetailActivity;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设备管理
 */
public class DeviceManagerFragment extends BaseFragment<DeviceManagerPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.reload_all_area)
    WorkerReloadView reloadAllArea;
    @BindView(R.id.reload_all_product)
    WorkerReloadView reloadAllProduct;

    @BindView(R.id.image_scan)
    ImageView imageScan;
    @BindView(R.id.linear_shai)
    LinearLayout linearShai;
    public int pageType;
    @BindView(R.id.txt_fault_detail_total)
    TextView txtFaultDetailTotal;
    @BindView(R.id.recy_devices_mgr_list)
    RecyclerView recyDevicesMgrList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.frame_no_equip)
    FrameLayout frameNoEquip;
    /**
     * Created on the first showWorkerList call and reused on every call after that.
     */
    private EquipManagerAdapter mAdapter;

    public DeviceManagerFragment() {
        setFragmentTag("DeviceManagerFragment");
    }

    @Override
    public int getLayoutId() {
        // Registration happens when the base class asks for the layout and is undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_devices_mananger;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setTitleStoggle(true);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_equipment_manager));
        initTabMenu();
        // Shows a total of 0 until the presenter reports a real count.
        setTotalNum(0);
        initRefreshList();
        // Requests the space list and the device-type list. The device list itself is requested
        // only from the pull handlers below.
        presenter.getSpace();
        presenter.getDeviceAccount();

    }

    private void initRefreshList() {
        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        // footer
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        ptrClassicFrameLayout.setHeaderView(header);
        // Each indicator is set as the view and also added as a UI handler, so it receives the
        // pull and refresh state changes.
        ptrClassicFrameLayout.addPtrUIHandler(header);

        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        ptrClassicFrameLayout.setDurationToClose(500);
        ptrClassicFrameLayout.setDurationToCloseHeader(500);


        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load more is allowed only when the library helper finds the content cannot
                // scroll further down.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Unlike onRefreshBegin, this does not reset presenter.pageNum before requesting.
                presenter.getDevicesManager();
                LogTag.d("onRefreshBegin" + System.currentTimeMillis());
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down restarts from page 1 before the request is made.
                presenter.pageNum = 1;
                presenter.getDevicesManager();
            }
        });


    }

    private void initTabMenu() {
        reloadAllArea.setContent(getString(R.string.str_all_areas), R.mipmap.icon_down_gray);
        reloadAllProduct.setContent(getString(R.string.str_all_products), R.mipmap.icon_down_gray);

        // Both tabs start unchecked, with 0 passed as the icon id.
        setReloadAllAreaFalse();
        setReloadAllProductFalse();
    }

    public void setReloadAllAreaFalse() {

        // Public so code outside this class can return the tab to its unchecked state.
        reloadAllArea.checkThis(false, 0);
    }

    public void setReloadAllProductFalse() {

        reloadAllProduct.checkThis(false, 0);
    }


    /**
     * When mlist is null or empty, shows the empty frame and hides the whole pull-to-refresh
     * layout. Otherwise it does the reverse.
     */
    public void showWorkerList(List<DevicesManagerBean.DataBean.Bean> mlist) {

        if (mlist == null || mlist.isEmpty()) {
            frameNoEquip.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            frameNoEquip.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }

        // Only the first call hands mlist to the adapter. Later calls do not pass mlist and only
        // call notifyDataSetChanged.
        if (mAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyDevicesMgrList.setLayoutManager(layoutManager);
            mAdapter = new EquipManagerAdapter(context, R.layout.item_devices_mgr);
            recyDevicesMgrList.setAdapter(mAdapter);
            mAdapter.setDataList(mlist);
        } else {
            mAdapter.notifyDataSetChanged();
        }


        // The click listener is set again on every call. A tap opens EquipmentDetailActivity with
        // the item's id as a string under the extra "equipDetailType".
        mAdapter.setItemOnClickListener((item, position) -> {
            DevicesManagerBean.DataBean.Bean beDetailBean = (DevicesManagerBean.DataBean.Bean) item;
            Intent intent = new Intent(context, EquipmentDetailActivity.class);
            intent.putExtra("equipDetailType", String.valueOf(beDetailBean.getId()));
            context.startActivity(intent);
        });

    }

    protected void setTotalNum(int result) {
        // The count is turned into a string and formatted into str_equip_total, so 12 is inserted
        // as "12".
        String string = String.format(context.getString(R.string.str_equip_total), String.valueOf(result));
        txtFaultDetailTotal.setText(string);
    }

    @Override
    public void closeRefresh() {
        // refreshComplete ends whichever pull is in progress, whether a refresh or a load more.
        ptrClassicFrameLayout.refreshComplete();
    }

    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event) {
    }

    @OnClick({R.id.image_scan, R.id.reload_all_area, R.id.reload_all_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_scan:
                // The scanner is opened from the callback given to getCameraPermissions.
                presenter.getCameraPermissions(aBoolean -> {
                    startActivity(context, ScanActivity.class);
                });
                break;

            case R.id.reload_all_area:
                // The tab shows its checked state with the blue up arrow before its window opens
                // under linearShai.
                reloadAllArea.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showAreaWindow(linearShai);

                break;
            case R.id.reload_all_product:
                reloadAllProduct.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showEquipTypeWindow(linearShai);
                break;

        }
    }


}
