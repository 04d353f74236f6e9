package com.synefen.smarthome.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数组数据的列表适配器：与 RcvBaseAdapter 相同，数据为数组.
 */
public abstract class RcvArrBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;

    private final int layoutResId;

    private T[] dataList;

    private RcvBaseAdapter.ItemOnClickListener<T> itemOnClickListener;

    public RcvArrBaseAdapter(Context context, int layoutResId) {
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
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (itemOnClickListener != null && current >= 0 && current < getItemCount()) {
                itemOnClickListener.onItem(dataList[current], current);
            }
        });
        bindViewHolder(holder, dataList[position], position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.length;
    }

    public void setDataList(T[] dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(RcvBaseAdapter.ItemOnClickListener<T> itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
