/*
 * Shows a device's maintenance record list with pull-down refresh and pull-up paging, acting as
 * the view for EquipmentRecodPresenter. The device ID from the launching intent is handed to the
 * presenter, which fetches pages and then calls back showEquipList to redraw and closeRefresh to
 * end the pull animation. The page position lives in the presenter's public pageNum. Every path
 * that should restart from the top sets it to 1 before calling getRecodList, while load-more
 * leaves it at the value the presenter last advanced it to.
 */
package com.synefen.smarthome.module.worker.equipmentrecod;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

public class EquipmentRecodActivity extends BaseActivity<EquipmentRecodPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_equip_list)
    RecyclerView recyEquipList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private EquipmentRecodAdapter recodAdapter;
    @BindView(R.id.frame_no_recod)
    FrameLayout frameNoRecod;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_equipment_recod;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_equip_record));
        titleViewInfo.setLeftClickListener(()->finish());
        // A missing extra yields -1, which is still passed on and sent as the device serial.
        int intExtra = getIntent().getIntExtra("equipmentID", -1);
        presenter.setDeviceID(intExtra);

        PtrClassicDefaultHeader header=new PtrClassicDefaultHeader(context);
        header.setPadding(0, PtrLocalDisplay.dp2px(15),0,0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(context);
        footer.setPadding(0,0,0,PtrLocalDisplay.dp2px(15));
        // Each indicator is both installed as a view and registered as a UI handler, so it reacts
        // to pull progress as well as being shown.
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is allowed only when the list cannot scroll further down, so a pull-up
                // in mid-list just scrolls.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame,content,footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageNum is not reset here, so this requests the page after the last one that
                // loaded successfully.
                presenter.getRecodList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame,content,header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the presenter clear the list before adding the response.
                presenter.pageNum = 1;
                presenter.getRecodList();
            }
        });
        presenter.pageNum = 1;
        presenter.getRecodList();
    }

    /**
     * The empty-state panel doubles as a retry button that reloads from page 1.
     */
    @OnClick(R.id.frame_no_recod)
    public void onViewClicked() {
        presenter.pageNum = 1;
        presenter.getRecodList();
    }

    public void showEquipList() {
        List<EquipmentRecodBean> listData = presenter.getRecodBeanList();

        // A null or empty list swaps the list area for the empty panel; since the pull layout is
        // then GONE, tapping the panel is the only way to reload.
        if (listData == null || listData.isEmpty()) {
            frameNoRecod.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            frameNoRecod.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);

        }

        // The adapter is built on the first call only and given the presenter's list; later calls
        // just notify it and pass no new list.
        if (recodAdapter == null) {
            recodAdapter = new EquipmentRecodAdapter(context, R.layout.item_equip_recod_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyEquipList.setLayoutManager(layoutManager);
            recyEquipList.setAdapter(recodAdapter);
            recodAdapter.setDataList(listData);
        } else {
            recodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // Called by the presenter after every response, whether success, failure or error, to stop
        // the header or footer animation.
        ptrClassicFrameLayout.refreshComplete();
    }
}
