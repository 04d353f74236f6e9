/*
 * Draws each device action row of a scene: a check icon taken from the selected flag, the device
 * name with its endpoint, and a status text whose wording depends on the device category returned
 * by SmartEquipUtils.typeDevice. In every handled category a non-null desc is used before the live
 * state in st, so a description written elsewhere replaces the raw reading. Clicks on the check
 * icon or the name go to OnEquipOperaListener.onChecked, and clicks on the status text or its icon
 * go to onItemCheck. The adapter changes no data itself; its owner updates the beans and calls
 * notifyDataSetChanged.
 */
package com.synefen.smarthome.module.smarthome.sceneequipcheck;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipResultBean;
import com.synefen.smarthome.utils.common.SmartEquipUtils;
import com.synefen.smarthome.utils.common.StringUtil;

import java.math.BigDecimal;

/**
 * Description :设备操作适配器
 */
public class SceneEquipCheckAdpater extends RcvBaseAdapter<SceneDetailBean.DataBean.DeviceActionListBean> {

    /**
     * Set after construction; if it is still null when a row is bound, that row gets no click
     * handlers.
     */
    private OnEquipOperaListener operaListener;

    public void setOperaListener(OnEquipOperaListener operaListener) {
        this.operaListener = operaListener;
    }

    public SceneEquipCheckAdpater(Context context, int layoutId) {
        super(context, layoutId);
        // Looked up once here because the open label is shared by the switch and curtain branches
        // of bindViewHolder.
        strOpen = context.getString(R.string.str_open1);
    }

    private final String strOpen;

