/*
 * Binds each tracking entry of a work order into one timeline row: a marker icon, a headline, a
 * description, a latest-result line, a three-column image grid and a time. The row's position
 * decides the marker (first row) and whether the connecting line is hidden (last row). The mode
 * value passed by the fragment changes the headline separator and, when it is 1, turns the last
 * row into a security-alarm layout. Tapping a non-empty image opens a PreviewImageWindow over that
 * row's whole image list.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.WorkerDetailOrderBean;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;

/**
 * @desc     :工单追踪评论列表适配器
 * @class    : com.synefen.smarthome.module.worker.workprocess.WorkerResultListAdapter
 */
public class WorkerResultListAdapter extends RcvBaseAdapter<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> {

    /**
     * Marker width and height in pixels, set from 12 dp in both constructors; both branches of
     * bindViewHolder apply the same value.
     */
    private int imageLargeSize = 0; // image大小
    /**
     * Read in bindViewHolder: 1 changes the headline separator to " :" and enables the last-row
     * alarm block, and any other value keeps the plain layout; the two-argument constructor leaves
     * it at 2.
     */
    private int TAG = 2; //Tag 1是安防；
    /**
     * Set through setPageType, which the fragment calls with the presenter's resultType.
     */
    private int pageType = 2;

    /**
     * @desc [构造函数]
     */
    public WorkerResultListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // dp2px(12) turns 12 dp into pixels for the current screen density.
        imageLargeSize = DensityUtils.dp2px(12);
    }

    /**
     * @desc [构造函数]
     */
    public WorkerResultListAdapter(Context context, int layoutId, int tag) {
        super(context, layoutId);
        TAG = tag;
        imageLargeSize = DensityUtils.dp2px(12);
    }

    /**
     * The fragment calls this before setDataList with 1, or with 2 when a submit ID was passed.
     */
    public void setPageType(int type) {
        pageType = type;
    }

    /**
     * Called once per visible row with its position i; every view is set in each call so a
     * recycled row does not keep the state of another item.
     */
    @Override
    public void bindViewHolder(BaseViewHolder holder,
                               final WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean itemData, int i) {
        // ImageView ->操作ImageView
        ImageView iv_tagimage = (ImageView) holder.findViewById(R.id.iv_tag_image);
        // TextView ->用户和状态
        TextView txt_user_and_status = (TextView) holder.findViewById(R.id.txt_user_and_status);
        // TextView ->维修描述
        TextView txt_worker_weixiu = (TextView) holder.findViewById(R.id.txt_worker_weixiu);
        // TextView ->最新处理结果
        TextView txt_order_result_last = (TextView) holder.findViewById(R.id.txt_order_result_last);
        // RecyclerView ->图片列表
        RecyclerView recy_worker_list = (RecyclerView) holder.findViewById(R.id.recy_worker_list);
        // TextView ->操作时间
        TextView txt_worker_time = (TextView) holder.findViewById(R.id.txt_worker_time);
        // ——>分割线
        View view_vertical_line = holder.findViewById(R.id.view_worker_line);
        // TextView ->安防顶层
        TextView txt_security_top = (TextView) holder.findViewById(R.id.txt_security_top);
        //------------------------------------------------
        holder.findViewById(R.id.view_vertical_line);
        //------------------------------------------------
        ViewGroup.LayoutParams layoutParams = iv_tagimage.getLayoutParams();
        // 设置参数
        if (i == 0) {
            // The first row gets the first-point drawable with no padding; later rows get the gray
            // circle with 3 dp padding on each side, which draws it smaller inside the same box.
            layoutParams.width = imageLargeSize;
            layoutParams.height = imageLargeSize;
            iv_tagimage.setPadding(0, 0, 0, 0);
            iv_tagimage.setImageResource(R.drawable.icon_first_dian);
        } else {
            layoutParams.width = imageLargeSize;
            layoutParams.height = imageLargeSize;
            iv_tagimage.setImageResource(R.mipmap.icon_list_gray_circle);
            iv_tagimage.setPadding(DensityUtils.dp2px(3), 0, DensityUtils.dp2px(3), 0);
        }
        // 设置状态
        if (i == getDataList().size() - 1) {
            // Only the last row hides the connector, so the line stops at the final entry; with 4
            // items, i == 3 hides it.
            view_vertical_line.setVisibility(View.GONE);
        } else {
            view_vertical_line.setVisibility(View.VISIBLE);
        }
        // 设置状态
        if (2 == itemData.getMaintenanceStatus()) {
            // With status 2 the headline shows the order types and carries no assignee name.
            txt_user_and_status.setText(StringUtil.buildStringNoNull(itemData.getOrderTypes()));
            txt_worker_weixiu.setText(StringUtil.buildStringNoNull(itemData.getOrderDetail()));
        } else {
            // For other statuses the headline is "name:status", with the status text looked up
            // from the status code; in mode 1 a space goes before the colon, so assignee A with
            // status S gives "A :S" instead of "A:S".
            String taskStatus = WorkerConstant.WorkerStatus06Contanst.getWorkerTypeNameByType(itemData.getMaintenanceStatus());
            String emPlyName = StringUtil.buildStringNoNull(itemData.getAssignName());
            String homeRemarks = StringUtil.buildStringNoNull(itemData.getOrderDetail());
            if (TAG == 1) {
                txt_user_and_status.setText(emPlyName + " :" + taskStatus);
            } else {
                txt_user_and_status.setText(emPlyName + ":" + taskStatus);
            }
            txt_worker_weixiu.setText(StringUtil.buildStringNoNull(itemData.getOrderDetail()));
        }
        // 设置最新结果
        String strLastresult = WorkerConstant.getWorkerResultNameByType(itemData.getMaintenanceType());
        // The result line is hidden when the maintenance type maps to an empty name; otherwise it
        // shows the latest-result label resource followed by that name.
        if (TextUtils.isEmpty(strLastresult)) {
            txt_order_result_last.setVisibility(View.GONE);
        } else {
            txt_order_result_last.setVisibility(View.VISIBLE);
            txt_order_result_last.setText(context.getResources().getString(R.string.str_latest_processing_results) + strLastresult);
        }
        // 图片列表
        if (AppCommonUtils.arrayIsEmtry(itemData.getImageList())) {
            // Rows with an empty image list hide the grid.
            recy_worker_list.setVisibility(View.GONE);
        } else {
            recy_worker_list.setVisibility(View.VISIBLE);
            // A new 3-column layout manager and a new ImageRangeAdapter are made on every bind, so
            // a recycled row always shows the image list of the item it now holds.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            ImageRangeAdapter imageRangeAdapter = new ImageRangeAdapter(context, R.layout.item_image_small);
            recy_worker_list.setLayoutManager(layoutManager);
            recy_worker_list.setAdapter(imageRangeAdapter);
            imageRangeAdapter.setDataList(itemData.getImageList());
            imageRangeAdapter.setItemOnClickListener(new ItemOnClickListener<String>() {
                @Override
                public void onItem(String s, final int position) {
                    // Only non-empty URLs open the preview. It is anchored at the grid, starts at
                    // the tapped index, pages over the full list, and has an empty dismiss
                    // callback.
                    if (!TextUtils.isEmpty(s)) {
                        new PreviewImageWindow().showPreviewImage(context, recy_worker_list, itemData.getImageList(), position, () -> {

                        });
                    }
                }
            });
        }
        // 设置时间
        txt_worker_time.setText(TextUtils.isEmpty(itemData.getCreateTime()) ? "" : itemData.getCreateTime());
        //安防 顶部数据
        if (TAG == 1 && i + 1 == getDataList().size()) {
            // Only in mode 1 and only for the last row (i + 1 == size). Alarm source 0 shows the
            // top text and makes the description INVISIBLE, so it still takes up space; any other
            // source returns and keeps the row as bound above.
            if (itemData.getSecurityAlarmSource() == 0) {
                txt_security_top.setVisibility(View.VISIBLE);
                txt_worker_weixiu.setVisibility(View.INVISIBLE);
            } else {
                return;
            }
            String taskStatus = WorkerConstant.WorkerStatus06Contanst.getWorkerTypeNameByType(itemData.getMaintenanceStatus());
            String emPlyName = StringUtil.buildStringNoNull(itemData.getAssignName());
            // The headline becomes "detail conductor:name ", using the conductor string resource
            // and the assignee name.
            txt_user_and_status.setText(StringUtil.buildStringNoNull(itemData.getOrderDetail()) + " " + context.getString(R.string.str_conductor) + ":" + emPlyName + " ");
            LogTag.d("安防报警来源：" + itemData.getSecurityAlarmSource1());
            // The result line is shown only when the second alarm source is 0. It then reads the
            // initiating-alarm label followed by the initiator's name.
            txt_order_result_last.setVisibility(itemData.getSecurityAlarmSource1() != 0 ? View.GONE : View.VISIBLE);
            String initiateName = StringUtil.buildStringNoNull(itemData.getInitiateEmployeeName());
            txt_order_result_last.setText(context.getString(R.string.str_initiating_alarm) + " ：" + initiateName);
        }
    }
}
