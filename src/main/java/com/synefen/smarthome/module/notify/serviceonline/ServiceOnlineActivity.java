/*
 * Static online service screen: sets a blue back icon and the title, makes the back arrow finish
 * the activity, and fills the text from a string resource; nothing is loaded from the network.
 */
package com.synefen.smarthome.module.notify.serviceonline;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseNoModelActivity;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

/**
 * 在线客服：显示联系客服的说明
 */
public class ServiceOnlineActivity extends BaseNoModelActivity {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_service_content)
    TextView txtServiceContent;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_service_online;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_service_online));
        // Without this listener the title bar's back icon would not close the screen.
        titleViewInfo.setLeftClickListener(() -> finish());
        txtServiceContent.setText(R.string.str_service_online_content);
    }
}
