/*
 * Inflates a drawer row layout into this RelativeLayout and fills its title text and left image
 * from the HomeDrawerItem styled attributes given in XML. Only the two-argument constructor, which
 * layout inflation calls, runs this inflate-and-bind path; the other two constructors leave the
 * child view fields unset.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class HomeDrawerItemView extends RelativeLayout {
    private TextView txtTitleName;
    private ImageView ivTitleImage;
    private ImageView ivTitleRight;

    public HomeDrawerItemView(Context context) {
        super(context);
    }

    public HomeDrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the row's children directly to this view, which is why
        // the findViewById calls in initTyped can find them; inflation must come first.
        layoutInflater.inflate(R.layout.drawer_item, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HomeDrawerItem);
        initTyped(typedArray);
    }


    public HomeDrawerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Consumes the attribute array and recycles it at the end, so the caller must not touch the
     * array after this returns.
     */
    private void initTyped(TypedArray array) {
        txtTitleName = findViewById(R.id.txt_title_name);
        // Index 3 of HomeDrawerItem holds the title text
        String titleName = array.getString(3);
        txtTitleName.setText(titleName);
        ivTitleImage = findViewById(R.id.iv_title_image);
        ivTitleRight = findViewById(R.id.iv_title_right);
        // Index 2 of HomeDrawerItem holds the title image
        int titleImageResource = array.getResourceId(2, 0);
        ivTitleImage.setImageResource(titleImageResource);
        // Recycling returns the array to the framework, so this must stay after the last read.
        array.recycle();
    }
}
