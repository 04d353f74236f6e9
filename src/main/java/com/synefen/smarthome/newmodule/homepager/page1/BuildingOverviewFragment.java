/*
 * Shows a building overview page with two rate figures, an electricity/water toggle and a line
 * chart of recorded amounts. The fragment registers with EventBus when its layout is requested and
 * unregisters when its view is destroyed. getData styles the chart first and then asks the
 * presenter for the chart series and the rate figures. The presenter calls back into
 * setLineChartData, setXYDescVisibility and setValue with the results, and a buildingGsEventBean
 * event repeats both requests. XValues1 is shared state: setLineChartData fills it and the x-axis
 * formatter reads it.
 */
package com.synefen.smarthome.newmodule.homepager.page1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.buildingGsEventBean;
import com.synefen.smarthome.bean.responcebean.BuildingInfoBean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuildingOverviewFragment extends BaseFragment<BuildingOverviewPresenter> {

    /**
     * Shows or hides both axis description labels together. It is called with false whenever there
     * is no data to plot.
     */
    protected void setXYDescVisibility(boolean isVisibility) {
        tvXDes.setVisibility(!isVisibility ? View.GONE : View.VISIBLE);
        tvYDes.setVisibility(!isVisibility ? View.GONE : View.VISIBLE);
    }

    // X轴标签
    private ArrayList<Object> XValues1;

    @BindView(R.id.txt_handling_rate_of_yesterday_work_order)
    VerticalAndImageTextView txtHandlingRateOfYesterdayWorkOrder;
    @BindView(R.id.txt_today_device_online_rate)
    VerticalAndImageTextView txtTodayDeviceOnlineRate;
    @BindView(R.id.chart_line_chart1)
    LineChart chartLineChart1;
    @BindView(R.id.txt_total_electricity)
    TextView txtTotalElectricity;
    @BindView(R.id.txt_total_water)
    TextView txtTotalWater;
    @BindView(R.id.tv_x_des)
    TextView tvXDes;
    @BindView(R.id.tv_y_des)
    TextView tvYDes;
    /**
     * Read from the "PageType" argument in getData. It stays 0 when no arguments were set.
     */
    private int pageType;

    /**
     * Highlights the tapped button and records the chart type on the presenter, 1 for electricity
     * and 0 for water. This method does not itself request new data.
     */
    @OnClick({R.id.txt_total_electricity, R.id.txt_total_water})
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.txt_total_electricity:
                setRowButton(txtTotalElectricity);
                presenter.chartType = 1;
                break;
            case R.id.txt_total_water:
                setRowButton(txtTotalWater);
                presenter.chartType = 0;
                break;
        }
    }

    public BuildingOverviewFragment() {
        setFragmentTag("BuildingOverviewFragment");
    }

    /**
     * Any posted buildingGsEventBean reloads both the chart series and the rate figures. Delivery
     * happens only while the fragment is registered, between getLayoutId and onDestroyView.
     */
    @Subscribe
    public void buildingGsEventBean(buildingGsEventBean buildingGsEventBean) {
        LogTag.d("刷新用户显示信息" + "buildingGsEventBean");
        presenter.getElecSeven();
        presenter.getBuildingInfo();
    }

    @Override
    public int getLayoutId() {
        // Registration is tied to layout inflation. EventBus rejects registering the same
        // subscriber twice, so this relies on getLayoutId running once per view before
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return R.layout.fragment_home_building_overview;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching a fragment whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The "PageType" key must match the one read in getData.
     */
    public static BuildingOverviewFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("PageType", pageType);
        BuildingOverviewFragment fragment = new BuildingOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            pageType = getArguments().getInt("PageType");
        }
        LogTag.d(this.getClass().getSimpleName() + ":" + pageType);

        // The chart is configured before any request, so the data set later lands on an already
        // styled chart.
        showLineChart(chartLineChart1);

        presenter.getElecSeven();
        presenter.getBuildingInfo();
    }

    /**
     * Both values arrive as ready-made strings from the presenter; no formatting happens here.
     */
    public void setValue(String handlingRateOfYesterdayWorkOrder, String todayDeviceOnlineRate) {
        txtHandlingRateOfYesterdayWorkOrder.setVerticalTextName(handlingRateOfYesterdayWorkOrder);
        txtTodayDeviceOnlineRate.setVerticalTextName(todayDeviceOnlineRate);
    }


    /**
     * Marks the given view as checked and every other toggle as unchecked. If the view is neither
     * toggle, both end up unchecked.
     */
    private void setRowButton(TextView mChooseTextView) {
        TextView[] array = new TextView[]{txtTotalElectricity, txtTotalWater};
        for (int i = 0; i < array.length; i++) {
            TextView currentTextView = array[i];
            if (mChooseTextView == currentTextView) {
                textButtonColor(currentTextView, true);
            } else {
                textButtonColor(currentTextView, false);
            }
        }
    }

    private void textButtonColor(TextView textView, boolean isChecked) {
        textView.setBackgroundResource(isChecked ? R.drawable.shape_merger_radius20_blue21 : R.drawable.shape_type_checkno);
        textView.setTextColor(getResources().getColor(isChecked ? R.color.color_blue21 : R.color.color_gray6));
        // The tag stores the checked state as a Boolean so it can be read back later.
        textView.setTag(isChecked);
    }


    public void showLineChart(LineChart mLineChart) {
        mLineChart.setNoDataText(getString(R.string.str_no_data));
        mLineChart.setLogEnabled(false);
        //设置图表的描述
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        //表是否可以触摸
        mLineChart.setTouchEnabled(false);
        //是否绘制背景颜色
        mLineChart.setDrawGridBackground(false);
        //不显示右边的
        mLineChart.getAxisRight().setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        //不绘制X轴网格线
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);//设置X轴显示的刻度间隔

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Maps an x value to its label by truncating it to an index into XValues1. Entries use x
        // values 0 to n-1, so 2.0 gives the third label. A null or empty list, or an index out of
        // range, yields an empty label, and the exception is caught and ignored.
        xAxis.setValueFormatter((value, axis) -> {
            String s = "";
            try {
                if (XValues1.size() != 0)
                    s = (String) XValues1.get((int) value);
            } catch (Exception e) {
            }
            return s;
        });

        //获取左边Y轴
        YAxis mLeftAxis = mLineChart.getAxisLeft();
        //显示左边y轴的线条
        mLeftAxis.setDrawAxisLine(true);
        //设置y轴的最小刻度
        mLeftAxis.setAxisMinimum(0f);
        mLeftAxis.setDrawGridLines(false);
        //此功能只对当前启用的y轴有效。其他y轴将自动计算。
        mLeftAxis.setGranularityEnabled(true);
        //如果为真，y轴的标签就会被绘制。
        mLeftAxis.setDrawLabels(true);

        // The legend is turned off because the chart holds a single data set with an empty label.
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
    }

    public void setLineChartData(LineChart chart, List<BuildingInfoBean.DataBean> dataBean) {
        // An empty list clears the chart so the no-data text shows, and hides the axis
        // descriptions. A null list is not handled here; the presenter filters it out first.
        if (dataBean.size() == 0) {
            chart.setNoDataText(getString(R.string.str_no_data));
            setXYDescVisibility(false);
            chart.clear();
            chart.invalidate(); // refresh
            return;
        }

        setXYDescVisibility(true);
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        int[] colorsCh = new int[]{
                getResources().getColor(R.color.color_yellow11)
        };
        // The list is created lazily and cleared on each call, so labels always line up with the
        // current entries index for index.
        if (XValues1 == null) XValues1 = new ArrayList<>();
        XValues1.clear();

        List<Entry> entries1 = new ArrayList<>();

        for (int j = 0; j < dataBean.size(); j++) {
            // Example: three records give labels at indexes 0, 1 and 2, and entries (0, a0), (1,
            // a1) and (2, a2).
            String time = BasisTimesUtils.getNumTimeOfYMD(dataBean.get(j).getRecordTime());
            XValues1.add(time);
            String flowAmount = dataBean.get(j).getAmountStr();
            // amountStr must parse as a float. A null string or non-numeric text throws here
            // before any data reaches the chart.
            entries1.add(new Entry(j, Float.parseFloat(flowAmount.toString())));
        }
        LineDataSet mLineDataSet1 = new LineDataSet(entries1, "");
        mLineDataSet1.setLineWidth(2.5f);
        mLineDataSet1.setCircleRadius(4f);
        mLineDataSet1.setColor(colorsCh[0]);
        mLineDataSet1.setCircleColor(colorsCh[0]);
        iLineDataSets.add(mLineDataSet1);

        LineData lineData = new LineData(iLineDataSets);
        lineData.setDrawValues(false);
        lineData.setValueFormatter(new LargeValueFormatter());
        // Setting the data and then invalidating redraws the chart with the new set.
        chart.setData(lineData);
        chart.invalidate(); // refresh
    }

}
