/*
 * Runs the message list screen: four `MesageListFragment` pages in a `ViewPager` linked to a
 * `TabLayout`, plus a custom `TextTabView` tab strip. The pager and the strip follow each other
 * through a page listener and a click listener. EventBus ties it to other screens: each page
 * change posts the selected index, and a `DeleteAllEvent` makes every page refetch. The activity
 * registers when its layout id is requested and unregisters in `onDestroy`. The launching intent's
 * "id" extra is reread on every resume and exposed through `getIdType`.
 */
package com.synefen.smarthome.module.notify.messagelist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseNoModelActivity;
import com.synefen.smarthome.bean.event.DeleteAllEvent;
import com.synefen.smarthome.bean.event.MessageToggleEventBean;
import com.synefen.smarthome.bean.event.NotifyTabEventBean;
import com.synefen.smarthome.module.notify.messagesetting.MessageSettingActivity;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.text.TextTabView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:消息列表
 */
public class MesageListActivity extends BaseNoModelActivity {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.tab_list_tab)
    TabLayout tabListTab;
    @BindView(R.id.page_list_content)
    ViewPager pageListContent;
    @BindView(R.id.txt_tab)
    TextTabView txtTab;
    @BindView(R.id.layout_no_function)
    FrameLayout noFunction;

    private MesageListPageAdapter adapter;

    private List<MessageTableBean> tableBeans;

    /**
     * Keys are tab labels and values are codes 7–10. Being a `LinkedHashMap`, insertion order sets
     * the order of the fragments built in `initializeData`. If two label strings were equal, the
     * later `put` would replace the earlier entry and one fewer page would be created.
     */
    public Map<Object,Integer> pageMap=new LinkedHashMap<>();

    /**
     * Null when the current intent has no "id" extra.
     */
    private String idType;

    /**
     * The ids and names shown by `txtTab`. Its size (4) also sets the badge array length and the
     * pager's offscreen limit.
     */
    private List<TextTabView.bean> messageList=new ArrayList<>();

    @Override
    public int getLayoutResourceID() {
        // EventBus registration happens here, so subscribers become active as soon as the base
        // class asks for the layout.
        EventBus.getDefault().register(this);
        return R.layout.activity_mesage_list;
    }
    /**
     * As a sticky main-thread subscriber it also receives the last posted `NotifyTabEventBean`
     * right after registration. A null event is ignored, and otherwise it only logs the current
     * tab list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setTabText(NotifyTabEventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        LogTag.d("消息列表标题 ："+messageList);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent!=null){
            // Replacing the stored intent lets the following `onResume` read the new "id" extra
            // instead of the one from the first launch.
            setIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        idType=getIntent().getStringExtra("id");
    }

    public String getIdType() {
        return idType;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_msg));
        titleViewInfo.setIvRight(R.drawable.icon_setting);

        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new MesageListPageAdapter(fragmentManager);
        tableBeans = MessageTableBean.createTitle();
        adapter.initContent(tableBeans);
        pageMap.put("全部", 7);
        pageMap.put(getString(R.string.str_worker_notify), 8);
        pageMap.put(getString(R.string.str_yunwei_notify), 9);
        pageMap.put(getString(R.string.str_news_more), 10);
        messageList.add(new TextTabView.bean(7,"全部"));
        messageList.add(new TextTabView.bean(8,getString(R.string.str_news_more)));
        messageList.add(new TextTabView.bean(9,getString(R.string.str_worker_notify)));
        messageList.add(new TextTabView.bean(10,getString(R.string.str_yunwei_notify)));
        txtTab.setBadgeAndName(messageList);
        txtTab.setNoItemCenter();
        // A fresh `int` array is all zeros, so each of the four tabs starts with a zero badge.
        txtTab.setBadge(new int[messageList.size()]);

        List<MesageListFragment> list=new ArrayList<>(messageList.size());
        // Each pageMap code maps to a fragment argument: 7→"0", 8→"1", 9→"2", 10→"3". Pages are
        // therefore added in pageMap's insertion order, and the pager page at index i holds the
        // i-th fragment in this list.
        for (Map.Entry<Object, Integer> entry : pageMap.entrySet()) {
            LogTag.d("key = " + entry.getKey() + ", value = " + entry.getValue());
            if (7 == entry.getValue()){
                list.add(MesageListFragment.newInstance("0"));
            }
            if (8 == entry.getValue()){
                list.add(MesageListFragment.newInstance("1"));
            }
            if (9 == entry.getValue()){
                list.add(MesageListFragment.newInstance("2"));
            }
            if (10 == entry.getValue()){
                list.add(MesageListFragment.newInstance("3"));
            }
        }
        adapter.setListFragments(list);
        pageListContent.setAdapter(adapter);
        tabListTab.setupWithViewPager(pageListContent);
        tabListTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With a limit of 4, all other pages (at most 3) stay alive beside the visible one, so
        // switching tabs does not recreate fragments.
        pageListContent.setOffscreenPageLimit(messageList.size());


        titleViewInfo.setLeftClickListener(() -> finish());

        titleViewInfo.setRightClickListener(() ->
                startActivity(new Intent(MesageListActivity.this, MessageSettingActivity.class)));

        pageListContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a drag, with the position of the leftmost visible page,
                // so the custom strip's highlight tracks the swipe.
                txtTab.setClickItem(position);
            }

            @Override
            public void onPageSelected(int position) {
                LogTag.d("addOnPageChangeListener:+onPageSelected" + position);
                // Fires once per settled selection, and subscribers receive the zero-based page
                // index.
                EventBus.getDefault().post(new MessageToggleEventBean(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A strip click moves the pager, which in turn triggers `onPageSelected` and posts the
        // toggle event.
        txtTab.setOnClickListener((TextTabView.OnCustomClickListener) position -> {
            txtTab.setClickItem(position);
            pageListContent.setCurrentItem(position);
        });
    }

    /**
     * 刷新数据
     */
    public void refreshAll() {
        // Refreshes every fragment held by the adapter, not just the visible one.
        List<MesageListFragment> mesageListFragments = adapter.getListFragments();
        for (int i = 0; i < mesageListFragments.size(); i++) {
            mesageListFragments.get(i).refreshNewData();
        }
    }

    /**
     * With the default posting thread mode, this runs on whatever thread posted the
     * `DeleteAllEvent`.
     */
    @Subscribe
    public void refreshAllEvent(DeleteAllEvent event) {
        LogTag.d("刷新删除activity");
        refreshAll();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
