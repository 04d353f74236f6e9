/*
 * Shows a paged, pull-to-refresh list of work orders loaded through WorkOrderPresenter, with a
 * right-hand drawer of filter lists and a batch mode for selecting several orders and handling
 * them in one dialog. The page type given at construction sets the presenter's listFlag and
 * orderSource, the title, and which filter sections and batch controls are visible. getData wires
 * these up in order and starts the first queries, then showWorkerList and closeRefresh show
 * results and end the pull animation. EventBus events from other screens reload page 1 or decide
 * back navigation. isKeyProcessing and the adapter's useMoreCheck flag are switched together by
 * showKeyProcessingTitle and recoverTitle.
 */
package com.synefen.smarthome.newmodule.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.synefen.smarthome.bean.event.RefreshBackEvent;
import com.synefen.smarthome.bean.event.RefreshBackHomeEvent;
import com.synefen.smarthome.bean.event.RefreshWorkerEventBean;
import com.synefen.smarthome.bean.model.WorkerKeyProcessingDialogBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessEventBean;
import com.synefen.smarthome.newmodule.home.onKeyDownByActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.customDialog.WorkKeyProcessingDialog;
import com.synefen.smarthome.utils.widget.customDialog.base.OnClickListener;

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
 * 描  述: 工单列表
 */
