/*
 * Screen for learning an infrared command. It reads the command bean and the gateway device id
 * from the host activity's intent into the presenter, and the bean decides the mode. With no bean,
 * the learn button starts learning a new command. With a bean, the name field is pre-filled, the
 * button becomes relearn, and a save action in the title renames the command. Both ways in apply
 * the same rule before calling the presenter: the trimmed name must be 1 to 15 characters.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor.InfraredSensorEdit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.InfraredListBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 红外学习：新增学习，重新学习，修改名称
 */
public class InfraredSensorEditFragment extends BaseFragment<InfraredSensorEditPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.edt_start_name)
    EditText edtStartName;
    @BindView(R.id.but_start_learn)
    Button butStartLearn;

    public InfraredSensorEditFragment() {
        setFragmentTag("InfraredSensorEditFragment");
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Back is posted as an ActivePageEvent rather than handled here, so navigation is left to
        // whoever subscribes.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));

        // The presenter's two fields must be set before any click can reach it, because both of
        // its request methods read them.
        presenter.InfraredData = (InfraredListBean.DataBean) activityIntent.getParcelableExtra("InfraredBean");
        presenter.deviceInfoId = activityIntent.getStringExtra("SmartEquipgateDeviceInfoId");
        //编辑数据，需要保存和重新学习
        if (presenter.InfraredData != null) {
            // Edit mode only: the save action and the pre-filled name exist only when a bean
            // arrived in the intent.
            titleViewInfo.setRightContent(getString(R.string.str_save));
            titleViewInfo.setRightClickListener(() -> {
                LogTag.d("保存名");
                String name = edtStartName.getText().toString().trim();
                // Example: "  Fan  " trims to "Fan" (3 characters) and passes. An all-space entry
                // trims to empty and a 16-character name is too long; both are rejected with the
                // same toast.
                if (TextUtils.isEmpty(name) || name.length() > 15) {
                    ToastUtil.showShort(R.string.str_command_name_more_than15);
                    return;
                }
                // getUpdateName reads the bean without a null check; it is reachable only from
                // this listener, which is registered only in edit mode.
                presenter.getUpdateName(name);
            });

            edtStartName.setText(presenter.InfraredData.getName());
            butStartLearn.setText(R.string.str_relearning);
        }
        titleViewInfo.setTitle(getString(R.string.str_learning_model));

        edtStartName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space in the layout, and turning off clickability
                // stops the hidden icon from clearing the field.
                if (s != null && s.length() > 0) {
                    ivClearName.setVisibility(View.VISIBLE);
                    ivClearName.setClickable(true);
                } else {
                    ivClearName.setVisibility(View.INVISIBLE);
                    ivClearName.setClickable(false);
                }
            }
        });

    }

    @OnClick({R.id.iv_clear_name, R.id.but_start_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_name:
                edtStartName.setText("");
                break;
            case R.id.but_start_learn:
                LogTag.d("开始学习");
                String name = edtStartName.getText().toString().trim();
                // This is the same rule as the save action, so add, relearn and rename share the 1
                // to 15 character limit on the trimmed name.
                if (TextUtils.isEmpty(name) || name.length() > 15) {
                    ToastUtil.showShort(R.string.str_command_name_more_than15);
                    return;
                }
                // The button is passed in as the anchor view for the alignment popup shown after a
                // successful request.
                presenter.getInfrafdedstudy(butStartLearn, name);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infrared_sensor_edit;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the extras means a later read of the same intent finds no bean and starts in
        // add mode instead of reusing this command.
        if (activityIntent != null) {
            if (activityIntent.hasExtra("InfraredBean")) {
                activityIntent.removeExtra("InfraredBean");
            }
            if (activityIntent.hasExtra("SmartEquipgateDeviceInfoId")) {
                activityIntent.removeExtra("SmartEquipgateDeviceInfoId");
            }

        }

        LogTag.d("清除存储的数据");
    }
}
