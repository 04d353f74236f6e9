/*
 * Drives the work-order list screen: it keeps four filter lists (status, service source, device
 * type, point-inspection result), shows each in a RecyclerView on the fragment through a
 * WorkerType06Adapter, and turns their checked entries into query strings for the paged order
 * request. Item clicks write the adapter's data back into the matching field, so queryOrderList
 * always reads the latest selections. Paging state lives in pageNum, which confirm, resetAllData
 * and a successful goHandleOrder reset to 1 before reloading. Each reply is appended to
 * workerList, which the fragment reads through getWorkerList.
 */
package com.synefen.smarthome.newmodule.workorder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.OrderListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.home.workorders.WorkerType06Adapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.NewWorkerConstant;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderPresenter extends BaseFragmentPresenter<WorkOrderModel, WorkOrderFragment> {
    /**
     * Values for clickSource, which starts as clickSourceTab.
     */
    public static final int clickSourceTab = 0;
    public static final int clickSourceWorker = 1;
    public static final int clickSourceError = 2;
    private int appId;
    /**
     * Rows asked for per page; sent as a string with every list request.
     */
    private int pageSize = 20;
    /**
     * Next page to request; the success callback advances it and the reload paths set it back to
     * 1.
     */
    public int pageNum = 1;


    /**
     * Orders collected across pages; cleared only when page 1 arrives.
     */
    private List<OrderListBean.DataBea1n> workerList = new ArrayList<>();
    /**
     * Passed to NewWorkerConstant.buildWorkerSource and to the list request.
     */
    public Integer type = 0;
    private int clickSource = clickSourceTab;

    public List<OrderListBean.DataBea1n> getWorkerList() {
        return workerList;
    }


    public Integer listFlag;
    public String orderSource;
    private WorkerTypeBean workerTypeBean;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerStatusList;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeDeviceTypeList;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typePointInspectionList;
    private WorkerType06Adapter workerSourceListAdapter;
    private WorkerType06Adapter workerStateListAdapter;
    private WorkerType06Adapter showDeviceTypeListAdapter;
    private WorkerType06Adapter showPointInspectionListAdapter;

    /**
     * Column count for the three grid-style filter lists; the device-type list uses a
     * single-column LinearLayoutManager instead.
     */
    private final int spanCount = 3;

    /**
     * 初始化状态设备类型数据
     */

    public void initWorkerChooseStatusDevice() {
        // Resets every filter so that only the entries whose type is -1 stay checked. For example,
        // a status list with types -1, 1, 2 ends with only the -1 entry checked. Lists that
        // arrayIsEmtry reports empty are skipped.
        int i;
        if (!AppCommonUtils.arrayIsEmtry(typeDeviceTypeList)) {
            for (i = 0; i < typeDeviceTypeList.size(); i++) typeDeviceTypeList.get(i).setChecked(typeDeviceTypeList.get(i).getType() == -1);
        }
        if (!AppCommonUtils.arrayIsEmtry(typeWorkerStatusList)) {
            for (i = 0; i < typeWorkerStatusList.size(); i++) typeWorkerStatusList.get(i).setChecked(typeWorkerStatusList.get(i).getType() == -1);
        }
        if (!AppCommonUtils.arrayIsEmtry(typeWorkerSourceList)) {
            for (i = 0; i < typeWorkerSourceList.size(); i++) typeWorkerSourceList.get(i).setChecked(typeWorkerSourceList.get(i).getType() == -1);
        }
        if (!AppCommonUtils.arrayIsEmtry(typePointInspectionList)) {
            for (i = 0; i < typePointInspectionList.size(); i++) typePointInspectionList.get(i).setChecked(typePointInspectionList.get(i).getType() == -1);
        }
    }

    /**
     * 显示工单服务类型数据
     */
    protected void showWorkerSourceList() {
        // Rebuilt from type on every call, so earlier source selections are dropped when this list
        // is shown again.
        typeWorkerSourceList = NewWorkerConstant.buildWorkerSource(type);
        // The first call creates the adapter and attaches it with a three-column grid; later calls
        // hand the new list to the existing adapter.
        if (workerSourceListAdapter == null) {
            workerSourceListAdapter = new WorkerType06Adapter(activity, R.layout.item_text1);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
            ((WorkOrderFragment) context).recyclerOrderSourceList.setLayoutManager(layoutManager);
            ((WorkOrderFragment) context).recyclerOrderSourceList.setAdapter(workerSourceListAdapter);
            workerSourceListAdapter.setDataList(typeWorkerSourceList);
        } else {
            workerSourceListAdapter.mNotifyDataSetChanged(typeWorkerSourceList);
        }

        // The listener is set again on every call and replaces the previous one. After moreCheck,
        // the field is pointed at the adapter's list so the query sees the change.
        workerSourceListAdapter.setItemOnClickListener((v, position) -> {
            workerSourceListAdapter.moreCheck(position);
            typeWorkerSourceList = workerSourceListAdapter.getDataList();
            LogTag.d("typeWorkerSourceList:" + workerSourceListAdapter.getDataList());
        });

    }

    /**
     * Applies the current filters from the first page.
     */
    protected void confirm() {
        pageNum = 1;
        queryOrderList();
    }

    protected void resetAllData() {
        pageNum = 1;
        // The fragment resets its title menu first, then page 1 is reloaded.
        context.resetTitleMenuAndOtherOption();
        queryOrderList();
    }

    /**
     * 显示工单状态类型数据
     */
    protected void showWorkerStateList1() {
        // Built only once, so status selections survive when the list is shown again.
        if (typeWorkerStatusList == null) typeWorkerStatusList = NewWorkerConstant.buildWorkerStatus();
        if (workerStateListAdapter == null) {
            workerStateListAdapter = new WorkerType06Adapter(activity, R.layout.item_text1);

            GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
            ((WorkOrderFragment) context).recyclerOrderStateList.setLayoutManager(layoutManager);
            ((WorkOrderFragment) context).recyclerOrderStateList.setAdapter(workerStateListAdapter);
            workerStateListAdapter.setDataList(typeWorkerStatusList);
        } else {
            workerStateListAdapter.notifyDataSetChanged();
        }

        workerStateListAdapter.setItemOnClickListener((v, position) -> {
            workerStateListAdapter.moreCheck(position);
            typeWorkerStatusList = workerStateListAdapter.getDataList();
        });
    }


    public void showDeviceTypeList() {
        // Falls back to workerTypeBean when no list has been loaded. If both are missing, no
        // adapter is created.
        if (typeDeviceTypeList == null) {
            if (workerTypeBean != null) typeDeviceTypeList = WorkerConstant.mergeDeviceTypeList(workerTypeBean.getData().getDeviceTypeVos());
            if (typeDeviceTypeList == null) return;
        }

        if (showDeviceTypeListAdapter == null) {
            showDeviceTypeListAdapter = new WorkerType06Adapter(activity, R.layout.item_text2);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            ((WorkOrderFragment) context).recyclerEquipmentTypeList.setLayoutManager(layoutManager);
            ((WorkOrderFragment) context).recyclerEquipmentTypeList.setAdapter(showDeviceTypeListAdapter);
            showDeviceTypeListAdapter.setDataList(typeDeviceTypeList);
        } else {
            showDeviceTypeListAdapter.notifyDataSetChanged();
        }

        showDeviceTypeListAdapter.setItemOnClickListener((v, position) -> {
            showDeviceTypeListAdapter.moreCheck(position);
            typeDeviceTypeList = showDeviceTypeListAdapter.getDataList();
        });
    }

    public void showPointInspectionList() {
        if (typePointInspectionList == null) {
            typePointInspectionList = NewWorkerConstant.buildPointInspectionSource();
        }
        if (showPointInspectionListAdapter == null) {
            showPointInspectionListAdapter = new WorkerType06Adapter(activity, R.layout.item_text1);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
            ((WorkOrderFragment) context).recyclerOrderPointInspectionList.setLayoutManager(layoutManager);
            ((WorkOrderFragment) context).recyclerOrderPointInspectionList.setAdapter(showPointInspectionListAdapter);
            showPointInspectionListAdapter.setDataList(typePointInspectionList);
        } else {
            showPointInspectionListAdapter.notifyDataSetChanged();
        }

        showPointInspectionListAdapter.setItemOnClickListener((v, position) -> {
            showPointInspectionListAdapter.moreCheck(position);
            typePointInspectionList = showPointInspectionListAdapter.getDataList();
            LogTag.d("typePointInspectionList:" + showPointInspectionListAdapter.getDataList());
        });
    }



    public void getDeviceTypeData() {
        // Without a building id no request is made. On success the device-type list is replaced by
        // the merged reply. It is shown even when the reply bean is null.
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        if (buildStrId.isEmpty()) return;
        model.getSpaceTypeList(buildStrId, bean -> {
            if (bean != null) {
                typeDeviceTypeList = NewWorkerConstant.mergeDeviceTypeLists(bean.getData());
                LogTag.d("getDeviceTypeData:"+typeDeviceTypeList.size());
            }
            showDeviceTypeList();
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }



    /**
     * 查询工单列表数据
     */
    public void queryOrderList() {
        // Stops early, with no request and no loading dialog, when the network check fails.
        if (!checkNetIsEnable()) return;
        if (workerList == null) workerList = new ArrayList<>();
        List<Integer> tempWorkerStateList = new ArrayList<>();
        List<Integer> tempWorkerSourceList = new ArrayList<>();
        List<String> tempDeviceTypeList = new ArrayList<>();
        List<Integer> tempPointInspectionList = new ArrayList<>();

        if (!AppCommonUtils.arrayIsEmtry(typeWorkerStatusList)) {
            for (int i = 0; i < typeWorkerStatusList.size(); i++) {
                // Only checked entries with a positive type are sent, so the -1 entry that
                // initWorkerChooseStatusDevice selects adds nothing.
                if (typeWorkerStatusList.get(i).isChecked() && (typeWorkerStatusList.get(i).getType() > 0))
                    tempWorkerStateList.add(typeWorkerStatusList.get(i).getType());
            }
        }

        //工单维修状态
        String applyIds = StringUtil.buildListTypeToString(tempWorkerStateList);
        // For sources "2" and "3", an empty status selection falls back to the source value
        // itself. For example, source "3" with nothing checked sends applyIds "3".
        if ("2".equals(orderSource)) {
            applyIds = StringUtil.buildListTypeToString(tempWorkerStateList).isEmpty() ? "2" : StringUtil.buildListTypeToString(tempWorkerStateList);
        }
        if ("3".equals(orderSource)) {
            applyIds = StringUtil.buildListTypeToString(tempWorkerStateList).isEmpty() ? "3" : StringUtil.buildListTypeToString(tempWorkerStateList);
        }

        tempWorkerStateList.clear();
        LogTag.d("选中的工单状态：" + applyIds);

        if (!AppCommonUtils.arrayIsEmtry(typeWorkerSourceList)) {
            for (int i = 0; i < typeWorkerSourceList.size(); i++) {
                // Same rule as the status list: only checked entries with a positive type count.
                if (typeWorkerSourceList.get(i).isChecked() && (typeWorkerSourceList.get(i).getType() > 0))
                    tempWorkerSourceList.add(typeWorkerSourceList.get(i).getType());
            }
        }

        //维修类型
        String serviceTypeIds = StringUtil.buildListTypeToString(tempWorkerSourceList);
        tempDeviceTypeList.clear();
        LogTag.d("选中的工单类型：" + serviceTypeIds);

        if (!AppCommonUtils.arrayIsEmtry(typeDeviceTypeList)) {
            for (int i = 0; i < typeDeviceTypeList.size(); i++) {
                // Device types are collected by id, with no type filter.
                if (typeDeviceTypeList.get(i).isChecked())
                    tempDeviceTypeList.add(typeDeviceTypeList.get(i).getId());
            }
        }

        //设备组
        String deviceGroupId = StringUtil.buildListTypeToString(tempDeviceTypeList);
        tempWorkerSourceList.clear();
        LogTag.d("选中的设备类型：" + deviceGroupId);

        if (!AppCommonUtils.arrayIsEmtry(typePointInspectionList)) {
            for (int i = 0; i < typePointInspectionList.size(); i++) {
                // Point-inspection results are collected by type, and entries with type -1 or 0
                // also count.
                if (typePointInspectionList.get(i).isChecked())
                    tempPointInspectionList.add(typePointInspectionList.get(i).getType());
            }
        }

        //点巡检结果
        String pollingCheckResult = StringUtil.buildListTypeToString(tempPointInspectionList);
        tempPointInspectionList.clear();
        LogTag.d("选中的点巡检结果：" + pollingCheckResult);


        // The dialog appears only on a first-page load; later pages rely on the fragment's refresh
        // indicator, which every callback closes.
        if (pageNum == 1) showLoadingDialog();

        Integer maintenanceType = listFlag == 4 ? 1 : null;
        String employeeId = LoginBean.EmployeeBean.getEmployeeStrId();

        // Page number captured at send time, used by the success callback to recognise outdated
        // replies.
        final int requestPage = pageNum;
        model.getWorkerOrderCreateList(deviceGroupId, employeeId, applyIds, String.valueOf(listFlag), serviceTypeIds, String.valueOf(pageNum),
                String.valueOf(pageSize), pollingCheckResult, type, bean -> {
                    // The callbacks return early when the fragment is gone.
                    if (context == null) return;
                    // A reply for a page other than the one now expected is outdated and is ignored.
                    if (requestPage != pageNum) return;
                    removeLoadingDialog();
                    context.closeRefresh();

                    List<OrderListBean.DataBea1n> list = bean.getData().getRecords();
                    if (list != null) {
                        // A first-page reply replaces the list, while later pages append. A null
                        // records list leaves workerList unchanged.
                        if (pageNum == 1) workerList.clear();
                        workerList.addAll(list);
                    }

                    context.showWorkerList();

                    // Shows the "no more data" toast when the page has no records.
                    if (AppCommonUtils.arrayIsEmtry(list))
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                    // The page number advances even when the page came back empty. For example,
                    // page 1 with 20 records sets pageNum to 2, so the next load asks for page 2.
                    pageNum++;
                }, bean -> {
                    if (context == null) return;
                    showFailMsg(bean);
                    context.closeRefresh();
                }, error -> {
                    if (context == null) return;
                    showErrorMsg();
                    context.closeRefresh();
                });
    }


    /**
     * 处理选中的工单，成功后刷新列表
     *
     * @param taskList
     * @param pointInspectionList
     */
    protected void goHandleOrder(List<String> taskList, List<String> pointInspectionList, String view) {
        // The model takes the point-inspection ids first and the task ids second, the reverse of
        // this method's parameters.
        model.goHandleOrder(pointInspectionList, taskList, view, bean -> {
            if (context == null) return;
            removeLoadingDialog();
            // A data value of 0 means nothing was handled: a failure toast is shown and the list
            // is not reloaded.
            if (bean.getData() == 0) {
                ToastUtil.showShort("操作失败");
                return;
            }
            // On success the list reloads from page 1 and the fragment restores its title.
            pageNum = 1;
            queryOrderList();
            context.recoverTitle();
        }, bean -> {
            showFailMsg(bean);
        }, e -> {
            showErrorMsg();
        });
    }
}
