/*
 * Binds and releases the two views that WorkerResultListActivity declares with @BindView. Each
 * lookup throws an exception naming the field if the id is missing or the view has another type.
 * unbind clears both fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class WorkerResultListActivity_ViewBinding implements Unbinder {
    private WorkerResultListActivity target;

    @UiThread
    public WorkerResultListActivity_ViewBinding(WorkerResultListActivity target) {
        // The window's decor view serves as the search root, so the lookups cover the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerResultListActivity_ViewBinding(WorkerResultListActivity target, View source) {
        this.target = target;

        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
        target.recyWorkerResultList = Utils.findRequiredViewAsType(source, R.id.recy_worker_result_list, "field 'recyWorkerResultList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerResultListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so the null check above catches any later
        // unbind.
        this.target = null;

        target.titleViewInfo = null;
        target.recyWorkerResultList = null;
    }
}
