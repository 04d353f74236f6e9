package com.synefen.smarthome.utils.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * 首页竖向滚动容器
 * <p>
 * Holds a top area (the base line is its height) above the tab pages. Dragging up first scrolls
 * the top area away, also when the drag starts on a scrolling list inside a page; once the base
 * line is reached the touches are left to the page, unless interception is on, in which case
 * this view keeps handling the drags like a plain scroll view. Without a base line (0) it is a
 * plain NestedScrollView.
 */
public class VerticalScrollView extends NestedScrollView {
    //滚动基准线：顶部区域的高度
    private int baseLine;
    //true：一直由自己处理滑动
    private boolean isIntercept;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param baseLine scroll offset, in pixels, at which the top area is fully hidden
     */
    public void setBaseLine(int baseLine) {
        this.baseLine = Math.max(0, baseLine);
    }

    public void setIsIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // At or past the base line the page gets the touches.
        if (!isIntercept && baseLine > 0 && getScrollY() >= baseLine) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A list in a page offers its upward scroll here first: the part needed to reach the base
     * line is taken, the rest stays with the list.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        int rest = dy - consumed[1];
        if (rest > 0 && baseLine > 0 && getScrollY() < baseLine) {
            int delta = Math.min(rest, baseLine - getScrollY());
            scrollBy(0, delta);
            consumed[1] += delta;
        }
    }
}
