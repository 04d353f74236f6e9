package com.synefen.smarthome.utils.widget.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滚动工具
 */
public class RecyclerViewScrollHelper {

    /**
     * 把某一项滚动到列表开头
     * <p>
     * With a LinearLayoutManager (or a GridLayoutManager) the item becomes the first one shown, as
     * far as the list can scroll; other layout managers only bring it into view. A position
     * outside the list is moved to its nearest end, and an empty list is left alone.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int target = Math.max(0, Math.min(position, count - 1));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(target, 0);
        } else {
            recyclerView.scrollToPosition(target);
        }
    }
}
