/*
 * Shows a title and a content line inflated from a layout, and fills both from XML attributes of
 * the TextSpinnerView styleable. The two-argument constructor inflates the layout into this view.
 * It then passes the attribute array to initTyped, which binds the two text views, sets their text
 * and caps the content length.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class TextSpinnerView extends LinearLayout {
    private TextView txtInfoTitle;
    private TextView txtInfoContent;

    public TextSpinnerView(Context context) {
        super(context);
    }

    public TextSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.util_text_spinner,this);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,R.styleable.TextSpinnerView);
        initTyped(mTypedArray);
    }

    private void initTyped(TypedArray mTypedArray){
        txtInfoTitle = findViewById(R.id.txt_info_title);
        txtInfoContent = findViewById(R.id.txt_info_content);
        if (mTypedArray!=null){
            // getResourceId yields 0 when index 2 is absent or holds a literal, so that case falls
            // back to the raw string. A reference sets the text from the resource id.
            int temp = mTypedArray.getResourceId(2,0);
            if (temp<1){
                String stemp = mTypedArray.getString(2);
                txtInfoTitle.setText(stemp);
            }else {
                txtInfoTitle.setText(temp);
            }
            int temp1 = mTypedArray.getResourceId(0,0);
            if (temp1<1){
                String stemp = mTypedArray.getString(0);
                txtInfoContent.setText(stemp);
            } else {
                txtInfoContent.setText(temp1);
            }
            // Content is limited to the integer at index 1, or 30 characters when unset, and this
            // replaces any filters set by the layout.
            int maxLength = mTypedArray.getInteger(1,30);
            txtInfoContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            mTypedArray.recycle();
        }
    }

    public void setTxtInfoTitle(String text){
        txtInfoTitle.setText(text);
    }

    public int getCheckIndex(){
        return 0;
    }

    public TextSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
