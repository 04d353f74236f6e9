/*
 * Connects the activity's annotated view fields and its click handler to views found under a root
 * view, and disconnects them again. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup throws, naming the field or method, if the id is missing or the
 * view has the wrong type. The three clickable views all forward to onViewClicked, which branches
 * on the view id.
 */
package com.synefen.smarthome.module.user.attestation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class FaceAttestationActivity_ViewBinding implements Unbinder {
    private FaceAttestationActivity target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    private View viewButAttenButton;
    private View viewTxtOpenCamera;
    private View viewTxtSelectAlbum;

    public FaceAttestationActivity_ViewBinding(FaceAttestationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceAttestationActivity_ViewBinding(final FaceAttestationActivity target, View source) {
        this.target = target;

        View view;
        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
        target.ivAttenFace = Utils.findRequiredViewAsType(source, R.id.iv_atten_face, "field 'ivAttenFace'", ImageView.class);
        target.txtAttenStatus = Utils.findRequiredViewAsType(source, R.id.txt_atten_status, "field 'txtAttenStatus'", TextView.class);
        target.txtAttenError = Utils.findRequiredViewAsType(source, R.id.txt_atten_error, "field 'txtAttenError'", TextView.class);
        target.linearErrorArea = Utils.findRequiredViewAsType(source, R.id.linear_error_area, "field 'linearErrorArea'", LinearLayout.class);
        // The button is both a bound field and a click source, so it is found once, cast to Button
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.but_atten_button, "field 'butAttenButton' and method 'onViewClicked'");
        target.butAttenButton = Utils.castView(view, R.id.but_atten_button, "field 'butAttenButton'", Button.class);
        viewButAttenButton = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not
        // start the camera or album twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearCaeraArea = Utils.findRequiredViewAsType(source, R.id.linear_caera_area, "field 'linearCaeraArea'", LinearLayout.class);
        // These two text views are only click targets and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.txt_open_camera, "method 'onViewClicked'");
        viewTxtOpenCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_album, "method 'onViewClicked'");
        viewTxtSelectAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FaceAttestationActivity target = this.target;
        // A second unbind is rejected: target is cleared just below, so a repeat call fails this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleViewInfo = null;
        target.ivAttenFace = null;
        target.txtAttenStatus = null;
        target.txtAttenError = null;
        target.linearErrorArea = null;
        target.butAttenButton = null;
        target.linearCaeraArea = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewButAttenButton.setOnClickListener(null);
        viewButAttenButton = null;
        viewTxtOpenCamera.setOnClickListener(null);
        viewTxtOpenCamera = null;
        viewTxtSelectAlbum.setOnClickListener(null);
        viewTxtSelectAlbum = null;
    }
}
