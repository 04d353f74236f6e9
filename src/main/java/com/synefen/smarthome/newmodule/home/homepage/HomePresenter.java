package com.synefen.smarthome.newmodule.home.homepage;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.NotifyEventNumBean;
import com.synefen.smarthome.bean.responcebean.NowBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.bean.responcebean.common.PermissionDataBean;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.newmodule.homepager.page1.BuildingOverviewFragment;
import com.synefen.smarthome.newmodule.homepager.page2.HonorRollFragment;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.text.TextTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BaseFragmentPresenter<HomeModel, HomeFragment> {

    public int pageNum = 1;
    public int pageSize = 10;
    public final int area = 100, status = 102;
    protected List<PermissionTabBean.DataBean> mIdlist=new ArrayList<>();
    public int isHaveHomeBottomPermission = 0;
    public int isHaveTodayBacklogPermission = 0;
    public int isHaveOrderSendMenuPermission = 0;


    public void skipMessage() {
        Intent intent = new Intent(activity, MesageListActivity.class);
        context.startActivity(intent);
    }


    /**
     * With no data nothing reaches the view, and the previous weather stays on screen. A null
     * temperature is shown as "0 ℃"; otherwise " ℃" is appended, so "21" becomes "21 ℃".
     */
    public void getNow() {
        String s = LoginBean.EmployeeBean.getbuildStrId();
        model.getNow(s, bean -> {
            NowBean.DataBean data = bean.getData();
            if (data==null){
                return;
            }
            String temperature = data.getTemperature() == null ? "0 ℃" : data.getTemperature() + " ℃";
            String weatherType = data.getWeatherType();
            context.getWeather(temperature, weatherType);
        }, this::showFailMsg, s1 -> showErrorMsg());
    }

    public void getTodayBacklog() {

        // The employee string id goes into the model parameter named buildingId.
        String id = LoginBean.EmployeeBean.getEmployeeStrId();
        model.getTodayBacklog(id, bean -> {
            List<PermissionDataBean> data = bean.getData();
            // An empty or null list returns before the view is called, so the previous backlog
            // stays on screen.
            if (AppCommonUtils.arrayIsEmtry(data)) {
                return;
            }
            context.getTodayBacklog(data);
        }, this::showFailMsg, s -> showErrorMsg());
    }


    private void messagesTotal(int roundedNum) {
        // The count is stored before the event is posted, so subscribers and showMoreWindow's red
        // dot read the new value.
        Constant.roundedNum = roundedNum;
        LogTag.d("setBadge" + Constant.roundedNum);
        EventBus.getDefault().post(new NotifyEventNumBean());
    }

    public void getUnreadTotal() {
        // With no network the method returns here and closeRefresh is not called.
        if (!checkNetIsEnable()) {
            return;
        }
        String id = LoginBean.EmployeeBean.getEmployeeStrId();
        model.getUnreadTotal(id, bean -> {
            int roundedNum = bean.getData();
            LogTag.d("getUnreadTotal" + roundedNum);
            messagesTotal(roundedNum);
        }, bean -> {
            // The failure paths check context because the view may already be detached when the
            // response arrives.
            if (context != null) {
                showFailMsg(bean);
                context.closeRefresh();
            }
        }, s -> {
            if (context != null) {
                showErrorMsg();
                context.closeRefresh();
            }
        });
    }

    protected void skip(int posi) {
        ActivePageInterface tool = new ActivePageInterface() {
        };
        tool.getGoNewPage(activity, posi);

    }


    public void getTreeMenus(int homeNumber) {
        String s = LoginBean.EmployeeBean.getEmployeeStrId();

        List<Fragment> list = new ArrayList<>();
        List<TextTabView.bean> listTabTitle = new ArrayList<>();

        // Slots 0 to 5 are filled from menu ids 5, 4, 6, 14, 15 and 25. Constant.accessNumber must
        // be at least 6 or those writes throw.
        boolean[] isAuthority = new boolean[Constant.accessNumber];
        model.getNewSecondMenus(s, homeNumber, bean -> {
            List<SecondMeanBean.Bean> data = bean.getData();

            if (AppCommonUtils.arrayIsEmtry(data)) {
                context.setNoPermission();
            }

            for (int i = 0; i < data.size(); i++) {
                String id = data.get(i).getId();

                // A non-numeric id throws here, inside the subscriber, and the request ends in the
                // error path.
                if (Integer.parseInt(id) == 8) {


                    // Id 8 adds the building overview tab and id 9 adds the honor roll tab. Tabs
                    // appear in the order the server lists them.
                    list.add(BuildingOverviewFragment.newInstance(1));
                    listTabTitle.add(new TextTabView.bean(1, context.getString(R.string.str_building_general_situation)));
                }


                if (Integer.valueOf(id) == 9) {
                    list.add(HonorRollFragment.newInstance(2));
                    listTabTitle.add(new TextTabView.bean(2, context.getString(R.string.str_honor_roll)));
                }


                if (Integer.valueOf(id) == 5) {

                    isAuthority[0] = Integer.valueOf(id) == 5;
                }
                if (Integer.valueOf(id) == 4) {
                    isAuthority[1] = Integer.valueOf(id) == 4;
                }
                if (Integer.valueOf(id) == 6) {
                    isAuthority[2] = Integer.valueOf(id) == 6;
                }
                if (Integer.valueOf(id) == 14) {
                    isAuthority[3] = Integer.valueOf(id) == 14;
                }
                if (Integer.valueOf(id) == 15) {
                    isAuthority[4] = Integer.valueOf(id) == 15;
                }

                if (Integer.valueOf(id) == 25) {
                    isAuthority[5] = Integer.valueOf(id) == 25;
                }

            }

            // The same array object is shared with MainApp.bl and the view. Writing to one changes
            // what the others see.
            MainApp.bl = isAuthority;
            context.todayBacklogVisibility(isAuthority[0]);
            //是否有消息
            context.postEventBus(isAuthority[1]);
            context.showTRMore(isAuthority);

            // no today-backlog permission and no bottom tabs
            if ((!isAuthority[0]) && list.size() == 0) {
                context.setNoPermission();
            }

            getHomeBottom(list, listTabTitle);
            LogTag.d("IsHavMessageEvent" + isAuthority[1]);
        }, this::showFailMsg, s2 -> showErrorMsg());


    }

    /**
     * With an empty list the function area is hidden and no tabs are built.
     */
    public void getHomeBottom(List<Fragment> list, List<TextTabView.bean> listTabTitle) {
        context.goneFunction(list.size() == 0);
        if (list.size() == 0) {
            return;
        }
        //把获取到的权限的底部显示的模块和名字放进去，显示在首页底部里
        context.initFunctionList(list, listTabTitle);
        // huadong is posted 100 ms later on titleViewInfo, so it runs after initFunctionList has
        // returned.
        context.titleViewInfo.postDelayed(()->context.huadong(),100);

    }

    public void showMoreWindow(View view, boolean[] isAuthority) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.window_home_more, null);
        TextView tvScan = inflate.findViewById(R.id.tv_scan);
        TextView tvMsg = inflate.findViewById(R.id.tv_msg);
        View viewLine = inflate.findViewById(R.id.view_line_ver);
        View viewRed = inflate.findViewById(R.id.view_red_d);
        // The scan entry and its divider follow slot 5. The message entry follows slot 1.
        tvScan.setVisibility(isAuthority[5] ? View.VISIBLE : View.GONE);
        tvMsg.setVisibility(isAuthority[1] ? View.VISIBLE : View.GONE);
        viewLine.setVisibility(isAuthority[5] ? View.VISIBLE : View.GONE);
        // The red dot needs both message permission and a stored unread count above zero.
        viewRed.setVisibility((isAuthority[1] && (Constant.roundedNum>0)) ? View.VISIBLE : View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ForwardPopWindow popupWindow = showWrapPopWindow(view, inflate, ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.px2dip(activity, 60));
        tvScan.setOnClickListener(view1 -> {
            popupWindow.dissmiss();
            context.startQR();
        });
        tvMsg.setOnClickListener(view1 -> {
            popupWindow.dissmiss();
            skipMessage();
        });
    }

}
