/*
 * Builds one child per adapter item and places the children in rows, wrapping to a new row when
 * the next one would pass the right padding. fillViews rebuilds every child on setAdapter and
 * whenever the registered observer fires. onMeasure and onLayout walk the same children with the
 * same wrap test and the same 8 dp gaps, so the height measured for the rows matches where the
 * rows are later placed. Every child holds MarginLayoutParams, which both passes cast to without
 * checking.
 */
package com.synefen.smarthome.utils.widget.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.synefen.smarthome.utils.common.DensityUtils;

/**
 * 流式标签布局
 * <p>
 * Lays the adapter's views out left to right and wraps to a new line when a tag no longer fits.
 * The views are taken from the adapter again whenever it reports a data change, so the tags
 * follow notifyDataSetChanged.
 */
public class FlowTagView extends ViewGroup {
    /**
     * Gap put only between two tags on a row, never before the first or after the last;
     * verticalSpacing does the same between rows.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private BaseAdapter mAdapter;
    /**
     * Registered only on the current adapter; setAdapter removes it from the old one first, so
     * changes in an adapter no longer shown cannot rebuild these tags.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public FlowTagView(Context context) {
        this(context, null);
    }

    public FlowTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = DensityUtils.dip2px(8);
        verticalSpacing = DensityUtils.dip2px(8);
    }

    /**
     * A null adapter clears all tags. Setting the same adapter again unregisters and re-registers
     * the one observer, so it is never registered twice.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(observer);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    public BaseAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Rebuilds from scratch: getView is always given a null convertView, so each data change makes
     * fresh views and none are reused.
     */
    private void fillViews() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View view = mAdapter.getView(i, null, this);
            // Views inflated without a parent come without layout params; addView then uses the
            // wrap_content default below.
            addView(view);
        }
    }

    /**
     * Together with checkLayoutParams below, this makes every child's params a MarginLayoutParams,
     * so the casts in onMeasure and onLayout hold.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Reached when addView is given params that fail checkLayoutParams; only width and height
        // carry over, and the margins start at zero.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width everything goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each tag is measured against the full width spec, less padding and its margins, so
            // one tag can be as wide as a whole row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Width of the current row if this tag joins it. Example with 8 px spacing: a row 100
            // px wide and a 50 px tag need 158 px.
            int needed = lineWidth == 0 ? childWidth : lineWidth + horizontalSpacing + childWidth;
            // The lineWidth > 0 test keeps the first tag of a row on that row even when it alone
            // is wider than maxLineWidth.
            if (lineWidth > 0 && needed > maxLineWidth) {
                // New line.
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last row, which the loop never closes; with no visible children both totals
        // stay 0 and only the padding is measured.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the given width; AT_MOST shrinks to the widest row plus padding, capped by
        // resolveSize; UNSPECIFIED uses the widest row as it is.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge the tags may reach, taken from the size this view was actually laid out at
        // rather than from the measure spec.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The wrap test from onMeasure written with positions: left already holds the previous
            // tags plus one gap each, so left + childWidth exceeding maxRight matches needed
            // exceeding maxLineWidth. A tag starting the row never wraps.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // The gap is added even after the last tag of a row; the wrap test above relies on it
            // being there.
            left += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
