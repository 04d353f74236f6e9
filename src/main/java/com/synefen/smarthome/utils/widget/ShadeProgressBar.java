/*
 * Draws a horizontal progress bar: a light grey rounded track with a rounded, gradient-filled bar
 * over it. The bar's width is the stored fraction of the view's width. setValue and setValues
 * store that fraction in widthValue and request a redraw. onDraw then derives the filled width and
 * builds the gradient across it. setGradients and setRadius change the colours and corner radius,
 * and the change shows on the next draw.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

public class ShadeProgressBar extends View {
    private Paint roundRectPaint ;
    private Paint roundRectPaint1 ;
    /**
     * Fill fraction, where 0 is empty and 1 is full width; onDraw multiplies it by the measured
     * width.
     */
    private float widthValue;
    private float radius = 20f;
    private int mWidth, mHeight;

    /**
     * Copies the colours used for the gradient. LinearGradient needs at least two of them, and
     * nothing is redrawn until the next invalidate.
     */
    public void setGradients(int... colors) {
        mColors = new int[colors.length];

        for(int i = 0; i < colors.length; ++i) {
            mColors[i] = colors[i];
        }

    }

    private int[] mColors;

    public ShadeProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mColors = new int[]{Color.parseColor("#89DFFF"), Color.parseColor("#2FA3FC")};
        init();
    }

    public ShadeProgressBar(Context context) {
        this(context, (AttributeSet)null);
    }

    public ShadeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public void init() {
        roundRectPaint = new Paint();
        roundRectPaint1 = new Paint();
        roundRectPaint.setColor(Color.BLUE);
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setTextSize(10.0F);
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setDither(true);

        roundRectPaint1.setColor(Color.parseColor("#EBEEF1"));
        roundRectPaint1.setStyle(Paint.Style.FILL);
        roundRectPaint1.setTextSize(10.0F);
        roundRectPaint1.setAntiAlias(true);
        roundRectPaint1.setDither(true);
    }

    /**
     * The spec sizes are used as given, so with wrap_content the bar takes all the space the
     * parent offers.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.mHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(this.mWidth, this.mHeight);
    }




    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rectF = new RectF();
        BigDecimal one = new BigDecimal(getMeasuredWidth());
        BigDecimal two = new BigDecimal(widthValue);
        // The exact decimal of the float fraction is multiplied by the width and then truncated;
        // for example, a width of 400 and a fraction of 0.25 give 100 pixels.
        int nowWidth  = one.multiply(two).intValue();
        rectF.set(0f, 0f, nowWidth , getMeasuredHeight());

        RectF rectF1 = new RectF(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
        roundRectPaint.setShader(this.setGradients(canvas,nowWidth));
        // The track is drawn first so the filled bar paints over it.
        canvas.drawRoundRect(rectF1, radius, radius, roundRectPaint1);
        canvas.drawRoundRect(rectF, radius, radius, roundRectPaint);


    }

    /**
     * 进度比例 = i / measureWidth
     * @param i 当前值
     * @param measureWidth 总值
     */
    public void setValue(int i,int measureWidth) {
        // Float division gives the fraction; for example, setValue(25, 100) stores 0.25. A zero
        // total gives an infinite or NaN fraction, which the BigDecimal constructor in onDraw
        // rejects with NumberFormatException, so the total must be non-zero.
        widthValue = (float) i / measureWidth;
        this.invalidate();
    }
    public void setValue(Integer i) {
        // A null value draws an empty bar, and the total is fixed at 100, so the argument acts as
        // a percentage.
        if (i == null){i = 0;}
        setValue(i,100);
    }
    /**
     *
     * @param value 进度比例 0-1
     */
    public void setValues(int value){
        // The argument is an int, so only whole fractions apply: 1 fills the bar and 0 empties it.
        widthValue = value;
        invalidate();
    }

    /**
     * Nothing is invalidated here; the new radius appears on the next redraw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    private LinearGradient setGradients(Canvas canvas,int nowWidth) {
        float top = 0.0F;
        float willBottomF = (float)canvas.getHeight();
        // The gradient runs diagonally from the top-left corner to the bottom of the filled width,
        // so the full colour range spans the filled part at any length. CLAMP extends the end
        // colours beyond it.
        LinearGradient linearGradient = new LinearGradient(0.0F, top, (float)nowWidth, willBottomF, mColors, (float[])null, Shader.TileMode.CLAMP);
        return linearGradient;
    }


}
