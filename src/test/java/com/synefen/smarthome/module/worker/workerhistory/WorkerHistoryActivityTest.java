/*
 * Checks the past-orders list and its result filter. Both fixture orders show at first. After
 * str_debug_success is chosen in the popup and confirmed, only the order with that result remains.
 */
package com.synefen.smarthome.module.worker.workerhistory;

import android.view.View;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class WorkerHistoryActivityTest extends AppTestBase {

    @Test
    public void listsPastOrdersAndFiltersByResult() {
        login();
        WorkerHistoryActivity history = start(WorkerHistoryActivity.class);
        String shown = screen(history);
        assertTrue(shown, shown.contains("照明回路跳闸(1)") && shown.contains("1号空调机组(2)"));
        tap(history.findViewById(R.id.reload_opera_result));
        // The popup is captured once, so the result choice and the confirm act on the same dialog.
        View results = latestPopup();
        click(results, history.getString(R.string.str_debug_success));
        tap(results.findViewById(R.id.but_sure));
        shown = screen(history);
        assertTrue(shown, shown.contains("照明回路跳闸(1)") && !shown.contains("1号空调机组(2)"));
    }
}
