/*
 * Coordinates the parking application page. The page hands in the form bean and its status; on
 * submit, the presenter stamps the bean with the logged-in employee's app id and employee id. It
 * then picks the request type from the page status and passes everything to the model with the
 * stored lot id. On success it closes the loading dialog, shows a toast and posts two back events.
 * Failures and errors go to the base presenter's showFailMsg and showErrorMsg.
 */
package com.synefen.smarthome.module.staff.truckspace.parkingdetail;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.VisitorParkingInputBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.TruckConstant;

import org.greenrobot.eventbus.EventBus;

public class ParkingDetailPresenter extends BaseFragmentPresenter<ParkingDetailModel, ParkingDetailFragment> {

    private VisitorParkingInputBean parkingBean;
    private String pageStatus;

    public VisitorParkingInputBean getParkingBean() {
        return parkingBean;
    }

    public void setParkingBean(VisitorParkingInputBean parkingBean) {
        this.parkingBean = parkingBean;
    }

    public void setPageStatus(String pageStatus) {
        this.pageStatus = pageStatus;
    }

    /**
     * 固定车位（一年期，申请人本人）
     */
    public boolean isFixed() {
        // The constant is the receiver of equals, so a null or unset page status yields false and
        // selects the visitor type.
        return TruckConstant.statusTruckPageFixed.equals(pageStatus);
    }

    //提交车位申请
    public void getSubmitApply() {
        // Until setParkingBean has run, a submit does nothing at all, not even show the loading
        // dialog.
        if (parkingBean == null) {
            return;
        }
        // These setters write into the shared bean, so the object the page passed in is changed
        // too.
        parkingBean.setAppId1(LoginBean.EmployeeBean.getAppID());
        parkingBean.setCreateUser1(LoginBean.EmployeeBean.getEmployeeId());
        int type = isFixed() ? TruckConstant.statusTruckFixedVisitor : TruckConstant.statusTruckTypeVisitor;
        showLoadingDialog();
        // The dialog is removed explicitly only in this success lambda.
        model.getSubmitApply(parkingBean, TruckConstant.getTruckIDSp(), type, bean -> {
                    removeLoadingDialog();
                    ToastUtil.showShort(R.string.str_opear_success);
                    // Closes this page and the form under it, back to the parking list.
                    EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                    EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                },
                this::showFailMsg,
                error -> showErrorMsg());
    }
}
