/*
 * Drives a work-order list screen: it keeps the filter choices, pages through orders from the
 * model and merges single-order refreshes into the list the fragment shows. Filter choices are
 * held as checked flags on three bean lists: order types and device types from workerTypeBean, and
 * statuses built locally. The popup windows toggle those flags and call queryOrderList, which
 * reads them into type strings for the request. Each successful page reply appends to workerList
 * and moves pageNum on, so any change of filter or sort sets pageNum back to 1 first.
 * queryEquipAndOrderType must finish before the order-type and device-type popups have anything to
 * show.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.worker.workerhistory.WorkerHistoryActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderPresenter extends BaseFragmentPresenter<WorkOrderModel, WorkOrderFragment> {

    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;

    /**
     * Number of the next page to request; a successful reply increments it, and a filter or sort
     * change resets it to 1 so the next reply replaces the list.
     */
    public int pageNum = 1;

    public final static int clickSourceTab = 0;
    public final static int clickSourceWorker = 1;
    public final static int clickSourceError = 2;
    /**
     * Where the last filter change came from; compared with the new value in setClickSource and
     * checked again when the type options arrive.
     */
    private int clickSource = clickSourceTab;

    /**
     * Sort order sent to the server, flipped between 1 and 2 by sortByTimes.
     */
    private Integer orderBy = 2;

    /**
     * Orders shown by the fragment, built up page by page; created on the first query.
     */
    private List<WorkerListBean.DataBean.ListBean> workerList;
    /**
     * Order-type and device-type options from the server; their checked flags are the current
     * filter.
     */
    private WorkerTypeBean workerTypeBean;

    /**
     * Status options built by WorkerConstant.buildWorkerStatus on first use; while it is still
     * null no status filter is sent.
     */
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerStatusList;
    /**
     * Cached app id, read from the login data while it is below 1.
     */
    private int appId;

    public List<WorkerListBean.DataBean.ListBean> getWorkerList() {
        return workerList;
    }

    public WorkOrderPresenter() {
    }

    /**
     * Records the new source after adjusting filters. Coming from the error source to the worker
     * source clears every order-type flag and reloads page 1. Entering the error source from any
     * other source checks only the error types and reloads. Choosing the tab source only records
     * it.
     */
    public void setClickSource(int clickSource) {
        if (clickSource == clickSourceTab) {
        } else if (clickSource == clickSourceWorker) {
            //最右侧的工单分类，可能会修改同类型的状态，必须要同步修改
            if (this.clickSource == clickSourceError) {
                //由投诉点击过来的，还原故障类型
                List<WorkerTypeBean.DataBean.OrderTypeVosBean> orderTypeVos = workerTypeBean.getData().getOrderTypeVos();
                if (orderTypeVos != null && !orderTypeVos.isEmpty()) {
                    for (int i = 0; i < orderTypeVos.size(); i++) {
                        orderTypeVos.get(i).setChecked(false);
                    }
                    pageNum = 1;
                    queryOrderList();
                }
            }
        } else if (clickSource == clickSourceError) {
            if (this.clickSource != clickSourceError) {
                setErrorTypeLoad(true);
            }
        }
        this.clickSource = clickSource;
    }

    /**
     * Checks each order type that WorkerConstant.isErrorWorker accepts and unchecks the rest. It
     * reloads page 1 only when needLoad is true, so a caller about to query anyway can skip the
     * extra request.
     */
    private void setErrorTypeLoad(boolean needLoad) {
        List<WorkerTypeBean.DataBean.OrderTypeVosBean> orderTypeVos = workerTypeBean.getData().getOrderTypeVos();
        if (orderTypeVos == null || orderTypeVos.isEmpty()) {
            return;
        }
        for (int i = 0; i < orderTypeVos.size(); i++) {
            WorkerTypeBean.DataBean.OrderTypeVosBean orderTypeVosBean = orderTypeVos.get(i);
            if (WorkerConstant.isErrorWorker(orderTypeVosBean.getType())) {
                orderTypeVosBean.setChecked(true);
            } else {
                orderTypeVosBean.setChecked(false);
            }
        }
        if (needLoad) {
            pageNum = 1;
            queryOrderList();
        }
    }

    /**
     * Flips the sort and reloads from page 1. orderBy starts at 2, so the first call sends 1 and
     * the second sends 2 again.
     */
    public void sortByTimes() {
        pageNum = 1;
        if (orderBy == 1) {
            orderBy = 2;
        } else {
            orderBy = 1;
        }
        queryOrderList();
    }

    public void showWorkerTypeWindow(View view) {
        //工单类型
        if (workerTypeBean == null || workerTypeBean.getData().getOrderTypeVos() == null || workerTypeBean.getData().getOrderTypeVos().isEmpty()) {
            context.setTitleTypeCheckFalse();
            return;
        }
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recyTypeList = inflate.findViewById(R.id.recy_type_list);
        WorkerTypeAdapter typeAdapter = new WorkerTypeAdapter(activity, R.layout.item_text);
        recyTypeList.setLayoutManager(new GridLayoutManager(activity, 2));
        recyTypeList.setAdapter(typeAdapter);
        Button butReset = inflate.findViewById(R.id.but_reset);
        Button butSure = inflate.findViewById(R.id.but_sure);

        final List<WorkerTypeBean.DataBean.OrderTypeVosBean> orderTypeVos = workerTypeBean.getData().getOrderTypeVos();
        // The height and the button's count are taken before deleteSameElement runs on the same
        // list.
        limitRecycleViewHeight(orderTypeVos.size(), recyTypeList);
        ((BaseActivity) activity).getCheckSize(butSure, orderTypeVos);

        // Duplicates are removed from the shared list itself before names are filled in from each
        // type.
        WorkerConstant.deleteSameElement(orderTypeVos);
        //设置名称
        for (int i = 0; i < orderTypeVos.size(); i++) {
            String workerTypeNameByType = WorkerConstant.getWorkerTypeNameByType(orderTypeVos.get(i).getType());
            orderTypeVos.get(i).setName(workerTypeNameByType);
        }
        typeAdapter.setDataList(orderTypeVos);
        // A tap flips the flag on the shared bean, so the choice stays after the window closes
        // even when Cancel is used. The next query, whatever starts it, sends that choice.
        typeAdapter.setItemOnClickListener((view1, position) -> {
            WorkerTypeBean.DataBean.OrderTypeVosBean workerTypeBean = orderTypeVos.get(position);
            workerTypeBean.setChecked(!workerTypeBean.isChecked());
            typeAdapter.notifyItemChanged(position);

            //修改数量
            ((BaseActivity) activity).getCheckSize(butSure, orderTypeVos);
        });
        ForwardPopWindow forwardPopWindow = showMatchPopWindow(view, inflate);
        // However the window closes, the fragment's title toggle is cleared.
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            ((WorkOrderFragment) context).setTitleTypeCheckFalse();
        });
        // Cancel only closes the window: it neither reloads nor undoes toggles.
        inflate.findViewById(R.id.view_cancle).setOnClickListener(v -> forwardPopWindow.dissmiss());
        // Confirm reloads from page 1 using whatever flags are set now.
        butSure.setOnClickListener(v -> {
            pageNum = 1;
            forwardPopWindow.dissmiss();
            queryOrderList();
        });
        // Reset clears every order-type flag, which removes the type filter, then reloads page 1.
        butReset.setOnClickListener(v -> {
            pageNum = 1;
            for (int i = 0; i < orderTypeVos.size(); i++) {
                orderTypeVos.get(i).setChecked(false);
            }
            forwardPopWindow.dissmiss();
            queryOrderList();
        });
    }

    /**
     * Sets the status filter so that only status type 9 is checked, building the list first if
     * needed. The request is sent later by the next query.
     */
    public void initWorkerStatusByWait() {
        if (typeWorkerStatusList == null) {
            typeWorkerStatusList = WorkerConstant.buildWorkerStatus();
        }
        for (int i = 0; i < typeWorkerStatusList.size(); i++) {
            WorkerTypeBean.DataBean.OrderTypeVosBean workerTypeBean = typeWorkerStatusList.get(i);
            workerTypeBean.setChecked(workerTypeBean.getType() == 9);
        }
    }

    //对应工单状态
    public void showWorkerStatusWindow(View view) {
        // Built lazily here as well, so opening this window turns on status filtering for every
        // later query.
        if (typeWorkerStatusList == null) {
            typeWorkerStatusList = WorkerConstant.buildWorkerStatus();
        }
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recyTypeList = inflate.findViewById(R.id.recy_type_list);
        WorkerTypeAdapter typeAdapter = new WorkerTypeAdapter(activity, R.layout.item_text);
        recyTypeList.setLayoutManager(new GridLayoutManager(activity, 2));
        recyTypeList.setAdapter(typeAdapter);
        Button butReset = inflate.findViewById(R.id.but_reset);
        Button butSure = inflate.findViewById(R.id.but_sure);

        limitRecycleViewHeight(typeWorkerStatusList.size(), recyTypeList);
        ((BaseActivity) activity).getCheckSize(butSure, typeWorkerStatusList);
        typeAdapter.setDataList(typeWorkerStatusList);
        typeAdapter.setItemOnClickListener((view1, position) -> {
            WorkerTypeBean.DataBean.OrderTypeVosBean workerTypeBean = typeWorkerStatusList.get(position);
            workerTypeBean.setChecked(!workerTypeBean.isChecked());
            typeAdapter.notifyItemChanged(position);

            //修改数量
            ((BaseActivity) activity).getCheckSize(butSure, typeWorkerStatusList);
        });
        ForwardPopWindow forwardPopWindow = showMatchPopWindow(view, inflate);
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            ((WorkOrderFragment) context).setEquitStatusCheckFalse();
        });
        inflate.findViewById(R.id.view_cancle).setOnClickListener(v -> forwardPopWindow.dissmiss());
        butSure.setOnClickListener(v -> {
            pageNum = 1;
            forwardPopWindow.dissmiss();
            queryOrderList();
        });
        // Reset clears every status flag. The list stays non-null, so later queries build a status
        // string from an empty selection instead of sending null.
        butReset.setOnClickListener(v -> {
            pageNum = 1;
            for (int i = 0; i < typeWorkerStatusList.size(); i++) {
                typeWorkerStatusList.get(i).setChecked(false);
            }
            forwardPopWindow.dissmiss();
            queryOrderList();
        });
    }

    public void showEquipTypeWindow(View view) {
        // Like the order-type window, but for device types; with none loaded, the fragment's
        // device toggle is cleared and nothing opens.
        if (workerTypeBean == null || workerTypeBean.getData().getDeviceTypeVos() == null || workerTypeBean.getData().getDeviceTypeVos().isEmpty()) {
            context.setEquitTypeCheckFalse();
            return;
        }
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recyTypeList = inflate.findViewById(R.id.recy_type_list);
        EquipTypeAdapter typeAdapter = new EquipTypeAdapter(activity, R.layout.item_text);
        recyTypeList.setLayoutManager(new GridLayoutManager(activity, 2));
        recyTypeList.setAdapter(typeAdapter);
        Button butReset = inflate.findViewById(R.id.but_reset);
        Button butSure = inflate.findViewById(R.id.but_sure);

        final List<WorkerTypeBean.DataBean.DeviceTypeVosBean> deviceTypeVos = workerTypeBean.getData().getDeviceTypeVos();
        limitRecycleViewHeight(deviceTypeVos.size(), recyTypeList);
        ((BaseActivity) activity).getCheckSize(butSure, deviceTypeVos);
        typeAdapter.setDataList(deviceTypeVos);
        typeAdapter.setItemOnClickListener((view1, position) -> {
            WorkerTypeBean.DataBean.DeviceTypeVosBean workerTypeBean = deviceTypeVos.get(position);
            workerTypeBean.setChecked(!workerTypeBean.isChecked());
            typeAdapter.notifyItemChanged(position);

            //修改数量
            ((BaseActivity) activity).getCheckSize(butSure, deviceTypeVos);
        });
        ForwardPopWindow forwardPopWindow = showMatchPopWindow(view, inflate);
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            ((WorkOrderFragment) context).setEquitTypeCheckFalse();
        });
        inflate.findViewById(R.id.view_cancle).setOnClickListener(v -> forwardPopWindow.dissmiss());
        butSure.setOnClickListener(v -> {
            pageNum = 1;
            forwardPopWindow.dissmiss();
            queryOrderList();
        });
        // Dismissing before clearing makes no difference here, since the flags live in
        // deviceTypeVos and not in the window.
        butReset.setOnClickListener(v -> {
            pageNum = 1;
            forwardPopWindow.dissmiss();
            for (int i = 0; i < deviceTypeVos.size(); i++) {
                deviceTypeVos.get(i).setChecked(false);
            }
            queryOrderList();
        });
    }

    /**
     * 更多
     */
    public void showMoreWindow(View view) {
        // Offers QR scanning and order history; each choice closes the window before moving on.
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.window_worker_more, null);
        LinearLayout linearOpenSacn = inflate.findViewById(R.id.linear_open_sacn);
        LinearLayout linearHistoryWorker = inflate.findViewById(R.id.linear_histoy_worker);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 屏幕宽度(像素)
        ForwardPopWindow forwardPopWindow = showWrapPopWindowBack(view, inflate, -2);
        linearOpenSacn.setOnClickListener(view1 -> {
            forwardPopWindow.dissmiss();
            context.startQR();
        });
        linearHistoryWorker.setOnClickListener(view12 -> {
            forwardPopWindow.dissmiss();
            Intent intent = new Intent(activity, WorkerHistoryActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * Builds the request from the current filters and fetches page pageNum. The reply either
     * replaces the list (page 1) or extends it.
     */
    public void queryOrderList() {
        // With no network, nothing happens and pageNum stays the same.
        if (!checkNetIsEnable()) {
            return;
        }
        if (workerList == null) {
            workerList = new ArrayList<>();
        }
        if (appId < 1) {
            appId = LoginBean.EmployeeBean.getAppID();
        }
        // The employee id is sent only for page types that WorkerConstant marks as needing it;
        // otherwise null is sent.
        Integer employeeId = WorkerConstant.getNeedEmploeeByTag(context.pageType) ? LoginBean.EmployeeBean.getEmployeeId() : null;
        List<Integer> numList = new ArrayList<>();

        String statusList_string = null;
        // The status string stays null until the status list exists, and a null list means no
        // status filter at all.
        if (typeWorkerStatusList != null) {
            if (typeWorkerStatusList != null && !typeWorkerStatusList.isEmpty()) {
                for (int i = 0; i < typeWorkerStatusList.size(); i++) {
                    if (typeWorkerStatusList.get(i).isChecked()) {
                        numList.add(typeWorkerStatusList.get(i).getType());
                    }
                }
            }
            statusList_string = StringUtil.buildListTypeToString(numList);
            // numList is reused for all three filters, so it is cleared after each string is
            // built.
            numList.clear();
            LogTag.d("选中的工单状态：" + statusList_string);
        }
        String typeList_string = null;
        String equipList_string = null;
        if (workerTypeBean != null) {
            List<WorkerTypeBean.DataBean.OrderTypeVosBean> orderTypeVos = workerTypeBean.getData().getOrderTypeVos();
            if (orderTypeVos != null && !orderTypeVos.isEmpty()) {
                for (int i = 0; i < orderTypeVos.size(); i++) {
                    if (orderTypeVos.get(i).isChecked()) {
                        numList.add(orderTypeVos.get(i).getType());
                    }
                }
            }
            typeList_string = StringUtil.buildListTypeToString(numList);
            numList.clear();
            LogTag.d("(workerTypeBean != null)选中的工单类型：" + typeList_string);

            List<WorkerTypeBean.DataBean.DeviceTypeVosBean> deviceTypeVos = workerTypeBean.getData().getDeviceTypeVos();
            if (deviceTypeVos != null && !deviceTypeVos.isEmpty()) {
                for (int i = 0; i < deviceTypeVos.size(); i++) {
                    if (deviceTypeVos.get(i).isChecked()) {
                        // Device types are sent by deviceTypeId, not by type like the other two
                        // filters.
                        numList.add(deviceTypeVos.get(i).getDeviceTypeId());
                    }
                }
            }
            equipList_string = StringUtil.buildListTypeToString(numList);
            numList.clear();
            LogTag.d("选中的设备类型：" + equipList_string);
        } else {
            // Before the type options have loaded, a jump from the complaint entry is marked in
            // the fragment as clickSourceTemp 2. Types 3, 2 and 1 are then sent directly.
            Integer clickSourceTemp = ((WorkOrderFragment) context).clickSourceTemp;
            if (clickSourceTemp != null && clickSourceTemp == 2) {
                //从投诉跳转过来的点击
                numList.add(3);
                numList.add(2);
                numList.add(1);
                ((WorkOrderFragment) context).clickSourceTemp = null;
                clickSource = clickSourceError;
            }
            typeList_string = StringUtil.buildListTypeToString(numList);
            numList.clear();
            LogTag.d("(workerTypeBean == null)选中的工单类型：" + typeList_string);
        }
        // The loading dialog appears only for a first-page load, not when more pages are added.
        if (pageNum == 1) {
            showLoadingDialog();
        }
        // The page number is captured so the reply can tell whether it is still the page expected.
        final int requestPage = pageNum;
        model.queryOrderList(statusList_string, typeList_string, appId, employeeId, equipList_string, pageSize, pageNum, orderBy, bean -> {
            if (context == null) {
                return;
            }
            // A reply for a page other than the one now expected is outdated and is ignored.
            if (requestPage != pageNum) {
                // For example, a load of page 3 is in flight and the user changes the sort,
                // setting pageNum to 1. The page-3 reply then sees 3 != 1 and returns. It changes
                // neither the list nor pageNum, and the page-1 reply later closes the dialog.
                return;
            }
            removeLoadingDialog();
            context.closeRefresh();
            if (bean.getData().getList() != null) {
                final List<WorkerListBean.DataBean.ListBean> list = bean.getData().getList();
                // Page 1 replaces the list and later pages are appended. Page 1 with 20 rows fills
                // the list and sets pageNum to 2, and the next call appends page 2.
                if (pageNum == 1) {
                    workerList.clear();
                }
                workerList.addAll(list);
            }
            context.showWorkerList();
            // An empty or missing list shows the no-more-data toast, but pageNum still goes up
            // below.
            if (AppCommonUtils.arrayIsEmtry(bean.getData().getList())) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            // Only success moves pageNum on, so after a failure the same page is requested again.
            pageNum++;
        }, bean -> {
            if (context == null) {
                return;
            }
            showFailMsg(bean);
            context.closeRefresh();
        }, error -> {
            if (context == null) {
                return;
            }
            showErrorMsg();
            context.closeRefresh();
        });
    }

    public void queryEquipAndOrderType() {
        // Always reads the ids fresh from the login data; this local appId hides the field.
        int appId = LoginBean.EmployeeBean.getAppID();
        int uid = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        model.queryEquipAndOrderType(appId, uid, (workerTypeBean) -> {
            removeLoadingDialog();
            this.workerTypeBean = workerTypeBean;
            // When the screen was opened from the error source, error types are checked now but
            // not reloaded.
            LogTag.d("缓存生效？" + (clickSource == clickSourceError ? clickSource : false));
            if (clickSource == clickSourceError) {
                setErrorTypeLoad(false);
            }
            // The options are also saved as JSON under WORKER_WORKER_TYPE in shared preferences.
            String typeWorkerJson = GsonUtil.create().toJson(workerTypeBean);
            SharedPreferencesUtil.getInstance().put("WORKER_WORKER_TYPE", typeWorkerJson);
        }, bean -> {
            showFailMsg(bean);
        }, error -> showErrorMsg());
    }

    /**
     * 主要根据id查询。查询成功就覆盖，查询失败直接返回
     */
    public void getWorkerDetail(int workerId) {
        if (!checkNetIsEnable()) {
            return;
        }
        if (workerId < 0) {
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }
        showLoadingDialog();
        model.queryOrderDetail(workerId, bean -> {
            if (context == null) {
                return;
            }
            removeLoadingDialog();
            // A reply whose id differs from the one asked for is only logged, so a late reply
            // cannot overwrite a different order.
            if (workerId == bean.getData().getId()) {
                for (int i = 0; i < workerList.size(); i++) {
                    WorkerListBean.DataBean.ListBean workerListBean = workerList.get(i);
                    if (workerListBean.getId() == workerId) {
                        WorkerListBean.DataBean.ListBean bean2 = bean.getData();
                        // An order now assigned to another employee, or one whose maintenance type
                        // WorkerConstant counts as complete, is removed from the list. Otherwise
                        // the fresh data is merged into the existing entry.
                        if (bean2.getAssignUid() != LoginBean.EmployeeBean.getEmployeeId() || WorkerConstant.workerHasComplete(bean2.getMaintenanceType())) {
                            workerList.remove(i);
                        } else {
                            workerListBean.mergeOtherWorker(bean2);
                        }
                        context.showWorkerList();
                        // Only the first entry with this id is updated. If no entry matches, the
                        // list and the screen stay as they are.
                        break;
                    }
                }
            } else {
                LogTag.d("工单查询与目标不符：查询工单：" + bean.getData().getId() + "--》目标工单：" + workerId);
            }
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

}
