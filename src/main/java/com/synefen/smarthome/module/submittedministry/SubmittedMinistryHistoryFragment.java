/*
 * Lists the user's past submitted reports with pull-to-refresh and load-more, and opens a report's
 * detail page when a row is tapped. getData connects the refresh layout to the presenter: refresh
 * resets pageNum to 1, while load more leaves it unchanged. It then starts the first load. The
 * presenter's list is shown by showSubmittedList, and closeRefresh, overriding the base hook,
 * stops the refresh and load-more indicators. A tapped row starts ActivePageActivity with the
 * detail page tag and the row's id under "workerSubmitID".
 */
package com.synefen.smarthome.module.submittedministry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.MySubmittedListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmittedMinistryHistoryFragment extends BaseFragment<SubmittedMinistryHistoryPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;
    @BindView(R.id.recy_submittedhistory_list)
    RecyclerView recySubmittedhistoryList;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;
    /**
     * Built on the first non-null list and kept; later lists only trigger a redraw.
     */
    private SubmittedAdapter submittedAdapter;

    public SubmittedMinistryHistoryFragment() {
        setFragmentTag("SubmittedMinistryHistoryFragment");

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_submitted_ministry_history;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_historical_workorder));
        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page; load more below calls the same request
                // without touching pageNum, so any page advance has to happen in the presenter.
                presenter.pageNum = 1;
                presenter.getOrderSubmitHistory();

            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getOrderSubmitHistory();
            }
        });
        // The first load starts the same way a refresh does: page 1, then one request.
        presenter.pageNum = 1;
        presenter.getOrderSubmitHistory();
    }

    public void showSubmittedList() {
        List<MySubmittedListBean.DataBean.ListBean> listBeans = presenter.getHistoryList();
        // The visible view is chosen before the null check, so a null or empty list shows the
        // no-data frame and hides the refresh layout.
        showOrHideNoData(!AppCommonUtils.arrayIsEmtry(listBeans));
        if (listBeans == null) return;
        // Later calls skip setDataList and only ask the existing adapter to redraw.
        if (submittedAdapter == null) {
            submittedAdapter = new SubmittedAdapter(context, R.layout.item_submit_content);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recySubmittedhistoryList.setLayoutManager(linearLayoutManager);
            recySubmittedhistoryList.setAdapter(submittedAdapter);
            submittedAdapter.setDataList(listBeans);
            submittedAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<MySubmittedListBean.DataBean.ListBean>() {
                @Override
                public void onItem(MySubmittedListBean.DataBean.ListBean bean, int iteposition) {

                    // The detail page is requested by its ActivePageInterface tag, and the row id
                    // goes under "workerSubmitID", the same key the detail fragment reads from its
                    // arguments.
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SubmittedMinistryHistoryDetail_PAGE);
                    intent.putExtra("workerSubmitID", bean.getId());
                    startActivity(intent);
                }
            });
        } else {
            submittedAdapter.notifyDataSetChanged();
        }
    }

    public void showOrHideNoData(boolean show) {
        // After each call exactly one of the two is visible: the refresh layout or the no-data
        // frame.
        if (show) {
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            frameNoWorker.setVisibility(View.GONE);
        } else {
            ptrClassicFrameLayout.setVisibility(View.GONE);
            frameNoWorker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeRefresh() {
        // The field is null after unbind, so a late call does nothing; both indicators are
        // finished because this one call ends either a refresh or a load more.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }
}
