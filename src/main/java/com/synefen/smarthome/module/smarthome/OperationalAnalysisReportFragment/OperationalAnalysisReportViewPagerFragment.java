/*
 * Shows a tabbed ViewPager with three report pages whose titles come from the day, week and month
 * report strings. Each page is an OperationalAnalysisReportFragment built with its index 0, 1 or
 * 2. When the host is not HomeMainActivity, the title bar gets a back arrow that posts an
 * EVENT_BACK ActivePageEvent on EventBus instead of closing anything itself. Selecting a page
 * posts an EnergyAnaluysisReportBean with the page position. This fragment is also subscribed to
 * that event type and only logs it. EventBus registration happens in getLayoutId and
 * unregistration in onDestroyView, so the two calls must stay paired.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report.OperationalAnalysisReportFragment;
import com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport.PageAdapter;
import com.synefen.smarthome.module.smarthome.report.FaultDetailsAdapter;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.XAxisValueFormatter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OperationalAnalysisReportViewPagerFragment extends BaseFragment<OperationalAnalysisReportViewPagerPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    /**
     * Stays -1 when the no-argument constructor is used; the other constructor stores the given
     * value.
     */
    public int reportType = -1;
    @BindView(R.id.tab_report_tab)
    TabLayout tabListTab;
    @BindView(R.id.page_report_content)
    ViewPager pageReportContent;

    private int count = 0;
    private float spaceForBar = 10f;
    private XAxisValueFormatter xAxisFormatter;
    private FaultDetailsAdapter faultDetailsAdapter;

    public OperationalAnalysisReportViewPagerFragment() {
        setFragmentTag("OperationalAnalysisReportViewPagerFragment");
    }

    public OperationalAnalysisReportViewPagerFragment(int reportType) {
        setFragmentTag("OperationalAnalysisReportViewPagerFragment");
        this.reportType = reportType;
    }

    /**
     * Receives every EnergyAnaluysisReportBean posted while the fragment is registered, including
     * the ones this fragment posts on page change.
     */
    @Subscribe
    public void onRefreshData(EnergyAnaluysisReportBean energyAnaluysisReportBean) {
        LogTag.d("SecurityAlarmFragment重新刷新页面数据presenter == null--》" + (presenter == null));
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, undoing the register call in getLayoutId so the
        // bus no longer delivers events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    public int reportTypeOld;

    @Override
    public int getLayoutId() {
        // If getLayoutId runs again before onDestroyView, EventBus throws because this subscriber
        // is already registered.
        EventBus.getDefault().register(this);
        return R.layout.fragment_operational_analysis_viewpager_report;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View contentView, Bundle savedInstanceState) {

        // Inside HomeMainActivity the title toggle is turned off and no back handler is set.
        // Elsewhere, navigation is left to whatever handles the posted back event.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        titleViewInfo.setTitle(getString(R.string.str_operational_analysis_report));
        EnergyAnalysisReport();
    }


    private void EnergyAnalysisReport() {

        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
        // Capacity 3 matches the three tab titles below.
        List<BaseFragment> listFragments = new ArrayList<>(3);

        //设置标题
        String[] timeList = new String[]{
                StringUtil.getStringByResource(R.string.str_datofreport),
                StringUtil.getStringByResource(R.string.str_wekofreport),
                StringUtil.getStringByResource(R.string.str_monthofreport)
        };

        /**
         * 0代表日
         * 1代表周
         * 2代表月
         */
        for (int i = 0; i < timeList.length; i++) {
            // The loop index is both the period passed to the page and the position of its title,
            // so timeList order and page order must match; for example, index 1 gets the week
            // title and a page built with 1.
            listFragments.add(new OperationalAnalysisReportFragment(i));
        }

        // Pages and titles are handed over together; setupWithViewPager then creates one tab per
        // adapter page, labelled with the adapter's page titles.
        pageAdapter.setListFragments(listFragments, timeList);
        pageReportContent.setAdapter(pageAdapter);
        tabListTab.setupWithViewPager(pageReportContent);
        tabListTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        // With a limit equal to the page count of 3, every page is kept once created, so switching
        // tabs never destroys a page.
        pageReportContent.setOffscreenPageLimit(listFragments.size());
        // setOnPageChangeListener replaces any listener set before rather than adding another.
        pageReportContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the newly selected position, for example 2 when the month tab is chosen.
                EventBus.getDefault().post(new EnergyAnaluysisReportBean(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
}
