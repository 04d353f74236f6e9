/*
 * Serves the single-fragment host page in two ways: it gates camera use behind a permission check,
 * and it copies launch-intent extras into the arguments of whichever fragment the activity hosts.
 * The activity picks its fragment, then passes it with the intent that started it to
 * putDataInFragment, so the fragment can read the same keys back from its arguments. setArguments
 * must run before the fragment is added and its state saved, so this call belongs before the
 * fragment transaction is committed. getCameraPermissions reports success only through its
 * listener and reports failure only by a toast.
 */
package com.synefen.smarthome.module.home.activepage;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.module.home.equipment.EquipmentFragment;
import com.synefen.smarthome.module.home.workorders.WorkOrderFragment;
import com.synefen.smarthome.module.smarthome.equipdesc.EquipmentGateFragment;
import com.synefen.smarthome.module.smarthome.gatewayedit.GatewayEditFragment;
import com.synefen.smarthome.module.smarthome.homedetail.HomeDetailFragment;
import com.synefen.smarthome.module.smarthome.homeequipmanager.HomeEquipManagerFragment;
import com.synefen.smarthome.module.smarthome.sceneadd.SceneAddFragment;
import com.synefen.smarthome.module.smarthome.sceneedit.SceneEditFragment;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipOperaFragment;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneicon.SceneIconFragment;
import com.synefen.smarthome.module.smarthome.sceneequipcheck.SceneEquipCheckFragment;
import com.synefen.smarthome.module.smarthome.scenemanagement.SceneManagementFragment;
import com.synefen.smarthome.module.smarthome.smartequip.chufang.ChufangshuijinFragment;
import com.synefen.smarthome.module.smarthome.smartequip.multiplewayswitch.MultipleWaySwitchFragment;
import com.synefen.smarthome.module.smarthome.smartequip.smartswitch.SmartSwitchFragment;
import com.synefen.smarthome.module.smarthome.smartequip.windowequip.WindowEquipFragment;
import com.synefen.smarthome.module.staff.metting.MettingDetailFragment;
import com.synefen.smarthome.module.staff.mettingbook.MettingListFragment;
import com.synefen.smarthome.module.staff.mettingbook.metingdetail.ConferenceRoomReservationFragment;
import com.synefen.smarthome.module.staff.truckspace.fixedparkingspace.FixedParkingSpaceFragment;
import com.synefen.smarthome.module.staff.truckspace.parkingdetail.ParkingDetailFragment;
import com.synefen.smarthome.module.staff.truckspace.visitorparking.VisitorParkingFragment;
import com.synefen.smarthome.module.staff.visitordetail.VisitorDetialFragment;
import com.synefen.smarthome.module.staff.workposition.WorkerPositionFragment;
import com.synefen.smarthome.module.submittedministry.SubmittedMinistryHistoryDetailFragment;
import com.synefen.smarthome.module.user.news.NewsDetailFragment;
import com.synefen.smarthome.module.worker.workprocess.WorkerResultListFragment;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.permission.PermissionForless6;

public class ActivePagePresenter extends BasePresenter<ActivePageModel, ActivePageActivity> {

