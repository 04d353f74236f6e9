/*
 * Shows the static help screen. `initializeData` sets up the title bar with a blue back icon and
 * the help title, and makes a left click finish the activity. It then fills the two text views
 * from fixed string resources.
 */
package com.synefen.smarthome.module.notify.help;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class HelpActivity extends BaseActivity<HelpPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_now_ver)
    TextView txtNowVer;
    @BindView(R.id.txt_version_describe)
    TextView txtVersionDescribe;

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_help));
        titleViewInfo.setLeftClickListener(() -> finish());
        showVersionMsg();
    }

    /**
     * Public because `HelpPresenter.getVersionMsg` also calls it through its context. It reads
     * only the two help string resources and ignores the presenter's `dataBean`, so each call
     * writes the same text.
     */
    public void showVersionMsg() {
        String title = context.getString(R.string.str_help_title);
        txtNowVer.setText(title);
        String describe = context.getString(R.string.str_help_context);
        txtVersionDescribe.setText(describe);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_app_help;
    }
}
