/*
 * Drives the activity that hosts one page per numeric tag, using Robolectric. It starts on tag 2,
 * receives tag 3 as a new intent, and then sends back key presses. Each check reads the fragment
 * in the activity's frame to see which page is on top, so every step depends on the one before it.
 */
package com.synefen.smarthome.module.home.activepage;

import android.view.KeyEvent;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.newmodule.home.benchpage.BenchFragment;
import com.synefen.smarthome.newmodule.home.mypage.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActivePageActivityTest extends AppTestBase {

    @Test
    public void showsThePageOfItsTagAndBackGoesThroughTheStackThenCloses() {
        login();
        // setup() runs the activity through create, start and resume, so the first page is
        // attached before the first check.
        ActivityController<ActivePageActivity> controller = Robolectric.buildActivity(ActivePageActivity.class, pageIntent(2)).setup();
        ActivePageActivity page = controller.get();
        idle();
        assertTrue(top(page) instanceof BenchFragment);
        // newIntent delivers tag 3 to the same activity instance. The second page stacks above the
        // first, which is why one back press returns to it.
        controller.newIntent(pageIntent(3));
        idle();
        assertTrue(top(page) instanceof MyFragment);
        assertTrue(screen(page).contains("张伟"));

        back(page);
        assertTrue(top(page) instanceof BenchFragment);
        assertFalse(page.isFinishing());
        back(page);
        // With only the first page left, back finishes the activity.
        assertTrue(page.isFinishing());
    }

    private static Object top(ActivePageActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.frame_active_fragment);
    }

    /**
     * Sends only the key-down event, straight to onKeyDown, then idles so the page change it
     * triggers is applied before the next check.
     */
    private static void back(ActivePageActivity page) {
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
