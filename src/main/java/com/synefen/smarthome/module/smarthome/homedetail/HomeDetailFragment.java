/*
 * Shows the devices bound to one room. The room arrives as a parcelable argument and is handed to
 * the presenter, and its name becomes the title. The presenter fetches the device list and calls
 * back showEquipDevicesList, which switches between the list and the empty-state frame and builds
 * the adapter on first use. Room-change and device-change EventBus events re-run the fetch while
 * the fragment is registered. Tapping a device opens ActivePageActivity with a page type resolved
 * from the device's dsp value, or shows a toast when the type is not usable.
 */
package com.synefen.smarthome.module.smarthome.homedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.HomeChangeEventBean;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.smarthome.smartdevice.SmartDeviceAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeDetailFragment extends BaseFragment<HomeDetailPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_gateequip_list)
    RecyclerView recyGateequipList;
    private SmartDeviceAdapter smartDeviceAdapter;
    @BindView(R.id.frame_no_area)
    FrameLayout frameNoArea;

    /**
     * Exactly one of the empty-state frame and the list is visible afterwards. getData calls this
     * with false before the first fetch, so the empty frame shows until data arrives.
     */
    public void hasDevice(boolean hasReport) {
        if (hasReport) {
            frameNoArea.setVisibility(View.GONE);
            recyGateequipList.setVisibility(View.VISIBLE);
        } else {
            frameNoArea.setVisibility(View.VISIBLE);
            recyGateequipList.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new room in the presenter before refetching so that getDeviceData queries the new
     * room id. A null room gives the not-available title, and the presenter then shows an empty
     * list without sending a request. No ThreadMode is given, so the handler runs on the posting
     * thread and touches views there.
     */
    @Subscribe
    public void onRefreshData(HomeChangeEventBean bean) {
        LogTag.d("HomeManageFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            SmartHomeBean.DataBean newRoomName = bean.getNewRoomName();
            presenter.setSmartHomeBean(newRoomName);
            if(newRoomName==null){
                titleViewInfo.setTitle(getString(R.string.str_not_available));
            }else {
                titleViewInfo.setTitle(newRoomName.getRoomName());
            }
            presenter.getDeviceData();
        }

    }

    /**
     * Keeps the current room and only refetches its device list.
     */
    @Subscribe
    public void onRefreshDeviceData(SmartDeviceChangeEventBean bean) {
        LogTag.d("HomeDetailFragment重新刷新页面数据presenter == null--》" + (presenter == null));
        if (presenter != null) {
            presenter.getDeviceData();
        }

    }

    /**
     * The tag string is passed to the base class through setFragmentTag.
     */
    public HomeDetailFragment() {
        setFragmentTag("HomeDetailFragment");
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so that later events don't reach cleared view
        // fields. Nulling the adapter makes the next showEquipDevicesList build a new one for the
        // new RecyclerView.
        EventBus.getDefault().unregister(this);
        smartDeviceAdapter = null;
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registration happens here and is paired with the unregister in onDestroyView. greenrobot
        // EventBus throws if the same subscriber registers twice, so this must run once per view
        // lifetime.
        EventBus.getDefault().register(this);
        return R.layout.fragment_home_detail;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));

        });
        // getArguments() must return a Bundle. A Bundle without the SmarHomeDetail entry yields a
        // null room and the not-available title.
        Bundle arguments = getArguments();
        SmartHomeBean.DataBean smartHomeBean = arguments.getParcelable("SmarHomeDetail");

        presenter.setSmartHomeBean(smartHomeBean);
        if (smartHomeBean == null) {
            titleViewInfo.setTitle(getString(R.string.str_not_available));
        } else {
            titleViewInfo.setTitle(smartHomeBean.getRoomName());
        }
        hasDevice(false);
        presenter.getDeviceData();


    }

    /**
     * The presenter calls this once its list is filled. The adapter is set up only on the first
     * call; later calls only notify. This relies on the presenter clearing and refilling one list
     * instance instead of replacing it.
     */
    public void showEquipDevicesList() {

        List<SmartDeviceBean> deviceBeanList = presenter.getDeviceBeanList();
        hasDevice(!AppCommonUtils.arrayIsEmtry(deviceBeanList));
        if (smartDeviceAdapter == null) {
            smartDeviceAdapter = new SmartDeviceAdapter(context, R.layout.item_gateway_equip);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyGateequipList.setLayoutManager(layoutManager);
            recyGateequipList.setAdapter(smartDeviceAdapter);
            smartDeviceAdapter.setDataList(deviceBeanList);


            smartDeviceAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<SmartDeviceBean>() {
                @Override
                public void onItem(SmartDeviceBean result, int position) {
                    LogTag.d("设备列表页" + result.getDeviceName());
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    String dsp = result.getDsp();
                    // A type below 1 is treated as unsupported: a toast is shown and no activity
                    // starts.
                    int type = SmartEquipConstant.getTypeByDspDip(dsp);
                    if (type < 1) {
                        ToastUtil.showShort(R.string.str_gateway_device_not);
                        return;
                    }
                    // The page type and the tapped device bean go to the activity as extras under
                    // these keys.
                    intent.putExtra("ActivePageInterface", type);
                    intent.putExtra("SmartEquipTag", result);
                    startActivity(intent);
                }
            });

        } else {
            smartDeviceAdapter.notifyDataSetChanged();

        }
    }


}
