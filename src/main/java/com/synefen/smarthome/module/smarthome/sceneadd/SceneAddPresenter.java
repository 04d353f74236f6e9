/*
 * Keeps the state of a scene being added or edited, and drives the load and save calls through
 * SceneAddModel. Loading fetches the scene by id, stores its data, then asks the fragment to
 * render the name, repeat setting, time description and device list. Saving fills in the employee,
 * gateway, mode and enable fields on that same bean and sends it. On success it shows a toast and
 * posts EventBus events to go back and to signal the scene list changed.
 */
package com.synefen.smarthome.module.smarthome.sceneadd;

import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartSceneChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.utils.common.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SceneAddPresenter extends BaseFragmentPresenter<SceneAddModel, SceneAddFragment> {

    /**
     * The public fields are set by the caller before loading or saving.
     */
    public String sceneModeId;
    public String bcicon;
    public boolean isEdit;
    public int sceneModel;
    public int did;// 除 sceneModel 为 1 或 3 外，保存时写入联动设备 did
    public String dsp;// 除 sceneModel 为 1 或 3 外，保存时写入联动设备 dsp

    /**
     * The bean is shared state: a detail load replaces it, and a save reads and changes it.
     */
    public SceneDetailBean.DataBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(SceneDetailBean.DataBean detailBean) {
        this.detailBean = detailBean;
    }

    private SceneDetailBean.DataBean detailBean;

    /**
     * With an empty id nothing is fetched, so detailBean keeps whatever was set through
     * setDetailBean.
     */
    public void detailSceneMode() {
        if (TextUtils.isEmpty(sceneModeId)) {
            return;
        }

        showLoadingDialog();

        model.detailSceneMode(sceneModeId, bean -> {
            removeLoadingDialog();
            // The data is stored before the show calls so that the fragment renders the freshly
            // loaded scene.
            detailBean = bean.getData();
            context.showSceneName();
            context.showTimeReapt();
            context.showTimeDesc();
            context.showEquipList();
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }


    /**
     * detailBean must be non-null here, or this throws a NullPointerException on the next line.
     */
    public void editSceneMode() {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        detailBean.setEmployeeId(employeeId);
        detailBean.setGatewayId(GatewayManagementBean.getSpGatewayID());
        detailBean.setSceneModel(sceneModel);
        // For example, sceneModel 3 sets ifEnable to 1 and leaves did and dsp unchanged, while
        // sceneModel 2 sets ifEnable to 0 and writes this presenter's did and dsp.
        if (sceneModel == 1) {
            detailBean.setIfEnable(0);
        } else if (sceneModel == 3) {
            detailBean.setIfEnable(1);
        } else {
            detailBean.setIfEnable(0);
            detailBean.setDid(did);
            detailBean.setDsp(dsp);
        }

        model.editSceneMode(detailBean, bean -> {
            removeLoadingDialog();
            // isEdit only picks which success toast is shown, and the same request is sent either
            // way.
            if (isEdit) {
                ToastUtil.showShort(R.string.str_editorial_success);
            } else {
                ToastUtil.showShort(R.string.str_successfully_added_scene);
            }
            // The back event is posted before the scene-change event.
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            EventBus.getDefault().post(new SmartSceneChangeEventBean());
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }
}
