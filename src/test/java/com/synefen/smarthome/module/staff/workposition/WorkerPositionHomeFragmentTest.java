/*
 * Checks the work station page (16). Scanning a code that holds a station id opens a web page
 * loading the booking address built for that id. My bookings opens the web page for the user's own
 * bookings. A code that is not a station id shows an error and closes the scanner. Each decoded
 * frame is followed by idle() so that its result is handled before checks.
 */
package com.synefen.smarthome.module.staff.workposition;

import android.app.Activity;
import android.webkit.WebView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.qrscan.WorkerPositionScanActivity;
import com.synefen.smarthome.utils.constant.WorkerPositionConstant;

import org.junit.Test;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkerPositionHomeFragmentTest extends AppTestBase {

    @Test
    public void scanningAFreeStationOpensItsBookingPageAndMyBookingsLoad() throws Exception {
        login();
        Activity home = start(ActivePageActivity.class, pageIntent(16));
        tap(home.findViewById(R.id.frame_scan));
        WorkerPositionScanActivity scan = next(WorkerPositionScanActivity.class);
        ((ZBarView) scan.findViewById(R.id.zxingview)).decodeQRCode(qrFrame("7"));
        idle();
        Activity web = next(ActivePageActivity.class);
        // The expected address comes from the same builder the page uses, with station id 7.
        String url = WorkerPositionConstant.getMakeAppointmentImmediately("7");
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_page1)).getLastLoadedUrl());

        tap(home.findViewById(R.id.frame_wodeyuyue_for));
        web = next(ActivePageActivity.class);
        // The last URL the web view loaded must be the my-bookings address.
        assertEquals(WorkerPositionConstant.getMakeMyOrder(),
                shadowOf((WebView) web.findViewById(R.id.web_page1)).getLastLoadedUrl());
    }

    @Test
    public void aCodeThatIsNoStationIdSaysSo() throws Exception {
        login();
        Activity home = start(ActivePageActivity.class, pageIntent(16));
        tap(home.findViewById(R.id.frame_scan));
        WorkerPositionScanActivity scan = next(WorkerPositionScanActivity.class);
        ((ZBarView) scan.findViewById(R.id.zxingview)).decodeQRCode(qrFrame("not-a-station"));
        idle();
        // A text that is not a station id is reported with the incorrect-station message.
        assertEquals(home.getString(R.string.str_station_is_incorrect), toast());
        assertTrue(scan.isFinishing());
    }
}
