/*
 * Draws a multi-line chart for one rule, group, device and day, and lets the user pick that device
 * from a popup. getChartInit loads the group names, axis lists and device options, selects the
 * first device and then calls api() so the fragment builds its chart frame. getChartData sends
 * ruleId, groupName, deviceId and today with the building id, turns the reply into one series per
 * line plus a per-x-label value map, and hands both to the fragment. The popup and the
 * reset/confirm buttons share curDataList's checked flags and the deviceId/deviceStr pair, so
 * getChartInit has to run before a device can be picked.
 */
package com.synefen.smarthome.newmodule.optimalcontrol;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.ChartDataBean;
import com.synefen.smarthome.bean.responcebean.DevicesTypeListStringBean;
import com.synefen.smarthome.bean.responcebean.HonorRollBean;
import com.synefen.smarthome.bean.responcebean.OptimalControlDataBean;
import com.synefen.smarthome.bean.responcebean.StatisticAnalysisData1Bean;
import com.synefen.smarthome.module.home.equipment.EquipStatusBean;
import com.synefen.smarthome.module.home.equipment.EquipmentAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptimalControlPresenter extends BaseFragmentPresenter<OptimalControlModel, OptimalControlFragment> {

    public int dateType = 0;

    /**
     * Device options shown in the popup. The checked flag on each entry is the pending selection,
     * and the whole list is replaced on every getChartInit reply.
     */
    private List<EquipStatusBean> curDataList = new ArrayList<>();

    /**
     * Id of the applied device, sent by getChartData. It is set to the first option by resetData
     * or to the checked option by getSureData.
     */
    private String deviceId = "";
    /**
     * Display name paired with deviceId, passed to initTabMenu. It stays "" until a device list
     * with at least one entry arrives.
     */
    private String deviceStr = "";
    private ArrayList<HonorRollBean.DataBean1> rollList = new ArrayList<>();

    /**
     * Axis lists from the init reply, passed to initChart. A reply without them keeps the previous
     * values.
     */
    private List<String> Xlist = new ArrayList<>();
    private List<String> Ylist = new ArrayList<>();
    /**
     * Public request parameters. ruleId must be set before getChartInit, and groupName is
     * overwritten there with the first group or "".
     */
    public String ruleId = "";
    public String groupName = "";
    public String today = "";
    /**
     * Group names from the init reply. api() passes them to initChart.
     */
    private List<String> groupNameList = new ArrayList<>();


    public void getChartData(LineChart mChartLine, RecyclerView mDesList) {
        // The building id comes from the logged-in employee's static state, not from a field of
        // this presenter.
        String buildingStrId = LoginBean.EmployeeBean.getbuildStrId();
        // Three callbacks follow: success, a failure reply that shows a "no data" toast, and an
        // error string that shows the generic error message.
        model.getChartData(buildingStrId, ruleId, groupName, deviceId, today, (OptimalControlDataBean response) -> {
            List<OptimalControlDataBean.DataBean1> dataList = response.getData();
            // A reply with no data list returns here, so the chart keeps whatever it showed
            // before.
            if (dataList == null) {
                return;
            }
            ArrayList<String> lineNameList = new ArrayList<>();
            ArrayList<ChartDataBean> chartDataList = new ArrayList<>();

            // The switch flag is read only from the first entry. An empty list makes get(0) throw,
            // the catch swallows it and the flag stays 0.
            int isSwitch = 0;
            try {
                isSwitch = dataList.get(0).getIsSwitch();
            } catch (Exception e) {
            }
            // 取出数据，封装到list再去数据
            for (int i = 0; i < dataList.size(); i++) {
                OptimalControlDataBean.DataBean1 dataBean = dataList.get(i);
                // Null entries are skipped, adding neither a name nor a series.
                if (dataBean != null) {
                    lineNameList.add(dataBean.getLabel());
                    // 这里要判断是否为空，否则会出现集合中出现空数据
                    if (dataBean.getDataList() != null) {
                        // A missing x-label list becomes an empty list, so ChartDataBean always
                        // receives non-null lists.
                        List<String> xLabelData = dataBean.getXLabel() == null ? new ArrayList<>() : dataBean.getXLabel();
                        List<String> dataList1 = dataBean.getDataList() == null ? new ArrayList<>() : dataBean.getDataList();
                        ChartDataBean chartDataBean = new ChartDataBean(xLabelData, dataList1);
                        chartDataList.add(chartDataBean);
                    }
                }
            }
            // 按X轴标签汇总每条线对应的数据值
            HashMap<String, List<String>> yLabelAndDataMap = buildYData(chartDataList);

            // 每条线的颜色
            List<Integer> colorList = context.getColors(chartDataList);
            // 设置图表的数据
            context.setManyLineChartData(mChartLine, chartDataList, yLabelAndDataMap, lineNameList, colorList, isSwitch);
            // 设置图表上方文字和色块信息
            context.setChartTitleDesc(mDesList, lineNameList, colorList);
        }, (BaseResponsceBean bean) -> {
            ToastUtil.showShort("暂无数据");
        }, (String msg) -> {
            showErrorMsg();
        });
    }

    /**
     * Transposes the series into a map keyed by the first series' x labels. Each value list holds
     * the i-th y value of every line, in line order. Example: line A with x [08:00, 09:00] and y
     * [1, 2], and line B with y [3, 4], give {08:00=[1, 3], 09:00=[2, 4]}. A repeated x label
     * keeps only the last column. HashMap keeps no order, and an empty input gives an empty map.
     * Every series needs at least as many y values as the first series has x labels.
     */
    private HashMap<String, List<String>> buildYData(ArrayList<ChartDataBean> chartDataList) {
        HashMap<String, List<String>> map = new HashMap<>();
        if (chartDataList.size() > 0) {
            ChartDataBean xData = chartDataList.get(0);
            for (int i = 0; i < xData.getX().size(); i++) {
                List<String> list = new ArrayList<>();
                for (int j = 0; j < chartDataList.size(); j++) {
                    list.add(chartDataList.get(j).getY().get(i));
                }
                map.put(xData.getX().get(i), list);
            }
        }
        return map;
    }

    public void getChartInit() {
        // Loads the filter data for ruleId, then runs the whole chain: groups, axes, device list,
        // default selection, tab text and chart initialisation.
        model.getChartInit(ruleId, (StatisticAnalysisData1Bean bean) -> {
            StatisticAnalysisData1Bean.DataBean data = bean.getData();
            List<StatisticAnalysisData1Bean.DataBean1> deviceTypeList = data.getDeviceList();

            // The list is cleared first, so a reply without groups leaves it empty and groupName
            // becomes "". A reply with groups replaces it with that reply's own list object.
            groupNameList.clear();
            if (data.getGroupList() != null) {
                groupNameList = data.getGroupList();
            }
            if (data.getXList() != null) {
                Xlist = data.getXList();
            }

            if (data.getYList() != null) {
                Ylist = data.getYList();
            }

            groupName = groupNameList.isEmpty() ? "" : groupNameList.get(0);

            //设备分类数据
            curDataList = DevicesTypeListStringBean.buildData(activity, deviceTypeList);
            // This must run before initTabMenu so that deviceStr and deviceId already name the
            // first device.
            resetData();
            context.initTabMenu(deviceStr);
            //加载图表数据
            api();
        }, (BaseResponsceBean failBean) -> {
            showFailMsg(failBean);
        }, (String msg) -> {
            showErrorMsg();
        });
    }

    public void api() {
        // Only a null list stops initialisation. An empty group list is still passed on.
        if (groupNameList == null) {
            return;
        }
        context.initChart(groupNameList, Xlist, Ylist);
    }

    protected void getMarkerValue() {

    }

    /**
     * 弹出筛选框
     *
     * @param relation
     */
    public void showEquipTypeWindow(View relation) {
        if (AppCommonUtils.arrayIsEmtry(curDataList)) {
            ToastUtil.showShort(context.getString(R.string.str_no_data));
        }
        View popView = LayoutInflater.from(activity).inflate(R.layout.window_energy_project_check, null);
        RecyclerView mTypeList = popView.findViewById(R.id.recy_type_list);
        EquipmentAdapter adapter = new EquipmentAdapter(activity, R.layout.item_text);
        // The options are laid out in a two-column grid.
        mTypeList.setLayoutManager(new GridLayoutManager(activity, 2));
        mTypeList.setAdapter(adapter);
        Button but_reset = popView.findViewById(R.id.but_reset);
        Button but_sure = popView.findViewById(R.id.but_sure);
        View view_cancle = popView.findViewById(R.id.view_cancle);

        //默认展示回显数据
        showList(adapter);
        //更新数据高度，处理加载的数据的高度
        limitRecycleViewHeight(curDataList.size(), mTypeList);
        //PopWindow 展示
        ForwardPopWindow forwardPopWindow = showMatchPopWindow(relation, popView);
        // This runs on every dismissal, whether it comes from cancel, confirm or reset.
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setReloadAllAreaFalse();
        });

        //设置按钮点击事件
        view_cancle.setOnClickListener(view -> forwardPopWindow.dissmiss());

        // Confirm copies the checked option into deviceId and deviceStr. The popup closes and the
        // tab text refreshes only when deviceStr is non-empty, but the chart is re-initialised in
        // every case.
        but_sure.setOnClickListener(view -> {
            getSureData();
            if (!deviceStr.equals("")) {
                forwardPopWindow.dissmiss();
                context.initTabMenu(deviceStr);
            }
            api();
        });
        // Reset closes the popup, goes back to the first option and refreshes both the tab text
        // and the chart.
        but_reset.setOnClickListener(view -> {
            forwardPopWindow.dissmiss();
            resetData();
            context.initTabMenu(deviceStr);
            api();
        });
    }

    /**
     * The adapter gets the curDataList instance itself, so each tap changes its checked flags at
     * once. deviceId and deviceStr change only when confirm runs getSureData.
     */
    private void showList(EquipmentAdapter adapter) {
        adapter.setDataList(curDataList);
        adapter.setItemOnClickListener((v, position) -> allCheckOrNo(position, adapter, curDataList));
    }

    /**
     * 单选：只选中点击的一项
     */
    private void allCheckOrNo(int position, EquipmentAdapter adapter, List<EquipStatusBean> allList) {
        if (allList != null && !allList.isEmpty()) {
            for (int i = 0; i < allList.size(); i++) {
                allList.get(i).setChecked(i == position);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Checks only the first option and copies its id and name into the applied fields. A null or
     * empty list leaves the previous values in place.
     */
    private void resetData() {
        if (curDataList == null) {
            return;
        }
        if (curDataList.size() == 0) {
            return;
        }
        for (int i = 0; i < curDataList.size(); i++) {
            curDataList.get(i).setChecked(i == 0);
            if (i == 0) {
                deviceStr = curDataList.get(i).getName();
            }
            if (i == 0) {
                deviceId = curDataList.get(i).getId();
            }

        }
    }


    /**
     * The first checked option wins. If none is checked, the previous deviceId and deviceStr are
     * kept.
     */
    private void getSureData() {
        if (curDataList == null) {
            return;
        }
        if (curDataList.size() == 0) {
            return;
        }
        for (EquipStatusBean bean : curDataList) {
            if (bean.isChecked()) {
                deviceId = bean.getId();
                deviceStr = bean.getName();
                break;
            }
        }
    }

    /**
     * Returns the presenter's own list rather than a copy, so changes made by the caller are seen
     * here.
     */
    public ArrayList<HonorRollBean.DataBean1> getRollList() {
        return rollList;
    }

    /**
     * Builds a marker text template in which each label ends with a colon and a %s placeholder for
     * String.format, one label per line. userId picks the label set and type 0 picks the first
     * variant. For example, userId 49 with type 0 gives the set supply-pressure line, a newline,
     * then the actual supply-pressure line. An unlisted userId returns "".
     */
    private String initMarkerTitle(int userId, int type) {
        String valueStr = "";
        String numDesc = StringUtil.getStringByResource(R.string.str_number_VAV_requirements) + "：%s";
        //设定风压
        String lowMCDesc = StringUtil.getStringByResource(R.string.str_set_value_air_supply_pressure) + "：%s";
        String rmDesc = StringUtil.getStringByResource(R.string.str_actual_value_air_supply_pressure) + "：%s";
        //设定风温
        String lowTCDesc = StringUtil.getStringByResource(R.string.str_set_value_air_supply_temperature) + "：%s";
        String rmTDesc = StringUtil.getStringByResource(R.string.str_actual_value_air_supply_temperature) + "：%s";

        String usernumDesc = StringUtil.getStringByResource(R.string.str_water_supply_temperature_set_value) + "：%s";
        String userTDesc = StringUtil.getStringByResource(R.string.str_actual_water_supply_temperature) + "：%s";
        String userMCDesc = StringUtil.getStringByResource(R.string.str_demand_for_cooling_is_insufficient) + "：%s";

        String timeDesc = StringUtil.getStringByResource(R.string.str_time) + "：%s";
        String coldBackDesc = StringUtil.getStringByResource(R.string.str_running_s) + "：%s";
        String falgOneDesc = StringUtil.getStringByResource(R.string.str_no1cooler) + "：%s";
        String flagTwoDesc = StringUtil.getStringByResource(R.string.str_no2cooler) + "：%s";
        String flagThreeDesc = StringUtil.getStringByResource(R.string.str_no3cooler) + "：%s";

        // 负荷预测
        String loadDesc = StringUtil.getStringByResource(R.string.str_load_prediction) + "：%s";
        String energyDesc = StringUtil.getStringByResource(R.string.str_the_actual_energy_consumption) + "：%s";
        String periodDesc = StringUtil.getStringByResource(R.string.str_temperature) + "：%s";

        String pressureDesc = StringUtil.getStringByResource(R.string.str_real_time_differential_pressure) + "：%s";
        String diffDesc = StringUtil.getStringByResource(R.string.str_set_the_differential) + "：%s";
        // 需求
        String diffuserNum = StringUtil.getStringByResource(R.string.str_demand_of) + "：%s";

        switch (userId) {
            case 49:
                if (type == 0) {
                    valueStr = lowMCDesc + "\n" + rmDesc;
                } else {
                    valueStr = numDesc;
                }
                break;
            case 50:
                if (type == 0) {
                    valueStr = lowTCDesc + "\n" + rmTDesc;
                } else {
                    valueStr = numDesc;
                }
                break;
            case 51:
                if (type == 0) {
                    valueStr = usernumDesc + "\n" + userTDesc;
                } else {
                    valueStr = userMCDesc;
                }
                break;
            case 52:
                if (type == 0) {
                    valueStr = timeDesc + "\n" + coldBackDesc + "\n" + falgOneDesc + "\n" + flagTwoDesc;
                } else {
                    valueStr = timeDesc + "\n" + falgOneDesc + "\n" + flagTwoDesc + "\n" + flagThreeDesc;
                }
                break;
            case 53:
                if (type == 0) {
                    valueStr = timeDesc + "\n" + loadDesc + "\n" + energyDesc;
                } else {
                    valueStr = timeDesc + "\n" + periodDesc;
                }
                break;
            case 54:
                if (type == 0) {
                    valueStr = timeDesc + "\n" + pressureDesc + "\n" + diffDesc;
                } else {
                    valueStr = timeDesc + "\n" + diffuserNum;
                }
                break;
            default:
                break;

        }
        return valueStr;
    }

}
