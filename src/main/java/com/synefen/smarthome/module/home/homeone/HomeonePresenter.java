/*
 * Holds the home screen's data and drives its loading: notices first, then news, plus a function
 * grid built from the permission tree that MainAppHelper holds. getNoticeList fetches page 1 with
 * size 3, replaces the cached notices, and calls showNoticePage on the fragment held as context
 * when there are any. It then chains getNewsForhome, which replaces the cached news and calls
 * showNewsList. The getters return the list fields themselves, so the fragment works on the same
 * objects the presenter caches.
 */
package com.synefen.smarthome.module.home.homeone;

import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.bean.responcebean.NoticeListBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

public class HomeonePresenter extends BaseFragmentPresenter<HomeoneModel, HomeoneFragment> {
    private int pageNumNotice = 1;
    /**
     * A page size of 3 matches the fragment's three-page pager cap.
     */
    private int pageSizeNotice = 3;
    private List<NoticeListBean.DataBean.ListBean> listBeans;
    private List<HomeFunctionBean> functionList;
    private List<AppNewsDetailBean.DataBean> newsList;

    public HomeonePresenter() {
    }

    /**
     * 获取新闻列表
     */
    public List<AppNewsDetailBean.DataBean> getNewsList() {
        return newsList;
    }

    /**
     * 获取首页功能组件
     */
    public List<HomeFunctionBean> getFunctionList() {
        // Built lazily, and rebuilt whenever it is empty, so a user with no home entries triggers
        // createHomeTab on every call.
        if (AppCommonUtils.arrayIsEmtry(functionList)) {
            createHomeTab();
        }
        return functionList;
    }

    public List<NoticeListBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    /**
     * 获取通告
     */
    public void getNoticeList() {
        int appID = LoginBean.EmployeeBean.getAppID();
        showLoadingDialog();
        // Created before the request so getListBeans is not null once the response arrives.
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        }
        model.getNoticeList(pageNumNotice, pageSizeNotice, appID, bean -> {
            removeLoadingDialog();
            if (listBeans != null) {
                listBeans.clear();
            }
            // Clears and refills rather than appending, so the list holds only the latest page.
            listBeans.addAll(bean.getData().getList());
            // With an empty result, showNoticePage is not called and the fragment keeps whatever
            // pager it had.
            if (!AppCommonUtils.arrayIsEmtry(listBeans)) {
                //页面显示
                context.showNoticePage();
            }
            //通告数据加载成功后，加载新闻任务数据
            getNewsForhome();
        }, bean -> showFailMsg(bean), string -> showErrorMsg());
    }

    /**
     * 首页功能模块
     */
    private void createHomeTab() {
        List<PermissionTabBean.DataBean> children = null;
        List<PermissionTabBean.DataBean> dataBeans = MainAppHelper.getPermissionDataBeans();
        if (!AppCommonUtils.arrayIsEmtry(dataBeans)) {
            //主页
            for (int i = 0; i < dataBeans.size(); i++) {
                // Takes the children of the first top-level entry whose id is 2; if none matches,
                // children stays null and the function list ends up empty.
                if (dataBeans.get(i).getId() == 2) {
                    //设置数据
                    children = dataBeans.get(i).getChildren();
                    break;
                }
            }
        }

        functionList = new ArrayList<>();
        if (!AppCommonUtils.arrayIsEmtry(children)) {
            int realSize = 0;
            for (int childIndex = 0; childIndex < children.size(); childIndex++) {
                //创建主页导航功能组件
                HomeFunctionBean function = HomeFunctionBean.getTargetHomeFunction(children.get(childIndex).getId());
                // Collects at most 9 entries that map to a known function; ids for which
                // getTargetHomeFunction returns null are skipped and not counted.
                if (realSize < 9 && function != null) {
                    realSize++;
                    functionList.add(function);
                }
            }
            //超过8个时只保留前7个，再加上"更多"
            if (realSize > 8) {
                while (functionList.size() > 7) {
                    functionList.remove(functionList.size() - 1);
                }
                //添加更多
                HomeFunctionBean moreFunction = HomeFunctionBean.createGENGDUOFunction();
                functionList.add(moreFunction);
            }
        }


    }


    /**
     * 获取首页新闻数据
     */
    public void getNewsForhome() {
        // appID falls back to 0 if reading it throws.
        int appID=0;
        try {
            appID = LoginBean.EmployeeBean.getAppID();
        } catch (Exception e) {
            LogTag.e(e.getMessage());
        }
        showLoadingDialog();
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        model.getNewsForhome(appID, bean -> {
            removeLoadingDialog();
            // Replaces the cached news rather than appending to it.
            newsList.clear();
            newsList.addAll(bean.getData());
            //显示信息
            context.showNewsList();
        }, bean -> showFailMsg(bean), string -> showErrorMsg());
    }

}
