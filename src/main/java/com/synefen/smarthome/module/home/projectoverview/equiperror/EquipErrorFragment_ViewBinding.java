/*
 * Connects EquipErrorFragment's three view fields to views in the inflated layout and disconnects
 * them again. The constructor finds each view by id with a required type.
 */
package com.synefen.smarthome.module.home.projectoverview.equiperror;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class EquipErrorFragment_ViewBinding implements Unbinder {
    private EquipErrorFragment target;

    public EquipErrorFragment_ViewBinding(EquipErrorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that message.
        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
        target.recyErrorListDate = Utils.findRequiredViewAsType(source, R.id.recy_error_list_date, "field 'recyErrorListDate'", RecyclerView.class);
        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        EquipErrorFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleViewInfo = null;
        target.recyErrorListDate = null;
        target.ptrClassicFrameLayout = null;
    }
}
