/*
 * Drives the equipment detail screen. It loads a device's detail through EquipmentDetailModel,
 * turns the point status entries into attribute rows, manages the picked image list, runs a
 * three-second countdown that closes the screen, and submits a new work order followed by an image
 * upload. queryEquipAndOrderType must run before createNewWorker, because the latter reads the
 * device name, location and id from equipDetail, which is null until the former assigns it. In
 * imageList an empty string stands for the add tile, and showAlbanWindow counts that entry when
 * working out how many more images may be picked.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.EquipmentDetailFBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EquipmentDetailPresenter extends BasePresenter<EquipmentDetailModel, EquipmentDetailActivity> {

    /**
     * The view reads these rows; queryEquipAndOrderType appends to this list and does not clear it
     * first.
     */
    private List<EquipmentAttrBean> listAttrs = new ArrayList<>();

    private String deviceID;
    private String deviceType;
    private EquipmentDetailFBean.DataBean equipDetail;
    /**
     * Null until queryEquipAndOrderType creates it; nothing in this class adds entries to it.
     */
    private List<EquipmentAttrBean> listCompanys;

    /**
     * Stays -1 until setMaintenanceType is called; in this class it is only read for the log line
     * in createNewWorker.
     */
    private int maintenanceType = -1; //初始化

    /* 关于图片处理 */
    private List<String> imageList = null;
    /**
     * 初始化+号
     */
    public void initimageList() {
        // Replaces any earlier list, so a reference taken from getImageList before this call no
        // longer sees changes. The single empty string is the add tile.
        imageList = new ArrayList<>();
        imageList.add("");
    }


    public List<String> getImageList() {
        return imageList;
    }

    public void setMaintenanceType(int maintenanceType) {
        this.maintenanceType = maintenanceType;
    }
    public void setDeviceID(String deviceID) {
        // Null or empty ids are stored as "0", so the detail request always carries a value.
        if (TextUtils.isEmpty(deviceID)) {
            this.deviceID = "0";
        } else {
            this.deviceID = deviceID;
        }
    }
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public EquipmentDetailFBean.DataBean getEquipDetail() {
        return equipDetail;
    }
    public List<EquipmentAttrBean> getListAttrs() {
        return listAttrs;
    }
    public List<EquipmentAttrBean> getListCompanys() {
        return listCompanys;
    }

    public void queryEquipAndOrderType() {
        if (listAttrs == null) {
            listAttrs = new ArrayList<>();
        }
        if (listCompanys == null) {
            listCompanys = new ArrayList<>();
        }

        // Reset to an empty bean before the request, so later readers get a non-null object even
        // when the request fails or returns no data.
        equipDetail = new EquipmentDetailFBean.DataBean();

        model.getEquipmentDetail(deviceID, bean -> {
            // The view may have been detached while the request was running.
            if (context == null) return;
            EquipmentDetailFBean.DataBean data = bean.getData();
            if (data != null) {
                equipDetail = data;
                List<EquipmentDetailFBean.DataBean.Bean> pointStatus = data.getPointStatus();

                if (!AppCommonUtils.arrayIsEmtry(pointStatus)) {
                    for (int i = 0; i < pointStatus.size(); i++) {
                        EquipmentDetailFBean.DataBean.Bean bean1 = pointStatus.get(i);
                        // Each point status entry becomes a row built from type 0, the entry's
                        // description and its value.
                        listAttrs.add(new EquipmentAttrBean(0, bean1.getDescription(), bean1.getValue()));
                    }
                }
                // Both view updates happen only when data is present; a response with null data
                // leaves the screen as it was.
                context.showDeviceDetail();
                context.showList();
            }
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    public void showAlbanWindow(View view, String path, int postion) {
        final View dlgview = LayoutInflater.from(context)
                .inflate(R.layout.dialog_camera, null);

        TextView txtOpenCamera = dlgview.findViewById(R.id.txt_open_camera);
        // Only the album option is offered; the camera entry of the shared dialog layout is
        // hidden.
        txtOpenCamera.setVisibility(View.GONE);
        TextView txtSelectFromAlbum = dlgview.findViewById(R.id.txt_select_from_album);
        TextView txtCancle = dlgview.findViewById(R.id.txt_cancle);

        ForwardPopWindow window = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(dlgview)
               .size(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
               .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
               .setOutsideTouchable(false)
               .create();
        window.showAtLocation(view, Gravity.START, 0, 0);

        txtSelectFromAlbum.setOnClickListener(view1 -> {
            window.dissmiss();
            // Picking only proceeds from the add tile, whose path is empty; for any other path the
            // tap just closes the window.
            if (TextUtils.isEmpty(path)) {
                // The +1 offsets the add tile counted in size. With 3 images plus the tile, size
                // is 4 and 9 - 4 + 1 = 6 may still be picked. With 9 images plus the tile, size is
                // 10, the result is 0 and the toast is shown.
                int num = 9 - getImageList().size() + 1;
                if (num > 0) {
                    ImageSelector.show(context, 1,num); //最多九张
                }else {
                    ToastUtil.showShort(R.string.str_select_more9);
                }
            }
        });
        txtCancle.setOnClickListener(view1 -> {
            window.dissmiss();
        });

        // The popup fills the screen and outside touches are off, so this frame acts as the
        // backdrop and tapping it closes the window.
        final View frameLayout = dlgview.findViewById(R.id.fram_gender_area);

        frameLayout.setOnClickListener(view12 -> window.dissmiss());
    }

    private PreviewImageWindow previewImageWindow;
    public void showPreviewImage(View view, int position) {
        if (imageList != null && !imageList.isEmpty()) {
            // Created on the first preview and reused by later ones.
            if (previewImageWindow == null) {
                previewImageWindow = new PreviewImageWindow();
            }
            previewImageWindow.showPreviewImage(context, view, imageList, position, null);
        }
    }

    public void start3LastTime() {
        // Emits 0, 1, 2, 3 one second apart, starting one second after subscribing, then
        // completes.
        Observable.intervalRange(0, 4, 1L,1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (context == null) return;
                        // Shows 3 at once, before the first value arrives one second later.
                        context.showSecond(3);

                    }

                    @Override
                    public void onNext(Long value) {

                        if (value == null) {
                            value = 0L;
                        }

                        // |value - 3| maps 0, 1, 2, 3 to 3, 2, 1, 0, so 3 stays on screen for
                        // about two seconds before the count goes down to 0.
                        Long aLong = Math.abs(value - 3);
                        if (context == null) return;
                        context.showSecond(aLong.intValue());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        if (context == null) return;
                        // Closes the screen right after 0 has been shown.
                        context.finish();

                    }
                });
    }

    public void createNewWorker(String nowMark) {

        // Creator and assignee are the same logged-in employee, both taken from
        // LoginBean.EmployeeBean.
        int appId = LoginBean.EmployeeBean.getAppID();
        Integer createUser = LoginBean.EmployeeBean.getEmployeeId();
        Integer assignUid = createUser;

        String createTime = DateUtil.getStringForMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String taskMark = "";
        String assignName = context.getString(R.string.str_staff_to_order);
        String mark = nowMark;
        // Throws if queryEquipAndOrderType has not run yet, since equipDetail is still null. After
        // a failed or empty detail request these values come from the empty bean set there.
        String deviceName = equipDetail.getDeviceName();
        String deviceAddress = equipDetail.getPhysicsLocationName(); //位置
        String deviceId = equipDetail.getDeviceId();
        // Fixed values sent with every order from this screen; maintenanceType and warning go out
        // as empty strings.
        Integer type = 7; //工单类型
        Integer maintenanceState = 1; //状态
        String maintenanceType = "";
        String warning = "";

        showLoadingDialog();

        // The maintenanceType field only affects this log line; the request sends the empty local
        // string of the same name.
        LogTag.d("isEquipmentSuccess:" + WorkerConstant.isEquipmentSuccess(this.maintenanceType));

        model.createNewWorker(type, appId, assignUid, maintenanceState, maintenanceType, createTime, warning, mark, deviceName, deviceAddress, deviceId, createUser, taskMark, assignName, bean -> {
            // getData() is unboxed to int here, so a null id would throw.
            int taskID = bean.getData(); //工单id
            // The upload needs the new order id, so it is chained inside the create callback
            // rather than run alongside the create request.
            if (imageList != null && !imageList.isEmpty() && taskID >= 0) {
                model.uploadWorkerImagelist(imageList, appId, createUser, taskID, url -> {
                    if (context == null) return;
                    // On this path the loading dialog shown before the create request is removed
                    // only after the upload succeeds.
                    removeLoadingDialog();
                    context.showUploadCompletePage();
                }, bean1 -> showFailMsg(bean1), error -> showErrorMsg());
            } else {
                context.showUploadCompletePage();
            }
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }
}
