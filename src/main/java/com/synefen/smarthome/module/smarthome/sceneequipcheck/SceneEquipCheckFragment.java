/*
 * Hosts one RecyclerView that works in two modes chosen by the EntryID argument. With EntryID 0 it
 * lists the scene's devices through SceneEquipCheckAdpater, lets the user select them and open an
 * operation page per device, takes the edited state back through an EventBus SmartSceneEventBean,
 * and on the title's right action checks the selection and posts it before going back. With any
 * other EntryID it shows the presenter's condition list and posts the number of the chosen item.
 * The fragment registers with EventBus when its layout id is requested and unregisters in
 * onDestroyView; device data lives in the presenter's list, which the adapter is given to display.
 */
package com.synefen.smarthome.module.smarthome.sceneequipcheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartSceneEventBean;
import com.synefen.smarthome.bean.model.SceneEquipOperaBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipOperaAdapter;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipResultBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description :场景条件设备选择及执行时设备选择
 * EntryID :0--设备动作选择  其他--条件选择
 */
public class SceneEquipCheckFragment extends BaseFragment<SceneEquipCheckPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_equip_list)
    RecyclerView recyEquipList;
    /**
     * Created only in showSelectEquipList, so it stays null in condition mode; the event handler
     * checks for that before refreshing.
     */
    private SceneEquipCheckAdpater sceneEquipCheckAdpater;

    public SceneEquipCheckFragment() {
        setFragmentTag("SceneEquipCheckFragment");
    }

    @Override
    public int getLayoutId() {
        // Registering here, before getData runs, means the subscriber is live for the whole view
        // lifetime; it is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_scene_equip_check;
    }

    @Subscribe
    public void onSmartSceneEvent(final SmartSceneEventBean bean) {
        if (bean == null) {
            return;
        }
        // Only events aimed at page 13800 are handled; every other target is ignored.
        if (bean.getToPage() == 13800) {
            SceneEquipOperaBean data = bean.getEquipOperaBean();
            LogTag.d("返回值：" + data);
            if (data != null) {
                // The index is checked against the current list size, so an index left over after
                // the list has been cleared is dropped instead of throwing.
                if (data.getIndex() < presenter.getDataBeans().size()) {

                    SceneDetailBean.DataBean.DeviceActionListBean device = presenter.getDataBeans().get(data.getIndex());
                    // A non-null pt marks a state that carries a curtain value, so on is cleared
                    // and cts copied; otherwise only on is copied.
                    if (data.getStatus().getPt() != null) {
                        device.getSt().setOn(null);
                        device.getSt().setCts(data.getStatus().getCts());
                    } else {
                        device.getSt().setOn(data.getStatus().getOn());
                    }
                    // kval and desc are copied in either branch, and the adapter prefers the new
                    // desc when it redraws.
                    device.getSt().setKval(data.getStatus().getKval());
                    device.setDesc(data.getDesc());
                    if (sceneEquipCheckAdpater != null) {
                        sceneEquipCheckAdpater.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        Bundle bundles = getArguments();
        // A missing EntryID defaults to 0, which selects device-action mode.
        int entry = bundles.getInt("EntryID", 0);

        presenter.sceneID = bundles.getString("sceneID");
        presenter.filterType = presenter.actionEquip;
        LogTag.d(" presenter.sceneID" + presenter.sceneID + "____" + presenter.filterType);
        if (entry == 0) {
            titleViewInfo.setTitle(getString(R.string.str_select_device_action));
            presenter.checkDeviceList = bundles.getStringArrayList("mSceneEquipOperaBean");
            presenter.checkDeviceList2 = bundles.getStringArrayList("mSceneEquipOperaBean2");
            presenter.operaDeviceList = bundles.getStringArrayList("mSceneEquipOpeation");
            // actionEquip is read here; a value of 1 turns onChecked into single selection.
            presenter.actionEquip = bundles.getInt("sceneEquipAction");
            LogTag.d("选择设备时类型:" + presenter.actionEquip);
            titleViewInfo.setRightContent(getString(R.string.str_complete_device_right));
            titleViewInfo.setRightClickListener(() -> {
                List<SceneDetailBean.DataBean.DeviceActionListBean> data = presenter.getDataBeans();
                // With an empty list nothing is posted and the page stays open.
                if (AppCommonUtils.arrayIsEmtry(data)) {
                    return;
                }
                List<SceneDetailBean.DataBean.DeviceActionListBean> checkList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    SceneDetailBean.DataBean.DeviceActionListBean c = data.get(i);
                    if (c.isSelected()) {
                        // A blank name is filled from the nickname so the receiver of the posted
                        // list always gets a name set on the bean.
                        if (TextUtils.isEmpty(c.getDeviceName())) {
                            c.setDeviceName(c.getDeviceNickName());
                        }
                        if (SmartEquipConstant.isQingjingmianban(c.getDsp(), c.getDid() + "")) {
                            // One scene panel with kval below 1 stops the whole completion: a
                            // toast is shown, nothing is posted and the list is kept.
                            if (c.getSt().getKval() < 1) {
                                ToastUtil.showShort(R.string.str_sel_scene_panel);
                                return;
                            }
                        }
                        if (SmartEquipConstant.isDoorContact(c.getDsp())) {
                            // A door contact needs a desc before it can be submitted; otherwise
                            // completion stops the same way.
                            if (c.getDesc() == null) {
                                ToastUtil.showShort(R.string.str_sel_equip_panel);
                                return;
                            }
                        }
                        // Curtains get a pt derived from cts: cts 1 gives pt 100 and any other
                        // value gives pt 0; a null cts throws on unboxing, and the catch then
                        // writes cts 0 and pt 0.
                        if (SmartEquipConstant.isCurtain(c.getDsp(), c.getDid() + "", 1)) {
                            try {
                                int cts = c.getSt().getCts();
                                if (cts == 1) {
                                    c.getSt().setPt(100);
                                } else {
                                    c.getSt().setPt(0);
                                }
                            } catch (Exception e) {
                                c.getSt().setCts(0);
                                c.getSt().setPt(0);
                            }
                        }
                        checkList.add(c);
                    }
                }
                // The presenter's list is emptied after the selected beans have been copied into
                // checkList, so later index-based updates find nothing to change.
                data.clear();
                LogTag.d("选择的设备：" + checkList);
                // The selection is posted first and the back event second, so the previous page
                // receives the list as this one closes.
                EventBus.getDefault().post(new SmartSceneEventBean(13600, 13800, checkList, presenter.actionEquip));
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
            // Assigned again here because actionEquip has only now been read from the arguments.
            presenter.filterType = presenter.actionEquip;
            // Starts the presenter's device request for this scene using the filter just set.
            presenter.allDeviceAction();
        } else {
            titleViewInfo.setTitle(getString(R.string.str_choice_condition));
            showSelectList();
            // Condition mode clears the right title text and sets no right-side click action.
            titleViewInfo.setRightContent("");
        }
    }

    /**
     * Builds the device-action list on the presenter's data and wires selection and detail clicks
     * to the adapter.
     */
    public void showSelectEquipList() {


        List<SceneDetailBean.DataBean.DeviceActionListBean> data = presenter.getDataBeans();
        sceneEquipCheckAdpater = new SceneEquipCheckAdpater(context, R.layout.item_gateequip_opera);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyEquipList.setLayoutManager(manager);
        recyEquipList.setAdapter(sceneEquipCheckAdpater);
        sceneEquipCheckAdpater.setDataList(data);
        sceneEquipCheckAdpater.setOperaListener(new SceneEquipCheckAdpater.OnEquipOperaListener() {
            /**
             * 勾选设备
             * @param data
             * @param position
             */
            @Override
            public void onChecked(SceneDetailBean.DataBean.DeviceActionListBean data, int position) {
                // With actionEquip 1 selection is exclusive: tapping row 2 of 4 selects row 2 and
                // clears the other three; any other mode toggles only the tapped row.
                if (presenter.actionEquip == 1) {
                    List<SceneDetailBean.DataBean.DeviceActionListBean> dataList = sceneEquipCheckAdpater.getDataList();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            dataList.get(i).setSelected(true);
                        } else
                            dataList.get(i).setSelected(false);
                    }
                } else {
                    data.setSelected(!data.isSelected());
                }
                sceneEquipCheckAdpater.notifyDataSetChanged();
            }

            /**
             * 设备详情操作
             * @param data
             * @param position
             */
            @Override
            public void onItemCheck(SceneDetailBean.DataBean.DeviceActionListBean data, final int position) {
                // Opens the operation page with the device's state and row position; that position
                // is what onSmartSceneEvent later reads back as the index.
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneEquipOpera_PAGE);
                String deviceName = data.getDeviceName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = data.getDeviceNickName();
                }
                SceneEquipOperaBean mSceneEquipOperaBean = new SceneEquipOperaBean(
                        deviceName,
                        data.getDeviceInfoId(),
                        data.getDid() + "",
                        data.getDsp(),
                        data.getSt(),
                        position,
                        data.getEp());
                intent.putExtra("mSceneEquipOperaBean", mSceneEquipOperaBean);
                LogTag.d("选中sheb:" + mSceneEquipOperaBean);
                startActivity(intent);
            }
        });
        // Whole-row clicks do nothing; only the per-view listeners in the adapter react.
        sceneEquipCheckAdpater.setItemOnClickListener((item, position) -> {
        });
    }


    /**
     * Condition mode: fills the list with the presenter's condition entries using
     * SceneEquipOperaAdapter.
     */
    public void showSelectList() {
        List<SceneEquipResultBean> data = presenter.buildConditionList();
        SceneEquipOperaAdapter sceneMembersAdapter = new SceneEquipOperaAdapter(context, R.layout.item_text_left);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyEquipList.setLayoutManager(manager);
        recyEquipList.setAdapter(sceneMembersAdapter);
        sceneMembersAdapter.setDataList(data);
        sceneMembersAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<SceneEquipResultBean>() {
            @Override
            public void onItem(SceneEquipResultBean data, int position) {
                LogTag.d("data--->" + data);
                // The posted value is one-based, so the first row sends 1.
                EventBus.getDefault().post(new SmartSceneEventBean(position + 1));
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in getLayoutId, so the fragment stops receiving
        // events once its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
