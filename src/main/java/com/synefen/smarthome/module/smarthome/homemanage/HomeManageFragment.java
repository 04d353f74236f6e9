/*
 * Shows the current gateway's rooms with pull-to-refresh, switches a delete/edit mode from the
 * title's right button, and opens the gateway-management or room-device pages. The presenter loads
 * the rooms and then calls showHomeList and closeRefresh. The fragment is subscribed to EventBus
 * from getLayoutId until onDestroyView, so every HomeChangeEventBean posted after an add or delete
 * triggers a reload. Two pairs of layouts switch visibility: a gateway layout versus a no-gateway
 * layout, and the room list versus an empty area.
 */
package com.synefen.smarthome.module.smarthome.homemanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.HomeChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.smarthome.myhome.MyHomeAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeManageFragment extends BaseFragment<HomeManagePresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_gateequip_list)
    RecyclerView recyGateequipList;
    @BindView(R.id.but_add_the_room)
    Button butAddTheRoom;
    @BindView(R.id.frame_no_area)
    FrameLayout frameNoArea;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;
    @BindView(R.id.linear_has_gateway)
    LinearLayout linearHasGateway;
    @BindView(R.id.frame_no_gateway)
    FrameLayout frameNoGateway;
    @BindView(R.id.txt_gate_button)
    TextView txtGateButton;

    /**
     * Built lazily by showHomeList and cleared in onDestroyView, so each new view gets a fresh
     * adapter. Its useEdit flag holds the edit mode.
     */
    private MyHomeAdapter homeAdapter;

    public HomeManageFragment() {
        setFragmentTag("HomeManageFragment");
    }

    /**
     * Runs for every HomeChangeEventBean while registered, including the one this fragment's
     * presenter posts after a delete. That reload is the only way a deleted room leaves the list.
     */
    @Subscribe
    public void onRefreshData(HomeChangeEventBean event) {
        LogTag.d("HomeManageFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            presenter.getHomeData();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId. The adapter is dropped so the next
        // showHomeList attaches a new one to the new RecyclerView.
        EventBus.getDefault().unregister(this);
        homeAdapter = null;
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // EventBus throws if the same subscriber is registered twice, so each getLayoutId call
        // must be matched by an onDestroyView before the next one.
        EventBus.getDefault().register(this);
        return R.layout.fragment_home_manage;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_room_management));
        titleViewInfo.setRightContent("");
        // The label names the action the next tap performs: in edit mode it reads complete,
        // otherwise delete. Taps before the first load are ignored because the adapter does not
        // exist yet.
        titleViewInfo.setRightClickListener(() -> {
            if (null == homeAdapter) return;
            if (homeAdapter.useEdit) {
                titleViewInfo.setRightContent(getString(R.string.str_delete));
                homeAdapter.useEdit = false;
            } else {
                titleViewInfo.setRightContent(getString(R.string.str_complete));
                homeAdapter.useEdit = true;
            }
            homeAdapter.notifyDataSetChanged();
        });
        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getHomeData();
            }
        });
        // The room list is not paged, so load-more just closes its indicator after 100 ms.
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ptrClassicFrameLayout.finishLoadMore(100);
            }
        });

        // Without a stored gateway id, nothing is loaded and the no-gateway layout is shown. With
        // one, the load starts and the list stays hidden until showHomeList decides.
        if (TextUtils.isEmpty(GatewayManagementBean.getSpGatewayID())) {
            hasGatewayLayout(false);
        } else {
            hasGatewayLayout(true);
            presenter.getHomeData();
            hasRoomList(false);
        }
    }

    public void hasGatewayLayout(boolean hasGateway) {
        if (hasGateway) {
            linearHasGateway.setVisibility(View.VISIBLE);
            frameNoGateway.setVisibility(View.GONE);

        } else {
            linearHasGateway.setVisibility(View.GONE);
            frameNoGateway.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The right title button is cleared when there are no rooms, since there is nothing to delete.
     */
    private void hasRoomList(boolean hasRoom) {
        if (hasRoom) {
            recyGateequipList.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            frameNoArea.setVisibility(View.GONE);
            titleViewInfo.setRightContent(getString(R.string.str_delete));
        } else {
            recyGateequipList.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
            frameNoArea.setVisibility(View.VISIBLE);
            titleViewInfo.setRightContent("");
        }
    }

    @OnClick({R.id.but_add_the_room, R.id.frame_no_area, R.id.txt_gate_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_gate_button:
                // The back event is posted before gateway management is opened.
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                Intent gateIntent = new Intent(context, ActivePageActivity.class);
                gateIntent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GatewayManagement_PAGE);
                startActivity(gateIntent);
                break;
            case R.id.frame_no_area:
                // Tapping the empty area retries the load.
                presenter.getHomeData();
                break;
            case R.id.but_add_the_room:
                // Opens the room-device page without a SmarHomeDetail extra, unlike tapping a room
                // item.
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_HomeEquipManager_PAGE);
                startActivity(intent);
                break;
        }
    }


    /**
     * Called by the presenter after each load. The adapter is built once per view on the presenter's
     * list instance. Later loads refill that same list, so notifyDataSetChanged is enough.
     */
    public void showHomeList() {
        List<SmartHomeBean.DataBean> homeBeanList = presenter.getHomeBeanList();
        if (AppCommonUtils.arrayIsEmtry(homeBeanList)) {
            hasRoomList(false);
        } else {
            hasRoomList(true);
        }
        // The adapter is bound only on the first call after a view is created. Later calls only
        // notify it, which relies on getHomeBeanList returning the same instance.
        if (null == homeAdapter) {
            homeAdapter = new MyHomeAdapter(context, R.layout.item_gateway_detail);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyGateequipList.setLayoutManager(layoutManager);
            recyGateequipList.setAdapter(homeAdapter);
            homeAdapter.setDataList(homeBeanList);
            homeAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<SmartHomeBean.DataBean>() {
                @Override
                public void onItem(SmartHomeBean.DataBean dataBean, int position) {
                    // In edit mode an item tap only logs. Outside edit mode it opens the device
                    // page with that room attached.
                    if (homeAdapter.useEdit) {
                        LogTag.d("点击了删除item");
                    } else {
                        Intent intent = new Intent(context, ActivePageActivity.class);
                        intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_HomeEquipManager_PAGE);
                        intent.putExtra("SmarHomeDetail", dataBean);
                        startActivity(intent);
                        LogTag.d("" + dataBean);
                    }

                }
            });
            homeAdapter.setDeleteHomeListener(new MyHomeAdapter.OnDeleteHomeListener() {
                @Override
                public void onDelete(int position, SmartHomeBean.DataBean homeBean) {
                    LogTag.d("点击了删除item222");
                    // The adapter position indexes the presenter's list directly, which works
                    // because the adapter displays that same list.
                    presenter.deleteRoomList(position);
                }
            });
        } else {
            homeAdapter.notifyDataSetChanged();
        }
        // This runs after hasRoomList because hasRoomList always sets the label to delete. For
        // example, a reload while in edit mode would otherwise show delete instead of complete.
        if (AppCommonUtils.arrayIsEmtry(homeBeanList)) {
            titleViewInfo.setRightContent("");
        } else {
            if (homeAdapter.useEdit) {
                titleViewInfo.setRightContent(getString(R.string.str_complete));
            } else {
                titleViewInfo.setRightContent(getString(R.string.str_delete));
            }
        }


    }

    @Override
    public void closeRefresh() {
        // The check skips the calls when the refresh layout is no longer bound, for example after
        // unbind has cleared the view fields.
        if (null != ptrClassicFrameLayout) {
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }
}
