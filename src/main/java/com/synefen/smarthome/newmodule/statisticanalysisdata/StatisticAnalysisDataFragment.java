/*
 * Shows a screen whose tabs and pages come from a menu list that the presenter fetches. getData
 * sets up the title bar and asks the presenter for the menu. The presenter then calls
 * initTabViewPager and initViewPager with one tab label and one page per entry, in the same index
 * order. The private initViewPager keeps tabs and pages in step in both directions. The fragment
 * stays subscribed to EventBus from the layout lookup until its view is destroyed.
 */
package com.synefen.smarthome.newmodule.statisticanalysisdata;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.newmodule.controlstrategypush.tabViewPagerAdapter;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.text.TextTabView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 统计分析数据
 */
public class StatisticAnalysisDataFragment extends BaseFragment<StatisticAnalysisDataPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_bench)
    RecyclerView recyBenchList;
    @BindView(R.id.layout_frame_root)
    FrameLayout layoutFrameRoot;
    @BindView(R.id.ttv_title)
    TextTabView ttvTitle;
    @BindView(R.id.vp_page)
    ViewPager2 vpPage;
    @BindView(R.id.tv_fab)
    TextView tvFab;
    /**
     * Made visible by the presenter when the fetched menu list is empty, so that no tabs or pages
     * are shown.
     */
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoworker;

    public StatisticAnalysisDataFragment() {
        setFragmentTag("StatisticAnalysisDataFragment");
    }

    @Override
    public int getLayoutId() {
        // Registration happens whenever this layout id is requested and is undone in
        // onDestroyView, so the subscription spans the view's lifetime.
        EventBus.getDefault().register(this);
        return R.layout.fragment_control_strategy_push;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view, matching the register call in
        // getLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getData(View contentView, Bundle savedInstanceState) {
        titleViewInfo.setTitleStoggle(true);
        titleViewInfo.enabledCancelBackground(false);
        titleViewInfo.enabledBarCancelBackground(false);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Back is not handled locally: an EVENT_BACK event is posted for whatever subscriber
        // manages the active page.
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_statistic_analysis_data));
        titleViewInfo.setBackgroundResource(0);
        tvFab.setVisibility(View.GONE);

        // Tabs and pages are built only when the presenter's data callback runs, so both stay
        // empty until then.
        presenter.getCSPRules();
    }

    /**
     * Called by the presenter before initViewPager, with labels in the same order as the pages.
     */
    protected void initTabViewPager(List<TextTabView.bean> lstStrings) {
        ttvTitle.initTab(lstStrings);
    }

    protected void initViewPager(List<Fragment> lstFragments) {
        initViewPager(ttvTitle, vpPage, lstFragments);
    }

    /**
     * Binds the pages to the pager and links pager and tabs both ways: a page change highlights
     * its tab, and a tab click highlights itself and moves the pager.
     */
    private void initViewPager(TextTabView mTtvTitle, ViewPager2 vpPage, List<Fragment> lstData) {
        tabViewPagerAdapter pagerAdapter = new tabViewPagerAdapter(this, lstData);
        vpPage.setAdapter(pagerAdapter);
        // Swiping is turned off, so tab clicks are the only way to switch pages.
        vpPage.setUserInputEnabled(false);
        // ViewPager2 keeps up to three pages on each side of the current one alive instead of
        // recreating them when they are revisited.
        vpPage.setOffscreenPageLimit(3);//最多进行预加载
        vpPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Any exception from the tab view is caught so the page change still completes;
                // the fallback only calls the empty base method.
                try {
                    mTtvTitle.setClickItem(position);
                } catch (Exception e) {
                    super.onPageSelected(position);
                }
            }
        });
        // The cast selects the position-based custom listener overload rather than View's own
        // click listener.
        mTtvTitle.setOnClickListener((TextTabView.OnCustomClickListener) position -> {
            mTtvTitle.setClickItem(position);
            vpPage.setCurrentItem(position);
        });
    }

    public @Subscribe
    void onRefreshHead(RefreshAppInfoEvent event) {

    }

}
