/*
 * Holds the requested news id and the last loaded detail for NewsDetailFragment. It asks the model
 * for the item and, on success, stores its data and tells the fragment to show it.
 */
package com.synefen.smarthome.module.user.news;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;

public class NewsDetailPresenter extends BaseFragmentPresenter<NewsDetailModel, NewsDetailFragment> {

    private int newID;
    private AppNewsDetailBean.DataBean detailBean;


    public void setNewID(int newID) {
        this.newID = newID;
    }

    public AppNewsDetailBean.DataBean getDetailBean() {
        return detailBean;
    }

    public void getNewsForDetail(){

        // A negative id skips the request entirely, so the fragment's showNewsDetail is never
        // called.
        if(newID<0)
        {
            return;
        }
        model.getNewsForDetail(newID, bean -> {
            removeLoadingDialog();
            detailBean = bean.getData();
            context.showNewsDetail();
        }, bean -> showFailMsg(bean), s -> showErrorMsg());
    }


}
