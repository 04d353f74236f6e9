/*
 * Drives the "my" page: reads the logged-in employee from LoginBean, asks MyModel for data, pushes
 * results back into the view held in context, and builds the page's popup windows. Menu entries
 * are revealed by matching server menu ids against a fixed id list. User details go to initUser.
 * The device list is paged with pageNum, which each successful page advances while workerList
 * gathers the filtered area entries. The popups switch the network base URL, confirm logout
 * (clearing the employee, push counts and all activities before reopening the splash screen) or
 * offer scan and message shortcuts according to a permission array.
 */
package com.synefen.smarthome.newmodule.home.mypage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.module.home.equipment.EquipBean;
import com.synefen.smarthome.module.home.equipment.EquipStatusBean;
import com.synefen.smarthome.module.home.homeMine.ChangeEnvirmentAdapter;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.BadgerUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.constant.EquipConstant;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.net.ChangeUrlUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class MyPresenter extends BaseFragmentPresenter<MyModel, MyFragment> {
    /**
     * Paging state for deviceListForApp: page 1 shows the loading dialog and clears workerList,
     * and each successful response adds one, so setting pageNum back to 1 restarts the list;
     * pageSize is sent unchanged as the page size.
     */
    public int pageNum = 1, pageSize = 10;
    public final int area = 100, equip = 101, status = 102;
    /**
     * Area entries gathered across pages; created on first use in deviceListForApp and cleared
     * only when page 1 loads.
     */
    private List<EquipBean.EquipAreaBean> workerList;
    /**
     * Filter selections that StringUtil.buildParamsByLine joins into the area, equip and status
     * query strings; they start out null.
     */
    private List<EquipStatusBean> areaList, equipList, statusList;
    private List<EquipStatusBean> curDataList = new ArrayList<>();

    /**
     * initMenu runs before the request, so it takes effect even when the request fails; only a
     * successful response reaches getMyList.
     */
    public void getTreeMenus(int menuid) {
        String id = LoginBean.EmployeeBean.getEmployeeStrId();
        context.initMenu();
        model.getNewSecondMenus(id, menuid, (SecondMeanBean mOnLookBean) -> {
            getMyList(mOnLookBean.getData());
        }, (BaseResponsceBean mOnLookBean) -> {
            showFailMsg(mOnLookBean);
        }, (String errorMsg) -> {
            showErrorMsg();
        });
    }

    /**
     * Index i of idList controls drawer item i, so HomeDrawerItemList needs at least as many items
     * in the same order. The loop only ever sets VISIBLE, so unmatched items keep their earlier
     * state. Example: idList [7, 9, 12] with server ids 12 and 3 makes only drawer item 2 visible.
     */
    private void getMyList(List<SecondMeanBean.Bean> data) {
        ArrayList<Integer> idList = BenchListBean.myPageIDList();
        for (int i = 0; i < idList.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                // The server id goes through Integer.valueOf so that equals compares it as an
                // Integer against the boxed entry from idList.
                if (Integer.valueOf(data.get(j).getId()).equals(idList.get(i))) {
                    context.HomeDrawerItemList.get(i).setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void getUserInfo() {
        if (!checkNetIsEnable()) {
            return;
        }
        int id = LoginBean.EmployeeBean.getEmployeeId();
        // Id 0 is accepted; only a negative id stops the request, with a failure toast.
        if (id < 0) {
            ToastUtil.showShort(R.string.str_user_get_fail);
            return;
        }
        model.getUserInfo(id, (UserInfoBean.EmployeeDataBean mOnLookBean) -> {
            // The response arrives later on the main thread, so the view reference is checked
            // again before initUser.
            if (context == null) {
                return;
            }
            context.initUser(mOnLookBean);
        }, (BaseResponsceBean mOnLookBean) -> {
            showFailMsg(mOnLookBean);
        }, (String errorMsg) -> {
            showErrorMsg();
        });
    }

    public void deviceListForApp() {
        if (workerList == null) workerList = new ArrayList<>();
        Integer employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int appId = LoginBean.EmployeeBean.getAppID();
        String areaParams = StringUtil.buildParamsByLine(areaList);
        // Only the equip filter is passed through EquipStatusBean.mergeDeviceListIn before being
        // joined.
        String equipParams = StringUtil.buildParamsByLine(EquipStatusBean.mergeDeviceListIn(equipList));
        String statusParams = StringUtil.buildParamsByLine(statusList);
        // The loading dialog is shown only for the first page; later pages load without it.
        if (pageNum == 1) {
            showLoadingDialog();
        }
        // The page type picks the endpoint: when getPageStatusByTag returns true,
        // deviceAppListForApp is used, which sends no employee id; otherwise deviceListForApp is
        // called with the employee id.
        if (EquipConstant.getPageStatusByTag(context.pageType)) {
            model.deviceAppListForApp(appId, areaParams, equipParams, statusParams, pageNum, pageSize, (ApplicationEquipListBean mEquipListBean) -> {
                if (context == null) {
                    return;
                }
                context.closeRefresh();
                removeLoadingDialog();
                List<ApplicationEquipListBean.DataBean.ListBean> listBeans = mEquipListBean.getData().getList();
                // The first page replaces the list and later pages append: page 1 with 3 valid
                // areas leaves 3 entries, and page 2 with 2 more leaves 5.
                if (pageNum == 1) {
                    workerList.clear();
                }
                if (!AppCommonUtils.arrayIsEmtry(listBeans)) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        ApplicationEquipListBean.DataBean.ListBean listBean = listBeans.get(i);
                        // An entry is kept only if it is non-null, has a non-empty physical
                        // location and has at least one device status; skipped entries still came
                        // from this page.
                        if (listBean != null && !TextUtils.isEmpty(listBean.getPhysicsLocation()) && !AppCommonUtils.arrayIsEmtry(listBean.getDeviceStatusVoList())) {
                            EquipBean.EquipAreaBean equipAreaBean = new EquipBean.EquipAreaBean();
                            equipAreaBean.mergeDeviceEquipListBean(listBeans.get(i));
                            workerList.add(equipAreaBean);
                        }
                    }
                }
                if (AppCommonUtils.arrayIsEmtry(listBeans)) {
                    ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                }
                // pageNum advances on every successful response, including an empty one: page 3
                // returning nothing leaves pageNum at 4.
                pageNum++;
            }, (BaseResponsceBean mEquipListBean) -> {
                // The fail and error paths close the refresh but leave pageNum unchanged, so a
                // retry requests the same page.
                if (context == null) {
                    return;
                }
                context.closeRefresh();
                showFailMsg(mEquipListBean);
            }, (String errorMsg) -> {
                if (context == null) {
                    return;
                }
                context.closeRefresh();
                showErrorMsg();
            });
        } else {
            model.deviceListForApp(employeeId, appId, areaParams, equipParams, statusParams, pageNum, pageSize, (DeviceEquipListBean mEquipListBean) -> {
                if (context == null) {
                    return;
                }
                context.closeRefresh();
                removeLoadingDialog();
                List<DeviceEquipListBean.DataBean> listBeans = mEquipListBean.getData();
                if (pageNum == 1) {
                    workerList.clear();
                }
                if (!AppCommonUtils.arrayIsEmtry(listBeans)) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        DeviceEquipListBean.DataBean listBean = listBeans.get(i);
                        // This branch keeps entries with a non-empty area id and a non-empty
                        // device list, so the two endpoints filter on different fields.
                        if (listBean != null && !TextUtils.isEmpty(listBean.getAreaId()) && listBean.getDeviceListForAppVos() != null && !listBean.getDeviceListForAppVos().isEmpty()) {
                            EquipBean.EquipAreaBean equipAreaBean = new EquipBean.EquipAreaBean();
                            equipAreaBean.mergeDeviceEquipListBean(listBeans.get(i));
                            workerList.add(equipAreaBean);
                        }
                    }
                }
                if (AppCommonUtils.arrayIsEmtry(listBeans)) {
                    ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                }
                pageNum++;
            }, (BaseResponsceBean mEquipListBean) -> {
                if (context == null) {
                    return;
                }
                context.closeRefresh();
                showFailMsg(mEquipListBean);
            }, (String errorMsg) -> {
                if (context == null) {
                    return;
                }
                context.closeRefresh();
                showErrorMsg();
            });
        }
    }

    public void skipMessage() {
        // The intent is built from the host activity but started through the view in context.
        Intent mesageActivity = new Intent(activity, MesageListActivity.class);
        context.startActivity(mesageActivity);
    }

    //显示切换环境窗口
    public void showChangeEnvirmentWindow(View view) {
        View mVipBuyView = LayoutInflater.from(activity).inflate(R.layout.window_change_envir, null);
        RecyclerView type_list = mVipBuyView.findViewById(R.id.recy_type_list);
        ChangeEnvirmentAdapter changeEnvirmentAdapter = new ChangeEnvirmentAdapter(activity, R.layout.item_change_envir);
        type_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        type_list.setAdapter(changeEnvirmentAdapter);
        // The adapter gets the same enum array that the click handler indexes, so a row position
        // maps directly to its environment.
        NetConstant.NetEnvirment[] envirments = NetConstant.NetEnvirment.values();
        changeEnvirmentAdapter.setDataList(envirments);
        ForwardPopWindow mPop = showMatchParentPopWindow(view, mVipBuyView);
        changeEnvirmentAdapter.setItemOnClickListener((v, position) -> {
            mPop.dissmiss();
            NetConstant.NetEnvirment envirment = envirments[position];
            // The popup is dismissed before the base URL is rebuilt from the chosen environment's
            // URL.
            ChangeUrlUtil.reBuildNetUrl(activity, envirment.getUrl());
        });
    }

    //登出
    public void showLoginOutWindow(View view) {
        // The activity is captured once, so the confirm handler below can still build the splash
        // intent from it after finishAllActivity runs.
        final Context mcontext = activity;
        View loginoutview = LayoutInflater.from(mcontext).inflate(R.layout.window_login_out, null);
        // Full-screen popup whose outside touches do not close it; the close icon and the cancel
        // button only dismiss it.
        ForwardPopWindow mPop = new ForwardPopWindow.PopupWindowBuilder(mcontext)
                .setView(loginoutview)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        mPop.showAtLocation(view, Gravity.START, 0, 0);
        loginoutview.findViewById(R.id.iv_loginout).setOnClickListener(view1 -> {
            mPop.dissmiss();

        });
        View button = loginoutview.findViewById(R.id.but_cancle);
        button.setOnClickListener(v -> {
            mPop.dissmiss();
        });
        View button1 = loginoutview.findViewById(R.id.but_sure);
        button1.setOnClickListener(v -> {
            mPop.dissmiss();
            LoginBean.EmployeeBean.loginOutAndClearEmployee();
            cleanPush();
            MainApp.finishAllActivity();
            Intent splashIntent = new Intent(mcontext, SplashActivity.class);
            mcontext.startActivity(splashIntent);
        });
    }

    //清除推送
    private void cleanPush() {
        BadgerUtil.clearZero();
        // The launcher badge and the stored "pushcount" value are both reset, so a later read of
        // that key returns 0.
        SharedPreferencesUtil.getInstance().put("pushcount", 0);
    }

    /**
     * 更多弹窗：扫一扫与消息入口
     */
    public void showMoreWindow(View view, boolean[] authorizationDrawerItem) {
        View mVipBuyView = LayoutInflater.from(activity).inflate(R.layout.window_home_more, null);
        TextView tv_scan = mVipBuyView.findViewById(R.id.tv_scan);
        TextView tv_msg = mVipBuyView.findViewById(R.id.tv_msg);
        View view_line_ver = mVipBuyView.findViewById(R.id.view_line_ver);
        View view_red_d = mVipBuyView.findViewById(R.id.view_red_d);
        // authorizationDrawerItem needs at least six entries: index 5 controls the scan entry and
        // its divider, and index 1 controls the message entry.
        tv_scan.setVisibility(authorizationDrawerItem[5] ? View.VISIBLE : View.GONE);
        tv_msg.setVisibility(authorizationDrawerItem[1] ? View.VISIBLE : View.GONE);
        view_line_ver.setVisibility(authorizationDrawerItem[5] ? View.VISIBLE : View.GONE);

        // The red dot needs both the message permission and a positive Constant.roundedNum: index
        // 1 true with roundedNum 3 shows it, and roundedNum 0 hides it even when messages are
        // allowed.
        view_red_d.setVisibility(authorizationDrawerItem[1] && Constant.roundedNum > 0 ? View.VISIBLE : View.GONE);
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The popup is wrap-content wide, and its height is whatever UiUtils.px2dip returns for
        // 60.
        ForwardPopWindow mPop = showWrapPopWindow(view, mVipBuyView, ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.px2dip(activity, 60.0F));
        // Each entry dismisses the popup before acting: scan calls startQR on the view, and
        // message opens the list through skipMessage.
        tv_scan.setOnClickListener(view1 -> {
            mPop.dissmiss();
            context.startQR();
        });
        tv_msg.setOnClickListener(view1 -> {
            mPop.dissmiss();
            skipMessage();
        });
    }
}
