/*
 * Checks the optimal-control page, page 49, which draws one chart per group of the chosen device's
 * rule. The charts are redrawn when another device is picked and reloaded for a day picked with
 * the temperature-detail test's helper. chart() reads the data of one chart by position and
 * returns an empty LineData when none is set.
 */
package com.synefen.smarthome.newmodule.optimalcontrol;

import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.newmodule.temperaturedetail.TemperatureDetailFragmentTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OptimalControlFragmentTest extends AppTestBase {

    @Test
    public void drawsEachGroupOfTheRuleForTheChosenDevice() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(49));
        String shown = screen(page);
        assertTrue(shown, shown.contains("1号空调机组|") && shown.contains("送风压力|") && shown.contains("VAV需求数|"));
        // Device 1's first chart holds two lines, and the second line's second point is 262. The
        // second chart's first line has 4 at index 1.
        assertEquals(2, chart(page, 0).getDataSetCount());
        assertEquals(262f, chart(page, 0).getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);
        assertEquals(4f, chart(page, 1).getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);

        page.findViewById(R.id.reload_all_area).performClick();
        View devices = latestPopup();
        click(devices, "2号空调机组");
        devices.findViewById(R.id.but_sure).performClick();
        shown = screen(page);
        assertTrue(shown, shown.contains("2号空调机组|"));
        // For device 2, chart 0 has one line starting at 240, and chart 1 has no data, which
        // chart() turns into zero data sets.
        assertEquals(1, chart(page, 0).getDataSetCount());
        assertEquals(240f, chart(page, 0).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(0, chart(page, 1).getDataSetCount());

        TemperatureDetailFragmentTest.pickADayOfLastMonth(page);
        // Six chart-data requests in total are expected across the first load, the device switch
        // and the date pick.
        assertEquals(6, server.requests.stream().filter(r -> r.endsWith("/ctrl/chart-data")).count());
        // Data for the picked day still starts at 240 for the shown device.
        assertEquals(240f, chart(page, 0).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    static LineData chart(ActivePageActivity page, int i) {
        LinearLayout charts = page.findViewById(R.id.layout_linear_charts);
        LineData data = ((LineChart) charts.getChildAt(i).findViewById(R.id.chart_charts)).getData();
        // LineChart.getData() is null before any data is set. An empty LineData lets callers count
        // zero data sets instead of failing.
        return data == null ? new LineData(new java.util.ArrayList<>()) : data;
    }
}
