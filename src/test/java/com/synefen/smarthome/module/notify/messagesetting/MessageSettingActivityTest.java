/*
 * Reaches message settings from the home message popup through the message list, flips the sound
 * switch, then clears all messages. The list activity started earlier stays alive, so its screen
 * can be read again after the clear to see the message gone.
 */
package com.synefen.smarthome.module.notify.messagesetting;

import android.widget.CheckBox;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageSettingActivityTest extends AppTestBase {

    @Test
    public void switchesSoundOffAndClearsAllMessages() {
        HomeMainActivity home = login();
        home.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.tv_msg).performClick();
        MesageListActivity list = next(MesageListActivity.class);
        list.findViewById(R.id.iv_right).performClick();
        MessageSettingActivity setting = next(MessageSettingActivity.class);
        // The checkbox is looked up inside the notice-notify row, since the id che_set_content is
        // searched only within that row.
        CheckBox sound = setting.findViewById(R.id.chec_notice_notify).findViewById(R.id.che_set_content);
        boolean was = sound.isChecked();
        sound.performClick();
        // The stored flag becomes the opposite of the box's first state, whatever that state was.
        assertEquals(!was, SharedPreferencesUtil.getInstance().getBoolean("settingVoice"));
        setting.findViewById(R.id.but_clear_all).performClick();
        idle();
        assertTrue(server.collection("messages").isEmpty());
        assertFalse(screen(list).contains("新工单"));
        // Clearing also resets the stored push count to 0.
        assertEquals(0, SharedPreferencesUtil.getInstance().getInt("pushcount"));
    }
}
