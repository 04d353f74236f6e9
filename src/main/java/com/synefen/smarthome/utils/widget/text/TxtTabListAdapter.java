/*
 * Binds each tab entry to its row, showing the name and a badge count and highlighting one
 * selected position. The selection is kept in the static notifyItemChanged: singleClick sets it,
 * mNotifyDataSetChanged resets it to 0, and both then redraw every row. bindViewHolder checks each
 * row's position against it to pick the row's color and underline.
 */
package com.synefen.smarthome.utils.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.widget.text.TextTabView.bean;

public class TxtTabListAdapter extends RcvBaseAdapter<bean> {

    private static final int    defID        = 0;
    private              int    nowPosition  = -1;  //当前点击
    /**
     * Static, so every instance of this adapter shares the same selected index.
     */
    public static int           notifyItemChanged = defID;
    private              TextView txt_title,       //文本
            roundedNum;   //小圆点

    private View view_line;

    public TxtTabListAdapter(Context context, int layoutIdRes) {
        super(context, layoutIdRes);
    }


    @Override
    public void bindViewHolder(BaseViewHolder holder, bean bean, final int position) {
        // Kept in fields because changeTxtColorAndVisib styles whichever row was bound last, so it
        // has to run right after these lookups.
        txt_title = ((TextView) holder.findViewById(R.id.txt_title));
        view_line = holder.findViewById(R.id.view_line);
        roundedNum = ((TextView) holder.findViewById(R.id.txt_rounded_num));

        txt_title.setText(bean.getStrName());
        roundedNum.setVisibility(bean.getBadgeNum() == defID ? View.GONE : View.VISIBLE);
        // Counts above 99 show as "99+": 150 gives "99+", 7 gives "7", and 0 hides the badge on
        // the line above.
        roundedNum.setText(bean.getBadgeNum() > 99 ? "99+" : "" + bean.getBadgeNum());

        changeTxtColorAndVisib(notifyItemChanged == position);
    }

    /**
     * 设置当前位置 异常捕获
     */
    public void setNowPosition(int position) {

        // An empty list sets position 0; otherwise the value is clamped into range, so with three
        // items -1 becomes 0 and 5 becomes 2.
        if (AppCommonUtils.arrayIsEmtry(getDataList())) {
            nowPosition = 0;
            return;
        }


        if (position < 0) position = 0;
        else if (position > getDataList().size() - 1) {
            position = getDataList().size() - 1;
        }

        nowPosition = position;
    }


    public int getNowPosition() {
        return nowPosition;
    }

    public void singleClick(int position) {
        notifyItemChanged = position;
        notifyDataSetChanged();
    }

    public void mNotifyDataSetChanged() {
        // defID is 0, so this moves the highlight back to the first row.
        notifyItemChanged = defID;
        notifyDataSetChanged();
    }

    private void changeTxtColorAndVisib(boolean currentPosition) {
        if (currentPosition) {
            txt_title.setTextColor(Color.parseColor("#ff1677ff"));
            view_line.setVisibility(View.VISIBLE);
        } else {
            txt_title.setTextColor(Color.parseColor("#666666"));
            view_line.setVisibility(View.GONE);
        }
    }
}
