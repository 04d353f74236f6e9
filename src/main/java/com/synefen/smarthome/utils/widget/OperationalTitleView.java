/*
 * Builds a title bar with a status-bar spacer, back icon, center title, right icon or text, a
 * numeric badge, a left title and an optional bottom text row. The two-argument constructor
 * inflates the layout, and initTyped looks up the views and sizes the spacer to the status bar
 * height. initTyped also applies two background flags from the HomeDrawerItem attributes and hides
 * the left title and the bottom row. Callers fill the parts they need through setters, which
 * reveal hidden parts as they set them, and register left, title and right click listeners.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.logs.LogTag;

public class OperationalTitleView extends LinearLayout {
    /**
     * Upper bound for the badge; larger counts are shown as this value.
     */
    final private int MAX_VALUE = 99;
    //返回图标
    private ImageView ivBack;
    //中间标题栏
    private TextView textTitle;
    //右上角图片
    private ImageView ivRight;
    //右上角文字
    private TextView txtRight;


    private View vTitleOn;
    private FrameLayout TitleArea;
    private OnLeftClickListener leftClickListener;
    private OnTitleClickListener titleClickListener;
    private OnRightClickListener rightClickListener;
    private boolean isSetBackground;
    private boolean isBarSetBackground;
    //消息数字框
    private TextView roundedNum;

    private TextView txtLeftTitle;
    private FrameLayout layoutFrameBottomTxt;
    private TextView txtBottomLeft;
    private TextView txtBottomRight;

    public OperationalTitleView(Context context) {
        super(context);
    }

    public OperationalTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_operational_title, this);
        initTyped(context.obtainStyledAttributes(attrs, R.styleable.HomeDrawerItem));
    }

    public OperationalTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initTyped(TypedArray array) {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        textTitle = (TextView) findViewById(R.id.text_title);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        txtRight = (TextView) findViewById(R.id.txt_right);
        vTitleOn = (View) findViewById(R.id.v_title_on);
        TitleArea = findViewById(R.id.frame_title_area);
        roundedNum = findViewById(R.id.txt_rounded_num);
        txtLeftTitle = findViewById(R.id.txt_left_title);
        layoutFrameBottomTxt = (FrameLayout) findViewById(R.id.layout_frame_bottom_txt);
        txtBottomLeft = (TextView) findViewById(R.id.txt_bottom_left);
        txtBottomRight = (TextView) findViewById(R.id.txt_bottom_right);

        ivBack.setOnClickListener(v -> {
            if (null != leftClickListener) leftClickListener.onClick();
        });
        //点击标题顶部
        textTitle.setOnClickListener(v -> {
            if (null != titleClickListener) titleClickListener.onClick();
        });
        // The right icon and the right text share one listener, so a tap on either fires the same
        // callback.
        ivRight.setOnClickListener(v -> {
            if (null != rightClickListener) rightClickListener.onClick();
        });
        txtRight.setOnClickListener(v -> {
            if (null != rightClickListener) rightClickListener.onClick();
        });
        int statusBarHeightResourceId = UiUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = vTitleOn.getLayoutParams();
        // The params object is changed in place. This runs in the constructor before the first
        // layout pass, so that pass picks up the new height.
        layoutParams.height = statusBarHeightResourceId;

        // Index 1 controls the title area background and index 0 the status-bar spacer background.
        // Both default to false, which keeps the filled backgrounds.
        isSetBackground = array.getBoolean(1, false);
        isBarSetBackground = array.getBoolean(0, false);
        enabledCancelBackground(isSetBackground);
        LogTag.d("状态栏：" + isBarSetBackground + layoutParams.height + "___" + statusBarHeightResourceId);
        enabledBarCancelBackground(isBarSetBackground);
        // Bottom row and left title start hidden; setTxtBottomLeft, setTxtBottomRight and
        // setLeftTitle make them visible when called.
        layoutFrameBottomTxt.setVisibility(GONE);
        txtLeftTitle.setVisibility(GONE);
        array.recycle();
    }


    public void setIvBack(int ivBackResourceId) {
        ivBack.setImageResource(ivBackResourceId);
    }

    public void setIvRight(int ivRightResourceId) {
        ivRight.setImageResource(ivRightResourceId);
    }


    public void setIvRight(boolean isVsibleRight) {
        ivRight.setVisibility(isVsibleRight ? VISIBLE : GONE);
    }


    public void setTitle(String str) {
        // Concatenating with an empty string turns a null argument into the text "null".
        textTitle.setText("" + str);
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public void setLeftTitle(String str) {
        // Null becomes an empty string, but the left title is still made visible.
        if (str == null) str = "";
        txtLeftTitle.setVisibility(VISIBLE);
        txtLeftTitle.setText(str);
    }

    public void setTxtBottomLeft(String str) {
        if (str == null) str = "";
        layoutFrameBottomTxt.setVisibility(VISIBLE);
        txtBottomLeft.setText(str);
    }

    public void setTxtBottomRight(String str) {
        if (str == null) str = "";
        layoutFrameBottomTxt.setVisibility(VISIBLE);
        txtBottomRight.setText(str);
    }

    /**
     * 中间标题栏动态替换白色字体
     */
    public void setTitleWriteColor() {
        textTitle.setTextColor(getResources().getColor(R.color.white));
    }

    public void enabledRoundedNum(boolean isVsibleRight) {
        roundedNum.setVisibility(isVsibleRight ? VISIBLE : GONE);
    }

    /**
     * Caps the count at MAX_VALUE and hides the badge when the result is not positive. 150 shows
     * "99" and 5 shows "5". Zero or a negative number hides the badge, though its text is still
     * set.
     */
    public void setRoundedNum(int num) {
        int currentValue = MAX_VALUE;
        if (num < currentValue) {
            currentValue = num;
        }
        enabledRoundedNum(currentValue > 0);
        String str = currentValue + "";
        roundedNum.setText(str);

    }

    /**
     * 没有背景图片
     *
     * @param isNoImg
     */
    public void enabledCancelBackground(boolean isNoImg) {
        // True clears the title area background entirely; false fills it from the white color
        // resource.
        if (isNoImg) {
            TitleArea.setBackgroundResource(0);

        } else {
            TitleArea.setBackground(getResources().getDrawable(R.color.color_white));
        }

    }

    /**
     * 状态栏 没有背景图片
     *
     * @param isNoImg
     */
    public void enabledBarCancelBackground(boolean isNoImg) {
        // True clears the spacer's background; false paints it with a fixed color parsed from a
        // hex string.
        if (isNoImg) {
            vTitleOn.setBackgroundResource(0);

        } else {
            vTitleOn.setBackgroundColor(Color.parseColor("#0A4A9F"));
        }
    }

    /**
     * 标题栏右侧添加图片
     *
     * @param dance
     */
    public void setTitleImage(int dance) {
        Drawable drawable = getResources().getDrawable(dance);
        int distance = DensityUtils.dip2px(5.0F);
        //重新设置图片大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth() * 3 / 2, drawable.getMinimumHeight() * 3 / 2);
        textTitle.setCompoundDrawablePadding(distance);
        textTitle.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 右上角内容
     *
     * @param str
     */
    public void setRightContent(String str) {
        // Shows the right text even if it was hidden. A null argument is shown as "null".
        txtRight.setVisibility(VISIBLE);
        txtRight.setText(str + "");
    }

    /**
     * 右上角内容
     *
     * @param colorResource
     */
    public void setRightContentColor(int colorResource) {
        txtRight.setVisibility(VISIBLE);
        // The argument is a color resource id, resolved here through the resources, and the call
        // also makes the right text visible.
        txtRight.setTextColor(getResources().getColor(colorResource));

    }


    /**
     * 隐藏和显示状态栏
     *
     * @param isVisible
     */
    public void setTitleStoggle(boolean isVisible) {
        vTitleOn.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnLeftClickListener l) {
        this.leftClickListener = l;
    }

    public void setTitleClickListener(OnTitleClickListener l) {
        this.titleClickListener = l;
    }

    public void setRightClickListener(OnRightClickListener l) {
        this.rightClickListener = l;
    }

    public interface OnRightClickListener {
        void onClick();
    }

    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnTitleClickListener {
        void onClick();
    }
}
