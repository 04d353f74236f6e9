/*
 * Exercises the smart home page (tag 18) after login. Its title shows the current gateway, and its
 * scene strip is filtered by the kind picked in a popup. Rows are tapped to enable scenes and to
 * switch gateways. Label taps select tabs. Checks read both the views and the server's records.
 */
package com.synefen.smarthome.module.smarthome.home;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SmartHomeOneFragmentTest extends SmartHomeTestBase {

    /** Bench tag 18: gateway in the title, scene strip, three tabs; switch gateway, filter, enable. */
    @Test
    public void showsGatewayScenesAndTabs_switchesFiltersAndEnables() {
        login();
        View v = open(18);
        assertEquals("客厅网关", text(v, R.id.text_title));
        assertEquals(3, ((TabLayout) v.findViewById(R.id.tab_scene_tab)).getTabCount());
        // Two rows: only the contextual scenes are listed before another kind is picked.
        assertEquals(2, count(v, R.id.recy_scene_list)); // 回家, 离家: the contextual kind

        tap(v.findViewById(R.id.linear_choose_scene));
        tap(latestPopup().findViewById(R.id.linear_Intelligent_scenario_model));
        idle();
        assertEquals(v.getContext().getString(R.string.str_Intelligent_scenario_model), ((SmartHomeOneFragment) top()).txtSceneName.getText().toString());
        assertEquals(1, count(v, R.id.recy_scene_list)); // 早上开灯

        tap(row(v, R.id.recy_scene_list, 0));
        // Index 3 of the server's scenes is the one the single row shows; its tap stores enable as
        // the string "false".
        assertEquals("false", records("scenes").get(3).get("enable").getAsString());

        tap(v.findViewById(R.id.text_title));
        tap(row(latestPopup(), R.id.recy_type_list, 1));
        assertEquals("卧室网关", text(v, R.id.text_title));
        // The gateway switch must reach the stored gateway id as well as the title.
        assertEquals("GW0002", GatewayManagementBean.getSpGatewayID());

        SmartHomeOneFragment home = top();
        View[] labels = {home.txtSceneName, home.smartDevice, home.myRoom}; // a tap on each label shows its page
        // Counting down from 2 makes each tap move the selection, so the final check of 0 cannot
        // pass only because tab 0 was selected from the start.
        for (int i = 2; i >= 0; i--) {
            tap(labels[i]);
            assertEquals(i, ((TabLayout) v.findViewById(R.id.tab_scene_tab)).getSelectedTabPosition());
        }
    }
}
