/*
 * Shows check items as rows with a normal and an abnormal radio button and forwards button taps to
 * a registered listener. bindViewHolder fills each row and checks one button from the item's
 * isIsCheck flag, tagging both buttons with the row position so onClick can find the item.
 * SelectNormal flips that flag and rebinds the row, and filterData splits the item ids into the
 * normal and abnormal lists by the same flag.
 */
package com.synefen.smarthome.newmodule.workerDetail;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.CheckBoxBean;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxAdapter extends RcvBaseAdapter<CheckBoxBean> implements View.OnClickListener {

    private CheckBoxAdapter.OnMItemClickListener OnMItemClickListener;
    /**
     * Both button fields are overwritten on every bind, so they hold only the buttons of the most
     * recently bound row.
     */
    public RadioButton cbSelectNormal;//正常
    public RadioButton cbSelectAbnormal;//异常

    /**
     * Filled only by filterData, which rebuilds both lists from the whole data list on each call.
     */
    public List<String> normal = new ArrayList<>();
    public List<String> abnormal = new ArrayList<>();

    public CheckBoxAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, CheckBoxBean item, int position) {
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) holder.findViewById(R.id.tv_desc);
        cbSelectNormal = (RadioButton) holder.findViewById(R.id.cb_select_normal);
        cbSelectAbnormal = (RadioButton) holder.findViewById(R.id.cb_select_abnormal);

        tvTitle.setText(StringUtil.buildStringNoNull_(item.getPTitle()));
        // The index goes through %s, so a null index is printed as the text null before the
        // separator and the item text.
        tvDesc.setText(String.format("%s 、",item.getCTitleIDX())+StringUtil.buildStringNoNull_(item.getCTitle()));


        cbSelectNormal.setTag(position);
        cbSelectAbnormal.setTag(position);
        cbSelectNormal.setOnClickListener(this);
        cbSelectAbnormal.setOnClickListener(this);

        // Exactly one button is checked: normal when isIsCheck is true, abnormal otherwise.
        cbSelectNormal.setChecked(item.isIsCheck());
        cbSelectAbnormal.setChecked(!item.isIsCheck());
    }

    protected void SelectNormal(int position) {
        CheckBoxBean data = getDataList().get(position);
        // notifyItemChanged rebinds the row, so the buttons show the flipped flag.
        data.setIsCheck(!data.isIsCheck());
        notifyItemChanged(position);
    }

    protected void filterData(){
        normal.clear();
        abnormal.clear();
        for (CheckBoxBean it : getDataList()){
            if (it.isIsCheck()){
                normal.add(it.getId());
            }else{
                abnormal.add(it.getId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in bindViewHolder gives the row position; with no listener registered the
        // tap is not forwarded and the item's flag is left unchanged.
        int position = (int) v.getTag();
        CheckBoxBean item = getDataList().get(position);
        if (OnMItemClickListener != null) {
            switch (v.getId()) {
                case R.id.cb_select_abnormal://异常
                    OnMItemClickListener.onItemAbNorMalCheck(v, position, item);
                    break;
                case R.id.cb_select_normal://正常
                    OnMItemClickListener.onItemNorMalCheck(v, position, item);
                    break;
            }
        }

    }

    public void setMItemOnClickListener(OnMItemClickListener onMItemClickListener) {
        OnMItemClickListener = onMItemClickListener;
    }

    /**
     * item添加的点击接口
     */
    public interface OnMItemClickListener {
        void onItemAbNorMalCheck(View view, int position, CheckBoxBean item);

        void onItemNorMalCheck(View view, int position, CheckBoxBean item);
    }
}
