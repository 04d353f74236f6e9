/*
 * Opens the operations-notice detail from the message list. It then starts the same activity
 * directly with extras for a work-order notice and checks its subject, its detail, and the link to
 * order 1.
 */
package com.synefen.smarthome.module.notify.operational;

import android.content.Intent;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OperationalAcitivityTest extends AppTestBase {

    @Test
    public void readsOperationsNoticeThenWorkOrderNoticeAndOpensTheOrder() {
        HomeMainActivity home = login();
        home.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.tv_msg).performClick();
        click(next(MesageListActivity.class), "系统通知");
        String notice = screen(next(OperationalAcitivity.class));
        assertTrue(notice, notice.contains("运维通知详情") && notice.contains("系统通知") && notice.contains("本周六凌晨系统维护"));

        Intent order = new Intent(RuntimeEnvironment.getApplication(), OperationalAcitivity.class)
                .putExtra("noticeType", "1").putExtra("detailID", 1).putExtra("orderSource", 1);
        // noticeType "1" with detailID 1 and orderSource 1 makes the screen show work order 1
        // instead of an operations notice.
        OperationalAcitivity detail = start(OperationalAcitivity.class, order);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("主题：新工单") && shown.contains("详情：A座1层大堂照明故障"));
        // Tapping the order area opens the order page with workerID "1".
        detail.findViewById(R.id.linear_worker_area).performClick();
        assertEquals("1", next(ActivePageActivity.class).getIntent().getStringExtra("workerID"));
    }
}
