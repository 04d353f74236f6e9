/*
 * Hosts the work order report as three tabs, each a WorkOrderReportFragment given index 0, 1 or 2
 * and titled from string resources. getData first sets up the title bar according to the host
 * activity and then builds the pager. Each page change is broadcast on EventBus as an
 * EnergyAnaluysisReportBean carrying the new position. The fragment subscribes to that same event
 * type between getLayoutId and onDestroyView, and its handler logs whether the presenter is null.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport.PageAdapter;
import com.synefen.smarthome.module.smarthome.report.FaultDetailsAdapter;
import com.synefen.smarthome.module.smarthome.workorderreportFragment.report.WorkOrderReportFragment;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.XAxisValueFormatter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkOrderReportViewPagerFragment extends BaseFragment<WorkOrderReportViewPagerPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;

    @BindView(R.id.tab_report_tab)
    TabLayout tabListTab;
    @BindView(R.id.page_report_content)
    ViewPager pageReportContent;
    public int reportType = -1;
    private int count = 0;
    public int reportTypeOld;
    private FaultDetailsAdapter faultDetailsAdapter;
    private float spaceForBar = 10f;
    private XAxisValueFormatter xAxisFormatter;

    public WorkOrderReportViewPagerFragment() {
        setFragmentTag("WorkOrderReportViewPagerFragment");
    }

    @Subscribe
    public void onRefreshData(EnergyAnaluysisReportBean bean) {
        LogTag.d("WorkOrderReportViewPagerFragment重新刷新页面数据presenter == null--》" + (presenter == null));

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Registers with EventBus while returning the layout; the matching unregister is in
     * onDestroyView.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_operational_analysis_viewpager_report;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Inside HomeMainActivity the title bar gets false and no back action. In any other host
        // it gets a back icon whose tap posts EVENT_BACK on EventBus.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        titleViewInfo.setTitle(getString(R.string.str_work_order_report));
        EnergyAnalysisReport();

    }


    private void EnergyAnalysisReport() {
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
        // The titles and the fragments share index order: titles[i] labels listFragments.get(i),
        // so a new tab needs an entry in both at the same position.
        List<BaseFragment> listFragments = new ArrayList<>(3);
        String[] titles = new String[]{StringUtil.getStringByResource(R.string.str_datofreport), StringUtil.getStringByResource(R.string.str_wekofreport), StringUtil.getStringByResource(R.string.str_monthofreport)};
        listFragments.add(new WorkOrderReportFragment(0));
        listFragments.add(new WorkOrderReportFragment(1));
        listFragments.add(new WorkOrderReportFragment(2));
        pageAdapter.setListFragments(listFragments, titles);
        pageReportContent.setAdapter(pageAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        tabListTab.setupWithViewPager(pageReportContent);
        tabListTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The offscreen limit equals the page count (3), so all three tab fragments stay created
        // while swiping instead of being destroyed and rebuilt.
        pageReportContent.setOffscreenPageLimit(listFragments.size());
        // setOnPageChangeListener replaces any single listener set before, unlike
        // addOnPageChangeListener, which keeps earlier ones.
        pageReportContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the selected index (0 to 2) so that subscribers can react to a tab switch.
                // ViewPager calls this on swipes and tab taps but not for the first page shown.
                EventBus.getDefault().post(new EnergyAnaluysisReportBean(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
