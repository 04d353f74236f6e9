/*
 * Binds one fixed parking space record to a list row: name and plate, phone, time span, creation
 * time, and a status label. The status label's text and background both come from TruckConstant
 * for the record's status. The two strings are read once in the constructor and reused for every
 * row.
 */
package com.synefen.smarthome.module.staff.truckspace.fixedparkingspace;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.TruckSpaceBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.TruckConstant;

/**
 * desc ： 固定车位管理
 */

public class FixedParkingSpaceAdapter extends RcvBaseAdapter<TruckSpaceBean> {
	/**
	 * Format string that takes the creation time as its one argument.
	 */
	private final String strCreationTime;
	private final String zanwu;

	public FixedParkingSpaceAdapter(Context context, int layoutResID) {
		super(context, layoutResID);
		strCreationTime = context.getString(R.string.str_creation_time);
		zanwu = StringUtil.getStringByResource(R.string.str_not_available);
	}

	@Override
	public void bindViewHolder(BaseViewHolder holder, TruckSpaceBean truckSpaceBean, int position) {
		TextView txtMetingTopic = (TextView) holder.findViewById(R.id.txt_meting_topic);
		TextView txtMettingName = (TextView) holder.findViewById(R.id.txt_metting_name);
		TextView txtMettingTimein = (TextView) holder.findViewById(R.id.txt_metting_timein);
		TextView txtMetingCreateTime = (TextView) holder.findViewById(R.id.txt_meting_create_time);
		TextView txtMetingStatus = (TextView) holder.findViewById(R.id.txt_meting_status);
		// When the name is empty, the placeholder replaces the whole line, plate included;
		// otherwise the text is name:plate, e.g. A:X1 for name A and plate X1.
		txtMetingTopic.setText(TextUtils.isEmpty(truckSpaceBean.getName()) ? zanwu : truckSpaceBean.getName()+":"+truckSpaceBean.getPlateNumber());
		txtMettingName.setText(truckSpaceBean.getPhoneNumber());
		// Rows with no start time hide the time view. Because rows are reused, the else branch
		// must make it visible again before showing start-end, e.g. S-E.
		if (TextUtils.isEmpty(truckSpaceBean.getStartTime())){
			txtMettingTimein.setVisibility(View.GONE);
		}else {
			txtMettingTimein.setVisibility(View.VISIBLE);
			txtMettingTimein.setText(truckSpaceBean.getStartTime()+"-"+truckSpaceBean.getEndTime());
		}
		txtMetingCreateTime.setText(String.format(strCreationTime, truckSpaceBean.getCreateTime()));
		// Text and background are looked up from the same status, so they always match each other.
		txtMetingStatus.setText(TruckConstant.getFixTruckStatusBystutus(truckSpaceBean.getStatus()));
		txtMetingStatus.setBackgroundResource(TruckConstant.getFixTruckStatusBg(truckSpaceBean.getStatus()));

	}
}
