/*
 * Builds the personal page of the home screen. getData fills the title bar, the environment label
 * and the user header, asks the presenter for menus, and then shows the more-icon and the message
 * count. The fragment is registered on EventBus from getLayoutId until onDestroyView. While
 * registered, a sticky IsHavMessageEvent redraws the title bar from MainApp.bl and
 * Constant.roundedNum, and onHiddenChanged refreshes the count each time the page is shown again.
 * Clicks on the header and drawer items arrive through onViewClicked, which opens activities or
 * hands popup windows to the presenter along with the tapped item view.
 */
package com.synefen.smarthome.newmodule.home.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.IsHavMessageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.event.RefreshHeadInfoBackHomeEvent;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.qrscan.ScanOperaInterface;
import com.synefen.smarthome.module.notify.feedback.FeedBackActivity;
import com.synefen.smarthome.module.notify.help.HelpActivity;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.module.notify.serviceonline.ServiceOnlineActivity;
import com.synefen.smarthome.module.notify.version.AppVersionActivity;
import com.synefen.smarthome.module.user.attestation.FaceAttestationActivity;
import com.synefen.smarthome.module.user.integral.MyIntegralActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.HomeDrawerItemView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyPresenter> {

    int pageType;
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.iv_user_protatit)
    ImageView ivUserProtatit;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_my_department)
    TextView txtMyDepartment;
    @BindView(R.id.txt_my_post)
    TextView txtMyPost;
    @BindView(R.id.drawer_item_address)
    HomeDrawerItemView drawerItemAddress;
    @BindView(R.id.drawer_item_jifen)
    HomeDrawerItemView drawerItemJifen;
    @BindView(R.id.drawer_item_suggest)
    HomeDrawerItemView drawerItemSuggest;
    @BindView(R.id.drawer_item_version)
    HomeDrawerItemView drawerItemVersion;
    @BindView(R.id.drawer_item_online)
    HomeDrawerItemView drawerItemOnline;
    @BindView(R.id.drawer_item_help)
    HomeDrawerItemView drawerItemHelp;
    @BindView(R.id.drawer_item_loginout)
    HomeDrawerItemView drawerItemLoginout;
    @BindView(R.id.drawer_item_change_envir)
    TextView drawerItemChangeEnvir;
    @BindView(R.id.layout_frame_head_info)
    FrameLayout layoutFrameHeadInfo;
    /**
     * Order matters here: initMenu treats the last entry, the logout item, as the only one to keep
     * visible.
     */
    @BindViews({
            R.id.drawer_item_address, R.id.drawer_item_jifen, R.id.drawer_item_suggest,
            R.id.drawer_item_version, R.id.drawer_item_online, R.id.drawer_item_help, R.id.drawer_item_loginout
    })
    List<HomeDrawerItemView> HomeDrawerItemList;
    public MyFragment() {
        setFragmentTag("MyFragment");
    }

    @Override
    public int getLayoutId() {
        // Registers on each call to getLayoutId. The isRegistered check keeps a repeated call from
        // registering twice, which EventBus rejects with an exception. Because registration
        // happens here, a pending sticky IsHavMessageEvent is delivered as soon as this runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_home_my;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in getLayoutId, so events stop reaching this fragment once
        // its view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d("onHiddenChanged+MyFragment：" + hidden);

        // The count is refreshed only when the page becomes visible, since Constant.roundedNum may
        // have changed while it was hidden.
        if (!hidden) {
            showMessageNum();
        }
    }

    //监听消息展示
    @Subscribe(sticky=true,threadMode = ThreadMode.MAIN)
    public void isHavMessageEvent(IsHavMessageEvent event) {
        // Sticky and on the main thread, so the last event posted before registration is replayed
        // on registering, and the title bar is only touched on the UI thread. The event itself is
        // only logged. The icon decision reads MainApp.bl, where a true value at index 1 or index
        // 5 shows the more icon.
        LogTag.d("触发 消息 订阅-主页 " + event.getBl());
        if (event != null) {
            showMessage(MainApp.bl[1] || MainApp.bl[5], MainApp.bl);
            showMessageNum();
        }
    }

    /**
     * Passes 0 in place of the icon when show is false, yet installs the click listener either
     * way. The listener hands the icon view and this same accessFlags array to
     * presenter.showMoreWindow, so later changes to the array are seen when the window opens.
     */
    public void showMessage(boolean show, boolean[] accessFlags) {
        titleViewInfo.setIvRight(show ? R.drawable.icon_index_more : 0);
        titleViewInfo.setRightClickListener(() -> {
            presenter.showMoreWindow(titleViewInfo.getIvRight(), accessFlags);
        });
    }

    private void showMessageNum() {
        titleViewInfo.setRoundedNum(Constant.roundedNum);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Both branches turn the title toggle on. Only outside HomeMainActivity is a back icon
        // added, and its click posts ActivePageEvent.EVENT_BACK for the host to act on.
        if (getActivity() instanceof HomeMainActivity){  //判断是homeMain
            titleViewInfo.setTitleStoggle(true);
        }else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(()->{
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_my));
        titleViewInfo.setTitleWriteColor();

        // The environment label is hidden when the production base equals API_BASE_TEST. Otherwise
        // it shows the name from getUrlName followed by the API_BASE_TEST address.
        if (NetConstant.NetEnvirment.getProdEnvir().equals(NetConstant.API_BASE_TEST)) {
            drawerItemChangeEnvir.setVisibility(View.GONE);
        } else {
            String urlName = NetConstant.NetEnvirment.getUrlName(NetConstant.API_BASE_TEST);
            drawerItemChangeEnvir.setText("当前环境是：" + urlName + ":" + NetConstant.API_BASE_TEST);
        }

        presenter.getTreeMenus(3);

        // Null is accepted because initUser takes the name and portrait from
        // LoginBean.EmployeeBean, not from its argument.
        initUser(null);
        showMessage(MainApp.bl[1] || MainApp.bl[5], MainApp.bl);//判断是否显示消息
        showMessageNum();
    }

    /**
     * 隐藏除最后一项外的菜单项
     */
    protected void initMenu() {
        // The loop stops at size-1. With the seven bound items, indices 0 to 5 are hidden and
        // index 6, the logout item, stays visible. An empty list gives a bound of -1, so nothing
        // happens.
        for (int i = 0; i < HomeDrawerItemList.size()-1; i++) {
            HomeDrawerItemList.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * 设置个人信息
     */
    protected void initUser(UserInfoBean.EmployeeDataBean employeeDataBean) {
        String faceFrameUrl = LoginBean.EmployeeBean.getHeadPortrait();
        // Crops the portrait to a circle and shows the default head image in its place until the
        // load completes.
        GlideApp.with(this)
                .load(faceFrameUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.icon_my_head_img)
                .into(ivUserProtatit);
        txtUserName.setText(StringUtil.buildStringNoNull_(LoginBean.EmployeeBean.getEmployeeZhName1()));

        // Both labels are built from a null value through buildStringNoNull_ and are then hidden
        // right below.
        String departName = String.format(getString(R.string.str_department)+ ":" +StringUtil.buildStringNoNull_( null ));
        String stationName = String.format(getString(R.string.str_post)+ ":" +StringUtil.buildStringNoNull_( null ));

        txtMyDepartment.setText(departName);
        txtMyPost.setText(stationName);
        txtMyDepartment.setVisibility(View.GONE);
        txtMyPost.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_user_protatit, R.id.txt_user_name, R.id.drawer_item_address, R.id.drawer_item_jifen,
            R.id.drawer_item_suggest, R.id.drawer_item_version, R.id.drawer_item_online,
            R.id.drawer_item_help, R.id.drawer_item_loginout, R.id.drawer_item_change_envir,
            R.id.layout_frame_head_info})
    public void onViewClicked(View view) {
        // The header, portrait and name cases are accepted but do nothing.
        switch (view.getId()) {
            case R.id.layout_frame_head_info:

                break;
            case R.id.iv_user_protatit:
            case R.id.txt_user_name:

                break;
            case R.id.drawer_item_address:
                {
                    // Opens ActivePageActivity and selects which page it shows through the
                    // ActivePageInterface extra.
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_PassRecord_PAGE);
                    startActivity(intent);
                }
                break;
            case R.id.drawer_item_jifen:
                startActivity(getActivity(), MyIntegralActivity.class);
                break;
            case R.id.drawer_item_face:
                startActivity(getActivity(), FaceAttestationActivity.class);
                break;
            case R.id.drawer_item_msg:
                startActivity(getActivity(), MesageListActivity.class);
                break;
            case R.id.drawer_item_suggest:
                startActivity(getActivity(), FeedBackActivity.class);
                break;
            case R.id.drawer_item_version:
                startActivity(getActivity(), AppVersionActivity.class);
                break;
            case R.id.drawer_item_online:
                startActivity(getActivity(), ServiceOnlineActivity.class);
                break;
            case R.id.drawer_item_help:
                startActivity(getActivity(), HelpActivity.class);
                break;
            case R.id.drawer_item_loginout:
                // Logout and environment switching are delegated to the presenter, which receives
                // the tapped item view for its window.
                presenter.showLoginOutWindow(drawerItemLoginout);
                break;
            case R.id.drawer_item_change_envir:
                //切换环境
                ToastUtil.showShort("切换app网络环境");
                presenter.showChangeEnvirmentWindow(drawerItemChangeEnvir);
                break;
        }
    }


    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event) {
    }

    @Subscribe
    public void onRefreshHead(RefreshHeadInfoBackHomeEvent event) {
    }

    public void startQR() {
        // Scanning belongs to the host activity. When the host does not implement
        // ScanOperaInterface, the request is only logged.
        if(getActivity() instanceof ScanOperaInterface){
            ((ScanOperaInterface)getActivity()).startQRScan();
        }else {
            LogTag.d( "无效的二维码界面" );
        }

    }
}
