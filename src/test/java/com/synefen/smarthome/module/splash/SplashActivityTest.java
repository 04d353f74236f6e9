/*
 * Covers the splash screen's start-up. Start-up seeds two settings, starts AppService and, after
 * its fade, opens login or, when a login is saved, the home page. Refusing the storage permissions
 * closes the splash. The waits of 2500 ms let the fade finish before the next activity is checked.
 */
package com.synefen.smarthome.module.splash;

import android.Manifest;
import android.content.Intent;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.service.AppService;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void startsServiceSeedsSettingsAndOpensLoginAfterTheFade() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Both settings are seeded as true on first start.
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("settingVoice"));
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("settingShark"));
        // The first service started by the application must be AppService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppService.class.getName(), service.getComponent().getClassName());

        idleFor(2500);
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void aSavedLoginOpensHomeDirectly() {
        // Logging in saves the login; the returned activity is closed so that only the splash is
        // left running.
        login().finish();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idleFor(2500);
        assertTrue(splash.isFinishing());
        next(HomeMainActivity.class);
    }

    @Test
    public void denyingStorageClosesTheSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Request code 101 with result -1 (PackageManager.PERMISSION_DENIED) stands for the user
        // refusing access.
        splash.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{-1});
        assertTrue(splash.isFinishing());
    }
}
