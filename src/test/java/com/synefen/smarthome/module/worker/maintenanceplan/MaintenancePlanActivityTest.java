/*
 * Opens the maintenance plan for one day, given as a yyyy-MM-dd maintainData extra. It checks that
 * the screen shows the date, the day's tasks, the assigned workers and the task items.
 */
package com.synefen.smarthome.module.worker.maintenanceplan;

import android.content.Intent;

import com.synefen.smarthome.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class MaintenancePlanActivityTest extends AppTestBase {

    @Test
    public void showsTheDaysTasksPeopleAndItems() {
        login();
        MaintenancePlanActivity plan = start(MaintenancePlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MaintenancePlanActivity.class).putExtra("maintainData", "2024-06-05"));
        String shown = screen(plan);
        // 2024-06-05 must render as 6月5日, with month and day written without leading zeros.
        assertTrue(shown, shown.contains("6月5日") && shown.contains("空调季度保养") && shown.contains("大堂巡检"));
        assertTrue(shown, shown.contains("张伟") && shown.contains("李娜") && shown.contains("清洗滤网") && shown.contains("检查照明"));
    }
}
