/*
 * Shows a paged, filterable list of work orders and opens a processing screen when an order is
 * tapped. The host activity picks the title bar: under HomeMainActivity the home title with drawer
 * and more-menu actions is used; otherwise the "WorkerPageType" argument sets the title, the right
 * button and whether the waiting-status filter starts preset. List loading, filter popups and
 * sorting are done by the presenter, which calls back into showWorkerList, closeRefresh and the
 * setXxxCheckFalse methods. EventBus events refresh the title, reload the list from page 1 or
 * fetch one order's detail.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.event.RefreshWorkerEventBean;
import com.synefen.smarthome.bean.event.RefreshWorkerStatusEventBean;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.home.qrscan.ScanOperaInterface;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessingActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;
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
 * Fragment that owns the views; all data work goes through the WorkOrderPresenter supplied by
 * BaseFragment.
 */
public class WorkOrderFragment extends BaseFragment<WorkOrderPresenter> {

    @BindView(R.id.title_worker_temp)
    OperationalTitleView titleWorkerTemp;
    @BindView(R.id.worker_title_view)
    HomeOneTitleView workerTitleView;
    @BindView(R.id.reload_title_type)
    WorkerReloadView reloadTitleType;
    @BindView(R.id.reload_equit_type)
    WorkerReloadView reloadEquitType;
    @BindView(R.id.reload_time_type)
    WorkerReloadView reloadTimeType;
    @BindView(R.id.reload_equit_status)
    WorkerReloadView reloadEquitStatus;
    @BindView(R.id.recy_worker_list)
    RecyclerView recyWorkerList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.linear_shai)
    LinearLayout linearShai;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;

    /**
     * Click source received before the presenter exists; it stays null when setClikcResource is
     * called after the presenter is ready.
     */
    public Integer clickSourceTemp;

    public WorkOrderFragment() {
        setFragmentTag("WorkOrderFragment");
    }

    @Override
    public int getLayoutId() {
        // Registration happens when the layout id is requested and is paired with the unregister
        // in onDestroyView; the three @Subscribe methods only receive events between these two
        // points.
        EventBus.getDefault().register(this);
        return R.layout.fragment_work_order;
    }

    /**
     * Created on the first showWorkerList call; null means the list has not been shown yet.
     */
    private RecycleAdapter mAdapter;

    @Subscribe //订阅事件
    public void onRefreshHead(RefreshAppInfoEvent eventBean) {

        // Only the title text changes here; the icons set in getData stay as they are.
        String appInfoName = AppInfoBean.DataBean.getAppInfoName();
        workerTitleView.setTitleContentOnly(appInfoName);

    }

    /**
     * If the presenter is not created yet, the value is parked in clickSourceTemp instead of being
     * passed on.
     */
    public void setClikcResource(int click) {
        if (presenter == null) {
            clickSourceTemp = click;
            return;
        }

        presenter.setClickSource(click);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment keeps its view, so the app name is re-read each time it becomes
        // visible again, in case it changed meanwhile.
        if (!hidden) {
            String appInfoName = AppInfoBean.DataBean.getAppInfoName();
            workerTitleView.setTitleContentOnly(appInfoName);

        }
    }


    /**
     * Set only in the non-home branch of getData; under HomeMainActivity it stays 0, and that 0 is
     * what showWorkerList passes to getPageClickTagByTag.
     */
    public int pageType;

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // The host activity decides which of the two title views is shown; the other is set to
        // GONE.
        if (getActivity() instanceof HomeMainActivity) {
            workerTitleView.setVisibility(View.VISIBLE);
            titleWorkerTemp.setVisibility(View.GONE);
            String appInfoName = AppInfoBean.DataBean.getAppInfoName();
            workerTitleView.setTitleContent(R.mipmap.icon_add_show, R.mipmap.icon_location_blue, appInfoName);
            workerTitleView.setClickTitleElementListener(new HomeOneTitleView.OnClickTitleElementListener() {
                @Override
                public void onClickArea() {

                }

                @Override
                public void onOpenUser() {
                    ((HomeMainActivity) getActivity()).showDrawer();
                }

                @Override
                public void onOpenScan() {
                    // In the home layout the scan icon opens the presenter's more-window, anchored
                    // to the title view.
                    presenter.showMoreWindow(workerTitleView);
                }
            });
        } else {
            titleWorkerTemp.setVisibility(View.VISIBLE);
            workerTitleView.setVisibility(View.GONE);
            titleWorkerTemp.setIvBack(R.drawable.icon_blue_back);
            titleWorkerTemp.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });

            // The arguments bundle must be set; if it lacks the "WorkerPageType" key, getInt
            // returns 0.
            pageType = getArguments().getInt("WorkerPageType");
            String title = WorkerConstant.getPageTitleByTag(pageType);
            titleWorkerTemp.setTitle(title);
            if (WorkerConstant.getPageMoreUIByTag(pageType)) {
                titleWorkerTemp.setIvRight(R.mipmap.icon_add_show);
                titleWorkerTemp.setRightClickListener(() -> {
                    presenter.showMoreWindow(titleWorkerTemp);
                });
            }

            // The waiting-status preset is applied before the first queryOrderList call at the end
            // of getData, so the first page is already filtered.
            if(WorkerConstant.getPageWaitByTag(pageType)){
                presenter.initWorkerStatusByWait();
            }
        }


        // Every filter label starts unchecked with the gray down arrow; onViewClicked swaps in the
        // blue up arrow.
        reloadTitleType.setContent(getString(R.string.str_work_type), R.mipmap.icon_down_gray);
        reloadEquitType.setContent(getString(R.string.str_equip_type), R.mipmap.icon_down_gray);
        reloadTimeType.setContent(getString(R.string.str_duration), R.mipmap.icon_down_gray);
        reloadEquitStatus.setContent(getString(R.string.str_worker_status), R.mipmap.icon_down_gray);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        // Padding of 15 dp above the header and below the footer keeps the indicators off the list
        // edges.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);

        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        // One handler covers both directions: pulling down refreshes and pulling up loads more,
        // each only when the content can scroll no further that way.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more leaves pageNum as it is, so which page comes next depends on how the
                // presenter advances it.
                presenter.queryOrderList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets to page 1 before querying; without this a refresh would fetch
                // whichever page was next.
                presenter.pageNum = 1;
                presenter.queryOrderList();
            }
        });

        // Filter options and the first page of orders are requested together when the view is set
        // up.
        presenter.queryEquipAndOrderType();
        presenter.queryOrderList();
    }

    /**
     * Each filter marks itself checked with an up arrow, then the presenter either shows a popup
     * anchored to linearShai or, for the time filter, sorts directly.
     */
    @OnClick({R.id.reload_title_type, R.id.reload_equit_type, R.id.reload_time_type, R.id.reload_equit_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reload_title_type:
                reloadTitleType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showWorkerTypeWindow(linearShai);
                break;
            case R.id.reload_equit_type:
                reloadEquitType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showEquipTypeWindow(linearShai);
                break;
            case R.id.reload_time_type:
                reloadTimeType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.sortByTimes();
                break;
            case R.id.reload_equit_status:
                reloadEquitStatus.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showWorkerStatusWindow(linearShai);
                break;
        }
    }

    /**
     * Unchecks the label and passes 0 as the icon id; the other two setters below do the same for
     * their own labels.
     */
    public void setTitleTypeCheckFalse() {
        reloadTitleType.checkThis(false, 0);
    }

    public void setEquitTypeCheckFalse() {
        reloadEquitType.checkThis(false, 0);
    }

    public void setEquitStatusCheckFalse() {
        reloadEquitStatus.checkThis(false, 0);
    }


    /**
     * Rebuilds the screen from the presenter's current list: it picks either the placeholder or
     * the list, then creates or refreshes the adapter.
     */
    public void showWorkerList() {
        List<WorkerListBean.DataBean.ListBean> workerList = presenter.getWorkerList();

        // An empty list hides the whole pull layout, so while the placeholder shows, the list
        // cannot be pulled to refresh.
        if (AppCommonUtils.arrayIsEmtry(workerList)) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }

        // Later calls only notifyDataSetChanged and never hand over a new list, so the adapter
        // keeps showing the list object it received on the first call.
        if (mAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recyWorkerList.setLayoutManager(manager);
            mAdapter = new RecycleAdapter(getContext(), R.layout.item_worker_info);
            recyWorkerList.setAdapter(mAdapter);
            mAdapter.setDataList(workerList);

            // Items are tappable only when the page type allows it, and this is decided once, when
            // the adapter is created.
            if(WorkerConstant.getPageClickTagByTag(pageType)){
                mAdapter.setItemOnClickListener((item, position) -> {
                    // Values are read from the adapter's list at tap time, using the clicked
                    // position.
                    List<WorkerListBean.DataBean.ListBean> dataList = mAdapter.getDataList();
                    int workedId = dataList.get(position).getId();
                    int classType = dataList.get(position).getClassType();
                    int maintenanceType = dataList.get(position).getMaintenanceType();
                    int workerType = dataList.get(position).getType();

                    // WorkProcessingActivity receives the order id, class type, maintenance type
                    // and order type under these extra keys.
                    Intent intent = new Intent(context, WorkProcessingActivity.class);
                    intent.putExtra("workersID", workedId);
                    intent.putExtra("taskType", classType);
                    intent.putExtra("maintenanceTypeType", maintenanceType);
                    intent.putExtra("workerType", workerType);
                    startActivity(intent);
                });
            }

        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // Ends the header or footer animation once the presenter has a load result.
        ptrClassicFrameLayout.refreshComplete();
    }

    public void startQR() {
        // Scanning is handed to the host activity; a host without ScanOperaInterface only logs the
        // call.
        if (getActivity() instanceof ScanOperaInterface) {
            ((ScanOperaInterface) getActivity()).startQRScan();
        } else {
            LogTag.d("无效的二维码界面");
        }
    }

    @Subscribe //订阅事件
    public void onRefreshData(RefreshWorkerEventBean RefreshAppInfoEvent) {
        // Any refresh event reloads the list from page 1, just like a pull-down.
        if (RefreshAppInfoEvent != null) {
            presenter.pageNum = 1;
            presenter.queryOrderList();
        }

    }

    @Subscribe //订阅事件
    public void onRefreshWorkerStuts(RefreshWorkerStatusEventBean refreshWorkerStatusEventBean) {
        if (refreshWorkerStatusEventBean != null) {
            // A status change asks the presenter for that single order's detail by its worker ID.
            presenter.getWorkerDetail(refreshWorkerStatusEventBean.getWorkerID());

        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps events from reaching this fragment while its views are
        // being torn down.
        EventBus.getDefault().unregister(this);//解绑
        super.onDestroyView();
    }
}
