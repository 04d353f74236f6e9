/*
 * Builds a row with a title, an edit field and a clear icon, reading the same UpdateInfoItemView
 * styleable indices as that view. A text watcher shows the clear icon only while the field holds
 * text. Tapping the icon empties the field, which in turn hides the icon through the watcher.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class UtilTxtEdtView extends LinearLayout {
    private TextView txtInfoTitle;
    private EditText edtInfoContent;
    private ImageView ivDelete;

    public UtilTxtEdtView(Context context) {
        super(context);
    }

    public UtilTxtEdtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.util_txt_edt, this);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.UpdateInfoItemView);
        initTyped(mTypedArray);
    }

    private void initTyped(TypedArray mTypedArray) {
        txtInfoTitle = findViewById(R.id.txt_info_title);
        edtInfoContent = findViewById(R.id.edt_info_content);
        ivDelete = findViewById(R.id.iv_delete);
        // The watcher fires on every change, including setEdtInfoContent and the clear tap, so the
        // icon state follows all text updates.
        edtInfoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() >= 1) {
                    ivDelete.setVisibility(VISIBLE);
                    ivDelete.setEnabled(true);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
                    // as text appears or is cleared. Disabling also stops taps on the hidden icon.
                    ivDelete.setVisibility(INVISIBLE);
                    ivDelete.setEnabled(false);
                }
            }
        });
        ivDelete.setOnClickListener(v -> edtInfoContent.setText(""));
        if (mTypedArray != null) {
            // Unlike UpdateInfoItemView, the input type is set even when index 1 is absent,
            // falling back to 8192.
            int inputType = mTypedArray.getInteger(1, 8192);
            edtInfoContent.setInputType(inputType);
            // Length is capped at the value of index 2, 10 characters by default. The field is
            // disabled unless index 0 is true.
            int maxLength = mTypedArray.getInteger(2, 10);
            edtInfoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            boolean isEnable = mTypedArray.getBoolean(0, false);
            edtInfoContent.setEnabled(isEnable);
            // Index 4 is the title and index 3 the hint. Each uses the resource when getResourceId
            // returns one, and the literal string otherwise.
            int temp = mTypedArray.getResourceId(4, 0);
            if (temp < 1) {
                String stemp = mTypedArray.getString(4);
                txtInfoTitle.setText(stemp);
            } else {
                txtInfoTitle.setText(temp);
            }
            int temp1 = mTypedArray.getResourceId(3, 0);
            if (temp1 < 1) {
                String stemp = mTypedArray.getString(3);
                edtInfoContent.setHint(stemp);
            } else {
                edtInfoContent.setHint(temp1);
            }
            mTypedArray.recycle();
        }
    }

    public void setTxtInfoTitle(String text) {
        txtInfoTitle.setText(text);
    }

    /**
     * Any new maxLength replaces the attribute filter entirely.
     */
    public void updateEdtInputType(int inputType, int maxLength, String hint) {
        edtInfoContent.setInputType(inputType);
        edtInfoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        edtInfoContent.setHint(hint);
    }

    public UtilTxtEdtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEdtInfoContent(String text) {
        edtInfoContent.setText(text);
    }

    public String getEdtInfo() {
        return edtInfoContent.getText().toString();
    }
}
