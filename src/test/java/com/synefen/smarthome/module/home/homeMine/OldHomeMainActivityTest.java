/*
 * Starts the older home activity after login and checks that it stays open and shows the workbench
 * tab. It then opens pages 12200 and 12300 and checks that they list the alarm entries and the
 * workers from the server.
 */
package com.synefen.smarthome.module.home.homeMine;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OldHomeMainActivityTest extends AppTestBase {

    @Test
    public void oldShellStartsAndItsOverviewPagesShowServerData() {
        login();
        HomeMainActivity old = start(HomeMainActivity.class);
        assertFalse(old.isFinishing());
        assertTrue(screen(old).contains(old.getString(com.synefen.smarthome.R.string.str_work_bench))); // tab of permission 2
        // Tag 12200 lists alarms: both devices and the supply-air temperature warning must all
        // appear.
        String alarms = screen(start(ActivePageActivity.class, pageIntent(12200)));
        assertTrue(alarms, alarms.contains("1号空调机组") && alarms.contains("送风温度偏高") && alarms.contains("大堂照明回路"));
        String workers = screen(start(ActivePageActivity.class, pageIntent(12300)));
        assertTrue(workers, workers.contains("李娜") && workers.contains("张伟"));
    }
}
