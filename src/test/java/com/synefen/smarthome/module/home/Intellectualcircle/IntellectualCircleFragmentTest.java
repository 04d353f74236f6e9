package com.synefen.smarthome.module.home.Intellectualcircle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.user.mycircle.MyCircleActivity;
import com.synefen.smarthome.module.user.sendcircle.SendCircleActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntellectualCircleFragmentTest extends AppTestBase {

    @Test
    public void readsPostsLikesAndComments() {
        HomeMainActivity home = login();
        ((ViewGroup) home.findViewById(R.id.bottomNavigationView)).getChildAt(1).performClick();
        // Lets the tab's delayed content appear before the screen text is read.
        idleFor(1000);
        assertTrue(screen(home), screen(home).contains("知识圈"));
        click(home, "知识圈");
        ActivePageActivity page = next(ActivePageActivity.class);
        String shown = screen(page);
        assertTrue(shown, shown.contains("空调滤网清洗要点") && shown.contains("大堂照明巡检视频")
                && shown.contains("空调") && shown.contains("照明") && shown.contains("很实用"));
        View first = ((ViewGroup) page.findViewById(R.id.recy_circle_list)).getChildAt(0);
        first.findViewById(R.id.cir_zan_statistcs).performClick();
        // No idle is needed here because requests run on trampoline schedulers, so the server
        // holds the like when performClick returns.
        assertEquals("1", server.collection("likes").get(0).get("knowledgeBaseId").getAsString());
        first.findViewById(R.id.cir_collections_statistcs).performClick();
        assertEquals(1, server.collection("collections").get(0).get("mark").getAsInt());
        first.findViewById(R.id.cir_comments_statistcs).performClick();
        View input = latestPopup();
        // After an empty send the count must be 1, so the typed comment that follows is read at
        // index 1.
        input.findViewById(R.id.but_send_content).performClick();
        assertEquals(1, server.collection("comments").size());
        ((EditText) input.findViewById(R.id.edt_inpt_commons)).setText("学到了");
        input.findViewById(R.id.but_send_content).performClick();
        assertTrue(screen(page).contains("学到了"));
        assertEquals("1", server.collection("comments").get(1).get("commentsPersonId").getAsString());

        page.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.linear_fa_circle).performClick();
        SendCircleActivity send = next(SendCircleActivity.class);
        ((EditText) send.findViewById(R.id.edt_edt_content)).setText("配电房巡检记录");
        send.findViewById(R.id.txt_right).performClick();
        // Opens a new ActivePageActivity with tag 9 to look for the new post. The page from above
        // is reused for its right-hand menu.
        assertTrue(screen(start(ActivePageActivity.class, pageIntent(9))).contains("配电房巡检记录"));
        page.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.linear_my_circle).performClick();
        assertTrue(screen(next(MyCircleActivity.class)).contains("配电房巡检记录"));
    }
}
