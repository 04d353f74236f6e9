/*
 * Checks the personal views of the circle page (page id 9) for two accounts seeded on the test
 * server. The first user opens favourites and their own posts through the right-hand menu popup.
 * They then delete their post through two popups, which leaves one entry in the server's
 * "knowledge" collection and removes the post from the circle feed. The second user sees both
 * posts in the feed but only her own under "my circle".
 */
package com.synefen.smarthome.module.user.mycircle;

import android.view.ViewGroup;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyCircleActivityTest extends AppTestBase {

    @Test
    public void myPostsAndFavouritesAndDeletingMyPost() {
        login();
        ActivePageActivity circle = start(ActivePageActivity.class, pageIntent(9));
        // Each menu choice lives in a popup, so its rows are reached through latestPopup().
        circle.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.linear_my_collect).performClick();
        String favourites = screen(next(MyCircleActivity.class));
        assertTrue(favourites, favourites.contains("大堂照明巡检视频"));
        // Favourites hold only the collected post, not every post in the feed.
        assertFalse(favourites, favourites.contains("空调滤网清洗要点"));

        circle.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.linear_my_circle).performClick();
        MyCircleActivity mine = next(MyCircleActivity.class);
        String shown = screen(mine);
        assertTrue(shown, shown.contains("大堂照明巡检视频") && !shown.contains("空调滤网清洗要点"));
        // With a post of their own, the empty-circle message must not show.
        assertFalse(shown, shown.contains(mine.getString(R.string.str_no_circle_you)));
        ((ViewGroup) mine.findViewById(R.id.recy_circle_list)).getChildAt(0).findViewById(R.id.iv_expand_delete).performClick();
        // The first row's expand icon, clicked just above, opens this delete menu.
        latestPopup().findViewById(R.id.linear_delete_circle).performClick();
        // The confirm popup reuses the txt_open_camera id for its confirm button.
        latestPopup().findViewById(R.id.txt_open_camera).performClick();
        // Two posts are seeded, so one remains after the delete.
        assertEquals(1, server.collection("knowledge").size());
        // The circle activity started first is read again, to see that its feed dropped the post.
        assertFalse(screen(circle).contains("大堂照明巡检视频"));
    }

    @Test
    public void theSecondUserSeesHerScenesFeedAndHerOwnPost() {
        // Logs in with the second seeded account's phone and password.
        login("13800000002", "654321");
        ActivePageActivity circle = start(ActivePageActivity.class, pageIntent(9));
        String feed = screen(circle);
        assertTrue(feed, feed.contains("空调滤网清洗要点") && feed.contains("大堂照明巡检视频"));
        circle.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.linear_my_circle).performClick();
        String mine = screen(next(MyCircleActivity.class));
        assertTrue(mine, mine.contains("空调滤网清洗要点") && !mine.contains("大堂照明巡检视频"));
    }
}
