/*
 * Draws the outer bench list, where each row has a section title and a nested three-column grid of
 * tiles built by BenchItemListAdapter. A tap on any tile is forwarded, with the tile bean and its
 * position in that grid, to the single listener set through setModuleItemOnClickListener.
 */
package com.synefen.smarthome.newmodule.home.benchpage;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.UiUtils;

import java.util.List;

public class BenchListAdapter extends RcvBaseAdapter<BenchListBean> {

    public BenchListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, BenchListBean listBean, int position) {
        TextView tv_title = (TextView) holder.findViewById(R.id.txt_bench_title);
        RecyclerView recyBenchList = (RecyclerView) holder.findViewById(R.id.recy_item_function_list);
        // A row with an empty item title shows only a title placeholder and leaves its nested grid
        // unset. This path casts context to Activity.
        if(listBean.getItemTitle().isEmpty()){
            UiUtils.clearPlaceHolder();
            UiUtils.initViewPlaceholder((Activity) context, tv_title);
        }else{
            UiUtils.clearPlaceHolder();
            tv_title.setText(StringUtil.buildStringNoNull(listBean.getItemTitle()));
            // A fresh nested adapter and grid manager are made on every bind, so a recycled row
            // has its tile grid rebuilt from this row's sublist.
            initRecy(recyBenchList, listBean.getMList(),recyBenchList.getRecycledViewPool());
        }
    }

    private void initRecy(RecyclerView recyclerView, List<BenchListBean> moduleList, RecyclerView.RecycledViewPool recycledViewPool) {
        BenchItemListAdapter adapter = new BenchItemListAdapter(context,R.layout.item_item_workbench_);
        GridLayoutManager manager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        adapter.setHasStableIds(true);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.setRecycledViewPool(recycledViewPool);
        adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener() {
            @Override
            public void onItem(Object o, int position) {
                // The listener is read at click time, so it can be set after rows are bound;
                // without one, taps do nothing.
                if(clickListener != null){
                    clickListener.moduleOnItem((BenchListBean)o,position);
                }
            }
        });
        adapter.setDataList(moduleList);
    }

    @Override
    public long getItemId(int position) {
        // Uses the same hashCode-based stable id as the tile adapter.
        return getDataList().get(position).hashCode();
    }

    public interface moduleItemOnClickListener<T>{
        void moduleOnItem(BenchListBean mlist, int position);
    }

    private moduleItemOnClickListener clickListener;

    public void setModuleItemOnClickListener(moduleItemOnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
