/*
 * Lists the reports the user has submitted, with pull-to-refresh and load-more, and switches to a
 * no-data frame when the list is empty. Loading goes through the presenter: the fragment sets its
 * pageNum and calls mySubmittedOrders. showSubmittedList reads the presenter's list into the
 * adapter, and closeRefresh ends the refresh layout's indicators. The title bar either posts a
 * back event or opens the history page.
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
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessingActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmittedMinistryFragment extends BaseFragment<SubmittedMinistryPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_submittedministry_list)
    RecyclerView recySubmittedministryList;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;

    private SubmittedAdapter submittedAdapter;

    {
        // An instance initializer runs before any constructor body and gives the fragment its tag.
        setFragmentTag("SubmittedMinistryFragment");
    }

    @Override
    public void getData(View v, Bundle extras) {
        // Inside HomeMainActivity there is no back handling; any other host gets a back icon that
        // posts EVENT_BACK.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }

        titleViewInfo.setTitle(getString(R.string.str_submitted_ministry));
        titleViewInfo.setRightContent(getString(R.string.str_historical_workorder));
        // The right title button opens the history list through ActivePageActivity using only a
        // page tag.
        titleViewInfo.setRightClickListener(() -> {
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface"
                    , ActivePageInterface.TAG_SubmittedMinistryHistory_PAGE);
            startActivity(intent);
        });

        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, while load-more leaves pageNum as the presenter
                // holds it, so paging forward depends on the presenter.
                presenter.pageNum = 1;
                presenter.mySubmittedOrders();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.mySubmittedOrders();
            }
        });

        // 清空旧数据
        presenter.pageNum = 1;
        //获取数据
        presenter.mySubmittedOrders();

        // The list starts hidden behind the no-data frame until showSubmittedList reveals it.
        showOrHideNoData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submitted_ministry;
    }

    public void showOrHideNoData(boolean isShowData) {
        if (isShowData) {
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            frameNoWorker.setVisibility(View.GONE);
        } else {
            ptrClassicFrameLayout.setVisibility(View.GONE);
            frameNoWorker.setVisibility(View.VISIBLE);
        }
    }

    public void showSubmittedList() {
        // An empty result yields showOrHideNoData(false), so the no-data frame is shown instead of
        // the list.
        List<MySubmittedListBean.DataBean.ListBean> mySubmittedList = presenter.getMySubmittedList();

        showOrHideNoData(!AppCommonUtils.arrayIsEmtry(mySubmittedList));

        // The adapter, layout manager and click listener are set up on the first call only. Later
        // calls run only notifyDataSetChanged and pass no list, so the rows reflect whatever
        // setDataList kept from the first call.
        if (submittedAdapter == null) {
            submittedAdapter = new SubmittedAdapter(context, R.layout.item_submit_content);
            LinearLayoutManager manager = new LinearLayoutManager(context);

            recySubmittedministryList.setLayoutManager(manager);
            recySubmittedministryList.setAdapter(submittedAdapter);

            submittedAdapter.setDataList(mySubmittedList);
            submittedAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<MySubmittedListBean.DataBean.ListBean>() {
                @Override
                public void onItem(MySubmittedListBean.DataBean.ListBean data, int position) {
                    // The tapped report's ID goes to WorkProcessingActivity as workerSubmitID.
                    Intent intent = new Intent(context, WorkProcessingActivity.class);
                    intent.putExtra("workerSubmitID"
                            , data.getId());
                    startActivity(intent);
                }
            });
        } else {
            submittedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // unbind sets this field to null, so a request finishing after the view is gone must not
        // touch it; both indicators are ended because either a refresh or a load-more may be
        // running.
        if (ptrClassicFrameLayout!=null){
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }
}
