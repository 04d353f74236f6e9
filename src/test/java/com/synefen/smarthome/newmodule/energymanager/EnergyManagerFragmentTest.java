/*
 * Checks the energy page, page 16000. It covers the electricity and water totals and fees, and
 * their line charts for the default period and for another period picked in the tab strip. When
 * the server holds no data for a picked period, the shown values stay and a not-found toast
 * appears.
 */
package com.synefen.smarthome.newmodule.energymanager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EnergyManagerFragmentTest extends AppTestBase {

    @Test
    public void showsElectricityAndWaterWithFeesAndChartsPerPeriod() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(16000));
        String shown = screen(page);
        assertTrue(shown, shown.contains("320.5|") && shown.contains("256.4|") && shown.contains("12.5|") && shown.contains("45|"));
        // Index 1 is the second point of the electricity line. A delta of 0 makes this an exact
        // float match.
        assertEquals(170.5f, points(page, R.id.chart_electricity_chart).getEntryForIndex(1).getY(), 0f);
        assertEquals(2, points(page, R.id.chart_water_chart).getEntryCount());

        // Row 1 of the period strip is the second period. After it is chosen, the electricity line
        // has three points.
        clickRow((RecyclerView) ((ViewGroup) page.findViewById(R.id.txt_tab_7).findViewById(R.id.layout_frame_root)).getChildAt(0), 1);
        shown = screen(page);
        assertTrue(shown, shown.contains("2240|") && shown.contains("1792|") && shown.contains("316.8|"));
        assertEquals(3, points(page, R.id.chart_electricity_chart).getEntryCount());
        assertEquals(12.5f, points(page, R.id.chart_water_chart).getEntryForIndex(2).getY(), 0f);
    }

    /**
     * Precondition: data has been set on the chart. Only the first data set is read, cast to
     * LineDataSet.
     */
    static LineDataSet points(ActivePageActivity page, int chart) {
        return (LineDataSet) ((LineChart) page.findViewById(chart)).getData().getDataSetByIndex(0);
    }

    @Test
    public void aPeriodTheServerLacksKeepsTheShownValuesAndSaysSo() {
        // Entries of type 3 are removed before login, so the period chosen at row 2 below finds
        // nothing.
        server.collection("energy").removeIf(e -> e.get("type").getAsInt() == 3);
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(16000));
        clickRow((RecyclerView) ((ViewGroup) page.findViewById(R.id.txt_tab_7).findViewById(R.id.layout_frame_root)).getChildAt(0), 2);
        assertEquals("没有找到记录", toast());
        String shown = screen(page);
        // The default period's totals must still be shown after the failed switch.
        assertTrue(shown, shown.contains("320.5|") && shown.contains("256.4|"));
    }
}
