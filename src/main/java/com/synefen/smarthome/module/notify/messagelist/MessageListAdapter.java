package com.synefen.smarthome.module.notify.messagelist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.MesageNewListBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.MessageNewConstant;
import com.synefen.smarthome.utils.constant.NewWorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.AutoWrapTextView;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.util.List;

public class MessageListAdapter extends RcvBaseAdapter<MesageNewListBean.recordsBean> implements View.OnLongClickListener {
    private final String typeDetail;
    private final String lijiOpera;
    private final String typeFormat;
    private final String strWorker;
    private final String strYunwei;
    private OnItemLongClickListener longClickListener;
    private BaseViewHolder holder;
    private MesageNewListBean.recordsBean itemData;
    private final boolean isChina;

    public MessageListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        typeDetail = context.getString(R.string.str_detail_format);
        lijiOpera = context.getString(R.string.str_liji_operate);
        typeFormat = context.getString(R.string.str_type_format);
        strWorker = "详情:%s";
        strYunwei = context.getString(R.string.str_theme_format_timely);
        isChina = LanContextWrapper.languageIsChina();
    }

    @Override
    public void setDataList(List<MesageNewListBean.recordsBean> dataList) {
        super.setDataList(dataList);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MesageNewListBean.recordsBean dataListBean, int pos) {
        ImageView ivWorkerType = holder.findViewById(R.id.iv_worker_type);
        ImageView ivReadNo = holder.findViewById(R.id.iv_read_no);
        holder.findViewById(R.id.iv_delete);
        TextView txtTitle = holder.findViewById(R.id.txt_notify_title);
        TextView txtTime = holder.findViewById(R.id.txt_time_layer);
        TextView txtTime2 = holder.findViewById(R.id.txt_time_layer2);
        AutoWrapTextView txtContent = holder.findViewById(R.id.txt_msg_content);

        if (dataListBean.getTitle().isEmpty()) {
            UiUtils.clearPlaceHolder();
            UiUtils.initViewPlaceholder((Activity) context, ivWorkerType);
            UiUtils.initViewPlaceholder((Activity) context, ivReadNo);
            UiUtils.initViewPlaceholder((Activity) context, txtTitle);
            UiUtils.initViewPlaceholder((Activity) context, txtTime);
            UiUtils.initViewPlaceholder((Activity) context, txtTime2);
            UiUtils.initViewPlaceholder((Activity) context, txtContent);
        } else {
            UiUtils.clearPlaceHolder();
            if (1 == (dataListBean.getIfRead())) {
                ivReadNo.setVisibility(android.view.View.INVISIBLE);
            } else {
                ivReadNo.setVisibility(View.VISIBLE);
            }

            int messageTypeImage = MessageNewConstant.getMessageTypeImage(dataListBean.getType());
            GlideApp.with(context).load(messageTypeImage)
                    .error(R.drawable.icon_place_holder)
                    .into(ivWorkerType);
            txtTitle.setText(StringUtil.buildStringNoNull(dataListBean.getTitle()));

            txtTime.setText(DateUtil.getStringForMillis(StringUtil.buildStringNoNull(dataListBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
            String content;
            if (dataListBean.getType() == 1) {
                content = dataListBean.getExtStatus() == 100 ? "" : "已过期";
            } else if (dataListBean.getType() == 2) {
                NewWorkerConstant.getWorkerTypeNameByType(Integer.valueOf(dataListBean.getOrderSource()));
                content = String.format(strWorker, StringUtil.buildStringNoNull(dataListBean.getContent()));
            } else {
                content = StringUtil.buildStringNoNull(dataListBean.getContent());
            }
            txtContent.setText(content);
            holder.getItemView().setOnLongClickListener(this);
            holder.getItemView().setTag(pos);
            this.holder = holder;
            this.itemData = dataListBean;


        }
    }

    @Override
    public long getItemId(int position) {
        return getDataList().get(position).hashCode();
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onLongClick(View view) {

        int pos = (Integer) view.getTag();
        LogTag.d("onLongClick:" + itemData);
        LogTag.d("onLongClick:" + getDataList().get(pos));
        if (longClickListener != null)
            longClickListener.onLongClick(view, getDataList().get(pos), pos);


        return false;
    }

    public interface OnItemLongClickListener {

        void onLongClick(View view, MesageNewListBean.recordsBean data, int position);
    }
}
