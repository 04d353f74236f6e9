/*
 * Supplies the settings screen layout to the base activity and does no data setup when the screen
 * is created.
 */
package com.synefen.smarthome.module.notify.setting;

import android.os.Bundle;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseNoModelActivity;

/**
 * Description: SettingActivity
 **/

public class SettingActivity extends BaseNoModelActivity {

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }

}
