/*
 * Walks from the home screen's third bottom tab into the points page and checks each of its views
 * in turn. These are today's entries with the user's name, level and total, then the history, then
 * the rule text shown in a popup WebView, and last the rankings with two of their sorts. The
 * screen text is read again after each step, because the same activity changes its content in
 * place.
 */
package com.synefen.smarthome.module.user.integral;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyIntegralActivityTest extends AppTestBase {

    @Test
    public void pointsTodayHistoryRuleAndRankings() {
        HomeMainActivity home = login();
        ((ViewGroup) home.findViewById(R.id.bottomNavigationView)).getChildAt(2).performClick();
        // Index 2 is the third tab; idle() lets the switch finish before the drawer item is looked
        // up.
        idle();
        tap(home.findViewById(R.id.drawer_item_jifen));
        MyIntegralActivity points = next(MyIntegralActivity.class);
        String shown = screen(points);
        // Today's view shows the name, level and 36 side by side; yesterday's entry must not show
        // until history is opened.
        assertTrue(shown, shown.contains("张伟|" + points.getString(R.string.str_gsold_membership) + "|36|")
                && shown.contains(points.getString(R.string.str_login)) && !shown.contains(points.getString(R.string.str_completed_yesterday)));
        tap(points.findViewById(R.id.linear_goto_history));
        shown = screen(points);
        assertTrue(shown, shown.contains(points.getString(R.string.str_completed_yesterday))
                && shown.contains(points.getString(R.string.str_complaint_was_accepted)));

        tap(points.findViewById(R.id.title_view_info).findViewById(R.id.txt_right));
        // The rule is loaded into the popup's WebView as data, so it is read from the last
        // loadDataWithBaseURL and not from the screen text.
        String rule = shadowOf((WebView) latestPopup().findViewById(R.id.web_html_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(rule, rule.contains("每日登录加1分"));

        click(points, points.getString(R.string.str_points_ranking));
        shown = screen(points);
        assertTrue(shown, shown.contains("周杰") && shown.contains("14"));
        // The project sort replaces the list: 周杰 drops out and 李娜 appears.
        tap(points.findViewById(R.id.but_sort_by_project));
        shown = screen(points);
        assertTrue(shown, !shown.contains("周杰") && shown.contains("李娜"));
    }
}
