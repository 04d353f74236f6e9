/*
 * Shows the rooms of the current gateway as a pull-to-refresh list, with an empty-state panel and
 * buttons that open room management. getData starts in the empty state, asks MyHomePresenter to
 * load, and wires pull-to-refresh to reload. The presenter answers by calling showHomeList and
 * closeRefresh. EventBus reload, home-change and device-change events each start another load.
 * Registration happens in getLayoutId and unregistration in onDestroyView, so the two must stay
 * paired. The adapter is built on the first showHomeList for each view; later calls only notify it
 * to redraw.
 */
package com.synefen.smarthome.module.smarthome.myhome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.HomeChangeEventBean;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.event.SmartHomeReloadEvent;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的房间----房间列表的相关界面
 */
public class MyHomeFragment extends BaseFragment<MyHomePresenter> {


    @BindView(R.id.recy_my_room_list)
    RecyclerView recyMyRoomList;
    @BindView(R.id.but_room_management1)
    Button butRoomManagement1;
    @BindView(R.id.but_room_management)
    Button butRoomManagement;
    @BindView(R.id.linear_no_room)
    LinearLayout linearNoRoom;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;

    private MyHomeAdapter homeAdapter;

    /**
     * Retries a load when a SmartHomeReloadEvent arrived before the presenter existed; each
     * message, whatever its what value, triggers at most one getHomeData, and only if the
     * presenter is set by then.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogTag.d("重新刷新页面数据presenter == null--》" + (presenter == null));
            if (presenter != null) {
                presenter.getHomeData();
            }
        }
    };

    public MyHomeFragment() {
        setFragmentTag("MyHomeFragment");
    }

    @Override
    public int getLayoutId() {
        // Subscribes to EventBus each time the layout id is requested; onDestroyView unregisters,
        // so these two calls must stay balanced or events reach a fragment with no view.
        EventBus.getDefault().register(this);
        return R.layout.fragment_my_home;
    }

    @Subscribe
    public void onRefreshData(SmartHomeReloadEvent reloadEvent) {
        LogTag.d("重新刷新页面数据presenter == null--》" + (presenter == null));

        // When the presenter is still null, one retry is scheduled 100 ms later; if it is still
        // null then, the event is simply dropped.
        if (presenter != null) {
            presenter.getHomeData();
        } else {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }
    }

    @Subscribe
    public void onRefreshHomeData(HomeChangeEventBean homeChangeEventBean) {
        LogTag.d("重新刷新页面数据presenter == null--》" + (presenter == null));

        // Unlike the reload event, no retry is scheduled here: a change event arriving before the
        // presenter exists is ignored.
        if (presenter != null) {
            presenter.getHomeData();
        }
    }

    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean smartDeviceChangeEventBean) {
        LogTag.d("SmartDeviceFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            presenter.getHomeData();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops events first, then drops any pending retry (message 0) and nulls the handler so
        // later events cannot schedule one. Nulling the adapter makes the next view build a fresh
        // adapter for its new RecyclerView.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        homeAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        // Starts in the empty state so no stale list shows while the first request runs.
        hasRoomList(false);

        presenter.getHomeData();

        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getHomeData();
            }
        });

        // There is nothing to page in, so load-more only closes its footer after 100 ms.
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ptrClassicFrameLayout.finishLoadMore(100);
            }
        });
    }


    @OnClick({R.id.but_room_management1, R.id.but_room_management})
    public void onViewClicked(View view) {
        // Both buttons open the same home-management page; butRoomManagement1 is shown only while
        // rooms exist (see hasRoomList).
        switch (view.getId()) {
            case R.id.but_room_management1: {
                //房间管理
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_HomeManage_PAGE);
                startActivity(intent);
                break;
            }
            case R.id.but_room_management: {
                //房间管理
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_HomeManage_PAGE);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Shows either the list with its management button or the empty panel, never both.
     */
    private void hasRoomList(boolean hasRoom) {
        if (hasRoom) {
            recyMyRoomList.setVisibility(View.VISIBLE);
            butRoomManagement1.setVisibility(View.VISIBLE);
            linearNoRoom.setVisibility(View.GONE);
        } else {
            recyMyRoomList.setVisibility(View.GONE);
            butRoomManagement1.setVisibility(View.GONE);
            linearNoRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示房间列表的数据
     */
    public void showHomeList() {
        // Called from presenter callbacks, including failures; getHomeData clears this list before
        // each request, so after a failure the empty panel is shown.
        List<SmartHomeBean.DataBean> homeList = presenter.getHomeBeanList();

        /**
         * 是否有房间列表
         */
        if (AppCommonUtils.arrayIsEmtry(homeList)) {
            hasRoomList(false);
        } else {
            hasRoomList(true);
        }

        // The adapter, layout manager and item click are set up on the first call for each view.
        if (homeAdapter == null) {
            // Only one adapter is built per view; the layout manager, adapter, data and item click
            // are set here together.
            homeAdapter = new MyHomeAdapter(context, R.layout.item_gateway_detail);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyMyRoomList.setLayoutManager(linearLayoutManager);
            recyMyRoomList.setAdapter(homeAdapter);
            homeAdapter.setDataList(homeList);
            // Opens the detail page with the tapped bean as an Intent extra, which compiles only
            // because the bean type fits one of the putExtra overloads.
            homeAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<SmartHomeBean.DataBean>() {
                @Override
                public void onItem(SmartHomeBean.DataBean smartHomeBean, int position) {
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_HomeDetail_PAGE);
                    intent.putExtra("SmarHomeDetail", smartHomeBean);
                    startActivity(intent);
                }
            });

        } else {
            // Later loads refresh the existing adapter instead of rebuilding it.
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭下来的刷新样式
     */
    @Override
    public void closeRefresh() {
        // After unbind the field is null, so a late presenter callback must not touch it.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }
}
