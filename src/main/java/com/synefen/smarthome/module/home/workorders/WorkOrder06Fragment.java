/*
 * Shows a pull-to-refresh list of work orders and a side drawer of filters, while the
 * WorkOrder06Presenter does the querying, filtering and sorting. The two share state through
 * presenter fields such as pageNum, type, listFlag and orderBy. getData builds the title bar for
 * the host activity and maps the instance page type to a title and a listFlag. It also wires
 * refresh and load-more to presenter.queryOrderList. EventBus subscriptions, registered in
 * getLayoutId and removed in onDestroyView, trigger reloads, title updates and back handling.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.OrderListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.event.RefreshBackEvent;
import com.synefen.smarthome.bean.event.RefreshBackHomeEvent;
import com.synefen.smarthome.bean.event.RefreshWorkerEventBean;
import com.synefen.smarthome.bean.event.RefreshWorkerStatusEventBean;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.newmodule.home.onKeyDownByActivity;
import com.synefen.smarthome.newmodule.workorder.WorkernewInfoAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;
import com.google.android.material.tabs.TabLayout;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工单   待办工单/已提交工单/已完成工单页面
 */
public class WorkOrder06Fragment extends BaseFragment<WorkOrder06Presenter> implements onKeyDownByActivity {
    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.txt_daily_maintenance_order)
    TextView txtDailyMaintenanceOrder;
    @BindView(R.id.txt_repair_order)
    TextView txtRepairOrder;
    @BindView(R.id.recycler_order_source_list)
    RecyclerView recyclerOrderSourceList;
    @BindView(R.id.recycler_order_state_list)
    RecyclerView recyclerOrderStateList;
    @BindView(R.id.recycler_equipment_type_list)
    RecyclerView recyclerEquipmentTypeList;
    @BindView(R.id.button_reset)
    Button buttonReset;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.layout_drawer)
    DrawerLayout layoutDrawer;
    @BindView(R.id.recy_worker_list)
    RecyclerView recyWorkerList;

    @BindView(R.id.title_worker_temp)
    OperationalTitleView titleWorkerTemp;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.reload_title_type)
    WorkerReloadView reloadTitleType;
    @BindView(R.id.reload_equit_type)
    WorkerReloadView reloadEquitType;
    @BindView(R.id.reload_equit_status)
    WorkerReloadView reloadEquitStatus;
    @BindView(R.id.iv_frame_positive)
    ImageView ivFramePositive;
    @BindView(R.id.txt_frame_positive)
    TextView txtframePositive;
    @BindView(R.id.frame_positive_sequence_area)
    FrameLayout framePositiveSequenceArea;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;
    /**
     * The three source buttons; setTextsStyle walks this list so that at most one of them is
     * highlighted.
     */
    @BindViews({R.id.txt_all, R.id.txt_daily_maintenance_order, R.id.txt_repair_order})
    List<TextView> textViewList;
    @BindView(R.id.worker_title_view)
    HomeOneTitleView workerTitleView;
    @BindView(R.id.linear_shai)
    LinearLayout linearShai;
    @BindView(R.id.tab_workerpage_tab)
    TabLayout tabWorkerpageTab;
    @BindView(R.id.layout_order_state)
    LinearLayout layoutOrderState;

    private int sourceAlarm = 0;
    /**
     * Created once and kept across view re-creation; showWorkerList reattaches it to each new
     * RecyclerView.
     */
    private WorkernewInfoAdapter mAdapter;

    /**
     * Source-retention marker for page-type ints; it has no members and does not limit which
     * values are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkOrderType {
    }

    public int pageType; //区分是哪个页面进来的
    /**
     * Shared by all instances: the last value given to the int constructor.
     */
    public static int newPageType;
    private static final String KEY_INSTANCE_PAGE_TYPE = "WorkOrder06Fragment.instancePageType";
    /**
     * The field initializer copies the static value, so an instance built by the no-arg
     * constructor takes the page type last set through the other constructor, until onCreate
     * restores a saved one.
     */
    private int instancePageType = newPageType;
    /**
     * Read from the host intent's "workerSource" extra in getData; it is -1 when the extra is
     * absent.
     */
    public int clickSourceTemp;

    public WorkOrder06Fragment() {
        setFragmentTag("WorkOrder06Fragment");
    }

    /**
     * The type goes into the static field and into this instance's own field, which is kept in the
     * saved state so it is restored when the system re-creates the fragment.
     */
    public WorkOrder06Fragment(@WorkOrderType int newPageType) {
        setFragmentTag("WorkOrder06Fragment");
        WorkOrder06Fragment.newPageType = newPageType;
        this.instancePageType = newPageType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the constructors, so a saved value overrides both the static copy and the
        // constructor argument.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_INSTANCE_PAGE_TYPE)) {
            instancePageType = savedInstanceState.getInt(KEY_INSTANCE_PAGE_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_INSTANCE_PAGE_TYPE, instancePageType);
    }

    @Override
    public void onKeyDownByActivity(boolean click) {
        LogTag.d("onKeyDownByActivity:" + click);
        // Only a false flag acts: it closes the end drawer if it is open. A true flag is just
        // logged.
        if (!click) {
            if (layoutDrawer.isDrawerOpen(GravityCompat.END)) {
                layoutDrawer.closeDrawers();
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Registration happens here, when the layout is requested, so events can arrive before
        // getData runs. onDestroyView undoes it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_work_order_list;
    }

    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent refreshAppInfoEvent) {
        // The title is reread from the static app-info holder, so whatever name is stored there
        // when the event arrives is shown.
        String appInfoName = AppInfoBean.DataBean.getAppInfoName();
        workerTitleView.setTitleContentOnly(appInfoName);

    }

    @Subscribe
    public void onBackListen(RefreshBackEvent refreshBackEvent) {
        LogTag.d("onBackListen:" + refreshBackEvent.isBl() + getActivity().getClass().getSimpleName());
        if (refreshBackEvent != null) {
            // A back press with the filter drawer open only closes the drawer and clears the
            // host's backFromFragmentFlag. Otherwise the flag is set and RefreshBackHomeEvent is
            // posted.
            if (layoutDrawer.isDrawerOpen(GravityCompat.END)) {
                layoutDrawer.closeDrawers();
                ((ActivePageActivity) getActivity()).backFromFragmentFlag = false;

            } else {
                ((ActivePageActivity) getActivity()).backFromFragmentFlag = true;

                EventBus.getDefault().post(new RefreshBackHomeEvent());
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The title is refreshed only when the fragment becomes visible again, because the app
        // name may have changed while it was hidden.
        if (!hidden) {
            String appInfoName = AppInfoBean.DataBean.getAppInfoName();
            workerTitleView.setTitleContentOnly(appInfoName);
        }

    }

    @Override
    public void getData(View v, Bundle savedInstanceState) {
        if (activityIntent != null) {

            clickSourceTemp = activityIntent.getIntExtra("workerSource", -1);
        }

        // The list and device-type queries start before either branch, so they run whatever the
        // host activity is.
        presenter.queryOrderList();
        presenter.getDeviceTypeData();
        // Inside HomeMainActivity the home title bar is used, with a user-drawer and a more-window
        // action. In any other host the operational title bar with a back arrow is used.
        if (getActivity() instanceof HomeMainActivity) {
            workerTitleView.setVisibility(View.VISIBLE);
            titleWorkerTemp.setVisibility(View.GONE);
            String appName = AppInfoBean.DataBean.getAppInfoName();
            workerTitleView.setTitleContent(R.mipmap.icon_add_show, R.mipmap.icon_location_blue, appName);
            workerTitleView.setClickTitleElementListener(new HomeOneTitleView.OnClickTitleElementListener() {
                @Override
                public void onOpenUser() {
                    ((HomeMainActivity) getActivity()).showDrawer();
                }

                @Override
                public void onOpenScan() {
                    presenter.showMoreWindow(workerTitleView);
                }

                @Override
                public void onClickArea() {

                }
            });

        } else {
            titleWorkerTemp.setVisibility(View.VISIBLE);
            workerTitleView.setVisibility(View.GONE);

            titleWorkerTemp.setIvBack(R.drawable.icon_blue_back);
            titleWorkerTemp.setLeftClickListener(() -> {
                // The back arrow posts both events: one for the active page and one asking to
                // return home.
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                EventBus.getDefault().post(new RefreshBackHomeEvent());

            });
            // This branch needs non-null arguments, because getArguments() is dereferenced
            // directly.
            pageType = getArguments().getInt("WorkerPageType");
            // Title and listFlag come from this instance's page type, while pageType comes from the
            // arguments; the two can differ.
            String title = setTitleByType(instancePageType);
            ListFlagByNewPageType(instancePageType);
            setOrderStateVisibility();//已完成工单则不显示排序条件
            titleWorkerTemp.setTitle(title);
            presenter.queryEquipAndOrderType();


            // Locked closed, the drawer cannot be swiped open; only the filter icon's listener
            // opens it, through openDrawer.
            layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


            // The filter icon and drawer content are set up only for page types that
            // WorkerConstant marks as having the extra UI.
            if (WorkerConstant.getPageMoreUIByTag(pageType)) {
                //设置过滤按钮
                titleWorkerTemp.setIvRight(R.drawable.icon_filter);
                // Filling the drawer lists waits 200 ms on the view's message queue instead of
                // running inside getData.
                getView().postDelayed(() -> {
                    initFilterList();
                }, 200);
                // The "all" button starts selected, matching type 0.
                setTextsStyle(txtAll);

                titleWorkerTemp.setRightClickListener(() -> {
                    contentFrame.setVisibility(View.VISIBLE);

                    // The drawer is closed before it is reopened, so each tap runs the open
                    // animation from a closed drawer.
                    if (layoutDrawer.isDrawerOpen(GravityCompat.END)) {
                        layoutDrawer.closeDrawers();
                    }

                    layoutDrawer.openDrawer(GravityCompat.END);
                });
            }

            if (WorkerConstant.getPageWaitByTag(pageType)) {
                presenter.initWorkerStatusByWait();
            }
        }

        // The tab bar and the filter strip are hidden whatever the host is, yet the strip still
        // serves as the popup anchor in onViewClicked.
        tabWorkerpageTab.setVisibility(View.GONE);
        linearShai.setVisibility(View.GONE);
        presenter.initWorkerChooseStatusDevice();


        // Each header and footer is set as a view and also added as a UI handler; the view shows
        // the indicator, and the handler lets it react to pull progress. Both get 15 dp of padding
        // on their outer edge.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(ptrFrameLayout, view, view1);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // Load-more calls the same query without resetting pageNum, so it asks for
                // whatever page the presenter currently holds.
                presenter.queryOrderList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(ptrFrameLayout, view, view1);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-down resets paging to the first page before it queries.
                presenter.pageNum = 1;
                presenter.queryOrderList();
            }
        });
    }

    /**
     * 设置按钮颜色
     */
    private void setTextStyle(TextView textView, boolean selected) {
        // Selected buttons get white text on a rounded blue background. Unselected ones get gray
        // text, and a resource id of 0 removes the background.
        if (selected) {//被选中
            textView.setTextColor(context.getResources().getColor(R.color.color_white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_corners30));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_gray6));
            textView.setBackgroundResource(0);
        }
    }

    /**
     * Highlights the button that is the same object as the argument and clears the others. If the
     * argument is not in the list, none stays highlighted.
     */
    private void setTextsStyle(TextView textView) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView view = textViewList.get(i);
            setTextStyle(view, (view == textView) ? true : false);
        }
    }

    /**
     * 设置对应的值修改type集合
     * 0:全部  1:日常工单   2:报修工单
     */
    private void toggleButton(int type) {
        // The presenter's type is set before initWorkerChooseStatusDevice, which then works from
        // the new value.
        presenter.type = type;

        LogTag.d("presenter.type:" + presenter.type);
        presenter.initWorkerChooseStatusDevice();
    }


    @OnClick({R.id.button_confirm, R.id.reload_title_type, R.id.reload_equit_type, R.id.reload_equit_status
            , R.id.frame_positive_sequence_area, R.id.button_reset, R.id.txt_all, R.id.txt_daily_maintenance_order, R.id.txt_repair_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm and reset both close the drawer before the presenter acts.
            case R.id.button_confirm:
                layoutDrawer.closeDrawers();
                presenter.confirm();
                break;
            case R.id.button_reset:
                layoutDrawer.closeDrawers();
                presenter.reset();
                break;
            case R.id.reload_equit_type:
                // The arrow is set to point up before the popup opens; the set*CheckFalse methods
                // below turn it back.
                reloadEquitType.checkThis(true, R.mipmap.icon_up_blue);

                presenter.showDeviceTypeWindow(linearShai);
                break;
            case R.id.reload_equit_status:
                reloadEquitStatus.checkThis(true, R.mipmap.icon_up_blue);

                presenter.showWorkerStatusWindow(linearShai);
                break;
            case R.id.reload_title_type:
                reloadTitleType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showWorkerSourceWindow(linearShai);
                break;
            case R.id.frame_positive_sequence_area:
                setPositiveSequence();
                break;
            // Each source button changes the presenter type, moves the highlight, then rebuilds
            // the drawer lists for that type.
            case R.id.txt_all:
                toggleButton(0);
                setTextsStyle(txtAll);
                initFilterList();
                break;
            case R.id.txt_daily_maintenance_order:
                toggleButton(1);
                setTextsStyle(txtDailyMaintenanceOrder);
                initFilterList();

                break;
            case R.id.txt_repair_order:
                toggleButton(2);
                setTextsStyle(txtRepairOrder);
                initFilterList();
                break;


        }

    }

    public void initFilterList() {
        presenter.showWorkerSourceList();
        presenter.showWorkerStateList1();
        presenter.showDeviceTypeList();

    }

    public void setPositiveSequence() {
        // Toggles orderBy between 1 and 2 and shows the matching icon and label. Any value other
        // than 2, for example 0, becomes 2. The list is then re-sorted with the new order.
        if (presenter.orderBy == 2) {
            ivFramePositive.setImageResource(R.mipmap.icon_positive_sequence);
            txtframePositive.setText(getString(R.string.str_positive_sequence));
            presenter.orderBy = 1;
        } else {
            ivFramePositive.setImageResource(R.mipmap.icon_inverted_order);
            txtframePositive.setText(getString(R.string.str_inverted_order));
            presenter.orderBy = 2;
        }
        presenter.sortByTimes();
    }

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
     * Goes back to the "all" selection in the UI and rebuilds the status choices and filter lists.
     * It does not set presenter.type here.
     */
    protected void setReset() {
        setTextsStyle(txtAll);
        presenter.initWorkerChooseStatusDevice();
        initFilterList();
    }

    /**
     * -1, 16, 17 and 18 each give a title string; any other value gives an empty title.
     */
    private String setTitleByType(@WorkOrderType int workOrderType) {
        switch (workOrderType) {
            case -1:
                return getString(R.string.str_to_be_assigned_order);
            case 16:

                return getString(R.string.str_commit_order);
            case 17:
                return getString(R.string.str_db_order);
            case 18:
                return getString(R.string.str_done_order);

        }
        return "";
    }

    /**
     * Maps page types to listFlag: -1 to 4, 16 to 1, 17 to 2 and 18 to 3. Any other value leaves
     * listFlag as it was.
     */
    private void ListFlagByNewPageType(@WorkOrderType int workOrderType) {
        switch (workOrderType) {
            case -1:
                presenter.listFlag = 4;
                break;
            case 16:
                presenter.listFlag = 1;
                break;
            case 17:

                presenter.listFlag = 2;
                break;
            case 18:
                presenter.listFlag = 3;

                break;
        }

    }

    /**
     * Depends on listFlag, so it must run after ListFlagByNewPageType. For example, type 18 gives
     * listFlag 3, which hides the order-state row, and type -1 (listFlag 4) hides it too.
     */
    private void setOrderStateVisibility() {
//      已完成工单则不显示排序条件
        layoutOrderState.setVisibility(presenter.listFlag == 3 || presenter.listFlag == 4 ? View.GONE
                : View.VISIBLE);

    }

    /**
     * An empty list, as judged by arrayIsEmtry, shows the no-orders placeholder and hides the
     * refresh layout; otherwise the reverse.
     */
    public void showWorkerList() {
        List<OrderListBean.DataBea1n> workerListBeans = presenter.getWorkerList();
        if (AppCommonUtils.arrayIsEmtry(workerListBeans)) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);

        } else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);

        }
        // The list is handed to the adapter when it is attached to the current view; later calls
        // just notify. New data therefore shows only if it is placed into that same list object.
        if (mAdapter == null || recyWorkerList.getAdapter() != mAdapter) {

            // A new layout manager is made each time the adapter is attached, because a
            // LayoutManager cannot be attached to two RecyclerViews.
            LinearLayoutManager layoutWorkerListManager = new LinearLayoutManager(getContext());
            recyWorkerList.setLayoutManager(layoutWorkerListManager);

            if (mAdapter == null) {
                this.mAdapter = new WorkernewInfoAdapter(getContext(), R.layout.item_worker06_info);
            }
            recyWorkerList.setAdapter(mAdapter);
            mAdapter.setDataList(workerListBeans);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registers again if onDestroyView removed the subscription, so the event posted below can
        // still reach this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        LogTag.e("WorkOrder06Fragment：-->-->" + requestCode + "-》" + resultCode);
        //分配界面成功
        if (requestCode == 10410 && resultCode == 10110) {
            LogTag.d("-->分配工单，转出成功");
            ToastUtil.showShort(R.string.str_transfer_distribution_order_successfully);

            // This fragment subscribes to this event itself; onRefreshData then resets to page one
            // and reloads the list.
            EventBus.getDefault().post(new RefreshWorkerEventBean());

        }
    }


    @Override
    public void closeRefresh() {
        // Ends the running pull-to-refresh or load-more animation.
        ptrClassicFrameLayout.refreshComplete();

    }

    @Subscribe
    public void onRefreshData(RefreshWorkerEventBean refreshWorkerEventBean) {
        // Any RefreshWorkerEventBean reloads from page one; the event carries no data of its own.
        if (refreshWorkerEventBean != null) {
            presenter.pageNum = 1;
            presenter.queryOrderList();
        }
    }

    @Subscribe
    public void onRefreshWorkerStuts(RefreshWorkerStatusEventBean refreshWorkerStatusEventBean) {
        if (refreshWorkerStatusEventBean != null) {
            // Looks up a single work order by the id the event carries, not the whole list.
            presenter.getWorkerDetail(refreshWorkerStatusEventBean.getWorkerID());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super pairs with the registration in getLayoutId; onActivityResult
        // registers again if needed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
