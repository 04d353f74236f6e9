/*
 * Opens the area detail page for area "12" and checks its path, its device count of 2 with the
 * unit text, and its device rows. "大堂照明回路" must show as open and online, and some row must show
 * the abnormal state.
 */
package com.synefen.smarthome.module.worker.area;

import android.content.Intent;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class AreaDeailActivityTest extends AppTestBase {

    @Test
    public void showsTheAreaAndItsDevicesStates() {
        login();
        AreaDeailActivity area = start(AreaDeailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AreaDeailActivity.class).putExtra("areaID", "12"));
        String shown = screen(area);
        assertTrue(shown, shown.contains("A座/1层") && shown.contains("2" + area.getString(R.string.str_tai)));
        // "大堂新风机" is checked only by its name, and the abnormal state is checked anywhere on the
        // screen.
        assertTrue(shown, shown.contains("大堂照明回路|" + area.getString(R.string.str_open) + "|" + area.getString(R.string.str_online))
                && shown.contains("大堂新风机|") && shown.contains("|" + area.getString(R.string.str_unusual)));
    }
}
