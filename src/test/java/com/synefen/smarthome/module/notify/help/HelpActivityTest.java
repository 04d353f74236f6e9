/*
 * From the third bottom tab of home, opens the version page and the help page and checks their
 * texts. It then starts the settings screen by itself and checks that it stays open.
 */
package com.synefen.smarthome.module.notify.help;

import android.view.ViewGroup;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.notify.setting.SettingActivity;
import com.synefen.smarthome.module.notify.version.AppVersionActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HelpActivityTest extends AppTestBase {

    @Test
    public void myTabOpensVersionAndHelpTexts() {
        HomeMainActivity home = login();
        ((ViewGroup) home.findViewById(R.id.bottomNavigationView)).getChildAt(2).performClick();
        idle();
        home.findViewById(R.id.drawer_item_version).performClick();
        String version = screen(next(AppVersionActivity.class));
        // Both the current-version line and the release-note text must appear.
        assertTrue(version, version.contains("当前版本：1.0.0") && version.contains("修复已知问题"));
        home.findViewById(R.id.drawer_item_help).performClick();
        String help = screen(next(HelpActivity.class));
        // Matching across the bar requires the help title and its first line to sit next to each
        // other in the text screen returns.
        assertTrue(help, help.contains("使用帮助|首页进入各功能模块"));
        assertFalse(start(SettingActivity.class).isFinishing());
    }
}
