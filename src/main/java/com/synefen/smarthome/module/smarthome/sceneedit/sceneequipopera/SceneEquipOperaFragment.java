/*
 * Shows the actions a scene can set for one device and writes the user's pick back into the scene.
 * getData puts the SceneEquipOperaBean from the arguments into the presenter. showSelectEquipList
 * then takes the type code from SmartEquipUtils.typeDevice and builds the matching option rows
 * with SceneEquipResultBean. A row tap updates the presenter's bean for that type, posts a
 * SmartSceneEventBean carrying it, and then posts a back event. For types 5 and 6 the tap opens a
 * number picker instead, and the events go out only when its submit button is pressed.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.NumberPicker;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartSceneEventBean;
import com.synefen.smarthome.bean.model.SceneEquipOperaBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.utils.common.SmartEquipUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneEquipOperaFragment extends BaseFragment<SceneEquipOperaPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;

    @BindView(R.id.recy_check_result_list)
    RecyclerView recyCheckList;

    public SceneEquipOperaFragment() {
        setFragmentTag("SceneEquipOperaFragment");
    }

    @Override
    public void getData(View view, Bundle savedInstanceStatus) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // The back arrow only posts EVENT_BACK, so no choice is sent to the scene page when
        // leaving this way.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));

        // The bean arrives as a Parcelable under the key mSceneEquipOperaBean. getArguments() must
        // be non-null, so the fragment has to be created with an arguments Bundle.
        SceneEquipOperaBean sceneEquipOperaBean = getArguments().getParcelable("mSceneEquipOperaBean");
        LogTag.d("操作的设备：" + sceneEquipOperaBean);
        // This must run before showSelectEquipList, because that method reads the bean back from
        // the presenter. If the bean is null, the presenter's getter later hands out a fresh empty
        // bean instead.
        presenter.setEquipOperaBean(sceneEquipOperaBean);
        if(sceneEquipOperaBean == null)
            titleViewInfo.setTitle(getString(R.string.str_not_available));
        else
            titleViewInfo.setTitle(sceneEquipOperaBean.getEquipName());

        showSelectEquipList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_equip_opera;
    }


    public void showSelectEquipList() {
        SceneEquipOperaBean equipOperaBean = presenter.getEquipOperaBean();
        List<SceneEquipResultBean> dataList = new ArrayList<>();
        // typeDevice maps the bean's dsp, did (as a string) and ep to a type code, and each case
        // picks the matching row builder. Code 4, and any code outside 0 to 7, leaves the list
        // empty, so the page shows no rows.
        switch (SmartEquipUtils.typeDevice(equipOperaBean.getDsp(), String.valueOf(equipOperaBean.getDid()), equipOperaBean.getEp())) {
            case 0:
                dataList = SceneEquipResultBean.buildOpenList(equipOperaBean);
                break;
            case 1:
                dataList = SceneEquipResultBean.buildQingjingmoshiList(equipOperaBean);
                break;
            case 2:
                dataList = SceneEquipResultBean.buildDoorMagneticList(equipOperaBean);
                break;
            case 3:
                dataList = SceneEquipResultBean.buildZSTAList(equipOperaBean);
                break;
            case 4:
                break;
            case 5:
            case 6:
                // Codes 5 and 6 share one builder, which picks temperature or humidity from the
                // device itself; the click handler still tells the two codes apart.
                dataList = SceneEquipResultBean.buildhuanjingheziList(equipOperaBean);
                break;

            case 7:
                dataList = SceneEquipResultBean.buildCurtainList(equipOperaBean);
                break;
        }

        // Each call attaches a new adapter and layout manager, replacing any earlier ones on the
        // list.
        SceneEquipOperaAdapter equipResultAdapter = new SceneEquipOperaAdapter(context,R.layout.item_text_left);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyCheckList.setLayoutManager(linearLayoutManager);
        recyCheckList.setAdapter(equipResultAdapter);
        equipResultAdapter.setDataList(dataList);

        equipResultAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<SceneEquipResultBean>(){

            @Override
            public void onItem(SceneEquipResultBean data, int position) {
                LogTag.d("data--->" + data);
                // The type is worked out again at click time from the same captured bean, so the
                // write-back below matches the kind of list that was built.
                int type = SmartEquipUtils.typeDevice(equipOperaBean.getDsp(), String.valueOf(equipOperaBean.getDid()), equipOperaBean.getEp());
                switch (type) {
                    case 0:
                        SceneDetailBean.DataBean.DeviceActionListBean.StBean sbean = new SceneDetailBean.DataBean.DeviceActionListBean.StBean();
                        // Open rows carry tag 1 and close rows tag 2, so tag 1 maps to on=true and
                        // anything else to false. A new StBean replaces the whole status, dropping
                        // every other field it held.
                        sbean.setOn(data.getTagType() == 1 ? true : false);
                        presenter.getEquipOperaBean().setStatus(sbean);
                        break;
                    case 1:
                        SceneDetailBean.DataBean.DeviceActionListBean.StBean sbean2 = new SceneDetailBean.DataBean.DeviceActionListBean.StBean();
                        // Scene-button rows carry tags 17, 33, up to 97. The tag becomes kval and
                        // its decimal text becomes desc, e.g. tag 49 gives kval 49 and desc "49".
                        sbean2.setKval(data.getTagType());
                        presenter.getEquipOperaBean().setStatus(sbean2);
                        presenter.getEquipOperaBean().setDesc(data.getTagType() + "");
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // These types store only the row's display name as desc and leave the
                        // status as it was.
                        presenter.getEquipOperaBean().setDesc(data.getStrName());
                        break;
                    case 5:
                        // Temperature is picked between -40 and 60 and humidity between 0 and 100.
                        // The value is stored later, from the picker's submit button.
                        temperatureSelector(position, "℃", -40, 60);
                        break;
                    case 6:
                        temperatureSelector(position, "%", 0, 100);
                        break;
                    case 7:
                        // Curtain rows carry 1 for open and 0 for close. Unlike cases 0 and 1,
                        // this sets cts on the existing status object, so its other fields stay;
                        // getStatus() must be non-null here.
                        presenter.getEquipOperaBean().getStatus().setCts(data.getTagType());
                        presenter.getEquipOperaBean().setDesc(data.getStrName());
                        break;
                }
                // Temperature and humidity send their result from the number picker instead
                if (type != 5 && type != 6) {

                    //发送事件，返回上一个场景页面
                    EventBus.getDefault().post(new SmartSceneEventBean(13800, 13900, presenter.getEquipOperaBean()));
                    // This is posted after the SmartSceneEventBean carrying the updated bean, so
                    // the choice is already on the bus when the page is told to go back.
                    EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                }
            }
        });
    }


    /**
     * Shows the number picker and returns straight after show(). The chosen value reaches the
     * scene only through the submit listener, which stores into the one-element array because the
     * anonymous class cannot assign a local variable.
     */
    private Number temperatureSelector(int position, String label, int temp_low, int temp_high) {
        final Number[] num = new Number[1];
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setItemWidth(100);
        picker.setCycleDisable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setOffset(4);//偏移量
        // The picker offers whole-number steps between the bounds the caller passes.
        picker.setRange(temp_low, temp_high, 1);//数字范围
        // The picker starts at 18 for both temperature and humidity.
        picker.setSelectedItem(18.0);
        picker.setLabel(label);
        picker.show();
        picker.getCancelButton();
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener dismisses the picker first, then reads the selection and stores its
                // text as the bean's desc.
                picker.dismiss();
                num[0] = picker.getSelectedItem();
                LogTag.d("滑动温度控件值:" + String.valueOf(num[0]));
                try {
                    presenter.getEquipOperaBean().setDesc(num[0] + "");
                } catch (Exception e) {
                    LogTag.d("滑动温度控件值Exception:" + e);
                }
                presenter.getEquipOperaBean().setDesc(num[0].toString() + "");
                // These are the same two events, in the same order, that a list tap sends for the
                // other types.
                EventBus.getDefault().post(new SmartSceneEventBean(13800, 13900, presenter.getEquipOperaBean()));
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            }
        });

        return num[0];
    }
}
