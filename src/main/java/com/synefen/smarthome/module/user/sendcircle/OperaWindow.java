/*
 * Shows a full-screen popup with up to two labelled actions and a cancel button, built from a
 * labels array. Label 0 fills one button, wired to oneCallBackListener, and label 1 fills the
 * other, wired to twoCallBackListener. A tap on either button dismisses the popup before the
 * callback runs. Cancel or a tap on the background area only dismisses. recycleResource drops the
 * held context once no more windows are needed.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

public class OperaWindow {

    private Context context;

    public OperaWindow(Context context) {
        this.context = context;
    }

    public void showAlbanWindow(View convertView, String[] selectWindowEle, DissmissListener dissmissListener, OneCallBackListener oneCallBackListener, TwoCallBackListener twoCallBackListener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
        // The view with the album id carries the second label, and the view with the camera id
        // carries the first. Each stays hidden unless its label exists, so {"Take photo"} shows
        // only the camera-id view.
        TextView openCameraView = popView.findViewById(R.id.txt_select_from_album);
        openCameraView.setVisibility(View.GONE);
        if (selectWindowEle.length >= 2) {
            openCameraView.setText(selectWindowEle[1]);
            openCameraView.setVisibility(View.VISIBLE);
        }
        TextView fromCameraView = popView.findViewById(R.id.txt_open_camera);
        fromCameraView.setVisibility(View.GONE);
        if (selectWindowEle.length >= 1) {
            fromCameraView.setText(selectWindowEle[0]);
            fromCameraView.setVisibility(View.VISIBLE);
        }
        TextView cancelView = popView.findViewById(R.id.txt_cancle);
        ForwardPopWindow forwardPopWindow = new ForwardPopWindow
                .PopupWindowBuilder(context)
                .setView(popView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        forwardPopWindow.showAtLocation(convertView,
                Gravity.START, 0, 0);
        // With a null listener the button gets no click handler, so tapping it does not close the
        // popup.
        if (oneCallBackListener != null)
            fromCameraView.setOnClickListener(v -> {
                forwardPopWindow.dissmiss();
                oneCallBackListener.onCall();
            });
        if (twoCallBackListener != null)
            openCameraView.setOnClickListener(v -> {
                forwardPopWindow.dissmiss();
                twoCallBackListener.onCall();
            });
        cancelView.setOnClickListener(v -> {
            forwardPopWindow.dissmiss();
        });
        // Outside touches are disabled and the window fills the screen, so this background area is
        // how a tap away from the buttons closes it.
        popView.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            forwardPopWindow.dissmiss();
        });
        if (dissmissListener != null)
            forwardPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dissmissListener.onDissmiss();
                }
            });
    }

    /**
     * Afterwards showAlbanWindow has no context to inflate with, so call this only once the owner
     * is finished with the window.
     */
    public void recycleResource() {
        if (context != null)
            context = null;
    }

    public interface DissmissListener {
        void onDissmiss();
    }

    public interface OneCallBackListener {
        void onCall();
    }

    public interface TwoCallBackListener {
        void onCall();
    }
}
