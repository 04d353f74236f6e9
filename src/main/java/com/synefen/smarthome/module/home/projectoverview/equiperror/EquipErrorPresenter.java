/*
 * Holds the equipment error rows and the paging position for EquipErrorFragment.
 * getEquipErrorDataList requests page pageNum of 20 rows. On success it appends the converted
 * rows, clearing them first for page 1, and advances pageNum. Failures report and stop the refresh
 * but leave pageNum unchanged for a retry.
 */
package com.synefen.smarthome.module.home.projectoverview.equiperror;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.EquipErrorBean;
import com.synefen.smarthome.bean.responcebean.AppDeviceErrorListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EquipErrorPresenter extends BaseFragmentPresenter<EquipErrorModel, EquipErrorFragment> {

    private List<EquipErrorBean> equipErrorList;
    private int pageSize = 20;
    public int pageNum = 1;

    public List<EquipErrorBean> getEquipErrorList() {
        return equipErrorList;
    }

    public void getEquipErrorDataList() {
        int applicationId = LoginBean.EmployeeBean.getAppID();
        if (equipErrorList == null) {
            equipErrorList = new ArrayList<>();
        }
        if (pageNum == 1) {
            showLoadingDialog();
        }
        // The requested page is captured so a late reply is dropped. If page 2 is in flight and a
        // refresh sets pageNum to 1, the page 2 reply sees 2 != 1 and returns.
        final int requestPage = pageNum;
        model.getapplicationIdDeviceList(pageSize, pageNum, applicationId, bean -> {
            // A reply may come back after context is null; each callback then does nothing.
            if (context == null) {
                return;
            }
            if (requestPage != pageNum) return;
            removeLoadingDialog();
            context.closeRefresh();
            List<AppDeviceErrorListBean.DataBean.ListBean> list = bean.getData().getList();
            if (list != null) {
                if (pageNum == 1) {
                    equipErrorList.clear();
                }
                List<EquipErrorBean> equipErrorBeanList = EquipErrorBean.buildEuipErrorList(list);
                if (equipErrorBeanList != null) {
                    equipErrorList.addAll(equipErrorBeanList);
                }
            }
            context.showEquipErrorList();
            // A null or empty page still redraws, shows the no-more-data toast and advances
            // pageNum.
            if (AppCommonUtils.arrayIsEmtry(list)) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
        }, bean -> {
            if (context == null) {
                return;
            }
            showFailMsg(bean);
            context.closeRefresh();
        }, message -> {
            if (context == null) {
                return;
            }
            showErrorMsg();
            context.closeRefresh();
        });
    }
}
