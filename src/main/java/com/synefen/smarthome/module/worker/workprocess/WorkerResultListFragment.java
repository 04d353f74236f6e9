/*
 * Shows the tracking history of one work order. getData sets up the title bar for the host
 * activity, copies the arguments into this fragment and its presenter, then asks the presenter to
 * load. The presenter calls showWorkerList after data arrives, and that method builds the adapter
 * over the presenter's list. TAG is shared three ways: the presenter reads it to choose the
 * endpoint, and the adapter gets it as its mode.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc     :工单结果追踪列表
 * @class    : com.synefen.smarthome.module.worker.workprocess.WorkerResultListFragment
 */
public class WorkerResultListFragment extends BaseFragment<WorkerResultListPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_worker_result_list)
    RecyclerView recyWorkerResultList;

    /**
     * Public because the presenter reads it as context.TAG; it must be set before
     * getWorkerResultListData runs.
     */
    public int TAG;

    public WorkerResultListFragment() {
        setFragmentTag("WorkerResultListFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_worker_result_list;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Inside HomeMainActivity the title's toggle is off. Elsewhere a blue back icon posts an
        // EVENT_BACK ActivePageEvent on the default EventBus.
        final boolean fromHome = getActivity() instanceof HomeMainActivity;
        if (fromHome) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        Bundle bundle = getArguments();
        // Requires arguments to be set. Missing keys read as 0 or null, so a missing "TAG" picks
        // the non-security path.
        int workerID = bundle.getInt("workerID");
        TAG = bundle.getInt("TAG");
        presenter.workerSubID = bundle.getString("workerSubmitID");
        presenter.setWorkerID(workerID);
        // A non-empty submit ID sets resultType to 2, which reaches the adapter through
        // setPageType.
        if (!TextUtils.isEmpty(presenter.workerSubID)) {
            presenter.resultType = 2;
        }
        if (TAG == 1) {
            titleViewInfo.setTitle(getString(R.string.str_work_order_tracking));
        } else {
            titleViewInfo.setTitle(getString(R.string.str_with_historical));
        }
        LogTag.d("工单id:" + workerID + "--->" + presenter.workerSubID);
        // Comes last so the presenter already has the ID, the submit ID and this fragment's TAG
        // when it picks a request.
        presenter.getWorkerResultListData();
    }

    /**
     * 展示工单追踪列表
     */
    public void showWorkerList() {
        // Builds a new layout manager and adapter on each call and hands the adapter the
        // presenter's list itself.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        WorkerResultListAdapter workerResultListAdapter = new WorkerResultListAdapter(context, R.layout.item_worker_result_detail, TAG);
        workerResultListAdapter.setPageType(presenter.resultType);
        recyWorkerResultList.setLayoutManager(linearLayoutManager);
        recyWorkerResultList.setAdapter(workerResultListAdapter);
        workerResultListAdapter.setDataList(presenter.getDetailDoList());
    }

}
