package com.synefen.smarthome.base.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 查找条目里的控件并缓存.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    /**
     * context is the adapter's; the views are looked up in itemView.
     */
    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
    }

    /**
     * 条目中 id 对应的控件，找不到时为 null
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) views.put(id, view);
        }
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }
}
