/*
 * Binds the outer workbench list: each row shows the item title and builds one nested three-column
 * grid for each of the item's sub-entries, each grid filled by a
 * ControlStrategyPushItemListAdapter with that entry's own list. The layout's
 * recy_item_function_list is hidden and is used only for its RecycledViewPool, which all nested
 * grids share.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.List;

public class ControlStrategyPushListAdapter extends RcvBaseAdapter<BenchListBean> {
    private moduleItemOnClickListener clickListener;

    public ControlStrategyPushListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, final BenchListBean item, int position) {
        TextView txt_bench_title = holder.findViewById(R.id.txt_bench_title);
        RecyclerView recy_item_function_list = holder.findViewById(R.id.recy_item_function_list);
        LinearLayout mainLLView = holder.findViewById(R.id.mainLLView);

        txt_bench_title.setText(StringUtil.buildStringNoNull(item.getItemTitle()));

        // The grids are rebuilt on every bind; clearing mainLLView first stops a reused row from
        // piling up grids left from earlier binds.
        recy_item_function_list.setVisibility(View.GONE);
        mainLLView.removeAllViews();

        // one nested grid per sub-item, sharing the hidden list's view pool
        for (int j = 0; j < item.getItemCount(); j++) {
            RecyclerView recy_item_function_list2 = new RecyclerView(context);
            mainLLView.addView(recy_item_function_list2, j);
            // Index j runs up to getItemCount(), so getItemCount() must not be larger than
            // getMList().size().
            initRecy(recy_item_function_list2, item.getMList().get(j).getMList(), recy_item_function_list.getRecycledViewPool());

        }
    }

    private void initRecy(RecyclerView recyclerView, List<BenchListBean> list, RecyclerView.RecycledViewPool rvp) {
        final ControlStrategyPushItemListAdapter recyclerAdapter = new ControlStrategyPushItemListAdapter(context, R.layout.item_item_contro_strategy);
        // Orientation 1 is RecyclerView.VERTICAL, not reversed, so cells fill three per row from
        // the top.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3, 1, false);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(null);
        // Sharing one pool lets cell holders move between the nested grids of a row instead of
        // each grid inflating its own.
        recyclerView.setRecycledViewPool(rvp);
        recyclerAdapter.setDataList(list);

    }


    @Override
    public long getItemId(int position) {
        // ControlStrategyPushMainFragment turns on stable ids, so these hash-based ids are used to
        // match rows.
        return getDataList().get(position).hashCode();

    }

    public void setModuleItemOnClickListener(moduleItemOnClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public interface moduleItemOnClickListener<T> {
        void moduleOnItem(BenchListBean item, int position);
    }
}
