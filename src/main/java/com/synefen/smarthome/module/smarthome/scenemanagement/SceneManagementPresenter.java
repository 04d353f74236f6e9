/*
 * Keeps the scene list and sceneType for the fragment and turns its actions into model calls.
 * allSceneMode empties and refills one list object, so an adapter given that list sees the new
 * rows once notified. A delete does not touch the list; it posts a change event that the fragment
 * turns into another allSceneMode. A toggle flips the row's flag locally, redraws at once, and
 * redraws again when a two-second timer ends.
 */
package com.synefen.smarthome.module.smarthome.scenemanagement;

import android.os.CountDownTimer;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.SmartSceneChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneManagementPresenter extends BaseFragmentPresenter<SceneManagementModel, SceneManagementFragment>  {

    /**
     * Created on the first load and then reused, since the fragment's adapter holds this same
     * object.
     */
    private List<AllSceneModeBean.DataBean> sceneAllList;
    /**
     * Public so onDestroyView can cancel it; only the timer from the latest toggle is kept.
     */
    public CountDownTimer timer;
    /**
     * Set from the fragment arguments in getData before the first load; it must be non-null here
     * because the comparisons unbox it.
     */
    public Integer sceneType;//1.情景模式2.普通情景3.一键执行

    public List<AllSceneModeBean.DataBean> getManagementBeanList() {
        return sceneAllList;
    }

    public void allSceneMode() {
        //请求数据
        int userId = LoginBean.EmployeeBean.getEmployeeId();
        String gateway = GatewayManagementBean.getSpGatewayID();
        showLoadingDialog();
        // The list is emptied before the request, so it stays empty if the call fails, and
        // showSceneList is not called on that path.
        if (sceneAllList == null) {
            sceneAllList = new ArrayList<>();
        } else {
            sceneAllList.clear();
        }
        // Only one-click lists filter by type; for example, sceneType 2 sends null and sceneType 3
        // sends 3.
        Integer type=null;
        if (sceneType == 3) {
            type = 3;
        }
        model.allSceneMode(userId,gateway,type, data -> {
            removeLoadingDialog();
            List<AllSceneModeBean.DataBean> equpMentBeanList = data.getData();
            if (equpMentBeanList != null) {
                sceneAllList.addAll(equpMentBeanList);
            }
            context.showSceneList();
            context.closeRefresh();
        }, bean -> showFailMsg(bean), s -> showErrorMsg());

    }


    public void deleteRoomList(int position) {
        // A stale position, at or past the end after a reload, is ignored without a request.
        if (sceneAllList == null || position >= sceneAllList.size()) {
            return;
        }
        AllSceneModeBean.DataBean dataBean = sceneAllList.get(position);
        showLoadingDialog();
        model.delSceneMode(dataBean.getSceneModeId(), data -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_successfully_delete);
            // Only the event is posted here; the list is refreshed by the reload that the fragment
            // runs when it receives it.
            EventBus.getDefault().post(new SmartSceneChangeEventBean());
        }, bean -> showFailMsg(bean), s -> showErrorMsg());
    }

    public void enableOneClickGoMode(int position) {
        if (position >= sceneAllList.size()) {
            return;
        }
        AllSceneModeBean.DataBean dataBean = sceneAllList.get(position);
        String sceneModeId = dataBean.getSceneModeId();
        model.enableOneClickGoMode(sceneModeId, data -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_operate_successfully);
            // A flag of 1 becomes 0 and any other value becomes 1; for example, 0 turns into 1.
            dataBean.setIfEnable(dataBean.getIfEnable() == 1 ? 0 : 1);

            // Runs once after 2000 ms with an empty tick; onFinish sets the flag to 2, redraws the
            // list, then sets it to 1 without another redraw.
            timer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dataBean.setIfEnable(2);
                    context.showSceneList();
                    dataBean.setIfEnable(1);
                }
            };
            timer.start();

            // Redraws straight away so the toggled flag shows before the timer ends.
            context.showSceneList();

        }, bean -> showFailMsg(bean), s -> showErrorMsg());
    }
}
