/*
 * Vertical LinearLayout that rebuilds one TextView per comment from the stored list each time
 * notifyDataSetChanged runs; setList alone leaves the screen unchanged. Each row's text is built
 * from blue name spans, an optional reply part and the message. A row's click reports its position
 * and comment to whatever listener is set when the click happens.
 */
package com.synefen.smarthome.utils.widget.Intellectualcircle;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.utils.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识圈评论列表
 * <p>
 * One line per comment: "评论人: 内容", or "评论人 回复 被回复人: 内容" when the comment answers
 * someone. Names are blue. setList only keeps the list; notifyDataSetChanged redraws the lines.
 */
public class CommentsView extends LinearLayout {
    /**
     * Kept as given, not copied; null or empty means no rows are drawn.
     */
    private List<CircleDataBean.DataBean.ListBean.BoardVoListBean> mDatas;
    /**
     * Read at click time by each row, so a listener set after drawing still receives clicks.
     */
    private onItemClickListener listener;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 设置评论列表信息
     */
    public void setList(List<CircleDataBean.DataBean.ListBean.BoardVoListBean> list) {
        mDatas = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新评论列表
     */
    public void notifyDataSetChanged() {
        // Old rows are removed first, so repeated calls do not stack rows, and an empty or null
        // list leaves the view empty.
        removeAllViews();
        if (mDatas == null || mDatas.isEmpty()) {
            return;
        }
        // A copy, so a click reports the comment that was drawn even if the list changes later.
        List<CircleDataBean.DataBean.ListBean.BoardVoListBean> list = new ArrayList<>(mDatas);
        for (int i = 0; i < list.size(); i++) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The first row has no top margin; each later row is 4dp below the one before.
            layoutParams.topMargin = i == 0 ? 0 : DensityUtils.dip2px(4);
            addView(getView(i, list.get(i)), layoutParams);
        }
    }

    private TextView getView(final int position, final CircleDataBean.DataBean.ListBean.BoardVoListBean bean) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.color_black1));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Example: commenter "A", reply name "B" and message "hi" give "A", a space, the reply
        // string, a space, "B", then ": hi", with "A" and "B" in blue.
        appendName(builder, bean.getCommentsPersonName());
        // A reply names the person answered.
        if (!TextUtils.isEmpty(bean.getReplyPersonName())) {
            builder.append(" ").append(getContext().getString(R.string.str_reply)).append(" ");
            appendName(builder, bean.getReplyPersonName());
        }
        builder.append(": ");
        // An empty or null message leaves the line ending in ": ".
        builder.append(TextUtils.isEmpty(bean.getMessageInfoX()) ? "" : bean.getMessageInfoX());
        textView.setText(builder);

        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, bean);
            }
        });
        return textView;
    }

    private void appendName(SpannableStringBuilder builder, String name) {
        if (TextUtils.isEmpty(name)) {
            // An empty name becomes "--", so the line never starts with a bare colon.
            name = "--";
        }
        // The start offset is taken before appending, so the span covers only this name; for the
        // first name on an empty builder "张三" is spanned from 0 to 2.
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_blue3)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface onItemClickListener {
        void onItemClick(int position, CircleDataBean.DataBean.ListBean.BoardVoListBean bean);
    }
}
