package com.synefen.smarthome.module.notify.operational;

import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.MesageNewListBean;
import com.synefen.smarthome.bean.responcebean.MessageDetailBean;

/**
 * Holds what the notice detail screen shows: the list record handed over by the message list, or
 * the message detail loaded by id together with whether its work order may be opened.
 */
public class OperationalPresenter extends BasePresenter<OperationalModel, OperationalAcitivity> {

    /**
     * True while the work order of the message is not the logged-in user's; a tap on the order
     * card is then refused.
     */
    public boolean isCurrentHold;

    private MesageNewListBean.recordsBean data;
    private MessageDetailBean.DataBean msgDeatil;

    public void setData(MesageNewListBean.recordsBean data) {
        this.data = data;
    }

    public MesageNewListBean.recordsBean getData() {
        return data;
    }

    public MessageDetailBean.DataBean getMsgDeatil() {
        return msgDeatil;
    }

    /**
     * 消息详情：先取消息，显示后再查它的工单是否由当前用户处理
     */
    public void getMsgDetail(String messageId, int orderId) {
        showLoadingDialog();
        model.getMessage(messageId, bean -> {
            removeLoadingDialog();
            if (context == null) return;
            msgDeatil = bean.getData();
            context.showMsgDetail();
            queryCurrentHold(orderId);
        }, this::showFailMsg, e -> showErrorMsg());
    }

    private void queryCurrentHold(int orderId) {
        String employeeId = LoginBean.EmployeeBean.getEmployeeStrId();
        model.isCurrentHold(orderId, employeeId, bean -> isCurrentHold = !bean.isData(),
                this::showFailMsg, e -> showErrorMsg());
    }
}
