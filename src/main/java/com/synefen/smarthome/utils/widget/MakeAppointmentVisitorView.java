/*
 * Pairs a title label with an input field. When built from XML, both are configured from the
 * MakeAppointmentVisitor styleable attributes: title text and alignment, hint, maximum length, and
 * text or number input. initTyped reads the attributes once and recycles the array. The public
 * setters can later override title, hint, input type and length, and getEdtInfo returns what the
 * user typed.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class MakeAppointmentVisitorView extends LinearLayout {
    private TextView txtInfoTitle;
    private EditText edtInfoContent;

    public MakeAppointmentVisitorView(Context context) {
        super(context);
    }

    public MakeAppointmentVisitorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_make_appointment_visitors, this);
        initTyped(context.obtainStyledAttributes(attrs, R.styleable.MakeAppointmentVisitor));
    }

    private void initTyped(TypedArray typedArray) {
        txtInfoTitle = (TextView) findViewById(R.id.txt_info_title);
        edtInfoContent = (EditText) findViewById(R.id.edt_info_content);
        if (null == typedArray) return;
        // A resource id below 1 means the attribute held no string resource, so the raw string is
        // used instead. If that is also absent, getString returns null and the title shows empty.
        int txtInfoTitleResourceId = typedArray.getResourceId(6, 0);
        if (txtInfoTitleResourceId < 1) {
            String string = typedArray.getString(6);
            txtInfoTitle.setText(string);
        } else {
            txtInfoTitle.setText(txtInfoTitleResourceId);
        }
        //默认为0左对齐,1居中对齐,2右对齐
        int gravityNumber = typedArray.getInt(3, 0);
        int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // Values other than 0, 1 and 2 match no case and keep the left, vertically centered
        // default set just above.
        switch (gravityNumber) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        txtInfoTitle.setGravity(gravity);
        //输入提示
        int edtInfoHintResourceId = typedArray.getResourceId(2, 0);
        if (edtInfoHintResourceId < 1) {
            String string = typedArray.getString(2);
            edtInfoContent.setHint(string);
        } else {
            edtInfoContent.setHint(edtInfoHintResourceId);
        }

        // 设置最大输入长度
        int inputLength = typedArray.getInteger(4, 30);
        // Replaces any filters the field had with a single length cap. With the default of 30,
        // typing or pasting beyond 30 characters is cut off.
        edtInfoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        //输入类型
        int inputType = typedArray.getInt(1, InputType.TYPE_CLASS_TEXT);
        // Only the value 1 selects numeric input, and every other value falls back to plain text.
        if (inputType == 1) {
            inputType = InputType.TYPE_CLASS_NUMBER;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        edtInfoContent.setInputType(inputType);
        // Recycled last, because the array must not be read after it is returned to the pool.
        typedArray.recycle();
    }

    public MakeAppointmentVisitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTxtInfoTitle(String msg) {
        txtInfoTitle.setText(msg);
    }

    public void setEditHintMsg(String msg) {
        edtInfoContent.setHint(msg);
    }

    /**
     * Replaces type, length cap and hint together at runtime, which drops the filter set during
     * inflation.
     */
    public void updateEdtInputType(int inputType, int inputLength, String hintMsg) {
        edtInfoContent.setInputType(inputType);
        edtInfoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        edtInfoContent.setHint(hintMsg);
    }

    public void setEdtInfoContent(String msg) {
        edtInfoContent.setText(msg);
    }

    /**
     * Returns the text untrimmed, so surrounding spaces reach the caller.
     */
    public String getEdtInfo() {
        return edtInfoContent.getText().toString();
    }

}
