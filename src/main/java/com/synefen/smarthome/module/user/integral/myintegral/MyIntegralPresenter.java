/*
 * Drives the my-points screen by keeping the paging cursor, the history flag and the accumulated
 * list of point changes. It asks the model for data and pushes results to the fragment. Loading
 * page 1 also re-fetches the level summary and clears the list, while later pages append to it.
 * Toggling history resets paging to page 1, so the next list load starts over.
 */
package com.synefen.smarthome.module.user.integral.myintegral;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.MyInteragralLevelBean;
import com.synefen.smarthome.bean.responcebean.MyIntragralListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 *
 */
public class MyIntegralPresenter extends BaseFragmentPresenter<MyIntegralModel, MyIntegralFragment> {


    /**
     * 是否查看历史数据，0 否，1 是
     */
    private int isHistory = 0;

    /**
     * 当前请求页
     */
    public int pageNum = 1;
    /**
     * 每页多少行
     */
    public int pageSize = 10;
    
    /**
     * Last level summary shown; kept so that a reply with the same total does not redraw the
     * header.
     */
    private MyInteragralLevelBean.DataBean userLevel;

    /**
     * 变动数据
     */
    private List<MyIntegralBean> myIntegralBeans;

    public MyInteragralLevelBean.DataBean getUserLevel() {
        return userLevel;
    }

    public void setIsHistory() {
        // Flips between 0 and 1 and restarts at page 1, so the next list request replaces the
        // current list rather than extending it.
        isHistory = isHistory == 0 ? 1 : 0;
        pageNum = 1;
        context.showListTitle(isHistory == 1);
    }

    public void selMyInteragralLevel() {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();

        model.selMyInteragralLevel(employeeId, userLevel -> {
            // The fragment may be gone before the reply arrives, and a null summary is ignored as
            // well.
            if (context == null || userLevel == null) {
                return;
            }
            // An unchanged total skips the view update; for example, a stored total of 120 and a
            // new total of 120 return here.
            if (userLevel != null && this.userLevel != null
                    && this.userLevel.getTotalIntegral() == userLevel.getTotalIntegral()) {
                return;
            }

            this.userLevel = userLevel;
            context.showUserLevel();

        }, (bean) -> {
            showFailMsg(bean);
        }, (error) -> {
            showErrorMsg();
        });
    }

    public void selMyInteragralList() {
        if (myIntegralBeans == null) {
            myIntegralBeans = new ArrayList<>();
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();

        if (pageNum == 1) {
            showLoadingDialog();
        }
        // Remembers the page this request was made for; if pageNum changed in the meantime
        // (history toggled), the late reply is dropped so it cannot mix into the restarted list.
        final int requestPage = pageNum;
        model.selMyInteragralList(pageNum, pageSize, employeeId, isHistory, (bean) -> {
            if (context == null) {
                return;
            }
            if (requestPage != pageNum) return;
            removeLoadingDialog();
            List<MyIntragralListBean.DataBean.ListBean> list = bean.getList();
            // Page 1 is a fresh start: the summary is fetched again and old entries are cleared
            // before the new ones are added.
            if (pageNum == 1) {
                selMyInteragralLevel();
                myIntegralBeans.clear();
            }
            List<MyIntegralBean> integrals = MyIntegralBean.mergeInMyIntragralListBean(list);
            if (integrals != null) {
                myIntegralBeans.addAll(integrals);
            }

            // An empty page shows the no-more-data toast, but pageNum still advances, so a further
            // load asks for the next page.
            if (AppCommonUtils.arrayIsEmtry(integrals)) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
            // The fragment gets the same list instance each time, now holding every page loaded
            // since the last page 1.
            context.setMyIntegralList(myIntegralBeans);
            context.closeRefresh();
        }, (bean) -> {
            if (context == null) {
                return;
            }
            showFailMsg(bean);
            context.closeRefresh();
        }, (error) -> {
            if (context == null) {
                return;
            }
            showErrorMsg();
            context.closeRefresh();
        });
    }

}
