/*
 * Feeds decoded codes straight into the scan activity's success callback, so no camera is
 * involved, and checks how each kind of code is handled. A workersID of -1 gives the plain scan,
 * where a link opens a web page and other text is refused. An order id of 1 makes the activity
 * return a result saying whether the code was read as a device.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.content.Intent;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanActivityTest extends AppTestBase {

    /**
     * Builds a scan activity that carries the given order id as workersID, then starts it.
     */
    static ScanActivity scan(int order) {
        return start(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("workersID", order));
    }

    @Test
    public void linkOpensWebPageTextIsRefusedOrderCodesAreChecked() {
        login();
        ScanActivity plain = scan(-1);
        plain.onScanQRCodeSuccess("http://127.0.0.1/notice");
        // The next started activity is read only after 400 ms of main-loop time.
        idleFor(400);
        Intent web = shadowOf(plain).getNextStartedActivity();
        assertEquals(9998, web.getIntExtra("ActivePageInterface", 0));
        assertEquals("http://127.0.0.1/notice", web.getStringExtra("url"));

        ScanActivity text = scan(-1);
        text.onScanQRCodeSuccess("hello");
        idleFor(400);
        assertEquals(text.getString(R.string.str_request_no), ShadowToast.getTextOfLatestToast());
        assertTrue(text.isFinishing());

        ScanActivity device = scan(1);
        device.onScanQRCodeSuccess("A1");
        // With an order id, a device code such as A1 is answered with result code 10000 and
        // equpTAG true, not with a new activity.
        assertEquals(10000, shadowOf(device).getResultCode());
        assertTrue(shadowOf(device).getResultIntent().getBooleanExtra("equpTAG", false));

        ScanActivity area = scan(1);
        area.onScanQRCodeSuccess("B15");
        // B15 is read as an area code, so equpTAG comes back false. The default of true makes a
        // missing extra fail the check.
        assertFalse(shadowOf(area).getResultIntent().getBooleanExtra("equpTAG", true));
    }
}
