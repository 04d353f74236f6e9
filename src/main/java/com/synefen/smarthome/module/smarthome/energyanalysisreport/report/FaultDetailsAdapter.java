/*
 * Fills one row of a recycler list of fault detail records. For each FaultDetailbean it sets
 * device name, formatted duration, fault name, system and severity text, then colours a tab image
 * by severity.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;

/**
 *   故障明细Adapter
 */

public class FaultDetailsAdapter extends RcvBaseAdapter<FaultDetailbean>{

  /**
   * layoutId is the row layout handed to the base adapter; it must contain every id looked up in
   * bindViewHolder.
   */
  public FaultDetailsAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, FaultDetailbean item, int pos) {
    TextView txtEquipName = (TextView) holder.findViewById(R.id.txt_equip_name) ; //设备名称
    TextView txtDuration = (TextView) holder.findViewById(R.id.txt_duration); //故障持续时长
    TextView txtQuestionContent = (TextView) holder.findViewById(R.id.txt_question_content); //设备故障内容
    TextView txtCulmContent = (TextView) holder.findViewById(R.id.txt_culm_content); //所属系统
    TextView txtCulmType = (TextView) holder.findViewById(R.id.txt_culm_type); //类型
    ImageView ivTab = (ImageView) holder.findViewById(R.id.iv_tab);

    txtEquipName.setText(StringUtil.buildStringNoNull(item.getDeviceName()));
    // The duration is converted by stampToDate, then turned into a String by concatenation with ""
    // before going to buildStringNoNull.
    txtDuration.setText(StringUtil.buildStringNoNull(""+BasisTimesUtils.stampToDate(item.getDuration())));
    txtQuestionContent.setText(StringUtil.buildStringNoNull(item.getFailureName()));
    txtCulmContent.setText(StringUtil.buildStringNoNull(item.getDeviceSystem()));
    txtCulmType.setText(StringUtil.buildStringNoNull(item.getSeverity()));

    // Only an exact, case- and space-sensitive match of the severity text with 一般问题 gives the
    // yellow tab; any other value gives red.
    if(StringUtil.buildStringNoNull(item.getSeverity()).equals("一般问题")){
      ivTab.setBackgroundColor(context.getResources().getColor(R.color.color_yellow10));
    }else{
      ivTab.setBackgroundColor(context.getResources().getColor(R.color.color_red1));
    }
  }
}
