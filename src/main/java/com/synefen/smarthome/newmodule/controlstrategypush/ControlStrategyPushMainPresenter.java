/*
 * Loads the CSP analysis for ruleId using the current employee's id string. On success it posts
 * the next countdown length as a CsptimeEvent with isb set, replaces the contents of mList with
 * entries built from the control device list, and asks the fragment to show the list. An empty id
 * string shows a toast and sends no request.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.CsptimeEvent;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.bean.responcebean.ControlStrategyPushMainBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ControlStrategyPushMainPresenter extends BaseFragmentPresenter<ControlStrategyPushModel, ControlStrategyPushMainFragment> {
    private ArrayList<BenchListBean> mList = new ArrayList<>();
    /**
     * Default rule id, kept when the fragment was created without arguments.
     */
    public String ruleId = "1_1";
    final int time=8000000;
    /**
     * Last countdown value posted; it falls back to time when the response has no next value.
     */
    public int countDownTime = time;

    public ArrayList<BenchListBean> getBenchList() {
        LogTag.d("getBenchList:" + mList.size());
        return mList;
    }

    public void getCSPAnalysis() {
        String extraIds= LoginBean.EmployeeBean.getbuildStrId();
        if(extraIds.isEmpty()){
            ToastUtil.showLong(R.string.str_configure_user_roles);
            return;
        }
        model.getCSPAnalysis(extraIds,ruleId, resp -> {
            ControlStrategyPushMainBean.DataBean data = resp.getData();
            // A null next value gives the default time; otherwise its int value is posted, and the
            // host fragment uses only the first such event to start its timer.
            countDownTime = data.getNextUnx()==null?time:data.getNextUnx().intValue();
            EventBus.getDefault().post(new CsptimeEvent(countDownTime,true));

            ArrayList<BenchListBean> temporaryData = ControlStrategyPushMainBean.buildControlStrategyListTemporaryData(data.getCtrlDeviceList());
            // Clearing and refilling keeps the same list instance that getBenchList returned
            // earlier.
            mList.clear();
            mList.addAll(temporaryData);
            context.showList();
        }, error -> {
            showFailMsg(error);
        }, evt -> {
            showErrorMsg();
        });
    }
}
