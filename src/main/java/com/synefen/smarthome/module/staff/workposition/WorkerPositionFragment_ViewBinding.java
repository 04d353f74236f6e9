/*
 * Binds the web fragment's WebView and title strip from its layout by id and nulls both fields on
 * unbind. Binding throws if either view is missing or if the WebView id is not a WebView.
 */
package com.synefen.smarthome.module.staff.workposition;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class WorkerPositionFragment_ViewBinding implements Unbinder {
    private WorkerPositionFragment target;

    public WorkerPositionFragment_ViewBinding(WorkerPositionFragment target, View source) {
        this.target = target;

        target.webPage = Utils.findRequiredViewAsType(source, R.id.web_page1, "field 'webPage'", WebView.class);
        target.vTitleOn = Utils.findRequiredView(source, R.id.v_title_on, "field 'vTitleOn'");
    }

    @Override
    public void unbind() {
        WorkerPositionFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webPage = null;
        target.vTitleOn = null;
    }
}
