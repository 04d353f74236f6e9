/*
 * Checks the attendance calendar against records seeded into the server's "attendance" collection
 * for today and for the 15th of the previous month. The test opens the page from the third home
 * tab and expects today's first and last times. It then steps the calendar back a month, finds the
 * cell reading 15 in the grid of the page the pager now shows, and clicks that cell to see that
 * day's times. Both records are seeded before login, before the page first loads.
 */
package com.synefen.smarthome.module.user.passrecord;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PassRecordFragmentTest extends AppTestBase {

    /**
     * Builds one record for employee 1. The month is year, a dash, and the 1-based month without
     * padding, so month index 2 gives the year plus "-3". Each time is the date in %tF form
     * (yyyy-MM-dd), a space, and the given clock time.
     */
    private void record(Calendar day, String first, String last) {
        String date = String.format("%tF", day);
        JsonObject r = new JsonObject();
        r.addProperty("employeeId", "1");
        r.addProperty("month", day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1));
        r.addProperty("createTime", date + " 00:00:00");
        r.addProperty("firstRecodeTime", date + " " + first);
        r.addProperty("lastRecodeTime", date + " " + last);
        server.collection("attendance").add(r);
    }

    /** The month grid of the page the calendar's pager is on. */
    private static View shownGrid(View v) {
        if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            // The adapter's item is cast to a Fragment, so this only works for pagers whose items
            // are fragments.
            return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        }
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View g = shownGrid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    @Test
    public void showsTodayFromTheMyTabAndADayOfTheMonthBefore() {
        Calendar today = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        // The month is moved back first and the day is then set to 15, a day every month has.
        before.add(Calendar.MONTH, -1);
        before.set(Calendar.DAY_OF_MONTH, 15);
        record(today, "08:55", "18:10");
        record(before, "09:01", "17:45");

        HomeMainActivity home = login();
        ((ViewGroup) home.findViewById(R.id.bottomNavigationView)).getChildAt(2).performClick();
        idle();
        tap(home.findViewById(R.id.drawer_item_address));
        Activity page = next(ActivePageActivity.class);
        String shown = screen(page);
        assertTrue(shown, shown.contains(String.format("%tY/%<tm/%<td 08:55", today)) && shown.contains("18:10"));

        tap(page.findViewById(R.id.iv_prev_mouth));
        // The month switch takes time to settle, so the clock is advanced 1000 ms before the title
        // is read.
        idleFor(1000);
        assertEquals(before.get(Calendar.YEAR) + "年" + (before.get(Calendar.MONTH) + 1) + "月",
                ((TextView) page.findViewById(R.id.iv_year_mouth)).getText().toString());
        screen(page);
        GridView grid = (GridView) shownGrid(page.getWindow().getDecorView());
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell may wrap its text in layouts, so the loop follows first children down to a
            // leaf, which must be the TextView.
            View cell = grid.getChildAt(i);
            while (cell instanceof ViewGroup) cell = ((ViewGroup) cell).getChildAt(0);
            // Only a cell reading "15" is clicked, with its index passed as both position and id.
            if ("15".equals(((TextView) cell).getText().toString())) grid.performItemClick(grid.getChildAt(i), i, i);
        }
        shown = screen(page);
        assertTrue(shown, shown.contains(String.format("%tY/%<tm/15 09:01", before)) && shown.contains("17:45"));
    }
}
