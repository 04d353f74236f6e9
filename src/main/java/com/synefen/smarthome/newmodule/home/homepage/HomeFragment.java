package com.synefen.smarthome.newmodule.home.homepage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.IsHavMessageEvent;
import com.synefen.smarthome.bean.event.MessageToggleEventBean;
import com.synefen.smarthome.bean.event.NotifyEventNumBean;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.event.RefreshBackEvent;
import com.synefen.smarthome.bean.event.RefreshBackHomeEvent;
import com.synefen.smarthome.bean.event.buildingGsEventBean;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.bean.responcebean.common.PermissionDataBean;
import com.synefen.smarthome.module.home.qrscan.ScanOperaInterface;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.text.TextTabView;
import com.synefen.smarthome.utils.widget.viewgroup.VerticalScrollView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment<HomePresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.layout_frame_root)
    LinearLayout layoutFrameRoot;
    @BindView(R.id.layout_tab_index)
    TextTabView layoutTabIndex;
    @BindView(R.id.layout_viewpager_content)
    ViewPager2 layoutViewpagerContent;
    @BindView(R.id.image_add_shortcut)
    TextView imageAddShortcut;
    @BindView(R.id.layout_scroll)
    VerticalScrollView layoutScroll;
    @BindView(R.id.layout_linear)
    LinearLayout layoutLinear;
    @BindView(R.id.layout_linear_button)
    LinearLayout layoutLinearButton;
    @BindView(R.id.rv_todayBacklog)
    RecyclerView rvTodayBacklog;

    public int pageType;
    private ViewPager2Adapter vp2a;
    private int onPageSelected;
    private AtomicBoolean returnValue = new AtomicBoolean(false);

    public AtomicBoolean getReturnValue() {
        return returnValue;
    }

    @OnClick({R.id.image_add_shortcut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_add_shortcut:
                presenter.skip(19);
                break;
            default:
                break;

        }
    }

    public HomeFragment() {
        setFragmentTag("HomeFragment");
    }

    @Override
    public int getLayoutId() {
        // Registration is tied to layout inflation and undone in onDestroyView. EventBus throws if
        // the same subscriber registers twice, so this must run only once per view lifecycle.
        EventBus.getDefault().register(this);
        return R.layout.fragment_new_home;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId. It runs before super so the handlers below
        // stop before the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 刷新用户显示信息
     *
     * @param event 刷新头部信息
     */
    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event) {
        LogTag.d("刷新用户显示信息RefreshAppInfoEvent");
    }

    @Subscribe
    public void onRefreshHead(RefreshBackEvent event) {
        LogTag.d("刷新用户显示信息RefreshBackEvent");
        // The backlog reload goes out after a 500 ms delay, and other subscribers are told to
        // refresh their building data.
        requestToday();
        EventBus.getDefault().post(new buildingGsEventBean());
    }

    @Subscribe
    public void onRefreshHead(RefreshBackHomeEvent event) {
        LogTag.d("刷新用户显示信息RefreshBackHomeEvent");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d("onHiddenChanged+HomeFragment：" + hidden);
        if (!hidden) {
            if (getActivity() instanceof HomeMainActivity) {
                ((HomeMainActivity) getActivity()).getAppInit();
            }
            presenter.getNow();
            // The backlog is reloaded only while its area is shown, matching
            // todayBacklogVisibility.
            if (layoutLinear.getVisibility() == View.VISIBLE) {
                requestToday();
                EventBus.getDefault().post(new buildingGsEventBean());
            }
        }
    }

    @Subscribe
    public void totalNumOfUnread(NotifyEventNumBean bean) {
        LogTag.d("未读消息总数+HomeFragment：" + Constant.roundedNum);

        // The count is read from the static Constant.roundedNum; the event carries no value that
        // is used here.
        titleViewInfo.setRoundedNum(Constant.roundedNum);
        String buildName = AppInfoBean.DataBean.getBuildName();
        titleViewInfo.setLeftTitle(buildName);
    }

    /**
     * A sticky subscription replays only events sent with postSticky. postEventBus below uses
     * plain post, so those events reach this only while registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void isHavMessageEvent(IsHavMessageEvent isShowMessageEvent) {
        LogTag.d("触发 消息 订阅-主页 " + isShowMessageEvent.getBl());
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Both branches enable the title toggle. Outside HomeMainActivity the title also gets a
        // back arrow that requests page 1.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(true);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        titleViewInfo.setTxtBottomRight(getDataFlag());
        titleViewInfo.setTitleWriteColor();
        String buildName = AppInfoBean.DataBean.getBuildName();
        titleViewInfo.setLeftTitle(buildName);

        presenter.getUnreadTotal();
        presenter.getTreeMenus(1);
        presenter.getNow();
    }

    /**
     * 延迟请求今日待办
     */
    private void requestToday() {
        // Each call queues its own delayed request, so rapid calls produce several loads.
        titleViewInfo.postDelayed(() -> presenter.getTodayBacklog(), 500);
    }


    /**
     * 显示获取到的待办事宜数据
     */
    public void getTodayBacklog(List<PermissionDataBean> list) {
        showTodayToDoList(list);
    }

    //第一页时以待办区域高度设置滚动基准线
    protected void huadong() {
        // The scroll baseline follows the backlog area only while the first page is selected.
        if (onPageSelected == 0) {
            layoutScroll.setBaseLine(layoutLinear.getHeight() + layoutLinear.getDividerPadding());
        }
    }

    protected void setNoPermission() {
        layoutScroll.setVisibility(View.GONE);
        // Each call adds another placeholder view to the root.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutFrameRoot.addView(UiUtils.addNoFunctionView(context), params);
    }

    public void getWeather(String weather, String city) {
        titleViewInfo.setTxtBottomLeft(city + "  " + weather);
    }

    public void showMessage(boolean isShow, boolean[] booleanList) {
        titleViewInfo.setIvRight(isShow ? R.drawable.icon_index_more : 0);
        // The listener is set even when the icon resource is 0.
        titleViewInfo.setRightClickListener(() -> presenter.showMoreWindow(titleViewInfo.getIvRight(), booleanList));
    }

    public void showTRMore(boolean[] booleanList) {
        // Entries 1 and 5 decide the icon, so the array needs at least 6 elements or this throws
        // ArrayIndexOutOfBoundsException.
        showMessage((booleanList[1] || booleanList[5]), booleanList);
    }

    //根据当前时段生成问候语
    private String getDataFlag() {
        // Values 1 to 4 pick a period of the day. Any other value falls through to the evening
        // text.
        int a = DateUtil.CurrentIsMorning();
        String aa;
        if (a == 1) {
            aa = context.getString(R.string.str_zaoshang);
        } else if (a == 2) {
            aa = context.getString(R.string.str_shangwu);
        } else if (a == 3) {
            aa = context.getString(R.string.str_zhongwu);
        } else if (a == 4) {
            aa = context.getString(R.string.str_xaiwu);
        } else {
            aa = context.getString(R.string.str_wanshang);
        }
        String bb = context.getString(R.string.str_hi_good);
        // The greeting resource holds a format placeholder that receives the period text.
        return String.format(bb, aa);
    }

    protected void initFunctionList(List<Fragment> functionFragmentList, List<TextTabView.bean> tabViewNameList) {
        layoutTabIndex.setBadgeAndName(tabViewNameList);
        // All badges start at zero, one per tab.
        layoutTabIndex.setBadge(new int[tabViewNameList.size()]);
        vp2a = new ViewPager2Adapter(this, functionFragmentList);
        layoutViewpagerContent.setAdapter(vp2a);
        //缓存全部页面
        layoutViewpagerContent.setOffscreenPageLimit(functionFragmentList.size());
        //禁止滑动切页
        layoutViewpagerContent.setUserInputEnabled(false);
        //直接点击切页
        layoutTabIndex.setOnClickListener((TextTabView.OnCustomClickListener) position -> {
            layoutTabIndex.setClickItem(position);
            // Passing false jumps straight to the page without animation.
            layoutViewpagerContent.setCurrentItem(position, false);
        });
        layoutViewpagerContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Keeps the tab highlight in step with the visible page.
                layoutTabIndex.setClickItem(position);
            }

            @Override
            public void onPageSelected(int position) {
                LogTag.d(getClass().getSimpleName() + "onPageSelected" + position);
                onPageSelected = position;
                // Listeners get a 1-based index: the first page posts 1.
                EventBus.getDefault().post(new MessageToggleEventBean(position + 1));
                if (position == 1) {
                    // Only page 1 turns interception on; nothing here turns it off again.
                    layoutScroll.setIsIntercept(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                LogTag.d(getClass().getSimpleName() + "onPageScrollStateChanged" + state);
            }
        });
    }

    protected void goneFunction() {
        layoutLinearButton.setVisibility(View.GONE);
    }

    /**
     * 显示待办事宜列表
     */
    private void showTodayToDoList(List<PermissionDataBean> permissionBeans) {
        // A new adapter and layout manager are built on every load.
        TodayToDoListAdapter todayPermissionAdapter = new TodayToDoListAdapter(context, R.layout.item_today_daiban_);
        int todayPermissions = permissionBeans.size();
        // The span count equals the item count so all items share one row (3 items give 3
        // columns). The floor of 1 keeps an empty list from passing 0, which GridLayoutManager
        // rejects.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Math.max(1, todayPermissions));
        // This must come before setAdapter, because RecyclerView throws if stable ids change while
        // observers are attached.
        todayPermissionAdapter.setHasStableIds(true);
        rvTodayBacklog.setItemAnimator(null);
        rvTodayBacklog.setLayoutManager(gridLayoutManager);
        rvTodayBacklog.setAdapter(todayPermissionAdapter);
        todayPermissionAdapter.setDataList(permissionBeans);
        todayPermissionAdapter.setItemOnClickListener((objs, positions) -> {
            PermissionDataBean permissionDataBean = (PermissionDataBean) objs;
            // Id 6 opens target 17 and id 7 opens target 18; other ids do nothing.
            if (Integer.valueOf(permissionDataBean.getId()) == 6) {
                presenter.skip(17);
            } else if (Integer.valueOf(permissionDataBean.getId()) == 7) {
                presenter.skip(18);
            }
        });
    }

    protected void todayBacklogVisibility(boolean boo) {
        if (boo) {
            layoutLinear.setVisibility(View.VISIBLE);
            // Showing the area also schedules a delayed backlog reload.
            requestToday();
        } else {
            layoutLinear.setVisibility(View.GONE);
        }
    }

    public void postEventBus(boolean isShowMessage) {
        LogTag.d("IsHavMessageEvent" + EventBus.getDefault().isRegistered(this));
        EventBus.getDefault().post(new IsHavMessageEvent(isShowMessage));
        // The static flag mirrors the last posted state for code that reads it later.
        MainApp.isShowMessage = isShowMessage;
    }

    protected void goneFunction(boolean isStatus) {
        // true hides the button row and false shows it.
        if (isStatus) {
            layoutLinearButton.setVisibility(View.GONE);
        } else {
            layoutLinearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 启动扫码
     */
    public void startQR() {
        // The host activity must implement ScanOperaInterface; otherwise the scan request is only
        // logged.
        if (getActivity() instanceof ScanOperaInterface) {
            ((ScanOperaInterface) getActivity()).startQRScan();
        } else {
            LogTag.d("无效的二维码界面");
        }
    }
}
