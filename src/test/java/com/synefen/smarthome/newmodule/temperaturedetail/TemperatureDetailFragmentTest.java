/*
 * Robolectric tests of the temperature detail page that opens from a space in the temperature
 * list. They seed or empty the fake server's "floorTemps" collection, open a space by its label
 * and check both the page's text and its chart views. The first test checks that each sensor of
 * the space gets its own chart. It then moves the date back a month through pickADayOfLastMonth,
 * which is public static so other tests can reuse it, and expects one more load and the no-data
 * frame. The second test checks that a space with no sensors shows only the empty frame.
 */
package com.synefen.smarthome.newmodule.temperaturedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.newmodule.temperature.TemperatureFragmentTest;
import com.synefen.smarthome.utils.common.BasisTimesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class TemperatureDetailFragmentTest extends AppTestBase {

    @Test
    public void drawsEachSensorOfTheSpaceForThePickedDay() {
        server.collection("floorTemps").forEach(r -> r.addProperty("updateTime", BasisTimesUtils.getCurrentDay()));
        click(TemperatureFragmentTest.openTemperatures(), "101会议室");
        ActivePageActivity page = next(ActivePageActivity.class);
        String shown = screen(page);
        assertTrue(shown, shown.contains("101会议室|" + BasisTimesUtils.getCurrentDay() + "|"));
        assertTrue(shown, shown.contains("101会议室东侧|时间|温度|室外温度|室内温度|（当前温度：24.5℃）|") && shown.contains("101会议室西侧|"));
        LinearLayout charts = page.findViewById(R.id.layout_linear_charts);
        // Two sensors (east side and west side) give two child charts, one per sensor.
        assertEquals(2, charts.getChildCount());
        LineChart first = charts.getChildAt(0).findViewById(R.id.chart_charts);
        assertEquals(2, first.getData().getDataSetCount());
        // The third point of the second data set is the 24.5 that the header shows as the current
        // temperature.
        assertEquals(24.5f, first.getData().getDataSetByIndex(1).getEntryForIndex(2).getY(), 0f);

        pickADayOfLastMonth(page);
        // One load on opening plus one for the newly picked day gives exactly two temperature
        // requests.
        assertEquals(2, server.requests.stream().filter(r -> r.contains("InFloor/temp")).count());
        assertEquals(View.VISIBLE, page.findViewById(R.id.frame_no_data).getVisibility());
    }

    /** Opens the page's date picker, goes back a month and taps a day of its first row. */
    public static void pickADayOfLastMonth(ActivePageActivity page) {
        page.findViewById(R.id.txt_date).performClick();
        View picker = latestPopup();
        picker.findViewById(R.id.iv_prev_mouth).performClick();
        // Any day of the previous month's first row is not today, which the assertion below relies
        // on.
        tapAFirstRowDay(picker);
        String day = ((TextView) page.findViewById(R.id.txt_date)).getText().toString();
        assertNotEquals(BasisTimesUtils.getCurrentDay(), day);
    }

    @Test
    public void aSpaceWithoutSensorsShowsTheEmptyFrame() {
        // With the collection emptied, the opened space has no sensors to draw.
        server.collection("floorTemps").clear();
        click(TemperatureFragmentTest.openTemperatures(), "201办公室");
        ActivePageActivity page = next(ActivePageActivity.class);
        // Lets the reply reach the page before the frame and the chart count are read.
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.frame_no_data).getVisibility());
        assertEquals(0, ((LinearLayout) page.findViewById(R.id.layout_linear_charts)).getChildCount());
    }
}
