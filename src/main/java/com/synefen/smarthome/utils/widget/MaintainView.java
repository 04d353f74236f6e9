/*
 * Shows three lines of text, each set through buildTextColor so that the part of the message from
 * a given index to its end is drawn gray. The earlier part keeps the text view's own color. The
 * constructors that inflate the layout then look up the three text views that the setters write
 * to.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class MaintainView extends RelativeLayout {
    private TextView txtMaintainName;
    private TextView txtMaintainJizhun;
    private TextView txtMaintainNumber;


    public MaintainView(Context context) {
        super(context);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_area_maintain, this);
        initTyped();
    }


    public MaintainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_area_maintain, this);
        initTyped();
    }

    private void initTyped() {
        txtMaintainName = (TextView) findViewById(R.id.txt_maintain_name);
        txtMaintainJizhun = (TextView) findViewById(R.id.txt_maintain_jizhun);
        txtMaintainNumber = (TextView) findViewById(R.id.txt_maintain_number);
    }

    /**
     * start is the index where the gray suffix begins in msg.
     */
    public void setMaintainContent(String msg, int start) {
        buildTextColor(txtMaintainName, msg, start);
    }

    public void setJizhunContent(String msg, int start) {
        buildTextColor(txtMaintainJizhun, msg, start);
    }

    public void setWeekContent(String msg, int start) {
        buildTextColor(txtMaintainNumber, msg, start);
    }

    /**
     * Colors the characters from start to the end of msg, so for "Name: Pump" with start 6 only
     * "Pump" turns gray. A start equal to the length colors nothing, and a start outside 0..length
     * makes setSpan throw IndexOutOfBoundsException.
     */
    private void buildTextColor(TextView txt, String msg, int start) {
        SpannableString strcontent = new SpannableString(msg);
        strcontent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray6)), start, strcontent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(strcontent);

    }


    public MaintainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
