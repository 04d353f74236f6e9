/*
 * Shows a pageable list of conference rooms for one date, with a room-name filter that may be
 * null. Both values come from the fragment arguments and are given to MettingListPresenter before
 * the first search. Pull-to-refresh resets the presenter's page number to 1 and searches again,
 * and load-more searches with the page number the presenter keeps. The presenter calls
 * showMettingList after each accepted page and closeRefresh after each response it handles.
 * Tapping a row opens ActivePageActivity on the room-reservation page with the chosen room and the
 * searched date.
 */
package com.synefen.smarthome.module.staff.mettingbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.DateInfoBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder.MettingDateInfoAdapter;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MettingListFragment extends BaseFragment<MettingListPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_meting_list_date)
    RecyclerView recyMetingListDate;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;
    private  MettingDateInfoAdapter mettingInfoAdapter;


    public MettingListFragment() {
        setFragmentTag(MettingListFragment.class.getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_metting_list;
    }

    @Override
    public void getData(View view, Bundle bundle) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_conference_room_list));
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        // The fragment must be created with arguments holding a DateInfoBean under "mettingTime".
        // Without them this line or the presenter's search throws, since the presenter reads the
        // date unconditionally.
        Bundle arguments = getArguments();
        String mettingNameLike=arguments.getString("mettingNameLike");
        DateInfoBean mettingTime=(DateInfoBean)arguments.getSerializable("mettingTime");
        presenter.setMettingNameLike(mettingNameLike);
        presenter.setMettingTime(mettingTime);


        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the presenter clear the old rows before adding the new
                // ones.
                presenter.pageNum=1;
                presenter.searchMettingList();
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not touch pageNum; the presenter has already advanced it after
                // the previous accepted page.
                presenter.searchMettingList();
            }
        });

        // The first search asks for page 1, which also shows the presenter's loading dialog.
        presenter.searchMettingList();


    }

    /**
     * On the first call this creates the adapter, layout manager and click handler, then gives the
     * adapter the presenter's list. Later calls only notify the adapter.
     */
    public void showMettingList(){

        List<MettingListBean.DataBean.ListBean> mettingDateInfoBeanList=presenter.getMettinglist();
        if(mettingInfoAdapter==null){

            mettingInfoAdapter=new MettingDateInfoAdapter(context,R.layout.item_metting_date_info);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

            recyMetingListDate.setLayoutManager(linearLayoutManager);
            recyMetingListDate.setAdapter(mettingInfoAdapter);
            // The presenter keeps clearing and refilling this same list object in place rather
            // than replacing it.
            mettingInfoAdapter.setDataList(mettingDateInfoBeanList);
            mettingInfoAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<MettingListBean.DataBean.ListBean>() {
                @Override
                public void onItem(MettingListBean.DataBean.ListBean dateInfoBean, int position) {
                    Intent intent=new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface",ActivePageInterface.TAG_ConferenceRoomReservation_PAGE);
                    intent.putExtra("mettingDetailMsg",dateInfoBean);
                    // The searched date goes along with the chosen room, so the reservation page
                    // receives both the room and the day.
                    intent.putExtra("mettingTime",presenter.getMettingTime());
                    startActivity(intent);
                }
            });
        }else {

            // No new list is passed here; only a redraw is requested.
            mettingInfoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Both animations are stopped because the presenter calls this after both refresh and
     * load-more requests.
     */
    @Override
    public void closeRefresh() {
        ptrClassicFrameLayout.finishRefresh();
        ptrClassicFrameLayout.finishLoadMore();
    }
}
