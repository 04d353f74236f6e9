/*
 * Draws a progress ring sized to the smaller content side: a full gray circle, then an arc whose
 * sweep is progress as a share of 360 degrees, and the value with one decimal in the centre.
 * progress is stored clamped, and each setter invalidates, so every change redraws.
 */
package com.synefen.smarthome.utils.widget.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.DensityUtils;

import java.util.Locale;

/**
 * 圆环进度
 * <p>
 * A gray ring with a coloured arc from the top, clockwise, for progress 0..100, and the
 * percentage in the middle. setProgress is public so an ObjectAnimator can drive the "progress"
 * property.
 */
public class CircleView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Also subtracted from the diameter, so the stroke, which is centred on the oval's edge, stays
     * within the padding.
     */
    private final float strokeWidth;
    private float progress;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = DensityUtils.dip2px(8);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(getResources().getColor(R.color.color_gray16));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps extend each end of the arc by half the stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.color_blue3));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.color_black1));
    }

    /**
     * @param progress 0..100; values outside are clamped
     */
    public void setProgress(float progress) {
        // Clamped here so onDraw never sweeps past a full circle; for example, 130 becomes 100 and
        // -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 设置圆环颜色
     *
     * @param color a colour value, not a resource id
     */
    public void setPaintColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Taking away one stroke width leaves half a stroke on each side; for example, a 200 by
        // 150 content area with a 24px stroke gives a diameter of 126.
        float diameter = Math.min(width, height) - strokeWidth;
        // A view too small for the stroke draws nothing at all.
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        oval.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // Skipped at 0 so the round cap leaves no dot at the top.
        if (progress > 0) {
            // -90 starts at twelve o'clock; for example, progress 25 sweeps 90 degrees to three
            // o'clock.
            canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
        }

        // The text scales with the ring; a 100px diameter gives 20px text.
        textPaint.setTextSize(diameter / 5);
        // The default locale may print a comma decimal, as in "12,5%"; "%%" writes a literal
        // percent sign.
        String text = String.format(Locale.getDefault(), "%.1f%%", progress);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
