/*
 * Holds the command being edited and the device id set by the fragment, and turns the fragment's
 * actions into model requests wrapped in a loading dialog. A null InfraredData selects a new learn
 * keyed by deviceInfoId; otherwise it is a relearn or rename keyed by the command's inleCodeLibId.
 * Each success posts SmartInfraredChangeEventBean so listeners can refresh. Learning then shows a
 * full-screen alignment popup whose complete button leaves the screen, while a rename leaves at
 * once.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor.InfraredSensorEdit;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartInfraredChangeEventBean;
import com.synefen.smarthome.bean.responcebean.InfraredListBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import org.greenrobot.eventbus.EventBus;

public class InfraredSensorEditPresenter extends BaseFragmentPresenter<InfraredSensorEditModel, InfraredSensorEditFragment> {
    /**
     * 学习对象
     **/
    public InfraredListBean.DataBean InfraredData;

    public String deviceInfoId;
    /**
     * 弹框
     */
    private ForwardPopWindow mPopWindow;


    /**
     * @desc 学习对准弹框
     */
    public void showLearnModelWindow(View parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_infrared_target, null, false);
        TextView txtComplete = view.findViewById(R.id.txt_complete);
        // The dismiss listener undoes full(true), so every way the popup closes restores it.
        full(true);
        //创建并显示popWindow
        mPopWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .size(-1, -1)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setAnimationStyle(R.style.AnimFade)
                .create();
        // Size -1, -1 fills the screen and outside touches are ignored, so the complete button is
        // the only way out of the popup.
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        mPopWindow.getPopupWindow().setOnDismissListener(() -> full(false));
        txtComplete.setOnClickListener((v) -> {
            // Dismiss runs first so the dismiss listener calls full(false) before the back event
            // is posted.
            mPopWindow.dissmiss();
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });

    }

    public void getInfrafdedstudy(View parent, String name) {
        showLoadingDialog();
        if (InfraredData == null) {
            LogTag.d("新增学习" + name);
            model.getInfrafdedstudy(deviceInfoId, name, bean -> {
                removeLoadingDialog();
                // A new learn shows a fixed string, while a relearn shows the message returned by
                // the server.
                ToastUtil.showShort(R.string.str_start_learn);
                //刷新数据状态
                EventBus.getDefault().post(new SmartInfraredChangeEventBean());
                showLearnModelWindow(parent);

            }, bean -> showFailMsg(bean), error -> showErrorMsg());
        } else {
            LogTag.d("覆盖学习学习" + name);
            model.getInfrafdedstudyAgain(InfraredData.getInleCodeLibId(), name, bean -> {
                removeLoadingDialog();
                ToastUtil.showShort(bean.getMessage());
                //刷新数据状态
                EventBus.getDefault().post(new SmartInfraredChangeEventBean());
                showLearnModelWindow(parent);

            }, bean -> showFailMsg(bean), error -> showErrorMsg());

        }
    }

    public void getUpdateName(String name) {
        showLoadingDialog();
        // InfraredData must be non-null here; the fragment offers the save action only when it is.
        model.getUpdateName(InfraredData.getInleCodeLibId(), name, bean -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_command_name_modified_successfully);
            //刷新数据状态
            EventBus.getDefault().post(new SmartInfraredChangeEventBean());
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));

        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

}
