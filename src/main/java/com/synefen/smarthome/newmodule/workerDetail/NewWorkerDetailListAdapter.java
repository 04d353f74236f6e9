/*
 * Binds order-line history rows into a RecyclerView as a collapsible timeline, where each row
 * shows a marker, a status label with the assignee, a description, an image grid and a formatted
 * time. One mOpen flag is shared by all rows. Collapsed, only the first row shows its content plus
 * an expand label; expanded, every row shows its content and the last row carries a collapse
 * label. Tapping either label flips mOpen and rebinds every row. The orderSource given to the
 * constructor adds a reason prefix to the description of status-3 rows when it is 3.
 */
package com.synefen.smarthome.newmodule.workerDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.WorkerNewDetailBean;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.constant.NewWorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;

import java.util.ArrayList;
import java.util.List;

public class NewWorkerDetailListAdapter extends RcvBaseAdapter<WorkerNewDetailBean.OrderLine> {


    private static final int TYPE_NORMAL = 0;   //正常
    /**
     * getType only ever returns this value or TYPE_HIDE.
     */
    private static final int TYPE_SEE_MORE = 1;   //全部拉开
    private static final int TYPE_HIDE = 2;     //全部收起

    /**
     * Shared by all rows: false means collapsed (TYPE_SEE_MORE) and true means expanded
     * (TYPE_HIDE).
     */
    private boolean mOpen = false;
    private int orderSource;

