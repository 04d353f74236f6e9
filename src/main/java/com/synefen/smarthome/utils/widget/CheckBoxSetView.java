/*
 * A labelled check box row. The two-argument constructor inflates the layout, sets the title from
 * the styled attributes and wires the check box so that every checked-state change goes to an
 * optional callback. Callers change or read the state through setChecked and getCheSetContent.
 * Only that constructor inflates and looks up the children, so the check box field stays null for
 * views built with the other two.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class CheckBoxSetView extends FrameLayout {

    private TextView txtSetTitle;
    private CheckBox cheSetContent;
    private CheckBoxCallBack checkBoxCallBack;

    public CheckBoxSetView(Context context) {
        super(context);
    }

    public CheckBoxSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_checkbox_set, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxSetView);
        initTyped(array);
    }

    public CheckBoxSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckBoxCallBack(CheckBoxCallBack checkBoxCallBack) {
        this.checkBoxCallBack = checkBoxCallBack;
    }

    private void initTyped(TypedArray array) {
        txtSetTitle = findViewById(R.id.txt_set_title);
        cheSetContent = findViewById(R.id.che_set_content);
        if (array != null) {
            // The first attribute of the styleable holds the title. A resource id below 1 means a
            // literal string, or nothing, was given, so the raw string is used instead.
            int resId = array.getResourceId(0, 0);
            if (resId < 1) {
                String title = array.getString(0);
                txtSetTitle.setText(title);
            } else {
                txtSetTitle.setText(resId);
            }

            // Recycling hands the TypedArray back to the framework, so it must not be read after
            // this line.
            array.recycle();
        }
        // The callback field is read when the change happens, so a callback set after inflation
        // still gets events, including changes made through setChecked.
        cheSetContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkBoxCallBack != null) {
                checkBoxCallBack.onCheck(buttonView, isChecked);
            }
        });
    }

    public void setChecked(boolean isChecked) {
        // This guard covers views built without attributes, where the check box was never looked
        // up.
        if (cheSetContent != null) {
            cheSetContent.setChecked(isChecked);
        }
    }

    public boolean getCheSetContent() {
        return cheSetContent.isChecked();
    }

    public interface CheckBoxCallBack {
        void onCheck(CompoundButton buttonView, boolean isChecked);
    }
}
