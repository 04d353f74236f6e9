/*
 * Fragment that draws one line chart per space for a chosen day. getData reads the selected
 * TemperatureDataBean from the activity intent, fills the title, stores today's date on the
 * presenter and asks it for the chart list. The presenter calls back initChart, which inflates a
 * chart card per data item and hands each chart to presenter.getChartData. The presenter then
 * calls setManyLineChartData and setChartTitleDesc to fill that card. Picking a new day on the
 * date label stores it on the presenter and repeats the whole cycle. XValues holds the x labels of
 * the chart filled most recently.
 */
package com.synefen.smarthome.newmodule.temperaturedetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.ChartDataBean;
import com.synefen.smarthome.bean.model.TemperatureDataBean;
import com.synefen.smarthome.bean.responcebean.TemperatureDetailDataBean;
import com.synefen.smarthome.newmodule.optimalcontrol.chartTitleDesListAdapter;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.MyMarkerView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;
import com.synefen.smarthome.utils.widget.date.CustomCalendar;
import com.synefen.smarthome.utils.widget.date.SelectedData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the value-selection listener for every chart it sets up, though both callbacks are
 * empty.
 */
public class TemperatureDetailFragment extends BaseFragment<TemperatureDetailPresenter> implements OnChartValueSelectedListener {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.reload_all_area)
    WorkerReloadView reloadAllArea;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.layout_linear_charts)
    LinearLayout layoutLinearCharts;
    @BindView(R.id.view_Line_horizontal)
    View viewLineHorizontal;
    @BindView(R.id.frame_no_data)
    FrameLayout noData;
    /**
     * Selected item passed in the intent under "TD". Its id becomes presenter.ruleId and its title
     * becomes the page title.
     */
    private TemperatureDataBean temperatureO;
    public  ArrayList<View> viewList = new ArrayList<>();

    /**
     * Replaced on every setManyLineChartData call. It is shared by the initial axis formatter and
     * by the marker view of whichever chart was filled last.
     */
    private ArrayList<Object> XValues;

    int pageType;


    public TemperatureDetailFragment() {
        setFragmentTag("TemperatureDetailFragment");
    }

    public TemperatureDetailFragment(int pageType ) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * The "PageType" argument makes getArguments non-null, which is the condition getData uses
     * before it reads the "TD" extra.
     */
    public static TemperatureDetailFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("PageType", s);

        TemperatureDetailFragment fragment = new TemperatureDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tererature_detail;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // temperatureO is read only inside this check, but it is dereferenced again for the title
        // below.
        if (getArguments() != null) {
            temperatureO = (TemperatureDataBean) activityIntent.getSerializableExtra("TD");
            presenter.ruleId = temperatureO.getId();
            LogTag.d("getData.searchType" + temperatureO.toString());
        }
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        titleViewInfo.setTitle(StringUtil.buildStringNoNull__(temperatureO.getTitle()));
        String day = BasisTimesUtils.getCurrentDay();


        txtDate.setText(day);
        // The presenter keeps the day as a string and uses it for the next chart request. The date
        // picker updates it the same way.
        presenter.today = day;
        reloadAllArea.setVisibility(View.INVISIBLE);
        viewLineHorizontal.setVisibility(View.INVISIBLE);

        presenter.getChartInit();


    }

    /**
     * Shows the empty-state frame and drops every chart card.
     */
    protected void noData() {
        noData.setVisibility(View.VISIBLE);
        layoutLinearCharts.removeAllViews();
    }

    /**
     * Existing cards are removed first, so each reload rebuilds the list from scratch, one card
     * per data item in data order.
     */
    public void initChart(List<TemperatureDetailDataBean.DataBean> data) {
        layoutLinearCharts.removeAllViews();

        for (int cursor = 0; cursor < data.size(); cursor++) {
            //添加一个表的视图，并保存到viewList中，方便之后对视图的获取
            View chartView = buildChartView(cursor);
            // Cards are appended to viewList on every call, and viewList is not cleared here.
            viewList.add(chartView);
            //获取曲线名称，即空间名称
            presenter.groupName =  data.get(cursor).getSpaceName();
            String currentTemp = data.get(cursor).getCurrentTempStr();
            //从对应的图标布局中，获取控件
            TextView txtTitle = chartView.findViewById(R.id.txt_title);
            TextView txtTitle2 = chartView.findViewById(R.id.txt_title2);
            TextView txtChartXDesc = chartView.findViewById(R.id.txt_chart_x_desc);
            TextView txtChartYDesc = chartView.findViewById(R.id.txt_chart_y_desc);
            LineChart charts = chartView.findViewById(R.id.chart_charts);
            RecyclerView rcChartTitles = chartView.findViewById(R.id.rc_chart_titles);
            FrameLayout frameLayout = chartView.findViewById(R.id.layout_frame);

            //取消图表的选中状态
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing null clears any highlighted point and hides its marker.
                    charts.highlightValues(null);
                }
            });

            //设置图标title
            txtTitle.setText(presenter.groupName);
            txtChartXDesc.setText(StringUtil.buildStringNoNull_("时间"));
            txtChartYDesc.setText(StringUtil.buildStringNoNull_("温度"));



            txtTitle2.setVisibility(View.VISIBLE);
            txtTitle2.setText("（当前温度："+ StringUtil.buildStringNoNull(currentTemp) +"℃）");

            //初始化曲线图表
            initLineChart(charts);

            //获取对应图表的数据，并给图表赋值绘制
            presenter.getChartData(cursor, charts, rcChartTitles,data);
        }
    }


    /**
     * Fills a card's horizontal legend. pointIds and determineColors are matched by position
     * inside the adapter.
     */
    public void setChartTitleDesc(RecyclerView rcChartTitle, List<String> pointIds, List<Integer> determineColors) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        chartTitleDesListAdapter adapter = new chartTitleDesListAdapter(getActivity().getApplicationContext(), R.layout.item_chart_title_desc);
        adapter.setDataList(pointIds);
        adapter.setColor(determineColors);
        rcChartTitle.setAdapter(adapter);
        rcChartTitle.setLayoutManager(layoutManager);
    }

    /**
     * 动态往布局中添加图表控件
     */
    @SuppressLint("InflateParams")
    public View buildChartView(int index) {
        // The layout is inflated with no parent and then added at index. getChildAt(index)
        // therefore returns the same view that was just inserted.
        View view = LayoutInflater.from(context).inflate(R.layout.common_combination_chart, null);
        layoutLinearCharts.addView(view, index);
        View view1 = layoutLinearCharts.getChildAt(index);
        return view1;
    }

    public void setReloadAllAreaFalse() {
        // Delegates to the reload widget. The meaning of its arguments lives in that widget.
        reloadAllArea.checkThis(false, 0);
    }


    /**
     * 绘制警示线
     */
    private void setLimitLine(LineChart mChart, float limit, String label){
        // Adds a dashed horizontal marker at the given y value on the left axis, drawn behind the
        // curves and labelled at its top right.
        YAxis leftAxis = mChart.getAxisLeft();
        LimitLine ll = new LimitLine(limit, label);
        ll.setLineWidth(3f);
        ll.enableDashedLine(5f, 5f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);
        ll.setTextColor(getResources().getColor(R.color.color_green1));
        ll.setLineColor(getResources().getColor(R.color.color_green1));
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.addLimitLine(ll);
    }


    /**
     * 初始化折线图标控件状态
     */
    protected void initLineChart(LineChart chart) {
        //暂无数据时的提示
        chart.setNoDataText(getString(R.string.str_no_data));
        // Sets up an empty chart before its data arrives. The right axis, legend and description
        // are turned off, dragging and scaling are allowed, and the left axis starts at 0.
        chart.setLogEnabled(false);
        //重置描述
        Description description = chart.getDescription();
        description.setEnabled(false);
        //设置网格背景
        chart.setDrawGridBackground(false);
        //设置触摸事件
        chart.setOnChartValueSelectedListener(this);
        //设置右边y轴不显示
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        //设置是否能拖动
        chart.setDragEnabled(true);
        //设置是否能缩放
        chart.setScaleEnabled(true);
        //网格线
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        //x轴的显示位置(默认顶部显示)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴的数据
        xAxis.setValueFormatter((value, axis) -> {
            String str = "";
            try {
                if (XValues.size() != 0) {
                    str = (String) XValues.get((int) value);
                }
            } catch (Exception e) {

            }
            return str;
        });
        //设置左边y轴的默认显示
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        //设置Y轴坐标从0开始
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //图例，即标签
        Legend legend = chart.getLegend();
        //设置是否显示标签
        legend.setEnabled(false);
        // Every chart gets the same fixed 26 ℃ reference line, whatever its data.
        setLimitLine(chart, (float) 26, "26℃");
    }


    /**
     * 初始化标记展示view
     */
    private void setChartMarkers(LineChart chart, HashMap<String, List<String>> valueData, List<String> label_name) {
        // The marker receives the label list and the per-point value map, so a touched point can
        // show its x label and related values.
        chart.setTouchEnabled(true);
        MyMarkerView mv = new MyMarkerView(context, R.layout.util_custom_marker, XValues,valueData,label_name);
        mv.setChartView(chart);
        chart.setMarker(mv);
    }

    /**
     * 随机生成颜色
     */
    private int getRandomColor() {
        // nextInt(0xFFFFFF) gives 0 to 0xFFFFFE for the RGB part, and the OR with 0xff000000 makes
        // the color fully opaque.
        int i = new Random().nextInt(0xFFFFFF) | 0xff000000;
        return i;
    }

    protected List<Integer> getColors(ArrayList<ChartDataBean> y) {
        List<Integer> mColors = new ArrayList<>();
        mColors.clear();
        int[] colors = new int[8];
        colors[0] = getResources().getColor(R.color.color_blue20);
        colors[1] = getResources().getColor(R.color.color_yellow11);
        colors[2] = getResources().getColor(R.color.color_purple);
        colors[3] = getResources().getColor(R.color.image_selector_red);
        colors[4] = getResources().getColor(R.color.image_selector_orange);
        colors[5] = getResources().getColor(R.color.color_green10);
        colors[6] = getResources().getColor(R.color.image_selector_yellow);
        colors[7] = getResources().getColor(R.color.color_gray19);

        // Fewer than 7 series use the fixed palette in order. For 3 series that is colors[0],
        // colors[1] and colors[2]. With 7 or more series every series gets a random color, so
        // colors can repeat or differ between reloads.
        for (int i = 0; i < y.size(); i++) {
            int color = y.size() < 7 ? colors[i % 8] : getRandomColor();
            mColors.add(color);
        }
        return mColors;
    }

    public void setManyLineChartData(LineChart chart, ArrayList<ChartDataBean> y, HashMap<String, List<String>> valueData, List<String> label_name, List<Integer> colors) {
        // An empty series list shows the no-data text and leaves any earlier data on the chart
        // untouched.
        if (y.isEmpty()) {
            chart.setNoDataText(getString(R.string.str_no_data));
            chart.invalidate();
            return;
        }
        int size = y.size();
        // create a dataset and give it a type
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // XValues is rebuilt by appending every series' x labels one after another. Entries still
        // use x = j within their own series, so for two series of 24 points XValues holds 48
        // labels and axis positions 0 to 23 show the first series' labels.
        XValues = new ArrayList<>();
        XValues.clear();
        for (int i = 0; i < size; i++) {
            ArrayList<Entry> yValues = new ArrayList<>();
            //将x和y赋值
            List<String> xList = y.get(i).getX();
            List<String> yList = y.get(i).getY();

            for (int j = 0; j < xList.size(); j++) {
                String x = xList.get(j);
                XValues.add(x);
                try {
                    // A y value that throws while parsing is skipped, so that series has no entry
                    // at x = j. The x label is still added.
                    float k = StringUtil.buildStringNoNullToFloat_(yList.get(j));
                    yValues.add(new Entry(j, k));
                } catch (Exception e) {
                }
            }
            //折线 LineDataSet
            LineDataSet mLineDataSet = new LineDataSet(yValues, "");
            mLineDataSet.setLineWidth(1f);
            mLineDataSet.setDrawCircles(false);
            //高亮线显示为虚线
            mLineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            // colors must hold at least as many items as there are series, because it is indexed
            // by series position.
            int color = colors.get(i);
            //设置曲线颜色
            mLineDataSet.setColor(color);
            //设置小圆点颜色
            mLineDataSet.setCircleColor(color);
            dataSets.add(mLineDataSet);
        }


        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);
        lineData.setValueFormatter(new LargeValueFormatter());
        //将数组数据添加到折线图
        chart.setData(lineData);
        // Captures this chart's own label list. Later calls for other charts reassign the XValues
        // field, but this formatter keeps pointing to the list built here. Indexes outside it give
        // an empty label.
        final ArrayList<Object> chartXValues = XValues;
        chart.getXAxis().setValueFormatter((value, axis) -> {
            int index = (int) value;
            return index >= 0 && index < chartXValues.size() ? (String) chartXValues.get(index) : "";
        });
        //刷新数据显示
        chart.invalidate();
        //设置标记
        setChartMarkers(chart, valueData, label_name);

    }

    @Override
    public void onNothingSelected() {

    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }


    @OnClick(R.id.txt_date)
    public void onViewClicked(View view) {
        // Only txt_date is bound to this handler. Other ids do nothing.
        switch (view.getId()) {
            case R.id.txt_date:
                chooseDate();
                break;
            default:

                break;
        }
    }

    /**
     * 時間選擇器
     */
    private void chooseDate() {
        CustomCalendar customCalendar = new CustomCalendar();
        // Opens the calendar over this fragment's view. Only day selection is handled below.
        customCalendar.init(getView(), getActivity(), 0);
        customCalendar.setOnClickSelectedData(new SelectedData() {
            @Override
            public void onSeletedDay(String day, long longtime) {
                LogTag.d("onSeletedDay :" + day);
                txtDate.setText(day);
                // The new day replaces the presenter's date before the reload, so getChartInit
                // requests that day.
                presenter.today = day;

                presenter.getChartInit();
            }

            @Override
            public void onSeletedWeek(String start, String end, long startLong, long endLong) {

            }

            @Override
            public void onSeletedMonth(String start, String end, long startLong, long endLong) {

            }
        });


    }
}
