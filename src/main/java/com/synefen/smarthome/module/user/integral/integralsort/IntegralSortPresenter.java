/*
 * Drives paged loading of the points ranking for the ranking screen, keeping the accumulated rows
 * in sortBeanList and the next page to fetch in pageNum. selRankIntegral reads the signed-in
 * employee and company, adds the app id only when the view asks for this area only, and asks the
 * model for pageNum. A successful reply clears the list on page 1, appends the converted rows,
 * refreshes the view and advances pageNum. requestSeq tags each request so that only the latest
 * one's success is shown.
 */
package com.synefen.smarthome.module.user.integral.integralsort;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.SortListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralSortPresenter extends BaseFragmentPresenter<IntegralSortModel, IntegralSortFragment> {

    private int pageSize = 10;
    /**
     * 当前页，默认1
     */
    public int pageNum = 1;
    private List<IntegralSortBean> sortBeanList;
    private int requestSeq;

    //    积分差
    private Integer integralDiffer;

    public Integer getIntegralDiffer() {
        return integralDiffer;
    }

    /**
     * 切换片区/全部后从第一页重新查询
     */
    public void switchOnly() {
        pageNum = 1;
        selRankIntegral();
    }

    /**
     * 查询积分排行匹配
     */
    public void selRankIntegral() {
        if (sortBeanList == null) {
            sortBeanList = new ArrayList<>();
        }
        if (!checkNetIsEnable()) {
            return;
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int companyID = LoginBean.EmployeeBean.getCompanyID();
//        仅本片区时传入当前AppID,否则为null
        Integer allApp;
        if (context.isOnlyInThisWorker()) {
            allApp = LoginBean.EmployeeBean.getAppID();
        } else {
            allApp = null;
        }

        if (pageNum == 1) {
            showLoadingDialog();
        }
        // Example: if page 1 goes out as seq 1 and a switch sends seq 2 before it returns, the
        // late seq 1 reply fails the check and is dropped. Fail and error replies are not filtered
        // this way.
        final int seq = ++requestSeq;
        model.selRankIntegral(pageNum, pageSize, employeeId, companyID,
                allApp,
                bean -> {
                    if (seq == requestSeq) {
                        showRankIntegral(bean);
                    }
                },
                onFailLinstener,
                onErrorLinstener);
    }

    BaseModel.OnObjectDataListener<SortListBean.DataBean> stringOnSucLinstener = this::showRankIntegral;

    private void showRankIntegral(SortListBean.DataBean bean) {
        if (context == null) {
            return;
        }
        removeLoadingDialog();
        List<SortListBean.DataBean.RankVosBean> rankVos = bean.getRankVos();
        // Page 1 means a fresh query, so earlier rows are dropped and the points difference is
        // taken only from the first page's reply.
        if (pageNum == 1) {
            sortBeanList.clear();
            integralDiffer = bean.getIntegralDiffer();
        }
        List<IntegralSortBean> integralSortBeans = IntegralSortBean.conversionRankVosBeanToIntegralSort(rankVos);
        if (integralSortBeans != null) {
            sortBeanList.addAll(integralSortBeans);
        }
        context.showIntegralSort(sortBeanList);
        context.showSortNum();
        context.closeRefresh();
        if (AppCommonUtils.arrayIsEmtry(integralSortBeans)) {
            ToastUtil.showShort((context.getString(R.string.str_no_more_data)));
        }
        // pageNum advances even when the page came back empty, so the next load asks for the page
        // after it.
        pageNum++;
    }

    BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener = bean -> {
        if (context == null) {
            return;
        }
        showFailMsg(bean);
        context.closeRefresh();
    };

    BaseModel.OnErrorLinstener<String> onErrorLinstener = s -> {
        if (context == null) {
            return;
        }
        showErrorMsg();
        context.closeRefresh();
    };
}
