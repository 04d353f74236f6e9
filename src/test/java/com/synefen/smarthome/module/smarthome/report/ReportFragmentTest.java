package com.synefen.smarthome.module.smarthome.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;
import com.synefen.smarthome.utils.widget.XAxisValueFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ReportFragmentTest extends SmartHomeTestBase {

    private int asked(String path) {
        int n = 0;
        for (String r : server.requests) if (r.endsWith(path)) n++;
        return n;
    }

    /** Tag 22: headline and severity, the day's faults (filter, sort), interpretation, comparison; a month picked. */
    @Test
    public void readsTheFaultReportAndPicksAMonth() {
        server.collection("reports").forEach(r -> r.addProperty("date", String.format("%tF", System.currentTimeMillis() - 86400000L))); // yesterday: in every report period the page opens on
        login();
        open(22);
        View day = tab(0);
        tap(day.findViewById(R.id.layout_relat_analysis));
        tap(day.findViewById(R.id.layout_relat_details));
        tap(day.findViewById(R.id.layout_Fault_Interpretation));
        tap(day.findViewById(R.id.layout_fault_comparison));
        assertTrue(texts(day).containsAll(Arrays.asList("今日", "12", "9", "3", "较昨日", "共 2 条",
                "1号空调机组", "01:00:00", "送风温度偏高", "一般问题", "大堂照明回路", "严重问题", "空调系统", "照明系统")));

        tap(day.findViewById(R.id.reload_all_question)); // severity
        tap(row(latestPopup(), R.id.recy_type_list, 1));
        tap(day.findViewById(R.id.frame_positive_sequence_area)); // by time
        assertEquals(3, asked("/trouble/day-failure-detail"));
        tap(day.findViewById(R.id.tv_device_class));
        assertEquals(2, asked("/trouble/failure-comparison"));

        View month = tab(2);
        tap(month.findViewById(R.id.txt_calender_date));
        tap(row(latestPopup(), R.id.recy_date_list, 0)); // January
        assertTrue(text(month, R.id.txt_calender_date).endsWith("-01"));
        assertEquals(2, asked("/trouble/failure-analysis"));
        assertEquals(View.VISIBLE, month.findViewById(R.id.txt_no_data).getVisibility()); // January has no records: 暂无数据
        assertNull(toast());
    }

    /** Choosing the month tab leaves the day tab a day report: its date picker is the day calendar. */
    @Test
    public void eachTabKeepsItsPeriod() {
        login();
        View pager = open(22);
        ((ViewPager) pager.findViewById(R.id.page_report_content)).setCurrentItem(2);
        idle();
        tap(tab(0).findViewById(R.id.txt_calender_date));
        assertNull(((RecyclerView) latestPopup().findViewById(R.id.recy_date_list)).getAdapter());
    }

    /** A day or a month still to come is not taken. */
    @Test
    public void aDayOrMonthToComeIsRefused() {
        login();
        open(22);
        assertADayToComeIsRefused(tab(0));

        View month = tab(2);
        String shown = text(month, R.id.txt_calender_date);
        tap(month.findViewById(R.id.txt_calender_date));
        View window = latestPopup();
        tap(window.findViewById(R.id.iv_next_mouth));
        tap(row(window, R.id.recy_date_list, 0));
        assertEquals(shown, text(month, R.id.txt_calender_date));
        assertEquals(0, asked("/trouble/failure-analysis"));
    }

    /** Rebuilt after a rotation, each tab still knows its period. */
    @Test
    public void aRecreatedPageKeepsEachTabsPeriod() {
        login();
        open(22);
        java.util.List<ReportFragment> tabs = recreated(ReportFragment.class);
        assertFalse(tabs.isEmpty());
        for (ReportFragment tab : tabs) assertTrue(tab.reportType != -1);
    }

    /** Labels asked for before any are set, or when none are, read empty. */
    @Test
    public void anAxisWithoutLabelsReadsEmpty() {
        XAxisValueFormatter formatter = new XAxisValueFormatter(new com.github.mikephil.charting.charts.BarChart(RuntimeEnvironment.getApplication()));
        assertEquals("", formatter.getFormattedValue(0, null));
        formatter.setmStrs(new String[0]);
        assertEquals("", formatter.getFormattedValue(0, null));
    }
}
