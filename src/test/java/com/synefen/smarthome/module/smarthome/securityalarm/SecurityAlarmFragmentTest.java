/*
 * Drives the security alarm page opened with tag 21 through its send flow and checks both the
 * order the server stores and what the page then shows. Each test logs in before opening the page.
 * The first test picks a content row and a three-level area before sending; the second sends with
 * nothing picked and checks that no order is stored.
 */
package com.synefen.smarthome.module.smarthome.securityalarm;

import android.view.View;

import com.google.gson.JsonObject;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SecurityAlarmFragmentTest extends SmartHomeTestBase {

    /** Tag 21: pick the content (its handler shows), send without an area (refused), pick the area, send. */
    @Test
    public void picksContentAndAreaAndSends() {
        login();
        View v = open(21);
        // The page offers two alarm contents for this login, and picking the first one fills in
        // its handler's name.
        assertEquals(2, count(v, R.id.recy_device_smart_list));
        tap(row(v, R.id.recy_device_smart_list, 0)); // 火情
        assertEquals("张伟", text(v, R.id.txt_inform_staff_name));
        tap(v.findViewById(R.id.but_send));
        // The area is checked only after the content, so this send is refused with the area
        // prompt.
        assertEquals(v.getContext().getString(R.string.str_please_select_alarm_area), toast());

        tap(v.findViewById(R.id.info_alarm_checklocation));
        View area = latestPopup();
        // Each tap descends one level in the same popup list, so building, floor and room take
        // three taps on the newest popup.
        tap(row(area, R.id.recye_choose_area_item, 0)); // A座
        tap(row(area, R.id.recye_choose_area_item, 0)); // 1层
        tap(row(area, R.id.recye_choose_area_item, 1)); // 大堂
        tap(v.findViewById(R.id.but_send));
        // The newest stored order is the one this send produced.
        JsonObject sent = records("securityOrders").get(records("securityOrders").size() - 1);
        assertEquals("火情", sent.get("securityAlarmTypeName").getAsString());
        // Three values are expected, one for each of the three levels picked above, in the order
        // they were tapped.
        assertEquals("11,12,14", sent.get("deviceAddress").getAsString());
        assertEquals("1", sent.get("createUser").getAsString());
        assertEquals(v.getContext().getString(R.string.send_success), toast());
        // A successful send clears the handler name, so the next order starts from an empty form.
        assertEquals("", text(v, R.id.txt_inform_staff_name));
    }

    /** Without a content nothing is sent. */
    @Test
    public void noContentIsRefused() {
        login();
        View v = open(21);
        tap(v.findViewById(R.id.but_send));
        assertEquals(v.getContext().getString(R.string.str_please_select_security_alarm_content), toast());
        assertEquals(0, records("securityOrders").size());
    }
}
