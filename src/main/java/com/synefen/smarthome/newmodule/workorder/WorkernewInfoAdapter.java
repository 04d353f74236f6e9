/*
 * Binds one work-order row and runs the multi-select mode for these rows. Rows whose orderSource
 * parses to 3 can never be selected by select-all or inverse, and their check icon is disabled.
 * selectedCount is a running tally kept by updateReadFlag, updateAll, updateInverse and
 * updateNotAll, while getSelectedCount recounts from the rows' checked flags. getSelectedCount
 * also splits the checked ids into pointS (source 4) and ordinaryS (every other source). Clicks on
 * a row or on its check icon go to one listener, chosen by view id.
 */
package com.synefen.smarthome.newmodule.workorder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.OrderListBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.NewWorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;

public class WorkernewInfoAdapter extends RcvBaseAdapter<OrderListBean.DataBea1n>
        implements View.OnClickListener {

    public WorkernewInfoAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Shows the check icons and shifts the rows; read on each bind, so callers must refresh the
     * adapter after changing it.
     */
    protected boolean useMoreCheck = false;
    /**
     * Row shift in dp: +5 in check mode, -5 otherwise.
     */
    private final float defDp = 5f;

    @Override
    public void bindViewHolder(BaseViewHolder holder, OrderListBean.DataBea1n data, int position) {
        TextView tvType = holder.findViewById(R.id.txt_malfun_type);
        TextView tvEquipmentName = holder.findViewById(R.id.txt_equip_name);
        TextView tvmaintenancestate = holder.findViewById(R.id.txt_equip_status);
        TextView tvAssignName = holder.findViewById(R.id.txt_maintenance_man);
        TextView tvProductName = holder.findViewById(R.id.txt_culm_content);
        TextView tvDeviceAddress = holder.findViewById(R.id.txt_colum_location);
        TextView tvCreateTime = holder.findViewById(R.id.txt_up_time);
        LinearLayout container = holder.findViewById(R.id.ll_item_worder);
        ImageView mloc = holder.findViewById(R.id.iv_loca1);

        // The order source, as an int, picks the label, the background and the special cases
        // below.
        int workerType = StringUtil.buildStringNoNullToInteger(data.getOrderSource());
        tvType.setText(NewWorkerConstant.getWorkerTypeNameByType(workerType));
        int workerBg = NewWorkerConstant.getWorkerBgByType(workerType);
        // A resource id of 0 means no background exists for this source, so the previous one is
        // kept.
        if (workerBg != 0)
            tvType.setBackground(tvType.getResources().getDrawable(workerBg));

        tvEquipmentName.setText(StringUtil.buildStringNoNull_(data.getWarning()));
        tvmaintenancestate.setText(NewWorkerConstant.getWorkerStrByType(StringUtil.buildStringNoNullToInteger(data.getMaintenanceState())));
        tvAssignName.setText("运维人员：" + StringUtil.buildStringNoNull_(data.getAssignName()));
        tvProductName.setText("设备类型：" + StringUtil.buildStringNoNull_(data.getProductName()));
        tvDeviceAddress.setText(StringUtil.buildStringNoNull_(data.getDeviceAddress()));

        tvCreateTime.setText(DateUtil.getStringForMillis(StringUtil.buildStringNoNull(data.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));

        ImageView ivCheck = holder.findViewById(R.id.iv_check);
        ivCheck.setVisibility(useMoreCheck ? View.VISIBLE : View.GONE);
        container.setTranslationX(UiUtils.dip2px(useMoreCheck ? context : context, useMoreCheck ? defDp : -defDp));
        container.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
        // Tags carry the adapter position that onClick reads back.
        container.setTag(position);
        ivCheck.setTag(position);

        // Source-3 rows cannot be checked from their icon.
        ivCheck.setEnabled(!isFaultDetectionDiagnosis(workerType));
        if (useMoreCheck) {
            if (data.isChecked())
                ivCheck.setImageResource(R.mipmap.icon_circle_blue_check);
            else
                ivCheck.setImageResource(R.mipmap.icon_circle_blue_nocheck);
        }

        // Reset on each bind because holders are reused; hidden only for source 4.
        mloc.setVisibility(View.VISIBLE);
        if (workerType == 4) {
            mloc.setVisibility(View.GONE);
            // Source-4 rows need maintenanceType to be a numeric string, since Integer.valueOf
            // throws on anything else. Method 1 shows the device name under "设备类型"; any other
            // method shows the address under "巡检区域".
            int pointInspectionMethodType = Integer.valueOf(data.getMaintenanceType());
            tvDeviceAddress.setText(String.format("巡检方式: %s", NewWorkerConstant.getOrderPointInspectionNameByType(pointInspectionMethodType)));
            String title = pointInspectionMethodType == 1 ? "设备类型" : "巡检区域";
            String content = StringUtil.buildStringNoNull_(pointInspectionMethodType == 1 ? data.getDeviceName() : data.getDeviceAddress());
            tvProductName.setText(String.format(title + ": %s", content));
        } else if (isFaultDetectionDiagnosis(workerType)) {
            // Runs after the check or no-check image above, so source-3 rows always show the
            // uncheck image.
            ivCheck.setImageResource(R.mipmap.icon_circle_blue_uncheck);
        }
    }


    /**
     * Expects the row's checked flag to have been flipped once already, and moves the tally by one
     * to match.
     */
    public void updateReadFlag(int position) {
        notifyItemChanged(position);
        if (getDataList().get(position).isChecked()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
    }

    protected int selectedCount = 0;

    private void initSelectedCount() {
        selectedCount = 0;
    }

    /**
     * For example, with 5 rows of which 2 are source 3, it returns true when selectedCount is 3.
     */
    public boolean isAll() {
        LogTag.d(selectedCount + "");
        // Compares against the checkable rows only, skipping source-3 rows as select-all does.
        int selectable = 0;
        for (OrderListBean.DataBea1n i : getDataList()) {
            if (!isFaultDetectionDiagnosis(StringUtil.buildStringNoNullToInteger(i.getOrderSource())))
                selectable++;
        }
        return selectedCount == selectable;
    }


    public void updateAll() {
        // Starts from zero and counts each row it checks; source-3 rows keep whatever flag they
        // had.
        initSelectedCount();
        for (OrderListBean.DataBea1n i : getDataList()) {
            if (isFaultDetectionDiagnosis(StringUtil.buildStringNoNullToInteger(i.getOrderSource())))
                continue;
            i.setChecked(true);
            selectedCount++;
        }
        notifyDataSetChanged();
    }


    /**
     * Flips each selectable row and moves the tally with it. For example, with 4 selectable rows
     * and 1 checked, the tally goes 1 -> 0 -> 1 -> 2 -> 3.
     */
    public void updateInverse() {
        for (OrderListBean.DataBea1n i : getDataList()) {
            if (isFaultDetectionDiagnosis(StringUtil.buildStringNoNullToInteger(i.getOrderSource())))
                continue;
            i.setChecked(!i.isChecked());
            if (i.isChecked()) {
                selectedCount++;
            } else {
                selectedCount--;
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Unchecks every row, source-3 rows included, and sets the tally to zero.
     */
    public void updateNotAll() {
        for (OrderListBean.DataBea1n i : getDataList())
            i.setChecked(false);
        notifyDataSetChanged();

        initSelectedCount();
    }

    public ArrayList<String> ordinaryS = new ArrayList<>();//实时告警,故障检测,设备巡检
    public ArrayList<String> pointS = new ArrayList<>();//点巡检

    /**
     * Counts straight from the checked flags, source-3 rows included, and ignores selectedCount.
     * Both id lists are rebuilt here, so read them only after calling this.
     */
    public int getSelectedCount() {
        pointS.clear();
        ordinaryS.clear();
        int count = 0;
        for (OrderListBean.DataBea1n i : getDataList()) {
            if (i.isChecked()) {
                count++;
                if (StringUtil.buildStringNoNullToInteger(i.getOrderSource()) == 4) {
                    pointS.add(i.getId());
                } else {
                    ordinaryS.add(i.getId());
                }
            }
        }

        return count;
    }


    @Override
    public void onClick(View v) {
        // The position comes from the tag set in bindViewHolder. Clicks do nothing until a
        // listener is set.
        int pos = (int) v.getTag();
        OrderListBean.DataBea1n data = getDataList().get(pos);
        if (OnItemGoAssignClickListener != null) {
            switch (v.getId()) {
                case R.id.iv_check:
                    OnItemGoAssignClickListener.onItemMoreCheck(v, pos, data);
                    break;
                case R.id.ll_item_worder:
                    OnItemGoAssignClickListener.onItemClick(v, pos, data);
                    break;
            }
        }
    }


    private OnItemGoAssignClickListener OnItemGoAssignClickListener;

    public void setMItemOnClickListener(OnItemGoAssignClickListener listener) {
        this.OnItemGoAssignClickListener = listener;
    }

    public interface OnItemGoAssignClickListener {
        void onItemClick(View v, int position, OrderListBean.DataBea1n data);

        void onItemMoreCheck(View v, int position, OrderListBean.DataBea1n data);
    }

    private boolean isFaultDetectionDiagnosis(int workerType) {
        return workerType == 3;
    }

}
