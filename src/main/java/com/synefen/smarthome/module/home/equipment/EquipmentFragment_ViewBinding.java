/*
 * Wires the fragment's bound fields to the views of the inflated layout and routes clicks on the
 * three filter buttons to onViewClicked. The constructor looks up each required view and stores it
 * in the fragment. It keeps its own references to the three clickable views so their listeners can
 * be removed later. unbind reverses all of this: it nulls the fragment's fields, detaches the
 * click listeners and drops the target. A second call to unbind throws.
 */
package com.synefen.smarthome.module.home.equipment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class EquipmentFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the guard that detects a repeated unbind.
     */
    private EquipmentFragment target;

    /**
     * Kept so unbind can detach the listeners, even though the fragment's own fields are nulled
     * first.
     */
    private View reloadAreaTypeView;
    private View reloadEquitTypeView;
    private View reloadStatusTypeView;

    public EquipmentFragment_ViewBinding(final EquipmentFragment target, View source) {
        this.target = target;

        // Lookup fails with an exception naming the field if the view is missing from the layout
        // or has the wrong type.
        target.titleEquipTemp = Utils.findRequiredViewAsType(source, R.id.title_equip_temp, "field 'titleEquipTemp'", OperationalTitleView.class);
        target.equipTitleView = Utils.findRequiredViewAsType(source, R.id.equip_title_view, "field 'equipTitleView'", HomeOneTitleView.class);
        // The view is fetched once and cast separately because the same instance is needed for the
        // field, the saved reference and the listener.
        View view = Utils.findRequiredView(source, R.id.reload_area_type, "field 'reloadAreaType' and method 'onViewClicked'");
        target.reloadAreaType = Utils.castView(view, R.id.reload_area_type, "field 'reloadAreaType'", WorkerReloadView.class);
        reloadAreaTypeView = view;
        // A debounced listener ignores a second click that arrives before the first has been
        // handled, so a double tap cannot open two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_equit_type, "field 'reloadEquitType' and method 'onViewClicked'");
        target.reloadEquitType = Utils.castView(view, R.id.reload_equit_type, "field 'reloadEquitType'", WorkerReloadView.class);
        reloadEquitTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_status_type, "field 'reloadStatusType' and method 'onViewClicked'");
        target.reloadStatusType = Utils.castView(view, R.id.reload_status_type, "field 'reloadStatusType'", WorkerReloadView.class);
        reloadStatusTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearShai = Utils.findRequiredViewAsType(source, R.id.linear_shai, "field 'linearShai'", LinearLayout.class);
        target.recyEquipList = Utils.findRequiredViewAsType(source, R.id.recy_equip_list, "field 'recyEquipList'", RecyclerView.class);
        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.frameNoEquip = Utils.findRequiredViewAsType(source,R.id.frame_no_equip,"field 'frameNoEquip'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EquipmentFragment target = this.target;
        // Calling unbind again after the bindings are cleared throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so it is already null by the time the fields are released.
        this.target = null;

        target.titleEquipTemp = null;
        target.equipTitleView = null;
        target.reloadAreaType = null;
        target.reloadEquitType = null;
        target.reloadStatusType = null;
        target.linearShai = null;
        target.recyEquipList = null;
        target.ptrClassicFrameLayout = null;
        target.frameNoEquip = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, so a view that
        // outlives the binding does not keep it alive.
        reloadAreaTypeView.setOnClickListener(null);
        reloadAreaTypeView = null;
        reloadEquitTypeView.setOnClickListener(null);
        reloadEquitTypeView = null;
        reloadStatusTypeView.setOnClickListener(null);
        reloadStatusTypeView = null;
    }
}
