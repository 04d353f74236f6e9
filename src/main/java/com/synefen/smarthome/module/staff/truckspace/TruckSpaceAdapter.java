/*
 * Binds parking-space requests into a list row. Each row shows the purpose, a status label and
 * background from TruckConstant, the applicant's name and plate beside an icon, the time range,
 * and the creation time. The cancel view stays hidden. The format strings, the placeholder and the
 * icon size are read once in the constructor and reused on every bind.
 */
package com.synefen.smarthome.module.staff.truckspace;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.TruckSpaceBean;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.TruckConstant;

public class TruckSpaceAdapter extends RcvBaseAdapter<TruckSpaceBean> {

    private final String strPurpose;
    private final String strCreationTime;
    private final String zanwu;
    /**
     * Despite its name, this holds 10 dp in pixels, used as the icon's width and height.
     */
    private int dip30;

    public TruckSpaceAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
        strPurpose = context.getString(R.string.str_purpose);
        strCreationTime = context.getString(R.string.str_creation_time);
        zanwu = StringUtil.getStringByResource(R.string.str_not_available);
        dip30 = DensityUtils.dp2px(10);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, TruckSpaceBean data, int position) {
        TextView txtMetingTopic = holder.findViewById(R.id.txt_meting_topic);
        TextView txtMetingStatus = holder.findViewById(R.id.txt_meting_status);
        TextView txtMetingName = holder.findViewById(R.id.txt_metting_name);
        TextView txtMetingTimein = holder.findViewById(R.id.txt_metting_timein);
        TextView txtMetingCreateTime = holder.findViewById(R.id.txt_meting_create_time);
        TextView txtMetingCancle = holder.findViewById(R.id.txt_meting_cancle);

        // An empty or null purpose shows the not-available placeholder inside the purpose format.
        txtMetingTopic.setText(String.format(strPurpose,
                TextUtils.isEmpty(data.getMudi())?zanwu:data.getMudi()));
        txtMetingStatus.setText(TruckConstant.getTruchStatusByTag(data.getStatus()));
        // The bounds must be set before setCompoundDrawables, which draws using the drawable's own
        // bounds. Without them the icon would have no size.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_fangke_num);
        drawable.setBounds(0, 0, dip30, dip30);
        txtMetingName.setCompoundDrawables(drawable, null, null, null);
        // With an empty name the whole text becomes the placeholder and the plate is left out.
        // Otherwise it shows the name, two spaces, then the plate.
        txtMetingName.setText(TextUtils.isEmpty(data.getName())?
                zanwu:data.getName()+"  "+data.getPlateNumber());
        txtMetingStatus.setBackgroundResource(TruckConstant.getStatusBg(data.getStatus()));
        txtMetingTimein.setText(data.getStartTime()+"-"+data.getEndTime());
        txtMetingCreateTime.setText(String.format(strCreationTime, data.getCreateTime()));
        // Hidden on every row, so requests cannot be cancelled from this list.
        txtMetingCancle.setVisibility(View.GONE);
    }
}
