/*
 * Drives a paged device list filtered by area and by a two-level product type, and pushes results
 * and labels to DeviceManagerFragment. getSpace loads area data into an UpdateSpaceWindow, and
 * getDeviceAccount loads the type tree, rebuilds the title and content lists, restores the checked
 * ids from their flags and then fetches page 1. The area and type popups change areaId or
 * productTitleId/productId, set pageNum to 1 and call getDevicesManager, which appends each page
 * to dataList and advances pageNum. The selection fields are shared by all popup handlers and are
 * refreshed by the query helpers whenever check flags change.
 */
package com.synefen.smarthome.newmodule.devicesmanager;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.DevicesManagerBean;
import com.synefen.smarthome.bean.responcebean.DevicesTypeListStringBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.module.home.equipment.DevicesContentAdapter;
import com.synefen.smarthome.module.home.equipment.EquipStatusBean;
import com.synefen.smarthome.module.user.person.UpdateSpaceWindow;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.permission.PermissionForless6;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DeviceManagerPresenter extends BaseFragmentPresenter<DeviceManagerModel, DeviceManagerFragment> {

    /**
     * Null until getSpace gets a non-null response; showAreaWindow returns without showing
     * anything while it is null.
     */
    private UpdateSpaceWindow updateSpaceWindow;
    /**
     * Next page to request: set to 1 to start over, and incremented after each accepted success
     * response in getDevicesManager.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private String checkLocation;
    public final int area = 100, status = 102;
    /**
     * Both lists are replaced with new lists by getDeviceAccount and showContentList, so an
     * adapter holding an older list object does not see later rebuilds.
     */
    private List<EquipStatusBean> curDataTitleList = new ArrayList<>();//title
    private List<EquipStatusBean> curDataContentList = new ArrayList<>();//content
    /**
     * Empty means no area filter; it is sent unchanged as the area argument of getDevicesManager.
     */
    private String areaId = "";
    private String productTitleId = "";
    /**
     * Id of the chosen second-level entry, sent as the product filter; resetData sets it back to
     * empty.
     */
    private String productId = "";
    private String deviceStr = "";
    private String productTitleStr = "";
    private List<DevicesManagerBean.DataBean.Bean> dataList = new ArrayList<>();
    /**
     * Raw type tree from the latest getDeviceAccount response; showContentList rebuilds the
     * second-level list from it whenever a first-level entry is clicked.
     */
    private List<DevicesTypeListStringBean.DataBean> curDataList = new ArrayList<>();
    /**
     * Gets a copy of each checked content item on every confirm, so repeated confirms append
     * duplicates; only resetData empties it.
     */
    private List<EquipStatusBean> markContentList = new ArrayList<>();//上一次dialog内添加的数据
    /**
     * Set by querymarkContentId and by second-level clicks; the confirm button refuses to apply
     * the filter while it is false.
     */
    public boolean isChooseContent;//是否是选中的二级添加

    public DeviceManagerPresenter() {
    }

    /**
     * On API 23 and above it asks for the runtime permission with request code 100; below that it
     * probes the camera through PermissionForless6. Either way the listener, if not null, gets an
     * empty string on success, and a toast is shown on failure.
     */
    public void getCameraPermissions(BaseModel.OnObjectDataListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.requestPermission(100, new String[]{"android.permission.CAMERA"}, () -> {
                if (listener != null) {
                    listener.onData("");
                }

            }, () -> {
                ToastUtil.showShort(R.string.str_request_camera);

            });
        } else {
            if (PermissionForless6.isCameraCanUse()) {
                if (listener != null) {
                    listener.onData("");
                }
            } else {
                ToastUtil.showShort(R.string.str_request_camera);
            }
        }
    }

    /**
     * Until getSpace has created the window, the call does nothing.
     */
    public void showAreaWindow(View showViewAsDropDown) {
        int offsetY = showViewAsDropDown.getHeight();
        if (updateSpaceWindow == null) {
            return;
        }
        AtomicReference<String> title = new AtomicReference<>("");
        int offsetYall = showViewAsDropDown.getHeight() + ((DeviceManagerFragment) context).titleViewInfo.getHeight();
        updateSpaceWindow.showAreaWindow(showViewAsDropDown, activity, activity, checkLocation,
                "",
                areaId -> {
                    LogTag.d("选中结果ID：" + areaId);
                    pageNum = 1;
                    // pageNum is already 1 here, but ids "-1" and "" leave areaId and the list
                    // unchanged; any other id becomes the filter and reloads page 1.
                    if ("-1".equals(areaId)) {
                        return;
                    } else if ("".equals(areaId)) {
                        return;
                    } else {
                        this.areaId = areaId;
                        getDevicesManager();
                    }

                }, pView -> {
                    ((DeviceManagerFragment) context).setReloadAllAreaFalse();
                }, pView -> {
                    // Reset action: clears the area filter, reloads the list from page 1, reloads
                    // the area data and labels the button with the all-areas text.
                    pageNum = 1;
                    areaId = "";
                    getDevicesManager();
                    getSpace();
                    ((DeviceManagerFragment) context).reloadAllArea.setContent(((DeviceManagerFragment) context).getString(R.string.str_all_areas), R.mipmap.icon_down_gray);
                }, title1 -> {
                    LogTag.d("选中结果文本：" + title1);
                    // An empty title leaves the button label as it was.
                    if (title1.equals("")) {
                        return;
                    }
                    title.set(title1);
                    ((DeviceManagerFragment) context).reloadAllArea.setContent(title1, R.mipmap.icon_down_gray);
                });
    }

    public void showEquipTypeWindow(View showViewAsDropDown) {
        // Only a toast: the popup is still built and shown with an empty list.
        if (AppCommonUtils.arrayIsEmtry(curDataTitleList)) {
            ToastUtil.showShort(context.getString(R.string.str_no_data));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.window_energy_project_check, null);
        RecyclerView recyclerViewTitle = view.findViewById(R.id.recy_title_list);
        RecyclerView recyclerViewContent = view.findViewById(R.id.recy_type_list);
        DevicesContentAdapter titleScycler = new DevicesContentAdapter(activity, R.layout.item_area_check);
        DevicesContentAdapter contentScycler = new DevicesContentAdapter(activity, R.layout.item_area_check);
        LinearLayoutManager layoutManagercotent = new LinearLayoutManager(activity);
        LinearLayoutManager layoutManagertitle = new LinearLayoutManager(activity);
        recyclerViewContent.setLayoutManager(layoutManagercotent);
        recyclerViewContent.setAdapter(contentScycler);
        recyclerViewTitle.setLayoutManager(layoutManagertitle);
        recyclerViewTitle.setAdapter(titleScycler);
        Button but_reset = view.findViewById(R.id.but_reset);
        Button but_sure = view.findViewById(R.id.but_sure);
        View view_cancle = view.findViewById(R.id.view_cancle);
        // Binds the first-level adapter and fills the second level for the current productTitleId.
        showTitleList(titleScycler, contentScycler);
        ForwardPopWindow matchPopWindow = showMatchPopWindow(showViewAsDropDown, view);
        // Any way the popup closes, the fragment's setReloadAllProductFalse runs.
        matchPopWindow.getPopupWindow().setOnDismissListener(() -> {
            ((DeviceManagerFragment) context).setReloadAllProductFalse();
        });
        view_cancle.setOnClickListener(v -> {
            matchPopWindow.dissmiss();

        });
        but_sure.setOnClickListener(v -> {
            // Confirm needs a second-level item checked. isChooseContent is kept up to date by
            // querymarkContentId and the second-level click.
            if (!isChooseContent) {
                ToastUtil.showShort("请选择二级目录");
                return;
            }
            // getSureData must run before getDevicesManager so the request carries the newly
            // chosen productId, and before the label is set so deviceStr is current.
            getSureData();
            pageNum = 1;
            matchPopWindow.dissmiss();
            ((DeviceManagerFragment) context).reloadAllProduct.setContent(productTitleStr + deviceStr, R.mipmap.icon_down_gray);
            getDevicesManager();


        });
        // resetData clears the product filter and calls getDeviceAccount, whose success handler
        // reloads the devices; pageNum is set to 1 first so that reload starts at page 1.
        but_reset.setOnClickListener(v -> {
            pageNum = 1;
            matchPopWindow.dissmiss();
            resetData();
            ((DeviceManagerFragment) context).reloadAllProduct.setContent(((DeviceManagerFragment) context).getString(R.string.str_all_products), R.mipmap.icon_down_gray);

        });
    }

    private void resetData() {
        {
            // Returns without clearing anything if either list is null; otherwise getDeviceAccount
            // rebuilds both lists with an empty productTitleId.
            if (curDataTitleList == null) {
                return;
            }
            if (curDataContentList == null) {
                return;
            }
            productTitleId = "";
            productId = "";
            deviceStr = "";
            productTitleStr = "";
            getDeviceAccount();
            if (markContentList != null) {
                markContentList.clear();
            }
        }
    }

    /*
     ** 获取选中的产品，

     */
    private void getSureData() {
        {
            // With an empty first-level list nothing changes, and nothing is recorded.
            if (curDataTitleList == null) {
                return;
            }
            if (curDataTitleList.size() == 0) {
                return;
            }
            // The first checked second-level entry wins; if none is checked, productId and
            // deviceStr keep their previous values.
            for (EquipStatusBean bean : curDataContentList) {
                if (bean.isChecked()) {
                    productId = bean.getId();
                    deviceStr = bean.getName();
                    break;
                }
            }
            onMarkContentList();
        }
    }

    public void getSpace() {
        // Skipped when the building id is empty; the window is created lazily on the first
        // non-null response and then given the area data.
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        if (buildStrId.isEmpty()) {
            return;
        }
        model.getSpace(buildStrId, (SpaceListBean bean) -> {
                    if (bean != null) {
                        if (updateSpaceWindow == null) {
                            updateSpaceWindow = new UpdateSpaceWindow();
                        }
                        updateSpaceWindow.setDepartAreaCheckData(bean.getData());
                    }
                },
                this::showFailMsg,
                e -> {
                    showErrorMsg();
                });
    }

    public void getDeviceAccount() {
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        model.getDeviceAccount(buildStrId, (DevicesTypeListStringBean bean) -> {
                    if (bean != null) {
                        List<DevicesTypeListStringBean.DataBean> data = bean.getData();
                        // queryMarkTitleId must run before buildContentData, because the content
                        // list is built for the restored productTitleId.
                        curDataTitleList = DevicesTypeListStringBean.buildTitleData(data);
                        // curDataList is emptied first, so it holds only the latest fetch.
                        curDataList.clear();
                        curDataList.addAll(data);
                        queryMarkTitleId();
                        curDataContentList = DevicesTypeListStringBean.buildContentData(data, "-1", productTitleId);
                        // Restores productId, deviceStr and isChooseContent from the content check
                        // flags before the label and the device request use them.
                        querymarkContentId();
                        ((DeviceManagerFragment) context).reloadAllProduct.setContent(productTitleStr + deviceStr, R.mipmap.icon_down_gray);
                        getDevicesManager();

                    }
                },
                this::showFailMsg,
                e -> {
                    showErrorMsg();
                });
    }

    /*
     ** 显示半层页面的一级列表数据
     ** titleScycler     一级列表
     ** contentScycler   二级列表
     */
    private void showTitleList(DevicesContentAdapter titleScycler, DevicesContentAdapter contentScycler) {
        titleScycler.setDataList(curDataTitleList);
        // Single-selects the clicked title, takes its id, rebuilds the second level for it, then
        // rescans both lists so productId, deviceStr, isChooseContent and productTitleStr match
        // the new state.
        titleScycler.setItemOnClickListener((view, position) -> {
            allCheckOrNo(position, titleScycler, curDataTitleList);
            productTitleId = ((EquipStatusBean) titleScycler.getDataList().get(position)).getId();
            showContentList(contentScycler);
            querymarkContentId();
            queryMarkTitleId();
        });
        // Initial fill of the second level when the popup opens.
        showContentList(contentScycler);
    }

    /*
     ** 显示半层页面的二级列表数据
     ** contentScycler   二级列表
     */
    private void showContentList(DevicesContentAdapter contentScycler) {
        // The old list object is emptied before the field is pointed at a freshly built list; the
        // querymarkContentId call after it scans that empty list and so changes nothing.
        curDataContentList.clear();
        querymarkContentId();
        curDataContentList = DevicesTypeListStringBean.buildContentData(curDataList, productId, productTitleId);
        contentScycler.setDataList(curDataContentList);
        contentScycler.setItemOnClickListener((view, position) -> {
            allCheckOrNo(position, contentScycler, curDataContentList);
            // Any in-range click marks a second-level choice, which unlocks the confirm button.
            isChooseContent = position >= 0 && position < curDataContentList.size();
        });
    }

    /*
     ** 获取二级列表选中的productId
     */
    private void querymarkContentId() {
        // Each unchecked entry before the first checked one sets the flag to false; the first
        // checked entry sets it to true and stops the loop. For [unchecked, checked] the flag goes
        // false, then true. An empty list leaves the flag unchanged.
        for (EquipStatusBean bean : curDataContentList) {
            if (bean.isChecked()) {
                isChooseContent = true;
                productId = bean.getId();
                deviceStr = bean.getName();
                break;
            } else {
                isChooseContent = false;
            }
        }
    }

    /*
     ** 获取一级列表选中的titleId和titleStr
     */
    private void queryMarkTitleId() {
        // If no title is checked, productTitleId and productTitleStr keep their previous values.
        for (EquipStatusBean bean : curDataTitleList) {
            if (bean.isChecked()) {
                productTitleId = bean.getId();
                productTitleStr = bean.getName();
                break;
            }
        }
    }

    /*
     ** 点击确定，将二级列表中所有选中元素记录到markContentList
     */
    private void onMarkContentList() {
        for (EquipStatusBean bean : curDataContentList) {
            if (bean.isChecked()) {
                // Records new EquipStatusBean objects, so later setChecked calls on the list items
                // do not alter what was recorded.
                markContentList.add(new EquipStatusBean(bean.getId(), bean.getName(),
                        bean.isChecked()));
            }
        }
    }

    private void allCheckOrNo(int position,
                              DevicesContentAdapter finalContentScycler, List<EquipStatusBean> curDataList) {
        // Single selection: for a list of 4 and position 2 only index 2 ends up checked. A
        // position outside 0..size-1 unchecks every entry; a null or empty list is left alone and
        // the adapter is not notified.
        if (curDataList == null || curDataList.isEmpty()) {
            return;
        } else {
            for (int i = 0; i < curDataList.size(); i++) {
                if (i == position) {
                    curDataList.get(i).setChecked(true);
                } else {
                    curDataList.get(i).setChecked(false);
                }
            }
            finalContentScycler.notifyDataSetChanged();
        }
    }

    public void getDevicesManager() {
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        // Page 1 starts a new result set, so the accumulated rows are dropped and the loading
        // dialog is shown.
        if (pageNum == 1) {
            showLoadingDialog();
            dataList.clear();
        }
        // Captures the page this request asked for; a success response is ignored when pageNum has
        // moved since, for example when page 2 is pending and a filter change resets pageNum to 1.
        final int requestPage = pageNum;
        model.getDevicesManager(buildStrId, areaId, productId, pageNum, pageSize,
                (DevicesManagerBean bean) -> {
                    if (requestPage != pageNum) return;
                    ((DeviceManagerFragment) context).closeRefresh();
                    removeLoadingDialog();
                    DevicesManagerBean.DataBean data = bean.getData();
                    if (data != null) {
                        ((DeviceManagerFragment) context).setTotalNum(data.getTotal());
                        List<DevicesManagerBean.DataBean.Bean> records = data.getRecords();
                        // Rows accumulate across pages, and the fragment always receives the whole
                        // list so far.
                        dataList.addAll(records);
                        ((DeviceManagerFragment) context).showWorkerList(dataList);
                        LogTag.d("getDevicesManager:" + dataList.size());
                        LogTag.d("onRefreshBegin2" + System.currentTimeMillis());
                        // The no-more-data toast appears only when a later page returns no
                        // records.
                        if (pageNum != 1) {
                            if (AppCommonUtils.arrayIsEmtry(records)) {
                                ToastUtil.showShort(((DeviceManagerFragment) context).getString(R.string.str_no_more_data));
                            }
                        }
                        if (((DeviceManagerFragment) context).ptrClassicFrameLayout != null)
                            ((DeviceManagerFragment) context).ptrClassicFrameLayout.refreshComplete();
                    }
                    // Advances after each accepted response, even when data is null.
                    pageNum += 1;
                },
                (BaseResponsceBean error) -> {
                    // Neither failure path changes pageNum, so the next call asks for the same
                    // page again.
                    removeLoadingDialog();
                    ((DeviceManagerFragment) context).closeRefresh();
                    showFailMsg(error);

                },
                e -> {
                    removeLoadingDialog();
                    ((DeviceManagerFragment) context).closeRefresh();
                    showErrorMsg();
                });
    }


}
