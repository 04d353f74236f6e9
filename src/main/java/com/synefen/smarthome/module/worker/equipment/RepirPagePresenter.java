/*
 * Runs the repair request page. getSpace and getEquipType load picker data for the logged-in
 * employee's building into lazily created windows. The show methods open those windows and write
 * the chosen ids and names into public fields. A popup offers the camera or the album, the album
 * limited by how many photos the list can still take. createRepairOrder uploads any photos first,
 * then creates the order with the returned address. initimageList must have run before the album
 * is used, because the count reads the list's size.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.EquipmentTypeBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.bean.responcebean.SpaceTypeListBean;
import com.synefen.smarthome.module.user.person.UpdateDepartWindow;
import com.synefen.smarthome.module.user.person.UpdateSpaceWindow;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Repair request page: the location and type pickers, the photo list and the submit. The photo
 * list keeps an empty entry last as the add button while there are fewer than nine photos.
 */
public class RepirPagePresenter extends BaseFragmentPresenter<RepirPageModel, RepirPageFragment> {

    /**
     * 相册的请求码，RepirPageFragment.onActivityResult 按这个值取结果
     */
    private static final int SELECT_ALBUM = 13;

    //检修类型 id 和名称
    public String checkEquipType = "";
    /**
     * Both fields start empty and are sent as they stand. An order with no type picked therefore
     * carries empty productId and productName.
     */
    public String checkEquipName = "";
    //检修位置 id
    public String checkLocation = "";

    /**
     * Built when the data arrives (getSpace / getEquipType); until then the pickers do nothing.
     * The fragment nulls both to have them built again.
     */
    public UpdateSpaceWindow updateSpaceWindow;
    public UpdateDepartWindow updateDepartWindow;

    /**
     * Holds the photo paths plus the empty add entry. getImageList returns this live list, so the
     * fragment's edits change it directly.
     */
    private List<String> imageList;
    /**
     * Created on the first preview and reused afterwards.
     */
    private PreviewImageWindow previewImageWindow;

    /**
     * 初始化+号
     */
    public void initimageList() {
        // Replaces any previous list, so photos already picked are dropped.
        imageList = new ArrayList<>();
        imageList.add("");
    }

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * 检修位置：楼宇的空间树
     */
    public void getSpace() {
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        // If the employee has no building id, no request is made and the location picker stays
        // inert.
        if (buildStrId.isEmpty()) {
            return;
        }
        model.getSpace(buildStrId, (SpaceListBean bean) -> {
                    if (bean != null) {
                        // The window is reused on a reload; only its data is replaced.
                        if (updateSpaceWindow == null) {
                            updateSpaceWindow = new UpdateSpaceWindow();
                        }
                        updateSpaceWindow.setDepartAreaCheckData(bean.getData());
                    }
                },
                this::showFailMsg,
                e -> showErrorMsg());
    }

    /**
     * 检修类型：楼宇的设备类型
     */
    public void getEquipType() {
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        if (buildStrId.isEmpty()) {
            return;
        }
        model.getEquipType(buildStrId, (SpaceTypeListBean bean) -> {
                    if (bean != null) {
                        if (updateDepartWindow == null) {
                            updateDepartWindow = new UpdateDepartWindow();
                        }
                        // The type list is converted by createRepirTypeAreaCheckData before it
                        // reaches the window.
                        updateDepartWindow.setDepartAreaCheckData(EquipmentTypeBean.DataBean.createRepirTypeAreaCheckData(bean.getData()));
                    }
                },
                this::showFailMsg,
                e -> showErrorMsg());
    }

    public void showSpaceWindow(View view) {
        // Does nothing until getSpace has delivered data.
        if (updateSpaceWindow == null) {
            return;
        }
        // Passes the current checkLocation in. The id callback updates only checkLocation, and the
        // name callback updates only the label.
        updateSpaceWindow.showAreaWindow(view, activity, activity, checkLocation, "",
                areaId -> {
                    LogTag.d("检修位置：" + areaId);
                    checkLocation = areaId;
                }, null,
                reset -> {
                    // Resetting clears the chosen id and puts the placeholder text back on the
                    // label.
                    checkLocation = "";
                    context.showCheckLocation(context.getString(R.string.str_please_choose));
                },
                areaName -> {
                    // An empty name keeps the current label.
                    if (!TextUtils.isEmpty(areaName)) {
                        context.showCheckLocation(areaName);
                    }
                });
    }

    public void showEquipmentType(View view) {
        if (updateDepartWindow == null) {
            return;
        }
        // The typeId callback sets checkEquipType. The typeName callback sets checkEquipName and
        // the label.
        updateDepartWindow.showTypeUpdateWindow(view, activity, context.getString(R.string.str_equip_type),
                context.getString(R.string.str_fetch_failed),
                typeId -> {
                    LogTag.d("检修类型：" + typeId);
                    checkEquipType = typeId;
                },
                typeName -> {
                    checkEquipName = typeName;
                    context.showCheckType(typeName);
                });
    }

