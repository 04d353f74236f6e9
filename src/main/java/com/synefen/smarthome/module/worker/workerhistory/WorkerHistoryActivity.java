/*
 * Shows an employee's past work orders in a pull-to-refresh list with three filter buttons, and
 * hands all queries and filter pop-ups to the presenter. initializeData sets up the title, filter
 * labels, header and footer, then asks the presenter for the filter types and the first page.
 * Pulling down sets presenter.pageNum back to 1 before querying, while pulling up queries without
 * changing it. showWorkerList, closeRefresh and the three set...CheckFalse methods are the entry
 * points for delivering results, ending the pull animation and clearing a filter's highlight.
 */
package com.synefen.smarthome.module.worker.workerhistory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.workorders.WorkerInfoAdapter;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

public class WorkerHistoryActivity extends BaseActivity<WorkerHistoryPresenter> {

    @BindView(R.id.history_title_view)
    OperationalTitleView historyTitleView;
    @BindView(R.id.reload_title_type)
    WorkerReloadView reloadTitleType;
    @BindView(R.id.reload_equit_type)
    WorkerReloadView reloadEquitType;
    @BindView(R.id.reload_opera_result)
    WorkerReloadView reloadOperaResult;
    @BindView(R.id.linear_shai)
    LinearLayout linearShai;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.recy_worker_list)
    RecyclerView recyWorkerList;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;
    /**
     * Stays null until the first showWorkerList call creates it, and is reused by every later
     * call.
     */
    private WorkerInfoAdapter mAdapter;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_worker_history;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        historyTitleView.setIvBack(R.drawable.icon_blue_back);
        historyTitleView.setTitle(getString(R.string.str_historical_workorder));
        historyTitleView.setLeftClickListener(() -> finish());
        // Each filter starts unchecked with a grey down arrow, and onViewClicked swaps in a blue
        // up arrow.
        reloadTitleType.setContent(getString(R.string.str_source_of), R.mipmap.icon_down_gray);
        reloadEquitType.setContent(getString(R.string.str_equip_type), R.mipmap.icon_down_gray);
        reloadOperaResult.setContent(getString(R.string.str_opera_result), R.mipmap.icon_down_gray);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // The header gets 15dp of top padding and the footer 15dp of bottom padding, converted to
        // pixels for the current screen.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(context);
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        // Each indicator is installed as a view and also registered as a UI handler, and the
        // handler registration is what lets it follow pull progress and state changes.
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);

        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // A pull-up load starts only when the content cannot scroll any further toward its
                // end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageNum is not changed here, so the presenter's own paging state decides which
                // page is fetched.
                presenter.queryWorkerHistoryList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 before the query makes a refresh reload from the first page.
                presenter.pageNum = 1;
                presenter.queryWorkerHistoryList();

            }
        });

        // The filter choices and the initial list are both requested when the screen is set up.
        presenter.queryEquipAndOrderType();
        presenter.queryWorkerHistoryList();
    }

    /**
     * One handler serves all three filter buttons. It highlights the tapped button and has the
     * presenter open that filter's pop-up, anchored to the filter row linearShai.
     */
    @OnClick({R.id.reload_equit_type, R.id.reload_opera_result, R.id.reload_title_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reload_equit_type:
                reloadEquitType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showEquipTypeWindow(linearShai);
                break;
            case R.id.reload_opera_result:
                reloadOperaResult.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showResultWindow(linearShai);
                break;
            case R.id.reload_title_type:
                reloadTitleType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showWorkerTypeWindow(linearShai);
                break;
            default:
                break;
        }
    }

    /**
     * Returns a filter button to unchecked, undoing the checkThis(true, ...) call in
     * onViewClicked.
     */
    public void setTitleTypeCheckFalse(){
        reloadTitleType.checkThis(false, 0);
    }
    public void setEquitTypeCheckFalse(){
        reloadEquitType.checkThis(false, 0);
    }
    public void setOperaResultCheckFalse(){
        reloadOperaResult.checkThis(false, 0);
    }

    public void showWorkerList(List<WorkerListBean.DataBean.ListBean> list) {
        // A null or empty list shows the empty-state frame and hides the whole pull-to-refresh
        // layout, and any item brings the list back.
        if(list == null || list.isEmpty()){
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        }else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }
        // The first call builds the layout manager and adapter and gives it this list. Later calls
        // skip setDataList and only call notifyDataSetChanged, so the adapter redraws the list it
        // already holds, not the argument.
        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyWorkerList.setLayoutManager(linearLayoutManager);
            mAdapter = new WorkerInfoAdapter(context, R.layout.item_worker06_info);
            recyWorkerList.setAdapter(mAdapter);
            mAdapter.setDataList(list);
            mAdapter.setUseResult(true);
            mAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<WorkerListBean.DataBean.ListBean>() {
                @Override
                public void onItem(WorkerListBean.DataBean.ListBean obj, int position) {
                    // The item is read by position from the adapter's current list instead of
                    // using obj, then cast to Parcelable so it can be put in the intent.
                    List<WorkerListBean.DataBean.ListBean> dataList = mAdapter.getDataList();
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    // Opens ActivePageActivity on its work-process page and passes -1 as the
                    // workerInfoSource extra.
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcess_PAGE);
                    intent.putExtra("WorkerDataBean", (Parcelable) dataList.get(position));
                    intent.putExtra("workerInfoSource", -1);
                    startActivity(intent);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void closeRefresh() {
        // Ends the header or footer pull animation once a query has finished.
        ptrClassicFrameLayout.refreshComplete();
    }
}
