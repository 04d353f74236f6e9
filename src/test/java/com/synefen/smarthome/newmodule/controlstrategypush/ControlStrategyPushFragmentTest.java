/*
 * Checks the control-strategy page, page 11 of ActivePageActivity. It covers one tab per control
 * rule with each rule's devices and values, switching tabs by tapping a title, and a countdown
 * that reloads the rule analysis when it ends. When the rules collection is empty, the empty frame
 * is shown instead.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ControlStrategyPushFragmentTest extends AppTestBase {

    @Test
    public void showsOneTabPerRuleAndReloadsThemWhenTheCountdownEnds() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(11));
        String shown = screen(page);
        assertTrue(shown, shown.contains("变风压控制|"));
        assertTrue(shown, shown.contains("1号空调机组|") && shown.contains("245.5|送风压力实际值|（Pa）|"));

        // both tabs sit side by side in the strip, the second tapped where it shows
        assertTrue(shown, shown.contains("变风压控制|变送风温度控制|"));
        // The tab strip is the first child of the title's layout_frame_root: a RecyclerView with
        // one row per rule, two in the fixture.
        assertEquals(2, ((RecyclerView) ((ViewGroup) page.findViewById(R.id.ttv_title).findViewById(R.id.layout_frame_root)).getChildAt(0)).getChildCount());
        click(page, "变送风温度控制");
        // Tapping the second title moves the ViewPager2 to index 1.
        assertEquals(1, ((ViewPager2) page.findViewById(R.id.vp_page)).getCurrentItem());
        shown = screen(page);
        assertTrue(shown, shown.contains("2号空调机组|") && shown.contains("16|送风温度设定值|"));

        // After 2 s the label shows 3 s left and two matching analysis requests have been made.
        // Another 3.5 s passes the end of the countdown, so the count rises from 2 to 4.
        idleFor(2000);
        assertEquals("00:00:03", ((TextView) page.findViewById(R.id.tv_fab)).getText().toString());
        assertEquals(2, analyses());
        idleFor(3500);
        assertEquals(4, analyses());
    }

    private long analyses() {
        // Counts every recorded request whose path contains the analysis endpoint for id 1,
        // whatever follows it.
        return server.requests.stream().filter(r -> r.contains("/ctrl/result-analysis/1/")).count();
    }

    @Test
    public void withoutRulesShowsTheEmptyFrame() {
        // Emptied before login, so the page loads with no rules at all.
        server.collection("ctrlRules").clear();
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(11));
        assertEquals(View.VISIBLE, page.findViewById(R.id.frame_no_worker).getVisibility());
    }
}
