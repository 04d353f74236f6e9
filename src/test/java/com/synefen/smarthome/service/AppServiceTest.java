/*
 * Robolectric tests of AppService's version check against the fake server's "versions" collection.
 * The service runs its check on its own thread, so within() polls in real time and idles the main
 * looper between tries. A newer version opens UpdateAppActivity and passes the version in the
 * "Update" extra. An optional version whose code is stored under "IS_IGNORE_CODE" opens nothing,
 * while the same version marked as required opens the update screen on the next login start.
 */
package com.synefen.smarthome.service;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.module.notify.updateapp.UpdateAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AppServiceTest extends AppTestBase {

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateScreen() {
        server.collection("versions").get(0).addProperty("verCode", "2");
        start(LoginActivity.class);
        Robolectric.setupService(AppService.class);
        // Waits until the service's answer has started some activity, for at most 2 s.
        within(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateAppActivity.class.getName(), update.getComponent().getClassName());
        // The started screen gets the server's version bean, carrying code "2".
        assertEquals("2", ((UpdateEventBean) update.getParcelableExtra("Update")).getVerCode());
    }

    @Test
    public void anIgnoredOptionalVersionOpensNothingButARequiredOneDoes() {
        server.collection("versions").get(0).addProperty("verCode", "2");
        server.collection("versions").get(0).addProperty("mustUpdate", UpdateEventBean.mustNoUpdate);
        // Stores the server's own version code as ignored, so an optional update at that code is
        // skipped.
        SharedPreferencesUtil.getInstance().put("IS_IGNORE_CODE", "2");
        Robolectric.setupService(AppService.class);
        within(() -> server.requests.stream().anyMatch(r -> r.endsWith("/getApp")));
        // This condition is never true, so the call waits the full 2 s, letting the service finish
        // without opening anything.
        within(() -> false);
        int before = server.requests.size();
        start(LoginActivity.class);
        // Starting the login screen makes exactly one more request.
        assertEquals(before + 1, server.requests.size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        server.collection("versions").get(0).addProperty("mustUpdate", UpdateEventBean.mustUpdate);
        start(LoginActivity.class);
        assertEquals(UpdateAppActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The check runs on the service's own thread: waits in real time, up to 2 s. */
    private static void within(java.util.function.BooleanSupplier condition) {
        // Checks before each 100 ms sleep, so it returns at once when the condition already holds.
        // After 20 tries it returns even while the condition is false, and callers assert
        // afterwards.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
            idle();
        }
    }
}
