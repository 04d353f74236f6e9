/*
 * Edits a room's name and which gateway devices belong to it. The room comes as a parcelable
 * argument; without one, the title shows the add-room text. The presenter loads the selectable
 * devices and calls back showEquipList. Each tap on a row flips that device's checked flag and
 * adjusts the room's device count, which showNumber displays. The Save action checks the name,
 * writes it into the presenter's room bean and calls presenter.addDeviceToRoom.
 */
package com.synefen.smarthome.module.smarthome.homeequipmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.module.smarthome.gateequip.GateEquipAdapter;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeEquipManagerFragment extends BaseFragment<HomeEquipManagerPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.edt_home_name)
    EditText edtHomeName;
    @BindView(R.id.txt_choose_equip_num)
    TextView txtChooseEquipNum;
    @BindView(R.id.recy_gateequip_list)
    RecyclerView recyGateequipList;
    private GateEquipAdapter gateEquipAdapter;


    public HomeEquipManagerFragment() {
        setFragmentTag("HomeEquipManagerFragment");
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() ->{
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));

        });
        Bundle arguments = getArguments();
        SmartHomeBean.DataBean smartHomeBean = arguments.getParcelable("SmarHomeDetail");
        presenter.setSmartHomeBean(smartHomeBean);
        if(smartHomeBean==null){
            titleViewInfo.setTitle(getString(R.string.str_add_the_room));
        }else {
            titleViewInfo.setTitle(smartHomeBean.getRoomName());
            edtHomeName.setText(smartHomeBean.getRoomName());
        }
        // Save rejects a name that is empty after trimming, with a toast. Otherwise the edited
        // name is written into the room bean held by the presenter before addDeviceToRoom is
        // called.
        titleViewInfo.setRightContent(getString(R.string.str_save));
        titleViewInfo.setRightClickListener(() ->{
            String edtName = edtHomeName.getText().toString().trim();
            if(TextUtils.isEmpty(edtName)){
                ToastUtil.showShort(R.string.str_home_name_no_15);
                return;
            }
            presenter.getSmartHomeBean().setRoomName(edtName);
            presenter.addDeviceToRoom();

        });
        // showNumber runs right away with the room's stored count, before any device list has been
        // shown.
        presenter.getDeviceData();
        showNumber();

    }

    /**
     * The adapter is built and given the presenter's list only on the first call; later calls just
     * notify it.
     */
    public void showEquipList() {

       List<GatewayCheckEquipListBean.DataBean> checkEquipBeanList =  presenter.getGateEquipList();
       if(gateEquipAdapter==null) {
           gateEquipAdapter = new GateEquipAdapter(context, R.layout.item_gateequip_name);
           LinearLayoutManager layoutManager = new LinearLayoutManager(context);
           recyGateequipList.setLayoutManager(layoutManager);
           recyGateequipList.setAdapter(gateEquipAdapter);
           gateEquipAdapter.setDataList(checkEquipBeanList);

           gateEquipAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<GatewayCheckEquipListBean.DataBean>() {
               @Override
               public void onItem(GatewayCheckEquipListBean.DataBean result, int position) {
                   // Flips checked between 1 and 0. Any value other than 1 becomes 1.
                   int checked = result.getChecked();
                   result.setChecked(checked==1? 0:1);
                   gateEquipAdapter.notifyDataSetChanged();

                   SmartHomeBean.DataBean smartHomeBean = presenter.getSmartHomeBean();
                   int deviceCount =   smartHomeBean.getDeviceCount();

                   // Adjusts the stored deviceCount by one instead of recounting the checked rows,
                   // then clamps the result to 0..list size. Example: with count 3 and a list of
                   // 3, tapping an unchecked row gives 4, which is clamped to 3; with count 0,
                   // unchecking gives -1, which becomes 0.
                   int checkNum = result.getChecked() == 1 ? deviceCount + 1 : deviceCount - 1;
                   checkNum =checkNum<0?0:checkNum;
                   checkNum = checkNum >presenter.getGateEquipList().size() ?presenter.getGateEquipList().size():checkNum;


                   smartHomeBean.setDeviceCount(checkNum);
                   LogTag.d("presenter.checkEquipNum"+smartHomeBean.getDeviceCount());
                   showNumber();
               }


           });
       }else {
           gateEquipAdapter.notifyDataSetChanged();
       }
    }

    /**
     * Puts the room's deviceCount, as a string, into the str_add_device_tai format.
     */
    public void showNumber() {
        txtChooseEquipNum.setText(String.format(getString(R.string.str_add_device_tai), presenter.getSmartHomeBean().getDeviceCount() + ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_equip_manager;
    }




}
