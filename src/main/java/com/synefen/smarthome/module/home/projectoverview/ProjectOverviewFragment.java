/*
 * Shows a project dashboard made of a rate panel, an alarm chart, water and electricity charts,
 * and a short list of work-order rows under a header. getData sets up the title bar, fills the
 * header with default text and asks the presenter for the overview and the list. The presenter
 * later calls back into showDeviceData, showChartLine and showEmploeeList, and also writes to
 * projectRateNum directly. Taps on the rate panel and on the more link each start
 * ActivePageActivity with an extra that picks the page to open. The list adapter is built on the
 * first list callback and reused after that.
 */
package com.synefen.smarthome.module.home.projectoverview;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.EmploeeWorkerBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.home.projectoverview.emploeeworker.EmploeeWorkerAdapter;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.ProjectOverView;
import com.synefen.smarthome.utils.widget.chart.DrawChartBean;
import com.synefen.smarthome.utils.widget.chart.DrawChartView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectOverviewFragment  extends BaseFragment<ProjectOverviewPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.project_rate_num)
    ProjectOverView projectRateNum;
    @BindView(R.id.linear_chart_alarm)
    LinearLayout linearChartAlarm;
    @BindView(R.id.linear_chart_energy)
    LinearLayout linearChartEnergy;
    @BindView(R.id.txt_more_emploee)
    TextView txtMoreEmploee;
    @BindView(R.id.recy_emploee_list)
    RecyclerView recyEmploeeList;

    @BindView(R.id.txt_emploee_name)
    TextView txtEmploeeName;
    @BindView(R.id.txt_wait_worker_num)
    TextView txtWaitWorkerNum;
    @BindView(R.id.txt_has_worker_num)
    TextView txtHasWorkerNum;
    @BindView(R.id.txt_wait_worker_rate)
    TextView txtWaitWorkerRate;

    /**
     * Null until the first showEmploeeList call; whether it is set tells that method to build the
     * list or only refresh it.
     */
    private EmploeeWorkerAdapter emploeeWorkerAdapter;

    public ProjectOverviewFragment() {
        setFragmentTag("ProjectOverviewFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_overview;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Under HomeMainActivity the title toggle is off. In any other host it is on, a back icon
        // is set, and its tap posts an EVENT_BACK ActivePageEvent on the default EventBus.
        if(getActivity() instanceof HomeMainActivity){
            titleViewInfo.setTitleStoggle(false);
        }else{
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_project_anligyes));

        // Both requests start here and each shows the loading dialog. Their results return through
        // the presenter on the main thread, in no fixed order.
        presenter.overviewProject();

        // Every callback opens ActivePageActivity. The ActivePageInterface extra picks the page
        // and a second extra picks the variant, so onOnLine and onOffLine reach the same page and
        // differ only by EquipPageTitle 1 versus 2.
        projectRateNum.setClickListener(new ProjectOverView.OnProjectClickListener() {
            @Override
            public void onWait() {
                Intent intentBaojin = new Intent(context, ActivePageActivity.class);
                intentBaojin.putExtra("ActivePageInterface", 7);
                intentBaojin.putExtra("WorkerPageType",1);
                startActivity(intentBaojin);
            }

            @Override
            public void onOnLine() {
                Intent intentBaojin = new Intent(context, ActivePageActivity.class);
                intentBaojin.putExtra("ActivePageInterface", 8);
                intentBaojin.putExtra("EquipPageTitle",1);
                startActivity(intentBaojin);
            }

            @Override
            public void onOffLine() {
                Intent intentBaojin = new Intent(context, ActivePageActivity.class);
                intentBaojin.putExtra("ActivePageInterface", 8);
                intentBaojin.putExtra("EquipPageTitle",2);
                startActivity(intentBaojin);
            }

            // Unlike the other three callbacks, this one sends no second extra.
            @Override
            public void onBaojin() {
                Intent intentBaojin = new Intent(context, ActivePageActivity.class);
                intentBaojin.putExtra("ActivePageInterface", ActivePageInterface.TAG_EquipError_PAGE);
                startActivity(intentBaojin);
            }
        });

        // Fills the header row before any list data arrives.
        showPageTitle(EmploeeWorkerBean.getDefaultTitle());

        presenter.getEmploeeListData();
    }

    /**
     * Builds chart points from the daily alarm counts and swaps in one fresh chart, leaving any
     * non-chart children of the container in place.
     */
    public void showDeviceData(List<Double> daysBeanList) {
        List<DrawChartBean> drawChartBeans = DrawChartBean.buildWaiterData30For(daysBeanList);
        for (int i = 0; i < linearChartAlarm.getChildCount(); i++) {
            View child = linearChartAlarm.getChildAt(i);
            if (child instanceof DrawChartView) {
                // Removing a child shifts the later ones down one slot, so i is stepped back to
                // check the child that moved into this index. Without this, a chart right after
                // another would be skipped and stay on screen.
                linearChartAlarm.removeViewAt(i);
                i--;
            }
        }
        DrawChartView drawChartView = new DrawChartView(context);
        // No name or unit is given for this chart; the 30 matches the value passed to both energy
        // charts.
        drawChartView.setData(drawChartBeans, "", null,"#2E88F6", false,30);
        linearChartAlarm.addView(drawChartView);
    }

    /**
     * Replaces the two energy charts the same way showDeviceData does: old charts are dropped,
     * then the water chart is added before the electricity chart. Each chart gets its own name,
     * unit text, colour and flag.
     */
    public void showChartLine(List<Double> water, List<Double> electric) {

        List<DrawChartBean> waterBeans = DrawChartBean.buildWaiterData30For(water);
        List<DrawChartBean> electricBeans = DrawChartBean.buildWaiterData30For(electric);

        String waterUnit = getString(R.string.str_water_format);
        String waterName = getString(R.string.str_water);
        String electricUnit = getString(R.string.str_electric_format);
        String electricName = getString(R.string.str_electric);

        for (int i = 0; i < linearChartEnergy.getChildCount(); i++) {
            View child = linearChartEnergy.getChildAt(i);
            if (child instanceof DrawChartView) {
                linearChartEnergy.removeViewAt(i);
                i--;
            }
        }

        DrawChartView drawDrawChartViewWater = new DrawChartView(context);

        SpannableString spannable = new SpannableString(waterUnit);
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();

        drawDrawChartViewWater.setData(waterBeans, waterName, spannable,"#2E88F6",false,30);
        linearChartEnergy.addView(drawDrawChartViewWater);

        DrawChartView drawDrawChartViewElectric = new DrawChartView(context);
        SpannableString spannable1 = new SpannableString(electricUnit);
        drawDrawChartViewElectric.setData(electricBeans, electricName, spannable1,"#FF6815",true,30);
        linearChartEnergy.addView(drawDrawChartViewElectric);
    }

    @OnClick({R.id.txt_more_emploee})
    public void onViewClick(View view) {
        switch (view.getId()) {

            // Opens the full list page.
            case R.id.txt_more_emploee:
                Intent intentRepairs = new Intent(context, ActivePageActivity.class);
                intentRepairs.putExtra("ActivePageInterface", ActivePageInterface.TAG_EmploeeWorker_PAGE);
                startActivity(intentRepairs);
                break;
        }
    }

    /**
     * Reads the presenter's list instead of taking one as an argument. The first call creates the
     * adapter and a vertical LinearLayoutManager and hands the list over. Later calls pass no list
     * and only ask the adapter to redraw.
     */
    public void showEmploeeList() {

        List<EmploeeWorkerBean> emploeeWorkerBeanList = ((ProjectOverviewPresenter) presenter).getEmploeeWorkerList();

        if (emploeeWorkerAdapter == null) {
            emploeeWorkerAdapter = new EmploeeWorkerAdapter(context, R.layout.item_emploee_worker);
            emploeeWorkerAdapter.setEnableGrayAndWhite(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyEmploeeList.setLayoutManager(linearLayoutManager);
            recyEmploeeList.setAdapter(emploeeWorkerAdapter);
            emploeeWorkerAdapter.setDataList(emploeeWorkerBeanList);

        } else {
            emploeeWorkerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets all four cells to the same gray, then fills each with whatever the matching getter
     * returns.
     */
    public void showPageTitle(EmploeeWorkerBean emploeeWorkerBean) {

        txtEmploeeName.setTextColor(getResources().getColor(R.color.color_gray16));
        txtWaitWorkerNum.setTextColor(getResources().getColor(R.color.color_gray16));
        txtHasWorkerNum.setTextColor(getResources().getColor(R.color.color_gray16));
        txtWaitWorkerRate.setTextColor(getResources().getColor(R.color.color_gray16));

        txtEmploeeName.setText(emploeeWorkerBean.getName());
        txtWaitWorkerNum.setText(emploeeWorkerBean.getWaitWorkerNum());
        txtHasWorkerNum.setText(emploeeWorkerBean.getHasWorkerNum());
        txtWaitWorkerRate.setText(emploeeWorkerBean.getProcessRate());
    }
}
