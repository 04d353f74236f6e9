/*
 * Shows two lists for the gateway whose ID is stored in GatewayManagementBean: a horizontal list
 * of scenes from presenter.getSceneAllList() and a vertical list of one-click entries from
 * presenter.getSceneList(). On first load and on scene-change or reload events it asks the
 * presenter to fetch both lists. It sets presenter.sceneModel to 0 before allSceneMode and to 3
 * before SceneMode. showSceneList and showEquipmentMovementList switch each list with its
 * empty-state frame; they create each adapter once and afterwards only notify it. Taps go to the
 * presenter's enable methods by position, and the four buttons open ActivePageActivity.
 * Registration on EventBus happens in getLayoutId and ends in onDestroyView.
 */
package com.synefen.smarthome.module.smarthome.contextualmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.SmartGatewayDeleteEvent;
import com.synefen.smarthome.bean.event.SmartHomeReloadEvent;
import com.synefen.smarthome.bean.event.SmartSceneChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.smarthome.home.HomeSceneAdapter;
import com.synefen.smarthome.module.smarthome.home.SmartHomePageAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 情景模式的父级
 */
public class ContextualFragment extends BaseFragment<ContextualPresenter> {

    @BindView(R.id.recy_scene_list)
    RecyclerView recySceneList;

    @BindView(R.id.frame_scene_list_area)
    FrameLayout frameSceneListArea;

    @BindView(R.id.frame_oneclickgo_list_area)
    FrameLayout frameOneclickgoListArea;


    @BindView(R.id.iv_add_new_scene)
    ImageView ivAddNewScene;
    @BindView(R.id.iv_add_equipment_movement)
    ImageView ivAddEquipmentMovement;



    @BindView(R.id.recy_equipment_movement_list)
    RecyclerView recyEquipmentMovementList;
    private SmartHomePageAdapter adapter;

    private ArrayList<BaseFragment> listFragments;
    private Fragment mContentFragment;
    private HomeSceneAdapter homeSceneAdapter;
    /**
     * This field has the same name as its class. In expression positions such as the
     * notifyDataSetChanged call, the name means this field. In new and type positions, such as new
     * ContextualAdapter.ContextualListener(), it means the class.
     */
    private ContextualAdapter ContextualAdapter;

    @Override
    public int getLayoutId() {
        // Registering here ties the subscription to each call of getLayoutId. greenrobot EventBus
        // throws if the same instance registers again before onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_contextual_mode;
    }

