/*
 * Checks the meeting bookings page (page 14). It starts on the user's own bookings, cancels one,
 * opens a booking's detail, then switches to all scheduled meetings and searches them by keyword.
 * Each check reads the whole screen text through screen().
 */
package com.synefen.smarthome.module.staff.metting;

import android.app.Activity;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MettingPageFragmentTest extends AppTestBase {

    @Test
    public void listsBookingsCancelsMineAndOpensOne() {
        login();
        Activity page = start(ActivePageActivity.class, pageIntent(14));
        String shown = screen(page);
        // The default view lists only the user's own bookings, so another user's meeting is
        // absent.
        assertTrue(shown, shown.contains("周例会") && !shown.contains("设备评审"));
        click(page, page.getString(com.synefen.smarthome.R.string.str_cancle));
        // Cancelling sets the first reservation's status to "4" on the server.
        assertEquals("4", server.collection("reservations").get(0).get("status").getAsString());

        click(page, "101会议室");
        Activity detail = next(ActivePageActivity.class);
        shown = screen(detail);
        // The detail shows the room's location, its equipment and the comma-joined participant
        // names.
        assertTrue(shown, shown.contains("A座1层") && shown.contains("投影") && shown.contains("张伟,李娜"));

        click(page, page.getString(com.synefen.smarthome.R.string.str_all_scheduled));
        assertTrue(screen(page).contains("设备评审"));
        type(page.findViewById(com.synefen.smarthome.R.id.edt_input_search), "评审");
        ((android.widget.EditText) page.findViewById(com.synefen.smarthome.R.id.edt_input_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shown = screen(page);
        assertTrue(shown, shown.contains("设备评审") && !shown.contains("周例会"));
    }
}
