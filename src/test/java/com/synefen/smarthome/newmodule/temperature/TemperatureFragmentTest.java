/*
 * Opens the temperature page, page 24, and checks the weather header and each area's temperature.
 * It also checks that tapping an area starts ActivePageActivity page 241 with that area's
 * TemperatureDataBean. openTemperatures logs in, sets the RxAndroid main scheduler and starts the
 * page, in that order.
 */
package com.synefen.smarthome.newmodule.temperature;

import android.content.Intent;
import android.os.Looper;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.bean.model.TemperatureDataBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TemperatureFragmentTest extends AppTestBase {

    /** Opens the temperature page after login; answers arrive on the main loop, as on a device. */
    public static ActivePageActivity openTemperatures() {
        login();
        // Set after login and before the page starts, so the page's requests deliver through the
        // main Looper and arrive as the test idles it.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        return start(ActivePageActivity.class, pageIntent(24));
    }

    @Test
    public void listsAreaTemperaturesUnderTheWeatherAndOpensOne() {
        ActivePageActivity page = openTemperatures();
        String shown = screen(page);
        // The humidity is expected with one decimal and a leading space, after the city name.
        assertTrue(shown, shown.contains("24 ℃|上海| 湿度 45.0 %|晴|"));
        assertTrue(shown, shown.contains("101会议室|24.5 ℃|201办公室|25.1 ℃|"));

        click(page, "201办公室");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(241, detail.getIntExtra("ActivePageInterface", 0));
        // The area's bean travels as the serializable TD extra. The tapped second area must carry
        // id "16".
        assertEquals("16", ((TemperatureDataBean) detail.getSerializableExtra("TD")).getId());
    }
}
