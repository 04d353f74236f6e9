/*
 * An image button drawn over concentric circles. onSizeChanged derives the radii from the view
 * size. onDraw paints a filled outer circle, a stroked inner ring and a blurred middle disc
 * beneath the image. showPressedRing starts an ObjectAnimator that pulses the glow blur through
 * setAnimationProgress, and its start and end listeners swap the icon, the outer circle's colour
 * and blur, and the isStartAnim flag that gates the glow disc. setOnClickListener is overridden to
 * store the listener, and onTouchEvent fires it only for a release inside the middle circle.
 */
package com.synefen.smarthome.utils.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.synefen.smarthome.R;

public class CircleButton extends AppCompatImageView {
    protected View.OnClickListener mMidClick;

    private static final String TAG = "CircleButton";

    /**
     * This dp value is the default for both ring widths when no attribute overrides them.
     */
    private static final int DEFAULT_PRESSED_RING_WIDTH_DIP = 4;
    /**
     * These are BlurMaskFilter radii in pixels: the resting and end value for the glow and middle
     * disc, the animation peak, and the outer circle's resting blur.
     */
    private static final int DEFAULT_BLUR = 20;
    private static final int MAX_BLUR = 80;
    private static final int BIG_BLUR = 50;
    /**
     * The animation duration in milliseconds.
     */
    private static final int ANIMATION_TIME_ID = 1000;

    private Paint circlePaint;
    private Paint blurPaint;
    private Paint innerCirclePaint;
    private Paint outCirclePaint;

    private int centerY;
    private int centerX;
    private int outerRadius;

    // 默认圆颜色
    private int midCircleColor = 0xFF000000;
    // 阴影颜色
    private int blurColor = 0xFFFF0000;
    // 外圈背景色
    private int outCircleColor = 0xFFffffff;
    // 外圈按下颜色
    private int outCirclePressColor = Color.GRAY;
    // 内圈颜色
    private int innerCircleColor = Color.GRAY;

    // 外圈width
    private int outRingWidth;
    // 内圈width
    private int innerRingWidth;

    // 外圈半径
    private float outRadius;
    // 内圈半径
    private float innerRadius;
    // 中间item半径
    private float midRadius;

    /**
     * The current glow blur radius, written by pressedAnimator.
     */
    private int animationProgress = DEFAULT_BLUR;

    private ObjectAnimator pressedAnimator;

    private boolean isStartAnim;

    private int normalIcon;
    private int pressIcon;

    private String circleText;


