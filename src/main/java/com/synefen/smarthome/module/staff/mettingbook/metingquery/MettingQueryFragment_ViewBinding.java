/*
 * Binds MettingQueryFragment's four views by id and routes clicks on the date label and the query
 * button to onViewClicked through debouncing listeners. Every lookup is required, so a layout
 * missing any of these ids fails at construction. unbind clears the fields and detaches the
 * listeners; a second call throws IllegalStateException.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingquery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class MettingQueryFragment_ViewBinding implements Unbinder {
    private MettingQueryFragment target;

    private View txtSelectionTimeView;
    private View butQueryRoomView;

    public MettingQueryFragment_ViewBinding(final MettingQueryFragment target, View source) {
        this.target = target;

        View view;
        target.txtEdtContent = Utils.findRequiredViewAsType(source, R.id.txt_edt_content, "field 'txtEdtContent'", EditText.class);
        // The date label and the button are kept as views so unbind can remove their click
        // listeners later.
        view = Utils.findRequiredView(source, R.id.txt_selection_time, "field 'txtSelectionTime' and method 'onViewClicked'");
        target.txtSelectionTime = Utils.castView(view, R.id.txt_selection_time, "field 'txtSelectionTime'", TextView.class);
        txtSelectionTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtQuryFail = Utils.findRequiredViewAsType(source, R.id.txt_qury_fail, "field 'txtQuryFail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_query_room, "field 'butQueryRoom' and method 'onViewClicked'");
        target.butQueryRoom = Utils.castView(view, R.id.but_query_room, "field 'butQueryRoom'", Button.class);
        butQueryRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MettingQueryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEdtContent = null;
        target.txtSelectionTime = null;
        target.txtQuryFail = null;
        target.butQueryRoom = null;

        // Detaching the listeners stops later clicks from reaching the released fragment through
        // onViewClicked.
        txtSelectionTimeView.setOnClickListener(null);
        txtSelectionTimeView = null;
        butQueryRoomView.setOnClickListener(null);
        butQueryRoomView = null;
    }
}
