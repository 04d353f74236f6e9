/*
 * Covers the login screen against the test server. It tests a good login and what it stores, a
 * rejected password, an unreachable server, empty fields, the password eye, the language switch
 * and the hidden environment switch. window returns the latest popup's content at a fixed size, so
 * the tests can find and click views inside popups.
 */
package com.synefen.smarthome.module.login;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.constant.NetConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void seededPairLogsInAndOpensHome() {
        login();
        // A successful login leaves the success flag and employee id "1" in shared preferences,
        // and the static employee bean holds app id 1 and role id 1.
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("LOGIN_SUCCESS"));
        assertEquals("1", SharedPreferencesUtil.getInstance().getString("EMPLOYEE_ID"));
        assertEquals(1, LoginBean.EmployeeBean.getAppID());
        assertEquals(1, LoginBean.EmployeeBean.getRoleId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeAndLogin(PHONE, "000000");
        // The error appears in the hint field. The success flag stays false and the screen stays
        // open.
        assertEquals("手机号或密码错误", text(login, R.id.txt_error_hint));
        assertFalse(SharedPreferencesUtil.getInstance().getBoolean("LOGIN_SUCCESS"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnreachableServerShowsTheSystemError() {
        // Stopping the server makes the request fail, and the screen reports that with its generic
        // system-error string.
        server.stop();
        LoginActivity login = typeAndLogin(PHONE, PASSWORD);
        assertEquals(login.getString(R.string.str_system_error), text(login, R.id.txt_error_hint));
        assertFalse(SharedPreferencesUtil.getInstance().getBoolean("LOGIN_SUCCESS"));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        // A phone of a single space is refused as empty, with the name-required toast.
        LoginActivity login = typeAndLogin(" ", PASSWORD);
        assertEquals(login.getString(R.string.str_name_notnull), ShadowToast.getTextOfLatestToast());
        typeAndLogin(PHONE, "");
        assertEquals(login.getString(R.string.str_pwd_notnull), ShadowToast.getTextOfLatestToast());
        // No recorded request path may contain login, which shows both refusals happened before
        // any network call. The request list serves as the failure message.
        assertFalse(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("login")));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        LoginActivity login = start(LoginActivity.class);
        EditText pwd = login.findViewById(R.id.edt_enter_pwd);
        pwd.setText("abc");
        // Showing the password swaps out the password transformation and puts the cursor after the
        // three typed characters. A second click hides it again.
        login.findViewById(R.id.radio_ishide_pwd).performClick();
        idle();
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, pwd.getSelectionEnd());
        login.findViewById(R.id.radio_ishide_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void englishChosenOnLoginRestartsAndStaysEnglish() {
        LoginActivity login = start(LoginActivity.class);
        // The label names the current language: Chinese at first, English after the switch.
        assertEquals("中文", text(login, R.id.txt_language_change));
        tap(login, R.id.linear_change_type);
        window().findViewById(R.id.txt_english).performClick();
        idle();
        // Choosing a language finishes the login screen and starts the splash, so the new locale
        // takes effect through a fresh start.
        assertTrue(login.isFinishing());
        next(SplashActivity.class);
        // A newly started login screen is still in English, so the choice outlives the finished
        // activity.
        LoginActivity again = start(LoginActivity.class);
        assertEquals("English", text(again, R.id.txt_language_change));
        assertEquals("Log in", ((TextView) again.findViewById(R.id.but_login)).getText().toString());
    }

    @Test
    public void sevenTapsListTheEnvironmentsAndChoosingOneRebuildsNetwork() {
        // A second address for the same server, differing only in host name, lets the recorded
        // requests show which base URL was used.
        String other = server.url().replace("127.0.0.1", "localhost");
        // Points the QA entry, shown as the second row, at that address, so choosing it selects
        // the test server under its other name.
        NetConstant.NetEnvirment.API_GN_QA.setUrl(other);
        LoginActivity login = start(LoginActivity.class);
        // Six taps are not enough: no popup window exists until the seventh.
        for (int i = 0; i < 6; i++) tap(login, R.id.iv_switch_environment);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(login, R.id.iv_switch_environment);
        RecyclerView list = window().findViewById(R.id.recy_type_list);
        layout(list);
        // After layout each environment has its own row, so the child count equals the number of
        // enum values. This holds only while the fixed 2000-pixel height fits every row.
        assertEquals(NetConstant.NetEnvirment.values().length, list.getChildCount());
        assertEquals("QA:" + other, ((TextView) list.getChildAt(1).findViewById(R.id.txt_envirment_detail)).getText().toString());
        list.getChildAt(1).performClick();
        // Choosing the row copies its URL into API_BASE_TEST.
        assertEquals(other, NetConstant.API_BASE_TEST);

        server.requests.clear();
        typeAndLogin(PHONE, PASSWORD);
        // The first request after the switch goes to localhost, so the network layer now uses the
        // new base URL.
        assertTrue(server.requests.toString(), server.requests.get(0).startsWith("localhost:"));
    }

    /** A click on a bound view; ButterKnife takes one click per main-loop turn. */

    static View window() {
        // Fails the test if no popup is showing. Otherwise it lays out the latest popup's content
        // at a fixed size and returns it, so views inside can be found and clicked.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no window shown", window != null && window.isShowing());
        layout(window.getContentView());
        return window.getContentView();
    }

    static void layout(View v) {
        // Measures and lays out the view at exactly 1080 by 2000 pixels, so a list inside it
        // creates its child rows without a real window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 2000);
    }

    private static String text(android.app.Activity a, int id) {
        // Reads a TextView's text by id; an id that names another view type throws
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
