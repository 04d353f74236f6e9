/*
 * Hosts the energy analysis report screen: a title bar and a scrollable tab strip over a ViewPager
 * holding three EnergyAnalysisReportFragment pages, built with 0, 1 and 2. getData sets up the
 * title according to the host activity and then builds the pages. Each page selection is posted on
 * EventBus as an EnergyAnaluysisReportBean carrying the page index. This fragment registers itself
 * in getLayoutId and unregisters in onDestroyView, so while registered it also receives those
 * posts in onRefreshData, which only logs.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.smarthome.energyanalysisreport.report.EnergyAnalysisReportFragment;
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

/**
 * 能耗报表
 */
public class FaultEnergyAnalysisReportFragment extends BaseFragment<EnergyAnalysisReportPresenter> {

    /**
     * FaultEnergyAnalysisReportFragment_ViewBinding fills these three view fields from the
     * inflated layout; they hold null before binding and again after unbind.
     */
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.tab_report_tab)
    TabLayout tabListTab;
    @BindView(R.id.page_report_content)
    ViewPager pageReportContent;
    /**
     * Stays -1 unless the int constructor sets it.
     */
    public int reportType = -1;
    public FaultEnergyAnalysisReportFragment() {
        super();
        // Both constructors set the same tag string, so the tag does not tell instances with
        // different reportType values apart.
        setFragmentTag("EnergyAnalysisReportFragment");
    }

    public int reportTypeOld;

    /**
     * Android recreates fragments through the no-argument constructor, so after such a recreation
     * reportType is back to -1.
     */
    public FaultEnergyAnalysisReportFragment(int reportType) {
        super();
        setFragmentTag("EnergyAnalysisReportFragment");
        this.reportType = reportType;
    }

    private FaultDetailsAdapter faultDetailsAdapter;

    private int count = 0;
    private  float spaceForBar = 10f;
    private XAxisValueFormatter xAxisFormatter;

    /**
     * Receives every EnergyAnaluysisReportBean posted while this fragment is registered, including
     * the ones it posts itself from onPageSelected, and refreshes nothing.
     */
    @Subscribe
    public void onRefreshData(EnergyAnaluysisReportBean  refreshFragment) {
        LogTag.d("SecurityAlarmFragment重新刷新页面数据presenter == null--》" + (presenter == null));

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId; skipping it would make the next register of
        // this same object fail in EventBus.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registration happens on every call to getLayoutId, and EventBus throws if an object
        // already registered registers again, so this may run at most once between onDestroyView
        // calls.
        EventBus.getDefault().register(this);
        return R.layout.fragment_fault_detection_diagnosis_report;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Inside HomeMainActivity the title toggle is turned off and no back handling is set;
        // elsewhere a back icon is shown, and its click posts EVENT_BACK on EventBus, leaving
        // navigation to whichever subscriber handles it.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }

        titleViewInfo.setTitle(getString(R.string.str_energy_analysis_report));

        // Needs the bound ViewPager and TabLayout, so getData must only run after view binding.
        EnergyAnalysisReport();//能耗分析报表页面


    }


    private void EnergyAnalysisReport() {
        // The child fragment manager makes the three pages children of this fragment, so they are
        // tied to its lifecycle.
        PageAdapter mAdapter = new PageAdapter(getChildFragmentManager());
        List<BaseFragment> mFragments = new ArrayList<>(3);
        // titles and mFragments are index-aligned: tab i shows titles[i] above the page built with
        // i, so the two must always change together.
        String titles[] = {
                StringUtil.getStringByResource(R.string.str_datofreport),
                StringUtil.getStringByResource(R.string.str_wekofreport),
                StringUtil.getStringByResource(R.string.str_monthofreport)};


        mFragments.add(new EnergyAnalysisReportFragment(0));//    日报
        mFragments.add(new EnergyAnalysisReportFragment(1));//    周报
        mFragments.add(new EnergyAnalysisReportFragment(2));//    月报
        mAdapter.setListFragments(mFragments, titles);
        pageReportContent.setAdapter(mAdapter);
        tabListTab.setupWithViewPager(pageReportContent);
        tabListTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With three pages, a limit of 3 keeps every page alive once built, so switching tabs does
        // not rebuild a report.
        pageReportContent.setOffscreenPageLimit(mFragments.size());

        pageReportContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The posted index equals the number the selected page was built with; choosing
                // the second tab, for example, posts EnergyAnaluysisReportBean(1).
                EventBus.getDefault().post(new EnergyAnaluysisReportBean(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }









}
