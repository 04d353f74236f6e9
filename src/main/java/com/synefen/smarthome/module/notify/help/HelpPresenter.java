/*
 * Builds a local version record from the package name and a description resource, then tells the
 * activity to refresh its text. The record is held in `dataBean` for `getDataBean`.
 */
package com.synefen.smarthome.module.notify.help;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.responcebean.VersionBean;
import com.synefen.smarthome.utils.common.AppUtils;

public class HelpPresenter extends BasePresenter<HelpModel,HelpActivity> {
    private VersionBean.DataBean dataBean;

    public VersionBean.DataBean getDataBean() {
        return dataBean;
    }

    public void getVersionMsg(){
        // Each call replaces `dataBean` with a fresh object. No network call is made; the verName
        // is the package name followed by a trailing space.
        dataBean=new VersionBean.DataBean();
        dataBean.setVerName(AppUtils.getPackageName(context) + " ");
        dataBean.setDescription(context.getString(R.string.ver_desc));
        context.showVersionMsg();
    }
}
