/*
 * Shows a label with an arrow image that toggles between a highlighted and a grey state. The
 * two-argument constructor inflates the layout and binds both views. setContent fills them, and
 * checkThis flips the stored state each time it is called.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class WorkerReloadView extends LinearLayout {
    private TextView txtTitlename;
    private ImageView ivImagezhi;
    private boolean isChecks;
    public WorkerReloadView(Context context) {
        super(context);
    }

    public WorkerReloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.util_worker_check, this);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeDrawerItem);
        initTyped(mTypedArray);
    }

    private void initTyped(TypedArray mTypedArray){
        txtTitlename = (TextView) findViewById(R.id.txt_title_name);
        ivImagezhi = (ImageView) findViewById(R.id.iv_image_zhi);
        // No attributes of the HomeDrawerItem styleable are read here; the array is only recycled.
        mTypedArray.recycle();
    }

    public void setContent(String title,int image){
        txtTitlename.setText(title);
        ivImagezhi.setImageResource(image);
    }

    public void checkThis(boolean isCheck, int index){
        // isChecks starts false, so the first call highlights the row with the blue up icon and
        // blue text. The second call reverts to the grey down icon, and so on regardless of the
        // arguments.
        isChecks = !isChecks;
        if (isChecks){

            ivImagezhi.setImageResource(R.mipmap.icon_up_blue);
            txtTitlename.setTextColor(Color.parseColor("#2E88F6"));
        }else{
            txtTitlename.setTextColor(Color.parseColor("#8F8F8F"));
            ivImagezhi.setImageResource(R.mipmap.icon_down_gray);
        }
    }

    public WorkerReloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIvImageVisible(){
        ivImagezhi.setVisibility(VISIBLE);
    }
}