    public NewWorkerDetailListAdapter(Context context, int layoutResId, int orderSource) {
        super(context, layoutResId);
        this.orderSource = orderSource;

    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WorkerNewDetailBean.OrderLine dataBean, int position) {
        ImageView iv_tag_image = (ImageView) holder.findViewById(R.id.iv_tag_image);//角标
        TextView txt_user_and_status = (TextView) holder.findViewById(R.id.txt_user_and_status); //人名+状态
        TextView txt_order_result_last = (TextView) holder.findViewById(R.id.txt_order_result_last);//状态描述结果
        RecyclerView recy_worker_list = (RecyclerView) holder.findViewById(R.id.recy_worker_list);//描述图片
        TextView txt_worker_time = (TextView) holder.findViewById(R.id.txt_worker_time);//时间
        View view_worker_line = holder.findViewById(R.id.view_worker_line);//最后一条隐藏
        TextView tv_more = (TextView) holder.findViewById(R.id.tv_more);
        RelativeLayout layout = (RelativeLayout) holder.findViewById(R.id.layout_relat_item);


        // The first row gets its own marker with no padding; every other row gets a gray circle
        // padded 3 dp on the left and right.
        if (position == 0) {
            iv_tag_image.setPadding(0, 0, 0, 0);
            iv_tag_image.setImageResource(R.drawable.icon_first_dian);
        } else {
            iv_tag_image.setImageResource(R.mipmap.icon_list_gray_circle);
            iv_tag_image.setPadding(DensityUtils.dp2px(3), 0, DensityUtils.dp2px(3), 0);
        }
        // The connector line is hidden on the last row so that the timeline ends there.
        if (position == getDataList().size() - 1) {
            view_worker_line.setVisibility(View.GONE);
        } else {
            view_worker_line.setVisibility(View.VISIBLE);
        }
        //描述图片recy_worker_list
        showRecyWorkerList(recy_worker_list, dataBean);
        //人名+状态 过滤
        Integer workStr = StringUtil.buildStringNoNullToInteger(dataBean.getStatus());
        // The status is converted to an Integer and mapped to a label; a label "X" with assignee
        // "Y" renders as "X:Y".
        String worketrType = NewWorkerConstant.getWorkerStrByType(workStr) + ":";
        txt_user_and_status.setText(worketrType + StringUtil.buildStringNoNull(dataBean.getAssignName()));
        //状态描述
        if (orderSource == 3 && workStr == 3) {
            // For orderSource 3 and status 3, the description is preceded by the reason-feedback
            // label and the reason type, with a line break between them.
            String s = dataBean.getOrderDesc();
            String t = "";
            if (s.contains("")) {
                t = "\n";
            }
            String str2 = String.format("可能原因反馈：" + dataBean.getReasonType()) + t;
            txt_order_result_last.setText(str2 + StringUtil.buildStringNoNull(dataBean.getOrderDesc()));
        } else {
            txt_order_result_last.setText(StringUtil.buildStringNoNull(dataBean.getOrderDesc()));
        }
        // The description view is hidden when its final text is empty.
        txt_order_result_last.setVisibility(txt_order_result_last.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        //维护时间
        String timeStr = StringUtil.buildStringNoNull(dataBean.getStatusTime());
        // statusTime is passed to DateUtil.getStringForMillis and formatted with the pattern
        // yyyy.MM.dd HH:mm:ss.
        timeStr = DateUtil.getStringForMillis(timeStr, "yyyy.MM.dd HH:mm:ss");
        txt_worker_time.setText(timeStr);


        // Runs last because in the collapsed state it hides every child except tv_more on rows
        // after the first, overriding the visibility set above.
        setUnwindOrRetract(position, tv_more, layout);

    }

    //1-展开 2-收起
    private int getType() {
        // The expanded state maps to TYPE_HIDE because its label offers to collapse the list.
        if (mOpen) {
            return TYPE_HIDE;
        } else {
            return TYPE_SEE_MORE;
        }
    }


    private void setUnwindOrRetract(int position, TextView tv_more, RelativeLayout layout) {
        int type = getType();
        LogTag.d("setUnwindOrRetract:" + type);
        // Collapsed: the label appears only on the first row, reading "展开更多". Expanded: it appears
        // only on the last row, reading "收起".
        if (type == TYPE_SEE_MORE) {
            if (position == 0) {
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setText("展开更多");
            } else {
                tv_more.setVisibility(View.GONE);
            }
        }
        if (type == TYPE_HIDE) {
            if (position == getDataList().size() - 1) {
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setText("收起");
            } else {
                tv_more.setVisibility(View.GONE);
            }
        }
        // Every row's label flips the same flag; notifyDataSetChanged rebinds every row so all of
        // them agree with the new state.
        tv_more.setOnClickListener(v -> {
            mOpen = !mOpen;
            notifyDataSetChanged();
        });
        // In the collapsed state, rows after the first have every child except tv_more hidden, and
        // tv_more is GONE there as well, so these rows show no content.
        if (type == TYPE_SEE_MORE && position > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View view = layout.getChildAt(i);
                if (view.getId() != R.id.tv_more) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        // Expanding sets every child back to visible, because recycled views may still carry GONE
        // children from the collapsed state.
        if (type == TYPE_HIDE) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View view = layout.getChildAt(i);
                if (view.getId() != R.id.tv_more) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    //描述图片recy_worker_list展示
    private void showRecyWorkerList(RecyclerView recy_worker_list, WorkerNewDetailBean.OrderLine dataBean) {
        // A new 3-column grid and ImageRangeAdapter are built on each bind; with no images the
        // grid is hidden. Tapping a non-empty URL previews this row's list starting at that
        // position.
        List<String> dataList = getListByString(dataBean);
        if (AppCommonUtils.arrayIsEmtry(dataList)) {
            recy_worker_list.setVisibility(View.GONE);
        } else {
            recy_worker_list.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManger = new GridLayoutManager(context, 3);// 设置grid效果,3列
            ImageRangeAdapter imgAdapter = new ImageRangeAdapter(this.context, R.layout.item_image_small);
            recy_worker_list.setLayoutManager(layoutManger);
            recy_worker_list.setAdapter(imgAdapter);
            imgAdapter.setDataList(dataList);
            imgAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
                @Override
                public void onItem(String data, int position) {
                    if (!TextUtils.isEmpty(data)) {
                        PreviewImageWindow previewImageWindow = new PreviewImageWindow();
                        previewImageWindow.showPreviewImage(context, recy_worker_list, dataList, position, () -> {

                        });
                    }
                }
            });

        }
    }


    //描述图片单独局部展示
    private List<String> getListByString(WorkerNewDetailBean.OrderLine dataBean) {
        List<String> imgList = new ArrayList<>();
        // completePic uses the same comma-separated form as the order's pic field, and each piece
        // is mapped through NetConstant.toggleIMGUrl.
        if (dataBean.getCompletePic() == null) {
            return imgList;
        }
        String pic = dataBean.getCompletePic();
        if (pic != null && !pic.isEmpty()) {
            String[] str = (StringUtil.stringSplitByTag(pic, ","));
            for (String value : str) {
                String imgUrl = NetConstant.toggleIMGUrl(value);
                LogTag.d("getListByString:" + imgUrl);
                imgList.add(imgUrl);
            }
        }
        return imgList;
    }


    interface moreOnclick {
        void onClick(View v);
    }

    private moreOnclick mMoreOnclick;

    public void setMoreOnClick(moreOnclick onclick) {
        mMoreOnclick = onclick;
    }


}
