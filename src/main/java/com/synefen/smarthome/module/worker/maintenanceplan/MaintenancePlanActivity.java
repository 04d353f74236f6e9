/*
 * Shows one day's maintenance plan for the logged-in worker. initializeData reads the date passed
 * in the intent, hands it to the presenter, builds the title from it and starts the load. The
 * presenter calls showMaintainData back once results arrive. The recycler view and its adapter are
 * set up lazily on the first non-empty result and read the presenter's list.
 */
package com.synefen.smarthome.module.worker.maintenanceplan;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.MaintainBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.Calendar;
import java.util.List;

public class MaintenancePlanActivity extends BaseActivity<MaintenancePlanPresenter> {

    @BindView(R.id.history_title_view)
    OperationalTitleView historyTitleView;
    @BindView(R.id.recy_maintain_list)
    RecyclerView recyMaintainList;
    private MaintenancePlanAdapter planAdapter;

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // The extra is expected as a yyyy-MM-dd date string: it is sent to the server as the task
        // date and is also parsed below for the title.
        String maintainData = this.getIntent().getStringExtra("maintainData");
        presenter.setTaskDate(maintainData);
        historyTitleView.setIvBack(R.drawable.icon_blue_back);
        historyTitleView.setLeftClickListener(this::finish);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseServerTime(maintainData, "yyyy-MM-dd"));
        // Calendar.MONTH is zero-based, hence the +1. A parsed month index of 2 and day 7 give "3"
        // + str_MM + "7" + str_DD.
        String time = (calendar.get(Calendar.MONTH) + 1) + getString(R.string.str_MM) + calendar.get(Calendar.DATE) + getString(R.string.str_DD);
        historyTitleView.setTitle(time + getString(R.string.str_maintenance_plan));
        presenter.getMaintainDetail();
    }

    public void showMaintainData() {
        List<MaintainBean.DataBean> maintainList = presenter.getMaintainList();
        // An empty or missing result returns early, so rows from an earlier load stay on screen.
        if (AppCommonUtils.arrayIsEmtry(maintainList)) {
            return;
        }

        // The first non-empty result builds the adapter with the presenter's list. Later calls
        // only notify the adapter and do not pass the list again, because the presenter clears and
        // refills that same list instance.
        if (planAdapter == null) {
            planAdapter = new MaintenancePlanAdapter(context, R.layout.item_maintenance_detail);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyMaintainList.setLayoutManager(manager);
            recyMaintainList.setAdapter(planAdapter);
            planAdapter.setDataList(maintainList);
        } else {
            planAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_maintenance_plan;
    }
}
