/*
 * Drives the screen that creates or edits a scene: its name, icon, a timing or device-trigger
 * condition, and the list of device actions to run. All editable state lives in the presenter's
 * detail bean together with presenter.sceneModel, where 1 works with a repeat time, 2 with a
 * device trigger and 3 with no condition, plus presenter.isEdit. Clicks open ActivePageActivity
 * with the current state packed into intent extras, and results arrive as SmartSceneEventBean
 * posts on EventBus, which onSmartSceneEvent writes into the detail bean before refreshing the
 * views through showTimeDesc, showEquipList or showTimeReapt. Setup in getData reads the scene id
 * first so init can tell a new scene from an edit, then asks the presenter to load the details.
 * Saving validates the bean, turns the trigger's display text in desc back into its st fields, and
 * hands off to presenter.editSceneMode.
 */
package com.synefen.smarthome.module.smarthome.sceneadd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartSceneEventBean;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipResultBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.SmartEquipUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.synefen.smarthome.utils.constant.SmartHomeOneConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.CheckBoxSetView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;
import com.synefen.smarthome.utils.widget.UtilTxtEdtView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives events only between registration in getLayoutId and unregistration in onDestroyView,
 * and while registered both subscriber methods get every posted SmartSceneEventBean.
 */
public class SceneAddFragment extends BaseFragment<SceneAddPresenter> {

