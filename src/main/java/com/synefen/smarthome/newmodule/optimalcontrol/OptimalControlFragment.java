/*
 * Shows one day's optimal-control charts for a rule. getData picks the rule id and today's date
 * and asks the presenter for the chart list. initChart, given chart titles, inflates one card per
 * title into layoutLinearCharts, styles each card's LineChart, and asks the presenter for that
 * chart's data. setManyLineChartData draws a chart's series with axis formatters and a marker, and
 * setChartTitleDesc lists their names and colours. The presenter fields ruleId, today and
 * groupName are written here before the matching presenter calls, and picking a day in the
 * calendar rewrites today and calls presenter.api().
 */
package com.synefen.smarthome.newmodule.optimalcontrol;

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
import com.synefen.smarthome.bean.model.ChartDataBean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.MyMarkerView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;
import com.synefen.smarthome.utils.widget.customDialog.OptimalControlDialog;
import com.synefen.smarthome.utils.widget.date.CustomCalendar;
import com.synefen.smarthome.utils.widget.date.SelectedData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class OptimalControlFragment extends BaseFragment<OptimalControlPresenter> implements OnChartValueSelectedListener {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.reload_all_area)
    WorkerReloadView reloadAllArea;
    @BindView(R.id.view_Line_horizontal)
    View viewLineHorizontal;
    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.layout_linear_charts)
    LinearLayout layoutLinearCharts;

    /**
     * The x labels of the chart set last. setManyLineChartData replaces it with a new list on each
     * call, so each chart's x-axis formatter and marker view keep their own list.
     */
    private ArrayList<Object> XValues = new ArrayList<>();// x轴的数据

    /**
     * Holds each chart card view built by initChart, in build order.
     */
    public ArrayList<View> viewList = new ArrayList<>();

    private List<Integer> colorList = new ArrayList<>();
    /**
     * Stays 0 after the no-argument constructor, which newInstance uses, so those pages depend on
     * the "PageType" argument instead.
     */
    int pageType;

    public int getPageType() {
        return pageType;
    }

    // 调用无参的构造方法
    public OptimalControlFragment(){
        setFragmentTag("OptimalControlFragment");
    }

    public OptimalControlFragment(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Stores the page type as the string argument "PageType", which getData copies into
     * presenter.ruleId. Example: newInstance("3") gives ruleId "3" while the pageType field stays
     * 0.
     */
    public static OptimalControlFragment newInstance(String PageType) {
        Bundle args = new Bundle();
        args.putString("PageType", PageType);
        OptimalControlFragment fragment = new OptimalControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimal_control;
    }


    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        // Without arguments, presenter.ruleId is taken from pageType.
        // A page opened by tag (49 to 54) has no "PageType" argument; its rule is its pageType.
        if (getArguments() != null) {
            presenter.ruleId = getArguments().getString("PageType", String.valueOf(pageType));
            LogTag.d("getData.searchType" + presenter.ruleId);
        } else {
            presenter.ruleId = String.valueOf(pageType);
        }
        // The title bar is hidden, and today's date is set both on screen and in presenter.today
        // before getChartInit runs, so the rule id and the day are both in place for that call.
        titleViewInfo.setVisibility(View.GONE);
        txtDate.setText(BasisTimesUtils.getCurrentDay());
        presenter.today = BasisTimesUtils.getCurrentDay();
        presenter.getChartInit();
    }


    /**
     * Builds one card per entry of chartTitle. listTitleX and listTitleY are read with the same
     * index i, so each must hold at least as many entries, or get(i) throws
     * IndexOutOfBoundsException. Example: three titles build cards 0, 1 and 2 and call
     * presenter.getChartData three times, once per LineChart.
     */
    public void initChart( List<String> chartTitle, List<String> listTitleX, List<String> listTitleY) {
        // Removes cards from any earlier call, so that index i passed to buildChartView always
        // equals the current child count.
        layoutLinearCharts.removeAllViews();


        for (int i = 0; i < chartTitle.size(); i++) {
            View viewCharts = buildChartView(i);
            viewList.add(viewCharts);

            // presenter.groupName holds this card's title when getChartData is called for it;
            // after the loop it keeps the last title.
            presenter.groupName = chartTitle.get(i);

            TextView txtTitle = viewCharts.findViewById(R.id.txt_title);  // 标题
            TextView txtChartXDesc = viewCharts.findViewById(R.id.txt_chart_x_desc);  // x 轴的描述
            TextView txtChartYDesc = viewCharts.findViewById(R.id.txt_chart_y_desc);  // y 轴描述
            LineChart charts = viewCharts.findViewById(R.id.chart_charts);  // 图表
            RecyclerView rcTitleDesc = viewCharts.findViewById(R.id.rc_chart_titles);
            FrameLayout layoutFrame = viewCharts.findViewById(R.id.layout_frame);

            // Tapping the card frame clears the highlight, which also hides the marker view set by
            // setChartMarkers.
            layoutFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    charts.highlightValues(null);
                }
            });

            //文本赋值
            txtTitle.setText(presenter.groupName);
            txtChartXDesc.setText(StringUtil.buildStringNoNull_( listTitleX.get(i)));
            txtChartYDesc.setText(StringUtil.buildStringNoNull_( listTitleY.get(i)));

            // The chart is styled before getChartData is asked for its data, so later data is
            // drawn with these axis settings.
            initLineChart(charts);
            presenter.getChartData(charts,rcTitleDesc);

        }

    }

    /**
     * Shows the series names as a horizontal list, taking the place of the chart legend that
     * initLineChart turns off. The titles and colours go to the adapter as given, so the i-th
     * colour should belong to the i-th title, the same order that getColors and
     * setManyLineChartData use.
     */
    public void setChartTitleDesc(RecyclerView rcTitleDesc, List<String> mListTitle, List<Integer> mColorList) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        // The adapter is built on the application context. getActivity() must not be null here, so
        // this works only while the fragment is attached.
        chartTitleDesListAdapter mAdapter = new chartTitleDesListAdapter(getActivity().getApplicationContext(), R.layout.item_chart_title_desc); // 第一步 填入数据
        mAdapter.setDataList(mListTitle);
        mAdapter.setColor(mColorList);
        rcTitleDesc.setAdapter(mAdapter);  // 第二步 调用setAdapter 来显示界面

        rcTitleDesc.setLayoutManager(linearLayoutManager);

    }

    // 通过线性布局添加图表
    public View buildChartView(int index) {
        // Inflating with a null parent drops the root's layout params, so the card takes the
        // defaults that LinearLayout generates when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.common_combination_chart, null);
        layoutLinearCharts.addView(view, index);
        // Returns the view just inserted, because addView placed it at this index.
        return layoutLinearCharts.getChildAt(index);
    }


    /**
     * An empty floorName shows the all-areas string. floorName must not be null, because isEmpty
     * is called on it. The selector's checked state is then reset through setReloadAllAreaFalse.
     */
    public void initTabMenu(String floorName) {
        reloadAllArea.setContent((floorName.isEmpty() ? getString(R.string.str_all_areas) : floorName), R.mipmap.icon_down_gray);
        setReloadAllAreaFalse();
    }

    /**
     * 设备类型标准归正
     */
    public void setReloadAllAreaFalse() {
        // Passes the opposite flag to the checkThis(true, R.mipmap.icon_up_blue) call made when
        // the area selector is clicked.
        reloadAllArea.checkThis(false, 0);
    }

    /**
     * Applies the shared look to each card's chart. Drag and scale are on, the right axis and the
     * legend are off, and the left axis starts at 0 with a step of at least 1 and about six
     * labels.
     */
    protected void initLineChart(LineChart lineChart) {
        LogTag.d("initLineChart" + lineChart.getTransitionName());
        
        lineChart.setNoDataText(getString(R.string.str_no_data));
        lineChart.setLogEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);

        // The fragment is the selection listener, but both of its callbacks below are empty, so a
        // tap only highlights the point and shows the marker.
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getAxisRight().setEnabled(false);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Entries use x = 0, 1, 2… as indexes into XValues. A step of 1 keeps every label on a
        // whole index, so zooming in never produces fractional labels.
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        // With the minimum fixed at 0, any negative y value lies below the visible range.
        leftAxis.setAxisMinimum(0f);  // this replaces setStartAtZero(true)
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.enableGridDashedLine(10f,10f,0f);
        // With a step of 1, on/off charts, whose axis is capped at 1 in setXAxisValue, get labels
        // only at 0 and 1.
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(6);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

    }



    /**
     * 需要处理开关状态，数据为true时显示开，数据为false时显示关，数据为true时显示解锁，数据为false时显示锁定
     *
     * @param isSwitch  数据点标识 0：连续数据 1：开关状态 2：锁定状态
     */
    private void setXAxisValue(LineChart lineChart,int isSwitch) {
        // Works on the left value axis. For isSwitch 1 or 2 the top is capped at 1, which together
        // with the 0 minimum from initLineChart gives a 0..1 range. For 0 the maximum is left
        // untouched here.
        if(isSwitch != 0) {
            lineChart.getAxisLeft().setAxisMaximum(1f);
        }

        // Every left-axis label goes through classifyByIsSwitch, so continuous data shows the
        // float as text; for example, 20 becomes "20.0".
        lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return classifyByIsSwitch(value,isSwitch);
            }
        });
    }

    private void setYAxisValue(LineChart lineChart, ArrayList<Object> XValues) {
        // Formats the bottom x axis from the list passed in, which shadows the field, so this
        // chart keeps its own labels after the field is replaced. An axis value of 3.0 shows
        // XValues.get(3). An index past the end, or a non-String element, throws; the exception is
        // caught and an empty label is shown.
        lineChart.getXAxis().setValueFormatter((value, axis) -> {
            String rv = "";
            try {
                rv = XValues.size() == 0 ? rv : ((String) XValues.get((int) value));

            } catch (Exception e) {

            }
            return rv;
        });

    }


    /**
     * 设置图表marker
     */
    private void setChartMarkers(LineChart lineChart, HashMap<String, List<String>> markersMap, List<String> xUnitList) {
        // A new marker replaces the previous one on each call. It reads the XValues list of the
        // current call.
        lineChart.setTouchEnabled(true);
        // markersMap and xUnitList go to the marker unchanged. The chart must allow touch, which
        // is enabled just above, for taps to highlight a point and show the marker.
        MyMarkerView markerView = new MyMarkerView(context, R.layout.util_custom_marker, XValues, markersMap, xUnitList);
        // setChartView ties the marker to this chart, and the library uses the chart to keep the
        // marker inside its bounds.
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
    }


    /**
     * 根据数据条数获取线条颜色，少于7条用固定颜色，否则随机生成
     */
    protected List<Integer> getColors(ArrayList<ChartDataBean> dataList) {

        List<Integer> getColor = new ArrayList<>();

        getColor.clear();
        int[] colors = {
                getResources().getColor(R.color.color_blue20),
                getResources().getColor(R.color.color_yellow11),
                getResources().getColor(R.color.color_purple),
                getResources().getColor(R.color.image_selector_red),
                getResources().getColor(R.color.color_gray20),
                getResources().getColor(R.color.color_green10),
                getResources().getColor(R.color.image_selector_yellow),
                getResources().getColor(R.color.color_gray19)
        };

        // Adds one colour per series, in series order, so index i lines up with dataList.get(i) in
        // setManyLineChartData. Example: five series take the first five colours in array order,
        // blue20 through gray20. Seven series get seven random colours, which change on every
        // call.
        for (int i = 0; i < dataList.size(); i++) {

            if (dataList.size() < 7) {
                getColor.add(colors[(i % 8)]);
            } else {
                getColor.add(getRandomColor());
            }
        }
        return getColor;
    }


    /**
     * 数据点标识 0：连续数据 1：开关状态 2：锁定状态
     */
    public void setManyLineChartData(LineChart lineChart, ArrayList<ChartDataBean> dataList,HashMap<String, List<String>> markersMap, List<String> xUnitList, List<Integer> mColorList,int isSwitch) {

        // An empty list only sets the no-data text and redraws. Any data set earlier stays on the
        // chart, and no formatter or marker is changed.
        if (dataList.isEmpty()) {
            lineChart.setNoDataText(getString(R.string.str_no_data));
            lineChart.invalidate();
            return;
        }

        int lineSize = dataList.size(); // 图的数量

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> values;
        // A new list once per call, then the labels of every series are appended. With two 24-point
        // series it holds 48 labels, while entry x runs 0..23, so the axis reads the first series'
        // block.
        XValues = new ArrayList<>();

        // 画图的过程
        for (int i = 0; i < lineSize; i++) {

            // 后台返回X
            List<String> listX = dataList.get(i).getX();
            // 后台返回Y轴
            List<String> listY = dataList.get(i).getY();

            // Each series starts its entries again at x = 0, so all series share the same x
            // positions and are overlaid point by point.
            values = new ArrayList<>();

            // X轴 赋值
            for (int j = 0; j < listX.size(); j++) {

                String x = listX.get(j);
                // listY is read at the same index as listX, so it needs at least as many items;
                // extra items in a longer listY are ignored.
                String y = listY.get(j);

                XValues.add(x);

                // Y轴 赋值
                float _y = StringUtil.buildStringNoNullToFloat_(y);
                // The x value is the position j, not a parsed time, and the axis formatter turns
                // it back into a label through XValues. Example: listX ["a","b"] with listY
                // ["5","7"] gives the entries (0,5) and (1,7).
                values.add(new Entry(j, _y));  // 画点的设置
            }

            LineDataSet lineDataSet = new LineDataSet(values, "");  // 画点 创建 LineDataSet 对象

            lineDataSet.setLineWidth(1f);

            // Each series is drawn as a plain 1 dp line without point circles. The highlight
            // crosshair at a tapped point is dashed, 10 on and 5 off.
            lineDataSet.setDrawCircles(false);
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f); // 虚线设置

            // mColorList needs at least dataList.size() colours, or get(i) throws.
            int color = mColorList.get(i);

            lineDataSet.setColor(color); //正常状态下的线颜色，是一个int值
            lineDataSet.setCircleColor(color);//默认的小点圆圈颜色
            dataSets.add(lineDataSet);
        }

        //生成LineData对象
        LineData data = new LineData(dataSets);
        // Point values are not written on the chart; they appear only through the marker.
        data.setDrawValues(false);
        data.setValueFormatter(new LargeValueFormatter());

        //设置LineData为laneChart的数据集
        lineChart.setData(data);

        setYAxisValue(lineChart, XValues);  // 这行x轴的显示 动态数据
        setXAxisValue( lineChart,isSwitch);  // 这行y轴的显示   固定值

        // Formatters are set after setData. notifyDataSetChanged recalculates the axis ranges from
        // the new data at once, before the redraw queued by postInvalidate runs.
        lineChart.postInvalidate();
        lineChart.notifyDataSetChanged();

        setChartMarkers(lineChart, markersMap, xUnitList);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    @OnClick({R.id.reload_all_area, R.id.txt_date})
    public void onViewClicked(View view) {
        // Both clickable views share this handler through the view binding. For the area selector,
        // its checked state is shown first, and then the presenter's equipment-type window is
        // opened with the selector passed to it.
        switch (view.getId()) {
            case R.id.reload_all_area:
                reloadAllArea.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showEquipTypeWindow(reloadAllArea);
                break;

            case R.id.txt_date:
                chooseDate();
                break;
        }
    }


    /**
     *  选择时间 -  年月日
     */
    private void chooseDate() {
        // Only whole-day selection is handled: the chosen day string replaces the date text and
        // presenter.today, and then presenter.api() is called. The week and month callbacks do
        // nothing.
        CustomCalendar calendar = new CustomCalendar();
        calendar.init(getView(), getActivity(), 0);
        calendar.setOnClickSelectedData(new SelectedData() {
            @Override
            public void onSeletedDay(String daty, long dates) {
                LogTag.d("onSeletedDay :" + daty);
                txtDate.setText(daty);
                presenter.today = daty;

                presenter.api();
            }

            @Override
            public void onSeletedWeek(String start, String end, long startDate, long endDate) {

            }

            @Override
            public void onSeletedMonth(String startMonth, String endMonth, long startDate, long endDate) {

            }
        });
    }

    /**
     * 优化控制参数录入
     * @param pageType
     */
    public void OptimalControlDialog(String pageType,String presenterType) {
        // Both strings go straight to the dialog, which is shown through getFragmentManager(), so
        // the fragment must be attached.
        new OptimalControlDialog(pageType,presenterType).show(getFragmentManager());
    }

    /**
     * 随机生成颜色
     */
    private int getRandomColor() {
        // 0xff000000 sets full alpha, and nextInt(0x00ffffff) supplies the RGB bits, from 0 up to
        // 0xfffffe, so the colour is always opaque. A new Random is created on each call.
        Random random = new Random();
        return 0xff000000 | random.nextInt(0x00ffffff);
    }

    /**
     * Compares against exactly 1. For isSwitch 1, a value of 1 reads "开" and anything else reads
     * "关"; for 2, the labels are "解锁" or "锁定". Any other isSwitch gives the plain float text, so
     * 0.5 becomes "0.5". Example: isSwitch 1 with value 0.0 gives "关".
     */
    private String classifyByIsSwitch(float value,int isSwitch){
        //     *  0: 连续数据 1：开关状态 2：锁定状态
        if(isSwitch == 1) {
            return value == 1 ? "开" : "关";
        }

        if(isSwitch == 2) {
            return value == 1 ? "解锁" : "锁定";
        }
        return  value + "";

    }
}
