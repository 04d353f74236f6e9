/*
 * Drives a paged list of work-order history for the logged-in employee, filtered by order type,
 * device type and operation result. Three popup windows toggle checked flags directly on shared
 * filter lists. Confirming or resetting a window sets pageNum back to 1 and calls
 * queryWorkerHistoryList, which gathers the checked ids and asks the model for one page. Device
 * types come from workerTypeBean, which queryEquipAndOrderType loads from a SharedPreferences JSON
 * cache or from the server; until that happens the device-type window refuses to open. Each
 * request is tagged with requestSeq so that only the newest success reply updates the list.
 */
package com.synefen.smarthome.module.worker.workerhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.home.workorders.EquipTypeAdapter;
import com.synefen.smarthome.module.home.workorders.WorkerTypeAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class WorkerHistoryPresenter extends BasePresenter<WorkerHistoryModel, WorkerHistoryActivity> {
    /**
     * Holds every page received since the last first-page load; it is created on the first query
     * and cleared whenever a page-1 reply arrives.
     */
    private List<WorkerListBean.DataBean.ListBean> list;
    /**
     * Next page to request. It advances only after a current success reply and is set back to 1 by
     * each confirm or reset, so the next reply replaces the list instead of appending to it.
     */
    public int pageNum = 1;
    private int pageSize = 20;
    /**
     * Its device-type list is the one the device-type window toggles and the query reads; its
     * order-type list is emptied when the data comes from the server.
     */
    private WorkerTypeBean workerTypeBean;

    /**
     * Built the first time the result window opens; the deviceTypeId of each checked item is sent
     * as a result code.
     */
    private List<WorkerTypeBean.DataBean.DeviceTypeVosBean> operaResultType;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeVosBeans;
    /**
     * Incremented for each request; a success reply whose captured number no longer matches is
     * dropped, so a slow earlier reply cannot overwrite the results of a newer filter.
     */
    private int requestSeq;

    /**
     * Collects the ids of the checked items into three lists and requests page pageNum of size
     * pageSize. A list stays empty when its source is null or nothing in it is checked. For
     * example, with the first and third of three order types checked, orderTypeIds holds just
     * those two type values.
     */
    public void queryWorkerHistoryList() {
        if (!checkNetIsEnable()) {
            return;
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        int appID = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        List<Integer> checkOperResultType = new ArrayList<>();

        List<Integer> orderTypeIds = new ArrayList<>();
        List<Integer> deviceTypeIds = new ArrayList<>();

        // Order-type and result filters come from the locally built lists; device-type filters are
        // read only once the type data is loaded.
        if (workerTypeBean != null || typeVosBeans != null || operaResultType != null) {
            if (typeVosBeans != null && !typeVosBeans.isEmpty()) {
                for (int i = 0; i < typeVosBeans.size(); i++) {
                    if (typeVosBeans.get(i).isChecked()) {
                        orderTypeIds.add(typeVosBeans.get(i).getType());
                    }
                }
            }

            List<WorkerTypeBean.DataBean.DeviceTypeVosBean> deviceTypeVos = workerTypeBean == null ? null : workerTypeBean.getData().getDeviceTypeVos();
            if (deviceTypeVos != null && !deviceTypeVos.isEmpty()) {
                for (int i = 0; i < deviceTypeVos.size(); i++) {
                    if (deviceTypeVos.get(i).isChecked()) {
                        deviceTypeIds.add(deviceTypeVos.get(i).getDeviceTypeId());
                    }
                }
            }

            if (operaResultType != null && !operaResultType.isEmpty()) {
                for (int i = 0; i < operaResultType.size(); i++) {
                    if (operaResultType.get(i).isChecked()) {
                        checkOperResultType.add(operaResultType.get(i).getDeviceTypeId());
                    }
                }
            }
        }
        // Only a first-page load shows the loading dialog; load-more requests show none.
        if (pageNum == 1) {
            showLoadingDialog();
        }
        final int seq = ++requestSeq;
        model.queryWorkerHistoryList(orderTypeIds, deviceTypeIds, appID, employeeId,
                pageSize, pageNum, checkOperResultType,
                bean -> {
                    // Drops the reply if the view is gone or a newer request has been sent since.
                    if (context == null || seq != requestSeq) {
                        return;
                    }
                    List<WorkerListBean.DataBean.ListBean> datas =
                            bean.getData().getList();
                    // Page 1 replaces the list and later pages append. Trace: the first call
                    // clears the list, adds 20 items and sets pageNum to 2; a second call with the
                    // same filters appends page 2, giving up to 40 items.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (datas != null) {
                        list.addAll(datas);
                    }
                    context.showWorkerList(list);
                    // An empty or missing page still redraws the list and still advances pageNum
                    // after the no-more-data toast.
                    if (AppCommonUtils.arrayIsEmtry(datas)) {
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                    }
                    pageNum++;

                    removeLoadingDialog();
                    context.closeRefresh();
                }, err -> {
                    // Failure replies end the refresh state but leave list and pageNum unchanged,
                    // so the next call asks for the same page again.
                    if (context == null) {
                        return;
                    }
                    showFailMsg(err);
                    context.closeRefresh();
                }, err -> {
                    if (context == null) {
                        return;
                    }
                    showErrorMsg();
                    context.closeRefresh();
                }
        );

    }


    /**
     * Opens the order-type filter below view as a two-column grid over typeVosBeans. Toggles write
     * straight into typeVosBeans, so they stay in effect even when the window is closed through
     * the cancel area, and the next query sends them.
     */
    public void showWorkerTypeWindow(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_order_check, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recy_type_list);

        WorkerTypeAdapter adapter = new WorkerTypeAdapter(context, R.layout.item_text);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        Button resetBut = contentView.findViewById(R.id.but_reset);
        Button sureBut = contentView.findViewById(R.id.but_sure);
        /*处理数据*/
        if (AppCommonUtils.arrayIsEmtry(typeVosBeans)) {
            // Built on first use, and rebuilt whenever the list is null or empty.
            typeVosBeans = WorkerConstant.buildWorkerSourceAll();
        }
        limitRecycleViewHeight(typeVosBeans.size(), recyclerView);
        // Lets the activity update the confirm button from the list's checked state, both here and
        // after every toggle.
        context.getCheckSize(sureBut, typeVosBeans);
        adapter.setDataList(typeVosBeans);
        adapter.setItemOnClickListener((v, position) -> {
            WorkerTypeBean.DataBean.OrderTypeVosBean dataBean = typeVosBeans.get(position);
            dataBean.setChecked(!dataBean.isChecked());
            adapter.notifyItemChanged(position);
            context.getCheckSize(sureBut, typeVosBeans);
        });
        /*弹窗显示*/
        ForwardPopWindow popWindow = showMatchPopWindow(view, contentView);
        // However the window closes, the activity's order-type tab is reset.
        popWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setTitleTypeCheckFalse();
        });

        View viewCancle = contentView.findViewById(R.id.view_cancle);
        viewCancle.setOnClickListener(view1 -> {
            popWindow.dissmiss();
        });
        // pageNum goes back to 1 before the query so that the reply replaces the list rather than
        // appending to it.
        sureBut.setOnClickListener(view13 -> {
            pageNum = 1;
            popWindow.dissmiss();
            queryWorkerHistoryList();
        });

        // Unchecks every order type and reloads page 1 with no order-type filter.
        resetBut.setOnClickListener(view12 -> {

            pageNum = 1;
            for (int i = 0; i < typeVosBeans.size(); i++) {
                typeVosBeans.get(i).setChecked(false);
            }
            popWindow.dissmiss();
            queryWorkerHistoryList();
        });

    }


    /**
     * Works like the order-type window but over the device list that workerTypeBean returns, which
     * queryWorkerHistoryList also reads. With no device types loaded, it only resets the
     * activity's equipment tab and opens nothing.
     */
    public void showEquipTypeWindow(View view) {

        if (workerTypeBean == null
                || workerTypeBean.getData().getDeviceTypeVos() == null
                || workerTypeBean.getData().getDeviceTypeVos().isEmpty()) {
            context.setEquitTypeCheckFalse();
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_order_check, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recy_type_list);

        EquipTypeAdapter adapter = new EquipTypeAdapter(context, R.layout.item_text);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        Button resetBut = contentView.findViewById(R.id.but_reset);
        Button sureBut = contentView.findViewById(R.id.but_sure);
        /*处理数据*/
        final List<WorkerTypeBean.DataBean.DeviceTypeVosBean> deviceTypeVos = workerTypeBean.getData().getDeviceTypeVos();
        limitRecycleViewHeight(deviceTypeVos.size(), recyclerView);
        context.getCheckSize(sureBut, deviceTypeVos);
        adapter.setDataList(deviceTypeVos);
        adapter.setItemOnClickListener((v, position) -> {
            WorkerTypeBean.DataBean.DeviceTypeVosBean dataBean = deviceTypeVos.get(position);
            dataBean.setChecked(!dataBean.isChecked());
            adapter.notifyItemChanged(position);
            context.getCheckSize(sureBut, deviceTypeVos);
        });
        /*弹窗显示*/
        ForwardPopWindow popWindow = showMatchPopWindow(view, contentView);
        popWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setEquitTypeCheckFalse();
        });

        View viewCancle = contentView.findViewById(R.id.view_cancle);
        viewCancle.setOnClickListener(view1 -> {
            popWindow.dissmiss();
        });
        sureBut.setOnClickListener(view13 -> {
            pageNum = 1;
            popWindow.dissmiss();
            queryWorkerHistoryList();
        });

        // Closes the window first, then unchecks all device types and reloads page 1 without a
        // device filter.
        resetBut.setOnClickListener(view12 -> {
            pageNum = 1;
            popWindow.dissmiss();
            for (int i = 0; i < deviceTypeVos.size(); i++) {
                deviceTypeVos.get(i).setChecked(false);
            }
            queryWorkerHistoryList();
        });

    }

    /**
     * Result filter window. operaResultType is built once and keeps its checked flags between
     * openings. It reuses EquipTypeAdapter because its items are the same device-type bean class.
     */
    public void showResultWindow(View view) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.window_order_check, null);
        if (operaResultType == null) {
            operaResultType = WorkerTypeBean.DataBean.DeviceTypeVosBean.buildResultList();
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recy_type_list);

        EquipTypeAdapter adapter = new EquipTypeAdapter(context, R.layout.item_text);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        Button resetBut = contentView.findViewById(R.id.but_reset);
        Button sureBut = contentView.findViewById(R.id.but_sure);
        /*处理数据*/
        context.getCheckSize(sureBut, operaResultType);
        adapter.setDataList(operaResultType);
        adapter.setItemOnClickListener((v, position) -> {
            WorkerTypeBean.DataBean.DeviceTypeVosBean dataBean = operaResultType.get(position);
            dataBean.setChecked(!dataBean.isChecked());
            adapter.notifyItemChanged(position);
            context.getCheckSize(sureBut, operaResultType);
        });

        // The grid height is limited from the item count, as in the other two windows.
        limitRecycleViewHeight(operaResultType.size(), recyclerView);

        ForwardPopWindow popWindow = showMatchPopWindow(view, contentView);
        popWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setOperaResultCheckFalse();
        });

        View viewCancle = contentView.findViewById(R.id.view_cancle);
        viewCancle.setOnClickListener(view1 -> {
            popWindow.dissmiss();
        });
        sureBut.setOnClickListener(view13 -> {
            pageNum = 1;
            popWindow.dissmiss();
            queryWorkerHistoryList();
        });

        // Unchecks every result type, then reloads page 1 with no result filter.
        resetBut.setOnClickListener(view12 -> {
            pageNum = 1;
            popWindow.dissmiss();

            for (int i = 0; i < operaResultType.size(); i++) {
                operaResultType.get(i).setChecked(false);
            }
            queryWorkerHistoryList();
        });

    }

    /**
     * Loads type data from the cached JSON under WORKER_WORKER_TYPE and goes to the server only
     * when that yields no device types.
     */
    public void queryEquipAndOrderType() {
        try {
            String workerType = SharedPreferencesUtil.getInstance().getString("WORKER_WORKER_TYPE");
            workerTypeBean = GsonUtil.create().fromJson(workerType, WorkerTypeBean.class);
        } catch (Exception e) {
            // A parse exception is only printed. workerTypeBean then keeps its earlier value, and
            // the check below decides whether to fetch.
            e.printStackTrace();
        }
        if (workerTypeBean == null
                || workerTypeBean.getData().getDeviceTypeVos() == null
                || workerTypeBean.getData().getDeviceTypeVos().isEmpty()) {
            int appID = LoginBean.EmployeeBean.getAppID();
            int employeeId = LoginBean.EmployeeBean.getEmployeeId();
            // The dialog is removed in the success reply; the failure callbacks below only show a
            // message.
            showLoadingDialog();
            model.queryEquipAndOrderType(appID, employeeId,
                    bean -> {
                        removeLoadingDialog();
                        workerTypeBean = bean;
                        // Server order types are discarded because the order-type window uses its
                        // locally built list. The clearing happens before serialization, so the
                        // cache also stores an empty order-type list.
                        List<WorkerTypeBean.DataBean.OrderTypeVosBean> orderTypeVos = bean.getData().getOrderTypeVos();
                        if (!AppCommonUtils.arrayIsEmtry(orderTypeVos)) {
                            orderTypeVos.clear();
                            LogTag.d("清空数据");
                        }
                        String sourceBeanJson = GsonUtil.create().toJson(bean);
                        // Caching the reply lets later calls skip the server as long as the stored
                        // data has device types.
                        SharedPreferencesUtil.getInstance().put("WORKER_WORKER_TYPE", sourceBeanJson);
                    }, err -> {

                        // On failure nothing is cached and workerTypeBean stays as it was, so the
                        // next call with no device types tries the server again.
                        showFailMsg(err);
                    }, err -> {
                        showErrorMsg();
                    });
        }
    }
}
