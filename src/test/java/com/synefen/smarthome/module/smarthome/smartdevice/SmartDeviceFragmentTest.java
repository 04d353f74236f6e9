/*
 * Walks the smart devices tab (tag 18) from the list into a device's switch page, then into its
 * info page (13100), and edits the device there. A rename must be stored on the server and also
 * change the switch page's title. A removal must drop the device from both the server and the home
 * list.
 */
package com.synefen.smarthome.module.smarthome.smartdevice;

import android.view.View;
import android.widget.EditText;

import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SmartDeviceFragmentTest extends SmartHomeTestBase {

    /** Smart devices tab: the current gateway's devices; open one, its info (13100), rename, remove. */
    @Test
    public void listsOpensShowsInfoRenamesAndRemoves() {
        login();
        View home = open(18);
        assertEquals(5, count(home, R.id.recy_device_smart_list));
        tap(row(home, R.id.recy_device_smart_list, 0)); // 客厅插座 → the switch page
        View sw = nextPage();
        click(sw, sw.getContext().getString(R.string.str_news_moref));
        View info = nextPage();
        // The info page shows the device's name, id, model and version together.
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("客厅插座", "11", "SZShunComOutLet", "1.0.2")));

        tap(info.findViewById(R.id.info_devicename));
        View window = latestPopup();
        ((EditText) window.findViewById(R.id.edt_input_label)).setText("");
        tap(window.findViewById(R.id.txt_verify1));
        assertEquals(info.getContext().getString(R.string.str_gateway_device_name), toast());
        ((EditText) window.findViewById(R.id.edt_input_label)).setText("客厅大插座");
        tap(window.findViewById(R.id.txt_verify1));
        // The test lets pending work finish before it reads the server, because the saved name is
        // checked only after idle().
        idle();
        assertEquals("客厅大插座", records("gatewayDevices").get(0).get("deviceName").getAsString());
        assertTrue(texts(sw).contains("客厅大插座")); // the switch page's title follows

        tap(info.findViewById(R.id.but_remove_equipment));
        idle();
        // After the removal the first stored device has id 12, so device 11 is gone.
        assertEquals("12", records("gatewayDevices").get(0).get("deviceInfoId").getAsString());
        // The home list drops from five rows to four.
        assertEquals(4, count(home, R.id.recy_device_smart_list));
    }
}
