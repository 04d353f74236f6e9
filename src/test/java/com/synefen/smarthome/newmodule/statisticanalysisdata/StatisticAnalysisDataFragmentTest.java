/*
 * Checks the statistics page, page 12, which shows one tab per menu entry. The first tab shows its
 * chart titles and the setpoint and actual legends. Tapping the second row of the tab strip
 * switches to the supply-air temperature charts.
 */
package com.synefen.smarthome.newmodule.statisticanalysisdata;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StatisticAnalysisDataFragmentTest extends AppTestBase {

    @Test
    public void showsATabOfChartsPerMenuEntry() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(12));
        String shown = screen(page);
        assertTrue(shown, shown.contains("变风压控制|"));
        assertTrue(shown, shown.contains("送风压力|") && shown.contains("VAV需求数|") && shown.contains("设定值|实际值|"));

        // The strip is the RecyclerView inside the title's layout_frame_root. Row 1 is the second
        // entry.
        clickRow((RecyclerView) ((ViewGroup) page.findViewById(R.id.ttv_title).findViewById(R.id.layout_frame_root)).getChildAt(0), 1);
        shown = screen(page);
        assertTrue(shown, shown.contains("送风温度|"));
    }
}
