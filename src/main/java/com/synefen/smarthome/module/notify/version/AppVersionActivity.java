/*
 * Shows the app's version name and description on a screen with a back arrow in the title bar that
 * closes it. After setting up the title, initializeData asks the presenter for version data, and
 * the presenter calls back into showVersionMsg, which reads the result through getDataBean and
 * fills the two text views.
 */
package com.synefen.smarthome.module.notify.version;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.VersionBean;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class AppVersionActivity extends BaseActivity<AppVersionPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_now_ver)
    TextView txtNowVer;
    @BindView(R.id.txt_version_describe)
    TextView txtVersionDescribe;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_app_version;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_version_msg));
        titleViewInfo.setLeftClickListener(this::finish);
        presenter.getVersionMsg();
    }


    public void showVersionMsg() {
        VersionBean.DataBean dataBean;
        // Returns early while the presenter holds no data, so both text views keep whatever the
        // layout gives them.
        if ((dataBean = presenter.getDataBean()) == null) {
            return;
        }
        // The version name is placed into the str_now_version format string, and a null or empty
        // description is replaced by str_not_available.
        String formatVerName = String.format(getString(R.string.str_now_version), dataBean.getVerName());
        txtNowVer.setText(formatVerName);
        txtVersionDescribe.setText(
                TextUtils.isEmpty(dataBean.getDescription())
                        ? getString(R.string.str_not_available)
                        : dataBean.getDescription()
        );
    }

}