    /**
     * 获取摄像头权限
     */
    public void getCameraPermissions(BaseModel.OnObjectDataListener listener) {
        // On Android 6.0 (M) and later, camera access is a runtime permission, so the user is
        // prompted through the host's requestPermission. On older releases the code asks
        // PermissionForless6.isCameraCanUse instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 tags this request for the host's permission handling. The first
            // callback forwards success to the listener, and the second shows the camera-request
            // toast.
            context.requestPermission(100, new String[]{Manifest.permission.CAMERA},
                    () -> {
                        // The listener is optional, and the empty string it receives is only a
                        // completion signal that carries no data.
                        if (listener != null) {
                            listener.onData("");
                        }
                    },
                    () -> {
                        ToastUtil.showShort(R.string.str_request_camera);
                    }
            );
        } else {
            // This branch keeps the same outcome contract as the runtime branch: the listener is
            // called on success and the same toast is shown otherwise.
            if (PermissionForless6.isCameraCanUse()) {
                if (listener != null) {
                    listener.onData("");
                }
            } else {
                ToastUtil.showShort(R.string.str_request_camera);
            }
        }
    }

    /**
     * 给BaseFragment里输入值
     */
    public void putDataInFragment(BaseFragment mbaeFragment, Intent mfromintent) {
        // A fresh Bundle is always built. A fragment type that matches no branch below still gets
        // an empty argument set, which replaces any arguments it had before.
        Bundle data = new Bundle();

        // Each branch copies extras under their own key names, so the target fragment reads them
        // with those keys. Only the first matching instanceof branch runs.
        if (mbaeFragment instanceof com.synefen.smarthome.newmodule.temperaturedetail.TemperatureDetailFragment) {
            data.putSerializable("TD", mfromintent.getSerializableExtra("TD"));
        } else if (mbaeFragment instanceof NewsDetailFragment) {
            //newsID 得到通知Id值
            data.putInt("newsID", mfromintent.getIntExtra("newsID", -1));
            // A missing int extra falls back to the default given here. For example, an intent
            // without newsID gives the fragment newsID = -1.
            data.putInt("TAG", mfromintent.getIntExtra("TAG", -1));
        } else if (mbaeFragment instanceof WorkerResultListFragment) {
            data.putInt("workerID", mfromintent.getIntExtra("workerID", -1));
            data.putString("workerSubmitID", mfromintent.getStringExtra("workerSubmitID"));
            // Unlike workerID, TAG defaults to 2 rather than -1 when it is absent.
            data.putInt("TAG", mfromintent.getIntExtra("TAG", 2));
        } else if (mbaeFragment instanceof MettingDetailFragment) {
            data.putString("reservationId", mfromintent.getStringExtra("reservationId"));
            data.putInt("noticeType", mfromintent.getIntExtra("noticeType", -1));
            // noticeSkipType is read with getLongExtra, so the sender must put it as a long. An
            // int stored under that key is a type mismatch, so Bundle returns the default -1
            // instead.
            data.putLong("noticeSkipType", mfromintent.getLongExtra("noticeSkipType", -1));
        } else if (mbaeFragment instanceof MettingListFragment) {
            data.putString("mettingNameLike", mfromintent.getStringExtra("mettingNameLike"));
            data.putSerializable("mettingTime", mfromintent.getSerializableExtra("mettingTime"));
        } else if (mbaeFragment instanceof ConferenceRoomReservationFragment) {
            data.putSerializable("mettingDetailMsg", mfromintent.getSerializableExtra("mettingDetailMsg"));
            data.putSerializable("mettingTime", mfromintent.getSerializableExtra("mettingTime"));
        } else if (mbaeFragment instanceof VisitorDetialFragment) {
            // Parcelable and Serializable extras are passed through without being inspected, and a
            // missing one is stored as null.
            data.putParcelable("visitorYUyueData", mfromintent.getParcelableExtra("visitorYUyueData"));
            data.putString("travelId", mfromintent.getStringExtra("travelId"));
        } else if (mbaeFragment instanceof EquipmentFragment) {
            data.putInt("EquipPageTitle", mfromintent.getIntExtra("EquipPageTitle", -1));
        } else if (mbaeFragment instanceof WorkOrderFragment) {
            data.putInt("WorkerPageType", mfromintent.getIntExtra("WorkerPageType", -1));
        } else if (mbaeFragment instanceof ParkingDetailFragment) {
            data.putParcelable("truckYUyueData", mfromintent.getParcelableExtra("truckYUyueData"));
            data.putString("statusTruckPageStatus", mfromintent.getStringExtra("statusTruckPageStatus"));
        } else if (mbaeFragment instanceof VisitorParkingFragment) {
            // The parking fragments share the statusTruckPageStatus key, and a missing string
            // extra is stored as null.
            data.putString("statusTruckPageStatus", mfromintent.getStringExtra("statusTruckPageStatus"));
        } else if (mbaeFragment instanceof FixedParkingSpaceFragment) {
            data.putString("statusTruckPageStatus", mfromintent.getStringExtra("statusTruckPageStatus"));
        } else if (mbaeFragment instanceof GatewayEditFragment) {
            //首页网关设备  配网 key
            data.putParcelable("gateWayData", mfromintent.getParcelableExtra("gateWayData"));
        } else if (mbaeFragment instanceof WindowEquipFragment) {
            // All four smart-device control fragments take their device under SmartEquipTag.
            data.putParcelable("SmartEquipTag", mfromintent.getParcelableExtra("SmartEquipTag"));
        } else if (mbaeFragment instanceof SmartSwitchFragment) {
            data.putParcelable("SmartEquipTag", mfromintent.getParcelableExtra("SmartEquipTag"));
        } else if (mbaeFragment instanceof MultipleWaySwitchFragment) {
            data.putParcelable("SmartEquipTag", mfromintent.getParcelableExtra("SmartEquipTag"));
        } else if (mbaeFragment instanceof ChufangshuijinFragment) {
            data.putParcelable("SmartEquipTag", mfromintent.getParcelableExtra("SmartEquipTag"));
        } else if (mbaeFragment instanceof EquipmentGateFragment) {
            //设备详情
            data.putString("SmartEquipgateDeviceInfoId", mfromintent.getStringExtra("SmartEquipgateDeviceInfoId"));
        } else if (mbaeFragment instanceof HomeDetailFragment) {
            data.putParcelable("SmarHomeDetail", mfromintent.getParcelableExtra("SmarHomeDetail"));
        } else if (mbaeFragment instanceof SceneEditFragment) {
            // When the intent lacks them, timeUnitme defaults to 0 and timeType defaults to 1.
            data.putLong("timeUnitme", mfromintent.getLongExtra("timeUnitme", 0));
            data.putInt("timeType", mfromintent.getIntExtra("timeType", 1));
            data.putString("timeArr", mfromintent.getStringExtra("timeArr"));
        } else if (mbaeFragment instanceof HomeEquipManagerFragment) {
            data.putParcelable("SmarHomeDetail", mfromintent.getParcelableExtra("SmarHomeDetail"));
        }else if (mbaeFragment instanceof SceneEquipCheckFragment){
            // Defaults when absent are EntryID 1, sceneType 2 and sceneEquipAction 2. sceneType
            // defaults to 2 in every scene branch here.
            data.putInt("EntryID", mfromintent.getIntExtra("EntryID", 1));
            data.putString("sceneID", mfromintent.getStringExtra("sceneID"));
            data.putInt("sceneType", mfromintent.getIntExtra("sceneType", 2));
            // Here mSceneEquipOperaBean is read as a string list, while the
            // SceneEquipOperaFragment branch reads the same key as a Parcelable. The sender must
            // therefore store the type that matches the fragment it opens, or the read yields
            // null.
            data.putStringArrayList("mSceneEquipOperaBean", mfromintent.getStringArrayListExtra("mSceneEquipOperaBean"));
            data.putStringArrayList("mSceneEquipOperaBean2", mfromintent.getStringArrayListExtra("mSceneEquipOperaBean2"));
            data.putStringArrayList("mSceneEquipOpeation", mfromintent.getStringArrayListExtra("mSceneEquipOpeation"));
            data.putInt("sceneEquipAction", mfromintent.getIntExtra("sceneEquipAction", 2));
        }else if (mbaeFragment instanceof SceneEquipOperaFragment){
            data.putParcelable("mSceneEquipOperaBean", mfromintent.getParcelableExtra("mSceneEquipOperaBean"));
        }else if (mbaeFragment instanceof SceneAddFragment){
            data.putString("sceneID", mfromintent.getStringExtra("sceneID"));
            data.putInt("sceneType", mfromintent.getIntExtra("sceneType", 2));
        }else if (mbaeFragment instanceof SubmittedMinistryHistoryDetailFragment){
            data.putString("workerSubmitID", mfromintent.getStringExtra("workerSubmitID"));
        }else if (mbaeFragment instanceof WorkerPositionFragment){
            data.putString("workerPositionUrlTag", mfromintent.getStringExtra("workerPositionUrlTag"));
        }else if (mbaeFragment instanceof SceneManagementFragment){
            data.putInt("sceneType", mfromintent.getIntExtra("sceneType", 2));
        }else if (mbaeFragment instanceof SceneIconFragment){
            data.putInt("sceneType", mfromintent.getIntExtra("sceneType", 2));
            data.putString("iconid", mfromintent.getStringExtra("iconid"));
            data.putString("bcicon", mfromintent.getStringExtra("bcicon"));
            data.putString("iconName", mfromintent.getStringExtra("iconName"));
        }
        // setArguments replaces the fragment's whole argument bundle with the one built above.
        mbaeFragment.setArguments(data);
    }
}
