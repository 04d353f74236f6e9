/*
 * Starts the temperature-anomaly notice screen twice. Without data it reports by toast that no
 * content was received. With a JSON notice in temptureData it shows the title, person,
 * temperature, entrance and employee type.
 */
package com.synefen.smarthome.module.notify.messagelist.TemperatureAnomalies;

import android.content.Intent;

import com.synefen.smarthome.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TemperatureAnomaliesActivityTest extends AppTestBase {

    @Test
    public void showsThePersonOfTheNotice() {
        login();
        start(TemperatureAnomaliesActivity.class);
        assertEquals("未获取到消息内容", toast());
        Intent notice = new Intent(RuntimeEnvironment.getApplication(), TemperatureAnomaliesActivity.class)
                .putExtra("temptureData", "{\"id\":\"1\",\"appId\":\"1\",\"userType\":\"0\"}");
        // The extra carries only id, appId and userType, so every detail checked here has to be
        // loaded for that notice rather than read from the extra.
        String shown = screen(start(TemperatureAnomaliesActivity.class, notice));
        assertTrue(shown, shown.contains("体温异常通行通知") && shown.contains("王强") && shown.contains("37.8")
                && shown.contains("A座东门") && shown.contains("员工"));
    }
}
