/*
 * Checks that a pushed notice reaches the home screen. The JPush stub's deliver sends the notice
 * to the app as a broadcast. The test then checks the home badge rising from 2 to 3, "pushcount"
 * stored as 1, and a sticky NotifyTabEventBean posted on EventBus.
 */
package com.synefen.smarthome.service;

import android.widget.TextView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.event.NotifyTabEventBean;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushReceiverTest extends AppTestBase {

    @Test
    public void aPushedNoticeRaisesTheBadges() {
        HomeMainActivity home = login();
        TextView badge = home.findViewById(R.id.txt_rounded_num);
        assertEquals("2", badge.getText().toString());
        // The extra JSON carries functionType 1002 and eventType "order", the notice kind this
        // test expects to raise the badges.
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), "新工单", "{\"functionType\":1002,\"eventType\":\"order\"}");
        idle();
        assertEquals("3", badge.getText().toString());
        assertEquals(1, SharedPreferencesUtil.getInstance().getInt("pushcount"));
        assertTrue(EventBus.getDefault().getStickyEvent(NotifyTabEventBean.class) != null);
    }
}
