/*
 * Renders the gateway list in two modes chosen by the public pageType field, which the fragment
 * flips. Rows whose bean reports isLastItem use the add-gateway layout and are not bound. Every
 * other row shows a name and an address. In manage mode a circle marks the row at getCheckPoi().
 * In edit mode the circle becomes a small arrow, and the delete icon passes the row position to
 * OnDeleteClicklistener.
 */
package com.synefen.smarthome.module.smarthome.gatewaymanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.utils.common.DensityUtils;

public class GatewayManagementAdapter extends RcvBaseAdapter<GatewayManagementBean> {
    private final String offLine;//离线
    /**
     * View-type codes returned by getItemViewType: type1 for a gateway row, type2 for the add row.
     */
    private int type1 = 1;
    private int type2 = 2;
    private GatewayManagementAdapter.OnDeleteClicklistener deleteClicklistener;
    public final int gatewayManger = 0;
    public final int gatewayEdit = 1;
    public int pageType = gatewayManger;

    public GatewayManagementAdapter(Context context, int type) {
        super(context, type);
        offLine = context.getString(R.string.offline);
    }

    public void setDeleteClicklistener(OnDeleteClicklistener deleteClicklistener) {
        this.deleteClicklistener = deleteClicklistener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout depends only on isLastItem, so the add row must be the bean flagged that way,
        // wherever it sits in the list.
        if (viewType == type2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add_gateway, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_gateway_detail, parent, false);
        }
        return new BaseViewHolder(context, view);
    }

    @Override
    public int getItemViewType(int position) {
        if (getDataList().get(position).isLastItem()) {
            return type2;
        } else {
            return type1;
        }
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, GatewayManagementBean data, int position) {
        int itemViewType = getItemViewType(position);
        // The add row has a static layout, so nothing is bound for it.
        if (itemViewType != type2) {
            TextView gatewayName = viewHolder.findViewById(R.id.txt_gateway_name);
            TextView gatewayAddr = viewHolder.findViewById(R.id.txt_gateway_addr);
            ImageView ivChecked = viewHolder.findViewById(R.id.iv_checked_this);
            ImageView ivDelete = viewHolder.findViewById(R.id.iv_delete_gateway);

            gatewayName.setText(data.getName());
            gatewayAddr.setText(data.getAddress());

            if (pageType == gatewayManger) {
                ivDelete.setVisibility(View.GONE);
                // One ImageView serves as both the 20dp check circle and the 4x7dp arrow, so its
                // size is reset on every bind; otherwise a recycled view would keep the other
                // mode's size.
                ViewGroup.LayoutParams layoutParams = ivChecked.getLayoutParams();
                layoutParams.height = DensityUtils.dip2px(20);
                layoutParams.width = DensityUtils.dip2px(20);
                ivChecked.setLayoutParams(layoutParams);
                // Only the row at getCheckPoi() gets the filled circle. Every other row is reset
                // to the empty one because views are recycled.
                if (position == getCheckPoi()) {
                    ivChecked.setImageResource(R.mipmap.icon_circle_blue_check);
                } else {
                    ivChecked.setImageResource(R.mipmap.icon_circle_blue_nocheck);
                }
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = ivChecked.getLayoutParams();
                layoutParams.height = DensityUtils.dip2px(7);
                layoutParams.width = DensityUtils.dip2px(4);
                ivChecked.setLayoutParams(layoutParams);
                ivChecked.setImageResource(R.mipmap.icon_right);
                // The handler captures the position at bind time, so any change to the list must
                // be followed by notifyDataSetChanged to keep positions current.
                if (deleteClicklistener != null) {
                    ivDelete.setOnClickListener(v -> {
                        deleteClicklistener.onDelete(position);
                    });
                }
            }
        }
    }

    /**
     * Receives the adapter position of the row as it was when last bound.
     */
    public interface OnDeleteClicklistener {
        void onDelete(int position);
    }
}
