/*
 * Shows each equipment area as a collapsible header with a nested list of its devices. Binding an
 * area builds a fresh EquipTwoAdapter for the inner RecyclerView and, when item clicks are
 * enabled, opens the device detail screen on tap. Tapping the header flips the area's expanded
 * flag and rebinds that row to turn the arrow and show or hide the list. It then tells the
 * optional expand listener.
 */
package com.synefen.smarthome.module.home.equipment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.module.home.equipment.EquipBean.EquipAreaBean;
import com.synefen.smarthome.module.home.equipment.EquipBean.EquipAreaBean.EquipDetailBean;
import com.synefen.smarthome.module.worker.equipment.EquipmentDetailActivity;

public class EquipOneAdapter extends RcvBaseAdapter<EquipAreaBean> {

    /**
     * The flag defaults to true and is read only while binding, so rows already bound keep their
     * click behaviour until they are rebound.
     */
    private boolean enableClickItem = true;
    private OnExpandListener expandListener;

    public EquipOneAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setEnableClickItem(boolean enableClickItem) {
        this.enableClickItem = enableClickItem;
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipAreaBean equipAreaBean, int position) {
        TextView textView = holder.findViewById(R.id.txt_location_str);
        ImageView imageView = holder.findViewById(R.id.iv_expand_indicator);
        FrameLayout frameLayout = holder.findViewById(R.id.frame_expand_header);

        textView.setText(equipAreaBean.getLocation());

        RecyclerView recyclerView = holder.findViewById(R.id.recycler_equip_list);
        // A new inner adapter is made on every bind, so inner lists carry no state from one bind
        // to the next.
        EquipTwoAdapter adapter = new EquipTwoAdapter(context, R.layout.item_equip_two);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setDataList(equipAreaBean.getEquipDetailList());
        if (enableClickItem) {
            adapter.setItemOnClickListener(new ItemOnClickListener<EquipDetailBean>() {
                @Override
                public void onItem(EquipDetailBean data, int position) {
                    // The detail screen receives the device id as equipDetailType and its category
                    // name as equipDetailTypeIn.
                    Intent intent = new Intent(context, EquipmentDetailActivity.class);
                    intent.putExtra("equipDetailType", data.getId());
                    intent.putExtra("equipDetailTypeIn", data.getType());
                    context.startActivity(intent);
                }
            });
        }

        if (equipAreaBean.isExpanded()) {
            // The rotation animates to an absolute angle, 180 when expanded and 0 when collapsed.
            // Rebinding a row that is already in that state therefore produces no visible spin.
            imageView.animate()
                    .rotation(180)
                    .setDuration(200)
                    .start();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            imageView.animate()
                    .rotation(0)
                    .setDuration(200)
                    .start();
            recyclerView.setVisibility(View.GONE);
        }

        frameLayout.setOnClickListener(view -> {
            // The flag lives on the bean, so the state survives rebinding and recycling.
            // notifyItemChanged triggers the rebind that applies it, using the position captured
            // when this row was bound.
            equipAreaBean.setExpanded(!equipAreaBean.isExpanded());
            notifyItemChanged(position);
            if (expandListener != null) {
                expandListener.onExpand(equipAreaBean, position);
            }
        });

    }

    public interface OnExpandListener {
        void onExpand(EquipAreaBean equipAreaBean, int position);
    }
}
