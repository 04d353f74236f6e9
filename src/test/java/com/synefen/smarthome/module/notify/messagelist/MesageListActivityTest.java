/*
 * Follows a message from the home badge, through the list, into its work order. The badge starts
 * at 2. Opening the new work-order message marks it read on the server and opens the order page,
 * and the badge later falls to 1.
 */
package com.synefen.smarthome.module.notify.messagelist;

import android.widget.TextView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MesageListActivityTest extends AppTestBase {

    @Test
    public void readsMessagesMarksOneReadAndOpensItsWorkOrder() {
        HomeMainActivity home = login();
        TextView badge = home.findViewById(R.id.txt_rounded_num);
        // Two messages are unread before anything is opened.
        assertEquals("2", badge.getText().toString());
        home.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.tv_msg).performClick();
        MesageListActivity list = next(MesageListActivity.class);
        String shown = screen(list);
        assertTrue(shown, shown.contains("新工单") && shown.contains("控制策略通知") && shown.contains("本周六凌晨系统维护"));
        click(list, "新工单");
        // The first stored message now has ifRead 1, so the tap was reported to the server.
        assertEquals(1, server.collection("messages").get(0).get("ifRead").getAsInt());
        assertEquals("1", next(ActivePageActivity.class).getIntent().getStringExtra("workerID"));
        // The badge is read only after 600 ms of main-loop time, by which point its count must
        // have fallen to 1.
        idleFor(600);
        assertEquals("1", badge.getText().toString());
    }
}
