/*
 * Connects a RepairHistoryFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's fields and routes clicks on the empty-list frame to
 * onViewClicked. unbind clears those fields and removes the click listener.
 */
package com.synefen.smarthome.module.worker.repairhistory;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RepairHistoryFragment_ViewBinding implements Unbinder {
    private RepairHistoryFragment target;
    private View frameNoWorkerView;

    public RepairHistoryFragment_ViewBinding(final RepairHistoryFragment target, View source) {
        this.target = target;

        target.historyTitleView = Utils.findRequiredViewAsType(source, R.id.history_title_view, "field 'historyTitleView'", OperationalTitleView.class);
        target.recyWorkerList = Utils.findRequiredViewAsType(source, R.id.recy_worker_list, "field 'recyWorkerList'", RecyclerView.class);
        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
        // The empty-list frame is also kept in frameNoWorkerView, so unbind can still remove its
        // listener after the fragment's field is cleared. The DebouncingOnClickListener drops
        // repeated clicks that arrive in quick succession.
        View view = Utils.findRequiredView(source, R.id.frame_no_worker, "field 'frameNoWorker' and method 'onViewClicked'");
        target.frameNoWorker = Utils.castView(view, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
        frameNoWorkerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RepairHistoryFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyTitleView = null;
        target.recyWorkerList = null;
        target.ptrClassicFrameLayout = null;
        target.frameNoWorker = null;

        frameNoWorkerView.setOnClickListener(null);
        frameNoWorkerView = null;
    }
}
