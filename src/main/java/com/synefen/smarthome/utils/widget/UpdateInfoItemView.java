/*
 * Builds a form row with a title, an edit field and an optional action button, configured from
 * UpdateInfoItemView styleable attributes in the two-argument constructor. Button clicks go to an
 * OnButtonClickListener. startTimer turns the button into a 60-second countdown that disables it
 * and shows the remaining seconds, then restores it when done. mTimer is shared by startTimer, the
 * timer callbacks and cancleTimer, and it is null whenever no countdown runs.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class UpdateInfoItemView extends LinearLayout {
    private TextView txtInfoTitle;
    private EditText edtInfoContent;
    private Button butInfoSubmit;
    private UpdateInfoItemView.OnButtonClickListener listener;
    private CountDownTimer mTimer;

    public UpdateInfoItemView(Context context) {
        super(context);
    }

    public UpdateInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.util_update_info_item, this);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.UpdateInfoItemView);
        initTyped(mTypedArray);
    }

    private void initTyped(TypedArray mTypedArray) {
        txtInfoTitle = findViewById(R.id.txt_info_title);
        edtInfoContent = findViewById(R.id.edt_info_content);
        butInfoSubmit = findViewById(R.id.but_info_submit);
        if (mTypedArray != null) {
            // The input type from index 1 is applied only when the attribute is present, so
            // otherwise the layout's own input type stays.
            int inputType = mTypedArray.getInteger(1, 8192);
            if (mTypedArray.hasValue(1)) {
                edtInfoContent.setInputType(inputType);
            }
            int maxLength = mTypedArray.getInteger(2, 10);
            edtInfoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // The field stays disabled unless index 0 is true.
            boolean isEnable = mTypedArray.getBoolean(0, false);
            edtInfoContent.setEnabled(isEnable);
            boolean buttonVisible = mTypedArray.getBoolean(5, false);
            butInfoSubmit.setVisibility(buttonVisible ? VISIBLE : GONE);
            // The click handler is attached only when index 5 shows the button at inflation. It
            // reads listener at click time, so setListener can be called after construction.
            if (buttonVisible) {
                butInfoSubmit.setOnClickListener(v -> {
                    if (null != listener) {
                        listener.onClick();
                    }
                });
            }
            int temp = mTypedArray.getResourceId(4, 0);
            if (temp < 1) {
                String stemp = mTypedArray.getString(4);
                txtInfoTitle.setText(stemp);
            } else {
                txtInfoTitle.setText(temp);
            }
            // Index 3 is a hint, read the same way as the title: a literal string when there is no
            // resource id, otherwise the resource.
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
     * Replaces the input type, the length filter (dropping the attribute limit) and the hint at
     * runtime.
     */
    public void updateEdtInputType(int inputType, int maxLength, String hint) {
        edtInfoContent.setInputType(inputType);
        edtInfoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        edtInfoContent.setHint(hint);
    }

    public UpdateInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEdtInfoContent(String text) {
        edtInfoContent.setText(text);
    }

    public String getEdtInfo() {
        return edtInfoContent.getText().toString();
    }

    /**
     * 开启计时器
     */
    public void startTimer() {
        // While a countdown runs, mTimer is non-null and further calls do nothing, so repeated
        // taps do not restart it.
        if (mTimer == null) {
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (null != UpdateInfoItemView.this && null != getContext()) {
                        // Integer division floors the remaining time, so 59500 ms shows 59. The
                        // button is disabled again on every tick.
                        int seconds = (int) (millisUntilFinished / 1000);
                        String countString = String.format(getContext().getString(R.string.str_get_verification_code_f), "" + seconds);
                        butInfoSubmit.setText(countString);
                        setButtonEnable(false);
                    }
                }

                @Override
                public void onFinish() {
                    if (null != butInfoSubmit) {
                        butInfoSubmit.setText(getContext().getString(R.string.str_get_verification_code));
                        setButtonEnable(true);
                    }
                    // Clearing mTimer here lets the next startTimer create a new countdown.
                    cancleTimer();
                }
            }.start();
        }
    }

    /**
     * 取消计时器
     */
    public void cancleTimer() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 禁用/启用按钮
     */
    public void setButtonEnable(boolean enableStatus) {
        // Besides enabling or disabling, this swaps between the light and dark rounded backgrounds
        // so the state is visible.
        butInfoSubmit.setEnabled(enableStatus);
        if (enableStatus) {
            butInfoSubmit.setBackgroundResource(R.drawable.shape_blue_light_corsor20);
        } else {
            butInfoSubmit.setBackgroundResource(R.drawable.shape_blue_dark_corsor20);
        }
    }

    public interface OnButtonClickListener {
        void onClick();
    }

    public void setListener(OnButtonClickListener l) {
        this.listener = l;
    }
}
