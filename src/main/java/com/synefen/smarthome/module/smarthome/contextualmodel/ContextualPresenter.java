/*
 * Drives the scene screens of a fragment. It loads the user's gateways, makes one the current
 * gateway kept in shared preferences, and fetches that gateway's scene modes into two lists:
 * sceneAllList for the scene list view and sceneList for the one-tap action view. Each load clears
 * its target list, refills it in the model's success callback and then tells the fragment which
 * view to redraw. Toggling a scene or running a one-tap action flips the local ifEnable flag
 * instead of refetching. Deleting the current gateway moves the stored gateway to the first
 * remaining one and reloads its scenes.
 */
package com.synefen.smarthome.module.smarthome.contextualmodel;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.SmartGatewayDeleteEvent;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.bean.responcebean.GatewayListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ContextualPresenter extends BaseFragmentPresenter<ContextualModel, ContextualFragment> {

    private List<GatewayManagementBean> managementBeanList;
    /**
     * Index of the gateway marked checked after loading; it starts at 0 and nothing in this class
     * changes it, so the first merged gateway is picked.
     */
    private int checkedIndex = 0;
    private List<AllSceneModeBean.DataBean> sceneAllList;
    private List<AllSceneModeBean.DataBean> sceneList;
    public int sceneType = 2;
    public int oneclickgoType = 3;
    /**
     * Scene mode filter sent with scene requests, where 0 is sent as null (no filter); it is
     * compared with == 0, so it must hold a value before allSceneMode or SceneMode runs.
     */
    public Integer sceneModel;
    /**
     * Each successful one-tap run replaces this with a new two-second timer.
     */
    public CountDownTimer timer;


    /**
     * 所有场景模式
     *
     * @return
     */
    public List<AllSceneModeBean.DataBean> getSceneAllList() {
        return sceneAllList;
    }

    /**
     * 一键执行
     *
     * @return
     */
    public List<AllSceneModeBean.DataBean> getSceneList() {
        return sceneList;
    }

    /**
     * 获取所有网关
     */
    public void getGatewayListAll() {
        showLoadingDialog();
        // The list is cleared in place rather than replaced, so any holder of the old reference
        // sees it empty until the reply arrives.
        if (managementBeanList == null) {
            managementBeanList = new ArrayList<>();
        } else {
            managementBeanList.clear();
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        model.getGatewayListAll(employeeId,
                (GatewayListBean bean) -> {
                    removeLoadingDialog();
                    List<GatewayManagementBean> list = GatewayManagementBean.mergeGatewayList(bean.getData());
                    if (!AppCommonUtils.arrayIsEmtry(list)) {
                        this.managementBeanList.addAll(list);
                    }
                    // With no gateways there is nothing to select, so no scenes are loaded.
                    if (AppCommonUtils.arrayIsEmtry(managementBeanList)) return;
                    GatewayManagementBean item = managementBeanList.get(checkedIndex);
                    item.setChecked(true);
                    // Only when no gateway ID is stored yet does this gateway become the stored
                    // one and have its scenes fetched; with an ID already stored, scenes are not
                    // loaded here.
                    if (TextUtils.isEmpty(GatewayManagementBean.getSpGatewayID())) {
                        item.saveDateInSp();
                        allSceneMode(item.getAddress());
                    }
                }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    /**
     * 查看所有场景模式列表
     */
    public void allSceneMode(String address) {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        if (sceneAllList == null) {
            sceneAllList = new ArrayList<>();
        } else {
            sceneAllList.clear();
        }

        // Example: sceneModel 0 sends null, so the server gets no mode filter, while sceneModel 2
        // sends 2; on success both the scene list and the child pages are redrawn.
        model.allSceneMode(employeeId, address, sceneModel == 0 ? null : sceneModel, bean -> {
            removeLoadingDialog();
            List<AllSceneModeBean.DataBean> data = bean.getData();
            if (data != null)
                sceneAllList.addAll(data);
            context.showSceneList();
            context.reLoadChildPageData();
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    /**
     * 查看场景模式列表
     */
    public void SceneMode(String address) {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        if (sceneList == null) {
            sceneList = new ArrayList<>();
        } else {
            sceneList.clear();
        }

        // Same model request as allSceneMode, but the result fills sceneList and only the one-tap
        // action view is redrawn.
        model.allSceneMode(employeeId, address, sceneModel == 0 ? null : sceneModel, bean -> {
            removeLoadingDialog();
            List<AllSceneModeBean.DataBean> data = bean.getData();
            if (data != null)
                sceneList.addAll(data);
            context.showEquipmentMovementList();
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    public void buildList(int position) {
        sceneList.get(0).setIfEnable(position);
        for (AllSceneModeBean.DataBean bean : sceneList) {
        }
    }

    public void deleteGateway(SmartGatewayDeleteEvent event) {
        GatewayManagementBean deleteItem = event.getManagementBean();
        if (deleteItem == null) return;
        if (managementBeanList == null) return;
        // Removes only the first gateway whose address equals the deleted one.
        for (int i = 0; i < managementBeanList.size(); i++) {
            if (managementBeanList.get(i).getAddress().equals(deleteItem.getAddress())) {
                managementBeanList.remove(i);
                break;
            }
        }
        // If the deleted gateway was the stored one, its record is cleared and the first remaining
        // gateway is stored and has its scenes loaded; e.g. deleting A from [A, B] stores B and
        // fetches B's scenes.
        if (GatewayManagementBean.getSpGatewayID().equals(deleteItem.getAddress())) {
            GatewayManagementBean.clearDateInSp();//删除记录
            if (!AppCommonUtils.arrayIsEmtry(managementBeanList)) {
                GatewayManagementBean gatewayManagementBean = managementBeanList.get(0);
                gatewayManagementBean.saveDateInSp();
                allSceneMode(gatewayManagementBean.getAddress());
                return;
            }

            // No gateway remains, so the scene list is emptied and both views are redrawn with
            // nothing to show.
            sceneAllList.clear();
            context.showSceneList();
            context.reLoadChildPageData();
        }
    }

    /**
     * <p>描述：启用场景</p>
     */
    public void enableSceneMode(int postion) {
        // A position at or past the end is ignored without a request.
        if (postion >= sceneAllList.size()) {
            return;
        }
        AllSceneModeBean.DataBean dataBean = sceneAllList.get(postion);
        String deviceId = dataBean.getSceneModeId();
        // Requests the opposite state: ifEnable 1 asks to disable, and any other value asks to
        // enable.
        boolean enable = dataBean.getIfEnable() != 1;

        showLoadingDialog();
        model.enableSceneMode(deviceId, enable, bean -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_operate_successfully);
            AllSceneModeBean.DataBean updatedDataBean = sceneAllList.get(postion);
            // The local flag is flipped rather than refetched: 1 becomes 0, and any other value,
            // such as 0 or 2, becomes 1.
            updatedDataBean.setIfEnable(updatedDataBean.getIfEnable() == 1 ? 0 : 1);
            context.showSceneList();
        }, bean -> showFailMsg(bean), error -> showErrorMsg());

    }

    /**
     * <p>描述：一键执行</p>
     */
    public void enableOneClickGoMode(int postion) {
        if (postion >= sceneList.size()) return;
        String deviceId = sceneList.get(postion).getSceneModeId();
        model.enableOneClickGoMode(deviceId, bean -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_operate_successfully);
            AllSceneModeBean.DataBean updatedDataBean = sceneList.get(postion);
            updatedDataBean.setIfEnable(updatedDataBean.getIfEnable() == 1 ? 0 : 1);
            // After two seconds the item is set to 2 and the action view is redrawn with that
            // value, then the item is set to 1 so later redraws show 1; onTick does nothing.
            timer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    updatedDataBean.setIfEnable(2);
                    context.showEquipmentMovementList();
                    updatedDataBean.setIfEnable(1);
                }
            }.start();
            context.showEquipmentMovementList();
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }
}
