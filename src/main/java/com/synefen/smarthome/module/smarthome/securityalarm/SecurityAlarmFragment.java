/*
 * Screen where a guard picks an alarm content type from a list, picks an area in a popup and sends
 * the alarm. The presenter loads the data and calls back into showEquipDevicesList,
 * setInformStaffName, showCheckLocation and clearDataAndRefreshView. The chosen type and area live
 * in the presenter's public fields, which this class reads and writes. EventBus registration
 * starts in getLayoutId and ends in onDestroyView, so the subscriber methods only receive events
 * between those two calls.
 */
package com.synefen.smarthome.module.smarthome.securityalarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.event.SmartHomeReloadEvent;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SecurityAlarmFragment extends BaseFragment<SecurityAlarmPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_device_smart_list)
    RecyclerView recyDeviceSmartList;
    @BindView(R.id.txt_inform_staff_name)
    TextView TextInformStaffName;
    @BindView(R.id.info_alarm_checklocation)
    PersonInfoItemView infoEquipChecklocation;
    private SecurityAlarmAdapter smartDeviceAdapter;

    public SecurityAlarmFragment() {
        setFragmentTag("SecurityAlarmFragment");
    }


    // 刷新数据
    @Subscribe
    public void onRefreshData(SmartHomeReloadEvent event) {
        //重新刷新数据
        LogTag.d("SecurityAlarmFragment重新刷新页面数据presenter == null--》" + (presenter == null));

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId; EventBus rejects registering the same
        // subscriber twice, so getLayoutId must not run again for this instance before this runs.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Like the reload handler above, this receives device change events and only logs whether the
     * presenter has been attached.
     */
    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean event) {
        LogTag.d("SecurityAlarmFragment重新刷新页面数据presenter == null--》"+(presenter == null));

    }

    @Override
    public int getLayoutId() {
        // Each call registers this fragment, so it relies on being called once per view.
        EventBus.getDefault().register(this);
        return R.layout.fragment_security_alarm;
    }

  @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Inside HomeMainActivity the title bar has no back action; elsewhere the back icon posts
        // an EVENT_BACK page event for the host to handle.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        titleViewInfo.setTitle(getString(R.string.str_Initiate_security_alarm));

        //初始化申请数据内容
        presenter.buildAlarmContentData();
        //请求获取根据区域查询具体值
        presenter.getSpace();
    }

    @OnClick({R.id.but_send, R.id.info_alarm_checklocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_send:
                // The staff name is filled only after a type is tapped and its handler lookup
                // succeeds, so an empty name means no type has been chosen or its lookup has not
                // succeeded; content is checked before area.
                String informStaffName = TextInformStaffName.getText().toString().trim();
                // Set by the area popup's selection callback; it is empty at start and after a
                // successful send.
                String checkLocation = presenter.checkLocation;
                //判断报警内容和报警区域是否已选择，未选择时提示
                if (informStaffName.isEmpty()) {
                    ToastUtil.showShort(getString(R.string.str_please_select_security_alarm_content));
                    return;
                }else if (checkLocation.isEmpty()) {
                    ToastUtil.showShort(getString(R.string.str_please_select_alarm_area));
                    return;
                }
                // The type name stored when a list item was tapped is what gets sent, not the
                // staff name shown.
                String securityAlarmTypeName = presenter.securityAlarmTypeName;
                presenter.sendAlarmInfo(securityAlarmTypeName);
                break;
            case R.id.info_alarm_checklocation:
                // Opens the area popup anchored to this row; it does nothing until the presenter's
                // getSpace has returned data.
                presenter.showAlarmAreaWindow(infoEquipChecklocation);
                break;
        }
    }


    public void showEquipDevicesList() {
        List<SecurityAlarmBean> deviceBeanList = presenter.getDeviceBeanList();
        // A new adapter is built on each load; the tap handler clears flags through
        // deviceBeanList, the list object the presenter returned.
        smartDeviceAdapter = new SecurityAlarmAdapter(context, R.layout.item_security_alarm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyDeviceSmartList.setLayoutManager(layoutManager);
        recyDeviceSmartList.setAdapter(smartDeviceAdapter);
        smartDeviceAdapter.setDataList(deviceBeanList);
        // The tapped item becomes the only flagged one, its name becomes the type that will be
        // sent, and its handling staff member is fetched to fill the name field.
        smartDeviceAdapter.setItemOnClickListener((item, position) -> {
            for (SecurityAlarmBean bean : deviceBeanList) {
                bean.setIschecked(false);
            }
            item.setIschecked(true);
            presenter.securityAlarmTypeName = item.getName();
            //请求申请内容对应的处理员工信息
            presenter.buildSecurityAlarmHandlerEmployeeData(item.getName());
            smartDeviceAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 设置申请任务中转暴力同事
     * @param txtInformStaffName
     */

    public void setInformStaffName(String txtInformStaffName) {
        // Called by the presenter with the handler's name once the lookup for the tapped type
        // succeeds.
        TextInformStaffName.setText(txtInformStaffName);
    }

    public void showCheckLocation(String selectedLocation) {
        infoEquipChecklocation.setTxtEdtContent(selectedLocation);
    }

    /**
     * Runs after a successful send: empties the staff name and area, restores the placeholder and
     * reloads both lists. securityAlarmTypeName keeps its value, but the empty staff name blocks
     * another send until a type is tapped again.
     */
    public void clearDataAndRefreshView() {
        TextInformStaffName.setText("");
        presenter.checkLocation="";
        showCheckLocation(getString(R.string.str_please_choose));
        presenter.buildAlarmContentData();
        presenter.getSpace();
    }
}
