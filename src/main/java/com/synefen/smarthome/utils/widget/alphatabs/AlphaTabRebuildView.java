/*
 * A single View with no children that measures and draws a tab itself: an icon square centred
 * horizontally, the title below it, and the whole block centred vertically. reInivateView swaps
 * the content and asks for a new measure, while setIconAlpha clamps the value and only redraws.
 * The two icons cross-fade with alphas that add up to 255, so the icon keeps full strength at
 * every step.
 */
package com.synefen.smarthome.utils.widget.alphatabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.DensityUtils;

/**
 * 底部Tab：图标 + 标题
 * <p>
 * Draws the unfocused and the focused icon over each other, the focused one with the tab's alpha,
 * and the title below in a colour between gray and blue. Alpha 0 is the normal look, 1 the
 * selected one. The root of util_alphatab_view; the indicator sets the alpha on a tab change.
 */
public class AlphaTabRebuildView extends View {
    private Bitmap mIconNormal;
    private Bitmap mIconSelected;
    private String mText = "";
    /**
     * Colours, sizes and text size are fixed in the constructor from resources and dp/sp
     * conversions.
     */
    private final int mTextColorNormal;
    private final int mTextColorSelected;
    private final int mIconSize;
    private final int mPadding;
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBound = new Rect();
    private final Rect mIconRect = new Rect();
    /**
     * Starts at 0, so a new tab draws in its unfocused look until setIconAlpha is called.
     */
    private float mAlpha;

    public AlphaTabRebuildView(Context context) {
        this(context, null);
    }

    public AlphaTabRebuildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabRebuildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColorNormal = getResources().getColor(R.color.color_gray6);
        mTextColorSelected = getResources().getColor(R.color.color_blue3);
        mIconSize = DensityUtils.dip2px(24);
        mPadding = DensityUtils.dip2px(4);
        mTextPaint.setTextSize(DensityUtils.sp2px(11f));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 重新设置图标和标题
     *
     * @param iconNormal   unfocused icon; may be null
     * @param iconSelected focused icon; may be null
     * @param text         title
     */
    public void reInivateView(Bitmap iconNormal, Bitmap iconSelected, String text) {
        mIconNormal = iconNormal;
        mIconSelected = iconSelected;
        // Null is stored as "", so onMeasure can call getTextBounds and length without a null
        // check.
        mText = text == null ? "" : text;
        // The measured width depends on the title's width, so a new title needs a new layout as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * @param alpha 0 unfocused .. 1 focused
     */
    public void setIconAlpha(float alpha) {
        // Example: 1.3 is clamped to 1 and -0.2 to 0, which keeps the integer alpha in onDraw
        // between 0 and 255.
        mAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        int textHeight = fm.descent - fm.ascent;
        // Example: with a 48px icon, 8px mPadding and a 60px title, the width is 60 + 16 plus the
        // view's own padding.
        int desiredWidth = Math.max(mIconSize, mTextBound.width()) + 2 * mPadding + getPaddingLeft() + getPaddingRight();
        // Three gaps: above the icon, between icon and title, and below the title.
        int desiredHeight = mIconSize + textHeight + 3 * mPadding + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        int textHeight = fm.descent - fm.ascent;
        // Only the gap between icon and title counts here; the outer gaps are what remains when
        // the block is centred.
        int contentHeight = mIconSize + mPadding + textHeight;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // When the view is shorter than its content, the block starts at the top padding instead
        // of being pushed upward.
        int top = getPaddingTop() + Math.max(0, (height - contentHeight) / 2);
        int left = getPaddingLeft() + (width - mIconSize) / 2;
        mIconRect.set(left, top, left + mIconSize, top + mIconSize);

        // Rounding up means any positive alpha shows some of the selected icon: 0.5 gives 128 for
        // it and 127 for the normal icon.
        int alpha = (int) Math.ceil(255 * mAlpha);
        if (mIconNormal != null) {
            mBitmapPaint.setAlpha(255 - alpha);
            canvas.drawBitmap(mIconNormal, null, mIconRect, mBitmapPaint);
        }
        if (mIconSelected != null) {
            mBitmapPaint.setAlpha(alpha);
            canvas.drawBitmap(mIconSelected, null, mIconRect, mBitmapPaint);
        }

        if (!TextUtils.isEmpty(mText)) {
            mTextPaint.setColor(blendColor(mTextColorNormal, mTextColorSelected, mAlpha));
            float x = getPaddingLeft() + width / 2f;
            // Ascent is negative, so subtracting it puts the top of the text one mPadding below
            // the icon.
            float baseline = mIconRect.bottom + mPadding - fm.ascent;
            canvas.drawText(mText, x, baseline, mTextPaint);
        }
    }

    /**
     * Moves each ARGB channel linearly from from to to by ratio and truncates; a channel going
     * from 102 to 51 at ratio 0.5 gives (int) 76.5 = 76. The unsigned shift on alpha keeps that
     * channel in 0..255.
     */
    private static int blendColor(int from, int to, float ratio) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * ratio);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * ratio);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * ratio);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
