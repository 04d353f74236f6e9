/*
 * Runs the home screen: a bottom tab bar built from a map of menu ids to titles, a frame that
 * shows one page fragment at a time, and a side panel whose entries open other screens.
 * initializeData fills tabTitles from the cached menu beans, or from two fixed ids when there are
 * none. It then asks ActivePageInterface for a page per id, records in tabPageIndexes where each
 * tab's page sits in homeFragmentList, and inflates one tab view per id in the same order. Tab
 * clicks resolve a page through tabPageIndexes and hand it to switchContent. EventBus is
 * registered in getLayoutResourceID and unregistered in onDestroy.
 */
package com.synefen.smarthome.newmodule.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.LoginoutEventBean;
import com.synefen.smarthome.bean.event.MainMessageToggleEventBean;
import com.synefen.smarthome.bean.event.RefreshUserInfoEvent;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.bean.responcebean.OneMeanBean;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeTabInterface;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.home.qrscan.ScanOperaInterface;
import com.synefen.smarthome.module.notify.feedback.FeedBackActivity;
import com.synefen.smarthome.module.notify.help.HelpActivity;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.module.notify.serviceonline.ServiceOnlineActivity;
import com.synefen.smarthome.module.notify.updateapp.UpdateAppActivity;
import com.synefen.smarthome.module.notify.version.AppVersionActivity;
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity;
import com.synefen.smarthome.module.user.attestation.FaceAttestationActivity;
import com.synefen.smarthome.module.user.integral.MyIntegralActivity;
import com.synefen.smarthome.module.user.person.PersonInfoActivity;
import com.synefen.smarthome.service.AppService;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.AppUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.HomeDrawerItemView;
import com.synefen.smarthome.utils.widget.alphatabs.AlphaTabRebuildView;
import com.synefen.smarthome.utils.widget.alphatabs.AlphaTabsTrendsIndicator;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ScanOperaInterface through startQRScan, which opens ScanActivity from the presenter's
 * camera-permission callback.
 */
public class HomeMainActivity extends BaseActivity<HomeMainPresenter> implements ScanOperaInterface {

