/*
 * Lets the user set a timed scene condition made of a time of day, a repeat option and, when the
 * last repeat option is chosen, a set of weekdays. getData reads the starting time, the option
 * type and the weekday string from the fragment arguments, wires the title bar and time picker,
 * then calls showSelectTime to fill the two lists. The field calendarThis holds the chosen time,
 * funcListAdp the repeat options and timeAdapter the weekdays. The save handler reads all three
 * and posts the result over EventBus, then posts a back event.
 */
package com.synefen.smarthome.module.smarthome.sceneedit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartSceneEventBean;
import com.synefen.smarthome.bean.model.GateEquipBean;
import com.synefen.smarthome.module.notify.feedback.FunctionListBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneEditFragment extends BaseFragment<SceneEditPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.info_theme_f)
    PersonInfoItemView infoThemeF;
    @BindView(R.id.recy_select_time_list)
    RecyclerView recySelectTimeList;
    @BindView(R.id.recy_select_week_list)
    RecyclerView recySelectWeekList;
    /**
     * Both adapters are created in showSelectTime at the end of getData, so the save handler can
     * only read them once getData has finished.
     */
    private TimeListAdapter funcListAdp;
    private SceneEditTimeAdapter timeAdapter;
    /**
     * Selected time of day; set from the arguments in getData and replaced by each picker
     * selection.
     */
    Calendar calendarThis;
    /**
     * Passed to FunctionListBean.createTimeData; values below 1, including the 0 that a missing
     * argument key gives, are raised to 1.
     */
    private int timeType = 1;
    /**
     * Weekday string from the arguments, handed to GateEquipBean.buildWeekData; it is null when
     * the key is absent.
     */
    private String timeArr;

    public SceneEditFragment() {
        setFragmentTag("SceneEditFragment");
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Leaves without saving: only the back event is posted, and nothing about the edited time.
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_timing_conditions));
        titleViewInfo.setRightContent(getString(R.string.str_save));
        titleViewInfo.setRightClickListener(() -> {
            // Scans every repeat option; if several are checked the last one's id wins, and if
            // none is checked days stays 0.
            List<FunctionListBean> newListData = funcListAdp.getDataList();
            int days = 0;
            for (int i = 0; i < newListData.size(); i++) {
                FunctionListBean bean = newListData.get(i);
                if (bean.isChecked()) {
                    days = bean.getId();
                }
            }
            // Checked weekdays are collected whichever repeat option is selected.
            List<GateEquipBean> weekList = timeAdapter.getDataList();
            StringBuilder arr = new StringBuilder();
            for (int i = 0; i < weekList.size(); i++) {
                GateEquipBean bean = weekList.get(i);
                if (bean.isChecked()) {
                    arr.append(",").append(bean.getValue());
                }
            }
            // Drops the leading comma, so checked values a and b build ",a,b" and become "a,b".
            // With nothing checked the builder is empty, delete clamps its end to the length, and
            // the result is an empty string.
            arr.delete(0, 1);
            // Posts the two fixed codes, the stored time in milliseconds, the chosen option id and
            // the weekday string, then a back event to leave the page.
            EventBus.getDefault().post(new SmartSceneEventBean(13600, 13700, calendarThis.getTimeInMillis(), days, arr.toString()));
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });

        // Arguments must be set before this runs; missing numeric keys fall back to the Bundle
        // default of 0.
        Bundle bundle = getArguments();
        long timeUnitme = bundle.getLong("timeUnitme");
        timeType = bundle.getInt("timeType");
        if (timeType < 1) {
            timeType = 1;
        }
        timeArr = bundle.getString("timeArr");
        calendarThis = Calendar.getInstance();
        // A stored time of 0 or less means none was given, so the default is today at 08:00, with
        // seconds and milliseconds left at their current values.
        if (timeUnitme > 0) {
            calendarThis.setTimeInMillis(timeUnitme);
        } else {
            calendarThis.set(Calendar.HOUR_OF_DAY, 8);
            calendarThis.set(Calendar.MINUTE, 0);
        }

        infoThemeF.setTxtEdtContent(DateUtil.getStringForDate(calendarThis.getTime(), "HH:mm"));

        infoThemeF.setOnClickListener(v -> {
            //时间选择器
            Calendar selectedDate = Calendar.getInstance();

            // The picker range runs from today 00:00:00 to tomorrow 00:00:00, so only a time
            // within the current day can be picked.
            Calendar startDate = Calendar.getInstance();
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);

            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.DATE, 1);
            endDate.set(Calendar.HOUR_OF_DAY, 0);
            endDate.set(Calendar.MINUTE, 0);
            endDate.set(Calendar.SECOND, 0);

            // Only the hour and minute columns are shown. The picked date replaces calendarThis,
            // so the saved milliseconds carry today's date with the chosen hour and minute, and
            // the label is refreshed to match.
            TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //选中事件回调
                    if (calendarThis == null) {
                        calendarThis = Calendar.getInstance();
                    }
                    calendarThis.setTime(date);
                    infoThemeF.setTxtEdtContent(DateUtil.getStringForDate(date, "HH:mm"));
                }
            }).setType(new boolean[]{false, false, false, true, true, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false).setDividerColor(Color.BLACK).setTextColorCenter(getResources().getColor(R.color.color_blue3))
                    .setTextColorOut(getResources().getColor(R.color.color_gray12))
                    .setContentSize(21).setDate(selectedDate)
                    .setLineSpacingMultiplier(1.2f).setTextXOffset(-10, 0, 10, 0, 0, 0)
                    .setSubmitText(getResources().getString(R.string.str_sure))
                    .setCancelText(getResources().getString(R.string.str_cancle))
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();

            // Opens the picker on the stored time instead of the current time passed to setDate in
            // the builder.
            if (calendarThis != null) {
                pvTime.setDate(calendarThis);
            }
            pvTime.show();
        });
        // The lists are built last because showSelectTime reads timeType and timeArr, which are
        // set from the arguments above.
        showSelectTime();
    }

    /**
     * Builds the repeat-option list and the horizontal weekday list from timeType and timeArr and
     * wires their clicks. The last repeat option is the one that enables weekdays. While any other
     * option is selected, the weekday list is drawn at half opacity and ignores taps.
     */
    public void showSelectTime() {
        List<FunctionListBean> beans = FunctionListBean.createTimeData(timeType);
        funcListAdp = new TimeListAdapter(context, R.layout.item_function_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recySelectTimeList.setLayoutManager(layoutManager);
        recySelectTimeList.setAdapter(funcListAdp);
        funcListAdp.setDataList(beans);
        // Single choice: setCheckOnly clears every other row, then the weekday opacity follows
        // whether the last row was picked.
        funcListAdp.setItemOnClickListener((data, position) -> {
            funcListAdp.setCheckOnly(position);

            if (position == beans.size() - 1) {
                recySelectWeekList.setAlpha(1);
            } else {
                recySelectWeekList.setAlpha(0.5f);
            }
        });

        // Sets the initial opacity from the preselected option; beans must not be empty, since its
        // last element is read.
        if (!beans.get(beans.size() - 1).isChecked()) {//不是 周一到周日固定选项的时候
            recySelectWeekList.setAlpha(0.5f);
        }

        List<GateEquipBean> weekList = GateEquipBean.buildWeekData(timeArr);
        timeAdapter = new SceneEditTimeAdapter(context, R.layout.util_text);
        LinearLayoutManager tLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recySelectWeekList.setLayoutManager(tLayoutManager);
        recySelectWeekList.setAdapter(timeAdapter);
        timeAdapter.setDataList(weekList);
        // A tap toggles only the tapped day, and only while the last option in beans is checked;
        // otherwise it does nothing.
        timeAdapter.setItemOnClickListener((data, position) -> {
            if (beans.get(beans.size() - 1).isChecked()) {
                GateEquipBean bean = (GateEquipBean) data;
                bean.setChecked(!bean.isChecked());
                timeAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_edit;
    }
}
