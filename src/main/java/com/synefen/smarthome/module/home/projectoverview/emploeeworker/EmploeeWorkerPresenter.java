/*
 * Holds the paged employee work-order list and drives its loading. getEmploeeWorkerData asks the
 * model for page pageNum with 20 items per page, converts the response and appends it, then tells
 * the fragment to redraw and stop its refresh indicator. The list is created once and handed to
 * the fragment through getEmploeeWorkerList, and a page-1 response clears it first. pageNum is
 * public so the fragment can reset it to 1 on pull-down.
 */
package com.synefen.smarthome.module.home.projectoverview.emploeeworker;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.EmploeeWorkerBean;
import com.synefen.smarthome.bean.responcebean.HandleInfoListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 人员工单
 */
public class EmploeeWorkerPresenter extends BaseFragmentPresenter<EmploeeWorkerModel, EmploeeWorkerFragment> {
    private List<EmploeeWorkerBean> emploeeWorkerList;
    private int pageSize = 20;
    public int pageNum = 1;

    public EmploeeWorkerPresenter() {
    }

    public List<EmploeeWorkerBean> getEmploeeWorkerList() {
        return emploeeWorkerList;
    }

    //获取人员工单信息
    public void getEmploeeWorkerData() {
        int appID = LoginBean.EmployeeBean.getAppID();
        if (emploeeWorkerList == null) {
            emploeeWorkerList = new ArrayList<>();
        }
        if (pageNum == 1) {
            showLoadingDialog();
        }
        // The requested page is captured so that a response arriving after pageNum changed is
        // dropped. For example, if a reset to 1 happens while page 3 is loading, the page-3
        // response is ignored.
        final int requestPage = pageNum;
        model.gethandleOrderInfo(pageSize, pageNum, appID, bean -> {
                    if (context == null) return;
                    if (requestPage != pageNum) return;
                    removeLoadingDialog();
                    context.closeRefresh();
                    List<HandleInfoListBean.DataBean.ListBean> beanList = bean.getData().getList();
                    if (beanList != null) {
                        if (pageNum == 1) {
                            emploeeWorkerList.clear();
                        }
                        List<EmploeeWorkerBean> equipErrorBeans = EmploeeWorkerBean.buildEuipErrorList(beanList);
                        if (equipErrorBeans != null) {
                            emploeeWorkerList.addAll(equipErrorBeans);
                        }
                    }
                    context.showEquipErrorList();
                    // An empty or missing page still redraws the list and then shows a
                    // no-more-data toast.
                    if (AppCommonUtils.arrayIsEmtry(beanList)) {
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                    }
                    // pageNum advances even after an empty page. A first load of 20 items leaves
                    // it at 2.
                    pageNum++;
                },
                bean -> {
                    if (context == null) return;
                    showFailMsg(bean);
                    context.closeRefresh();
                },
                error -> {
                    if (context == null) return;
                    showErrorMsg();
                    context.closeRefresh();
                });
    }


}
