/*
 * Shows the CSP analysis list for one rule. newInstance puts the rule id in the arguments, and
 * getData copies it into the presenter, starts a load and attaches an adapter to the presenter's
 * list; the presenter calls showList again when the data arrives, which builds a new adapter each
 * time. CsptimeEvents with isIsb false, such as the one the host's countdown posts when a round
 * ends, trigger a reload. Events with isIsb true, which the presenter itself posts after a load,
 * are ignored so a load does not set off another load.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.CsptimeEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.model.BenchListBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ControlStrategyPushMainFragment extends BaseFragment<ControlStrategyPushMainPresenter> {
    /**
     * Argument key under which newInstance stores the rule id.
     */
    private static String RULEID = "ruleId";

    @BindView(R.id.recy_bench)
    RecyclerView recyBenchList;


    public ControlStrategyPushMainFragment() {
        setFragmentTag("ControlStrategyPushFragment");
    }

    @Override
    public int getLayoutId() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment__main_control_strategy_push;
    }

    public static ControlStrategyPushMainFragment newInstance(String ruleId) {
        Bundle args = new Bundle();

        ControlStrategyPushMainFragment fragment = new ControlStrategyPushMainFragment();
        args.putString(RULEID, ruleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event) {
    }

    @Subscribe
    public void onRefreshHead(CsptimeEvent event) {
        // Skipping isIsb events keeps the presenter's own post-load event from setting off another
        // load.
        if (event == null || event.isIsb()) return;
        presenter.getCSPAnalysis();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void getData(View v, Bundle savedInstanceState) {
        // Without arguments the presenter keeps its default ruleId.
        if (getArguments() != null) presenter.ruleId = getArguments().getString(RULEID);
        recyBenchList.setVisibility(View.VISIBLE);
        presenter.getCSPAnalysis();

        // Shows the presenter's current list at once, possibly empty; the load callback calls
        // showList again with new data.
        showList();
    }


    public void showList() {
        ArrayList<BenchListBean> mList = presenter.getBenchList();
        ControlStrategyPushListAdapter controlStrategyPushListAdapter = new ControlStrategyPushListAdapter(context, R.layout.item_workbench_);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Stable ids here use ControlStrategyPushListAdapter.getItemId, which is the item's
        // hashCode.
        controlStrategyPushListAdapter.setHasStableIds(true);
        recyBenchList.setItemAnimator(null);
        recyBenchList.setLayoutManager(mLayoutManager);
        recyBenchList.setAdapter(controlStrategyPushListAdapter);
        controlStrategyPushListAdapter.setDataList(mList);


    }

}
