/*
 * Shows a titled screen whose tab strip and pager hold three ReportFragment pages built with
 * indexes 0, 1 and 2. The fragment joins the default EventBus when its layout id is requested and
 * leaves it in onDestroyView, so both reload handlers, which only log, get events just in between.
 * A page switch is broadcast as a ReportBean carrying the new position. When the host is not
 * HomeMainActivity, a back press is broadcast as an ActivePageEvent instead of being handled here.
 */
package com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.event.SmartHomeReloadEvent;
import com.synefen.smarthome.bean.model.ReportBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.smarthome.report.ReportFragment;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FaultDetectionDiagnosisReportFragment extends BaseFragment<FaultDetectionDiagnosisReportPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.tab_report_tab)
    TabLayout tabListTab;
    @BindView(R.id.page_report_content)
    ViewPager pageReportContent;

    public FaultDetectionDiagnosisReportFragment() {
        // The same tag literal appears in the log lines of both reload handlers.
        setFragmentTag("SecurityAlarmFragment");
    }

    @Subscribe
    public void onRefreshData(SmartHomeReloadEvent smartHomeReloadEvent) {
        // Only reports whether the presenter is attached yet; nothing is reloaded.
        LogTag.d("SecurityAlarmFragment重新刷新页面数据presenter == null--》" + (presenter == null));
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId; without it the bus keeps delivering events
        // to a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean event) {
        LogTag.d("SecurityAlarmFragment重新刷新页面数据presenter == null--》" + (presenter == null));
    }


    @Override
    public int getLayoutId() {
        // Registering here ties the subscription to view creation. EventBus rejects a second
        // register of the same subscriber, so each call must be matched by onDestroyView before
        // the next one.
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
        if (getActivity() instanceof HomeMainActivity) { //获取来源
            titleViewInfo.setTitleStoggle(false);//父界面显示
        } else {
            // Outside HomeMainActivity the title bar shows its own back icon.
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));//设置页面选中状态
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_fault_detection_diagnosis_report));
        detectionDiagnosisReport();
    }

    /**
     * 检测诊断报表
     */
    private void detectionDiagnosisReport() {
        // The child fragment manager makes the three pages belong to this fragment rather than to
        // the activity.
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
        List<BaseFragment> listFragments = new ArrayList<>(3);

        // Titles are matched to pages by index, so their order must follow the fragment list
        // below.
        String[] titles = new String[]{
                StringUtil.getStringByResource(R.string.str_datofreport),
                StringUtil.getStringByResource(R.string.str_wekofreport),
                StringUtil.getStringByResource(R.string.str_monthofreport),
        };
        listFragments.add(new ReportFragment(0));
        listFragments.add(new ReportFragment(1));
        listFragments.add(new ReportFragment(2));


        pageAdapter.setListFragments(listFragments, titles);
        pageReportContent.setAdapter(pageAdapter);
        tabListTab.setupWithViewPager(pageReportContent);
        tabListTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit equal to the page count (3) keeps every page built while any one of them is
        // shown.
        pageReportContent.setOffscreenPageLimit(listFragments.size());
        pageReportContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is attached after the adapter, so the first page shown (position 0)
                // posts nothing; only later selections post.
                EventBus.getDefault().post(new ReportBean(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
