/*
 * Opens page 11400 of ActivePageActivity after login and checks that the user's repair orders are
 * listed, each title followed by a number in parentheses.
 */
package com.synefen.smarthome.module.worker.repairhistory;

import android.app.Activity;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class RepairHistoryFragmentTest extends AppTestBase {

    @Test
    public void listsMyRepairOrders() {
        login();
        Activity page = start(ActivePageActivity.class, pageIntent(11400));
        String shown = screen(page);
        assertTrue(shown, shown.contains("照明回路跳闸(1)") && shown.contains("1号空调机组(2)"));
    }
}
