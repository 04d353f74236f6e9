/*
 * Loads the news list for NewsListFragment and keeps it in newsList. The fragment reads that field
 * through getNewsList after the showNewsList callback.
 */
package com.synefen.smarthome.module.user.news;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;

public class NewsListPresenter extends BaseFragmentPresenter<NewsListModel, NewsListFragment> {

    private ArrayList<AppNewsDetailBean.DataBean> newsList;

    public ArrayList<AppNewsDetailBean.DataBean> getNewsList() {
        return newsList;
    }

    public void getNewsForList() {
        int appID = 0;
        // If reading the app id throws, the message is logged and the request still goes out with
        // appID 0.
        try {
            appID = LoginBean.EmployeeBean.getAppID();
        } catch (Exception e) {
            LogTag.e(e.getMessage());
        }

        showLoadingDialog();
        // The list is created once and then reused. On success it is cleared and refilled, so the
        // same ArrayList object holds only the latest response.
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        model.getNewsForList(appID, bean -> {
            removeLoadingDialog();
            newsList.clear();
            newsList.addAll(bean.getData());
            context.showNewsList();
        }, bean -> showFailMsg(bean), s -> showErrorMsg());
    }


}
