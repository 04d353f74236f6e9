/*
 * A detail screen that shows a title bar with a back arrow and the detail title, and listens on
 * the default EventBus for EnergyAnaluysisReportBean posts. The fragment registers itself on the
 * bus when the layout id is requested and unregisters when its view is destroyed, so it only
 * receives events while a view exists. Going back does not pop the fragment directly; it posts an
 * ActivePageEvent for whatever subscriber handles page navigation.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.module.smarthome.energyanalysisreport.EnergyAnalysisReportPresenter;
import com.synefen.smarthome.module.smarthome.report.FaultDetailsAdapter;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.XAxisValueFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FaultEnergyAnalysisDetailFragment extends BaseFragment<EnergyAnalysisReportPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;

    /**
     * Stays -1 when the no-argument constructor is used; only the int constructor sets it.
     */
    public int reportType = -1;
    public int reportTypeOld;

    // X轴的值
    private XAxisValueFormatter xAxisFormatter;
    private float spaceForBar = 10f;
    private int count = 0;

    private FaultDetailsAdapter faultDetailsAdapter;



    public FaultEnergyAnalysisDetailFragment() {
        setFragmentTag("EnergyAnalysisReportFragment");
    }

    /**
     * Same tag as the default constructor, plus the report type the caller supplies.
     */
    public FaultEnergyAnalysisDetailFragment(int reportType) {
        setFragmentTag("EnergyAnalysisReportFragment");
        this.reportType = reportType;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);    //反注册EventBus
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);    //注册EventBus
        return R.layout.fragment_fault_detection_diagnosis_detail;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View view, Bundle bundle) {
        titleViewInfo.setTitleStoggle(true);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Back is requested by posting EVENT_BACK on the bus rather than by popping the fragment
        // here.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        titleViewInfo.setTitle(getString(R.string.str_detail));

    }

    @Subscribe
    public void onRefreshData(EnergyAnaluysisReportBean bean) {

    }

}
