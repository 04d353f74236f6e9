/*
 * Builds version data locally instead of requesting it. getVersionMsg fills a DataBean from
 * AppUtils.getPackageName plus a trailing space and from the ver_desc string, stores it, and tells
 * the view to show it.
 */
package com.synefen.smarthome.module.notify.version;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.responcebean.VersionBean;
import com.synefen.smarthome.utils.common.AppUtils;

public class AppVersionPresenter extends BasePresenter<AppVersionModel, AppVersionActivity> {

    /**
     * Null until getVersionMsg runs, and the view shows nothing while it is null.
     */
    private VersionBean.DataBean dataBean;

    public AppVersionPresenter() {

    }

    public VersionBean.DataBean getDataBean() {
        return dataBean;
    }

    public void getVersionMsg() {

        dataBean = new VersionBean.DataBean();
        dataBean.setVerName(AppUtils.getPackageName(context)+" ");
        dataBean.setDescription(context.getString(R.string.ver_desc));
        context.showVersionMsg();

    }

}
