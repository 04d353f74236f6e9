/*
 * Binds one ranking row per IntegralSortBean. Each row shows a rank derived from the row position,
 * with a medal image for the top three and number text otherwise, followed by the member name, the
 * location, and the points with their unit. The rank comes from the position, not from the bean's
 * sorNum field, so the list order alone decides the ranking shown.
 */
package com.synefen.smarthome.module.user.integral.integralsort;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.utils.logs.LogTag;

public class IntegralSortAdapter extends RcvBaseAdapter<IntegralSortBean> {

    public IntegralSortAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    public void bindViewHolder(BaseViewHolder holder, IntegralSortBean data, int location) {


        TextView txtMemberNum = (TextView) holder.findViewById(R.id.txt_member_num);
        ImageView ivNumImg = (ImageView) holder.findViewById(R.id.iv_num_img);
        TextView txtMemberName = (TextView) holder.findViewById(R.id.txt_member_name);
        TextView txtMemberLocation = (TextView) holder.findViewById(R.id.txt_member_location);
        TextView txtMemberIntegral = (TextView) holder.findViewById(R.id.txt_member_integral);


        setMemberSortNum(location, ivNumImg, txtMemberNum);

        String name = data.getName();
        // A null or empty name shows as an empty string.
        txtMemberName.setText(TextUtils.isEmpty(name)?"":name);

        String workerLocation = data.getWorkerLocation();
        txtMemberLocation.setText(TextUtils.isEmpty(workerLocation)?"":workerLocation);


        // The int points and the unit string are concatenated, so 120 with the unit text gives
        // "120" followed by that unit.
        String integralStr = data.getIntegral() + data.getDanwei();
        txtMemberIntegral.setText(!TextUtils.isEmpty(integralStr)?integralStr:"");


    }

    private void setMemberSortNum(int location, ImageView ivNumImg, TextView txtMemberNum) {
        // The position is zero-based and the rank is one-based. Position 0 gives rank 1 and the
        // first medal; position 3 gives rank 4 and the text "4".
        int sort = location + 1;

        // Both views are set on every bind because rows are recycled; a row reused from rank 2 at
        // rank 7 must hide the image again.
        if(sort < 4) {
            txtMemberNum.setVisibility(View.GONE);
            ivNumImg.setVisibility(View.VISIBLE);
            switch (sort) {
                case 1:
                    ivNumImg.setImageResource(R.mipmap.icon_num_1);
                    break;
                case 2:
                    ivNumImg.setImageResource(R.mipmap.icon_num_2);
                    break;
                case 3:
                    ivNumImg.setImageResource(R.mipmap.icon_num_3);
                    break;
                default:
                    LogTag.d("未注 ");
            }
        }else {
            txtMemberNum.setVisibility(View.VISIBLE);
            ivNumImg.setVisibility(View.GONE);
            txtMemberNum.setText(sort + "");
        }

    }


}
