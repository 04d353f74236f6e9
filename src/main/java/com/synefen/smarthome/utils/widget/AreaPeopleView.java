/*
 * Inflates a layout holding two text views and fills each with a label-and-value string, colouring
 * the value part with a span that starts at the offset the caller gives. Each constructor inflates
 * util_area_people and then binds both text views, so the two setters work as soon as the view is
 * built.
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

/**
 * 区域/设备 与 负责人 一行，维保计划列表中使用
 */
public class AreaPeopleView extends RelativeLayout {
    private TextView txtAreaContent;
    private TextView txtPeopleContent;

    public AreaPeopleView(Context context) {
        super(context);
        // Inflating must come before initTyped, because findViewById only finds the inflated
        // children; in the other order both fields would stay null.
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_area_people, this);
        initTyped();
    }

    public AreaPeopleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_area_people, this);
        initTyped();
    }

    public AreaPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_area_people, this);
        initTyped();
    }

    private void initTyped() {
        txtAreaContent = (TextView) findViewById(R.id.txt_area_content);
        txtPeopleContent = (TextView) findViewById(R.id.txt_people_content);
    }

    /**
     * 区域或设备，例如 "区域：一楼大厅"，start 为标签长度
     */
    public void setAreaContent(String msg, int start) {
        // Example: "区域：一楼大厅" is 7 characters and its label "区域：" is 3, so start 3 makes "一楼大厅"
        // gray.
        buildTextColor(txtAreaContent, msg, start);
    }

    /**
     * 负责人，例如 "负责人：张三"
     */
    public void setPeopleContent(String msg, int start) {
        // Example: "负责人：张三" has a 4-character label, so start 4 makes the span cover characters 4
        // to 6, "张三".
        buildTextColor(txtPeopleContent, msg, start);
    }

    /**
     * As in MaintainView: the label before start keeps the layout's colour and the value after it
     * is drawn in gray. start must lie between 0 and msg.length().
     */
    private void buildTextColor(TextView txt, String msg, int start) {
        SpannableString strcontent = new SpannableString(msg);
        // The span runs from start to the end of the text, so start equal to msg.length() leaves
        // the whole line in the layout's colour.
        strcontent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray6)), start, strcontent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(strcontent);
    }
}
