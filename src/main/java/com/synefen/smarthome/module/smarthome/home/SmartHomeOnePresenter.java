/*
 * Holds the gateway list and the scene-mode list for the smart home fragment, loads both through
 * the model and passes the results back to the fragment (context). The chosen gateway is kept in
 * the GatewayManagementBean store, read back with getSpGatewayID and written with saveDateInSp.
 * Scenes are always requested for one gateway address plus the current sceneType. Gateway rename
 * and delete events patch the list in place. When the affected gateway is the stored one, the
 * title is refreshed, and after a delete the scenes are reloaded for the first remaining gateway.
 * Two popups let the user pick a gateway or switch scene type, and each choice ends in
 * allSceneMode.
 */
package com.synefen.smarthome.module.smarthome.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.SmartGatewayDeleteEvent;
import com.synefen.smarthome.bean.event.SmartGatewayEvent;
import com.synefen.smarthome.bean.event.SmartSceneChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能家居主页面
 */
public class SmartHomeOnePresenter extends BaseFragmentPresenter<SmartHomeOneModel, SmartHomeOneFragment> {
    /**
     * 网关列表
     */
    private List<GatewayManagementBean> managementBeanList;

    /**
     * 场景模式列表
     */
    private List<AllSceneModeBean.DataBean> sceneAllList;

    /**
     * Returns the live list instance, which allSceneMode clears and refills, so holders see later
     * loads; it is null until the first allSceneMode call.
     */
    public List<AllSceneModeBean.DataBean> getSceneAllList() {
        return sceneAllList;
    }

    /**
     * 选中的网关
     */
    private int checkedIndex=0;

    /**
     * 场景类型 (2: 情景模式, 1: 智能化情景模式)
     */
    public int sceneType = 2;


    /**
     * 更新网关名称
     */
    public void updateGatewayName(SmartGatewayEvent event) {

        // Looks up the entry by address and renames it in place; an address not in the list is not
        // added but triggers a full reload through getGatewayListAll instead.
        GatewayManagementBean managementBean = event.getManagementBean();
        if (managementBean == null) {
            return;
        }
        List<GatewayManagementBean> list = managementBeanList;
        if (list == null) {
            return;
        }
        boolean isHave = false;

        for (int i = 0; i < list.size(); i++) {
            GatewayManagementBean beanItem = list.get(i);
            if (beanItem.getAddress().equals(managementBean.getAddress())) {
                beanItem.setName(managementBean.getName());
                isHave = true;
                break;
            }
        }
        if (!isHave) {
            getGatewayListAll();
            return;
        }
        GatewayManagementBean managementBeanObj;
        managementBeanObj = managementBean;
        // The stored name and the title change only when the renamed gateway is the one currently
        // stored.
        if (GatewayManagementBean.getSpGatewayID().equals(managementBeanObj.getAddress())) {
            GatewayManagementBean.setSpName(managementBeanObj.getName());
            context.showTitleName();
        }


    }


    /**
     * Removes the gateway with the event's address. If it was the stored gateway, the store is
     * cleared and the first remaining gateway takes its place. The change event is posted in every
     * case past the null checks, even when no entry matched.
     */
    public void deleteGateway(SmartGatewayDeleteEvent event) {


        GatewayManagementBean managementBean = event.getManagementBean();
        if (managementBean == null) {
            return;
        }
        List<GatewayManagementBean> list = managementBeanList;
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            GatewayManagementBean beanItem = list.get(i);
            if (beanItem.getAddress().equals(managementBean.getAddress())) {
                // Breaking right after the removal keeps the index loop valid, so only the first
                // matching entry is removed.
                list.remove(i);
                break;
            }
        }

        if (GatewayManagementBean.getSpGatewayID().equals(managementBean.getAddress())) {

            GatewayManagementBean.clearDateInSp();
            if (AppCommonUtils.arrayIsEmtry(list)) {
                //清除所有网关 则,清除所有场景模式
                sceneAllList.clear();
            } else {
                // Example: list [A, B] with A stored and A deleted gives [B]; B is saved as the
                // stored gateway and its scenes are loaded.
                GatewayManagementBean item = list.get(0);
                item.saveDateInSp();
                allSceneMode(item.getAddress());

            }
            context.showTitleName();
        }

