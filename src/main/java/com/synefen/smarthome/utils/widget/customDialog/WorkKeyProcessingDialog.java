package com.synefen.smarthome.utils.widget.customDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.WorkerKeyProcessingDialogBean;
import com.synefen.smarthome.utils.widget.customDialog.base.CustomDialog;
import com.synefen.smarthome.utils.widget.customDialog.base.OnClickListener;

/**
 * 工单批量处理 弹窗
 * <p>
 * Shows how many orders are selected and the status they will get, with a field for the
 * processing advice. Confirm hands the advice as typed to the listener, which decides whether to
 * close the dialog; cancel is reported the same way. Without a listener both buttons just close it.
 */
public class WorkKeyProcessingDialog extends CustomDialog {

    private WorkerKeyProcessingDialogBean bean;
    private OnClickListener.ButtonClickListener buttonClickListener;

    /**
     * Used when the fragment manager recreates the dialog; the count is then 0 and the status empty.
     */
    public WorkKeyProcessingDialog() {
    }

    public WorkKeyProcessingDialog(WorkerKeyProcessingDialogBean bean) {
        this.bean = bean;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.window_work_key_processing, container);
    }

    /**
     * Does not call CustomDialog's version, which expects a message in the arguments.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView txtOrderCount = view.findViewById(R.id.txt_order_count);
        TextView txtOrderStatus = view.findViewById(R.id.txt_order_status);
        EditText edtInputSuggest = view.findViewById(R.id.edt_input_suggest);
        if (bean != null) {
            txtOrderCount.setText(String.valueOf(bean.getCount()));
            txtOrderStatus.setText(bean.getStatus() == null ? "" : bean.getStatus());
            if (bean.getSuggest() != null) {
                edtInputSuggest.setText(bean.getSuggest());
            }
        }
        //确定
        view.findViewById(R.id.txt_sure_label).setOnClickListener(v -> {
            if (buttonClickListener == null) {
                dismiss();
                return;
            }
            buttonClickListener.onSureClick(v, edtInputSuggest.getText().toString());
        });
        //取消
        view.findViewById(R.id.txt_cancle_label).setOnClickListener(v -> {
            if (buttonClickListener == null) {
                dismiss();
                return;
            }
            buttonClickListener.onCancelClick(v);
        });
    }

    /**
     * May be set before or after show; the buttons read it when tapped.
     */
    public void setOnClickListener(OnClickListener.ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager) {
        super.show(manager);
    }
}