    /**
     * 开启摄像头和相册的popu
     */
    public void showAlbanWindow(View view, String path, int position) {
        // Each call inflates a new layout and builds a new popup over the whole screen.
        View menuView = LayoutInflater.from(activity).inflate(R.layout.dialog_camera, null);
        TextView txtOpenCamera = menuView.findViewById(R.id.txt_open_camera);
        TextView txtSelectFromAlbum = menuView.findViewById(R.id.txt_select_from_album);
        TextView txtCancle = menuView.findViewById(R.id.txt_cancle);

        ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(menuView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        // Touches outside the content do not dismiss the popup; only the controls below do.
        popupWindow.showAtLocation(view, Gravity.START, 0, 0);

        txtOpenCamera.setOnClickListener(t -> {
            popupWindow.dissmiss();
            context.openCamera();
        });

        txtSelectFromAlbum.setOnClickListener(t -> {
            popupWindow.dissmiss();
            // The album opens only when the tapped entry's path is empty, which means the add
            // entry. For an existing photo this choice just closes the popup.
            if (TextUtils.isEmpty(path)) {
                // The list size includes the add entry, hence the +1: 3 photos give size 4, so up
                // to 6 more can be picked.
                int num = 9 - getImageList().size() + 1;
                // Only a list of ten or more entries makes num zero or less and shows the limit
                // toast.
                if (num > 0) {
                    ImageSelector.show(activity, SELECT_ALBUM, num);
                } else {
                    ToastUtil.showShort(R.string.str_select_more9);
                }
            }
        });

        txtCancle.setOnClickListener(t -> popupWindow.dissmiss());
        // The outer frame behind the menu dismisses the popup just as cancel does.
        menuView.findViewById(R.id.fram_gender_area).setOnClickListener(t -> popupWindow.dissmiss());
    }

    /**
     * 显示图片预览；加号不在预览里，它总在最后，所以位置不变
     */
    public void showPreviewImage(View view, int position) {
        // The preview receives only real photos, so position indexes the same photo it does in the
        // full list.
        List<String> images = getPhotoList();
        // Returns early when the list holds only the add entry.
        if (images.isEmpty()) {
            return;
        }
        if (previewImageWindow == null) {
            previewImageWindow = new PreviewImageWindow();
        }
        // full(true) is paired with full(false) in the window's dismiss callback.
        full(true);
        previewImageWindow.showPreviewImage(activity, view, images, position, () -> full(false));
    }

    /**
     * 提交报修：先上传照片（有的话），再创建报修工单
     */
    public void createRepairOrder(String info, String equipType) {
        // Offline, neither the dialog nor any request is started.
        if (!checkNetIsEnable()) {
            return;
        }
        showLoadingDialog();
        List<String> photos = getPhotoList();
        // With no photos, the upload is skipped and pic is sent as "".
        if (photos.isEmpty()) {
            submitRepairOrder(info, equipType, "");
            return;
        }
        // The order is created only after the upload succeeds. If the upload fails, no order is
        // sent.
        model.uploadWorkerImagelist(photos,
                bean -> submitRepairOrder(info, equipType, bean.getData()),
                this::showFailMsg,
                e -> showErrorMsg());
    }

    /**
     * The building and employee ids are read at submit time, along with the picker fields.
     * equipType is sent as deviceName and info as orderDesc.
     */
    private void submitRepairOrder(String info, String equipType, String pic) {
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        String employeeStrId = LoginBean.EmployeeBean.getEmployeeStrId();
        model.createRepairOrder(buildStrId, employeeStrId, checkLocation, checkEquipType, checkEquipName,
                equipType, info, pic,
                bean -> {
                    // If the fragment has gone before the reply arrives, the dialog removal, toast
                    // and reset are all skipped.
                    if (context == null) {
                        return;
                    }
                    removeLoadingDialog();
                    ToastUtil.showShort(R.string.str_opear_success);
                    // Once the order is accepted, the fragment resets the form.
                    context.clearDataAndRefreshView();
                },
                this::showFailMsg,
                e -> showErrorMsg());
    }

    /**
     * 照片列表，不含加号
     */
    private List<String> getPhotoList() {
        // Builds a new list on every call. A null imageList yields an empty list, and null or
        // empty entries are skipped.
        List<String> photos = new ArrayList<>();
        if (imageList != null) {
            for (String path : imageList) {
                if (!TextUtils.isEmpty(path)) {
                    photos.add(path);
                }
            }
        }
        return photos;
    }
}
