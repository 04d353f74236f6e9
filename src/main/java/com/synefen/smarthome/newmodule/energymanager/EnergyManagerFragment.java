/*
 * Shows an energy-consumption page with a period tab strip, electricity and water totals, and one
 * line chart for each. getData wires the title bar and tabs, sets up both charts with
 * initLineChart, then asks the presenter to load. The presenter calls back into
 * buildUseElectricity, buildUseWater and buildLineChartData with the results. Choosing a tab
 * stores a 1-based period code on the presenter and reloads. The fragment registers on the default
 * EventBus when its layout id is requested and unregisters in onDestroyView.
 */
package com.synefen.smarthome.newmodule.energymanager;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.model.EnergyManagerBean;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.ReportItemView;
import com.synefen.smarthome.utils.widget.text.TextTabView;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 能源管理
 */
public class EnergyManagerFragment extends BaseFragment<EnergyManagerPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_tab_7)
    TextTabView txtTab;
    @BindView(R.id.txt_item_row1)
    ReportItemView txtItemRow1;
    @BindView(R.id.txt_electricity_consumption)
    VerticalAndImageTextView txtElectricityConsumption;
    @BindView(R.id.txt_electricity_cost)
    VerticalAndImageTextView txtElectricityCost;
    @BindView(R.id.chart_electricity_chart)
    LineChart chartElectricityChart;
    @BindView(R.id.txt_water_consumption)
    VerticalAndImageTextView txtWaterConsumption;
    @BindView(R.id.txt_water_cost)
    VerticalAndImageTextView txtWaterCost;
    @BindView(R.id.chart_water_chart)
    LineChart chartWaterChart;
    int pageType;

    public EnergyManagerFragment() {
        setFragmentTag(EnergyManagerFragment.class.getSimpleName());
    }

    @Override
    public int getLayoutId() {
        // Paired with the unregister in onDestroyView, so the subscription lasts for the lifetime
        // of the view.
        EventBus.getDefault().register(this);
        return R.layout.fragment_energy_manager;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Both branches enable the title toggle. Only when the host is not HomeMainActivity does
        // the title also get a back icon, whose click posts an EVENT_BACK ActivePageEvent.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(true);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        titleViewInfo.setTitle(getString(R.string.str_overview_energy_consumption));
        titleViewInfo.setRightClickListener(() -> presenter.skipMessage());
        // Highlights the first tab, matching the presenter's initial period code of 1.
        txtTab.setClickItem(0);
        txtTab.setOnClickListener((TextTabView.OnCustomClickListener) type -> {
            txtTab.setClickItem(type);
            // Tab indexes are 0-based and the period code is 1-based, so tapping index 2 sends
            // type 3 in the next request.
            presenter.DateType = type + 1;
            presenter.getEnergy();
        });
        initLineChart(chartElectricityChart);
        initLineChart(chartWaterChart);
        // The first load runs only after both charts are configured, so results reach charts that
        // already have their axes and label formatter set.
        presenter.getEnergy();
    }

    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event) {

    }


    /**
     * 构造用电信息
     */
    protected void buildUseElectricity(String count, String fee) {
        txtElectricityConsumption.setVerticalTextName(count);
        txtElectricityCost.setVerticalTextName(fee);
    }

    protected void buildUseWater(String count, String fee) {
        txtWaterConsumption.setVerticalTextName(count);
        txtWaterCost.setVerticalTextName(fee);
    }

    /**
     * Gives a chart the shared look: no touch, description, legend, grid or right axis, a left
     * axis starting at zero, and a bottom x axis labelled from XValues.
     */
    protected void initLineChart(LineChart lineChart) {
        lineChart.setNoDataText(getString(R.string.str_no_data));
        lineChart.setLogEnabled(false);
        Description description = lineChart.getDescription();
        description.setEnabled(false);

        lineChart.setTouchEnabled(false);
        lineChart.setDrawGridBackground(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();

        rightAxis.setEnabled(false);

        //设置  X轴
        XAxis xAxis = lineChart.getXAxis();
        //网格线
        xAxis.setDrawGridLines(false);
        // A step of 1 keeps labels on whole x values, which are the list indexes used as entry x
        // positions in buildLineChartData.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String contentMonth = "";
                try {
                    // The float x value is truncated to an index into XValues, so 2.0 gives the
                    // third date label. A null list, an index past the end or a non-string item
                    // falls into the catch and yields an empty label.
                    if (XValues.size() != 0) {

                        contentMonth = (String) XValues.get((int) value);
                    }
                } catch (Exception e) {

                }
                return contentMonth;
            }
        });

        //y轴设置
        leftAxis.setDrawAxisLine(true);

        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

    }

    /**
     * Date labels for the x axis, filled by buildLineChartData and read by the formatters of both
     * charts, so it holds the labels of whichever chart was built last.
     */
    private ArrayList<Object> XValues;

    /**
     * Plots one series. Each entry's x is the item's position and its y is the item's
     * similarDayTotal, and the item's date string becomes the x label. color indexes mColorRes, so
     * only 0 (color_blue20) and 1 (color_yellow11) are valid.
     */
    public void buildLineChartData(LineChart lineChart, int color, List<EnergyManagerBean> mList) {
        // A null list keeps the chart's current data and only redraws it. An empty list instead
        // replaces the data with a series that has no entries.
        if (mList == null) {
            lineChart.invalidate();
            return;
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        //设置曲线颜色array


        int[] mColorRes = {getResources().getColor(R.color.color_blue20), getResources().getColor(R.color.color_yellow11)};

        if (XValues == null) {
            XValues = new ArrayList<>();
        }
        List<Entry> values = new ArrayList<>();
        // Cleared on every call so the labels line up by index with the new entries.
        XValues.clear();
        for (int i = 0; i < mList.size(); i++) {
            String content = BasisTimesUtils.getNumTimeOfYMD(mList.get(i).getTodayStr());
            XValues.add(content);
            float val = mList.get(i).getSimilarDayTotal();
            LogTag.d("条目内容：" + i + "_____" + content);
            values.add(new Entry(i, val));
        }

        //根据 LineDataSet 对象集合创建 LineData 对象，然后将它传给 setData() 方法，最后调用invalidate();

        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleRadius(4f);

        lineDataSet.setColor(mColorRes[color]);
        lineDataSet.setCircleColor(mColorRes[color]);
        dataSets.add(lineDataSet);

        LineData lineData = new LineData(dataSets);

        // Hides the value text above each point.
        lineData.setDrawValues(false);
        //给图表设置数据
        lineChart.setData(lineData);
        lineChart.invalidate();//跟新数据

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
