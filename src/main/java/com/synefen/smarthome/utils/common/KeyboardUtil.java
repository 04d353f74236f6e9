/*
 * Shows the soft keyboard for an EditText, or hides it for a view or for the current activity,
 * through the InputMethodManager service. A null view or context, or a missing service, makes
 * these calls do nothing.
 */
package com.synefen.smarthome.utils.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏.
 */
public class KeyboardUtil {

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showInput(EditText editText, Context context) {
        if (editText == null || context == null) return;
        // Focusable in touch mode is set as well, so requestFocus succeeds when the device is in
        // touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as an implicit request, which the input method may decline.
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起当前页面的软键盘；context 不是 Activity 时不处理
     */
    public static void hideInput(Context context) {
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getWindow().peekDecorView();
        View current = ((Activity) context).getCurrentFocus();
        // The focused view is preferred; when nothing has focus the decor view is used, and either
        // one supplies the window token.
        hideSoftKeyboard(current != null ? current : focus, context);
    }

    /**
     * 收起该控件所在窗口的软键盘
     */
    public static void hideSoftKeyboard(View view, Context context) {
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is not attached has a null window token, and then nothing is hidden.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
