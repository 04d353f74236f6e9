/*
 * Holds the paging, filter and search state for the visitor list and turns it into
 * VisitorListModel requests. Each successful page is merged into one list that the fragment
 * displays. Filter popups are built from VisitorConstant lists. Picking an item sets subjectType
 * or completeStatus, marks it checked and reloads from page 1. pageNum advances only after a
 * successful, current response, so a failed page is requested again on the next load.
 */
package com.synefen.smarthome.module.staff.visitor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.VisitorListBean;
import com.synefen.smarthome.module.home.equipment.EquipStatusBean;
import com.synefen.smarthome.module.home.equipment.EquipmentAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.VisitorConstant;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class VisitorListPresenter extends BaseFragmentPresenter<VisitorListModel, VisitorListFragment> {

    /**
     * Fixed page size of 20 sent with every request.
     */
    private int pageSize = 20;
    /**
     * Next page to request. Value 1 also means the response replaces the list instead of appending
     * to it.
     */
    public int pageNum = 1;
    public Integer subjectType;
    public Integer completeStatus;
    private List<VisitorListBean.DataBean.ListBean> visitorlistBeans;
    private String searchContent;
    /**
     * typeVist and statusVisit are compile-time constants, so they serve as switch labels in
     * isDataNull and identify which popup is open.
     */
    public final int typeVist = 0;
    private List<EquipStatusBean> typeList;
    public final int statusVisit = 1;
    private List<EquipStatusBean> statusList;
    /**
     * Shared item buffer for whichever popup is being shown. isDataNull refills it on every open.
     */
    private List<EquipStatusBean> curDataList = new ArrayList<>();
    /**
     * Increases with each list request, so only the latest response is applied.
     */
    private int requestSeq;


    /**
     * Resetting pageNum makes the next fetch replace the list rather than append a page of the old
     * search.
     */
    public void setSearchContent(String search) {
        searchContent = search;
        pageNum = 1;
    }

    /**
     * Returns true when the chosen source list is empty or the type is unknown. Otherwise, as a
     * side effect, it refills curDataList with the merged items and returns false.
     */
    private boolean isDataNull(int type) {
        switch (type) {
            case statusVisit:
                if (statusList == null || statusList.isEmpty()) {
                    return true;
                }
                if (curDataList != null) {
                    curDataList.clear();
                }
                List<EquipStatusBean> typeListIn = EquipStatusBean.mergeStatusListIn(statusList);
                curDataList.addAll(typeListIn);
                return false;
            case typeVist:
                if (typeList == null || typeList.isEmpty()) {
                    return true;
                }

                if (curDataList != null) {
                    curDataList.clear();
                }
                List<EquipStatusBean> areaListIn = EquipStatusBean.mergeAreaListIn(typeList);
                curDataList.addAll(areaListIn);
                return false;
            default:
                return true;
        }

    }

    public void showStatusWindow(int type, View view) {
        // Filter sources are built on first use and kept afterwards, so check marks survive
        // between popup openings.
        if (AppCommonUtils.arrayIsEmtry(statusList)) {
            statusList = VisitorConstant.buildVisitorStatus();
        }
        if (AppCommonUtils.arrayIsEmtry(typeList)) {
            typeList = VisitorConstant.buildVisitor();
        }

        // With nothing to show no popup opens, so no dismiss listener will run. The header is
        // reset here directly.
        if (isDataNull(type)) {
            if (type == typeVist) {
                context.setVisitorTypeCheckFalse();
            } else if (type == statusVisit) {
                context.setVisitorStatusCheckFalse();
            }
            return;
        }


        View curView = LayoutInflater.from(activity)
                .inflate(R.layout.window_order_check, null);

        RecyclerView recyTypeList = curView.findViewById(R.id.recy_type_list);
        final EquipmentAdapter pypeAdapter = new EquipmentAdapter(activity, R.layout.item_text);

        // Items are shown in a two-column grid.
        recyTypeList.setLayoutManager(new GridLayoutManager(activity, 2));
        recyTypeList.setAdapter(pypeAdapter);

        LinearLayout linearBox = curView.findViewById(R.id.linear_box);
        linearBox.setVisibility(View.GONE);

        pypeAdapter.setDataList(curDataList);
        limitRecycleViewHeight(curDataList.size(), recyTypeList);

        final ForwardPopWindow mPopWindow = showMatchPopWindow(view, curView);
        pypeAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<EquipStatusBean>() {
            @Override
            public void onItem(EquipStatusBean t, int pos) {

                // An id that does not parse leaves the filter null, and the request then carries
                // no value for it.
                if (type == typeVist) {
                    try {
                        subjectType = Integer.parseInt(t.getId());
                    } catch (Exception e) {
                        subjectType = null;

                    }
                    // typeList is indexed by the popup position pos, so the merged popup list must
                    // keep the same order and length as typeList.
                    for (int i = 0; i < typeList.size(); i++) {
                        if (i == pos) {
                            typeList.get(i).setChecked(true);
                        } else {
                            typeList.get(i).setChecked(false);
                        }
                    }
                } else if (type == statusVisit) {
                    try {
                        completeStatus = Integer.parseInt(t.getId());
                    } catch (Exception e) {
                        completeStatus = null;
                    }

                    for (int i = 0; i < statusList.size(); i++) {
                        if (i == pos) {
                            statusList.get(i).setChecked(true);
                        } else {
                            statusList.get(i).setChecked(false);
                        }
                    }
                }

                // Reloads from page 1 and then dismisses. The dismiss listener resets the header
                // arrow.
                pageNum = 1;
                searchReservationList();
                mPopWindow.dissmiss();
            }
        });

        // Runs on every kind of dismissal (item pick, cancel view or outside touch), so the header
        // never stays checked.
        mPopWindow.getPopupWindow().setOnDismissListener(() -> {
            if (type == typeVist) {
                context.setVisitorTypeCheckFalse();
            } else if (type == statusVisit) {
                context.setVisitorStatusCheckFalse();
            }
        });


        curView.findViewById(R.id.view_cancle).setOnClickListener(v ->
                mPopWindow.dissmiss());
    }


    private void resetCheckData(int type) {

        for (int i = 0; i < curDataList.size(); i++) {
            curDataList.get(i).setChecked(false);
            if (type == typeVist) {
                typeList.get(i).setChecked(false);
            } else if (type == statusVisit) {
                statusList.get(i).setChecked(false);
            }
        }

    }

    public List<VisitorListBean.DataBean.ListBean> getVisitorlistBeans() {
        return visitorlistBeans;
    }



    public void searchReservationList() {

        // The loading dialog appears only for page 1; load-more relies on the pull footer instead.
        if (pageNum == 1) {
            showLoadingDialog();
        }
        if (visitorlistBeans == null) {
            visitorlistBeans = new ArrayList<>();
        }
        int appID = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // A null search is sent as an empty string.
        if (TextUtils.isEmpty(searchContent)) {
            searchContent = "";
        }
        // seq and requestPage are captured because requestSeq and pageNum can change before this
        // response arrives.
        final int seq = ++requestSeq;
        final int requestPage = pageNum;

        model.getVisitorList(pageSize, pageNum, subjectType, completeStatus,
                appID, employeeId, searchContent,
                (VisitorListBean bean) -> {
                    // The response is dropped if the fragment is gone or a newer request has
                    // started. The newer request's own callback closes the dialog and the refresh.
                    if (context == null || seq != requestSeq) {

                        return;
                    }
                    removeLoadingDialog();
                    context.closeRefresh();
                    List<VisitorListBean.DataBean.ListBean> orderListBean = bean.getData().getList();
                    if (visitorlistBeans != null) {
                        // Example: after page 1 succeeds, pageNum becomes 2. A pull-up then
                        // requests page 2, appends it and sets pageNum to 3.
                        if (requestPage == 1) {
                            visitorlistBeans.clear();
                        }
                        visitorlistBeans.addAll(orderListBean);
                    }
                    context.showVisitorList();

                    // An empty page shows the no-more-data toast, but pageNum still advances.
                    if (AppCommonUtils.arrayIsEmtry(orderListBean)) {
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                    }
                    // Based on requestPage rather than the current pageNum, so a reset made while
                    // this request was in flight is overwritten.
                    pageNum = requestPage + 1;
                }, bean -> {
                    // The fail and error paths do not check seq. They leave pageNum unchanged and
                    // only report the problem and stop the refresh.
                    if (context == null) {

                        return;
                    }
                    showFailMsg(bean);
                    context.closeRefresh();
                }, (String message) -> {
                    if (context == null) {
                        return;
                    }
                    showErrorMsg();
                    context.closeRefresh();

                });


    }


}
