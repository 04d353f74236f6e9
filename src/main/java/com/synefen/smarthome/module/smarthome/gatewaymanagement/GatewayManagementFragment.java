/*
 * Shows the user's gateways and lets them either pick the current gateway or switch to an edit
 * mode for renaming and deleting. The presenter owns the list. This fragment changes that list in
 * place when switching modes, then rebinds the adapter. The presenter calls showGateWayList,
 * closeRefresh and setAdapterCheck after each load or change. The title's right action toggles
 * between the two modes. Rename events from EventBus go to the presenter.
 */
package com.synefen.smarthome.module.smarthome.gatewaymanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartGatewayEvent;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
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
import org.greenrobot.eventbus.Subscribe;

public class GatewayManagementFragment extends BaseFragment<GatewayManagementPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_gateway_list)
    RecyclerView recyGatewayList;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;

    private GatewayManagementAdapter gatewayManagementAdapter;

    public GatewayManagementFragment() {
        setFragmentTag("GatewayManagementFragment");
    }

    @Override
    public int getLayoutId() {
        // This registration is paired with the unregister in onDestroyView. greenrobot EventBus
        // throws if the same subscriber registers twice, so each register must be undone before
        // the next view is created.
        EventBus.getDefault().register(this);
        return R.layout.fragment_gateway_management;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onGatewayChangeEvent(SmartGatewayEvent event) {
        if (event == null) {
            return;
        }
        // Only events whose fromPage is 12900 are handled. The presenter then renames the gateway
        // with the matching address, or inserts the event's bean at the top.
        if (event.getFromPage() != 12900) {
            return;
        }
        presenter.updateGatewayName(event);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Back is not handled here; an EVENT_BACK event is posted for the hosting page to act on.
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_gateway_management));
        titleViewInfo.setRightContent(getString(R.string.str_editor));
        titleViewInfo.setRightClickListener(() -> {
            // Taps made before the first load has created the adapter do nothing.
            if (gatewayManagementAdapter == null) {
                return;
            }
            // A list holding a single entry with no relation id has nothing to edit, so the toggle
            // is ignored.
            if (presenter.getGatewayList().size() == 1 && TextUtils.isEmpty(presenter.getGatewayList().get(0).getEmployeeGateWayRelationId())) {
                return;
            }
            // Entering edit mode drops the add row, since it can be neither edited nor deleted.
            // Leaving edit mode appends a fresh one from buildAddItem.
            if (gatewayManagementAdapter.pageType == gatewayManagementAdapter.gatewayManger) {
                titleViewInfo.setRightContent(getString(R.string.str_complete));
                gatewayManagementAdapter.pageType = gatewayManagementAdapter.gatewayEdit;
                // If the last entry is not the add row, the list is scanned and the first flagged
                // entry is removed; otherwise the last entry itself is removed.
                if (!presenter.getGatewayList().get(presenter.getGatewayList().size() - 1).isLastItem()) {//添加按钮
                    List<GatewayManagementBean> gatewayList = presenter.getGatewayList();
                    for (int i = 0; i < gatewayList.size(); i++) {
                        if (gatewayList.get(i).isLastItem()) {
                            gatewayList.remove(i);
                            break;
                        }
                    }
                } else {
                    presenter.getGatewayList().remove(presenter.getGatewayList().get(presenter.getGatewayList().size() - 1));
                }
            } else {
                titleViewInfo.setRightContent(getString(R.string.str_editor));
                gatewayManagementAdapter.pageType = gatewayManagementAdapter.gatewayManger;
                presenter.getGatewayList().add(GatewayManagementBean.buildAddItem());//新增
            }
            // The list was changed in place, so a full rebind is needed for row types, positions
            // and delete handlers to match it.
            gatewayManagementAdapter.notifyDataSetChanged();
        });

        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getGatewayListAll();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing is paged; load-more only ends the spinner after 100 ms.
                ptrClassicFrameLayout.finishLoadMore(100);
            }
        });

        presenter.getGatewayListAll();
    }

    public void showGateWayList() {
        // Called by the presenter after every change to its list.
        List<GatewayManagementBean> gatewayList = presenter.getGatewayList();
        // In edit mode, the add row that the presenter appends on reload is stripped again. If
        // nothing is left, the screen falls back to manage mode and the add row is restored.
        // Example: deleting the only gateway while editing leaves an empty list, so the screen
        // returns to manage mode with just the add row.
        if (gatewayManagementAdapter != null && gatewayManagementAdapter.pageType == gatewayManagementAdapter.gatewayEdit) {
            if (!AppCommonUtils.arrayIsEmtry(gatewayList) && gatewayList.get(gatewayList.size() - 1).isLastItem()) {
                gatewayList.remove(gatewayList.size() - 1);
            }
            if (gatewayList.isEmpty()) {
                titleViewInfo.setRightContent(getString(R.string.str_editor));
                gatewayManagementAdapter.pageType = gatewayManagementAdapter.gatewayManger;
                presenter.getGatewayList().add(GatewayManagementBean.buildAddItem());//新增
            }
        }

        // The adapter and its handlers are created on the first call only; later calls just
        // rebind.
        if (gatewayManagementAdapter == null) {
            gatewayManagementAdapter = new GatewayManagementAdapter(context, 0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyGatewayList.setLayoutManager(layoutManager);
            recyGatewayList.setAdapter(gatewayManagementAdapter);
            gatewayManagementAdapter.setDataList(gatewayList);
            gatewayManagementAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<GatewayManagementBean>() {
                @Override
                public void onItem(GatewayManagementBean data, int position) {
                    if (gatewayManagementAdapter.pageType == gatewayManagementAdapter.gatewayManger) {
                        // A row with neither a name nor an address is treated as the add entry and
                        // opens the gateway edit page with no data.
                        if (TextUtils.isEmpty(data.getName()) && TextUtils.isEmpty(data.getAddress())) {
                            Intent intent = new Intent(context, ActivePageActivity.class);
                            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GatewayEdit_PAGE);
                            startActivity(intent);
                        } else {
                            // Selecting a row marks it, stores it via saveDateInSp, and posts
                            // EVENT_BACK so the host leaves this page. All of these steps run
                            // synchronously between showing and removing the dialog.
                            gatewayManagementAdapter.setCheckPoi(position);
                            showLoadingDialog();
                            data.saveDateInSp();
                            gatewayManagementAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                            removeLoadingDialog();
                        }
                        return;
                    }
                    // In edit mode a tap opens the edit page, passing the tapped bean under the
                    // extra gateWayData.
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GatewayEdit_PAGE);
                    intent.putExtra("gateWayData", presenter.getGatewayList().get(position));
                    startActivity(intent);
                }
            });
            gatewayManagementAdapter.setDeleteClicklistener(poi -> {
                presenter.deleteTargetGateway(poi);
            });
        } else {
            gatewayManagementAdapter.notifyDataSetChanged();
        }
        // The title action is hidden when no gateway precedes the add row. Otherwise it reads edit
        // or complete, to match the mode.
        if (AppCommonUtils.arrayIsEmtry(gatewayList) || gatewayList.get(0).isLastItem()) {
            titleViewInfo.setRightContent("");
        } else {
            if (gatewayManagementAdapter.pageType == gatewayManagementAdapter.gatewayManger) {
                titleViewInfo.setRightContent(getString(R.string.str_editor));
            } else {
                titleViewInfo.setRightContent(getString(R.string.str_complete));
            }
        }
    }


    /**
     * 设置默认选中的
     */
    public void setAdapterCheck(int checkPoi) {
        // Calls made before showGateWayList has created the adapter are dropped, so the presenter
        // calls showGateWayList first.
        if (gatewayManagementAdapter == null) {
            return;
        }
        gatewayManagementAdapter.setCheckPoi(checkPoi);
        gatewayManagementAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeRefresh() {
        // A late network callback can arrive after unbind has cleared the views, hence the null
        // check.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }
}
