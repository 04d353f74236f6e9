/*
 * Fills each row of the scene's device-action list with the device name, a description line and a
 * status text. The content depends on the kind of device, which SmartEquipConstant decides from
 * the action's dsp and did. Scene panels show their button and no status. Curtains take their
 * status from SceneEquipResultBean. Every other device shows its port and an open or closed label.
 */
package com.synefen.smarthome.module.smarthome.sceneadd;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipResultBean;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;

import java.math.BigDecimal;

public class SceneAddAdapter extends RcvBaseAdapter<SceneDetailBean.DataBean.DeviceActionListBean> {

    /**
     * The three labels are resolved once in the constructor, so binding a row does no resource
     * lookup.
     */
    private final String strOpen;
    private final String strClose;
    private final String strPort;

    public SceneAddAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);

        strOpen = mContext.getString(R.string.str_open1);
        strClose = mContext.getString(R.string.str_close1);
        strPort = mContext.getString(R.string.str_port);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SceneDetailBean.DataBean.DeviceActionListBean deviceActionListBean, int position) {
        TextView txtName = holder.findViewById(R.id.txt_name);
        TextView txtDesc = holder.findViewById(R.id.txt_desc);
        TextView txtEquipStatus = holder.findViewById(R.id.txt_equip_status);
        String deviceName = deviceActionListBean.getDeviceName();
        // A null or empty device name falls back to the nickname.
        txtName.setText(TextUtils.isEmpty(deviceName) ? deviceActionListBean.getDeviceNickName() : deviceName);

        // For the panel check, did is passed as a BigDecimal string, while the curtain check below
        // uses plain concatenation.
        if (SmartEquipConstant.isQingjingmianban(deviceActionListBean.getDsp(), new BigDecimal(deviceActionListBean.getDid()).toString())) {
            txtDesc.setText(SmartEquipConstant.getQingjingmianbanButton(deviceActionListBean.getSt().getKval()));
            // The status is cleared because rows are reused, and a recycled holder would otherwise
            // keep an earlier row's status.
            txtEquipStatus.setText("");
        } else if (SmartEquipConstant.isCurtain(deviceActionListBean.getDsp(), deviceActionListBean.getDid() + "", 1)) {
            txtDesc.setText(strPort + deviceActionListBean.getEp());
            txtEquipStatus.setText(SceneEquipResultBean.getEquipStatus(deviceActionListBean));
        } else {
            txtDesc.setText(strPort + deviceActionListBean.getEp());
            // Any other device reads only st's on flag: true shows the open label, false the
            // closed one.
            txtEquipStatus.setText(deviceActionListBean.getSt().getOn() ? strOpen : strClose);
        }
    }
}
