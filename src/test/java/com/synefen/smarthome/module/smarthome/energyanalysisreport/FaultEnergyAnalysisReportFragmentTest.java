/*
 * Drives the energy analysis report page (tag 23) through the shared base: it logs in, opens the
 * page, and reads tab 0 as the day report and tab 2 as the month report by their shown texts. Some
 * tests call the day tab's chart setters directly on the fragment that dayTab finds. dayTab logs
 * in and opens the page itself, so the chart tests do not call login first. The first test changes
 * the server's month records before login so the page reads the changed dates.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;
import com.synefen.smarthome.module.smarthome.energyanalysisreport.report.EnergyAnalysisReportFragment;
import com.synefen.smarthome.utils.common.BasisTimesUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FaultEnergyAnalysisReportFragmentTest extends SmartHomeTestBase {

    /** Tag 23: the month's cost and electricity, the day's electricity and water; the saving-rate detail (15300). */
    @Test
    public void readsTheEnergyReportAndOpensTheDetail() {
        // Only reports named "-month" get a new date: now minus 86400000 ms (one day), formatted
        // by %tF as yyyy-MM-dd. This runs before open(23), so the first load already sees it.
        server.collection("reports").stream().filter(r -> r.get("name").getAsString().endsWith("-month"))
                .forEach(r -> r.addProperty("date", String.format("%tF", System.currentTimeMillis() - 86400000L))); // yesterday: in every report period the page opens on
        login();
        open(23);
        View month = tab(2);
        // These taps come before any texts() check because collect skips views that are not
        // VISIBLE, so sections left closed would drop out of the list.
        tap(month.findViewById(R.id.layout_relat_analysis));
        tap(month.findViewById(R.id.layout_Fault_Interpretation));
        // containsAll ignores order; as a worked check, 36015.00 − 28812.00 = 7203.00.
        assertTrue(texts(month).containsAll(Arrays.asList("36015.00", "28812.00", "7203.00", "+3%", "-1%", "节能率 8%")));
        View day = tab(0);
        // The message is the whole text list, so a failure shows what the day tab displays; "%s"
        // would be a format placeholder left unfilled.
        assertFalse(texts(day).toString(), texts(day).toString().contains("%s"));
        tap(day.findViewById(R.id.layout_relat_details));
        // The request log is matched as one string, so any request containing the path passes.
        assertTrue(server.requests.toString().contains("/energy/water-amount/day"));
        assertFalse(texts(day).contains("601"));

        tap(month.findViewById(R.id.txt_energy_saving_rate));
        // nextPage hands the started intent to the existing page activity through newIntent and
        // returns the view of the top BaseFragment.
        assertEquals(month.getContext().getString(R.string.str_detail), text(nextPage(), R.id.text_title));
    }

    /** A day still to come is not taken: the day tab keeps its date. */
    @Test
    public void aDayToComeIsRefused() {
        login();
        open(23);
        assertADayToComeIsRefused(tab(0));
    }

    /** A second load of the line chart labels its points with the new dates. */
    @Test
    public void aSecondLineChartLoadShowsItsOwnDates() {
        EnergyAnalysisReportFragment day = dayTab();
        LineChart chart = day.getView().findViewById(R.id.chart_line_chart);
        day.setLineChartData(chart, points("2026-01-01"));
        day.setLineChartData(chart, points("2026-02-03"));
        // Value 0 must format to the second date; a formatter kept from the first load would still
        // give 2026-01-01.
        assertEquals(BasisTimesUtils.getNumTimeOfYMD("2026-02-03"), chart.getXAxis().getValueFormatter().getFormattedValue(0, null));
    }

    /** A period with no points after one with points leaves neither chart holding the old ones. */
    @Test
    public void anEmptyLoadAfterDataLeavesNoOldBarsOrLines() {
        EnergyAnalysisReportFragment day = dayTab();
        LineChart line = day.getView().findViewById(R.id.chart_line_chart);
        BarChart bar = day.getView().findViewById(R.id.chart_bar_chart);
        day.setLineChartData(line, points("2026-01-01"));
        day.setBarChartData(bar, points("2026-01-01"));
        day.setLineChartData(line, Collections.emptyList());
        day.setBarChartData(bar, Collections.emptyList());
        // Null data is required, not a data object emptied of points.
        assertNull(line.getData());
        assertNull(bar.getData());
    }

    /**
     * Keeps the last child fragment whose reportType is 0; with none it returns null and the
     * caller fails on getView.
     */
    private EnergyAnalysisReportFragment dayTab() {
        login();
        open(23);
        EnergyAnalysisReportFragment day = null;
        for (Fragment f : top().getChildFragmentManager().getFragments()) {
            if (f instanceof EnergyAnalysisReportFragment && ((EnergyAnalysisReportFragment) f).reportType == 0) day = (EnergyAnalysisReportFragment) f;
        }
        return day;
    }

    private static List<EnergyAnaluysisReportBean.thisData> points(String date) {
        // The TypeToken makes Gson build thisData objects rather than generic maps; the one point
        // has totals of 1.
        return new Gson().fromJson("[{\"todayStr\":\"" + date + "\",\"todayTotal\":1,\"similarDayTotal\":1}]",
                new TypeToken<List<EnergyAnaluysisReportBean.thisData>>() { }.getType());
    }

    /** Rebuilt after a rotation, each tab still knows its period. */
    @Test
    public void aRecreatedPageKeepsEachTabsPeriod() {
        login();
        open(23);
        List<EnergyAnalysisReportFragment> tabs = recreated(EnergyAnalysisReportFragment.class);
        // Guards the loop below, which would pass on an empty list.
        assertFalse(tabs.isEmpty());
        for (EnergyAnalysisReportFragment tab : tabs) assertTrue(tab.reportType != -1);
    }
}
