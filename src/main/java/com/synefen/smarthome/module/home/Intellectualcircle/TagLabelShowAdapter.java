/*
 * Feeds the label names of one post to a list-style view. It inflates a fresh item_tag_normal row
 * per label and shows "-" when a name is empty.
 */
package com.synefen.smarthome.module.home.Intellectualcircle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.List;

public class TagLabelShowAdapter extends BaseAdapter {

    private Context context;
    private List<CircleDataBean.DataBean.ListBean.LabelListBean> dataBeanList;

    public TagLabelShowAdapter(Context context, List<CircleDataBean.DataBean.ListBean.LabelListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public List<CircleDataBean.DataBean.ListBean.LabelListBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Replaces the list reference and notifies the view, so the next layout pass rebuilds the rows
     * from the new list.
     */
    public void setDataBeanList(List<CircleDataBean.DataBean.ListBean.LabelListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports 0 whenever arrayIsEmtry says the list is empty, so getView is never asked for
        // rows in that case.
        return AppCommonUtils.arrayIsEmtry(dataBeanList)?0:dataBeanList.size();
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
        // Inflates a new view on every call and ignores convertView, so no row view is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_normal, null);

        TextView txtLabel = view.findViewById(R.id.txt_label_show);

        String labelName = dataBeanList.get(position).getLabelName();

        // TextUtils.isEmpty treats both null and "" as empty, so either shows "-".
        txtLabel.setText(TextUtils.isEmpty(labelName)?"-":labelName);
        return view;
    }
}
