/*
 * A pair made of an icon and a caption. The AttributeSet constructor inflates the layout and sets
 * the initial caption and image from the styled attributes. changeIcon later swaps either one and
 * colours the caption by an open flag. The other two constructors do not inflate, so both child
 * fields stay null.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class CircleOperaView extends RelativeLayout {
    private TextView txtCircleContent;
    private ImageView imgCircleIcon;

    public CircleOperaView(Context context) {
        super(context);
    }

    public CircleOperaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.util_circle_opera, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleOperaView);
        initTyped(array);
    }

    public CircleOperaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Attribute 1 is the caption and attribute 0 is the icon. If no icon attribute is set, the
     * resource id is 0.
     */
    private void initTyped(TypedArray array) {
        txtCircleContent=findViewById(R.id.txt_circle_content);
        String title = array.getString(1);
        txtCircleContent.setText(title);
        imgCircleIcon=findViewById(R.id.img_circle_icon);
        int resId = array.getResourceId(0, 0);
        imgCircleIcon.setImageResource(resId);
        array.recycle();
    }

    /**
     * An iconRes of 0 or less, or an empty or null title, keeps the current value. For example,
     * changeIcon(0, null, true) only recolours the caption with color_blue3.
     */
    public void changeIcon(int iconRes,String title,boolean isOpen){
        if (iconRes>0){
            imgCircleIcon.setImageResource(iconRes);
        }
       if (!TextUtils.isEmpty(title)){
           txtCircleContent.setText(title);
       }
        if (isOpen){
            txtCircleContent.setTextColor(getResources().getColor(R.color.color_blue3));
        }else {
            txtCircleContent.setTextColor(getResources().getColor(R.color.color_text));
        }
    }


}
