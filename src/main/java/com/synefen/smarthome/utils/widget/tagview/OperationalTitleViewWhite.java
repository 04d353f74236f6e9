/*
 * Shows a title bar with a back image, a title, a right-hand image and label, and a toggleable
 * indicator view. Each constructor inflates util_txt_img_title into this layout and calls
 * initTyped to bind the child views and wire their clicks. Clicks on the back image, title and
 * right image are relayed to three listener fields that callers may set at any time through the
 * setters at the end. The other public methods only change the text, images, color and visibility
 * of the views bound in initTyped.
 */
package com.synefen.smarthome.utils.widget.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.DensityUtils;

/**
 * 带有交互的标题栏
 */

public class OperationalTitleViewWhite extends LinearLayout {
    /**
     * Set once in initTyped, which every constructor reaches, so the setters below can assume
     * these views are bound.
     */
    private ImageView   ivBack;
    private TextView    textTitle;
    private ImageView   ivRight;
    private TextView    txtRight;
    private View        vTitleOn;
    //事件接口
    private OnLeftClickListener leftClickListener;
    /**
     * The click lambdas read these fields when a click happens, so a listener set after
     * construction still works, and a null listener makes the click do nothing.
     */
    private OnTitleClickListener titleClickListener;
    private OnRightClickListener rightClickListener;

    public OperationalTitleViewWhite(Context context) {
        this(context, null);
    }

    /**
     * This constructor and the three-argument one inflate util_txt_img_title and bind the child
     * views. Every setter below relies on those views having been found.
     */
    public OperationalTitleViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);

        //导入布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.util_txt_img_title, this);

        // The HomeDrawerItem attributes are obtained only so initTyped can recycle them; no
        // attribute value is read from the array.
        initTyped(context.obtainStyledAttributes(attrs, R.styleable.HomeDrawerItem));
    }

    private void initTyped(TypedArray typedArray) {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        textTitle = (TextView) findViewById(R.id.text_title);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        txtRight = (TextView) findViewById(R.id.txt_right);
        vTitleOn = findViewById(R.id.v_title_on);

        ivBack.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });

        textTitle.setOnClickListener(v -> {
            if (titleClickListener != null) {
                titleClickListener.onClick();
            }
        });
        // txtRight gets no click handler, so OnRightClickListener fires only from the right-hand
        // image.
        ivRight.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick();
            }
        });


        // Recycling returns the TypedArray to the system, so it must not be read after this point.
        typedArray.recycle();
    }

    public OperationalTitleViewWhite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // LayoutInflater.from gives the same inflater as the system-service lookup in the
        // two-argument constructor.
        LayoutInflater.from(context).inflate(R.layout.util_txt_img_title, this);
        initTyped(context.obtainStyledAttributes(attrs, R.styleable.HomeDrawerItem));
    }

    public void setIvBack(int ivBack) {
        this.ivBack.setImageResource(ivBack);
    }

    public void setIvRight(int ivRight) {
        this.ivRight.setImageResource(ivRight);
    }

    public void setTitle(String title) {
        // Joining with an empty string turns a null title into the text "null" instead of
        // throwing.
        this.textTitle.setText("" + title);
    }

    public void setTitleImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        int padding = DensityUtils.dip2px(5);
        // setCompoundDrawables draws at the drawable's current bounds, so the bounds are set
        // first, at 1.5 times the minimum size; a 24 by 24 minimum gives 36 by 36, and integer
        // division drops the half pixel, so a minimum of 25 gives 37.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() * 3 / 2, drawable.getMinimumHeight() * 3 / 2);
        textTitle.setCompoundDrawablePadding(padding);
        // Only the right slot gets a drawable, so any left, top or bottom drawable set earlier is
        // cleared.
        textTitle.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 右边文字内容
     *
     * @param txtRight content
     */
    public void setRightContent(String txtRight) {
        // Setting either the text or the color of the right label also makes it visible.
        this.txtRight.setVisibility(View.VISIBLE);
        this.txtRight.setText("" + txtRight);
    }

    public void setRightContentColor(int colorId) {
        this.txtRight.setVisibility(View.VISIBLE);
        this.txtRight.setTextColor(getResources().getColor(colorId));
    }


    public void setTitleStoggle(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden indicator gives up its space in the layout.
        vTitleOn.setVisibility(isShow ? VISIBLE : GONE);
    }


    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnTitleClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }


    public void setLeftClickListener(OnLeftClickListener mLeftClickListener) {
        this.leftClickListener = mLeftClickListener;
    }

    public void setTitleClickListener(OnTitleClickListener mTitleClickListener) {
        this.titleClickListener = mTitleClickListener;
    }

    public void setRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }
}
