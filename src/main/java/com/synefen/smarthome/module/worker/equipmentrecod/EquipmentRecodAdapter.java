/*
 * Binds each EquipmentRecodBean to a row of the record list: time range, operator, device name,
 * result type, an optional warning, and a type-specific icon and badge background. Empty text
 * fields show "-" instead of a blank. After binding, a delayed task sets the row height from the
 * measured heights of three of its children.
 */
package com.synefen.smarthome.module.worker.equipmentrecod;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;

public class EquipmentRecodAdapter extends RcvBaseAdapter<EquipmentRecodBean> {

    public EquipmentRecodAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(final BaseViewHolder holder, EquipmentRecodBean data, int type) {
        ImageView ivTypeDisplay = holder.findViewById(R.id.iv_type_display);
        ImageView ivImageLine = holder.findViewById(R.id.iv_image_line);

        TextView txtWorkerTime = holder.findViewById(R.id.txt_worker_time);
        TextView txtWorkerPeople = holder.findViewById(R.id.txt_worker_people);
        TextView txtWorkerName = holder.findViewById(R.id.txt_worker_name);
        TextView txtWorkerResultType = holder.findViewById(R.id.txt_worker_result_type);
        TextView txtWaringDesc = holder.findViewById(R.id.txt_waring_desc);
        LinearLayout linearContentArea = holder.findViewById(R.id.linear_content_area);
        // Times are epoch millis, and a bean whose time was never parsed holds 0.
        String startTime = DateUtil.getStringForMillis(data.getStartTime(), "yyyy.MM.dd HH:mm:ss");
        String endTime = "";
        // When the end comes before the start, the range shows the start on both sides. For
        // example, an end of 0 (no completion time came back) and a start of 5000 give the start
        // time twice.
        if (data.getEndTime() >= data.getStartTime()) {
            endTime = startTime + " ~ " + DateUtil.getStringForMillis(data.getEndTime(), "yyyy.MM.dd HH:mm:ss");
        } else {
            endTime = startTime + " ~ " + startTime;
        }
        txtWorkerTime.setText(endTime);

        txtWorkerPeople.setText(TextUtils.isEmpty(data.getOperaPeople()) ? "-" : data.getOperaPeople());

        txtWorkerName.setText(TextUtils.isEmpty(data.getName()) ? "-" : data.getName());


        txtWorkerResultType.setText(!TextUtils.isEmpty(data.getTypeName()) ? data.getTypeName() : "-");

        // The warning line is hidden entirely when there is no warning text, so rows without one
        // take no space for it.
        if (TextUtils.isEmpty(data.getWraning())) {
            txtWaringDesc.setVisibility(View.GONE);
        } else {
            txtWaringDesc.setVisibility(View.VISIBLE);
            txtWaringDesc.setText(TextUtils.isEmpty(data.getWraning()) ? "" : data.getWraning());
        }

        // fillResIDInArr writes two resource IDs: index 0 goes to the type icon and index 1 to the
        // result label's background.
        int[] arrIDs = new int[2];
        WorkerConstant.fillResIDInArr(data.getType(), arrIDs);

        ivTypeDisplay.setImageResource(arrIDs[0]);
        txtWorkerResultType.setBackgroundResource(arrIDs[1]);

        // Resize the item once its children have been laid out
        txtWaringDesc.postDelayed(new Runnable() {
            @Override
            public void run() {

                ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                // Only these three heights are summed, so any space outside them is not counted.
                // Because rows are recycled, the height is recomputed on every bind.
                layoutParams.height = txtWorkerTime.getHeight() + linearContentArea.getHeight() + txtWorkerResultType.getHeight();
                holder.getItemView().setLayoutParams(layoutParams);

            }
        }, 200);
    }
}
