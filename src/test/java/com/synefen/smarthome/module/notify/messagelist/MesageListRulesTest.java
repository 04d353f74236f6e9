/*
 * Each test changes the server's seed data before login, so the message list loads the changed
 * record. Tapping an expired strategy notice must ask before opening anything. Tapping a notice
 * that no longer exists must only tell the user.
 */
package com.synefen.smarthome.module.notify.messagelist;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** What a tap on a message does besides opening its page. */
public class MesageListRulesTest extends AppTestBase {

    @Test
    public void anExpiredStrategyNoticeAsksBeforeOpeningTheLatestStrategy() {
        // The second message gets extStatus 101, the value this test relies on to make the
        // strategy notice count as expired.
        server.collection("messages").get(1).addProperty("extStatus", 101);
        login();
        MesageListActivity list = start(MesageListActivity.class);
        click(list, "控制策略通知");
        // Nothing starts until the dialog is confirmed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View dialog = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last DialogFragment found. If there is none, dialog stays null
            // and the following click throws.
            if (f instanceof DialogFragment) dialog = f.getView();
        }
        dialog.findViewById(R.id.txt_sure_label).performClick();
        // Confirming opens page tag 11.
        assertEquals(11, next(ActivePageActivity.class).getIntent().getIntExtra("ActivePageInterface", 0));
    }

    @Test
    public void aRemovedOperationsNoticeIsToldAndNotOpened() {
        // Removes notice 3, the one the system-notice message leads to, so the tap finds nothing.
        server.collection("notices").removeIf(n -> "3".equals(n.get("id").getAsString()));
        login();
        MesageListActivity list = start(MesageListActivity.class);
        click(list, "系统通知");
        // The user is told by toast, and no activity starts.
        assertEquals("此运维通知已不存在", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
