package com.synefen.smarthome;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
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

    /** Statics that would carry one test's state into the next: ButterKnife's click gate, the SP and EventBus singletons. */
    @Before
    public void resetSingletons() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        for (Class<?> c : new Class<?>[]{com.synefen.smarthome.utils.common.SharedPreferencesUtil.class, org.greenrobot.eventbus.EventBus.class}) {
            f = c.getDeclaredField(c == org.greenrobot.eventbus.EventBus.class ? "defaultInstance" : "instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        ChangeUrlUtil.initNetUrl();
    }

    /** Also restarts RxJava's threads, so a timer that a test's screens started calls no later test's server. */
    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        Schedulers.shutdown();
        Schedulers.start();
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
        return login(PHONE, PASSWORD);
    }

    protected static HomeMainActivity login(String phone, String password) {
        typeAndLogin(phone, password);
        return next(HomeMainActivity.class);
    }

    /** Types the phone and password into the login screen and taps its button. */
    protected static LoginActivity typeAndLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_enter_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_enter_pwd)).setText(password);
        login.findViewById(R.id.but_login).performClick();
        idle();
        return login;
    }

    /** The intent that opens the page of an ActivePageInterface tag, as the app's own calls build it. */
    protected static Intent pageIntent(int tag) {
        return new Intent(RuntimeEnvironment.getApplication(), ActivePageActivity.class).putExtra("ActivePageInterface", tag);
    }

    /** Every text the window shows, joined by '|', laid out first so list rows are there. */
    protected static String screen(Activity activity) {
        return screen(activity.getWindow().getDecorView());
    }

    protected static String screen(View root) {
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        collect(root, out, null);
        return out.toString();
    }

    /** In a date picker window, a day of the shown month's first row tapped. */
    protected static void tapAFirstRowDay(View picker) {
        screen(picker);
        View month = ((ViewGroup) picker.findViewById(R.id.calendarView_date)).getChildAt(1);
        long now = android.os.SystemClock.uptimeMillis();
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 200, 20, 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 200, 20, 0));
        idle();
    }

    /** The content of the pop-up window shown last. */
    protected static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the view and lets the main thread run (ButterKnife's click guard waits for it). */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The window of the dialog shown last. */
    protected static View dialogView() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the row at this position of a list (or tab strip), scrolled into view first. */
    protected static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        screen(list.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view whose text is the given one (or its nearest clickable parent). */
    protected static void click(View root, String text) {
        screen(root);
        View[] found = new View[1];
        collect(root, new StringBuilder(), v -> {
            if (found[0] == null && text.equals(((TextView) v).getText().toString())) found[0] = v;
        });
        assertTrue("no view shows " + text, found[0] != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Types into the first text field found in the view (the view itself or one inside it). */
    protected static void type(View field, String text) {
        if (field instanceof EditText) {
            ((EditText) field).setText(text);
            return;
        }
        assertTrue("no text field", field instanceof ViewGroup);
        for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
            View child = ((ViewGroup) field).getChildAt(i);
            if (child instanceof EditText || (child instanceof ViewGroup && hasField(child))) {
                type(child, text);
                return;
            }
        }
        assertTrue("no text field", false);
    }

    private static boolean hasField(View v) {
        if (v instanceof EditText) return true;
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasField(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** A camera frame showing the QR code of the text. */
    protected static android.graphics.Bitmap qrFrame(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) frame.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        return frame;
    }

    /** A small JPEG file in the app's cache, as a picker hands it back. */
    protected static android.net.Uri photo(String name) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        return android.net.Uri.fromFile(file);
    }

    /** The text of the last toast. */
    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View v, StringBuilder out, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
            if (each != null) each.accept(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, each);
        }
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
