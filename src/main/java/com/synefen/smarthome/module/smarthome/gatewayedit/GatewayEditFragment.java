/*
 * Shows a form for adding a new gateway or renaming an existing one, chosen by whether a
 * GatewayManagementBean arrived in the arguments. getData sets up the title bar, stores any passed
 * bean in the presenter, wires the save action and the clear-name icon, then calls initData to
 * copy the bean's name and address into the fields. Save checks both fields and hands the work to
 * the presenter: add when the presenter holds no bean, update otherwise. Going back is requested
 * by posting an ActivePageEvent on the default EventBus rather than by leaving the fragment
 * directly.
 */
package com.synefen.smarthome.module.smarthome.gatewayedit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import org.greenrobot.eventbus.EventBus;

public class GatewayEditFragment extends BaseFragment<GatewayEditPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.edt_gateway_name)
    EditText edtGatewayName;
    @BindView(R.id.edt_gateway_addr)
    EditText edtGatewayAddr;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;

    public GatewayEditFragment() {
        setFragmentTag("GatewayEditFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gateway_edit;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // The back arrow only posts EVENT_BACK; whichever subscriber handles page switching does
        // the actual navigation.
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        Bundle args = getArguments();
        // A missing "gateWayData" entry gives null, which puts the screen in create mode.
        GatewayManagementBean bean = args.getParcelable("gateWayData");
        if (bean == null) {
            titleViewInfo.setTitle(getString(R.string.str_new_gateway));
        } else {
            titleViewInfo.setTitle(getString(R.string.str_edit_gateway));
            presenter.setManagementBean(bean);
            // In edit mode the address is locked because an update sends only the relation id and
            // the name, so a changed address would never reach the server.
            edtGatewayAddr.setEnabled(false);
        }
        titleViewInfo.setRightContent(getString(R.string.str_save));
        titleViewInfo.setRightClickListener(() -> {
            // Both values are trimmed, so a field holding only spaces counts as empty and is
            // rejected before any request.
            String name = edtGatewayName.getText().toString().trim();
            String addr = edtGatewayAddr.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(R.string.str_gateway_name_no_15);
                return;
            }
            if (TextUtils.isEmpty(addr)) {
                ToastUtil.showShort(R.string.str_gateway_gateway_address);
                return;
            }
            // The branch follows the presenter's bean, not the arguments: after a failed add the
            // presenter clears its bean, so pressing save again builds a fresh bean and retries
            // the add instead of calling update.
            if (presenter.getManagementBean() == null) {
                GatewayManagementBean gatewayManagementBean = new GatewayManagementBean();
                gatewayManagementBean.setName(name);
                gatewayManagementBean.setAddress(addr);
                presenter.setManagementBean(gatewayManagementBean);
                presenter.addGateway();
            } else {
                // Only the name is copied onto the existing bean; the address text is ignored in
                // edit mode.
                presenter.getManagementBean().setName(name);
                presenter.updateGateway();
            }
        });
        // Shows the clear icon only while the name field has text, and makes it non-clickable when
        // the field is empty.
        edtGatewayName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for setText, so the prefilled name from initData and
                // the clear button both update the icon.
                if (s != null && s.length() > 0) {
                    ivClearName.setVisibility(View.VISIBLE);
                    ivClearName.setClickable(true);
                } else {
                    ivClearName.setVisibility(View.INVISIBLE);
                    ivClearName.setClickable(false);
                }
            }
        });
        // Runs after the watcher is attached and after the presenter has the bean, so the
        // prefilled name also shows the clear icon.
        initData();
    }

    /**
     * Does nothing in create mode, leaving both fields empty.
     */
    public void initData(){
        GatewayManagementBean bean = presenter.getManagementBean();
        if (bean == null) {
            return;
        }
        edtGatewayName.setText(bean.getName());
        edtGatewayAddr.setText(bean.getAddress());
    }

    @OnClick({R.id.iv_clear_name})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_name:
                // Setting empty text fires the watcher, which hides and disables the icon itself.
                edtGatewayName.setText("");
                break;
        }
    }
}