    @Override
    public void bindViewHolder(BaseViewHolder holder, SceneDetailBean.DataBean.DeviceActionListBean data, final int position) {
        ImageView ivImageView = (ImageView) holder.findViewById(R.id.iv_checked_rectange);
        TextView txtName = (TextView) holder.findViewById(R.id.txt_name);
        TextView txtOperaStatus = (TextView) holder.findViewById(R.id.txt_opera_status);
        ImageView ivOperaStatus = (ImageView) holder.findViewById(R.id.iv_opera_status);
        // The icon only mirrors the bean's selected flag, so toggling a selection means changing
        // the bean and rebinding.
        if (data.isSelected()) {
            ivImageView.setImageResource(R.mipmap.icon_blue_checked);
        } else {
            ivImageView.setImageResource(R.mipmap.icon_blue_checkno);
        }
        String deviceName = data.getDeviceName();
        // A blank device name falls back to the nickname, and the endpoint is appended after a
        // colon, so name "Lamp" with ep 1 shows "Lamp:1".
        txtName.setText((TextUtils.isEmpty(deviceName) ? data.getDeviceNickName() : deviceName) + ":" + data.getEp());
        // The returned category selects the branch below; any value other than 0 to 7 sets no
        // status text in this call.
        int device = SmartEquipUtils.typeDevice(data.getDsp(), String.valueOf(data.getDid()), data.getEp());
        String  name="";
        switch (device) {
            //开关
            case 0:
                // The try covers a null st or a null field inside it; if anything throws, setText
                // is not reached for this row.
                try {
                    // With neither desc nor an on value, name stays empty and the status text is
                    // cleared.
                    if (data.getDesc() != null) {
                        name = data.getDesc();
                    } else
                    if (data.getSt().getOn() != null) {
                        if (data.getSt().getOn()) {
                            name = strOpen;
                        } else {
                            name = StringUtil.getStringByResource(R.string.str_close1);
                        }
                    }

                    txtOperaStatus.setText(name);
                } catch (Exception e) {
                }
                break;
            //情景面板
            case 1:
                try {
                    if (data.getDesc() != null) {
                        // desc must parse as an integer here; a non-numeric desc throws
                        // NumberFormatException, which the catch absorbs.
                        name = StringUtil.getStringByResource(R.string.str_button) + SceneEquipResultBean.getQingjingmoshi(Integer.valueOf(data.getDesc()));
                    }else
                    if (data.getSt().getKval() != null && data.getSt().getKval() > 0) {
                        name = StringUtil.getStringByResource(R.string.str_button) + SceneEquipResultBean.getQingjingmoshi(data.getSt().getKval());
                    }
                    txtOperaStatus.setText(name);
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    if (data.getDesc() != null) {
                        name = data.getDesc();
                    } else
                    if (data.getSt().getZsta() != null) {
                        // zsta 0 reads as normal and 1 as separate; any other value leaves the
                        // text empty.
                        if (data.getSt().getZsta() == 0) {
                            name = StringUtil.getStringByResource(R.string.str_normal);
                        } else if (data.getSt().getZsta() == 1) {
                            name = StringUtil.getStringByResource(R.string.str_separate);
                        }
                    }
                    txtOperaStatus.setText(name);
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    if (data.getDesc() != null) {
                        name = data.getDesc();
                    } else
                    if (data.getSt().getZsta() != null) {
                        // Unlike the previous branch, every non-zero zsta reads as alarm.
                        if (data.getSt().getZsta() == 0) {
                            name = StringUtil.getStringByResource(R.string.str_normal);
                        } else {
                            name = StringUtil.getStringByResource(R.string.str_alarm);
                        }
                    }
                    txtOperaStatus.setText(name);
                } catch (Exception e) {
                }
                break;
            //插座
            case 4:
                try {
                    if (data.getDesc() != null) {
                        name = data.getDesc();
                    } else
                    if (Boolean.TRUE.equals(data.getSt().getOn())) {
                        name = StringUtil.getStringByResource(R.string.str_port) + data.getEp();
                    }
                    txtOperaStatus.setText(name);
                } catch (Exception e) {
                }
                break;
            //温度
            case 5:

                try {
                    // mtemp is read only when desc is null.
                    if (data.getDesc() != null) {
                        // desc is shown as it is, between the temperature label and the degree
                        // sign.
                        name = StringUtil.getStringByResource(R.string.str_temperature) + data.getDesc() + "℃";
                        txtOperaStatus.setText(name);
                    } else {
                        // The raw value is divided by 100 and truncated, so an mtemp of 2550 gives
                        // 25.5 and shows 25℃; dividing by 100 always terminates, so
                        // BigDecimal.divide does not throw here, but a null mtemp does and is
                        // absorbed by the catch.
                        BigDecimal bigDecimal = new BigDecimal(data.getSt().getMtemp().intValue());
                        int temp = bigDecimal.divide(new BigDecimal(100)).intValue();
                        name = StringUtil.getStringByResource(R.string.str_temperature) + temp + "℃";
                        txtOperaStatus.setText(name);
                    }
                } catch (Exception e) {
                }
                break;
            //湿度
            case 6:
                try {
                    if (data.getDesc() != null) {
                        name = StringUtil.getStringByResource(R.string.str_humidness) + data.getDesc() + "%";
                        txtOperaStatus.setText(name);
                    } else {
                        // Same scaling as temperature: an mhumi of 4599 gives 45.99, truncated to
                        // 45%.
                        BigDecimal bigDecimal = new BigDecimal(data.getSt().getMhumi().intValue());
                        int temp = bigDecimal.divide(new BigDecimal(100)).intValue();
                        name = StringUtil.getStringByResource(R.string.str_humidness) + temp + "%";
                        txtOperaStatus.setText(name);
                    }
                } catch (Exception e) {

                }
                break;
            //电动窗帘
            case 7:
                try {
                    if (data.getDesc() != null) {
                        name = data.getDesc();
                    } else
                    if (data.getSt().getCts()!= null) {
                        // cts 1 reads as open and 0 as closed; any other value leaves the text
                        // empty.
                        if (data.getSt().getCts() == 1) {
                            name = strOpen;
                        } else if (data.getSt().getCts() == 0) {
                            name = StringUtil.getStringByResource(R.string.str_close1);
                        }
                    }
                    txtOperaStatus.setText( name);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }

        name = txtOperaStatus.getText().toString();
        // Handlers are attached on every bind so each lambda captures the current bean and
        // position of this recycled row.
        if (operaListener != null) {
            ivImageView.setOnClickListener(v -> operaListener.onChecked(data, position));
            txtName.setOnClickListener(v -> operaListener.onChecked(data, position));
            txtOperaStatus.setOnClickListener(v -> operaListener.onItemCheck(data, position));
            ivOperaStatus.setOnClickListener(v -> operaListener.onItemCheck(data, position));
        }
    }

    /**
     * Implemented by the owning fragment: onChecked changes selection, onItemCheck opens the
     * detail page for one device.
     */
    public interface OnEquipOperaListener {
        void onItemCheck(SceneDetailBean.DataBean.DeviceActionListBean data, int position);

        void onChecked(SceneDetailBean.DataBean.DeviceActionListBean data, int position);
    }

}
