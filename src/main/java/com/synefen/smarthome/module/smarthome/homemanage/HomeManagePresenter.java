/*
 * Loads the rooms for the stored gateway and the logged-in employee into a list that is reused
 * across loads and displayed by the fragment's adapter. Deletion works by list position. After a
 * successful delete, the room is not removed locally. Instead, a HomeChangeEventBean is posted,
 * and the fragment answers it by calling getHomeData again.
 */
package com.synefen.smarthome.module.smarthome.homemanage;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.HomeChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeManagePresenter extends BaseFragmentPresenter<HomeManageModel, HomeManageFragment> {


    private List<SmartHomeBean.DataBean> homeBeanList;
    /**
     * Public and overwritten from the stored gateway id on every getHomeData call.
     */
    public String gateWayId;

    public List<SmartHomeBean.DataBean> getHomeBeanList() {
        return homeBeanList;
    }

    public void getHomeData() {
        // The list is cleared rather than replaced because the adapter holds this same instance.
        if (null == homeBeanList) {
            homeBeanList = new ArrayList<>();
        } else {
            homeBeanList.clear();
        }
        showLoadingDialog();
        gateWayId = GatewayManagementBean.getSpGatewayID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        model.selectRoomList(gateWayId, employeeId, dataBean -> {
            // Returns before any view call once the fragment is detached.
            if (null == context) return;
            removeLoadingDialog();
            List<SmartHomeBean.DataBean> data = dataBean.getData();
            if (null != data) {
                homeBeanList.addAll(data);
            }
            context.showHomeList();
            context.closeRefresh();

        }, object -> {
            // The fail and error paths also call showHomeList, so the empty state replaces stale
            // rooms.
            showFailMsg(object);
            if (null != context) context.showHomeList();
        }, object -> {
            showErrorMsg();
            if (null != context) context.showHomeList();
        });
    }

    public void deleteRoomList(int position) {
        // Exits silently when nothing is loaded or the position is out of range. For example,
        // position 3 with three rooms returns.
        if (null == homeBeanList || homeBeanList.size() <= position) {
            return;
        }
        SmartHomeBean.DataBean homeBean = homeBeanList.get(position);
        showLoadingDialog();
        model.deleteRoomList(homeBean.getRoomId(), responceBean -> {
            removeLoadingDialog();
            // Success means a non-null count above zero. Only then is the change event posted,
            // which triggers the reload.
            if (null != responceBean.getData() && responceBean.getData() > 0) {
                ToastUtil.showShort(R.string.str_successfully_delete);
                EventBus.getDefault().post(new HomeChangeEventBean(homeBean));

            } else {
                ToastUtil.showShort(R.string.str_fail_delete);
            }
        }, object -> {
            showFailMsg(object);
        }, object -> {
            showErrorMsg();
        });
    }

}
