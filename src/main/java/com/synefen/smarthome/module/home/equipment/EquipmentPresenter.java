/*
 * Drives the equipment page: it loads the filter options (areas, device types and statuses), shows
 * a two-column popup for picking them, and pages the device list in one of two modes chosen by
 * EquipConstant.getPageStatusByTag(context.pageType). True selects application mode, which loads
 * options through getProductCategoryAll and then getAreaListAll. False selects leasing mode, which
 * loads them through queryAreaDevice. Check state lives in the three source lists, while
 * curDataList is a working copy that isDataNull rebuilds for one list each time a popup opens; a
 * click toggles the entry at the same position in both. The confirm and reset buttons set pageNum
 * back to 1 and reload, and each accepted page is merged into workerList before pageNum advances.
 * queryEquipAndAreaType must run before a popup for areas or types, or those lists stay empty and
 * no popup opens.
 */
package com.synefen.smarthome.module.home.equipment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.AreaAllBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;
import com.synefen.smarthome.bean.responcebean.EquipmentTypeBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.EquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class EquipmentPresenter extends BaseFragmentPresenter<EquipmentModel, EquipmentFragment> {

    /**
     * Where present, the first entry of each filter list is an "all" option with an empty id,
     * created checked; allCheckOrNo relies on that position.
     */
    private List<EquipStatusBean> areaList;//地区区域列表
    private List<EquipStatusBean> equipList;
    private List<EquipStatusBean> statusList;//设备状态
    private List<EquipBean.EquipAreaBean> workerList;
    /**
     * pageNum is the next page to request: the popup buttons reset it to 1, and it rises by one
     * only after a reply is accepted.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * These three codes select the list that showEquipTypeWindow, isDataNull, showList and
     * resetCheckData work on.
     */
    public final int area = 100;//地区区域
    public final int equip = 101;//设备类型
    public final int status = 102;//设备状态
    /**
     * This is the only list bound to the popup adapter; it is emptied and refilled in place rather
     * than replaced.
     */
    private List<EquipStatusBean> curDataList = new ArrayList<>();

    /**
     * Returns true when there is nothing to show, meaning the chosen list is null or empty or the
     * type is unknown. Otherwise it refills curDataList from the merged form of that list and
     * returns false, so a false result has already changed curDataList.
     */
    private boolean isDataNull(int type) {
        switch (type) {
            case area:
                if (areaList == null || areaList.isEmpty()) {
                    return true;
                }
                if (curDataList != null) {
                    curDataList.clear();
                }
                List<EquipStatusBean> list = EquipStatusBean.mergeAreaListIn(areaList);
                curDataList.addAll(list);
                break;

            case equip:
                if (equipList == null || equipList.isEmpty()) {
                    return true;
                }
                if (curDataList != null) {
                    curDataList.clear();
                }
                List<EquipStatusBean> mergeDeviceListIn = EquipStatusBean.mergeDeviceListIn(equipList);
                curDataList.addAll(mergeDeviceListIn);
                break;
            case status:
                if (statusList == null || statusList.isEmpty()) {
                    return true;
                }
                if (curDataList != null) {
                    curDataList.clear();
                }
                List<EquipStatusBean> equipStatusBeans = EquipStatusBean.mergeStatusListIn(statusList);
                curDataList.addAll(equipStatusBeans);

                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * The same click position indexes both curDataList and the source list, so the merge step must
     * keep the two lists the same length and order.
     */
    private void showList(EquipmentAdapter adapter, Button button, int type) {
        ((BaseActivity) activity).getCheckSize(button, curDataList);
        adapter.setDataList(curDataList);
        adapter.setItemOnClickListener((view, position) -> {
            EquipStatusBean equipStatusBean = curDataList.get(position);
            equipStatusBean.setChecked(!equipStatusBean.isChecked());
            // The all-versus-item rule is applied to the working list here and to the source list
            // below, so the two stay in step.
            allCheckOrNo(position, curDataList);
            adapter.notifyDataSetChanged();
            ((BaseActivity) activity).getCheckSize(button, curDataList);

            if (type == area) {
                areaList.get(position).setChecked(!areaList.get(position).isChecked());
                allCheckOrNo(position, areaList);
            } else if (type == equip) {
                equipList.get(position).setChecked(!equipList.get(position).isChecked());
                allCheckOrNo(position, equipList);
            } else if (type == status) {
                statusList.get(position).setChecked(!statusList.get(position).isChecked());
                allCheckOrNo(position, statusList);
            }
        });
    }

    /**
     * Every entry is unchecked, including "all", so after a reset nothing is selected. The loop is
     * bounded by curDataList's size, but it also indexes the source list.
     */
    private void resetCheckData(int type) {
        for (int i = 0; i < curDataList.size(); i++) {
            curDataList.get(i).setChecked(false);
            if (type == area) {
                areaList.get(i).setChecked(false);
            } else if (type == equip) {
                equipList.get(i).setChecked(false);
            } else if (type == status) {
                statusList.get(i).setChecked(false);
            }
        }
    }

    /**
     * Applies the rule only when the first entry has an empty id. If position 0 is now checked,
     * every other entry is cleared. Any other position unchecks "all". For example, with [all
     * checked, A, B], clicking A at position 1 checks A and unchecks all, and clicking all again
     * clears A and B.
     */
    private void allCheckOrNo(int position, List<EquipStatusBean> _dataList) {
        LogTag.d("allCheckOrNo:" + position);
        if (_dataList == null || _dataList.isEmpty()) {
            return;
        }
        EquipStatusBean equipStatusBean = _dataList.get(0);
        if (equipStatusBean == null) {
            return;
        }
        if (TextUtils.isEmpty(equipStatusBean.getId())) {
            boolean checked = equipStatusBean.isChecked();
            if (position == 0) {
                if (checked) {
                    for (int i = 1; i < _dataList.size(); i++) {
                        _dataList.get(i).setChecked(false);
                    }
                }
            } else {
                // This runs whether the clicked entry became checked or unchecked, so touching any
                // item always leaves "all" off.
                if (checked) {
                    equipStatusBean.setChecked(false);
                }
            }
        }
    }

    public void showEquipTypeWindow(int type, View view) {
        // The status list is built lazily from createStatusDataList, because unlike areas and
        // types it needs no request.
        if (AppCommonUtils.arrayIsEmtry(statusList)) {
            statusList = EquipStatusBean.createStatusDataList();
        }
        boolean isDataNull = isDataNull(type);
        // With no data, the matching tab indicator on the fragment is reset and no popup opens.
        if (isDataNull) {
            if (type == area) {
                context.setAreaTypeCheckFalse();
            } else if (type == equip) {
                context.setEquitTypeCheckFalse();
            } else if (type == status) {
                context.setStatusResultCheckFalse();
            }
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recy_type_list = inflate.findViewById(R.id.recy_type_list);
        EquipmentAdapter adapter = new EquipmentAdapter(activity, R.layout.item_text);
        recy_type_list.setLayoutManager(new GridLayoutManager(activity, 2));
        recy_type_list.setAdapter(adapter);
        Button but_reset = inflate.findViewById(R.id.but_reset);
        Button but_sure = inflate.findViewById(R.id.but_sure);

        showList(adapter, but_sure, type);
        // The grid height is capped from the item count after curDataList has been filled by
        // isDataNull.
        limitRecycleViewHeight(curDataList.size(), recy_type_list);
        ForwardPopWindow forwardPopWindow = showMatchPopWindow(view, inflate);
        // The dismiss listener resets the tab indicator on every close, including the closes
        // triggered by confirm, reset and the cancel area.
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            if (type == area) {
                context.setAreaTypeCheckFalse();
            } else if (type == equip) {
                context.setEquitTypeCheckFalse();
            } else if (type == status) {
                context.setStatusResultCheckFalse();
            }
        });
        inflate.findViewById(R.id.view_cancle).setOnClickListener(v -> forwardPopWindow.dissmiss());
        but_sure.setOnClickListener(v -> {
            pageNum = 1;
            forwardPopWindow.dissmiss();
            deviceListForApp();
        });
        but_reset.setOnClickListener(v -> {
            pageNum = 1;
            forwardPopWindow.dissmiss();
            // The checks are cleared before deviceListForApp so the rebuilt id strings carry no
            // filter.
            resetCheckData(type);
            deviceListForApp();
        });
    }

    public void queryEquipAndAreaType() {
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        if (equipList == null) {
            equipList = new ArrayList<>();
        }
        // A false tag means leasing mode, which asks for the employee's own areas and device types
        // in a single request.
        if (!EquipConstant.getPageStatusByTag(context.pageType)) {
            //leasehold:租赁模式
            Integer employeeID = LoginBean.EmployeeBean.getEmployeeId();
            int appID = LoginBean.EmployeeBean.getAppID();
            ((EquipmentModel) model).queryAreaDevice(employeeID, appID + "", bean -> {
                if (bean != null) {
                    WorkerTypeBean.DataBean data = bean.getData();
                    // These locals shadow the fields, so the fields are reached through this.
                    List<WorkerTypeBean.DataBean.AreaListBean> areaList = data.getAreaList();
                    List<WorkerTypeBean.DataBean.DeviceTypeVosBean> equipList = data.getDeviceTypeList();
                    // "All" is added only to an empty list, so it stays at index 0. Every later
                    // entry is appended after it with its id turned into a string.
                    if (this.areaList.isEmpty()) {
                        this.areaList.add(new EquipStatusBean("", context.getString(R.string.str_all), true));
                    }
                    if (this.equipList.isEmpty()) {
                        this.equipList.add(new EquipStatusBean("", context.getString(R.string.str_all), true));
                    }
                    if (areaList != null) {
                        for (int i = 0; i < areaList.size(); i++) {
                            WorkerTypeBean.DataBean.AreaListBean areaListBean = areaList.get(i);
                            this.areaList.add(new EquipStatusBean(areaListBean.getAreaId(), areaListBean.getAreaName()));
                        }
                    }
                    if (equipList != null) {
                        for (int i = 0; i < equipList.size(); i++) {
                            WorkerTypeBean.DataBean.DeviceTypeVosBean deviceTypeVosBean = equipList.get(i);
                            this.equipList.add(new EquipStatusBean(deviceTypeVosBean.getDeviceTypeId() + "", deviceTypeVosBean.getDeviceTypeName()));
                        }
                    }
                }
            }, bean -> showFailMsg(bean), error -> showErrorMsg());
        } else {
            // Application mode loads categories first, and that method chains into getAreaListAll.
            getProductCategoryAll();
        }
    }

    public void deviceListForApp() {
        if (workerList == null) {
            workerList = new ArrayList<>();
        }
        Integer employeeID = LoginBean.EmployeeBean.getEmployeeId();
        int appID = LoginBean.EmployeeBean.getAppID();
        // Areas and statuses are turned into id strings straight from their lists, while device
        // types first go through mergeDeviceListIn.
        String areaIds = StringUtil.buildParamsByLine(areaList);
        String deviceTypeIds = StringUtil.buildParamsByLine(EquipStatusBean.mergeDeviceListIn(equipList));
        String deviceStatusIds = StringUtil.buildParamsByLine(statusList);
        // Only the first page shows the loading dialog; later pages rely on the fragment's refresh
        // indicator, which closeRefresh ends.
        if (pageNum == 1) {
            showLoadingDialog();
        }

        // requestPage records the page this request was sent for. If pageNum has changed by the
        // time the reply arrives, the reply is ignored. For example, page 2 is in flight when the
        // user confirms a filter and pageNum becomes 1; the page-2 reply then arrives with 2 != 1
        // and is discarded.
        final int requestPage = pageNum;
        if (EquipConstant.getPageStatusByTag(context.pageType)) {//true为应用模式
            //应用模式
            ((EquipmentModel) model).deviceAppListForApp(appID, areaIds, deviceTypeIds, deviceStatusIds, pageNum, pageSize, bean -> {
                if (context == null) return;
                if (requestPage != pageNum) return;
                context.closeRefresh();
                removeLoadingDialog();
                List<ApplicationEquipListBean.DataBean.ListBean> list = bean.getData().getList();
                // A first-page reply clears the accumulated list, so a new filter replaces the
                // rows instead of adding to them.
                if (pageNum == 1) {
                    workerList.clear();
                }
                if (!AppCommonUtils.arrayIsEmtry(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        ApplicationEquipListBean.DataBean.ListBean equipAreaBean = list.get(i);
                        // Entries with no physics location or no device status list are skipped,
                        // so a page can add fewer rows than it returned.
                        if (equipAreaBean == null || TextUtils.isEmpty(equipAreaBean.getPhysicsLocation()) || AppCommonUtils.arrayIsEmtry(equipAreaBean.getDeviceStatusVoList())) {
                            continue;
                        }
                        EquipBean.EquipAreaBean work = new EquipBean.EquipAreaBean();
                        work.mergeDeviceEquipListBean(list.get(i));
                        workerList.add(work);
                    }
                }

                // The full accumulated list is pushed every time, not just the new page.
                context.showWorkerList(workerList);
                if (AppCommonUtils.arrayIsEmtry(list)) {
                    ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                }
                // An empty page still shows the toast and advances pageNum, while failures and
                // errors leave it unchanged.
                pageNum++;
            }, bean -> {
                if (context == null) return;
                context.closeRefresh();
                showFailMsg(bean);
            }, error -> {
                if (context == null) return;
                context.closeRefresh();
                showErrorMsg();
            });
        } else {
            //租赁模式
            ((EquipmentModel) model).deviceListForApp(employeeID, appID, areaIds, deviceTypeIds, deviceStatusIds, pageNum, pageSize, bean -> {
                if (context == null) return;
                if (requestPage != pageNum) return;
                context.closeRefresh();
                removeLoadingDialog();
                List<DeviceEquipListBean.DataBean> list = bean.getData();
                if (pageNum == 1) {
                    workerList.clear();
                }
                if (!AppCommonUtils.arrayIsEmtry(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        DeviceEquipListBean.DataBean equipAreaBean = list.get(i);
                        if (equipAreaBean == null || TextUtils.isEmpty(equipAreaBean.getAreaId())
                                || equipAreaBean.getDeviceListForAppVos() == null
                                || equipAreaBean.getDeviceListForAppVos().isEmpty()) {
                            continue;
                        }
                        EquipBean.EquipAreaBean work = new EquipBean.EquipAreaBean();
                        work.mergeDeviceEquipListBean(list.get(i));
                        workerList.add(work);
                    }
                }

                context.showWorkerList(workerList);
                if (AppCommonUtils.arrayIsEmtry(list)) {
                    ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                }
                pageNum++;
            }, bean -> {
                if (context == null) return;
                context.closeRefresh();
                showFailMsg(bean);
            }, error -> {
                if (context == null) return;
                context.closeRefresh();
                showErrorMsg();
            });
        }

    }

    /**
     * Checks only the status whose id equals the given string and unchecks every other status,
     * including "all". If no id matches, nothing is checked. A null argument would throw at
     * equals.
     */
    public void initEquipMent(String status) {
        if (AppCommonUtils.arrayIsEmtry(statusList)) {
            statusList = EquipStatusBean.createStatusDataList();
        }
        for (int i = 0; i < statusList.size(); i++) {
            statusList.get(i).setChecked(status.equals(statusList.get(i).getId()));
        }
    }

    //查询应用处设备类型
    public void getProductCategoryAll() {
        // Every callback ends in getAreaListAll, so the area list is requested whether category
        // loading succeeds, fails or errors, except when success arrives with a null context.
        int appID = LoginBean.EmployeeBean.getAppID();
        ((EquipmentModel) model).getProductCategoryAll(appID, bean -> {
            if (context == null) return;
            if (bean != null) {
                List<EquipmentTypeBean.DataBean> workerTypes = bean.getData();
                // The list is cleared and "all" re-added only when it already held entries; an
                // empty list gets categories with no leading "all" entry.
                if (!AppCommonUtils.arrayIsEmtry(equipList)) {
                    equipList.clear();
                    equipList.add(new EquipStatusBean("", context.getString(R.string.str_all), true));
                }
                if (workerTypes != null) {
                    for (int i = 0; i < workerTypes.size(); i++) {
                        EquipmentTypeBean.DataBean workerTypeBean = workerTypes.get(i);
                        equipList.add(new EquipStatusBean(workerTypeBean.getProductCategoryId() + "", workerTypeBean.getProductCategoryName()));
                    }
                }
            }

            getAreaListAll();
        }, bean -> {
            showFailMsg(bean);
            getAreaListAll();
        }, error -> {
            showErrorMsg();
            getAreaListAll();
        });
    }

    //查询应用处区域列表
    public void getAreaListAll() {
        // Area ids come from each entry's physics location and names from its space-config name.
        // The "all" entry is handled the same way as in getProductCategoryAll.
        int appID = LoginBean.EmployeeBean.getAppID();
        ((EquipmentModel) model).getAreaListAll(appID, bean -> {
            if (context == null) return;
            if (bean != null) {
                List<AreaAllBean.DataBean> workerTypes = bean.getData();
                if (!AppCommonUtils.arrayIsEmtry(areaList)) {
                    areaList.clear();
                    areaList.add(new EquipStatusBean("", context.getString(R.string.str_all), true));
                }
                if (workerTypes != null) {
                    for (int i = 0; i < workerTypes.size(); i++) {
                        AreaAllBean.DataBean workerTypeBean = workerTypes.get(i);
                        areaList.add(new EquipStatusBean(workerTypeBean.getPhysicsLocation() + "", workerTypeBean.getSpaceConfigName()));
                    }
                }
            }
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }
}
