/*
 * Binds the fragment's seven view fields by looking up each id in the given root view and checking
 * its type, and clears them again on unbind. The constructor needs an inflated layout that
 * contains every id, because each lookup is required. unbind may run only once: it nulls the
 * stored target, and a second call throws IllegalStateException.
 */
package com.synefen.smarthome.module.home.projectoverview.emploeeworker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class EmploeeWorkerFragment_ViewBinding implements Unbinder {
    private EmploeeWorkerFragment target;

    public EmploeeWorkerFragment_ViewBinding(EmploeeWorkerFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the error message when a view is missing or has the
        // wrong type.
        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
        target.recyEmpleeListDate = Utils.findRequiredViewAsType(source, R.id.recy_emplee_list_date, "field 'recyEmpleeListDate'", RecyclerView.class);
        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.txtEmploeeName = Utils.findRequiredViewAsType(source, R.id.txt_emploee_name, "field 'txtEmploeeName'", TextView.class);
        target.txtWaitWorkerNum = Utils.findRequiredViewAsType(source, R.id.txt_wait_worker_num, "field 'txtWaitWorkerNum'", TextView.class);
        target.txtHasWorkerNum = Utils.findRequiredViewAsType(source, R.id.txt_has_worker_num, "field 'txtHasWorkerNum'", TextView.class);
        target.txtWaitWorkerRate = Utils.findRequiredViewAsType(source, R.id.txt_wait_worker_rate, "field 'txtWaitWorkerRate'", TextView.class);
    }

    @Override
    public void unbind() {
        EmploeeWorkerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail the null check above.
        this.target = null;

        target.titleViewInfo = null;
        target.recyEmpleeListDate = null;
        target.ptrClassicFrameLayout = null;
        target.txtEmploeeName = null;
        target.txtWaitWorkerNum = null;
        target.txtHasWorkerNum = null;
        target.txtWaitWorkerRate = null;
    }
}
