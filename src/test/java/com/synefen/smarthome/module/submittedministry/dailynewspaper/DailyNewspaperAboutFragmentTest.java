/*
 * Drives the page that ActivePageActivity opens for page id 9998, from its entry check to its
 * close. Started without a "url" extra, the page only shows the "url失效" toast. Started with one,
 * its WebView loads that address. The test then opens the file chooser through the web chrome
 * client and returns a photo as the activity result, which must reach the chooser callback. Last,
 * it calls the fragment's jsDiaoqu and waits for the page to finish.
 */
package com.synefen.smarthome.module.submittedministry.dailynewspaper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyNewspaperAboutFragmentTest extends AppTestBase {

    @Test
    public void opensTheLinkPicksAFileAndClosesFromThePage() {
        login();
        start(ActivePageActivity.class, pageIntent(9998));
        // The first start has no "url" extra, so the page shows the toast instead of loading
        // anything.
        assertEquals("url失效", toast());

        String url = server.url() + "/files/app-1.0.0.apk";
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(9998).putExtra("url", url));
        WebView web = page.findViewById(R.id.web_page2);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A one-slot array lets the lambda store the chooser's result, since a lambda can only
        // capture effectively final locals.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> picked[0] = uris;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        // Answering the chooser intent with RESULT_OK and a data Uri is what delivers the pick to
        // the callback; picked[0][0] would throw if nothing had arrived.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);

        // The page holds this fragment as its first fragment, so index 0 reaches it.
        DailyNewspaperAboutFragment fragment = (DailyNewspaperAboutFragment) page.getSupportFragmentManager().getFragments().get(0);
        fragment.jsDiaoqu("done");
        // Finishing can follow posted work, so the test waits for it before asserting.
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
