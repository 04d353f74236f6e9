/*
 * Screen listing the history of a submitted work order. initializeData sets up the title bar,
 * passes the workerSubmitID intent extra and resultType 2 to the presenter, and starts the
 * request. The presenter calls showWorkerList once rows arrive, and that method attaches an
 * adapter over the presenter's list.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.WorkerDetailOrderBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.List;

public class WorkerResultListActivity extends BaseActivity<WorkerResultListActPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_worker_result_list)
    RecyclerView recyWorkerResultList;

    @Override
    public void initializeData(Bundle bundle) {
        titleViewInfo.setTitleStoggle(true);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> finish());
        //执行结果
        titleViewInfo.setTitle(getString(R.string.str_with_historical));
        // The extra key must match the one the launching screen puts; if the extra is missing,
        // getStringExtra leaves workerSubID null.
        presenter.workerSubID = getIntent().getStringExtra("workerSubmitID");
        // Fixes the page to mode 2, which the adapter reads through setPageType.
        presenter.resultType=2;
        presenter.getWorkerResultListData();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_worker_result_list;
    }

    /**
     * Builds a new layout manager and adapter on each call and hands the adapter the presenter's
     * row list.
     */
    public void showWorkerList() {
        List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> workerList = presenter.getDetailDoList();
        LogTag.d("detailDoList---->" + workerList.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        WorkerResultListAdapter adapter = new WorkerResultListAdapter(context, R.layout.item_worker_result_detail);
        adapter.setPageType(presenter.resultType);
        recyWorkerResultList.setLayoutManager(linearLayoutManager);
        recyWorkerResultList.setAdapter(adapter);
        adapter.setDataList(workerList);
    }

}
