/*
 * Covers three steps around an order: its progress track, the rescan after a failed device scan,
 * and sign-in after a scan. While the rescan test runs, the test instance itself subscribes to
 * EventBus for WorkProcessEventBean and collects event tags in events. It unregisters before it
 * asserts. The other checks read toasts, started intents, activity results and the orders stored
 * by the test server.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.content.Intent;
import android.widget.TextView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.worker.workprocess.worksign.WorkerSignActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkerTrackScanSignTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test, so the list starts empty in every test.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * Receives events only between the register and unregister calls in
     * rescanAfterFailedScanReportsSuccess. With no thread mode given, events are delivered on the
     * posting thread.
     */
    @Subscribe
    public void onEvent(WorkProcessEventBean event) {
        events.add(event.getEventTag());
    }

    @Test
    public void trackOfAnOrderInPageAndActivity() {
        login();
        // Page 11300 shows the track of the order given as workerID. Each record is expected as
        // the actor, a colon, then step texts each ending in the | separator.
        String page = screen(start(ActivePageActivity.class, pageIntent(11300).putExtra("workerID", 1)));
        assertTrue(page, page.contains("李娜:") && page.contains("已派单给张伟|") && page.contains("已到场检查线路|"));
        // The same track is also reachable as its own activity, keyed here by the workerSubmitID
        // string.
        String act = screen(start(WorkerResultListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WorkerResultListActivity.class).putExtra("workerSubmitID", "1")));
        assertTrue(act, act.contains("已到场检查线路|"));

        // Toasts are cleared so that the null check below sees only what the empty-track page
        // raises.
        ShadowToast.reset();
        start(ActivePageActivity.class, pageIntent(11300).putExtra("workerID", 4)); // an order with no records yet
        // An order with no records must open without any toast.
        assertEquals(null, toast());
    }

    @Test
    public void rescanAfterFailedScanReportsSuccess() {
        login();
        // Without a WorkerDataBean extra the page has no order to load, and it reports
        // str_workorder_acquisition_failed.
        start(ActivePageActivity.class, pageIntent(15200));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_workorder_acquisition_failed),
                ShadowToast.getTextOfLatestToast());
        WorkerListBean.DataBean.ListBean order = new WorkerListBean.DataBean.ListBean();
        order.setId(1);
        ActivePageActivity fail = start(ActivePageActivity.class, pageIntent(15200).putExtra("WorkerDataBean", order));
        fail.findViewById(R.id.txt_scan_re).performClick();
        Intent scan = shadowOf(fail).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is started for a result and carries the order id as workersID. A default of
        // -1 makes a missing extra fail the check.
        assertEquals(1, scan.getIntExtra("workersID", -1));
        EventBus.getDefault().register(this);
        // Result code 10000 with equpTAG false is a scan that still fails. It must post no event,
        // which the single-element list check at the end confirms.
        shadowOf(fail).receiveResult(scan, 10000, new Intent().putExtra("equpTAG", false));
        idle();
        fail.findViewById(R.id.txt_scan_re).performClick();
        // A second scan, this time with equpTAG true, must post exactly one
        // backOnePageAndForSuccess event.
        shadowOf(fail).receiveResult(shadowOf(fail).getNextStartedActivityForResult().intent, 10000,
                new Intent().putExtra("equpTAG", true));
        // Unregistered before asserting, so the instance does not stay subscribed to the shared
        // default bus if the assertion throws.
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(WorkProcessEventBean.backOnePageAndForSuccess), events);
    }

    @Test
    public void signInAfterScanUpdatesTheOrder() {
        login();
        WorkerSignActivity sign = start(WorkerSignActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WorkerSignActivity.class).putExtra("typeSource", 2).putExtra("orderID", 1));
        // With typeSource 2, the label starts as str_scan_success.
        assertEquals(sign.getString(R.string.str_scan_success), ((TextView) sign.findViewById(R.id.txtDianjiType)).getText().toString());
        sign.findViewById(R.id.txtSignSure).performClick();
        idle();
        // Confirming sets order 1's maintenanceState to "4". The activity then returns result code
        // 100 and finishes.
        assertEquals("4", server.collection("workOrders").get(0).get("maintenanceState").getAsString());
        assertEquals(100, shadowOf(sign).getResultCode());
        assertTrue(sign.isFinishing());

        WorkerSignActivity unknown = start(WorkerSignActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WorkerSignActivity.class).putExtra("typeSource", 3).putExtra("orderID", 99));
        unknown.findViewById(R.id.txtSignSure).performClick();
        idle();
        // Order 99 does not exist in the fixture, so the not-found message is shown as a toast and
        // the activity stays open.
        assertEquals("没有找到记录", ShadowToast.getTextOfLatestToast());
        assertTrue(!unknown.isFinishing());
    }
}
