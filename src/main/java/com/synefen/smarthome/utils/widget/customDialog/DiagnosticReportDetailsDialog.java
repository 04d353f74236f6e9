package com.synefen.smarthome.utils.widget.customDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.BreakDownInfoBean;
import com.synefen.smarthome.utils.widget.customDialog.base.CustomDialog;

/**
 * 故障诊断详情 弹窗
 * <p>
 * Shows one diagnosis: fault name, device system, fault type, severity, scope, problem
 * description, cause and operational advice. An empty value shows the "not available" text. The
 * confirm button closes it.
 */
public class DiagnosticReportDetailsDialog extends CustomDialog {

    private BreakDownInfoBean.DataBean dataBean;

    /**
     * Used when the fragment manager recreates the dialog; every value then shows the placeholder.
     */
    public DiagnosticReportDetailsDialog() {
    }

    public DiagnosticReportDetailsDialog(BreakDownInfoBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.window_troubleshooting_details, container);
    }

    /**
     * Does not call CustomDialog's version, which expects a message in the arguments.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        BreakDownInfoBean.DataBean bean = dataBean == null ? new BreakDownInfoBean.DataBean() : dataBean;
        setTextContent(view, R.id.txt_fault_name, bean.getName());
        setTextContent(view, R.id.txt_device_system, bean.getDeviceSystem());
        setTextContent(view, R.id.txt_breakdown_type, bean.getBreakdownType());
        setTextContent(view, R.id.txt_severity, bean.getSeverity());
        setTextContent(view, R.id.txt_scope, bean.getScope());
        setTextContent(view, R.id.txt_problem_desc, bean.getProblemDesc());
        setTextContent(view, R.id.txt_reason, bean.getReason());
        setTextContent(view, R.id.txt_operational_advice, bean.getOperationalAdvice());
        view.findViewById(R.id.txt_sure_label).setOnClickListener(v -> dismiss());
    }

    private void setTextContent(View root, int id, String str) {
        TextView textView = root.findViewById(id);
        textView.setText(TextUtils.isEmpty(str) ? getString(R.string.str_not_available) : str);
    }

    @Override
    public void show(@NonNull FragmentManager manager) {
        super.show(manager);
    }
}
