/*
 * Shows a paged list of repair history records in a pull-to-refresh list, with a header for
 * refresh and a footer for loading more. Screen setup configures the title bar, connects the pull
 * handler to the presenter and asks for the first page. The presenter later calls showWorkerList
 * with its accumulated list, and closeRefresh to end the pull animation. The page position lives
 * in the presenter's public pageNum. The fragment resets it to 1 for refresh and retry, and leaves
 * it as is for loading more.
 */
package com.synefen.smarthome.module.worker.repairhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.home.workorders.RecycleAdapter;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RepairHistoryFragment extends BaseFragment<RepairHistoryPresenter> {
    @BindView(R.id.history_title_view)
    OperationalTitleView historyTitleView;
    @BindView(R.id.recy_worker_list)
    RecyclerView recyWorkerList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;

    private RecycleAdapter mAdapter;

    public RepairHistoryFragment() {
        setFragmentTag("RepairHistoryFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_history;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        historyTitleView.setIvBack(R.drawable.icon_blue_back);
        // Inside HomeMainActivity the title bar is switched with false and gets no back handler.
        // In any other host, tapping back posts an ActivePageEvent with EVENT_BACK on the default
        // EventBus instead of closing the screen itself.
        if(getActivity() instanceof HomeMainActivity){
            historyTitleView.setTitleStoggle(false);
        }else {
            historyTitleView.setTitleStoggle(true);
            historyTitleView.setIvBack(R.drawable.icon_blue_back);
            historyTitleView.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        historyTitleView.setTitle(getString(R.string.str_repair_history));
        /** 刷新与加载*/
        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // 设置上下左右padding方便布局
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        // 设置底部
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(context);
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        //先设置Header，后设置Footer。
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        // Pull-up loads the page held in presenter.pageNum, which the presenter moves forward
        // after each successful response. Pull-down resets it to 1, so the presenter clears its
        // list before adding the fresh page.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                presenter.queryWorkerHistoryList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.pageNum = 1;
                presenter.queryWorkerHistoryList();
            }
        });
        // The first load uses whatever pageNum the presenter holds, which is 1 for a new
        // presenter, so the first page arrives with the loading dialog.
        presenter.queryWorkerHistoryList();
    }

    public void showWorkerList(List<WorkerListBean.DataBean.ListBean> workerList) {
        // An empty or null list hides the whole pull layout, so no refresh gesture is possible.
        // The placeholder frame then becomes the way to retry, through onViewClicked.
        if (workerList == null || workerList.isEmpty()) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is built on the first call and given that list. Later calls only notify it,
        // relying on the presenter passing the same list object it keeps clearing and filling.
        if (null == mAdapter) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyWorkerList.setLayoutManager(layoutManager);
            mAdapter = new RecycleAdapter(context, R.layout.item_worker_info);
            mAdapter.setUseGangyin(false);
            mAdapter.setUseResult(false);
            recyWorkerList.setAdapter(mAdapter);
            mAdapter.setDataList(workerList);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.frame_no_worker)
    public void onViewClicked() {
        presenter.pageNum = 1;
        presenter.queryWorkerHistoryList();
    }

    /**
     * The presenter calls this after every success, failure or error response, to end whichever
     * header or footer animation is running.
     */
    @Override
    public void closeRefresh() {
        ptrClassicFrameLayout.refreshComplete();
    }
}
