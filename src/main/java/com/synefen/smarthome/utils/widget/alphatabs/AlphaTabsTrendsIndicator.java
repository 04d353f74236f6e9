package com.synefen.smarthome.utils.widget.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部Tab栏
 * <p>
 * A horizontal row of AlphaTabRebuildView children, each an equal share of the width. The caller
 * adds the tabs (inflating util_alphatab_view into this view) and then calls refreshView, which
 * wires the clicks and selects the first tab. A click selects its tab and reports the tab's index.
 */
public class AlphaTabsTrendsIndicator extends LinearLayout {
    private final List<AlphaTabRebuildView> mTabViews = new ArrayList<>();
    private OnTabChangedListner mListner;
    private int mCurrentItem;

    public AlphaTabsTrendsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsTrendsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabsTrendsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * 移除所有Tab
     */
    public void RemoveAllView() {
        removeAllViews();
        mTabViews.clear();
        mCurrentItem = 0;
    }

    /**
     * 重新收集Tab并选中第一个
     * <p>
     * The listener, if set, is told about the first tab, so the page shown follows the tabs after
     * they are rebuilt.
     */
    public void refreshView() {
        mTabViews.clear();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof AlphaTabRebuildView)) {
                continue;
            }
            AlphaTabRebuildView tabView = (AlphaTabRebuildView) child;
            LayoutParams params = (LayoutParams) tabView.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            tabView.setLayoutParams(params);
            final int index = mTabViews.size();
            tabView.setOnClickListener(v -> setCurrentItem(index));
            mTabViews.add(tabView);
        }
        if (mTabViews.isEmpty()) {
            return;
        }
        setCurrentItem(0);
    }

    /**
     * 选中Tab
     */
    private void setCurrentItem(int index) {
        if (index < 0 || index >= mTabViews.size()) {
            return;
        }
        mCurrentItem = index;
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setIconAlpha(i == index ? 1f : 0f);
        }
        if (mListner != null) {
            mListner.onTabSelected(mCurrentItem);
        }
    }

    public void setOnTabChangedListner(OnTabChangedListner listner) {
        this.mListner = listner;
    }

    public interface OnTabChangedListner {
        void onTabSelected(int tabNum);
    }
}
