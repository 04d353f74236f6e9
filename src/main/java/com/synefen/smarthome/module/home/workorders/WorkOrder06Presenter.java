/*
 * Presenter for a work-order list fragment. It keeps three filter lists of checkable items (order
 * source, device type and order status) and builds them from WorkerConstant, NewWorkerConstant or
 * server data. Each list can be shown either as a single-choice popup that reloads at once, or as
 * a multi-choice panel in the fragment that waits for confirm or reset. Every reload sets pageNum
 * to 1 and calls queryOrderList, which sends the checked items to the model and fills workerList.
 * pageNum is both the paging cursor and the guard that drops responses for pages that are no
 * longer current.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.OrderListBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.bean.responcebean.updateWorkerReadStateBean;
import com.synefen.smarthome.module.worker.workerhistory.WorkerHistoryActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.NewWorkerConstant;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.List;

public class WorkOrder06Presenter extends BaseFragmentPresenter<WorkOrder06Model, WorkOrder06Fragment> {
    /**
     * clickSource is compared only with clickSourceError, in queryEquipAndOrderType, to decide
     * whether the exception order types are preselected.
     */
    public static final int clickSourceTab = 0;//Tab点击事件
    public static final int clickSourceWorker = 1;
    public static final int clickSourceError = 2;//异常工单点击事件
    private WorkerTypeBean workerTypeBean;//首页筛选条件的集合
    /**
     * Passed to WorkerConstant.buildWorkerStatus06 when the status list is first built for the
     * popup or by initWorkerStatusByWait.
     */
    public Integer listFlag;//工单列表筛选状态
    private int appId;
    /**
     * 查询入参属性
     */
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;//工单来源
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeDeviceTypeList;//工单设备类型
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerStatusList;//工单状态类型
    /**
     * Created on the first queryOrderList call. The same instance is cleared and refilled after
     * that, so getWorkerList may return null before any query.
     */
    private List<OrderListBean.DataBea1n> workerList;
    private int pageSize = 20;
    /**
     * Next page to request. It rises by one after each successful load, so after pages 1 and 2
     * have loaded it is 3. Every filter change sets it back to 1.
     */
    public int pageNum = 1;
    /**
     * Passed to WorkerConstant.buildWorkerSource06 when the source list is built for the popup.
     */
    public Integer type = 0;
    /**
     * Passed unchanged to the model as the sort argument; sortByTimes does not change it.
     */
    public Integer orderBy = 2;
    private int clickSource = clickSourceTab;//当前页点击事件来源，用以响应异常工单筛选类型必选
    private WorkerType06Adapter showDeviceTypeListAdapter, workerSourceListAdapter, workerStateListAdapter;
    /**
     * Number of columns in the source and status grids; the device-type panel uses a one-column
     * list instead.
     */
    private final int spanCount = 3;

    public WorkOrder06Presenter() {

    }

    /**
     * Returns the live list that queryOrderList clears on page 1 and appends to for later pages.
     */
    public List<OrderListBean.DataBea1n> getWorkerList() {
        return workerList;
    }

    /**
     * 更新排序方式
     */
    public void sortByTimes() {
        pageNum = 1;
        queryOrderList();
    }


    /**
     * Checks exactly the order types for which WorkerConstant.isErrorWorker is true and unchecks
     * all others. workerTypeBean must already be set, because getData is called without a null
     * check. With isRefresh false, only the flags change and no request is sent.
     */
    private void setErrorTypeLoad(boolean isRefresh) {
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> beanList = workerTypeBean.getData().getOrderTypeVos();
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        for (int i = 0; i < beanList.size(); i++) {
            WorkerTypeBean.DataBean.OrderTypeVosBean item = beanList.get(i);
            if (WorkerConstant.isErrorWorker(item.getType())) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
        if (isRefresh) {
            pageNum = 1;
            queryOrderList();
        }

    }


    /**
     * Collects the checked items of the three filter lists. Sources and states keep only types
     * above 0, so checked items with types 1, 3 and -1 give [1, 3]. Device types send their ids
     * whatever their type. Each list is turned into one string by
     * StringUtil.buildListTypeToString. A null filter list adds nothing.
     */
    public void queryOrderList() {
        if (workerList == null) workerList = new java.util.ArrayList<>();
        List<Integer> sources = new java.util.ArrayList<>();
        List<String> deviceTypes = new java.util.ArrayList<>();
        List<Integer> states = new java.util.ArrayList<>();
        if (typeWorkerSourceList != null) for (WorkerTypeBean.DataBean.OrderTypeVosBean b : typeWorkerSourceList)
            if (b.isChecked() && b.getType() > 0) sources.add(b.getType());
        if (typeWorkerStatusList != null) for (WorkerTypeBean.DataBean.OrderTypeVosBean b : typeWorkerStatusList)
            if (b.isChecked() && b.getType() > 0) states.add(b.getType());
        if (typeDeviceTypeList != null) for (WorkerTypeBean.DataBean.OrderTypeVosBean b : typeDeviceTypeList)
            if (b.isChecked()) deviceTypes.add(b.getId());
        // Captures the page being asked for, so the callback can tell whether pageNum has moved
        // while the request was pending.
        final int requestPage = pageNum;
        model.queryOrderList(com.synefen.smarthome.utils.common.StringUtil.buildListTypeToString(deviceTypes), LoginBean.EmployeeBean.getEmployeeStrId(),
                com.synefen.smarthome.utils.common.StringUtil.buildListTypeToString(sources),
                com.synefen.smarthome.utils.common.StringUtil.buildListTypeToString(states), requestPage, pageSize, orderBy, bean -> {
                    // If a filter change reset pageNum to 1 while page 3 was loading, requestPage
                    // 3 no longer equals pageNum 1 and the response is ignored. closeRefresh is
                    // skipped in that case too.
                    if (requestPage != pageNum) return;
                    context.closeRefresh();
                    // Page 1 replaces the list; any later page is appended to what is already
                    // shown.
                    if (pageNum == 1) workerList.clear();
                    // Null records leave the list unchanged, but pageNum still advances below.
                    if (bean.getData().getRecords() != null) workerList.addAll(bean.getData().getRecords());
                    context.showWorkerList();
                    // Advanced only on success. The fail and error callbacks leave pageNum alone,
                    // so a retry asks for the same page.
                    pageNum++;
                }, bean -> showFailMsg(bean), e -> showErrorMsg());
    }


    /**
     * Unchecks every device-type and status item except those with type -1. The source list is
     * untouched, lists that arrayIsEmtry reports as empty are skipped, and no query is sent.
     */
    public void initWorkerChooseStatusDevice() {
        if (!AppCommonUtils.arrayIsEmtry(typeDeviceTypeList)) {
            for (int i = 0; i < typeDeviceTypeList.size(); i++) {
                WorkerTypeBean.DataBean.OrderTypeVosBean item = typeDeviceTypeList.get(i);
                item.setChecked(item.getType() == -1);
            }
        }
        if (!AppCommonUtils.arrayIsEmtry(typeWorkerStatusList)) {
            for (int i = 0; i < typeWorkerStatusList.size(); i++) {
                WorkerTypeBean.DataBean.OrderTypeVosBean item = typeWorkerStatusList.get(i);
                item.setChecked(item.getType() == -1);
            }
        }
    }

    /**
     * Keeps the existing list object and replaces only its contents when it already exists. It is
     * built only on the first call.
     */
    public void buildWorkerSourceForSource(int position) {
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> beanList = WorkerConstant.buildWorkerSource06(type, position);
        if (typeWorkerSourceList == null) {
            typeWorkerSourceList = beanList;
        } else {
            typeWorkerSourceList.clear();
            typeWorkerSourceList.addAll(beanList);
        }
    }

    /**
     * Single-choice popup for the source filter. A tap checks only the tapped row, unchecks the
     * rest, closes the popup and reloads page 1. Closing it any way calls setTitleTypeCheckFalse
     * on the fragment.
     */
    public void showWorkerSourceWindow(View titleView) {
        if (typeWorkerSourceList == null) {
            typeWorkerSourceList = WorkerConstant.buildWorkerSource06(type);
        }
        View popView = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recy_type_list = popView.findViewById(R.id.recy_type_list);
        WorkerType06Adapter typeListAdapter = new WorkerType06Adapter(activity, R.layout.item_text);
        recy_type_list.setLayoutManager(new LinearLayoutManager(activity));
        recy_type_list.setAdapter(typeListAdapter);
        popView.findViewById(R.id.linear_box).setVisibility(View.GONE);
        typeListAdapter.setDataList(typeWorkerSourceList);
        ForwardPopWindow popWindow = showMatchPopWindow(titleView, popView);
        //设置监听事件
        typeListAdapter.setItemOnClickListener((v, position) -> {
            for (int i = 0; i < typeWorkerSourceList.size(); i++) {
                typeWorkerSourceList.get(i).setChecked(position == i);
            }
            typeListAdapter.notifyItemChanged(position);
            popWindow.dissmiss();
            pageNum = 1;
            queryOrderList();
        });

        popWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setTitleTypeCheckFalse();
        });
        popView.findViewById(R.id.view_cancle).setOnClickListener(v -> popWindow.dissmiss());

    }

    /**
     * Multi-choice grid in the fragment's filter panel. Its default list comes from
     * NewWorkerConstant.buildWorkerSource(0), not from the WorkerConstant builder the popup uses.
     */
    protected void showWorkerSourceList() {
        if (typeWorkerSourceList == null) {
            typeWorkerSourceList = NewWorkerConstant.buildWorkerSource(0);
        }
        // The adapter and layout manager are made once; later calls only redraw the rows. The
        // click listener is set again on every call.
        if (workerSourceListAdapter == null) {
            workerSourceListAdapter = new WorkerType06Adapter(activity, R.layout.item_text1);
            GridLayoutManager spanLayoutManager = new GridLayoutManager(activity, spanCount);
            context.recyclerOrderSourceList.setLayoutManager(spanLayoutManager);
            context.recyclerOrderSourceList.setAdapter(workerSourceListAdapter);
            workerSourceListAdapter.setDataList(typeWorkerSourceList);
        } else {
            workerSourceListAdapter.notifyDataSetChanged();
        }
        // A tap toggles the item through moreCheck and adopts the adapter's list, but sends no
        // request; the choice takes effect only on confirm or reset.
        workerSourceListAdapter.setItemOnClickListener((view, position) -> {
            workerSourceListAdapter.moreCheck(position);
            typeWorkerSourceList = workerSourceListAdapter.getDataList();
            LogTag.d("typeWorkerSourceList:" + workerSourceListAdapter.getDataList());
        });
    }

    /**
     * Applies the panel selections by reloading from the first page.
     */
    protected void confirm() {
        pageNum = 1;
        queryOrderList();
    }

    /**
     * setReset runs before the query, so whatever it changes is in effect for the request.
     */
    protected void reset() {
        pageNum = 1;
        context.setReset();
        queryOrderList();
    }


    /**
     * Same pattern as showWorkerSourceList for the status grid, defaulting to
     * NewWorkerConstant.buildWorkerStatus.
     */
    protected void showWorkerStateList1() {
        if (typeWorkerStatusList == null) {
            typeWorkerStatusList = NewWorkerConstant.buildWorkerStatus();
        }
        if (workerStateListAdapter == null) {
            workerStateListAdapter = new WorkerType06Adapter(activity, R.layout.item_text1);
            GridLayoutManager spanLayoutManager = new GridLayoutManager(activity, spanCount);
            context.recyclerOrderStateList.setLayoutManager(spanLayoutManager);
            context.recyclerOrderStateList.setAdapter(workerStateListAdapter);
            workerStateListAdapter.setDataList(typeWorkerStatusList);
        } else {
            workerStateListAdapter.notifyDataSetChanged();
        }
        workerStateListAdapter.setItemOnClickListener((view, position) -> {
            workerStateListAdapter.moreCheck(position);
            typeWorkerStatusList = workerStateListAdapter.getDataList();
        });
    }


    /**
     * 显示设备类型列表
     */
    public void showDeviceTypeList() {
        // 合并设备类型列表
        if (typeDeviceTypeList == null) {
            // The device list is merged from workerTypeBean only when it is still null. A list set
            // earlier by getDeviceTypeData is kept as is.
            if (workerTypeBean != null) {
                typeDeviceTypeList = WorkerConstant.mergeDeviceTypeList(workerTypeBean.getData().getDeviceTypeVos());
            }
            // With no loaded filter data, or a null merge result, the panel is not shown and the
            // fragment is told to clear its device-type check state.
            if (typeDeviceTypeList == null) {
                context.setEquitTypeCheckFalse();
                return;
            }
        }
        if (showDeviceTypeListAdapter == null) {
            showDeviceTypeListAdapter = new WorkerType06Adapter(activity, R.layout.item_text2);
            LinearLayoutManager spanLayoutManager = new LinearLayoutManager(activity);
            context.recyclerEquipmentTypeList.setLayoutManager(spanLayoutManager);
            context.recyclerEquipmentTypeList.setAdapter(showDeviceTypeListAdapter);
            showDeviceTypeListAdapter.setDataList(typeDeviceTypeList);
        } else {
            showDeviceTypeListAdapter.notifyDataSetChanged();
        }
        showDeviceTypeListAdapter.setItemOnClickListener((view, position) -> {
            showDeviceTypeListAdapter.moreCheck(position);
            typeDeviceTypeList = showDeviceTypeListAdapter.getDataList();
        });
    }

    /**
     * Checks only status items whose type is 9 and unchecks the rest, building the list from
     * listFlag if needed. No query is sent.
     */
    public void initWorkerStatusByWait() {
        if (typeWorkerStatusList == null) {
            typeWorkerStatusList = WorkerConstant.buildWorkerStatus06(listFlag);
        }
        for (int i = 0; i < typeWorkerStatusList.size(); i++) {
            typeWorkerStatusList.get(i).setChecked(typeWorkerStatusList.get(i).getType() == 9);
        }
    }

    /**
     * Single-choice popup for the status filter, working like showWorkerSourceWindow. Closing it
     * calls setEquitStatusCheckFalse.
     */
    public void showWorkerStatusWindow(View titleView) {
        if (typeWorkerStatusList == null) {
            typeWorkerStatusList = WorkerConstant.buildWorkerStatus06(listFlag);
        }
        View popView = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recy_type_list = popView.findViewById(R.id.recy_type_list);
        WorkerType06Adapter typeListAdapter = new WorkerType06Adapter(activity, R.layout.item_text);
        recy_type_list.setLayoutManager(new LinearLayoutManager(activity));
        recy_type_list.setAdapter(typeListAdapter);
        popView.findViewById(R.id.linear_box).setVisibility(View.GONE);
        typeListAdapter.setDataList(typeWorkerStatusList);
        ForwardPopWindow popWindow = showMatchPopWindow(titleView, popView);
        //设置监听事件
        typeListAdapter.setItemOnClickListener((v, position) -> {
            for (int i = 0; i < typeWorkerStatusList.size(); i++) {
                typeWorkerStatusList.get(i).setChecked(position == i);
            }
            typeListAdapter.notifyItemChanged(position);
            popWindow.dissmiss();
            pageNum = 1;
            queryOrderList();
        });

        popWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setEquitStatusCheckFalse();
        });
        popView.findViewById(R.id.view_cancle).setOnClickListener(v -> popWindow.dissmiss());
    }

    public void getDeviceTypeData() {
        // With an empty build id the request is skipped and the device-type list is left
        // unchanged.
        String strId = LoginBean.EmployeeBean.getbuildStrId();
        if (strId.isEmpty()) {
            return;
        }
        model.getSpaceTypeList(strId,
                response -> {
                    if (response != null) {
                        // Assigns a new list instead of refilling the old one. A device-type
                        // adapter created earlier is given this list here.
                        typeDeviceTypeList = NewWorkerConstant.mergeDeviceTypeLists(response.getData());
                        // If no adapter exists yet, showDeviceTypeList later creates one with this
                        // list, because typeDeviceTypeList is no longer null.
                        if (showDeviceTypeListAdapter != null) {
                            showDeviceTypeListAdapter.setDataList(typeDeviceTypeList);
                            showDeviceTypeListAdapter.notifyDataSetChanged();
                        }
                    }
                },
                response -> showFailMsg(response),
                e -> showErrorMsg());
    }


    /**
     * Single-choice popup for device types, with the same lazy build and early return as
     * showDeviceTypeList. Any close calls setEquitTypeCheckFalse.
     */
    public void showDeviceTypeWindow(View titleView) {
        if (typeDeviceTypeList == null) {
            if (workerTypeBean != null) {
                typeDeviceTypeList = WorkerConstant.mergeDeviceTypeList(workerTypeBean.getData().getDeviceTypeVos());
            }
            if (typeDeviceTypeList == null) {
                context.setEquitTypeCheckFalse();
                return;
            }
        }
        View popView = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recy_type_list = popView.findViewById(R.id.recy_type_list);
        WorkerType06Adapter typeListAdapter = new WorkerType06Adapter(activity, R.layout.item_text);
        recy_type_list.setLayoutManager(new LinearLayoutManager(activity));
        recy_type_list.setAdapter(typeListAdapter);
        popView.findViewById(R.id.linear_box).setVisibility(View.GONE);
        typeListAdapter.setDataList(typeDeviceTypeList);
        ForwardPopWindow popWindow = showMatchPopWindow(titleView, popView);
        typeListAdapter.setItemOnClickListener((v, position) -> {
            for (int i = 0; i < typeDeviceTypeList.size(); i++) {
                typeDeviceTypeList.get(i).setChecked(position == i);
            }
            typeListAdapter.notifyItemChanged(position);
            popWindow.dissmiss();
            pageNum = 1;
            queryOrderList();
        });

        popWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setEquitTypeCheckFalse();
        });
        popView.findViewById(R.id.view_cancle).setOnClickListener(v -> popWindow.dissmiss());
    }


    public void showMoreWindow(View moreView) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.window_worker_more, null);
        LinearLayout linear_open_sacn = popView.findViewById(R.id.linear_open_sacn);
        LinearLayout linear_histoy_worker = popView.findViewById(R.id.linear_histoy_worker);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 7 = 154, then 154 * 3
        // = 462 pixels.
        int Pixels = dm.widthPixels / 7 * 3;
        ForwardPopWindow popupWindow = showWrapPopWindowBack(moreView, popView, Pixels);
        // Only the history entry stays visible; tapping it closes the popup and then opens
        // WorkerHistoryActivity.
        linear_open_sacn.setVisibility(View.GONE);
        linear_histoy_worker.setOnClickListener(v -> {
            popupWindow.dissmiss();
            context.startActivity(new Intent(activity, WorkerHistoryActivity.class));
        });

    }


    /**
     * Loads the filter data for the current app and employee, stores it in workerTypeBean and
     * caches it as JSON under WORKER_WORKER_TYPE. When clickSource is clickSourceError, the
     * exception order types are preselected without reloading.
     */
    public void queryEquipAndOrderType() {
        int appID = LoginBean.EmployeeBean.getAppID();
        int empId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        model.queryEquipAndOrderType(appID, empId,
                response -> {
                    removeLoadingDialog();
                    workerTypeBean = response;
                    LogTag.d("缓存生效？" + (clickSource == clickSourceError ? clickSource : false));
                    if (clickSource == clickSourceError) {//异常工单时选中异常类型
                        setErrorTypeLoad(false);

                    }
                    String workerTypeJson = GsonUtil.create().toJson(response);
                    SharedPreferencesUtil.getInstance().put("WORKER_WORKER_TYPE", workerTypeJson);
                },
                response -> showFailMsg(response),
                e -> showErrorMsg());
        // Called outside the callbacks, so it also runs when the request fails or returns an
        // error.
        context.initFilterList();
    }

    /**
     * Marks an order as read and only logs the returned value. initFilterList is called outside
     * the callbacks here as well.
     */
    public void updateWorkerReadState(int workerId) {
        showLoadingDialog();
        model.updateWorkerReadState(workerId,
                response -> {
                    removeLoadingDialog();
                    Integer data = response.getData();
                    LogTag.d("工单已读" + data);
                },
                response -> showFailMsg(response),
                e -> showErrorMsg());
        context.initFilterList();
    }

    /**
     * Returns without a request when there is no network. A negative id shows a failure toast,
     * while an id of 0 passes. On success, the returned order is only compared with the requested
     * id, and a mismatch is logged; nothing is stored.
     */
    public void getWorkerDetail(int orderId) {
        if (!checkNetIsEnable()) {
            return;
        }
        if (orderId < 0) {
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }
        showLoadingDialog();
        model.queryOrderDetail(orderId,
                response -> {
                    removeLoadingDialog();
                    com.synefen.smarthome.bean.WorkerListBean.DataBean.ListBean data = response.getData();
                    if (orderId != data.getId()) {
                        LogTag.d("工单查询与目标不符：查询工单：" + data.getId() + "--》目标工单：" + orderId);
                    }
                },
                response -> showFailMsg(response),
                e -> showErrorMsg());
    }

}
