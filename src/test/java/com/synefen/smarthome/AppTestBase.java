package com.synefen.smarthome;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.net.ChangeUrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in, points every environment of the app at it and runs the requests in
 * line, so a click has its answer on screen when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seeded user of stubs/server/seed.json. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer().start();
        pointAppAt(server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    /** The app's environment switch: every environment holds the stand-in's address. */
    public static void pointAppAt(String url) {
        for (NetConstant.NetEnvirment envirment : NetConstant.NetEnvirment.values()) {
            envirment.setUrl(url);
        }
        NetConstant.API_BASE_FILE_API = url;
        ChangeUrlUtil.initNetUrl();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The activity the app started last, started for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    /** Logs in through the login screen with the seeded user and opens the home shell. */
    protected static HomeMainActivity login() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_enter_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edt_enter_pwd)).setText(PASSWORD);
        login.findViewById(R.id.but_login).performClick();
        idle();
        return next(HomeMainActivity.class);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idleFor(100);
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }
}
