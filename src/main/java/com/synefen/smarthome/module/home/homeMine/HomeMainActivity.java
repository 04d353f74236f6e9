/*
 * Hosts the main screen: a side drawer of account shortcuts, a bottom tab bar, and a frame showing
 * one fragment per tab. initializeData derives tab ids from the cached permission list (at most
 * five, or 2, 7, 8, 9 when the list is null). It then builds a fragment for each id that resolves,
 * creates the tab views, removes fragments restored into the frame and shows the first fragment.
 * Tab clicks go through switchContent, which hides the current fragment and adds or shows the
 * target, tracking it in mContentFragment. The activity also listens on EventBus for update and
 * profile-refresh events, starts AppService if it is not running, and keeps the permission list
 * across recreation.
 */
package com.synefen.smarthome.module.home.homeMine;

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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.LoginoutEventBean;
import com.synefen.smarthome.bean.event.RefreshUserInfoEvent;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.home.qrscan.ScanOperaInterface;
import com.synefen.smarthome.module.notify.feedback.FeedBackActivity;
import com.synefen.smarthome.module.notify.help.HelpActivity;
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
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.HomeDrawerItemView;
import com.synefen.smarthome.utils.widget.alphatabs.AlphaTabRebuildView;
import com.synefen.smarthome.utils.widget.alphatabs.AlphaTabsTrendsIndicator;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * APP首页
 */
@Deprecated
public class HomeMainActivity extends BaseActivity<HomeMainPresenter> implements ScanOperaInterface {

