/*
 * Opens the news list (page id 11100), taps one article, and checks that a new ActivePageActivity
 * shows its title, a 5, and the article body loaded into a WebView.
 */
package com.synefen.smarthome.module.user.news;

import android.app.Activity;
import android.webkit.WebView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsListFragmentTest extends AppTestBase {

    @Test
    public void listsNewsAndOpensTheTappedArticle() {
        login();
        Activity list = start(ActivePageActivity.class, pageIntent(11100));
        String shown = screen(list);
        assertTrue(shown, shown.contains("园区绿化改造完成") && shown.contains("消防演练通知"));
        click(list, "消防演练通知");
        Activity detail = next(ActivePageActivity.class);
        shown = screen(detail);
        assertTrue(shown, shown.contains("消防演练通知") && shown.contains("5"));
        // The body is loaded as HTML data, so it is read from the WebView's last
        // loadDataWithBaseURL and not from the screen text.
        String html = shadowOf((WebView) detail.findViewById(R.id.web_message_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("6月12日下午举行消防演练"));
    }
}
