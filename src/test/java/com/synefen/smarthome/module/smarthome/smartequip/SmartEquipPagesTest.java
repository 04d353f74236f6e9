/*
 * Opens smart device pages from the tab 18 list and checks what each one shows and the commands
 * that its controls send. Taps on a switch and on one channel of a multi-way switch are read back
 * from the deviceCommands records in the order they were sent. The sensor pages are only read. The
 * curtain page is opened straight from an intent carrying a device bean.
 */
package com.synefen.smarthome.module.smarthome.smartequip;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SmartEquipPagesTest extends SmartHomeTestBase {

    /**
     * Taps row pos of the home list and returns the page that this tap opened, so the home view
     * must still hold the list.
     */
    private View device(View home, int pos) {
        tap(row(home, R.id.recy_device_smart_list, pos));
        return nextPage();
    }

    /**
     * Checks a sent command's device id, its channel (ep) and the wanted on state inside its st
     * object.
     */
    private static void assertCommand(JsonObject sent, String deviceId, int ep, boolean on) {
        assertEquals(deviceId, sent.get("deviceId").getAsString());
        assertEquals(ep, sent.get("ep").getAsInt());
        assertEquals(on, sent.getAsJsonObject("st").get("on").getAsBoolean());
    }

    /** Switch (14200), one channel of a multi-way switch (14100), sensors (14000), curtain (14300). */
    @Test
    public void switchesReadsSensorsAndOpensCurtain() {
        login();
        View home = open(18);
        List<JsonObject> commands = records("deviceCommands");

        View sw = device(home, 0);
        assertEquals(sw.getContext().getString(R.string.str_open1), text(sw, R.id.txt_target_status));
        tap(sw.findViewById(R.id.iv_target_title));
        // The switch showed as open, so the tap sends on=false for channel 1 of device 11.
        assertCommand(commands.get(0), "11", 1, false);
        idleFor(1000); // the page reloads the device a second after the command
        assertEquals(sw.getContext().getString(R.string.str_close1), text(sw, R.id.txt_target_status));

        View multi = device(home, 1);
        // Row 1 of the channel list is the second channel, so the command targets ep 2 and turns
        // it on.
        tap(row(multi, R.id.recy_muilt_switch, 1).findViewById(R.id.iv_status_show));
        assertCommand(commands.get(1), "12", 2, true);

        View leak = device(home, 2);
        assertEquals("漏水告警", text(leak, R.id.txt_target_status));
        View box = device(home, 3);
        assertEquals("23.50", text(box, R.id.txt_target_status)); // the first reading heads the page

        // The curtain is not in the home list, so its page is opened directly with page id 14300
        // and a bean built here.
        View curtain = open(new Intent().putExtra("ActivePageInterface", 14300)
                .putExtra("SmartEquipTag", new SmartDeviceBean("15", "卧室窗帘", "SZwincover000001", "1.0.0", 1)))
                ;
        assertEquals("卧室窗帘", text(curtain, R.id.text_title));
    }
}
