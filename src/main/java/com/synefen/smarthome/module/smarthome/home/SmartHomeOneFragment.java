/*
 * Smart-home landing screen: a title bar showing the current gateway, a horizontal strip of scene
 * modes, and a tab pager with three child pages. Loading and actions go through the presenter,
 * which later calls back into showSceneList, checkGateway and showTitleName. Gateway rename,
 * delete and scene-change events arrive over the default EventBus and make the presenter rename,
 * delete or reload the gateway list. Registration on the bus happens when the layout id is
 * requested and is undone in onDestroyView. The tab order built in getData is what the click
 * handler's fixed indexes 0, 1 and 2 depend on.
 */
package com.synefen.smarthome.module.smarthome.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartGatewayDeleteEvent;
import com.synefen.smarthome.bean.event.SmartGatewayEvent;
import com.synefen.smarthome.bean.event.SmartHomeReloadEvent;
import com.synefen.smarthome.bean.event.SmartSceneChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.smarthome.contextualmodel.ContextualFragment;
import com.synefen.smarthome.module.smarthome.myhome.MyHomeFragment;
import com.synefen.smarthome.module.smarthome.smartdevice.SmartDeviceFragment;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmartHomeOneFragment extends BaseFragment<SmartHomeOnePresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.but_scene_management)
    Button butSceneManagement;
    @BindView(R.id.recy_scene_list)
    RecyclerView recySceneList;
    @BindView(R.id.tab_scene_tab)
    TabLayout tabSceneTab;//上面切换的tab
    @BindView(R.id.page_scene_content)
    ViewPager pageSceneContent;//tab 页面
    @BindView(R.id.iv_add_new_scene)
    ImageView ivAddNewScene;
    @BindView(R.id.frame_scene_list_area)
    FrameLayout frameSceneListArea;
    @BindView(R.id.linear_choose_scene)
    FrameLayout linearChooseScene;//情景模式布局
    @BindView(R.id.txt_scene_name)
    TextView txtSceneName;//情景模式名字
    @BindView(R.id.smart_device)
    TextView smartDevice;//智能设备
    @BindView(R.id.my_room)
    TextView myRoom;//我的房间
    /**
     * Created lazily on the first showSceneList call that gets a non-null list; later calls only
     * refresh it.
     */
    private HomeSceneAdapter homeSceneAdapter;
    /**
     * Order is fixed in getData (scene, smart device, my home) and onViewClicked reads entries by
     * index, so reordering the list changes which text opens which page.
     */
    private ArrayList<BaseFragment> listFragments;
    private SmartHomePageAdapter adapter;

    public SmartHomeOneFragment() {
        setFragmentTag("SmartHomeOneFragment");
    }

    /**
     * Lets the presenter put a gateway's name in the title bar directly, without going through the
     * stored name used by showTitleName.
     */
    public void checkGateway(String name) {
        titleViewInfo.setTitle(name);
    }

    @Override
    public int getLayoutId() {
        // Registration sits in getLayoutId, so that method must run once per view lifecycle:
        // EventBus throws if the same subscriber registers twice before the matching unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_smart_home_one_optimize;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching handlers while the fragment's
        // views are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onGatewayChangeEvent(SmartGatewayEvent bundleEvent) {
        if (bundleEvent != null) {
            //网关改名
            if (bundleEvent.getFromPage() == 12900) {
                presenter.updateGatewayName(bundleEvent);
            }
        }
    }

    @Subscribe
    public void onRefreshData(SmartSceneChangeEventBean event) {
        LogTag.d("SmartHomeOneFragment情景变化presenter == null--》" + (presenter != null));
        // Guarded because a scene change can be posted before the presenter exists; when it does
        // exist, the whole gateway list is fetched again.
        if (presenter != null) {
            presenter.getGatewayListAll();
        }
    }

    @Subscribe
    public void onGatewayChangeEvent(SmartGatewayDeleteEvent bundleEvent) {
        if (bundleEvent != null) {
            //网关删除
            if (bundleEvent.getFromPage() == 12800) {
                presenter.deleteGateway(bundleEvent);
                presenter.getGatewayListAll();
            }
        }
    }
    /**
     * Title falls back to the no-gateway text when the stored name is null or empty, e.g. after
     * the last gateway is removed.
     */
    public void showTitleName(){
        String spName = GatewayManagementBean.getSpName();
        if (TextUtils.isEmpty(spName)) {
            titleViewInfo.setTitle(getString(R.string.str_no_gateway));
        } else {
            titleViewInfo.setTitle(spName);
        }
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Hosted in HomeMainActivity, the title has no back button; in any other host, a back icon
        // posts an ActivePageEvent with EVENT_BACK instead of finishing the activity itself.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        presenter.getGatewayListAll();
        titleViewInfo.setRightContent(getString(R.string.str_gateway_management_right));
        // The right-side action opens the gateway management page through ActivePageActivity,
        // chosen by the page tag extra.
        titleViewInfo.setRightClickListener(() -> {
            Intent it = new Intent(context, ActivePageActivity.class);
            it.putExtra("ActivePageInterface", ActivePageInterface.TAG_GatewayManagement_PAGE);
            startActivity(it);
        });
        tabSceneTab.setTabMode(TabLayout.MODE_FIXED);
        // Child fragment manager is used so the three pages belong to this fragment and go away
        // with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new SmartHomePageAdapter(fragmentManager);
        ArrayList<BaseFragment> list = listFragments = new ArrayList<>(3);
        list.add(new ContextualFragment());
        list.add(new SmartDeviceFragment());
        list.add(new MyHomeFragment());
        adapter.setListFragments(list);
        pageSceneContent.setAdapter(adapter);
        // The tabs are built from the pager's adapter, so the tab count always equals the number
        // of fragments in the list.
        tabSceneTab.setupWithViewPager(pageSceneContent);
        // 屏幕外最大加载个数
        LogTag.d("SmartHomeOneFragment___" + list.size());
        // Offscreen limit equals the page count (3 here), so all pages stay created and switching
        // tabs does not rebuild them.
        pageSceneContent.setOffscreenPageLimit(list.size());
        titleViewInfo.setTitleImage(R.mipmap.icon_down_arraw);
        // Tapping the title shows the gateway chooser popup anchored to the title view.
        titleViewInfo.setTitleClickListener(() -> {
            presenter.showGateWayListWindow(titleViewInfo);
        });
        presenter.getGatewayListAll();
        // The stored gateway name is shown right away, before the list requested just above comes
        // back.
        showTitleName();
    }

    /**
     * The pages live in the tab pager, so the fragment's page is shown there.
     */
    private void switchContent(Fragment fragment) {
        // Works only with fragments held in listFragments; the page index is their position in
        // that list.
        pageSceneContent.setCurrentItem(listFragments.indexOf(fragment));
    }

    @OnClick({R.id.but_scene_management, R.id.iv_add_new_scene, R.id.linear_choose_scene, R.id.txt_scene_name, R.id.smart_device, R.id.my_room,})
    public void onViewClicked(View view) {
        // Scene management and add-scene both open the scene management page and pass the
        // presenter's current sceneType; the scene chooser opens a popup; the three labels switch
        // pager pages.
        switch (view.getId()) {
            case R.id.but_scene_management://情景管理
                Intent manageIntent = new Intent(context, ActivePageActivity.class);
                manageIntent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneManagement_PAGE);
                manageIntent.putExtra("sceneType", presenter.sceneType);
                startActivity(manageIntent);
                break;
            case R.id.iv_add_new_scene://新增情景
                Intent addIntent = new Intent(context, ActivePageActivity.class);
                addIntent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneManagement_PAGE);
                addIntent.putExtra("sceneType", presenter.sceneType);
                startActivity(addIntent);
                break;
            case R.id.linear_choose_scene:
                LogTag.d("弹出情景模式选择");
                presenter.showChooseSceneWindow(linearChooseScene);
                break;
            case R.id.txt_scene_name://情景
                switchContent(listFragments.get(0));
                break;
            case R.id.smart_device://智能
                switchContent(listFragments.get(1));
                hasSceneList(false);
                break;
            case R.id.my_room://我的家
                switchContent(listFragments.get(2));
                hasSceneList(false);
                break;
        }
    }

    public void showSceneList() {
        // The list is read from the presenter, which holds the latest scene response; an empty or
        // null list is reported as having no scenes.
        List<AllSceneModeBean.DataBean> listScene = presenter.getSceneAllList();
        if (AppCommonUtils.arrayIsEmtry(listScene)) {
            hasSceneList(false);
        } else {
            hasSceneList(true);
        }
        if (homeSceneAdapter == null) {
            // With a null list on the first call, no adapter is made, so a later call with data
            // still builds the strip.
            if (listScene != null) {
                homeSceneAdapter = new HomeSceneAdapter(context, R.layout.item_scene_detail);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recySceneList.setLayoutManager(linearLayoutManager);
                recySceneList.setAdapter(homeSceneAdapter);
                homeSceneAdapter.setDataList(listScene);
                // A tapped scene is passed to the presenter by its position in the list, not by
                // id, so the position must match the presenter's list.
                homeSceneAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<AllSceneModeBean.DataBean>() {
                    @Override
                    public void onItem(AllSceneModeBean.DataBean bean, int postion) {
                        LogTag.d("点击了情景模式:" + bean.getSceneName() + "-->" + bean.getIfEnable());
                        presenter.enableSceneMode(postion);
                    }
                });
            }
        } else {
            // Later calls only notify the existing adapter and do not pass the list in again.
            homeSceneAdapter.notifyDataSetChanged();
        }
    }

    private void hasSceneList(boolean hasScene) {
    }

    /**
     * Posts a reload event on the default bus, and any registered SmartHomeReloadEvent subscriber
     * reacts to it.
     */
    public void reLoadChildPageData() {
        EventBus.getDefault().post(new SmartHomeReloadEvent());
    }
}