public class WorkOrderFragment extends BaseFragment<WorkOrderPresenter> implements onKeyDownByActivity {
    /**
     * Action bar shown only in batch mode; verifyHeight reads its visibility to pick the list's
     * bottom padding.
     */
    @BindView(R.id.fl_key_processing_menu)
    FrameLayout flmKeyProcessing;
    @BindView(R.id.cl_key_processing_menu)
    ConstraintLayout clmKeyProcessing;
    @BindView(R.id.layout_drawer)
    DrawerLayout layoutDrawer;
    /**
     * Entry point into batch mode; ShowKeyProcessingMenu always shows it and flmKeyProcessing in
     * opposite states.
     */
    @BindView(R.id.tv_key_processing)
    TextView flKeyProcessing;
    @BindView(R.id.button_reset)
    Button buttonReset;
    @BindView(R.id.title_worker_temp)
    OperationalTitleView titleWorkerTemp;
    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.txt_daily_maintenance_order)
    TextView txtDailyMaintenanceOrder;
    @BindView(R.id.txt_repair_order)
    TextView txtRepairOrder;
    @BindView(R.id.recycler_equipment_type_list)
    RecyclerView recyclerEquipmentTypeList;
    @BindView(R.id.recycler_order_source_list)
    RecyclerView recyclerOrderSourceList;
    @BindView(R.id.recycler_order_point_inspection_list)
    RecyclerView recyclerOrderPointInspectionList;
    @BindView(R.id.recycler_order_state_list)
    RecyclerView recyclerOrderStateList;
    @BindView(R.id.recy_worker_list)
    RecyclerView recyWorkerList;
    @BindView(R.id.ll_title_menu)
    LinearLayout llTitleMenu;
    @BindView(R.id.layout_linear_source)
    LinearLayout layoutOrderSource;
    @BindView(R.id.layout_order_point_inspection)
    LinearLayout layoutOrderPointInspection;
    @BindView(R.id.layout_order_state)
    LinearLayout layoutOrderState;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.rb_select_all)
    AppCompatCheckBox rbSelectAll;
    @BindView(R.id.rb_select_notall)
    AppCompatCheckBox rbSelectNotAll;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.button_commit)
    Button buttonCommit;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;

    /**
     * The three type tabs; setTextsStyle highlights the one passed and clears the other two.
     */
    @BindViews({R.id.txt_all, R.id.txt_daily_maintenance_order, R.id.txt_repair_order})
    List<TextView> textViewList;

    /**
     * Read from the "WorkerPageType" argument; used only by initTitle to decide whether the filter
     * icon is installed.
     */
    public int pageType;
    /**
     * Taken from the host intent's "workerSource" extra, or -1 when absent; the annotation is
     * source-retained, so nothing checks the value at runtime.
     */
    @WorkOrderType
    public int clickSourceTemp;
    private WorkernewInfoAdapter mAdapter;

    //新增类型跟踪
    public static int newPageType;
    /**
     * Initialised from the static when the object is built, so an instance made with the no-arg
     * constructor starts with the last page type set; getData then prefers the saved argument.
     */
    private int ownPageType = newPageType;
    /**
     * True while batch selection is active; the title back arrow, the back event and the exit
     * action all check or clear it.
     */
    private boolean isKeyProcessing = false;

    public WorkOrderFragment() {
        setFragmentTag("WorkOrder06Fragment");
    }

    /**
     * A false argument closes the end drawer when it is open; true does nothing here.
     */
    @Override
    public void onKeyDownByActivity(boolean click) {

        LogTag.d("onKeyDownByActivity:" + click);

        if (!click) {
            if (layoutDrawer.isDrawerOpen(GravityCompat.END)) {
                layoutDrawer.closeDrawers();
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkOrderType {
    }

    /**
     * Takes page types such as 16, 17, 18 or -1, which ListFlagByNewPageType turns into request
     * parameters.
     */
    public WorkOrderFragment(int pageType) {
        setFragmentTag("WorkOrderFragment");

        // The page type is kept per instance in ownPageType and saved in the arguments by getData,
        // so initTitle and ListFlagByNewPageType read this instance's value.
        WorkOrderFragment.newPageType = pageType;
        ownPageType = pageType;
    }

    /**
     * Registers for EventBus before the view exists; onDestroyView unregisters, and
     * onActivityResult re-registers only after checking isRegistered, since EventBus throws on a
     * second registration of the same subscriber.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);

        return R.layout.fragment_new_work_order_list;
    }

    /**
     * 处理完工单返回 刷新页面
     */
    @Subscribe
    public void onWokerProcess(WorkProcessEventBean eventBean) {

        // Only the backTwoPage tag reloads; pageNum goes back to 1 before the query so it starts
        // from the first page.
        if (eventBean.getEventTag() == WorkProcessEventBean.backTwoPage) {
            presenter.pageNum = 1;

            presenter.queryOrderList();
        }


    }

    /**
     * 接收到返回事件
     *
     * @param event
     */
    @Subscribe
    public void onBackListen(RefreshBackEvent event) {
        LogTag.d("onBackListen:" + isKeyProcessing + event.isBl() + getActivity().getClass().getSimpleName());
        // Sets the host's backFromFragmentFlag: false when the back press is used up closing the
        // drawer or leaving batch mode, true otherwise, in which case RefreshBackHomeEvent is also
        // posted. The cast requires the host to be ActivePageActivity.
        if (event != null) {
            if (layoutDrawer.isDrawerOpen(GravityCompat.END)) {//抽屉打开了
                layoutDrawer.closeDrawers();
                ((ActivePageActivity) getActivity()).backFromFragmentFlag = false;
            } else {
                //when keyProcessing eq true back recover title
                if (isKeyProcessing) {//如果是批量处理状态 则回复状态 并阻止fragment栈回退
                    recoverTitle();
                    ((ActivePageActivity) getActivity()).backFromFragmentFlag = false;
                } else {
                    ((ActivePageActivity) getActivity()).backFromFragmentFlag = true;

                    EventBus.getDefault().post(new RefreshBackHomeEvent());
                }
            }

        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Order matters: presenter.listFlag must be set by ListFlagByNewPageType before
     * setOrderStateVisibility reads it, and the drawer is locked closed so only the filter icon
     * opens it programmatically.
     */
    @Override
    public void getData(View view, Bundle savedInstanceState) {
        if (activityIntent != null) {
            clickSourceTemp = activityIntent.getIntExtra("workerSource", -1);
        }
        //standard
        titleWorkerTemp.setVisibility(View.VISIBLE);
        titleWorkerTemp.setIvBack(R.drawable.icon_blue_back);
        titleWorkerTemp.setLeftClickListener(() -> {

            // In batch mode the back arrow only leaves batch mode; otherwise it posts the
            // page-back and home-refresh events.
            if (isKeyProcessing) {
                recoverTitle();
            } else {

                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                EventBus.getDefault().post(new RefreshBackHomeEvent());

            }
        });

        // pageType only decides whether the filter icon is installed in initTitle. The request
        // parameters come from ownPageType.
        pageType = getArguments().getInt("WorkerPageType");
        // The first run stores ownPageType under "newPageType", so a later run restores this
        // instance's type from the arguments instead of the shared static. getArguments must not
        // be null here.
        if (getArguments().containsKey("newPageType")) {
            ownPageType = getArguments().getInt("newPageType");
        } else {
            getArguments().putInt("newPageType", ownPageType);
        }
        ListFlagByNewPageType(ownPageType);
        setOrderStateVisibility();

        initTitle();

        layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Runs initFilterList 200 ms later through the view's handler, after getData has returned.
        getView().postDelayed(() -> initFilterList(), 200);


        // Device types are requested first, then page one of the orders; showOrderList installs
        // the pull handlers.
        presenter.getDeviceTypeData();

        presenter.queryOrderList();
        showOrderList();


    }

    /**
     * 群发按钮回复数据
     */
    private void clearKeyProcessingData() {
        // Unchecks every adapter item and both selection boxes; used on pull-to-refresh and when
        // batch mode ends.
        if (mAdapter != null) {
            mAdapter.updateNotAll();
        }

        rbSelectAll.setChecked(false);
        rbSelectNotAll.setChecked(false);
    }

    /**
     * 设置title
     */
    private void initTitle() {

        // Also used by recoverTitle to restore the filter icon and right-click listener that batch
        // mode replaced; the icon appears only when WorkerConstant.getPageMoreUIByTag(pageType) is
        // true.
        String title = setTitleByType(ownPageType);
        titleWorkerTemp.setTitle(title);

        if (WorkerConstant.getPageMoreUIByTag(pageType)) {
            titleWorkerTemp.setIvRight(R.drawable.icon_filter);
            titleWorkerTemp.setRightContent("");
            //更多条件-重置样式
            setTextsStyle(txtAll);

            titleWorkerTemp.setRightClickListener(() -> {
                //显示筛选框
                contentFrame.setVisibility(View.VISIBLE);
                // Closing first keeps a second tap from stacking on an already open drawer.
                if (layoutDrawer.isDrawerOpen(GravityCompat.END)) {
                    layoutDrawer.closeDrawers();
                }

                layoutDrawer.openDrawer(GravityCompat.END);
            });
        }
    }

    /**
     * 点击群发 展示群发选择按钮
     */
    private void showKeyProcessingTitle() {
        // Puts the title into "选择工单" mode with "退出" as the right action; if no adapter exists yet,
        // only the title changes.
        isKeyProcessing = true;

        titleWorkerTemp.setTitle("选择工单");
        titleWorkerTemp.setRightContent("退出");
        titleWorkerTemp.setIvRight(0);
        titleWorkerTemp.setRightClickListener(() -> {
            recoverTitle();
        });

        if (mAdapter != null) {
            mAdapter.useMoreCheck = true;

            // A full rebind makes every row redraw with its checkbox shown.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 恢复title群发关闭
     */
    public void recoverTitle() {
        isKeyProcessing = false;
        initTitle();

        if (mAdapter != null) {
            mAdapter.useMoreCheck = false;

            mAdapter.updateNotAll();
        }

        clearKeyProcessingData();

        // Hides the action bar and shows the entry text again; verifyHeight must run after it so
        // the bottom padding matches the new visibility.
        ShowKeyProcessingMenu(true);
        verifyHeight();
    }

    /**
     * 控制批量菜单展示
     */
    private void ShowKeyProcessingMenu(boolean isShow) {

        setViewVisibility(flKeyProcessing, isShow);
        setViewVisibility(flmKeyProcessing, !isShow);
    }

    /**
     * The header and footer get 15 dp padding and are also added as UI handlers so they follow
     * pull progress.
     */
    protected void showOrderList() {
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);

        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh goes back to page 1 and drops any batch selection; load-more keeps
                // pageNum as it is and leaves paging to the presenter.
                presenter.pageNum = 1;
                presenter.queryOrderList();

                clearKeyProcessingData();
            }


            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                presenter.queryOrderList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content can no longer scroll up, and load-more only
                // when it can no longer scroll down.
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }
        });
    }


    /**
     * Selected tabs get white text on a blue rounded background; unselected ones get gray text and
     * background resource 0, which removes the background.
     */
    private void setTextStyle(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.color_white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_corners30));

        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_gray6));
            textView.setBackgroundResource(0);
        }
    }

    /**
     * 设置按钮样式
     *
     * @param textView
     */
    private void setTextsStyle(TextView textView) {
        // Compares by reference, so exactly one tab is highlighted; a view not in the list would
        // leave all three unhighlighted.
        for (int i = 0; i < textViewList.size(); i++) {
            TextView button = textViewList.get(i);
            setTextStyle(button, button == textView);

        }
    }

    /**
     * 处理不同类型是否展示暂时工单
     *
     * @param visibility
     */
    private void setTitleMenuVisible(boolean visibility) {
        // Inverted: true hides the tab row. setOrderStateVisibility passes listFlag == 1, so page
        // type 16 shows no tabs.
        llTitleMenu.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    /**
     * The click handlers pass 0 for all, 1 for daily maintenance and 2 for repair; point
     * inspection visibility depends only on listFlag.
     */
    private void toggleButton(int type) {
        presenter.type = type;
        LogTag.d("presenter.type:" + presenter.type);

        presenter.initWorkerChooseStatusDevice();

        setPointInspectionVisibility();
    }

    protected void resetTitleMenuAndOtherOption() {
        setTextsStyle(txtAll);
        presenter.initWorkerChooseStatusDevice();
        initFilterList();
    }

    /**
     * 设置 标题
     *
     * @param pageType
     */
    private String setTitleByType(int pageType) {
        // 16, 17, 18 and -1 map to string resources; any other value gives an empty title.
        String title;
        switch (pageType) {
            case 16:
                title = getString(R.string.str_commit_order);
                break;
            case 17:
                title = getString(R.string.str_db_order);
                break;
            case 18:
                title = getString(R.string.str_done_order);
                break;
            case -1:
                title = getString(R.string.str_to_be_assigned_order);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    /**
     * 设置请求参数
     *
     * @param pageType
     */
    private void ListFlagByNewPageType(int pageType) {
        // For example, 17 sets listFlag 2 and orderSource "2"; -1 sets listFlag 4 and leaves
        // orderSource unchanged; unknown values leave both fields untouched.
        switch (pageType) {
            case 16:
                presenter.listFlag = 1;
                presenter.orderSource = "1";
                break;
            case 17:
                presenter.listFlag = 2;
                presenter.orderSource = "2";
                break;
            case 18:
                presenter.listFlag = 3;
                presenter.orderSource = "3";
                break;
            case -1:
                presenter.listFlag = 4;

                break;
            default:
                break;
        }
    }

    /**
     * 根据类型展示 状态下拉框
     */
    private void setOrderStateVisibility() {
        // With listFlag 2: state list hidden, source list shown, point inspection hidden, batch
        // entry shown, tab row shown. Only listFlag 2 shows the batch entry.
        layoutOrderState.setVisibility(presenter.listFlag == 2 || presenter.listFlag == 3 ? View.GONE : View.VISIBLE);
        layoutOrderSource.setVisibility(presenter.listFlag == 1 ? View.GONE : View.VISIBLE);
        setPointInspectionVisibility();

        //处理未完成工单菜单展示
        setViewVisibility(flKeyProcessing, presenter.listFlag == 2);
        setTitleMenuVisible(presenter.listFlag == 1);
    }

    private void setPointInspectionVisibility() {
        // Point inspection filters appear only for listFlag 3.
        layoutOrderPointInspection.setVisibility(presenter.listFlag == 3 ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.txt_all, R.id.txt_daily_maintenance_order, R.id.txt_repair_order, R.id.button_commit, R.id.button_confirm, R.id.rb_select_all, R.id.rb_select_notall, R.id.tv_key_processing, R.id.button_reset, 2131296432})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Needs at least one selected order; otherwise a toast is shown and no dialog opens.
            case R.id.button_commit: {
                if (mAdapter == null || mAdapter.getSelectedCount() == 0) {
                    ToastUtil.showShort("请选择工单");

                    return;
                }

                //展示群发弹框
                {
                    WorkerKeyProcessingDialogBean keyProcessingDialogBean = new WorkerKeyProcessingDialogBean();
                    keyProcessingDialogBean.setCount(mAdapter.getSelectedCount());
                    keyProcessingDialogBean.setStatus("已完成");

                    WorkKeyProcessingDialog(keyProcessingDialogBean);
                }
            }
            break;
            // Switches to the action bar and then pads the list by 75 dp so its last rows are not
            // covered.
            case R.id.tv_key_processing:
                showKeyProcessingTitle();

                ShowKeyProcessingMenu(false);
                verifyHeight();
                break;
            // Each tab sets presenter.type, highlights itself and refills the drawer lists.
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
            // Closes the drawer before the presenter applies the chosen filters.
            case R.id.button_confirm:
                layoutDrawer.closeDrawers();

                presenter.confirm();
                break;

            case R.id.button_reset:
                layoutDrawer.closeDrawers();

                //抽屉重置
                presenter.resetAllData();

                break;
            // The checkbox has already toggled itself when the click arrives; its new state
            // selects or clears every item, and rbMutex leaves the invert box in the opposite
            // state.
            case R.id.rb_select_all: {
                rbSelectAll.setChecked(rbSelectAll.isChecked());
                if (mAdapter != null) {
                    if (rbSelectAll.isChecked()) {
                        mAdapter.updateAll();
                    } else {
                        mAdapter.updateNotAll();
                    }
                }

                rbMutex(rbSelectAll.isChecked());
            }
            break;
            case R.id.rb_select_notall: {
                // Inverts each item; select-all ends up checked only when the invert box is
                // unchecked and every item is selected.
                rbSelectNotAll.setChecked(rbSelectNotAll.isChecked());
                if (mAdapter != null) {
                    mAdapter.updateInverse();
                }

                rbSelectAll.setChecked(!rbSelectNotAll.isChecked() && mAdapter != null && mAdapter.isAll());
            }
            break;
            default:
                break;
        }
    }

    private void rbMutex(boolean mutex) {
        // After this call the two boxes always hold opposite states.
        rbSelectAll.setChecked(mutex);
        rbSelectNotAll.setChecked(!mutex);

    }

    public void initFilterList() {
        // Refreshes all four drawer lists; runs after the first show and after every tab change.
        presenter.showWorkerSourceList();
        presenter.showWorkerStateList1();
        presenter.showDeviceTypeList();
        presenter.showPointInspectionList();
    }

    /**
     * 展示无数据页面
     */
    private void showNoData(List<OrderListBean.DataBea1n> dataBeanList) {
        // An empty list, as judged by AppCommonUtils.arrayIsEmtry, swaps the list for the
        // placeholder.
        if (AppCommonUtils.arrayIsEmtry(dataBeanList)) {
            setViewVisibility(frameNoWorker, true);
            setViewVisibility(ptrClassicFrameLayout, false);
        } else {
            setViewVisibility(frameNoWorker, false);
            setViewVisibility(ptrClassicFrameLayout, true);
        }
    }

    private void setViewVisibility(View view, boolean isShow) {
        // Uses GONE rather than INVISIBLE, so hidden views take no layout space.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 菜单展示和recycler   padding垫高相关
     */
    private void verifyHeight() {
        // 75 dp when the action bar is visible, 0 otherwise; the other three paddings are kept.
        int padding = UiUtils.dip2px(context, flmKeyProcessing.getVisibility() == View.VISIBLE ? 75 : 0);
        recyWorkerList.setPadding(recyWorkerList.getPaddingLeft(), recyWorkerList.getPaddingTop(), recyWorkerList.getPaddingRight(), padding);
    }

    public void showWorkerList() {
        // The first call creates the layout manager, adapter and listeners and hands over the
        // list; later calls only notify the adapter, without passing a new list.
        List<OrderListBean.DataBea1n> list = presenter.getWorkerList();
        showNoData(list);

        if (null == mAdapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyWorkerList.setLayoutManager(layoutManager);
            mAdapter = new WorkernewInfoAdapter(getContext(), R.layout.item_new_worker_info);
            recyWorkerList.setAdapter(mAdapter);
            mAdapter.setDataList(list);


            mAdapter.setMItemOnClickListener(new WorkernewInfoAdapter.OnItemGoAssignClickListener() {


                @Override
                public void onItemMoreCheck(View view, int position, OrderListBean.DataBea1n bean) {

                    // Toggles the row, then syncs select-all with whether every item is now
                    // selected and clears the invert box.
                    bean.setChecked(!bean.isChecked());

                    mAdapter.updateReadFlag(position);

                    LogTag.d("updateReadFlag:" + mAdapter.isAll());
                    rbSelectAll.setChecked(mAdapter.isAll());
                    rbSelectNotAll.setChecked(false);
                }

                @Override
                public void onItemClick(View view, int position, OrderListBean.DataBea1n dataBean) {
                    List<OrderListBean.DataBea1n> beanList = mAdapter.getDataList();

                    Intent intent = new Intent(context, ActivePageActivity.class);

                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcess_PAGE);
                    try {
                        intent.putExtra("workerID", dataBean.getId());
                    } catch (Exception e) {
                        return;
                    }
                    intent.putExtra("workerType", beanList.get(position).getMaintenanceState());

                    startActivity(intent);
                }
            });

        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Registration is restored here if it was lost, before the result is handled.
        super.onActivityResult(requestCode, resultCode, data);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LogTag.e("WorkOrder06Fragment：-->-->"+requestCode+"-》"+resultCode);
        // On this request/result pair a toast is shown and RefreshWorkerEventBean posted, which
        // this fragment's onRefreshData also receives, reloading page 1.
        if (requestCode == 10410 && resultCode == 10110) {
            LogTag.d("-->分配工单，转出成功");

            ToastUtil.showShort(R.string.str_transfer_distribution_order_successfully);
            EventBus.getDefault().post(new RefreshWorkerEventBean());

        }
    }

    @Override
    public void closeRefresh() {
        // Ends the pull header or footer animation once a query finishes.
        ptrClassicFrameLayout.refreshComplete();
    }

    @Subscribe
    public void onRefreshData(RefreshWorkerEventBean event) {
        // Any non-null event reloads from page 1.
        if (event != null) {
            presenter.pageNum = 1;
            presenter.queryOrderList();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no events reach the fragment after its views are gone; this
        // pairs with registration in getLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * An empty suggestion keeps the dialog open with a toast; otherwise the dialog closes and the
     * presenter handles the adapter's pointS and ordinaryS selections with the entered text.
     */
    public void WorkKeyProcessingDialog(WorkerKeyProcessingDialogBean bean) {
        WorkKeyProcessingDialog dialog = new WorkKeyProcessingDialog(bean);
        dialog.show(getFragmentManager());
        dialog.setOnClickListener(new OnClickListener.ButtonClickListener() {
            @Override
            public void onSureClick(View view, String text) {
                if (text.isEmpty()) {
                    ToastUtil.showShort("请输入处理建议");

                    return;
                }
                dialog.dismiss();
                presenter.goHandleOrder(mAdapter.pointS, mAdapter.ordinaryS, text);
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }


}
