/*
 * Shows a value with an optional unit, a description, an optional secondary description, an image
 * and a vertical divider, all from util_vartical_txt_img_item. init inflates the layout, and
 * initTypedArray binds the child views, reads the verticalTextImage attributes by index and
 * applies them through the same setters callers use later. The unit is kept in mUnit and joined to
 * the value only when setVerticalTextName runs, so a unit change shows on the next value set.
 * Images are loaded into ivStandards with GlideApp.
 */
package com.synefen.smarthome.utils.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.synefen.smarthome.R;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

/**
 * <p>
 * 上下文字与图片垂直居中
 */

public class VerticalAndImageTextView extends FrameLayout {

    private TextView  txtValue;
    //描述
    private TextView  txtDesc;
    //次级描述为空则不显示，有值则显示  比如湿度补偿级别： 2
    private TextView  txtSecondaryDesc;
    //图片
    private ImageView ivStandards;
    //竖直线
    private View      verticalLine;

    //是否显示竖线  默认显示
    private boolean isShowVerticalLine = true;
    //是否显示图片  默认显示
    private boolean isShowVerticalImage = true;
    //数值单位
    private String  mUnit               = "";
    /**
     * These are the values that setEnabledCelsiusUnit and setEnabledPercentUnit put into mUnit.
     */
    private String celsiusUnit = "℃";
    private String percentUnit = "%";
    /**
     * Default value size in sp, converted to pixels when no size attribute is given.
     */
    private float defTextSize = 15f;

    public VerticalAndImageTextView(Context context) {
        super(context);
    }

    public VerticalAndImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public VerticalAndImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        //导入布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.util_vartical_txt_img_item, this);

        initTypedArray(context.obtainStyledAttributes(attrs, R.styleable.verticalTextImage));
    }

    private void initTypedArray(TypedArray typedArray) {
        txtValue = (TextView) findViewById(R.id.txt_value);
        txtDesc = (TextView) findViewById(R.id.txt_desc);
        txtSecondaryDesc = (TextView) findViewById(R.id.txt_secondary_desc);
        ivStandards = (ImageView) findViewById(R.id.iv_standards);
        verticalLine = findViewById(R.id.view_vertical_line);

        String textValue = null,
                textDesc = null,
                textColor = null;
        Drawable imgSrc = null;
        float textSize = defTextSize;
        if (typedArray != null) {

            // Attributes are read by index: 6 value, 4 description, 9 unit, 1 divider, 8 image, 2
            // image visibility, 3 color, 7 size and 0 secondary description.
            textValue = typedArray.getString(6);
            textDesc = typedArray.getString(4);
            // Read before setVerticalTextName below, so the unit is added to the first value
            // shown.
            mUnit = typedArray.getString(9);
            isShowVerticalLine = typedArray.getBoolean(1, isShowVerticalLine);
            imgSrc = typedArray.getDrawable(8);
            isShowVerticalImage = typedArray.getBoolean(2, isShowVerticalImage);
            textColor = typedArray.getString(3);
            // getDimension returns pixels, so the 15sp fallback is first converted with the
            // display metrics, and the result is applied in PX units below.
            textSize = typedArray.getDimension(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));

            String secondDesc = typedArray.getString(0);
            setVerticalSecondTextDesc(secondDesc);

            // A missing color falls back to #333333; a string that Color.parseColor cannot read
            // throws IllegalArgumentException.
            textColor = (textColor == null ? "#333333" : textColor);
            mUnit = (mUnit == null ? "" : mUnit);

            setVerticalTextName(textValue);
            setVerticalTextDesc(textDesc);
            setVerticalTextSrc(imgSrc);
            setVerticalTextNameColor(textColor);
            txtValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            verticalLine.setVisibility(isShowVerticalLine ? VISIBLE : GONE);
            setVerticalImageVisibility();

            typedArray.recycle();
        }
    }


    public void setShowVerticalLine(boolean showVerticalLine) {
        // Changes only the view; the isShowVerticalLine field keeps the value read from the
        // attributes.
        verticalLine.setVisibility(showVerticalLine ? VISIBLE : GONE);
    }

    private void setShowIvStandards(int resId) {
        GlideApp.with(getContext()).load(resId).into(ivStandards);
    }

    public void setVerticalTextName(String val) {
        val = val == null ? "" : val;
        // With mUnit "%", a value of "45" shows as "45%", and a null value shows only the unit.
        txtValue.setText(val + mUnit);
    }

    public void setVerticalTextNameColor(String val) {
        txtValue.setTextColor(Color.parseColor(val));
    }

    public void setVerticalTextNameSize(float val) {
        // TextView.setTextSize(float) takes sp, unlike the pixel size applied while reading the
        // attributes.
        txtValue.setTextSize(val);
    }

    /**
     * 设置数值单位
     *
     * @param unit unit
     */
    public void setVerticalTextUnit(String unit) {
        // Stored as given; a null unit would be added as the text "null" by setVerticalTextName.
        this.mUnit = unit;
    }

    /**
     * 使用摄氏度表示单位
     */
    public void setEnabledCelsiusUnit(boolean isCelsius) {
        // Passing false keeps the current unit rather than clearing it.
        this.mUnit = isCelsius ? celsiusUnit : mUnit;
    }

    /**
     * 使用百分号表示单位
     */
    public void setEnabledPercentUnit(boolean isCelsius) {
        // Same rule as the Celsius toggle: false leaves whatever unit is already set.
        this.mUnit = isCelsius ? percentUnit : mUnit;
    }

    /**
     * 设置描述文案
     *
     * @param val val
     */
    public void setVerticalTextDesc(String val) {
        val = val == null ? "" : val;
        txtDesc.setText(val);
    }

    /**
     * 设置次级描述文案
     */
    public void setVerticalSecondTextDesc(String val) {
        // Only null hides the secondary line; an empty string leaves it visible with no text.
        txtSecondaryDesc.setVisibility(val == null ? GONE : VISIBLE);
        val = val == null ? "" : val;
        txtSecondaryDesc.setText(val);
    }


    public void setVerticalTextSrc(Drawable imageDrawable) {
        if (imageDrawable == null) {
            // A null drawable keeps the image already shown.
            return;
        }
        GlideApp.with(this).load(imageDrawable).into(ivStandards);
    }

    public void setVerticalTextSrc(@DrawableRes int imageDrawable) {
        GlideApp.with(getContext()).load(imageDrawable).into(ivStandards);
    }

    /**
     * 设置图片组件是否可视，默认可视
     *
     * @param isShowVerticalImage true/false
     */
    public void isShowVerticalImage(boolean isShowVerticalImage) {
        this.isShowVerticalImage = isShowVerticalImage;
        setVerticalImageVisibility();
    }

    private void setVerticalImageVisibility() {
        ivStandards.setVisibility(isShowVerticalImage ? View.VISIBLE : View.GONE);
    }


    /**
     * 用于表示是否是标准
     */
    public void isStandards(boolean isStb) {

        if (isStb) {
            // Chooses one of two mipmap icons and loads it through the int overload, which leaves
            // the image view's visibility as it is.
            setVerticalTextSrc(R.mipmap.icon_dabiao);
        } else {
            setVerticalTextSrc(R.mipmap.icon_no_dabiao);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, 200, 100);
    }
}