    @BindView(R.id.iv_user_protatit)
    ImageView ivUserProtatit;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.drawer_item_msg)
    HomeDrawerItemView drawerItemMsg;
    @BindView(R.id.drawer_item_face)
    HomeDrawerItemView drawerItemFace;
    @BindView(R.id.drawer_item_address)
    HomeDrawerItemView drawerItemAddress;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.drawer_item_suggest)
    HomeDrawerItemView drawerItemSuggest;
    @BindView(R.id.drawer_item_online)
    HomeDrawerItemView drawerItemOnline;
    @BindView(R.id.drawer_item_jifen)
    HomeDrawerItemView drawerItemJifen;
    @BindView(R.id.drawer_item_help)
    HomeDrawerItemView drawerItemHelp;
    @BindView(R.id.drawer_item_version)
    HomeDrawerItemView drawerItemVersion;
    @BindView(R.id.drawer_item_loginout)
    HomeDrawerItemView drawerItemLoginout;
    @BindView(R.id.drawer_item_change_envir)
    TextView drawerItemChangeEnvir;
    @BindView(R.id.bottomNavigationView)
    AlphaTabsTrendsIndicator bottomNavigationView;


    /**
     * Fragments in tab-id order, skipping ids for which getTargetActivePage returns null. Filled
     * by initFragmentList, and every fragment in it receives onActivityResult.
     */
    private ArrayList<BaseFragment> homeFragmentList = new ArrayList<BaseFragment>();
    /**
     * The fragment currently shown in R.id.frame; switchContent hides it before showing the next
     * one.
     */
    private Fragment mContentFragment = null;

    /**
     * 双击退出
     */
    private long mPressedTime = 0;
    /**
     * Tab ids chosen in initFragmentList. createAlphaTab returns early while this is still null.
     */
    private int[] tagArr;

    @Override
    public int getLayoutResourceID() {
        // The layout lookup also has side effects: it starts AppService if it is not found
        // running, and registers this activity on EventBus. The matching unregister is in
        // onDestroy.
        boolean serviceExisted = AppUtils.isServiceExisted(this, AppService.class.getName());
        LogTag.d("服务是否在线：" + serviceExisted);
        if (!serviceExisted) {
            startService(new Intent(this, AppService.class));
        }

        EventBus.getDefault().register(this);
        return R.layout.activity_home_main;
    }

    private void setOpenHeight() {
        // Reads the platform status bar height. If the resource is not found, the spacer view
        // v_title_start gets height 0.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }

        View viewById = findViewById(R.id.v_title_start);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewById.setLayoutParams(layoutParams);

    }


    /**
     * 非中文系统关闭‘帮助中心’功能
     */
    private void GoneHelpPage() {
        drawerItemHelp.setVisibility(View.GONE);
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // After recreation, the permission list saved in onSaveInstanceState is put back before
        // initFragmentList reads it.
        if (savedInstanceState != null) {
            MainAppHelper.setPermissionDataBeans(savedInstanceState.getParcelableArrayList("ALL_Permission_KEY"));
        }

        //切换网络环境
        if (NetConstant.NetEnvirment.getProdEnvir().equals(NetConstant.API_BASE_TEST)) {
            //正式环境

            drawerItemChangeEnvir.setVisibility(View.GONE);
        } else {
            //测试环境

            String urlName = NetConstant.NetEnvirment.getUrlName(NetConstant.API_BASE_TEST);

            // Reached only when the current base URL differs from the production one. The drawer
            // item then shows the environment name and URL; otherwise the item is hidden.
            drawerItemChangeEnvir.setText("当前环境是：" + urlName + ":" + NetConstant.API_BASE_TEST);
        }

        // Order matters: initFragmentList fills tagArr and homeFragmentList, and createAlphaTab
        // and the first switchContent both depend on them.
        initFragmentList();

        createAlphaTab();

        // A plain placeholder, so the first switchContent has a non-null fragment to hide.
        mContentFragment = new Fragment();
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                // Removes fragments the system restored into the frame, so that only the newly
                // built instances from homeFragmentList get added there.
                if (restored != null && restored.getId() == R.id.frame) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commitAllowingStateLoss();
        }
        if (!AppCommonUtils.arrayIsEmtry(homeFragmentList)) {
            // Shows the first fragment. With no fragments, the frame stays empty.
            switchContent(homeFragmentList.get(0));
        }

        presenter.initJPush();

        initListener();

        setOpenHeight();

        //显示引导页
        drawerItemLoginout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from post, after the view is attached. The guide is shown only while the
                // WORKER_LEADING_FIRST preference reads false.
                boolean one = SharedPreferencesUtil.getInstance().getBoolean("WORKER_LEADING_FIRST");
                if (!one) {
                    presenter.showLeadingImage(drawerItemLoginout);
                }
            }
        });

        // Hides the help entry when the presenter reports a non-Chinese system.
        if (!presenter.isChinese()) {
            GoneHelpPage();
        }
    }

    public void showDrawer() {
    }

    public void createAlphaTab() {
        // An empty anonymous implementation, used only to call the interface's default
        // createHomePageTabContent.
        HomeTabInterface hti = new HomeTabInterface() {
        };
        if (tagArr == null) {
            return;
        }
        //创建底部tab
        for (int i = 0; i < tagArr.length; i++) {
            // Inflates one tab view into the indicator per tag. The next loop assumes child i
            // belongs to tagArr[i], so the indicator must start with no children.
            LayoutInflater.from(context).inflate(R.layout.util_alphatab_view, bottomNavigationView);
        }

        //设置底部tab改变
        for (int i = 0; i < tagArr.length; i++) {
            hti.createHomePageTabContent(context, (AlphaTabRebuildView) bottomNavigationView.getChildAt(i), tagArr[i]);
        }

        bottomNavigationView.refreshView();

    }

    /**
     * 根据服务器返回的json，获取对应的Pageinterface
     * 创建对应的fragment
     */
    private void initFragmentList() {

        //每次打开大厅就检查相机权限
        presenter.getCameraPermissions(result -> {

        });

        // Null selects the default tab ids. An empty, non-null list gives zero tabs and an empty
        // fragment list.
        List<PermissionTabBean.DataBean> permissions = MainAppHelper.getPermissionDataBeans();

        //根据后台返回的json获取权限，最多5个tab
        if (permissions != null) {
            int length = permissions.size();
            // Caps the tabs at five. For example, seven permissions keep the ids of the first
            // five, in list order.
            if (length > 5) {
                length = 5;
            }
            tagArr = new int[length];
            for (int i = 0; i < length; i++) {
                PermissionTabBean.DataBean dataBean = permissions.get(i);
                tagArr[i] = dataBean.getId();
            }
        } else {
            //默认底部tab
            tagArr = new int[]{2, 7, 8, 9};

        }


        //根据底部tab的顺序调整fragment列表
        if (homeFragmentList != null) {
            // An empty anonymous implementation, used for getTargetActivePage. Ids that resolve to
            // null are skipped, so fragment i matches tab i only when every id resolves.
            ActivePageInterface nuiInstance = new ActivePageInterface() {
            };

            for (int i = 0; i < tagArr.length; i++) {
                BaseFragment activePage = nuiInstance.getTargetActivePage(tagArr[i]);
                if (activePage != null) {
                    homeFragmentList.add(activePage);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar and name, and repeats the presenter's app-init request, on every
        // resume.
        initUser();
        //保证每天最少请求一次版本更新
        LogTag.d("保证每天最少请求一次版本更新");
        presenter.getAppInit();


    }

    private void initUser() {
        String headPortrait = LoginBean.EmployeeBean.getHeadPortrait();
        // Crops the avatar to a circle; icon_noimge shows as the placeholder.
        GlideApp.with(this)
                .load(headPortrait)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_noimge)
                .into(ivUserProtatit);
        txtUserName.setText(LoginBean.EmployeeBean.getEmployeeZhName());
    }

    private void switchContent(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Switching to the fragment already shown does nothing. A first visit adds the fragment to
        // the frame; later visits only show it, so each fragment stays added between tab changes.
        if (mContentFragment != to) {
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction
                        .hide(mContentFragment).add(R.id.frame, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction
                        .hide(mContentFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            mContentFragment = to;
        }
    }


    @OnClick({R.id.iv_user_protatit, R.id.txt_user_name, R.id.drawer_item_msg, R.id.drawer_item_face, R.id.drawer_item_address, R.id.drawer_item_suggest, R.id.drawer_item_online, R.id.drawer_item_jifen, R.id.drawer_item_help, R.id.drawer_item_version, R.id.drawer_item_loginout, R.id.drawer_item_change_envir})
    public void onViewClicked(View view) {
        // Avatar and name both open PersonInfoActivity. The message item has no action. Logout and
        // environment switching open presenter popups anchored on their views.
        switch (view.getId()) {
            case R.id.iv_user_protatit:
                startActivity(this, PersonInfoActivity.class);
                break;

            case R.id.txt_user_name:
                startActivity(this, PersonInfoActivity.class);
                break;
            case R.id.drawer_item_msg:
                break;
            case R.id.drawer_item_face:
                startActivity(this, FaceAttestationActivity.class);
                break;
            case R.id.drawer_item_address:
                startActivity(this, AddressBookActivity.class);
                break;
            case R.id.drawer_item_suggest:
                startActivity(this, FeedBackActivity.class);
                break;
            case R.id.drawer_item_online:
                startActivity(this, ServiceOnlineActivity.class);
                break;
            case R.id.drawer_item_jifen:
                startActivity(this, MyIntegralActivity.class);
                break;
            case R.id.drawer_item_help:
                startActivity(this, HelpActivity.class);
                break;
            case R.id.drawer_item_version:
                startActivity(this, AppVersionActivity.class);

                break;
            case R.id.drawer_item_loginout:
                presenter.showLoginOutWindow(drawerItemLoginout);
                break;

            case R.id.drawer_item_change_envir:
                ToastUtil.showShort(this, "切换app网络环境");
                //切换环境
                presenter.showChangeEnvirmentWindow(drawerItemChangeEnvir);
                break;

        }
    }

    @Override
    public void startQRScan() {
        // ScanActivity is started from the callback of the camera permission request, not
        // directly.
        presenter.getCameraPermissions(result -> {
            startActivity(HomeMainActivity.this, ScanActivity.class);
        });

    }


    private void initListener() {
        bottomNavigationView.setOnTabChangedListner((position) -> {

            // With no fragments, a tab click does nothing. An out-of-range position falls back to
            // the first fragment; for example, position 4 with only four fragments shows fragment
            // 0.
            if (AppCommonUtils.arrayIsEmtry(homeFragmentList)) {
                //点击没回应
                return;
            }

            if (position < 0 || position >= homeFragmentList.size()) {
                position = 0;
            }

            switchContent(homeFragmentList.get(position));
        });
    }


    @Subscribe
    public void onUpdateEvent(UpdateEventBean updateEvent) {
        // Opens UpdateAppActivity only when MainApp.currentActivity is not already one, passing
        // the event as the "Update" extra.
        if (updateEvent == null) {
            return;
        }
        Activity activity = MainApp.currentActivity();
        LogTag.d("顶部act:" + activity.getLocalClassName());
        if (activity instanceof UpdateAppActivity) {
            return;
        } else {
            Intent intent = new Intent(HomeMainActivity.this, UpdateAppActivity.class);
            intent.putExtra("Update", updateEvent);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onRefreshHead(RefreshUserInfoEvent event) {
        // Reloads avatar and name whenever a RefreshUserInfoEvent is posted.
        initUser();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down counts; auto-repeats do not. Two presses within 2000 ms finish
        // the activity and end the process. For example, presses at t and t+1500 exit, while t and
        // t+2500 only show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long mNowTime = System.currentTimeMillis();//获取第一次按键时间
            if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
// 如果两次按键时间间隔大于2秒，则不退出
                ToastUtil.showLong(R.string.str_exit_hint);
                mPressedTime = mNowTime;

            } else {

                // 两次按键小于2秒时，退出应用
                finish();
                System.exit(0);
            }
            // The back key is consumed in both branches, so the base class never receives it.
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the permission list so initializeData can restore it after recreation.
        outState.putParcelableArrayList("ALL_Permission_KEY", MainAppHelper.getPermissionDataBeans());
    }

    @Override
    protected void onDestroy() {
        // Posts a sticky LoginoutEventBean on every destroy, so a subscriber that registers later
        // still receives it.
        EventBus.getDefault().postSticky(new LoginoutEventBean());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every tab fragment, not only the visible one.
        for (int i = 0; i < homeFragmentList.size(); i++) {
            homeFragmentList.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }
}