    private String DeviceInfoId;
    private int Ep;

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.info_scene_icon)
    PersonInfoItemView infoSceneIcon;
    @BindView(R.id.info_scene_name)
    UtilTxtEdtView infoSceneName;
    @BindView(R.id.chec_scene_status)
    CheckBoxSetView checSceneStatus;
    @BindView(R.id.info_following_device_operations)
    PersonInfoItemView infoFollowingDeviceOperations;
    @BindView(R.id.info_timing_conditions)
    PersonInfoItemView infoTimingConditions;
    @BindView(R.id.linear_target_equip_area)
    FrameLayout linearTargetEquipArea;
    @BindView(R.id.recy_opera_equip_list)
    RecyclerView recyOperaEquipList;
    @BindView(R.id.txt_options_name)
    TextView txtOptionsName;
    @BindView(R.id.txt_options_detail)
    TextView txtOptionsDetail;
    @BindView(R.id.linear_options_area)
    LinearLayout linearOptionsArea;
    @BindView(R.id.txt_equip_name)
    TextView txtEquipName;
    @BindView(R.id.txt_ep_num)
    TextView txtEpNum;
    @BindView(R.id.txt_ep_status)
    TextView txtEpStatus;

    /**
     * Created on the first showEquipList call and reused afterwards; null until then.
     */
    private SceneAddAdapter adapter;

    public SceneAddFragment() {
        setFragmentTag("SceneAddFragment");
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made in getLayoutId. Registering the same subscriber twice
        // without this makes greenrobot EventBus throw, so the pair must stay matched.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registration sits here, so it happens whenever the base fragment asks for the layout;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_scene_add;
    }

    /**
     * Applies results from child pages and, independently, opens child pages on request. The
     * toPage check and the typePage check are separate, so one event can both update the bean and
     * launch an activity.
     */
    @Subscribe
    public void onSmartSceneEvent(SmartSceneEventBean smartSceneEventBean) {

        if (smartSceneEventBean == null) {
            return;
        }
        // Only events with toPage 13600 change the bean; fromPage then chooses which fields are
        // read: time fields, a device selection or an icon.
        if (smartSceneEventBean.getToPage() == 13600) {
            if (smartSceneEventBean.getFromPage() == 13700) {
                // The bean is null until the presenter has supplied one, so each branch creates an
                // empty bean rather than drop the result.
                if (presenter.getDetailBean() == null) {
                    presenter.setDetailBean(new SceneDetailBean.DataBean());
                }
                SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
                //重复类型
                dataBean.setTimeRepeat(smartSceneEventBean.getTimeType());
                //重复时间戳
                dataBean.setUtime(smartSceneEventBean.getTimeUnitme());
                dataBean.setCustomizeWeekDay(smartSceneEventBean.getTimeArr());

                String timeRepeat = DateUtil.getStringForMillis(dataBean.getUtime(), "HH:mm");
                // In mode 1 this shows the repeat name and the HH:mm text of the new utime; in
                // other modes it redraws the trigger device instead.
                showTimeDesc();
            }

            if (smartSceneEventBean.getFromPage() == 13800) {
                List<SceneDetailBean.DataBean.DeviceActionListBean> selectList = smartSceneEventBean.getSelectedDeviceList();
                // equipAction 1 means the selection becomes the single trigger condition; any
                // other value replaces the whole list of device actions.
                if (smartSceneEventBean.getEquipAction() == 1) {
                    if (presenter.getDetailBean() == null) {
                        presenter.setDetailBean(new SceneDetailBean.DataBean());
                    }
                    // Only the first selected device is used as the trigger. An empty selectList
                    // makes get(0) throw.
                    SceneDetailBean.DataBean.DeviceActionListBean deviceAction = selectList.get(0);
                    // A null first element still leaves a non-null, empty condition, so later null
                    // checks on deviceCondition pass while getDeviceInfoId stays null, and save
                    // rejects it.
                    if (deviceAction == null) {
                        presenter.getDetailBean().setDeviceCondition(new SceneDetailBean.DataBean.DeviceActionListBean());
                    }else {
                        presenter.getDetailBean().setDeviceCondition(deviceAction);
                    }

                    showTimeDesc();
                } else {
                    if (presenter.getDetailBean() == null) {
                        presenter.setDetailBean(new SceneDetailBean.DataBean());
                    }
                    if (presenter.getDetailBean().getDeviceActionList() == null) {
                        presenter.getDetailBean().setDeviceActionList(new ArrayList<>());
                    }
                    List<SceneDetailBean.DataBean.DeviceActionListBean> addedList = presenter.getDetailBean().getDeviceActionList();
                    // Refills the existing list instance in place. showEquipList gave this
                    // instance to setDataList only once, so the list the adapter received and the
                    // new items stay the same object. Duplicates in selectList are kept.
                    addedList.clear();
                    addedList.addAll(selectList);
                    presenter.getDetailBean().setDeviceActionList(addedList);
                    showEquipList();
                }
            }

            // Copies the chosen icon's id, enabled and disabled images, and name into the bean;
            // bgIcon takes the icon name, which showTimeReapt matches in mode 3.
            if (smartSceneEventBean.getFromPage() == 14400) {
                AllSceneIconListBean.DataBean iconData = smartSceneEventBean.getIconData();
                if (presenter.getDetailBean() == null) {
                    presenter.setDetailBean(new SceneDetailBean.DataBean());
                }
                SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
                dataBean.setIconId(iconData.getSceneModeIconId());
                dataBean.setEnableIcon(iconData.getEnableIcon());
                dataBean.setDisableIcon(iconData.getDisableIcon());
                dataBean.setBgIcon(iconData.getIconName());
                // Redraws the icon row and enable checkbox from the updated bean.
                showTimeReapt();
            }
        }


        // typePage 1 switches to timing mode and opens the time editor seeded with the bean's
        // current utime, repeat type and custom weekdays; typePage 2 switches to trigger mode and
        // opens the device check page.
        if (smartSceneEventBean.getTypePage() == 1) {
            // Changing sceneModel here also changes how showTimeDesc draws the condition area and
            // which check save applies.
            presenter.sceneModel = 1;
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneEditTime_PAGE);

            SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
            // With no bean yet, the editor opens without time extras.
            if (dataBean != null) {
                intent.putExtra("timeUnitme", dataBean.getUtime());
                intent.putExtra("timeType", dataBean.getTimeRepeat());
                intent.putExtra("timeArr", dataBean.getCustomizeWeekDay());
            }
            startActivity(intent);
        } else if (smartSceneEventBean.getTypePage() == 2) {
            presenter.sceneModel = 2;
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneEquipCheck_PAGE);
            intent.putExtra("sceneEquipAction", 1);
            // Creates the bean up front so the result coming back has somewhere to go; only
            // EntryID is sent in this case.
            if (presenter.getDetailBean() == null) {
                presenter.setDetailBean(new SceneDetailBean.DataBean());
                intent.putExtra("EntryID", 0);

            } else {
                intent.putExtra("EntryID", 0);
                intent.putExtra("sceneID", presenter.getDetailBean().getSceneModeId());
                List<SceneDetailBean.DataBean.DeviceActionListBean> mSceneEquipOperaBean = presenter.getDetailBean().getDeviceActionList();
                if (!AppCommonUtils.arrayIsEmtry(mSceneEquipOperaBean)) {
                    List<String> mSceneEquipOperaBeanId = new ArrayList<>();
                    List<String> mSceneEquipOperaBeanHint = new ArrayList<>();
                    for (int i = 0; i < mSceneEquipOperaBean.size(); i++) {
                        // Each id is the device info id followed by the endpoint as text with no
                        // separator, e.g. id "d9" and ep 2 give "d92".
                        mSceneEquipOperaBeanId.add(mSceneEquipOperaBean.get(i).getDeviceInfoId() + mSceneEquipOperaBean.get(i).getEp());
                        SceneDetailBean.DataBean.DeviceActionListBean.StBean stBean = mSceneEquipOperaBean.get(i).getSt();
                        // The hint is "0" when on is true, or, when on is null, when cts is 0;
                        // otherwise "1". Example: on null and cts 1 give "1", on false gives "1".
                        if (stBean.getOn() == null ? stBean.getCts()==0 : stBean.getOn()) {
                            mSceneEquipOperaBeanHint.add("0");
                        } else {
                            mSceneEquipOperaBeanHint.add("1");
                        }

                    }
                    LogTag.d("设备动作列表2" + mSceneEquipOperaBeanId);
                    // The casts hold because both lists were created as ArrayList just above.
                    intent.putStringArrayListExtra("mSceneEquipOperaBean",
                            (ArrayList<String>) mSceneEquipOperaBeanId);

                    intent.putStringArrayListExtra("mSceneEquipOperaBean2",
                            (ArrayList<String>) mSceneEquipOperaBeanHint);
                }

                // The trigger is sent as a two-item list: its id string, then a value whose form
                // depends on the device type.
                SceneDetailBean.DataBean.DeviceActionListBean deviceCondition = presenter.getDetailBean().getDeviceCondition();
                if (deviceCondition != null) {

                    List<String> mSceneEquipOpeation = new ArrayList<>();
                    mSceneEquipOpeation.add(deviceCondition.getDeviceInfoId() + deviceCondition.getEp());


                    // typeDevice picks the value encoding. Types not listed in the switch, such as
                    // 4, send only the id.
                    int devideType = SmartEquipUtils.typeDevice(deviceCondition.getDsp(), String.valueOf(deviceCondition.getDid()), deviceCondition.getEp());
                    LogTag.d("devideType_*********" + devideType);

                    switch (devideType) {
                        case 0:
                            // An on value of true sends "0". False or a null on sends "1".
                            mSceneEquipOpeation.add(Boolean.TRUE.equals(deviceCondition.getSt().getOn()) ? "0" : "1");
                            break;
                        case 1:
                            mSceneEquipOpeation.add("" + deviceCondition.getSt().getKval());
                            break;

                        case 2:
                        case 3:
                            // zsta 0 sends "0"; any other value sends "1".
                            mSceneEquipOpeation.add(deviceCondition.getSt().getZsta() == 0 ? "0" : "1");
                            break;

                        case 5:
                            // The stored integer is sent unscaled, e.g. mtemp 2550 goes as "2550",
                            // while setTxtEpStatus shows it divided by 100. The humidity case
                            // below works the same way.
                            BigDecimal mtemp = new BigDecimal(deviceCondition.getSt().getMtemp());
                            mSceneEquipOpeation.add(mtemp.toString());
                            break;
                        case 6:
                            BigDecimal mhumi = new BigDecimal(deviceCondition.getSt().getMhumi());
                            mSceneEquipOpeation.add(mhumi.toString());
                            break;
                        case 7:
                            // The value comes from SceneEquipResultBean.getstatu applied to the
                            // whole condition.
                            mSceneEquipOpeation.add(SceneEquipResultBean.getstatu(deviceCondition));
                            break;
                    }


                    intent.putStringArrayListExtra("mSceneEquipOpeation",
                            (ArrayList<String>) mSceneEquipOpeation);

                    LogTag.d("设备触发列表2" + mSceneEquipOpeation);


                }


            }
            startActivity(intent);
        }
    }


    /**
     * Device-trigger layout: the device area is shown, the time options area hidden.
     */
    private void initNormalScene() {
        checSceneStatus.setVisibility(View.GONE);
        linearTargetEquipArea.setVisibility(View.VISIBLE);
        linearOptionsArea.setVisibility(View.GONE);
        infoTimingConditions.setTitleContent(getString(R.string.str_timing_conditions));
    }

    /**
     * Timing layout: the time options area is shown, the device area hidden.
     */
    private void initSmartScene() {
        checSceneStatus.setVisibility(View.GONE);
        linearTargetEquipArea.setVisibility(View.GONE);
        linearOptionsArea.setVisibility(View.VISIBLE);
        infoTimingConditions.setTitleContent(getString(R.string.str_timing_conditions));
    }

    /**
     * Hides both condition areas and the condition row itself, so no condition can be picked in
     * this mode.
     */
    private void initOneClickGo() {
        checSceneStatus.setVisibility(View.GONE);
        linearTargetEquipArea.setVisibility(View.GONE);
        linearOptionsArea.setVisibility(View.GONE);
        infoTimingConditions.setVisibility(View.GONE);
        infoTimingConditions.setTitleContent(getString(R.string.str_timing_conditions));
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // The back arrow posts EVENT_BACK on EventBus instead of finishing anything here.
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(new OperationalTitleView.OnLeftClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            }
        });

        // Must be set before init, which uses an empty id to mean a new scene and a non-empty id
        // to mean editing.
        presenter.sceneModeId = getArguments().getString("sceneID");

        init();
        // Asks the presenter to load the scene details; the bean may still be null when
        // showTimeDesc runs right after.
        presenter.detailSceneMode();

        showTimeDesc();
    }



    /**
     * Reads sceneType into presenter.sceneModel, sets the title and layout per mode, records
     * isEdit, and installs all click listeners. Any sceneType other than 1 or 3 gets the normal
     * trigger layout.
     */
    private void init() {
        presenter.sceneModel = getArguments().getInt("sceneType");
        LogTag.d("presenter.sceneModeId" + presenter.sceneModeId);
        LogTag.d("presenter.sceneModel" + presenter.sceneModel);

        // An empty or null sceneID marks a new scene and sets isEdit to false; otherwise isEdit is
        // true.
        if (TextUtils.isEmpty(presenter.sceneModeId)) {
            if (presenter.sceneModel == 1) {
                titleViewInfo.setTitle(getString(R.string.str_new_situation));
                //智能场景
                initSmartScene();
            } else if (presenter.sceneModel == 3) {
                titleViewInfo.setTitle(getString(R.string.str_one_click_go));

                initOneClickGo();
            } else {
                titleViewInfo.setTitle(getString(R.string.str_new_situation));

                //普通场景
                initNormalScene();

            }

            presenter.isEdit = false;
        } else {
            if (presenter.sceneModel == 1) {
                titleViewInfo.setTitle(getString(R.string.str_new_situation));

                //编辑智能场景
                infoTimingConditions.setTxtEdtContent(getString(R.string.str_timing_condition));
                initSmartScene();
            } else if (presenter.sceneModel == 3) {
                //编辑一键GO
                titleViewInfo.setTitle(getString(R.string.str_one_click_go));

                initOneClickGo();
            } else {
                //编辑普通场景
                titleViewInfo.setTitle(getString(R.string.str_edit_scene));

                infoTimingConditions.setTxtEdtContent(getString(R.string.str_triggering_condition));
                initNormalScene();
            }
            presenter.isEdit = true;
        }

        titleViewInfo.setRightContent(getString(R.string.str_save));
        // Save checks, in order: a non-blank name, an icon id, then the condition for the mode,
        // then at least one device action. Each failure shows a toast and stops.
        titleViewInfo.setRightClickListener(new OperationalTitleView.OnRightClickListener() {
            @Override
            public void onClick() {

                // The name is trimmed, so a name of only spaces counts as empty and is never saved
                // with its spaces.
                String edtInfo = infoSceneName.getEdtInfo().trim();
                if (TextUtils.isEmpty(edtInfo)) {
                    ToastUtil.showShort(R.string.str_gateway_scenario_name);
                } else {
                    if (presenter.getDetailBean() == null) {
                        presenter.setDetailBean(new SceneDetailBean.DataBean());
                    }
                    SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
                    // Creating a bean above means a save with nothing chosen stops here, on the
                    // missing icon.
                    if (TextUtils.isEmpty(dataBean.getIconId())) {
                        ToastUtil.showShort(R.string.str_select_timing_icon);
                        return;
                    }
                    // Mode 3 skips the condition check. Mode 2 needs a trigger with a device info
                    // id; every other mode needs timeRepeat of at least 1.
                    if (presenter.sceneModel != 3) {
                        if (presenter.sceneModel == 2) {
                            if (dataBean.getDeviceCondition()==null||dataBean.getDeviceCondition().getDeviceInfoId()==null) {
                                ToastUtil.showShort(R.string.str_select_trigger_condition);
                                return;
                            }
                        } else {
                            if (dataBean.getTimeRepeat() < 1) {
                                ToastUtil.showShort(R.string.str_select_timing_conditions);
                                return;
                            }
                        }
                    }
                    // Runs for every mode, including 3.
                    if (AppCommonUtils.arrayIsEmtry(dataBean.getDeviceActionList())) {
                        ToastUtil.showShort(R.string.str_select_device_add);
                        return;
                    }
                    dataBean.setSceneName(edtInfo);

                    if (presenter.sceneModel == 2) {
                        dataBean.setIfEnable(dataBean.getIfEnable());
                    }
                    // bgIcon is kept only in mode 3 and cleared to an empty string for the others.
                    dataBean.setBgIcon(presenter.sceneModel == 3 ? dataBean.getBgIcon() : "");
                    if (presenter.sceneModel == 2) {
                        // For a trigger, desc holds the text shown in the status view; this block
                        // copies it back into the st field that matches the device type before
                        // SceneEquipResultBean.celuo runs.
                        int devideType = SmartEquipUtils.typeDevice(dataBean.getDeviceCondition().getDsp(),
                                String.valueOf(dataBean.getDeviceCondition().getDid()),
                                dataBean.getDeviceCondition().getEp());
                        LogTag.d("禁用 1 启用-->" + dataBean.getIfEnable() + devideType + dataBean.getDsp());
                        // desc is null again after an earlier save; st then already holds the
                        // trigger, so no case runs.
                        switch (dataBean.getDeviceCondition().getDesc() == null ? -1 : devideType) {
                            // No st field is rewritten for type 0 before celuo.
                            case 0:

                                SceneEquipResultBean.celuo(dataBean, devideType);


                                break;
                            case 1:
                                // desc must be an integer string here, e.g. "3" sets kval 3; other
                                // text makes Integer.valueOf throw out of the listener.
                                dataBean.getDeviceCondition().getSt().setKval(
                                        Integer.valueOf(dataBean.getDeviceCondition().getDesc())
                                );
                                SceneEquipResultBean.celuo(dataBean, devideType);
                                break;
                            case 2:
                            case 3:


                                // A numeric desc is used as zsta. Otherwise the text is compared
                                // with the str_normal string: a match gives 0, anything else 1.
                                try {
                                    dataBean.getDeviceCondition().getSt().setZsta(Integer.valueOf(dataBean.getDeviceCondition().getDesc()));
                                } catch (Exception e) {
                                    if (StringUtil.getStringByResource(R.string.str_normal).equals(dataBean.getDeviceCondition().getDesc())) {
                                        dataBean.getDeviceCondition().getSt().setZsta(0);
                                    } else {
                                        dataBean.getDeviceCondition().getSt().setZsta(1);
                                    }
                                }

                                SceneEquipResultBean.celuo(dataBean, devideType);


                                break;
                            case 5:
                                try {
                                    // Scales back by 100, e.g. desc "25.5" gives 2550. If desc
                                    // does not parse, the error is logged and mtemp keeps its
                                    // value.
                                    BigDecimal decimal = new BigDecimal(dataBean.getDeviceCondition().getDesc())
                                            .multiply(new BigDecimal(100));
                                    dataBean.getDeviceCondition().getSt().setMtemp(decimal.intValue());
                                } catch (Exception e) {
                                    LogTag.d(e.toString());
                                }
                                SceneEquipResultBean.celuo(dataBean, devideType);
                                break;
                            case 6:
                                // Same scaling for humidity, e.g. "60" gives 6000, but with no
                                // catch, so a non-numeric desc throws.
                                BigDecimal decimal = new BigDecimal(dataBean.getDeviceCondition().getDesc())
                                        .multiply(new BigDecimal(100));
                                dataBean.getDeviceCondition().getSt().setMhumi(decimal.intValue());
                                SceneEquipResultBean.celuo(dataBean, devideType);
                                break;
                                //窗帘
                            case 7:
                                // cts becomes 1 only when desc equals the str_open1 text; any
                                // other desc gives 0.
                                dataBean.getDeviceCondition().getSt().setCts(
                                        StringUtil.getStringByResource(R.string.str_open1).equals(dataBean.getDeviceCondition().getDesc()) ? 1 : 0
                                );
                                SceneEquipResultBean.celuo(dataBean, devideType);
                                break;
                        }
                        // Only type-1 devices keep kval after conversion.
                        if (devideType != 1) {
                            dataBean.getDeviceCondition().getSt().setKval(null);
                        }
                        // With desc cleared, the next showTimeDesc rebuilds the status text and
                        // desc from st.
                        dataBean.getDeviceCondition().setDesc(null);
                    }

                    // All checks passed; the presenter receives the bean through its own state.
                    presenter.editSceneMode();
                }

            }
        });


        // Opens the device check page to pick the actions, sending the current action ids and
        // hints plus the trigger's id so the page can see what is already chosen.
        infoFollowingDeviceOperations.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneEquipCheck_PAGE);
            intent.putExtra("sceneEquipAction", 2);
            intent.putExtra("EntryID", 0);
            if (presenter.getDetailBean() != null) {
                intent.putExtra("sceneID", presenter.getDetailBean().getSceneModeId());

                List<SceneDetailBean.DataBean.DeviceActionListBean> mSceneEquipOperaBean = presenter.getDetailBean().getDeviceActionList();
                if (!AppCommonUtils.arrayIsEmtry(mSceneEquipOperaBean)) {
                    List<String> mSceneEquipOperaBeanId = new ArrayList<>();
                    List<String> mSceneEquipOperaBeanHint = new ArrayList<>();
                    for (int i = 0; i < mSceneEquipOperaBean.size(); i++) {
                        mSceneEquipOperaBeanId.add(mSceneEquipOperaBean.get(i).getDeviceInfoId() + mSceneEquipOperaBean.get(i).getEp());
                        SceneDetailBean.DataBean.DeviceActionListBean.StBean stBean = mSceneEquipOperaBean.get(i).getSt();
                        if (stBean.getOn() == null ? stBean.getCts()==0 : stBean.getOn()) {
                            mSceneEquipOperaBeanHint.add("0");
                        } else {
                            mSceneEquipOperaBeanHint.add("1");
                        }
                        // For curtains the cts value is appended to the id list right after that
                        // device's id, so the list is no longer one entry per device, e.g. "c11"
                        // then "1".
                        if (SmartEquipConstant.isCurtain( mSceneEquipOperaBean.get(i).getDsp(),mSceneEquipOperaBean.get(i).getDid()+"",
                                1)) {
                            mSceneEquipOperaBeanId.add(mSceneEquipOperaBean.get(i).getSt().getCts()+"");
                        }

                    }
                    LogTag.d("设备动作列表1" + mSceneEquipOperaBeanHint);
                    intent.putStringArrayListExtra("mSceneEquipOperaBean",
                            (ArrayList<String>) mSceneEquipOperaBeanId);

                    intent.putStringArrayListExtra("mSceneEquipOperaBean2",
                            (ArrayList<String>) mSceneEquipOperaBeanHint);
                }

                SceneDetailBean.DataBean.DeviceActionListBean deviceCondition = presenter.getDetailBean().getDeviceCondition();
                if (deviceCondition != null) {

                    List<String> mSceneEquipOpeation = new ArrayList<>();
                    // Only the trigger's id is sent here, without the state value that the
                    // typePage 2 path adds.
                    mSceneEquipOpeation.add(0, deviceCondition.getDeviceInfoId() + deviceCondition.getEp());

                    intent.putStringArrayListExtra("mSceneEquipOpeation",
                            (ArrayList<String>) mSceneEquipOpeation);

                    LogTag.d("设备触发列表1" + mSceneEquipOpeation);


                }
            }
            startActivity(intent);


        });

        // Tapping the condition row opens the picker for the current mode: in mode 1 a time picker
        // seeded with the bean's time fields, otherwise a trigger picker.
        infoTimingConditions.setOnClickListener(v -> {
            if (presenter.sceneModel == 1) {
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneEquipCheck_PAGE);
                intent.putExtra("EntryID", 1);

                SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
                if (dataBean != null) {
                    intent.putExtra("timeUnitme", dataBean.getUtime());
                    intent.putExtra("timeType", dataBean.getTimeRepeat());
                    intent.putExtra("timeArr", dataBean.getCustomizeWeekDay());
                }
                startActivity(intent);
            } else {
                // Trigger picking sends EntryID 1 with the action ids only, without the hint list
                // the other paths send.
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneEquipCheck_PAGE);
                intent.putExtra("sceneEquipAction", 1);
                intent.putExtra("EntryID", 1);
                if (presenter.getDetailBean() != null) {
                    intent.putExtra("sceneID", presenter.getDetailBean().getSceneModeId());

                    List<SceneDetailBean.DataBean.DeviceActionListBean> mSceneEquipOperaBean = presenter.getDetailBean().getDeviceActionList();
                    if (!AppCommonUtils.arrayIsEmtry(mSceneEquipOperaBean)) {
                        List<String> mSceneEquipOperaBeanId = new ArrayList<>();
                        for (int i = 0; i < mSceneEquipOperaBean.size(); i++) {
                            mSceneEquipOperaBeanId.add(mSceneEquipOperaBean.get(i).getDeviceInfoId() + mSceneEquipOperaBean.get(i).getEp());
                        }
                        LogTag.d("如果满足的设备列表" + mSceneEquipOperaBeanId);
                        intent.putStringArrayListExtra("mSceneEquipOperaBean",
                                (ArrayList<String>) mSceneEquipOperaBeanId);
                    }

                    SceneDetailBean.DataBean.DeviceActionListBean deviceCondition = presenter.getDetailBean().getDeviceCondition();
                    if (deviceCondition != null) {

                        List<String> mSceneEquipOpeation = new ArrayList<>();
                        mSceneEquipOpeation.add(deviceCondition.getDeviceInfoId() + deviceCondition.getEp());

                        intent.putStringArrayListExtra("mSceneEquipOpeation",
                                (ArrayList<String>) mSceneEquipOpeation);

                        LogTag.d("设备触发列表2" + mSceneEquipOpeation);


                    }


                }
                startActivity(intent);
            }
        });

        infoSceneIcon.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_SceneIcon_PAGE);
            intent.putExtra("sceneType", presenter.sceneModel);
            // A null bean makes the getter calls throw; the exception is logged and the page opens
            // without the icon extras.
            try {
                intent.putExtra("iconid", presenter.getDetailBean().getIconId());
                intent.putExtra("iconName", presenter.getDetailBean().getBgIcon());
            } catch (Exception e) {
                LogTag.d(e.toString());
            }
            startActivity(intent);
        });

    }

    /**
     * Copies the saved name into the edit field; does nothing while the bean is null.
     */
    public void showSceneName() {
        SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
        if (dataBean == null) {
            return;
        }
        infoSceneName.setEdtInfoContent(dataBean.getSceneName());
    }

    /**
     * Despite its name, this redraws the scene icon and enable checkbox. In modes other than 3,
     * ifEnable 1 shows the enabled image and ticks the box; any other value shows the disabled
     * one.
     */
    public void showTimeReapt() {
        SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
        if (dataBean == null) {
            return;
        }

        if (presenter.sceneModel!=3) {
            if (dataBean.getIfEnable() == 1) {
                infoSceneIcon.setIvImageContentRectange(dataBean.getEnableIcon());
            } else {
                infoSceneIcon.setIvImageContentRectange(dataBean.getDisableIcon());
            }

            checSceneStatus.setChecked(dataBean.getIfEnable() == 1);
        } else {
            try {
                // Mode 3 looks the icon up in the built-in list by comparing each entry's icon
                // name with bgIcon; with no match the icon is left as it was, and any exception is
                // only logged.
                for (AllSceneIconListBean.DataBean scene : sceneAllOneClickGoIcon()) {
                    if (scene.getIconName().equals(dataBean.getBgIcon())) {
                        infoSceneIcon.setIvImageContentRectange(scene.getLocalIcon());
                        break;
                    }
                }
            } catch (Exception e) {
                LogTag.d("ContextualAdapter" + e.toString());
            }
        }


    }

    /**
     * Builds a new list of ten local icon entries on every call; the first and last constructor
     * arguments are the same for all of them.
     */
    private ArrayList<AllSceneIconListBean.DataBean> sceneAllOneClickGoIcon() {
        ArrayList<AllSceneIconListBean.DataBean> allSceneIconL = new ArrayList<>();
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene1", R.mipmap.icon_scene1, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene2", R.mipmap.icon_scene2, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene3", R.mipmap.icon_scene3, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene4", R.mipmap.icon_scene4, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene5", R.mipmap.icon_scene5, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene6", R.mipmap.icon_scene6, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene7", R.mipmap.icon_scene7, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene8", R.mipmap.icon_scene8, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene9", R.mipmap.icon_scene9, false));
        allSceneIconL.add(new AllSceneIconListBean.DataBean("111", "icon_scene10", R.mipmap.icon_scene10, false));
        return allSceneIconL;
    }

    /**
     * Draws the condition area for the current mode from the bean. A null bean shows the empty
     * layout for that mode.
     */
    public void showTimeDesc() {
        SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
        if (presenter.sceneModel == 1) {
            // timeRepeat 0 already counts as set here, while save needs at least 1.
            if (dataBean != null && dataBean.getTimeRepeat() >= 0) {
                linearOptionsArea.setVisibility(View.VISIBLE);
                linearTargetEquipArea.setVisibility(View.GONE);
                txtOptionsName.setText(SmartHomeOneConstant.getRepeatNameByType(dataBean.getTimeRepeat()));
                String timeRepeat = DateUtil.getStringForMillis(dataBean.getUtime(), "HH:mm");
                LogTag.d("stringForMillis:" + timeRepeat);
                txtOptionsDetail.setText(timeRepeat);
                infoTimingConditions.setTxtEdtContent(getString(R.string.str_timing_condition));
            } else {
                linearOptionsArea.setVisibility(View.GONE);
                linearTargetEquipArea.setVisibility(View.VISIBLE);
            }
        } else {
            infoTimingConditions.setTxtEdtContent(getString(R.string.str_triggering_condition));
            // Any mode other than 1 draws the trigger device, when one exists; otherwise both
            // areas are hidden.
            if (dataBean != null && dataBean.getDeviceCondition() != null) {
                SceneDetailBean.DataBean.DeviceActionListBean deviceCondition = dataBean.getDeviceCondition();
                linearOptionsArea.setVisibility(View.GONE);
                linearTargetEquipArea.setVisibility(View.VISIBLE);
                // Falls back to the nickname when the device name is empty.
                String deviceName = deviceCondition.getDeviceName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = deviceCondition.getDeviceNickName();
                }
                // Copies the trigger's did and dsp into the presenter each time the trigger is
                // drawn.
                presenter.did=deviceCondition.getDid();
                presenter.dsp=deviceCondition.getDsp();
                txtEquipName.setText(deviceName);
                txtEpNum.setText(getString(R.string.str_port) + deviceCondition.getEp());
                // A null desc means the trigger state is only in st, so setTxtEpStatus derives
                // text and desc from it; otherwise it shows desc as is.
                setTxtEpStatus(presenter.getDetailBean().getDeviceCondition().getDesc() == null, deviceCondition);
            }else {
                linearOptionsArea.setVisibility(View.GONE);
                linearTargetEquipArea.setVisibility(View.GONE);
            }
        }

        presenter.setDetailBean(dataBean);
    }


    /**
     * When status is true, it builds the status text from st by device type and stores the
     * matching desc that save later converts back. When false, it shows the existing desc, with a
     * prefix for the types that need one.
     */
    private void setTxtEpStatus(boolean status, SceneDetailBean.DataBean.DeviceActionListBean deviceCondition) {
        int devideType = SmartEquipUtils.typeDevice(deviceCondition.getDsp(), String.valueOf(deviceCondition.getDid()), deviceCondition.getEp());
        if (status) {
            switch (devideType) {
                case 0:
                    // on true shows the open text and stores desc "0"; false shows the close text
                    // and stores "1".
                    txtEpStatus.setText(deviceCondition.getSt().getOn() ?
                            getString(R.string.str_open1) : getString(R.string.str_close1));
                    deviceCondition.setDesc(
                            deviceCondition.getSt().getOn() ? "0" : "1"
                    );
                    break;
                case 1:

                    // The button label plus the name getQingjingmoshi gives for kval; desc is kval
                    // as text.
                    txtEpStatus.setText(
                            StringUtil.getStringByResource(R.string.str_button1) +
                                    SceneEquipResultBean.getQingjingmoshi(deviceCondition.getSt().getKval())
                    );

                    deviceCondition.setDesc(deviceCondition.getSt().getKval() + "");
                    break;
                case 2:
                    txtEpStatus.setText(
                            deviceCondition.getSt().getZsta() == 0 ?
                                    getString(R.string.str_normal) : getString(R.string.str_separate)
                    );
                    deviceCondition.setDesc(
                            deviceCondition.getSt().getZsta() + ""
                    );


                    break;
                case 3:


                    // A null zsta shows an empty status and stores an empty desc; 0 shows the
                    // normal text, other values the alarm text.
                    txtEpStatus.setText(
                            deviceCondition.getSt().getZsta() == null ? "" : deviceCondition.getSt().getZsta() == 0 ?
                                    getString(R.string.str_normal) : getString(R.string.str_alarm)
                    );
                    deviceCondition.setDesc(
                            deviceCondition.getSt().getZsta() == null ? "" : deviceCondition.getSt().getZsta() + ""
                    );
                    break;
                case 4:

                    // on true shows the port label with the endpoint and stores the endpoint as
                    // desc; false leaves both empty.
                    txtEpStatus.setText(deviceCondition.getSt().getOn() ?
                            getString(R.string.str_port) + deviceCondition.getEp() : ""
                    );
                    deviceCondition.setDesc(deviceCondition.getSt().getOn() ? deviceCondition.getEp() + "" : "");
                    break;
                //温度
                case 5:
                    // Divides by 100 exactly, e.g. mtemp 2550 gives 25.5; the text shows the
                    // truncated 25℃ while desc keeps "25.5", which save multiplies back to 2550.
                    BigDecimal mtemp = new BigDecimal(deviceCondition.getSt().getMtemp()).divide(
                            new BigDecimal(100));


                    txtEpStatus.setText(
                            getString(R.string.str_temperature) +
                                    mtemp.intValue() + "℃"
                    );
                    deviceCondition.setDesc(mtemp.toString());

                    break;
                //湿度
                case 6:
                    // Same as temperature, e.g. mhumi 6050 shows 60% and stores desc "60.5".
                    BigDecimal mhumi = new BigDecimal(deviceCondition.getSt().getMhumi()).divide(
                            new BigDecimal(100));


                    txtEpStatus.setText(
                            getString(R.string.str_humidness) +
                                    mhumi.intValue() + "%"
                    );
                    deviceCondition.setDesc(mhumi.toString());

                    break;
                case 7:
                    // cts 1 shows open, stores desc "1" and sets pt to 100; any other cts shows
                    // close, stores "0" and sets pt to 0.
                    txtEpStatus.setText(
                            deviceCondition.getSt().getCts() == 1 ? getString(R.string.str_open1) : getString(R.string.str_close1)
                    );
                    deviceCondition.setDesc(
                            deviceCondition.getSt().getCts() == 1 ? "1" : "0"
                    );
                    if (deviceCondition.getSt().getCts()==1) {
                        deviceCondition.getSt().setPt(100);
                    }else {
                        deviceCondition.getSt().setPt(0);
                    }

                    break;
            }


        } else {
            // desc already set: type 1 parses it as the kval number, types 5 and 6 add a label and
            // unit, and other types show it unchanged.
            switch (devideType) {
                case 1:

                    txtEpStatus.setText(
                            StringUtil.getStringByResource(R.string.str_button1) +
                                    SceneEquipResultBean.getQingjingmoshi(Integer.valueOf(deviceCondition.getDesc()))
                    );

                    deviceCondition.setDesc(deviceCondition.getDesc());
                    break;
                //温度
                case 5:

                    txtEpStatus.setText(
                            StringUtil.getStringByResource(R.string.str_temperature) +
                                    deviceCondition.getDesc() + "℃"
                    );
                    deviceCondition.setDesc(deviceCondition.getDesc());

                    break;
                //湿度
                case 6:


                    txtEpStatus.setText(
                            StringUtil.getStringByResource(R.string.str_humidness) +
                                    deviceCondition.getDesc() + "%"
                    );
                    deviceCondition.setDesc(deviceCondition.getDesc());

                    break;
                default:

                    txtEpStatus.setText(
                                    deviceCondition.getDesc()
                    );
                    deviceCondition.setDesc(deviceCondition.getDesc());
                    break;
            }

        }
    }

    /**
     * Needs a non-null detail bean; the event handler creates one before calling. Ensures the
     * action list exists, then binds it to the recycler view.
     */
    public void showEquipList() {
        SceneDetailBean.DataBean dataBean = presenter.getDetailBean();
        if (dataBean.getDeviceActionList() == null) {
            dataBean.setDeviceActionList(new ArrayList<>());
        }
        List<SceneDetailBean.DataBean.DeviceActionListBean> list = dataBean.getDeviceActionList();
        // The first call sets the layout manager, adapter and data list; later calls only notify,
        // which relies on the same list instance being changed in place.
        if (adapter == null) {
            adapter = new SceneAddAdapter(context, R.layout.util_text_text);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyOperaEquipList.setLayoutManager(layoutManager);

            recyOperaEquipList.setAdapter(adapter);
            adapter.setDataList(list);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Subscribes to the same event type as onSmartSceneEvent, so it is called for every
     * SmartSceneEventBean; its body is empty.
     */
    @Subscribe
    public void ondingshitiaojian(SmartSceneEventBean eventBean) {

    }


}