    /**
     * Uses the default thread mode, so it runs on whichever thread posts the event. It does
     * nothing while presenter is null. With a stored gateway ID it starts both fetches. Without
     * one it shows both empty-state frames and hides both lists directly.
     */
    @Subscribe
    public void onRefreshData(SmartSceneChangeEventBean eventBus) {
        LogTag.d("ContextualFragment情景变化presenter == null--》" + (presenter != null));
        if (presenter != null) {
            String spGatewayID = GatewayManagementBean.getSpGatewayID();
            if (!TextUtils.isEmpty(spGatewayID)) {
                // sceneModel is set just before each call, so allSceneMode is started while it is
                // 0 and SceneMode while it is 3. The field is left at 3 afterwards.
                presenter.sceneModel = 0;
                presenter.allSceneMode(spGatewayID);
                presenter.sceneModel = 3;
                presenter.SceneMode(spGatewayID);
            } else {

                frameSceneListArea.setVisibility(View.VISIBLE);
                recySceneList.setVisibility(View.GONE);
                frameOneclickgoListArea.setVisibility(View.VISIBLE);
                recyEquipmentMovementList.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Unlike the scene-change handler, this one calls showSceneList even when a fetch is started.
     * That call renders the scene list the presenter holds at this moment, before the new fetch
     * returns.
     */
    @Subscribe
    public void onRefreshData(SmartHomeReloadEvent event) {
        LogTag.d("重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            String spGatewayID = GatewayManagementBean.getSpGatewayID();
            if (!TextUtils.isEmpty(spGatewayID)) {
                presenter.sceneModel = 0;
                presenter.allSceneMode(spGatewayID);
                presenter.sceneModel = 3;
                presenter.SceneMode(spGatewayID);
            }
            //显示情景的页面
            showSceneList();
        }

    }

    @Subscribe
    public void onGatewayChangeEvent(SmartGatewayDeleteEvent event) {
        // Only events whose getFromPage() is 12800 lead to deleteGateway; any other value, or a
        // null event, is ignored.
        if (event != null && event.getFromPage() == 12800) {
            presenter.deleteGateway(event);
        }
    }


    public void reLoadChildPageData() {

    }

    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        LogTag.d("ContextualFragment情景模式的页面切换");
        // With no stored gateway ID nothing is fetched, and both lists are drawn from whatever the
        // presenter already holds.
        String spGatewayID = GatewayManagementBean.getSpGatewayID();
        if (!TextUtils.isEmpty(spGatewayID)) {
            presenter.sceneModel = 0;
            presenter.allSceneMode(spGatewayID);
            presenter.sceneModel = 3;
            presenter.SceneMode(spGatewayID);
        } else {

            showSceneList();
            showEquipmentMovementList();

        }
    }

    /**
     * 显示场景模式
     */
    public void showSceneList() {
        // The empty check decides only which of the frame and the list is visible. The adapter is
        // created only on the first call that gets a non-null list. Later calls pass no list and
        // just call notifyDataSetChanged.
        List<AllSceneModeBean.DataBean> dataList = presenter.getSceneAllList();

        if (AppCommonUtils.arrayIsEmtry(dataList)) { //无数据
            hasSceneList(false);
        } else {
            hasSceneList(true);
        }

        if (homeSceneAdapter == null) { //空指针才创建新的
            // When dataList is null no adapter is created, so a later call that gets a list will
            // still create and attach one.
            if (dataList != null) {
                homeSceneAdapter = new HomeSceneAdapter(context, R.layout.item_scene_detail);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                recySceneList.setLayoutManager(layoutManager);
                recySceneList.setAdapter(homeSceneAdapter);

                //刷新数据
                homeSceneAdapter.setDataList(dataList);

                homeSceneAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener() {
                    @Override
                    public void onItem(Object obj, int adpPosion) {
                        //obj为你点击的item项，adpPosion为你点击的位置。
                        AllSceneModeBean.DataBean dataBean = (AllSceneModeBean.DataBean) obj;
                        LogTag.d("点击了情景模式:" + dataBean.getSceneName() + "-->" + dataBean.getIfEnable());
                        // Only the adapter position reaches the presenter, which picks the entry
                        // from its own list.
                        presenter.enableSceneMode(adpPosion);
                    }
                });
            }
        } else {
            homeSceneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示分区域的
     */
    public void showEquipmentMovementList() {
        // Same pattern as showSceneList, applied to the one-click list and its empty-state frame.
        List<AllSceneModeBean.DataBean> dataList = presenter.getSceneList();

        if (AppCommonUtils.arrayIsEmtry(dataList)) { //无数据
            hasAreaList(false);
        } else {
            hasAreaList(true);
        }

        if (ContextualAdapter == null) { //空指针才创建新的
            if (dataList != null) {
                ContextualAdapter = new ContextualAdapter(context, R.layout.item_scene_equipment_detail);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                recyEquipmentMovementList.setLayoutManager(layoutManager);
                recyEquipmentMovementList.setAdapter(ContextualAdapter);
                ContextualAdapter.setDataList(dataList);
                ContextualAdapter.setOperaListener(new ContextualAdapter.ContextualListener() {
                    @Override
                    public void onChecked(AllSceneModeBean.DataBean dataBean, int position) {
                        LogTag.d("点击了一键执行模式:" + dataBean.getSceneName() + "-->" + dataBean.getIfEnable());
                        // The position comes from the row's bind, as captured by
                        // ContextualAdapter.
                        presenter.enableOneClickGoMode(position);
                    }

                    @Override
                    public void onItemCheck(AllSceneModeBean.DataBean dataBean, int position) {

                    }
                });
            }
        } else {
            ContextualAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 有情景的列表
     */
    private void hasSceneList(boolean has) {
        // Exactly one of the empty-state frame and the scene list is visible after this call.
        LogTag.d("情景模式的页面切换:" + has);
        if (has) {
            frameSceneListArea.setVisibility(View.GONE);
            recySceneList.setVisibility(View.VISIBLE);
        } else {
            frameSceneListArea.setVisibility(View.VISIBLE);
            recySceneList.setVisibility(View.GONE);
        }
    }

    /**
     * 有场景的列表
     */
    private void hasAreaList(boolean has) {
        if (has) {
            frameOneclickgoListArea.setVisibility(View.GONE);
            recyEquipmentMovementList.setVisibility(View.VISIBLE);
        } else {
            frameOneclickgoListArea.setVisibility(View.VISIBLE);
            recyEquipmentMovementList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the registration in getLayoutId. Nulling both adapters makes
        // the next view build new adapters attached to its new RecyclerViews rather than reusing
        // ones bound to the destroyed views.
        EventBus.getDefault().unregister(this);
        if (presenter.timer != null) //非空才能调用方法
            presenter.timer.cancel();
        homeSceneAdapter = null;
        ContextualAdapter = null;

        super.onDestroyView();
    }

    @OnClick({
            R.id.but_scene_management, R.id.iv_add_new_scene, R.id.but_oneclickgo_management,
            R.id.iv_add_equipment_movement
    })
    public void onViewClicked(View view) {
        // Both scene buttons open the same page with presenter.sceneType, and both one-click
        // buttons open it with presenter.oneclickgoType.
        switch (view.getId()) {
            case R.id.but_scene_management: {
                Intent(ActivePageInterface.TAG_SceneManagement_PAGE, presenter.sceneType);
                break;
            }
            case R.id.iv_add_new_scene: {
                Intent(ActivePageInterface.TAG_SceneManagement_PAGE, presenter.sceneType);
                break;
            }
            case R.id.but_oneclickgo_management: {
                Intent(ActivePageInterface.TAG_SceneManagement_PAGE, presenter.oneclickgoType);
                break;
            }
            case R.id.iv_add_equipment_movement: {
                Intent(ActivePageInterface.TAG_SceneManagement_PAGE, presenter.oneclickgoType);
                break;
            }


        }
    }

    /**
     * Puts the page tag i under the extra key "ActivePageInterface" and the type i2 under
     * "sceneType". The method name does not clash with new Intent, which is a type position.
     */
    private void Intent(int i, int i2) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.putExtra("ActivePageInterface", i);
        intent.putExtra("sceneType", i2);
        startActivity(intent);
    }

}