        EventBus.getDefault().post(new SmartSceneChangeEventBean());

    }

    /**
     * No popup opens while the list is null or empty.
     */
    public void showGateWayListWindow(View v) {
        if (AppCommonUtils.arrayIsEmtry(managementBeanList)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView recy = view.findViewById(R.id.recy_type_list);
        view.findViewById(R.id.linear_box).setVisibility(View.GONE);


        GatewayAdapter adapter = new GatewayAdapter(activity, R.layout.util_text_line);
        recy.setLayoutManager(new LinearLayoutManager(activity));
        recy.setAdapter(adapter);


        // The window is created before the listener is set so the click handler can close it.
        ForwardPopWindow mPopWindow = showMatchPopWindow(v, view);


        adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<GatewayManagementBean>() {
            @Override
            public void onItem(GatewayManagementBean bean, int position) {
                GatewayManagementBean gatewayBean = bean;
                //保存网关
                gatewayBean.saveDateInSp();
                allSceneMode(gatewayBean.getAddress());
                // The position is remembered so getGatewayListAll marks the same position after a
                // reload.
                checkedIndex=position;
                //更新选中的网关
                if (managementBeanList != null) {
                    for (int i = 0; i < managementBeanList.size(); i++) {
                        GatewayManagementBean managementBean = managementBeanList.get(i);
                        // Exactly the clicked position ends up checked; every other entry is
                        // unchecked.
                        managementBean.setChecked(i == position);
                    }
                    context.checkGateway(gatewayBean.getName()); }


                mPopWindow.dissmiss();
            }
        });
        if (managementBeanList == null) {
            managementBeanList = new ArrayList<>();
        }
        // The list height is limited according to the number of gateways.
        limitRecycleViewHeight(managementBeanList.size(), recy);
        adapter.setDataList(managementBeanList);

        view.findViewById(R.id.view_cancle).setOnClickListener(v1 -> mPopWindow.dissmiss());
    }


    /**
     * 所有网关列表
     */
    public void getGatewayListAll() {
        // The list is emptied before the request is sent, so it stays empty until the response
        // arrives; the result goes through mergeGatewayList before it is added.
        showLoadingDialog();
        if (managementBeanList == null) {
            managementBeanList = new ArrayList<>();
        } else {
            managementBeanList.clear();
        }
        int type = LoginBean.EmployeeBean.getEmployeeId();
        model.getGatewayListAll(type, gatewayListAll -> {
            removeLoadingDialog();
            List<GatewayManagementBean> beanList = GatewayManagementBean.mergeGatewayList(gatewayListAll.getData());
            if (!AppCommonUtils.arrayIsEmtry(beanList)) {
                managementBeanList.addAll(beanList);
            }
            if (AppCommonUtils.arrayIsEmtry(managementBeanList)) {
                // With no gateways left, the stored gateway is cleared and the title is redrawn to
                // match.
                GatewayManagementBean.clearDateInSp();
                //更新title
                context.showTitleName();
            } else {
                // checkedIndex is the position last picked in the gateway window, so a reload
                // marks the same position as checked, or the first one when that position is gone.
                // The stored gateway and its scenes change
                // here only when no gateway ID is stored yet; otherwise the stored one is kept.
                if (checkedIndex >= managementBeanList.size()) {
                    checkedIndex = 0;
                }
                GatewayManagementBean managementBean = managementBeanList.get(checkedIndex);
                managementBean.setChecked(true);
                if (TextUtils.isEmpty(GatewayManagementBean.getSpGatewayID())) {
                    managementBean.saveDateInSp();
                    allSceneMode(managementBean.getAddress());
                }
                // The view shows the name of the checked entry even when a different gateway ID
                // stays stored.
                context.checkGateway(managementBean.getName());
            }
        }, this::showFailMsg, throwable -> {
            showErrorMsg();
        });

    }

    /**
     * 所有场景模式
     */

    public void allSceneMode(String gatewayId) {
        // Clearing the same list instance, rather than replacing it, keeps references from
        // getSceneAllList valid; the list reads as empty until the response fills it.
        int serviceCode = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        if (sceneAllList == null) {
            sceneAllList = new ArrayList<>();
        } else {
            sceneAllList.clear();
        }
        model.allSceneMode(serviceCode,gatewayId, sceneType, allSceneModeBean -> {
            removeLoadingDialog();
            List<AllSceneModeBean.DataBean> listData = allSceneModeBean.getData();
            if (listData != null) {
                sceneAllList.addAll(listData);
            }
            // Once the list is filled, both the scene list and the child pages are refreshed.
            context.showSceneList();
            context.reLoadChildPageData();
        }, this::showFailMsg, throwable -> {
            showErrorMsg();
        });

    }


    /**
     * Out-of-range positions are ignored.
     */
    public void enableSceneMode(int pos) {
        if (pos >= sceneAllList.size()) {
            return;
        }
        AllSceneModeBean.DataBean item = sceneAllList.get(pos);
        String sceneModeId = item.getSceneModeId();
        // The request flips the flag: ifEnable 1 sends false (disable), and any other value sends
        // true. Example: ifEnable 0 sends true, and success sets it to 1.
        boolean isEnable = item.getIfEnable() != 1;
        showLoadingDialog();
        model.enableSceneMode(sceneModeId, isEnable, responseBean -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_operate_successfully);
            // The local flag changes only after the server reports success, read again at the same
            // position.
            AllSceneModeBean.DataBean dataBean =  sceneAllList.get(pos);
            dataBean.setIfEnable(dataBean.getIfEnable() == 1 ? 0 : 1);
            context.showSceneList();
        }, this::showFailMsg, throwable -> {
            showErrorMsg();
        });
    }

    /**
     * 选择模式窗口
     */

    public void showChooseSceneWindow(View view) {

        View v = LayoutInflater.from(activity).inflate(R.layout.window_scene_mode, null);
        LinearLayout linContext,linIntelligent;

        linContext = v.findViewById(R.id.linear_contextual_model);
        linIntelligent = v.findViewById(R.id.linear_Intelligent_scenario_model);
        // The popup is 120dp wide and sized to its content; margin gives a 1dp horizontal offset
        // from the anchor.
        int windowWidth = DensityUtils.dip2px(120);
        int windowHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        int margin = DensityUtils.dip2px(1);
        ForwardPopWindow dialog = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(v)
                .size(windowWidth, windowHeight)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        dialog.showAsDropDown(view,margin,0, Gravity.BOTTOM|Gravity.LEFT);
        linContext.setOnClickListener(v1 -> {
            context.txtSceneName.setText(R.string.str_contextual_model);
            dialog.dissmiss();
            // The type must be set before allSceneMode because the request reads this field.
            sceneType = 2;

            String gatewayAddress = GatewayManagementBean.getSpGatewayID();
            LogTag.d("情景模式选择_spGatewayID" + gatewayAddress);

            // Without a stored gateway only the label and type change, and the next scene load
            // uses the new type.
            if (!TextUtils.isEmpty(gatewayAddress)) {
                allSceneMode(gatewayAddress);
            }

        });

        linIntelligent.setOnClickListener(v1 -> {
            context.txtSceneName.setText(R.string.str_Intelligent_scenario_model);
            dialog.dissmiss();
            // Type 1 selects intelligent scenes for the next load.
            sceneType = 1;
            String gatewayAddress = GatewayManagementBean.getSpGatewayID();
            LogTag.d("智能化情景模式选择_spGatewayID" + gatewayAddress);
            if (!TextUtils.isEmpty(gatewayAddress)) {
                allSceneMode(gatewayAddress);
            }

        });



    }






}
