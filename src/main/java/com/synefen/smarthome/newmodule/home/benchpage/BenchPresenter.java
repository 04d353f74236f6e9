/*
 * Loads the bench menu tree for the logged-in employee through BenchModel, keeps the last list
 * received and turns it into rows for BenchFragment. getTreeMenus drives the fetch. On success it
 * stores the list, tells the fragment whether the list is empty and has it rebuild; a failed
 * status or request error shows a message and treats the page as empty. It also builds the
 * title-bar more popup, whose scan and message entries follow the access flags passed in.
 */
package com.synefen.smarthome.newmodule.home.benchpage;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class BenchPresenter extends BaseFragmentPresenter<BenchModel, BenchFragment> {

    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Null until the first successful fetch, and getBenchList turns null into placeholder rows.
     */
    private List<SecondMeanBean.Bean> benchList;
    public final int area = 100, equip = 101, status = 102;

    public BenchPresenter() {
    }

    public void skipMessage() {
        Intent intent = new Intent(activity, MesageListActivity.class);
        context.startActivity(intent);
    }

    public void setBenchList(List<SecondMeanBean.Bean> list) {
        this.benchList = list;
    }

    public ArrayList<BenchListBean> getBenchList() {
        // Only null selects placeholder rows; an empty list still goes through buildBenchListData.
        ArrayList<BenchListBean> lists = benchList == null ? BenchListBean.buildEmptyListData() : BenchListBean.buildBenchListData(benchList);
        LogTag.d("getBenchList:" + lists.size());
        return lists;
    }

    private void noPermission(List<PermissionTabBean.DataBean> tabs) {
        if (isFunction(tabs)) {
            context.layoutFrameRoot.addView(UiUtils.addNoFunctionView(activity));
            context.recyBenchList.setVisibility(View.GONE);
        } else {
            context.recyBenchList.setVisibility(View.VISIBLE);
        }
    }

    private boolean isFunction(List<PermissionTabBean.DataBean> bean) {
        if (bean != null) {
            for (PermissionTabBean.DataBean data : bean) {
                if (data.getChildren() != null) {
                    return false;
                }
            }
        }
        return true;
    }

    public void getTreeMenus(int menuId) {
        String id = LoginBean.EmployeeBean.getEmployeeStrId();
        // Here context is the BenchFragment view. Every callback updates it on the main thread,
        // where BenchModel delivers results.
        model.getNewSecondMenus(id, menuId, bean -> {
            List<SecondMeanBean.Bean> lists = bean.getData();
            setBenchList(lists);
            // Example: a null or empty list calls noPermission(true) and hides the list; a
            // non-empty one shows it. showBenchList then rebuilds from the stored list.
            context.noPermission(BenchListBean.listIsNullOrIsEmpty(lists));
            context.showBenchList();
        }, bean -> {
            showFailMsg(bean);
            context.noPermission(true);
        }, s -> {
            showErrorMsg();
            context.noPermission(true);
        });


    }

    public void showMoreWindow(View v, boolean[] accessFlags) {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_home_more, null);
        TextView tv_scan = (TextView) view.findViewById(R.id.tv_scan);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        View view_line = view.findViewById(R.id.view_line_ver);
        View view_red = view.findViewById(R.id.view_red_d);
        // Example: flags[5] true and flags[1] false show only the scan entry and its divider.
        tv_scan.setVisibility(accessFlags[5] ? View.VISIBLE : View.GONE);
        tv_msg.setVisibility(accessFlags[1] ? View.VISIBLE : View.GONE);
        view_line.setVisibility(accessFlags[5] ? View.VISIBLE : View.GONE);
        // The red dot needs message access and a positive count: roundedNum 3 shows it, 0 hides
        // it.
        view_red.setVisibility(!accessFlags[1] || Constant.roundedNum <= 0 ? View.GONE : View.VISIBLE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ForwardPopWindow popWindow = showWrapPopWindow(v, view,
                ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.px2dip(activity, 60f));
        // Each entry dismisses the popup before acting.
        tv_scan.setOnClickListener(v1 -> {
            popWindow.dissmiss();
            context.startQR();
        });
        tv_msg.setOnClickListener(v1 -> {
            popWindow.dissmiss();
            skipMessage();
        });
    }
}