    public boolean backFlag;

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.bottomNavigationView)
    AlphaTabsTrendsIndicator bottomNavigationView;

    @BindView(R.id.drawer_item_msg)
    HomeDrawerItemView drawerItemMsg;
    @BindView(R.id.drawer_item_jifen)
    HomeDrawerItemView drawerItemJifen;
    @BindView(R.id.drawer_item_suggest)
    HomeDrawerItemView drawerItemSuggest;
    @BindView(R.id.drawer_item_version)
    HomeDrawerItemView drawerItemVersion;
    @BindView(R.id.drawer_item_face)
    HomeDrawerItemView drawerItemFace;
    @BindView(R.id.drawer_item_address)
    HomeDrawerItemView drawerItemAddress;
    @BindView(R.id.drawer_item_online)
    HomeDrawerItemView drawerItemOnline;
    @BindView(R.id.drawer_item_loginout)
    HomeDrawerItemView drawerItemLoginout;
    @BindView(R.id.drawer_item_change_envir)
    TextView drawerItemChangeEnvir;
    @BindView(R.id.drawer_item_help)
    HomeDrawerItemView drawerItemHelp;

    @BindView(R.id.iv_user_protatit)
    ImageView ivUserProtatit;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;

    /**
     * Holds only the tabs that have a page, in ascending id order. For example, ids 1, 2 and 3
     * where id 2 has no page give pages [p1, p3] and tabPageIndexes [0, -1, 1].
     */
    private ArrayList<BaseFragment> homeFragmentList = new ArrayList<>();
    // Page index for each tab, or -1 for a tab with no page.
    private ArrayList<Integer> tabPageIndexes = new ArrayList<>();
    /**
     * Holds the fragment now shown in the frame. initializeData sets it to an empty Fragment
     * before the first switchContent, so the first hide gets a non-null fragment.
     */
    private Fragment mContentFragment = null;
    /**
     * Holds the time in ms of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint.
     */
    private long mPressedTime = 0;

    /**
     * The TreeMap keeps menu ids in ascending order, and that order fixes both the tab positions
     * and the page order. Keys must be Integer because both loops cast them with (int).
     */
    private TreeMap<Object, Object> tabTitles=new TreeMap<>();
    
    /**
     * Besides returning the layout, this starts AppService if it is not already running and
     * registers this activity with EventBus; onDestroy undoes the registration.
     */
    @Override
    public int getLayoutResourceID() {
        boolean serviceExisted = AppUtils.isServiceExisted(HomeMainActivity.this, AppService.class.getName());
        LogTag.d("服务是否在线：" + serviceExisted);
        if (!serviceExisted) {
            startService(new Intent(HomeMainActivity.this, AppService.class));
        }
        EventBus.getDefault().register(this);
        return R.layout.activity_home_main;
    }


    @BindView(R.id.v_title_on)
    View titleView;

    /**
     * Sets the v_title_start spacer to the status bar height, read from the platform
     * "status_bar_height" dimen; if that lookup fails, the height becomes 0.
     */
    private void setOpenHeight() {
        // 设置高度
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        View v = findViewById(R.id.v_title_start);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = statusBarHeight;
        v.setLayoutParams(lp);
    }

    /**
     * Called from initializeData only when presenter.isChinese() is false.
     */
    private void GoneHelpPage(){
        drawerItemHelp.setVisibility(View.GONE);
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

        // On recreation, the menu beans go back into MainAppHelper before initFragmentList reads
        // them. Fragments the system re-attached to the frame are removed because initFragmentList
        // builds new page instances, and the old ones would otherwise stay in the frame beside
        // them.
        if (savedInstanceState != null) {
            ArrayList<OneMeanBean.Bean> pdBeans =
                    (ArrayList<OneMeanBean.Bean>) savedInstanceState.getSerializable("ALL_Permission_KEY");
            MainAppHelper.setPDBeans(pdBeans);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction restoredTransaction = fm.beginTransaction();
            for (Fragment restored : fm.getFragments()) {
                if (restored.getId() == R.id.frame) {
                    restoredTransaction.remove(restored);
                }
            }
            // Commits now so the old pages are gone before switchContent adds the new ones.
            restoredTransaction.commitNowAllowingStateLoss();
        }
        initFragmentList();
        mContentFragment = new Fragment();

        // Shows the first page, which belongs to the lowest id that has a page. When no id has a
        // page, nothing is shown.
        if(!AppCommonUtils.arrayIsEmtry(homeFragmentList)){
            switchContent(homeFragmentList.get(0));
        }
        initListener();
        setOpenHeight();
        if (!presenter.isChinese()) {
            GoneHelpPage();
        }
        titleView.setVisibility(View.GONE);
        // The tabs built above come from the cached beans or the defaults, not from this request.
        presenter.getAppTreeMenus();
    }

    /**
     * Rebuilds the tab bar from tabTitles. Each inflate attaches one tab view to
     * bottomNavigationView, and the view is then fetched by position, so tab position equals
     * iteration position and matches tabPageIndexes.
     */
    public void createNewAlphaTab(){
        // The anonymous class has an empty body, so createHomePageTabContent runs the interface's
        // own implementation.
        HomeTabInterface tabInterface=new HomeTabInterface() {
        };
        bottomNavigationView.RemoveAllView();
        int index=0;
        Iterator<Map.Entry<Object, Object>> iterator = tabTitles.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<Object, Object> next = iterator.next();
            LogTag.d("首頁id+标题："+next.getKey()+"   "+next.getValue());
            // Inflating with a root attaches the view and returns the root, which is why the new
            // tab is fetched by child index below.
            LayoutInflater.from(context).inflate(R.layout.util_alphatab_view, bottomNavigationView);
            AlphaTabRebuildView tabView=(AlphaTabRebuildView)bottomNavigationView.getChildAt(index);

            tabInterface.createHomePageTabContent(context,tabView,(int)next.getKey());
            index++;
        }
        bottomNavigationView.refreshView();
    }


    /**
     * Fills tabTitles from the permission beans, where a duplicate id keeps the last title. When
     * there are no beans it uses ids 1 and 3 with titles from Constant.buildTabName. A non-null
     * empty list yields no tabs and no pages.
     */
    protected void initFragmentList() {
        List<OneMeanBean.Bean> permissionBeans = MainAppHelper.getPDBeans();
            tabTitles.clear();
        if (permissionBeans != null) {
            int size = permissionBeans.size();
            for (int i = 0; i < size; i++) {
                OneMeanBean.Bean bean = permissionBeans.get(i);
                tabTitles.put(Integer.valueOf(bean.getId()),bean.getMenuName());
            }
        }else {
            tabTitles.put(1,this.getString(Constant.buildTabName(1)));
            tabTitles.put(3,this.getString(Constant.buildTabName(3)));
        }

        // The anonymous class has an empty body, so getTargetActivePage runs the interface's own
        // implementation.
        ActivePageInterface pageInterface=new ActivePageInterface() {

        };
        // Clears both lists so a rebuild does not append to the old pages and break the mapping
        // between tabs and pages.
        homeFragmentList.clear();
        tabPageIndexes.clear();

        Iterator<Map.Entry<Object, Object>> iterator = tabTitles.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<Object, Object> next = iterator.next();
            int key=(int)next.getKey();

            LogTag.d("pageInterface:"+next.getValue());
            BaseFragment targetActivePage = pageInterface.getTargetActivePage(key);

            // Reads the list size before the add, so it is the index the page is about to get. For
            // ids 1, 2 and 3 with no page for id 2, this records 0, -1 and 1.
            tabPageIndexes.add(targetActivePage != null ? homeFragmentList.size() : -1);
            if(targetActivePage!=null){
                homeFragmentList.add(targetActivePage);
            }

        }
        LogTag.d("pageInterface:"+homeFragmentList.size());
        createNewAlphaTab();
    }

    /**
     * Runs on every resume, so the header picks up changes made on other screens and the presenter
     * is asked for init data each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUser();
        LogTag.d("保证每天最少请求一次版本更新");
        presenter.getAppInit();
    }

    /**
     * Lets other classes trigger the same presenter request that onResume makes.
     */
    public void getAppInit() {
        presenter.getAppInit();
    }


    /**
     * Fills the side panel header from the static LoginBean.EmployeeBean values. The avatar is
     * circle-cropped and shows a placeholder icon until it loads.
     */
    private void initUser() {
        String url = LoginBean.EmployeeBean.getHeadPortrait();
        GlideApp.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_noimge)
                .into(ivUserProtatit);
        txtUserName.setText(LoginBean.EmployeeBean.getEmployeeZhName());
    }

    /**
     * Does nothing if the target is already shown. Otherwise it hides the current page and either
     * adds the target to the frame the first time or shows it again, so pages are kept alive
     * rather than recreated. commitAllowingStateLoss avoids an exception when this runs after
     * state has been saved.
     */
    private void switchContent(Fragment to) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (mContentFragment != to) {
            if (!to.isAdded()) {
                fragmentTransaction.hide(mContentFragment)
                        .add(R.id.frame, to)
                        .commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(mContentFragment).show(to)
                        .commitAllowingStateLoss();
            }
            mContentFragment = to;
        }
    }

    /**
     * Dispatches by view id. Most entries open a screen, the environment and logout entries open
     * presenter popups anchored on their views, and the avatar and name both open the profile.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawer_item_msg:
                startActivity(HomeMainActivity.this, MesageListActivity.class);
                break;
            case R.id.drawer_item_change_envir:
                ToastUtil.showShort(this, "切换app网络环境");
                presenter.showChangeEnvirmentWindow(drawerItemChangeEnvir);
                break;
            case R.id.drawer_item_jifen:
                startActivity(HomeMainActivity.this, MyIntegralActivity.class);
                break;
            case R.id.drawer_item_suggest:
                startActivity(HomeMainActivity.this, FeedBackActivity.class);
                break;
            case R.id.drawer_item_version:
                startActivity(HomeMainActivity.this, AppVersionActivity.class);
                break;
            case R.id.drawer_item_face:
                startActivity(HomeMainActivity.this, FaceAttestationActivity.class);
                break;
            case R.id.drawer_item_address:
                startActivity(HomeMainActivity.this, AddressBookActivity.class);
                break;
            case R.id.drawer_item_online:
                startActivity(HomeMainActivity.this, ServiceOnlineActivity.class);
                break;
            case R.id.drawer_item_help:
                startActivity(HomeMainActivity.this, HelpActivity.class);
                break;
            case R.id.drawer_item_loginout:
                presenter.showLoginOutWindow(drawerItemLoginout);
                break;
            case R.id.iv_user_protatit:
            case R.id.txt_user_name:
                startActivity(HomeMainActivity.this, PersonInfoActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void startQRScan() {
        presenter.getCameraPermissions(isEffective -> {
            startActivity(HomeMainActivity.this, ScanActivity.class);
        });
    }


    /**
     * Translates a tab position into a page index. With tabPageIndexes [0, -1, 1], tapping tab 2
     * shows page 1, while tapping tab 1 gets -1 and falls back to page 0.
     */
    private void initListener() {

        bottomNavigationView.setOnTabChangedListner(index -> {
            // With no pages there is nothing to show, and get(0) below would throw.
            if (AppCommonUtils.arrayIsEmtry(homeFragmentList)) {
                return;
            }
            int childSize = homeFragmentList.size();
            // A position outside tabPageIndexes is kept as a raw page index and then range-checked
            // below.
            if (index >= 0 && index < tabPageIndexes.size()) {
                index = tabPageIndexes.get(index);
            }
            // Any index that has no page, including -1, falls back to the first page.
            if (index < 0 || index >= childSize) {
                index = 0;
            }
            switchContent(homeFragmentList.get(index));
        });
    }

    @Subscribe
    public void onUpdateEvent(UpdateEventBean eventBean) {

        if (eventBean == null) {
            return;
        }
        Activity activity = MainApp.currentActivity();
        LogTag.d("顶部act:" + activity.getLocalClassName());
        if (activity instanceof UpdateAppActivity) {
            return;
        }
        Intent intent = new Intent(HomeMainActivity.this, UpdateAppActivity.class);
        intent.putExtra("Update", eventBean);
        startActivity(intent);

    }

    @Subscribe
    public void setTabText(MainMessageToggleEventBean eventBean) {
    }

    public void showDrawer() {
    }

    /**
     * Reloads the avatar and name whenever a RefreshUserInfoEvent is posted.
     */
    @Subscribe
    public void onRefreshHead(RefreshUserInfoEvent eventBean) {
        initUser();
    }

    /**
     * Exits on two back presses within 2 s. A repeat count of 0 ignores auto-repeat from a held
     * key. For example, a press at 10000 ms shows the hint, and a press at 11500 ms finishes the
     * activity and ends the process. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogTag.d("onKeyDown:" + event.getRepeatCount());
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long mNow = System.currentTimeMillis();
            if (mNow - mPressedTime > 2000) {
                ToastUtil.showLong(R.string.str_exit_hint);
                mPressedTime = mNow;
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the menu beans under the key that initializeData reads back on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ALL_Permission_KEY", MainAppHelper.getPDBeans());
    }

    /**
     * Posts a sticky LoginoutEventBean whenever this activity is destroyed, so subscribers that
     * register later still receive it. The activity then unregisters from EventBus before the base
     * class tears down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().postSticky(new LoginoutEventBean());
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Forwards the result to every page, including hidden ones, so the page that started the
     * request can handle it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogTag.d("onActivityResult:" + homeFragmentList.size());
        super.onActivityResult(requestCode, resultCode, data);
        for (int i = 0; i < homeFragmentList.size(); i++) {
            homeFragmentList.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }

}
