/*
 * Shows a horizontal run of time slots. Each slot has a time label and two blocks whose background
 * colour comes from the status of that slot's first and second part. nowPosition and checkPosition
 * are indexes kept inside the current list's range. Their setters clamp against getDataList, so
 * they only give a useful result after the data is set. Clicks on the two blocks go to an optional
 * callback with the slot position and a constant naming the block.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.MettingDateShowBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

public class MettingDateShowAdapter extends RcvBaseAdapter<MettingDateShowBean> {
    public MettingDateShowAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    /**
     * Passed as the second callback argument to say which block was tapped: 0 for the first, 1 for
     * the second.
     */
    public static final int hour1 = 0;
    public static final int hour2 = 1;

    private int nowPosition = 0;

    public int getNowPosition() {
        return nowPosition;
    }

    /**
     * With an empty or null list the position becomes 0. Otherwise it is clamped to 0..size-1, so
     * with 24 slots, 30 becomes 23 and -4 becomes 0.
     */
    public void setNowPosition(int nowPosition) {
        if (AppCommonUtils.arrayIsEmtry(getDataList())) {
            this.nowPosition = 0;
            return;
        }
        if (nowPosition < 0) nowPosition = 0;
        else if (nowPosition > getDataList().size() - 1) {
            nowPosition = getDataList().size() - 1;
        }
        this.nowPosition = nowPosition;
    }

    private OnChildViewClickCallback clickCallback;

    public void setClickCallback(OnChildViewClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Index clamped the same way as nowPosition. It is not read when binding.
     */
    private int checkPosition;

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        if (AppCommonUtils.arrayIsEmtry(getDataList())) {
            this.checkPosition = 0;
            return;
        }
        if (checkPosition < 0) checkPosition = 0;
        else if (checkPosition > getDataList().size() - 1) {
            checkPosition = getDataList().size() - 1;
        }
        this.checkPosition = checkPosition;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MettingDateShowBean data, int position) {
        TextView txtTimeIn = holder.findViewById(R.id.txt_time_in);
        View vCheck1 = holder.findViewById(R.id.v_check1);
        View vCheck2 = holder.findViewById(R.id.v_check2);
        txtTimeIn.setText(data.getTime());
        vCheck1.setBackgroundResource(getColorID(data.getTargetHour1()));
        vCheck2.setBackgroundResource(getColorID(data.getTargetHour2()));

        // Block listeners are only attached if a callback is set before binding. Setting one later
        // does not reach views that are already bound.
        if (clickCallback != null) {
            vCheck1.setOnClickListener(v -> clickCallback.onCheck1(position, hour1));
            vCheck2.setOnClickListener(v -> clickCallback.onCheck2(position, hour2));
        }
    }

    /**
     * Maps a part status to a colour resource used as the block background: 1 is green, 2 is blue,
     * and any other value, 0 included, is gray.
     */
    public int getColorID(int status) {
        if (status == 1) {
            return R.color.color_green2;
        } else if (status == 2) {
            return R.color.color_blue11;
        } else {
            return R.color.color_gray15;
        }
    }

    public interface OnChildViewClickCallback {
        void onCheck1(int position, int poistion);

        void onCheck2(int position, int poistion);
    }
}
