/*
 * Renders each label as a pill, colored by its check state, and reports row clicks and delete taps
 * through OnViewClickListener. The adapter keeps the list it was given and reads it on every call,
 * so changes to that list show once the view refreshes.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.LabelDataBean;

import java.util.List;

public class TagLabelAdapter extends BaseAdapter {
    private List<LabelDataBean.DataBean> dataBeanList;
    private Context context;
    /**
     * Optional; while it is null no click handlers are set and the delete icon stays hidden.
     */
    private OnViewClickListener viewClickListener;

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public TagLabelAdapter(Context context, List<LabelDataBean.DataBean> beanList) {
        this.context = context;
        this.dataBeanList = beanList;

    }

    public List<LabelDataBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every position, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_opera, null);
        TextView txtLabelName = (TextView) view.findViewById(R.id.txt_label_content);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete_label);
        LabelDataBean.DataBean dataBean = dataBeanList.get(position);

        String labelName = dataBean.getLabelName();
        // An empty or null name shows as a dash.
        txtLabelName.setText(TextUtils.isEmpty(labelName) ? "-" : labelName);
        // Blue only when a label is both checkable and checked; every other case uses the gray
        // outline.
        if (dataBean.isEnableCheck()) {
            if (dataBean.isCheckThis()) {
                txtLabelName.setTextColor(context.getResources().getColor(R.color.color_blue3));
                view.setBackgroundResource(R.drawable.shape_blue7_corsor20);
            } else {
                txtLabelName.setTextColor(context.getResources().getColor(R.color.color_gray12));
                view.setBackgroundResource(R.drawable.shape_storke_gray7_corner);
            }
        } else {//不可以选择
            txtLabelName.setTextColor(context.getResources().getColor(R.color.color_gray12));
            view.setBackgroundResource(R.drawable.shape_storke_gray7_corner);
        }

        //是否点击事件
        if (viewClickListener != null) {
            // The row and its text both report onItemClick with this position.
            view.setOnClickListener(v -> viewClickListener.onItemClick(position));
            txtLabelName.setOnClickListener(v -> viewClickListener.onItemClick(position));
            if (dataBean.isEnableDelete()) {
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(v -> viewClickListener.onDelete(position));
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the pill keeps its width.
                ivDelete.setVisibility(View.INVISIBLE);
                ivDelete.setOnClickListener(null);
            }
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
            ivDelete.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Positions passed back index the list this adapter holds.
     */
    public interface OnViewClickListener {
        void onDelete(int position);

        void onItemClick(int position);
    }
}