    public CircleButton(Context context) {
        super(context);
        init(context, null);

    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    /**
     * Puts every paint into its resting state. The animator's end listener restores the same
     * values.
     */
    public void setColor() {
        circlePaint.setColor(midCircleColor);
        circlePaint.setMaskFilter(new BlurMaskFilter(DEFAULT_BLUR, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setColor(blurColor);
        outCirclePaint.setColor(outCircleColor);
        outCirclePaint.setMaskFilter(new BlurMaskFilter(BIG_BLUR, BlurMaskFilter.Blur.SOLID));
        innerCirclePaint.setColor(innerCircleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画外发光圈
        blurPaint.setMaskFilter(new BlurMaskFilter(animationProgress, BlurMaskFilter.Blur.SOLID));
        //画外圈
        canvas.drawCircle(centerX, centerY, outRadius, outCirclePaint);
        //画内圈
        canvas.drawCircle(centerX, centerY, innerRadius, innerCirclePaint);
        if (isStartAnim) {
            //画发光
            canvas.drawCircle(centerX, centerY, midRadius, blurPaint);
        }
        //画中间圆
        canvas.drawCircle(centerX, centerY, midRadius, circlePaint);
        // The image is drawn last, so it sits on top of the circles.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        //外圈半径
        outerRadius = Math.min(w, h) / 2;
        outRadius = outerRadius - 80;
        innerRadius = outRadius - outRingWidth - innerRingWidth / 2;
        midRadius = innerRadius - innerRingWidth / 2 + 15;
    }

    public int getAnimationProgress() {
        return animationProgress;
    }

    /**
     * pressedAnimator calls this by the property name "animationProgress", so the name and public
     * access must stay. invalidate redraws with the new blur.
     */
    public void setAnimationProgress(int animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }

    /**
     * The pulse goes 20→80→20 over 1000 ms and repeats once, about two seconds in all. The start
     * and end listeners fire once around both runs.
     */
    public void showPressedRing() {
        pressedAnimator.start();
    }

    private void init(Context context, AttributeSet attrs) {
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        outCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outCirclePaint.setStyle(Paint.Style.FILL);
        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The inner ring is a stroke whose width is set after the attributes are read.
        innerCirclePaint.setStyle(Paint.Style.STROKE);

        outRingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PRESSED_RING_WIDTH_DIP, getResources().getDisplayMetrics());
        innerRingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PRESSED_RING_WIDTH_DIP, getResources().getDisplayMetrics());
        // These are indices into the CircleButton styleable. Colours and widths fall back to the
        // values set above, and the icons fall back to 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);
            midCircleColor = a.getColor(5, midCircleColor);
            outCirclePressColor = a.getColor(9, outCirclePressColor);
            outCircleColor = a.getColor(8, outCircleColor);
            innerCircleColor = a.getColor(4, innerCircleColor);
            blurColor = a.getColor(0, blurColor);
            outRingWidth = (int) a.getDimension(7, outRingWidth);
            innerRingWidth = (int) a.getDimension(3, innerRingWidth);
            normalIcon = a.getResourceId(6, 0);
            pressIcon = a.getResourceId(10, 0);
            a.recycle();
        }
        // This runs after the attributes are read, so the paints take any overridden colours.
        setColor();
        innerCirclePaint.setStrokeWidth(innerRingWidth);

        pressedAnimator = ObjectAnimator.ofInt(this, "animationProgress", DEFAULT_BLUR, MAX_BLUR, DEFAULT_BLUR);
        pressedAnimator.setDuration(ANIMATION_TIME_ID);
        pressedAnimator.setRepeatCount(1);

        pressedAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setImageResource(pressIcon);
                // The middle disc loses its blur while the blurred glow disc is drawn beneath it.
                circlePaint.setMaskFilter(null);
                outCirclePaint.setColor(outCirclePressColor);
                outCirclePaint.setMaskFilter(new BlurMaskFilter(MAX_BLUR, BlurMaskFilter.Blur.SOLID));
                isStartAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setImageResource(normalIcon);
                circlePaint.setMaskFilter(new BlurMaskFilter(DEFAULT_BLUR, BlurMaskFilter.Blur.NORMAL));
                outCirclePaint.setColor(outCircleColor);
                outCirclePaint.setMaskFilter(new BlurMaskFilter(BIG_BLUR, BlurMaskFilter.Blur.SOLID));
                isStartAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, touches get the default ImageView handling. Since setOnClickListener
        // never reaches super, that handling has no click listener to call.
        if (mMidClick != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float x = event.getX();
                float y = event.getY();
                float ectructX = Math.abs(centerX - x);
                float ectructY = Math.abs(centerY - y);
                // Only the release point is tested, so a press may start anywhere. Example: centre
                // (200,150) and release at (230,190) give dx 30, dy 40 and c=50, which is inside a
                // midRadius of 69, so the click fires.
                int c = (int) Math.sqrt(Math.pow(ectructX, 2) + Math.pow(ectructY, 2));
                if (c > midRadius) {
                    /** 点击在中间圆外，交给默认处理 */
                    return super.onTouchEvent(event);
                } else {
                    mMidClick.onClick(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The new icon is applied at the next animation end.
     */
    public void setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
    }

    /**
     * The new icon is applied at the next animation start.
     */
    public void setPressIcon(int pressIcon) {
        this.pressIcon = pressIcon;
    }

    /**
     * The new colour takes effect at the next animation start.
     */
    public void setOutCirclePressColor(int outCirclePressColor) {
        this.outCirclePressColor = outCirclePressColor;
    }

    /**
     * Unlike the icon and press-colour setters, this updates the paint at once.
     */
    public void setBlurColor(int blurColor) {
        this.blurColor = blurColor;
        blurPaint.setColor(blurColor);
    }

    public String getCircleText() {
        return circleText;
    }

    public void setCircleText(String circleText) {
        this.circleText = circleText;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // super is never called, so this listener is reached only through the middle-circle test
        // in onTouchEvent.
        mMidClick = l;
    }
}
