/*
 * Binds a list of items to rows that all use one layout. onCreateViewHolder inflates layoutResId
 * into a BaseViewHolder. onBindViewHolder attaches click and long-click handlers and then passes
 * the row's item to the subclass's bindViewHolder. setDataList swaps the backing list and redraws
 * every row. checkPoi is only stored here; subclasses and callers decide what it means.
 */
package com.synefen.smarthome.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：每个条目用同一个布局，子类在 bindViewHolder 里填充数据.
 * <p>
 * Item clicks and long clicks go to the listeners set here; a subclass that sets its own
 * listener on the item view in bindViewHolder replaces them for that view.
 */
public abstract class RcvBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;

    private final int layoutResId;

    /**
     * Never null: it starts as an empty list, and setDataList replaces null with a new empty list.
     */
    private List<T> dataList = new ArrayList<>();

    /**
     * 单选的位置，-1 为未选
     */
    private int checkPoi = -1;

    /**
     * Subclasses may also hand clicks on inner views to it.
     */
    protected ItemOnClickListener<T> itemOnClickListener;

    private ItemOnLongClickListener<T> itemOnLongClickListener;

    public RcvBaseAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public abstract void bindViewHolder(BaseViewHolder holder, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The handlers are set on every bind and read getAdapterPosition when the click happens,
        // so a row shifted by inserts or removals reports its current item. A position of -1, used
        // while the row is being removed, is filtered out by the range check.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (itemOnClickListener != null && current >= 0 && current < dataList.size()) {
                itemOnClickListener.onItem(dataList.get(current), current);
            }
        });
        // Returns true only when a listener handled the long click. Otherwise it returns false, so
        // a normal click can still follow.
        holder.itemView.setOnLongClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (itemOnLongClickListener != null && current >= 0 && current < dataList.size()) {
                itemOnLongClickListener.onLongItem(dataList.get(current), current);
                return true;
            }
            return false;
        });
        // The position is used as given, so a list changed without a notify call can make this get
        // throw.
        bindViewHolder(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Keeps the given list itself (callers may change it and notify later); null means empty.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        // Every row is rebound, because no finer change information is kept.
        notifyDataSetChanged();
    }

    public int getCheckPoi() {
        return checkPoi;
    }

    /**
     * 只记录位置，刷新由调用方负责
     */
    public void setCheckPoi(int checkPoi) {
        this.checkPoi = checkPoi;
    }

    public void setItemOnClickListener(ItemOnClickListener<T> itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setItemOnLongClickListener(ItemOnLongClickListener<T> itemOnLongClickListener) {
        this.itemOnLongClickListener = itemOnLongClickListener;
    }

    public interface ItemOnClickListener<T> {
        void onItem(T item, int position);
    }

    public interface ItemOnLongClickListener<T> {
        void onLongItem(T item, int position);
    }
}
