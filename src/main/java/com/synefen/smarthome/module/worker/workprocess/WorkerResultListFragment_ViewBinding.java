/*
 * ButterKnife Unbinder for WorkerResultListFragment. Its constructor finds the title view and the
 * list by ID in source and stores them in the fragment's fields. unbind nulls those fields and its
 * own target.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class WorkerResultListFragment_ViewBinding implements Unbinder {
    private WorkerResultListFragment target;

    public WorkerResultListFragment_ViewBinding(WorkerResultListFragment target, View source) {
        this.target = target;

        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
        target.recyWorkerResultList = Utils.findRequiredViewAsType(source, R.id.recy_worker_result_list, "field 'recyWorkerResultList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkerResultListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleViewInfo = null;
        target.recyWorkerResultList = null;
    }
}
