/*
 * Checks the submitted reports page, opened as page -19. A pull to refresh loads the user's open
 * reports, and tapping one starts the work processing screen with the report's id. The title's
 * right button opens the history list, whose entries open a page showing each report's track of
 * steps.
 */
package com.synefen.smarthome.module.submittedministry;

import android.content.Intent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmittedMinistryFragmentTest extends AppTestBase {

    @Test
    public void listsMyReportsOpensOneAndReadsAHistoryTrack() {
        login();
        ActivePageActivity mine = start(ActivePageActivity.class, pageIntent(-19));
        ((SmartRefreshLayout) mine.findViewById(R.id.ptr_classic_frame_layout)).autoRefresh();
        idleFor(2000);
        String shown = screen(mine);
        assertTrue(shown, shown.contains("二层卫生间漏水") && shown.contains("电梯异响"));
        // A report found only in history must not be in the current list.
        assertFalse(shown, shown.contains("大堂照明故障"));
        click(mine, "二层卫生间漏水");
        Intent process = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkProcessingActivity.class.getName(), process.getComponent().getClassName());
        // The report's id is passed as the workerSubmitID extra.
        assertEquals("2", process.getStringExtra("workerSubmitID"));

        // performClick triggers the button directly, with no touch event.
        mine.findViewById(R.id.txt_right).performClick();
        ActivePageActivity history = next(ActivePageActivity.class);
        assertTrue(screen(history).contains("大堂照明故障"));
        click(history, "大堂照明故障");
        String track = screen(next(ActivePageActivity.class));
        // The track page shows the report title followed by each recorded step.
        assertTrue(track, track.contains("大堂照明故障") && track.contains("已派单给张伟") && track.contains("已到场检查线路"));
    }
}
