/*
 * Shows the current gateway's scenes in a pull-to-refresh list and lets the user open, toggle or
 * delete them. getLayoutId registers the fragment on EventBus. getData copies sceneType from the
 * arguments into the presenter, sets the title and listeners, and starts a load only when a
 * gateway id is stored. The presenter refills its list and calls back showSceneList and
 * closeRefresh. Delete mode lives in adapter.deleteStatus, which both the title button and the row
 * callbacks read. A SmartSceneChangeEventBean triggers a reload, and onDestroyView undoes the
 * registration and cancels the presenter's timer.
 */
package com.synefen.smarthome.module.smarthome.scenemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.synefen.smarthome.bean.event.SmartSceneChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.smarthome.contextualmodel.ContextualAdapter;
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

public class SceneManagementFragment extends BaseFragment<SceneManagementPresenter> {

    /**
     * Scene list adapter, built by the first showSceneList call for each view and then reused; its
     * deleteStatus flag is the page's delete mode.
     */
    private SceneManagementAdapter adapter;
    /**
     * The field has the same name as its type; Java resolves the name by context, so new
     * ContextualAdapter(...) names the class while ContextualAdapter.setDataList(...) uses this
     * field.
     */
    private ContextualAdapter ContextualAdapter;
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_choose_scene_num)
    TextView txtChooseSceneNum;
    @BindView(R.id.txt_modeDesc)
    TextView txtModeDesc;
    @BindView(R.id.recy_gateequip_list)
    RecyclerView recyGateequipList;
    @BindView(R.id.but_new_scene)
    Button butNewScene;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;
    @BindView(R.id.linear_has_gateway)
    LinearLayout linearHasGateway;
    @BindView(R.id.frame_no_gateway)
    FrameLayout frameNoGateway;
    @BindView(R.id.frame_no_area)
    FrameLayout frameNoArea;

    public SceneManagementFragment() {
        setFragmentTag("SceneManagementFragment");
    }


    /**
     * Posted by the presenter after a successful delete, so the list is reloaded from the server
     * rather than edited locally; the null check covers events that arrive before a presenter is
     * attached.
     */
    @Subscribe
    public void onRefreshData(SmartSceneChangeEventBean beanEvent) {
        LogTag.d("HomeManageFragment情景变化presenter == null--》" + (presenter == null));
        if (presenter != null) {
            presenter.allSceneMode();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId; cancelling the timer stops its onFinish
        // from calling showSceneList after this view is gone.
        EventBus.getDefault().unregister(this);
        CountDownTimer timer = presenter.timer;
        if (timer != null) {
            timer.cancel();
        }
        // Clearing both adapters makes the next view build new ones for its new RecyclerView,
        // since the show methods only build an adapter when the field is null.
        adapter = null;
        ContextualAdapter = null;
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registration happens here, when the base fragment asks for the layout, and is undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_scene_management;
    }

    @Override
    public void getData(View view, Bundle bundle) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));

        Bundle arguments = getArguments();
        // getArguments() must not be null; a missing "sceneType" reads as 0 and takes the last
        // branch below. For example, 2 gives the scene management title, 3 the one-click title,
        // and 1 or 0 the smart situation title plus a new button label.
        presenter.sceneType = arguments.getInt("sceneType");
        LogTag.d("SceneManagementFragment" + presenter.sceneType);

        if (presenter.sceneType == 2) {
            titleViewInfo.setTitle(getString(R.string.str_scene_management));
        } else if (presenter.sceneType == 3) {
            titleViewInfo.setTitle(getString(R.string.str_one_click_go));
        } else {
            titleViewInfo.setTitle(getString(R.string.str_manager_smart_situation));
            butNewScene.setText(getString(R.string.str_new_smart_situation));
        }
        // The right action stays blank until a load succeeds, when showSceneList sets it to Delete
        // or Complete.
        titleViewInfo.setRightContent("");

        // Toggles delete mode only when rows exist; the label names the action that leaves the
        // current state, Delete when off and Complete when on, and the whole list is redrawn so
        // every row picks up the mode.
        titleViewInfo.setRightClickListener(() -> {
            if (adapter != null && !AppCommonUtils.arrayIsEmtry(adapter.getDataList())) {
                if (adapter.deleteStatus) {
                    adapter.deleteStatus = false;
                    titleViewInfo.setRightContent(getString(R.string.str_delete));

                } else {
                    titleViewInfo.setRightContent(getString(R.string.str_complete));
                    adapter.deleteStatus = true;
                }
                adapter.notifyDataSetChanged();
            }
        });


        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                presenter.allSceneMode();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Everything loads in one request, so a load-more gesture is simply closed after
                // 100 ms.
                ptrClassicFrameLayout.finishLoadMore(100);
            }
        });
        // Without a stored gateway id only the no-gateway panel is shown and no request is sent.
        if (TextUtils.isEmpty(GatewayManagementBean.getSpGatewayID())) {
            hasGatewayLayout(false);
            titleViewInfo.setRightContent("");
        } else {
            hasGatewayLayout(true);
            // The empty panel stays up until the first result arrives and showSceneList decides
            // which view is visible.
            hasNoScene(false);
            presenter.allSceneMode();
        }
    }

    /**
     * isScene is true when the list has rows: the list and count label are shown and, for
     * sceneType 3, the label text becomes the one-click title. Otherwise the clickable empty panel
     * is shown instead; for sceneType 3 its text is changed.
     */
    public void hasNoScene(boolean isScene) {
        if (isScene) {
            frameNoArea.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            txtChooseSceneNum.setVisibility(View.VISIBLE);
            // equals(3) boxes the literal, so for a non-null sceneType this matches the == 3 test
            // used elsewhere.
            if (presenter.sceneType.equals(3)) {
                txtChooseSceneNum.setText(getString(R.string.str_one_click_go));
            }
        } else {
            frameNoArea.setVisibility(View.VISIBLE);
            if (presenter.sceneType == 3) {
                txtModeDesc.setText("暂无一键执行");
            }
            ptrClassicFrameLayout.setVisibility(View.GONE);
            txtChooseSceneNum.setVisibility(View.GONE);
        }
    }

    private void hasGatewayLayout(boolean hasGateway) {
        if (hasGateway) {
            frameNoGateway.setVisibility(View.GONE);
            linearHasGateway.setVisibility(View.VISIBLE);
        } else {
            frameNoGateway.setVisibility(View.VISIBLE);
            linearHasGateway.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter on the first call for each view. The presenter clears and refills the
     * same list object in place, so later calls just notify.
     */
    public void showSceneList() {
        List<AllSceneModeBean.DataBean> managementBeanList = presenter.getManagementBeanList();
        // A null or empty list switches the page to the empty panel before the adapter step runs.
        hasNoScene(!AppCommonUtils.arrayIsEmtry(managementBeanList));
        if (adapter == null) {
            adapter = new SceneManagementAdapter(context, R.layout.item_edit_scene_detail);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyGateequipList.setLayoutManager(layoutManager);
            recyGateequipList.setAdapter(adapter);
            adapter.setDataList(managementBeanList);
            // Rows report their position; the switch asks the presenter to toggle that scene, and
            // a tap opens the scene editor with its id and model, except in delete mode.
            adapter.setSceneManagementListener(new SceneManagementAdapter.SceneManagementListener() {
                @Override
                public void onChecked(AllSceneModeBean.DataBean bean, int position) {
                    //开关
                    presenter.enableOneClickGoMode(position);
                }

                @Override
                public void onItemCheck(AllSceneModeBean.DataBean bean, int position) {
                    //点击
                    if (!adapter.deleteStatus) {
                        Intent intent = new Intent(context, ActivePageActivity.class);
                        intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneAdd_PAGE);
                        intent.putExtra("sceneID", bean.getSceneModeId());
                        LogTag.d("情景页面:" + bean.getSceneModel());
                        intent.putExtra("sceneType", bean.getSceneModel());
                        startActivity(intent);
                    }
                }
            });
            // The presenter deletes by position and then posts the change event, so the row goes
            // away when onRefreshData reloads the list.
            adapter.setDeleteListener(position -> {
                LogTag.d("删除情景:" + position);
                presenter.deleteRoomList(position);
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        // Keeps the right action in step with the data: blank when there are no rows, otherwise
        // the label for the current delete mode.
        if (AppCommonUtils.arrayIsEmtry(managementBeanList)) {
            titleViewInfo.setRightContent("");
        } else {
            if (adapter.deleteStatus) {
                titleViewInfo.setRightContent(getString(R.string.str_complete));
            } else {
                titleViewInfo.setRightContent(getString(R.string.str_delete));
            }
        }
    }

    /**
     * Shows the same presenter list through ContextualAdapter; the adapter is built only once a
     * non-null list exists, and later calls only redraw.
     */
    public void showEquipmentMovementList() {
        List<AllSceneModeBean.DataBean> managementBeanList = presenter.getManagementBeanList();
        LogTag.d("showEquipmentMovementList:" + (managementBeanList == null ? 0 : managementBeanList.size()));
        hasNoScene(!AppCommonUtils.arrayIsEmtry(managementBeanList));

        if (ContextualAdapter == null) {
            if (managementBeanList != null) {
                ContextualAdapter = new ContextualAdapter(context, R.layout.item_scene_equipment_detail);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recyGateequipList.setLayoutManager(layoutManager);
                recyGateequipList.setAdapter(ContextualAdapter);
                ContextualAdapter.setDataList(managementBeanList);
                ContextualAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<AllSceneModeBean.DataBean>() {

                    @Override
                    public void onItem(AllSceneModeBean.DataBean bean, int position) {

                        LogTag.d("点击了一键执行模式:" + bean.getSceneName() + "-->" + bean.getIfEnable());
                        // The scene adapter may not exist on this path, so a null adapter counts
                        // as not being in delete mode.
                        if (adapter == null || !adapter.deleteStatus) {
                            Intent intent = new Intent(context, ActivePageActivity.class);
                            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneAdd_PAGE);
                            intent.putExtra("sceneID", bean.getSceneModeId());
                            LogTag.d("情景页面:" + bean.getSceneModel());
                            intent.putExtra("sceneType", bean.getSceneModel());
                            startActivity(intent);
                        }
                    }
                });
            }
        } else {
            ContextualAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The gateway button posts a back event and opens gateway management; the new scene button
     * passes the current sceneType to the editor; a tap on the empty panel retries the load.
     */
    @OnClick({R.id.txt_gate_button, R.id.but_new_scene, R.id.frame_no_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_gate_button:
                //添加网关--去配网
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_GatewayManagement_PAGE);
                startActivity(intent);
                break;
            case R.id.but_new_scene:
                //新建联动场景
                Intent intent2 = new Intent(context, ActivePageActivity.class);
                intent2.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneAdd_PAGE);
                intent2.putExtra("sceneType", presenter.sceneType);
                startActivity(intent2);

                break;
            case R.id.frame_no_area:
                presenter.allSceneMode();
                break;
        }
    }


    @Override
    public void closeRefresh() {
        // Called from the presenter's success callback; the null check covers a call that arrives
        // after the views have been unbound.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }
}
