/*
 * Screen that lists equipment errors with pull-down refresh and pull-up paging. getData sets up
 * the title bar and the pull frame, then asks the presenter for the first page. The presenter
 * calls back showEquipErrorList when rows arrive and closeRefresh when a request ends. Paging
 * state lives in the presenter's pageNum, which this class resets to 1 on refresh.
 */
package com.synefen.smarthome.module.home.projectoverview.equiperror;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.EquipErrorBean;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EquipErrorFragment extends BaseFragment<EquipErrorPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_error_list_date)
    RecyclerView recyErrorListDate;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private EquipErrorAdapter equipErrorAdapter;

    public EquipErrorFragment() {
        setFragmentTag("EquipErrorFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_error;
    }

    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_equipment_alarm));
        // The back arrow does not pop the fragment itself; it posts an EVENT_BACK ActivePageEvent
        // on the default EventBus for a subscriber to handle.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        final PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(getContext());
        ptrClassicDefaultHeader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        final PtrClassicDefaultFooter ptrClassicDefaultFooter = new PtrClassicDefaultFooter(getContext());
        ptrClassicDefaultFooter.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        // Header and footer are each set as views and also registered as UI handlers, so they
        // follow the pull and refresh states of the frame.
        ptrClassicFrameLayout.setHeaderView(ptrClassicDefaultHeader);
        ptrClassicFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);
        ptrClassicFrameLayout.setFooterView(ptrClassicDefaultFooter);
        ptrClassicFrameLayout.addPtrUIHandler(ptrClassicDefaultFooter);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            // Pull-up is allowed only when the content can be pulled up past its end. The fetch
            // then uses the current pageNum, which the presenter advances after each accepted
            // response.
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                presenter.getEquipErrorDataList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting pageNum before fetching makes the presenter clear its list on the
                // reply and drop any older page reply still in flight.
                presenter.pageNum = 1;
                presenter.getEquipErrorDataList();
            }
        });
        presenter.getEquipErrorDataList();
    }

    public void showEquipErrorList() {
        List<EquipErrorBean> equipErrorBeanList = presenter.getEquipErrorList();
        // The adapter and layout manager are built once, on the first reply, and given the
        // presenter's list. Later calls pass no list and only ask the adapter to redraw.
        if (equipErrorAdapter == null) {
            equipErrorAdapter = new EquipErrorAdapter(context, R.layout.item_equip_error);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyErrorListDate.setLayoutManager(layoutManager);
            recyErrorListDate.setAdapter(equipErrorAdapter);
            equipErrorAdapter.setDataList(equipErrorBeanList);
        } else {
            equipErrorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        ptrClassicFrameLayout.refreshComplete();
    }

}
