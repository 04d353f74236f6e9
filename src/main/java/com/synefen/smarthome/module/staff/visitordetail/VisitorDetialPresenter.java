/*
 * Drives the visitor detail screen. getVisitorInfo loads a record by the travel id set beforehand,
 * caches it as the current visitor bean and then tells the fragment to show it. getAddVisitor
 * stamps that cached bean with the logged-in employee's app id and employee id and submits it as a
 * new visitor. A loading dialog covers each request, and a successful submission posts three
 * EventBus events.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshBackHomeByScheduleEvent;
import com.synefen.smarthome.bean.event.VisitorUseEvent;
import com.synefen.smarthome.bean.model.VisitorBean;
import com.synefen.smarthome.utils.common.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class VisitorDetialPresenter extends BaseFragmentPresenter<VisitorDetialModel, VisitorDetialFragment> {
    /**
     * Set either by setVisitorBean or by a successful getVisitorInfo. getAddVisitor refuses to run
     * while it is null.
     */
    private VisitorBean visitorBean;
    public VisitorBean getVisitorBean() {
        return visitorBean;
    }

    public void setVisitorBean(VisitorBean visitorBean) {
        this.visitorBean = visitorBean;
    }


    //新增访客
    public void getAddVisitor() {
         if(visitorBean == null){
             ToastUtil.showShort(R.string.str_obtain_visitor_itinerary);
             return;
         }
        // The bean is changed in place, so any other holder of the same bean sees the new app id
        // and creator afterwards.
        visitorBean.setAppId(LoginBean.EmployeeBean.getAppID());
        visitorBean.setCreateUser(LoginBean.EmployeeBean.getEmployeeId());
        showLoadingDialog();
        model.getAddVisitor(visitorBean, dataStringBean -> {
                    removeLoadingDialog();
                    ToastUtil.showShort(R.string.str_obtain_visitor_sucess);
                    // Success posts three events in order: a schedule refresh, a back-navigation
                    // request and a VisitorUseEvent carrying 100.
                    EventBus.getDefault().post(new RefreshBackHomeByScheduleEvent());
                    EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                    EventBus.getDefault().post(new VisitorUseEvent(100));
                },
                baseResponsceBean -> {
                    showFailMsg(baseResponsceBean);
                }, error -> {
                    showErrorMsg();
                });
    }

    /**
     * Must be set before getVisitorInfo, which passes it unchecked to the model.
     */
    private String travelId;

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public void getVisitorInfo() {
        showLoadingDialog();

        model.getVisitorInfo(travelId,
                visitorRequestBeanBaseRequestBean -> {
                    // The response can arrive after the view is gone, and in that case the result
                    // is dropped.
                    if (context == null) {
                        return;
                    }
                    removeLoadingDialog();
                    // Stored before showVisitDetail so that the fragment can read it back through
                    // getVisitorBean.
                    setVisitorBean(visitorRequestBeanBaseRequestBean.getData());
                    context.showVisitDetail();
                },
                baseResponsceBean -> showFailMsg(baseResponsceBean),
                errorInfo -> showErrorMsg());
    }
}
