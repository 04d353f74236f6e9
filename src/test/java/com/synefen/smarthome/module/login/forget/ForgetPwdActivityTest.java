/*
 * Checks password reset in several steps: requesting a code for the test phone, the countdown that
 * follows, the server telling a wrong code from an unknown phone, and a successful reset that
 * closes the screen. It also checks that local rules refuse a bad password before any request.
 * reset fills all four fields of the same activity and returns the latest toast, so each call
 * overwrites the previous input.
 */
package com.synefen.smarthome.module.login.forget;

import android.widget.EditText;
import android.widget.TextView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActivityTest extends AppTestBase {

    @Test
    public void aCodeResetsThePasswordAndWrongCodeAndUnknownPhoneAreToldApart() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.edt_input_phone, PHONE);
        forget.findViewById(R.id.txt_2get_code).performClick();
        assertEquals(forget.getString(R.string.str_code_send_success), ShadowToast.getTextOfLatestToast());
        // After the code is sent the button is disabled, and a second later its text ends in s, a
        // countdown in seconds.
        assertFalse(forget.findViewById(R.id.txt_2get_code).isEnabled());
        idleFor(1000);
        assertTrue(((TextView) forget.findViewById(R.id.txt_2get_code)).getText().toString().endsWith("s"));

        // Order matters here. Both failures must leave the screen open so the valid code can still
        // be used afterwards.
        assertEquals(forget.getString(R.string.str_code_error), reset(forget, PHONE, "111111"));
        assertEquals(forget.getString(R.string.str_phone_not_exit), reset(forget, "13900000009", "246810"));
        assertFalse(forget.isFinishing());
        assertEquals(forget.getString(R.string.str_reset_successfully), reset(forget, PHONE, "246810"));
        assertTrue(forget.isFinishing());
        // The first user record holds the new password exactly as typed.
        assertEquals("abcd1234", server.collection("users").get(0).get("password").getAsString());
    }

    @Test
    public void aPasswordOfLettersOnlyOrUnequalRepeatIsRefusedBeforeAnyCall() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.edt_input_phone, PHONE);
        type(forget, R.id.edt_code_nonull, "246810");
        // Eight letters with no digit fail the format check.
        type(forget, R.id.edt_inputnew_pwd, "abcdefgh");
        type(forget, R.id.edt_input_agian_pwd, "abcdefgh");
        forget.findViewById(R.id.but_sure).performClick();
        assertEquals(forget.getString(R.string.str_password_pwd_incorrect_format), ShadowToast.getTextOfLatestToast());
        idle();
        // abcd1234 passes the format check, so the differing repeat is what gets refused.
        type(forget, R.id.edt_input_agian_pwd, "abcd12345");
        type(forget, R.id.edt_inputnew_pwd, "abcd1234");
        forget.findViewById(R.id.but_sure).performClick();
        assertEquals(forget.getString(R.string.str_password_is_not_same), ShadowToast.getTextOfLatestToast());
        // Both refusals happened on the device: the server recorded no request at all, not even
        // one for a code.
        assertTrue(server.requests.isEmpty());
    }

    private static String reset(ForgetPwdActivity forget, String phone, String code) {
        type(forget, R.id.edt_input_phone, phone);
        type(forget, R.id.edt_code_nonull, code);
        type(forget, R.id.edt_inputnew_pwd, "abcd1234");
        type(forget, R.id.edt_input_agian_pwd, "abcd1234");
        forget.findViewById(R.id.but_sure).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Replaces the whole field text in one setText call.
     */
    private static void type(ForgetPwdActivity forget, int id, String text) {
        ((EditText) forget.findViewById(id)).setText(text);
    }
}
