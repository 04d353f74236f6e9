package com.synefen.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not run by the test suite): starts the server stand-in, points the app at it,
 * launches the manifest's launcher activity as Android does, follows it to the login screen, logs
 * in with the seeded user and prints what each screen shows.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void run() {
        System.out.println("server stand-in at " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(resolve(launch), launch);
        print(splash);
        idleFor(2500);
        LoginActivity login = next(LoginActivity.class);
        print(login);
        ((EditText) login.findViewById(R.id.edt_enter_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edt_enter_pwd)).setText(PASSWORD);
        login.findViewById(R.id.but_login).performClick();
        idle();
        print(next(HomeMainActivity.class));
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> resolve(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        if (walk(activity.getWindow().getDecorView()) == 0) System.out.println("  (no text shown)");
    }

    /** Prints each shown text of the view tree, one a line (a field as [its text or hint]). */
    private static int walk(View view) {
        if (!view.isShown()) return 0;
        int count = 0;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() == 0 && text.getHint() != null ? text.getHint() : text.getText();
            if (view instanceof EditText) shown = "[" + shown + "]";
            if (shown.length() > 0) {
                System.out.println("  " + shown);
                count++;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += walk(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
