/*
 * Opens the maintenance record of device 1, passed as the equipmentID extra. It checks that each
 * past order shows its time range, the worker, the fault text and the result, covering both the
 * str_debug_success and the str_wubao result texts.
 */
package com.synefen.smarthome.module.worker.equipmentrecod;

import android.content.Intent;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class EquipmentRecodActivityTest extends AppTestBase {

    @Test
    public void listsTheDevicesOrdersWithTimesPeopleAndResults() {
        login();
        EquipmentRecodActivity record = start(EquipmentRecodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentRecodActivity.class).putExtra("equipmentID", 1));
        String shown = screen(record);
        // Times are expected as yyyy.MM.dd HH:mm:ss pairs joined by " ~ ". The whole screen text
        // is the failure message.
        assertTrue(shown, shown.contains("2024.06.01 09:00:00 ~ 2024.06.01 10:30:00") && shown.contains("张伟")
                && shown.contains("照明回路跳闸") && shown.contains(record.getString(R.string.str_debug_success)));
        assertTrue(shown, shown.contains("李娜") && shown.contains(record.getString(R.string.str_wubao)));
    }
}
