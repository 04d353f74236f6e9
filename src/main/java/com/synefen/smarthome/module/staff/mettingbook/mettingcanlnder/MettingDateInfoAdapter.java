/*
 * Binds one meeting room per row: its name, its location, its facility tags in a wrapping grid,
 * and a horizontal strip of time slots. The left and right arrows move the strip by five slots.
 * The slot adapter clamps each position, and the clamped value is saved on the row's data as
 * scrolledNow, so a recycled view bound to the same row comes back at the same place. nowHour, set
 * by the caller, is the starting slot for rows that have never been positioned.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.utils.widget.recyclerview.RecyclerViewScrollHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class MettingDateInfoAdapter extends RcvBaseAdapter<MettingListBean.DataBean.ListBean> {

    public MettingDateInfoAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    /**
     * Slot index used as the first position of any row whose scrolledNow is still negative; stays
     * 0 until setNowHour is called.
     */
    private int nowHour = 0;

    public void setNowHour(int nowHour) {
        this.nowHour = nowHour;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MettingListBean.DataBean.ListBean data, int position) {
        TextView txtMetingTopic = holder.findViewById(R.id.txt_meting_topic);
        TextView txtMetingLocation = holder.findViewById(R.id.txt_meting_location);
        RecyclerView recyMetingTagList = holder.findViewById(R.id.recy_metting_tag_list);
        RecyclerView recyMetingHour = holder.findViewById(R.id.recy_metting_hour);
        ImageView iv_left_to7 = holder.findViewById(R.id.iv_left_to7);
        ImageView iv_right_to7 = holder.findViewById(R.id.iv_right_to7);

        txtMetingTopic.setText(data.getRoomName());
        txtMetingLocation.setText(data.getRoomLocationStr());

        // Vertical scrolling is turned off so the tag grid does not scroll inside the outer list.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyMetingTagList.setLayoutManager(flexboxLayoutManager);
        // A fresh tag adapter and slot adapter are made on every bind, so no state from a
        // previously bound row carries over.
        MetingTagAdapter metingTagAdapter = new MetingTagAdapter(context, R.layout.util_opera_view);
        recyMetingTagList.setAdapter(metingTagAdapter);
        metingTagAdapter.setDataList(data.getConfigFacilityList());

        LinearLayoutManager ll = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        MettingDateShowAdapter mettingDateInfoAdapter = new MettingDateShowAdapter(context, R.layout.item_metting_date_show);
        recyMetingHour.setLayoutManager(ll);
        recyMetingHour.setAdapter(mettingDateInfoAdapter);
        mettingDateInfoAdapter.setDataList(data.getMettingDateShowBeanList());

        // Moves back five slots. setNowPosition clamps the value, so from slot 3 it goes to 0, not
        // -2. The clamped value is then scrolled to and stored on the row.
        iv_left_to7.setOnClickListener(v -> {
            int now = mettingDateInfoAdapter.getNowPosition();
            mettingDateInfoAdapter.setNowPosition(now - 5);
            RecyclerViewScrollHelper.scrollToPosition(recyMetingHour, mettingDateInfoAdapter.getNowPosition());
            data.setScrolledNow(mettingDateInfoAdapter.getNowPosition());
        });

        // Moves forward five slots, clamped at the last slot. With 20 slots, slot 17 goes to 19,
        // not 22.
        iv_right_to7.setOnClickListener(v -> {
            int now = mettingDateInfoAdapter.getNowPosition();
            mettingDateInfoAdapter.setNowPosition(now + 5);
            RecyclerViewScrollHelper.scrollToPosition(recyMetingHour, mettingDateInfoAdapter.getNowPosition());
            data.setScrolledNow(mettingDateInfoAdapter.getNowPosition());
        });

        // A negative scrolledNow means this row has not been positioned yet, so its first bind
        // starts at nowHour. Every bind hands the row's position to the new slot adapter.
        if (data.getScrolledNow() < 0) {
            data.setScrolledNow(nowHour);
        }
        // This runs after setDataList above, so the clamp measures this row's own slot count.
        mettingDateInfoAdapter.setNowPosition(data.getScrolledNow());

        recyMetingHour.scrollToPosition(data.getScrolledNow());

        // All four views report the same row and the position it had at bind time. With no
        // listener set at bind, none are attached.
        if (itemOnClickListener != null) {
            txtMetingTopic.setOnClickListener(v -> itemOnClickListener.onItem(data, position));
            txtMetingLocation.setOnClickListener(v -> itemOnClickListener.onItem(data, position));
            recyMetingTagList.setOnClickListener(v -> itemOnClickListener.onItem(data, position));
            recyMetingHour.setOnClickListener(v -> itemOnClickListener.onItem(data, position));
        }
    }
}
