/*
 * Binds each maintenance task to a list row: its name, its type and its coloured execution time,
 * followed by one child view per responsible user and one per maintenance item in two
 * LinearLayouts. Child views are taken from two pools kept by the adapter, and a pooled view
 * counts as idle when it has no parent. Each bind first empties its own two layouts, which frees
 * their views. It then tops up the pool and reuses idle views. Label strings are loaded once in
 * the constructor, and each line keeps the label in the default colour while the value after it is
 * coloured.
 */
package com.synefen.smarthome.module.worker.maintenanceplan;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.MaintainBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.AreaPeopleView;
import com.synefen.smarthome.utils.widget.MaintainView;

import java.util.ArrayList;
import java.util.List;

public class MaintenancePlanAdapter extends RcvBaseAdapter<MaintainBean.DataBean> {

    private final String strArea;
    private final String strEquip;
    private final String strExecutionTime;
    private final String strTally;
    private final String strMaintain;
    private final String strtandard;
    private final String strPeriod;
    private final String strTian;
    /**
     * These pools are shared by all rows. A view currently shown in any row has a parent, so the
     * idle lookup skips it.
     */
    private final List<AreaPeopleView> areaPeopleList = new ArrayList<>();
    private final List<MaintainView> maintainList = new ArrayList<>();

