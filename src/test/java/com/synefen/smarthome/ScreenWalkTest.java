package com.synefen.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * Walks from the launcher by touch on a phone of 360 x 740 dp: the sign-in screen, then each tab
 * of the home shell, given the second its menus wait for. On each screen every control the code
 * listens to (and every text field) must have a size, lie on the screen (or in a list or scroll
 * view) and be the view a touch at its centre reaches.
 */
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void everyControlFromTheStartIsShownAndReachedByATouch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(com.synefen.smarthome.module.splash.view.SplashActivity.class, launch);
        idleFor(2500);
        LoginActivity login = next(LoginActivity.class);
        checkControls(login, login.findViewById(android.R.id.content));
        type(login.findViewById(R.id.edt_enter_phone), PHONE);
        type(login.findViewById(R.id.edt_enter_pwd), PASSWORD);
        touch(login, login.findViewById(R.id.but_login));
        HomeMainActivity home = next(HomeMainActivity.class);
        ViewGroup tabs = home.findViewById(R.id.bottomNavigationView);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            touch(home, tabs.getChildAt(i));
            idleFor(1500);
            checkControls(home, home.findViewById(R.id.frame));
            checkControls(home, tabs);
        }
    }

    /** Lays the window out at the screen's size and checks each shown control below root. */
    private static void checkControls(Activity activity, View root) {
        View decor = activity.getWindow().getDecorView();
        layOut(decor);
        checkTree(decor, root, new Rect(0, 0, decor.getWidth(), decor.getHeight()), false);
    }

    private static void checkTree(View decor, View v, Rect screen, boolean scrolled) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() || v instanceof EditText) {
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int x = at[0] + v.getWidth() / 2;
            int y = at[1] + v.getHeight() / 2;
            if (!scrolled) {
                assertTrue(name + " is off the screen", screen.contains(x, y));
                View reached = target(decor, x, y);
                while (reached != null && reached != v && reached.getParent() instanceof View) reached = (View) reached.getParent();
                assertTrue(name + " is covered", reached == v);
            }
        }
        if (v instanceof ViewGroup) {
            boolean inner = scrolled || v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) checkTree(decor, ((ViewGroup) v).getChildAt(i), screen, inner);
        }
    }

    /** The clickable view that a touch at (x, y) reaches: the last drawn child under it first, as ViewGroup dispatches. */
    private static View target(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && new Rect(at[0], at[1], at[0] + child.getWidth(), at[1] + child.getHeight()).contains(x, y)) {
                    View found = target(child, x, y);
                    if (found != null) return found;
                }
            }
        }
        return v.isClickable() || v instanceof EditText ? v : null;
    }

    /** A finger down and up at the centre of the view. */
    private static void touch(Activity activity, View v) {
        layOut(activity.getWindow().getDecorView());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void layOut(View decor) {
        idle();
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        for (int pass = 0; pass < 2; pass++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
            idle();
        }
    }
}
