/*
 * Checks the work order report page (tag 25). The first test reads the week tab's statistics,
 * sources and response times, then checks that the finished filter triggers a fresh statistics
 * request, read from the server's request log. The second rebuilds the page and checks that every
 * recreated report fragment still has a period set.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment;

import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;
import com.synefen.smarthome.module.smarthome.workorderreportFragment.report.WorkOrderReportFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WorkOrderReportViewPagerFragmentTest extends SmartHomeTestBase {

    /** Tag 25: a week's statistics, sources and response times; the finished filter asks again. */
    @Test
    public void readsTheWorkOrderReport() {
        // %tF formats as year-month-day, and subtracting 86400000 ms (24 hours) dates each report
        // yesterday, which falls inside every period the page may open on.
        server.collection("reports").forEach(r -> r.addProperty("date", String.format("%tF", System.currentTimeMillis() - 86400000L))); // yesterday: in every report period the page opens on
        login();
        open(25);
        View week = tab(1);
        // Tapping each of the three rows opens its detail so that all expected texts are on
        // screen.
        for (int row : new int[]{R.id.txt_item_row1, R.id.txt_item_row2, R.id.txt_item_row3}) {
            tap(week.findViewById(row).findViewById(R.id.layout_relative));
        }
        assertTrue(texts(week).containsAll(Arrays.asList("本周工单响应时间", "最长处理时长", "2小时", "平均处理时长", "5小时", "30分钟")));
        // The pie chart holds two entries, one per source in the week's data.
        assertEquals(2, ((com.github.mikephil.charting.charts.PieChart) week.findViewById(R.id.chart_work_sheet_statistics_pie_chart)).getData().getEntryCount());
        tap(week.findViewById(R.id.txt_finished));
        String asked = server.requests.toString();
        assertTrue(asked.contains("/order/statistics/week") && asked.contains("/order/source/week"));
        // indexOf and lastIndexOf differ only when the week statistics path appears at least
        // twice, meaning the filter tap fetched again.
        assertTrue(asked.indexOf("/order/statistics/week") != asked.lastIndexOf("/order/statistics/week"));
    }

    /** Rebuilt after a rotation, each tab still knows its period. */
    @Test
    public void aRecreatedPageKeepsEachTabsPeriod() {
        login();
        open(25);
        List<WorkOrderReportFragment> tabs = recreated(WorkOrderReportFragment.class);
        assertFalse(tabs.isEmpty());
        // reportType stays -1 only when a tab lost its period while being rebuilt.
        for (WorkOrderReportFragment tab : tabs) assertTrue(tab.reportType != -1);
    }
}