    public MaintenancePlanAdapter(Context context, int layoutResID) {
        super(context, layoutResID);

        strArea = context.getString(R.string.str_area_format);
        strEquip = context.getString(R.string.str_equip_format);
        strExecutionTime = context.getString(R.string.str_execution_time);
        strTally = context.getString(R.string.str_tally_of_format);
        strMaintain = context.getString(R.string.str_maintenance_item);
        strtandard = context.getString(R.string.str_standard_format);
        strPeriod = context.getString(R.string.str_period_format);
        strTian = context.getString(R.string.str_ci_tian);


    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MaintainBean.DataBean dataBean, int position) {
        TextView mainName = holder.findViewById(R.id.txt_main_name);//名称
        TextView mainType = holder.findViewById(R.id.txt_main_type);//类型
        TextView mainTime = holder.findViewById(R.id.txt_main_time);//执行时间（开始结束时间）
        LinearLayout linearMainPeople = holder.findViewById(R.id.linear_main_people);//区域 设备负责人
        LinearLayout linearMainProject = holder.findViewById(R.id.linear_main_project);//项目

        mainName.setText(TextUtils.isEmpty(dataBean.getTaskName()) ? "" : dataBean.getTaskName());
        mainType.setText(dataBean.getTaskType() == 0 ? context.getString(R.string.str_area) : context.getString(R.string.str_equipment));
        String startTime = DateUtil.formatTimeSplit(dataBean.getStartTime());
        String endTime = DateUtil.formatTimeSplit(dataBean.getEndTime());
        // If the formatted end time is empty, only the start time is shown. Otherwise the two
        // times are joined with a dash.
        String time = TextUtils.isEmpty(endTime) ? startTime : startTime + "-" + endTime;
        // The label length marks where the grey span starts, so only the time value is recoloured.
        buildTextColor(mainTime, strExecutionTime + time, strExecutionTime.length());

        //区域 设备管理员
        linearMainPeople.removeAllViews();
        List<MaintainBean.DataBean.AreaUsersBean> areaUsers = dataBean.getAreaUsers();
        if (areaUsers != null) {
            // size ends up as the number of new views still needed, which is the number of users
            // minus the idle pooled views. With 4 users and 1 idle view, 3 are created, leaving 4
            // idle. If idle views outnumber users, size goes negative and the loop creates none.
            int size = areaUsers.size();
            for (int i = 0; i < areaPeopleList.size(); i++) {
                if (areaPeopleList.get(i).getParent() == null) {
                    size--;
                }
            }

            LogTag.d("areaPeopleList-->" + size);
            for (int i = 0; i < size; i++) {
                AreaPeopleView areaPeopleView = new AreaPeopleView(context);
                areaPeopleList.add(areaPeopleView);
            }

            for (int i = 0; i < areaUsers.size(); i++) {
                MaintainBean.DataBean.AreaUsersBean bean = areaUsers.get(i);
                // The view is added to the layout below and gains a parent, so it stops being idle
                // and the next call returns a different one.
                AreaPeopleView areaPeopleView = getIdleAreaPeopleView();

                String strPoint;
                String strContent;
                // Task type 0 labels the line with the area name. Any other value uses the device
                // type name.
                if (dataBean.getTaskType() == 0) {
                    //区域
                    strPoint = strArea;
                    strContent = bean.getAreaName();
                } else {
                    //设备
                    strPoint = strEquip;
                    strContent = bean.getDeviceTypeName();
                }
                areaPeopleView.setAreaContent(strPoint + strContent, strPoint.length());

                areaPeopleView.setPeopleContent(strTally + bean.getUserName(), strTally.length());
                LogTag.d("-->" + (areaPeopleView.getParent() == null));
                linearMainPeople.addView(areaPeopleView);
            }
        }

        //项目
        linearMainProject.removeAllViews();
        List<MaintainBean.DataBean.ItemsBean> items = dataBean.getItems();
        if (items != null) {
            // Uses the same pool sizing as the user views, applied to the item views.
            int size = items.size();
            for (int i = 0; i < maintainList.size(); i++) {
                if (maintainList.get(i).getParent() == null) {
                    size--;
                }
            }

            LogTag.d("maintainList-->" + size);
            for (int i = 0; i < size; i++) {
                MaintainView maintainView = new MaintainView(context);
                maintainList.add(maintainView);
            }
            for (int i = 0; i < items.size(); i++) {
                MaintainBean.DataBean.ItemsBean bean = items.get(i);
                MaintainView maintainView = getIdleMaintainView();

                String maintenanceDescribe = TextUtils.isEmpty(bean.getMaintenanceDescribe()) ? "" : bean.getMaintenanceDescribe();
                maintainView.setMaintainContent(strMaintain + maintenanceDescribe, strMaintain.length());
                String strJishu = TextUtils.isEmpty(bean.getMaintenanceStandard()) ? "" : bean.getMaintenanceStandard();
                maintainView.setJizhunContent(strtandard + strJishu, strtandard.length());

                // Without a period name, the period is shown as its number followed by the strTian
                // text.
                String weeks = bean.getMaintenancePeriodName();
                if (TextUtils.isEmpty(weeks)) {
                    weeks = bean.getMaintenancePeriod() + strTian;
                }

                maintainView.setWeekContent(strPeriod + weeks, strPeriod.length());
                linearMainProject.addView(maintainView);
            }
        }
    }


    /**
     * Returns the first parentless pooled view. If none is idle, it creates a new view that is not
     * added to the pool.
     */
    public AreaPeopleView getIdleAreaPeopleView() {
        for (int i = 0; i < areaPeopleList.size(); i++) {
            if (areaPeopleList.get(i).getParent() == null) {
                return areaPeopleList.get(i);
            }
        }
        return new AreaPeopleView(context);
    }

    /**
     * Uses the same lookup as getIdleAreaPeopleView, but for maintenance item views.
     */
    public MaintainView getIdleMaintainView() {
        for (int i = 0; i < maintainList.size(); i++) {
            if (maintainList.get(i).getParent() == null) {
                return maintainList.get(i);
            }
        }
        return new MaintainView(context);
    }


    /**
     * index is the label length and str starts with that label, so the span runs from the end of
     * the label to the end of str and covers exactly the value part.
     */
    private void buildTextColor(TextView textView, String str, int index) {
        SpannableString builder = new SpannableString(str);
        // ForegroundColorSpan 为文字前景色，
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_gray6));
        builder.setSpan(redSpan, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
