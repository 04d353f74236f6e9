/*
 * Fills one row of the equipment error list from an EquipErrorBean. Name, description, location,
 * creation time, worker name and equipment type are copied as text. EquipConstant turns the error
 * type into a label text and background, and DateUtil gives a relative time. RcvBaseAdapter calls
 * bindViewHolder with the holder and bean for one position.
 */
package com.synefen.smarthome.module.home.projectoverview.equiperror;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.EquipErrorBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.constant.EquipConstant;

public class EquipErrorAdapter extends RcvBaseAdapter<EquipErrorBean> {
    public EquipErrorAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Looks up all eight views by id on every bind, so the row layout passed to the constructor
     * needs each of these ids.
     */
    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipErrorBean bean, int position) {
        TextView equipNameView = (TextView) holder.findViewById(R.id.txt_equip_name);
        TextView equipErrorTypeView = (TextView) holder.findViewById(R.id.txt_equip_error_type);
        TextView equipErrorTimeView = (TextView) holder.findViewById(R.id.txt_equip_error_time);
        TextView equipErrorDescView = (TextView) holder.findViewById(R.id.txt_equip_error_desc);
        TextView equipLocationView = (TextView) holder.findViewById(R.id.txt_equip_location);
        TextView equipErrorCreatView = (TextView) holder.findViewById(R.id.txt_create_time);
        TextView txt_worker_name = (TextView) holder.findViewById(R.id.txt_worker_name);
        TextView txt_Equip_Type = (TextView) holder.findViewById(R.id.txt_equip_type);
        // Null or empty bean fields become "", and setText is still called, so a recycled row
        // never keeps text from the bean it showed before.
        String equipName = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
        String equipdesc = TextUtils.isEmpty(bean.getDesc()) ? "" : bean.getDesc();
        String equipLocaltion = TextUtils.isEmpty(bean.getLocation()) ? "" : bean.getLocation();
        String equipCreateTime = TextUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime();
        String travelName = TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName();
        String travelEquipType = TextUtils.isEmpty(bean.getEquiptype()) ? "" : bean.getEquiptype();
        equipNameView.setText(equipName);
        equipErrorDescView.setText(equipdesc);
        equipLocationView.setText(equipLocaltion);
        equipErrorCreatView.setText(equipCreateTime);
        txt_worker_name.setText(travelName);
        txt_Equip_Type.setText(travelEquipType);
        // Label text and background come from the same error type value, so they always change
        // together.
        String errorType = EquipConstant.getErrorTypeByStatus(bean.getErrorType());
        int errorLableBgResId = EquipConstant.getErrorBgByStatus(bean.getErrorType());
        equipErrorTypeView.setText(errorType);
        equipErrorTypeView.setBackgroundResource(errorLableBgResId);
        //显示报错时间
        String errorTime = DateUtil.getDiffTime(bean.getCreateTime(), "yyyy.MM.dd HH:mm:ss");
        // The helper gets the raw create time rather than the defaulted copy. An empty result
        // clears the view.
        String tempStr = TextUtils.isEmpty(errorTime) ? "" : errorTime;
        equipErrorTimeView.setText(tempStr);
    }
}
