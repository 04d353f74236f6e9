/*
 * Builds a horizontal, scrollable row of text tabs with optional number badges, using a
 * RecyclerView that init adds to the inflated frame. The tabs come from three string resources
 * when the attribute at index 0 is 0, or else from a caller's list passed to initTab. initTab
 * stores the names and ids in messageNewList and messageIdList, then rebuilds messageList with
 * badge counts and refreshes the adapter. A tab click goes to the OnCustomClickListener and may
 * scroll that tab to the center, and setClickItem passes a selected index to the adapter for
 * highlighting.
 */
package com.synefen.smarthome.utils.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.recyclerview.mLinearSnapHelper;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 文本Tab
 */

public class TextTabView extends RelativeLayout {
    private static final Object[]     EMPTY_ELEMENTDATA  = new Object[0];
    private Context                   context            = null;
    /**
     * Given to the adapter in initRecyclerView; setBadge clears and refills this same object
     * rather than assigning a new list.
     */
    private List<bean>                messageList        = null; // 要显示的数据，如name 和 数量
    private int                       DefDataType        = 0;//默认标记
    private int                       dataType           = 0;//数据类型，比如要几个Tab
    private boolean                   itemCenter         = true;
    private RecyclerView              recyclerView;
    private TxtTabListAdapter         mAdapter           = null;
    private TextView                  txt_rounded_num;
    private OnCustomClickListener     mOnCustomClickListener;
    /**
     * Names from the last setBadgeAndName call, each with badge 0; setBadge reads the names from
     * here in order.
     */
    private List<bean>                messageNewList     = new ArrayList<>(); // 真实的数据
    /**
     * Ids kept in the same order as messageNewList, so entry i here belongs to tab i.
     */
    private List<String>              messageIdList      = new ArrayList<>();

    public TextTabView(Context context) {
        super(context);
    }

    public TextTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public TextTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void addRecyclerView(ViewGroup viewGroup) {
        //横向布局
        recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added to the frame found in initView, as wide as the parent and only as tall as its
        // content.
        viewGroup.addView(recyclerView, layoutParams);
        //必须的初始化
        initRecyclerView();
    }

    private void initRecyclerView() {
        LogTag.d("initRecyclerView " + mAdapter);
        // The adapter and layout manager are built only once; any later call just refreshes the
        // existing adapter.
        if (mAdapter == null) {
            final mLinearSnapHelper linearSnapHelper = new mLinearSnapHelper(context, LinearLayoutManager.HORIZONTAL, false);
            //横向
            mAdapter = new TxtTabListAdapter(context, R.layout.util_tab_item);
            recyclerView.setLayoutManager(linearSnapHelper);
            recyclerView.setAdapter(mAdapter);

            mAdapter.setDataList(messageList);
            mAdapter.setItemOnClickListener((o, position) -> {
                LogTag.d("initRecyclerView.setItemOnClickListener" + position + itemCenter);
                if (mOnCustomClickListener != null) {
                    mOnCustomClickListener.onCustomClick(position);

                    // Centering runs only when a custom listener is set and setNoItemCenter has
                    // not been called; with no listener, a click does nothing here.
                    if (itemCenter) {
                        linearSnapHelper.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                    }
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private List<bean> listData() {
        List<bean> list = new ArrayList<>();

        list.add(new bean(0, context.getString(R.string.str_nearly_7_days)));
        list.add(new bean(0, context.getString(R.string.str_nearly_30_days)));
        list.add(new bean(0, context.getString(R.string.str_nearly_60_days)));

        return list;
    }

    private List<bean> setListData() {
        // Used for any dataType other than 0; the empty list is filled later by setBadge.
        return new ArrayList<>();
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        //导入布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.util_tab_item, this);

        initView(context.obtainStyledAttributes(attrs, R.styleable.TextTab));
    }

    private void initView(TypedArray typedArray) {
        FrameLayout layout_frame_root = (FrameLayout) findViewById(R.id.layout_frame_root);
        txt_rounded_num = (TextView) findViewById(R.id.txt_title);
        View view_line10 = findViewById(R.id.view_line);

        // Index 1 sets the badge view's visibility and index 0 picks the data source; they fall
        // back to hidden and to DefDataType (0) when the attribute is absent.
        boolean visibility = typedArray.getBoolean(1, false);
        dataType = typedArray.getInteger(0, DefDataType);
        // With no dataType attribute, the default 0 gives the three resource labels, each with
        // badge 0.
        messageList = (dataType == 0 ? listData() : setListData());

        setBadgeVisibility(visibility);
        view_line10.setVisibility(View.GONE);
        // Recycled before the RecyclerView is added, since no more attribute values are read.
        typedArray.recycle();

        //布局
        addRecyclerView(layout_frame_root);
    }

    /**
     * 设置某个Item为选中并刷新
     *
     * @param itemCenter
     */
    public void setClickItem(int itemCenter) {
        // Ignored until initRecyclerView has created the adapter during init.
        if (mAdapter == null) {
            return;
        }

        mAdapter.singleClick(itemCenter);
    }

    /**
     * 设置选中时不居中
     */
    public void setNoItemCenter() {
        this.itemCenter = false;
    }

    /**
     * 显示列的ID值
     */
    public List<String> getMessageIdList() {
        return messageIdList;
    }

    //设置小圆点与名称
    public void setBadge(int... numBadge) {
        // numBadge needs at least one value for each entry in messageNewList, or indexing throws
        // ArrayIndexOutOfBoundsException; extra values are ignored. For example, with tabs A and
        // B, setBadge(3, 0) shows A with badge 3 and B with no badge.
        messageList.clear();
        for (int i = 0; i < messageNewList.size(); i++) {
            bean bean = messageNewList.get(i);

            messageList.add(new bean(numBadge[i], bean.getStrName()));
        }

        LogTag.d("setBadgeAndName" + messageList);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 设置小圆点与名称
     *
     * @param list {@link bean}
     */
    public void setBadgeAndName(List<bean> list) {

        messageNewList.clear();
        messageIdList.clear();

        for (bean bean : list) {
            // Only the name is copied, with the incoming badge count reset to 0; nothing is
            // redrawn until setBadge runs.
            messageNewList.add(new bean(0, bean.strName));
            messageIdList.add(bean.id);
        }
    }

    public int getTabCount() {
        return messageNewList.size();
    }

    /**
     * 已知列表的情况下 初始化
     *
     * @param list {@link bean}
     */
    public void initTab(List<bean> list) {
        setBadgeAndName(list);
        // A new int array is all zeros, so every tab starts with its badge hidden.
        setBadge(new int[list.size()]);
    }

    private void setBadgeVisibility(boolean visibility) {
        txt_rounded_num.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(OnCustomClickListener mOnCustomClickListener) {
        // Its parameter is an OnCustomClickListener, so this overloads View.setOnClickListener
        // instead of replacing it; it only stores the listener that tab clicks call.
        this.mOnCustomClickListener = mOnCustomClickListener;
    }

    /**
     * 自定义Tab监听
     */
    public interface OnCustomClickListener {
        void onCustomClick(int position);
    }

    @Data
    @AllArgsConstructor
    public static class bean {
        private String id;
        private int    badgeNum;
        private String strName;

        public bean(int badgeNum) {
            this.badgeNum = badgeNum;
        }

        public bean(int badgeNum, String strName) {
            this.badgeNum = badgeNum;
            this.strName = strName;
        }
    }

}
