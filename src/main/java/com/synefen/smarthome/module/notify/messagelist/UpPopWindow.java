package com.synefen.smarthome.module.notify.messagelist;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.synefen.smarthome.utils.widget.ForwardPopWindow;

public class UpPopWindow {

    public ForwardPopWindow showTagWindow(View anchorView, View contentView, Activity activity) {
        ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();

        //向右偏移并上移，覆盖在目标控件上显示
        popupWindow
                .showAsDropDown(anchorView, ((anchorView.getWidth()) / 11) * 6, (int) -((anchorView.getHeight()) * 0.7), 1);
        return popupWindow;
    }
}
