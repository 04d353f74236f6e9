/*
 * Shows the infrared entries of one device and lets the user refresh them, edit an entry, send its
 * control command, or start learning a new one. getData reads the device from the host intent into
 * the presenter and triggers the first load. The presenter fills its own list, then calls back
 * showInfraredSensorList and closeRefresh. Fragment and presenter share the device bean and the
 * entry list, so every action first checks that the device was found. A
 * SmartInfraredChangeEventBean on EventBus reloads the list while the view exists.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartInfraredChangeEventBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.InfraredListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InfraredSensorListFragment extends BaseFragment<InfraredSensorListPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_study_title)
    TextView txtStudyTitle;
    @BindView(R.id.recy_infrared_list)
    RecyclerView recyInfraredList;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;
    @BindView(R.id.frame_no_area)
    FrameLayout frameNoArea;
    @BindView(R.id.but_learning_model)
    Button butLearningModel;
    @BindView(R.id.linear_has_infrared)
    LinearLayout linearHasInfrared;

    private InfraredSensorListAdapter adapter;

    /**
     * Reloads from the server when infrared entries change; events are only delivered between the
     * register in getLayoutId and the unregister in onDestroyView.
     */
    @Subscribe
    public void onRefreshData(SmartInfraredChangeEventBean data){
        LogTag.d("InfraredSensorListFragment情景变化presenter == null--》"+(presenter != null));
        if (presenter!=null)
            presenter.getInfrafdedList();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Subscribes to change events when the layout is requested; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_infrared_sensor_list;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            // Back is handled by posting an event for the host page rather than finishing here.
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_infrared_forward));
        // The device comes from the "SmartEquipTag" parcelable extra; without it the title keeps
        // the generic text and every presenter call stops at the missing-device toast.
        if (activityIntent!=null){
            presenter.smartDeviceBean=(SmartDeviceBean)activityIntent.getParcelableExtra("SmartEquipTag");
            LogTag.d("获取的设备数据2:"+presenter.smartDeviceBean);
            if (presenter.smartDeviceBean!=null)
                titleViewInfo.setTitle(presenter.smartDeviceBean.getDeviceName());
        }
        titleViewInfo.setRightContent(getString(R.string.str_news_moref));
        titleViewInfo.setRightClickListener(() -> {
            // The detail page needs the device's info id, so without a loaded device the more
            // button only warns.
            if (presenter.smartDeviceBean==null){
                ToastUtil.showShort(R.string.str_failed_get_device_information);
                return;
            }
            Intent intent=new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface",ActivePageInterface.TAG_GateEquip_Detail_PAGE);
            intent.putExtra("SmartEquipgateDeviceInfoId",presenter.smartDeviceBean.getDeviceInfoId());
            startActivity(intent);
        });
        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getInfrafdedList();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging: load-more only closes its indicator after a 100 ms delay.
                ptrClassicFrameLayout.finishLoadMore(100);
            }
        });

        // Initial load; it needs smartDeviceBean, which the lines above set from the intent.
        presenter.getInfrafdedList();
    }

    public void showInfraredSensorList(){
        List<InfraredListBean.DataBean> list= presenter.getInfraredSensorList();
        // An empty list swaps the refresh layout for the empty view, so pull-to-refresh stays
        // hidden until a change event brings entries.
        hasInfraredSensor(!AppCommonUtils.arrayIsEmtry(list));
        // The adapter is built on the first call and given the presenter's list. Later calls only
        // notify, since the presenter clears and refills that same list object instead of
        // replacing it.
        if (adapter==null){
            adapter=new InfraredSensorListAdapter(context,R.layout.item_infrared_sensor_opera);
            LinearLayoutManager layoutManager=new LinearLayoutManager(context);
            recyInfraredList.setLayoutManager(layoutManager);
            recyInfraredList.setAdapter(adapter);
            adapter.setDataList(list);
            adapter.setEditAndCotrol(new InfraredSensorListAdapter.OnEditAndCotrol() {
                @Override
                public void onEdit(InfraredListBean.DataBean datas, int postion) {
                    LogTag.d("点击编辑:"+datas.getName());
                    // Opens the edit page with the tapped bean as the "InfraredBean" extra.
                    Intent intent=new Intent(InfraredSensorListFragment.this.context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface",ActivePageInterface.TAG_InfraredSensorEdit_PAGE);
                    intent.putExtra("InfraredBean",datas);
                    startActivity(intent);
                }

                @Override
                public void onControl(InfraredListBean.DataBean datas, int postion) {
                    LogTag.d("点击控制:"+datas.getName()+"-->"+datas.getInleCodeLibId());
                    // Sends the entry's code library id; the presenter adds the device id.
                    presenter.getInfrafdedControl(datas.getInleCodeLibId());
                }
            });
        }else
            adapter.notifyDataSetChanged();
    }

    /**
     * Exactly one of the empty view and the title plus list area is visible.
     */
    private void hasInfraredSensor(boolean hasInfrared){
        if (hasInfrared){
            frameNoArea.setVisibility(View.GONE);
            txtStudyTitle.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }else {
            frameNoArea.setVisibility(View.VISIBLE);
            txtStudyTitle.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.but_learning_model)
    public void onViewClicked() {
        // Learning opens the same edit page as editing, but passes the device info id instead of
        // an entry bean.
        if (presenter.smartDeviceBean==null){
            ToastUtil.showShort(R.string.str_failed_get_device_information);
            return;
        }
        Intent intent=new Intent(context, ActivePageActivity.class);
        intent.putExtra("ActivePageInterface",ActivePageInterface.TAG_InfraredSensorEdit_PAGE);
        intent.putExtra("SmartEquipgateDeviceInfoId",presenter.smartDeviceBean.getDeviceInfoId());
        startActivity(intent);
    }

    @Override
    public void closeRefresh() {
        // The field is null after the view binding's unbind, so a late presenter callback is
        // ignored here.
        if (ptrClassicFrameLayout!=null){
            ptrClassicFrameLayout.finishRefresh();
            ptrClassicFrameLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the device extra from the intent so a later read of the same intent finds no
        // device.
        if (activityIntent!=null){
            if (activityIntent.hasExtra("SmartEquipTag")){
                activityIntent.removeExtra("SmartEquipTag");
            }
        }
        LogTag.d("清除存储的数据");
    }
}
