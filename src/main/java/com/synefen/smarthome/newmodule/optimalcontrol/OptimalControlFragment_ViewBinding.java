/*
 * Wires OptimalControlFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and routes clicks on the area selector and on the
 * date text to onViewClicked. unbind clears those fields and listeners again. A missing view, or
 * one of the wrong type, fails during construction, before the fragment uses any field.
 */
package com.synefen.smarthome.newmodule.optimalcontrol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

public class OptimalControlFragment_ViewBinding implements Unbinder{
    private OptimalControlFragment target;
    private View reloadAllAreaClick;
    private View txtDateClick;

    public OptimalControlFragment_ViewBinding(OptimalControlFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from source, and
        // uses the quoted text to name the field in the message.
        target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info,"field 'titleViewInfo'", OperationalTitleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.reload_all_area, "field 'reloadAllArea' and method 'onViewClicked'");
        target.reloadAllArea = Utils.castView(view, R.id.reload_all_area, "field 'reloadAllArea'", WorkerReloadView.class);
        // The clicked view is kept so that unbind can remove its listener later.
        reloadAllAreaClick = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.viewLineHorizontal = Utils.findRequiredView(source, R.id.view_Line_horizontal, "field 'viewLineHorizontal'");

        view = Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'onViewClicked'");
        target.txtDate = Utils.castView(view, R.id.txt_date, "field 'txtDate'", TextView.class);
        txtDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layoutLinearCharts = Utils.findRequiredViewAsType(source, R.id.layout_linear_charts,"field 'layoutLinearCharts'", LinearLayout.class);
    }
    @Override
    public void unbind() {
        OptimalControlFragment target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleViewInfo = null;
        target.reloadAllArea = null;
        target.viewLineHorizontal = null;
        target.txtDate = null;
        target.layoutLinearCharts = null;


        // The listeners are removed so the views no longer reach the old fragment through their
        // callbacks.
        reloadAllAreaClick.setOnClickListener(null);
        reloadAllAreaClick = null;
        txtDateClick.setOnClickListener(null);
        txtDateClick = null;
    }
}
