/*
 * Presenter for a work-process result screen: it builds the result and reason options, keeps a
 * picked-image list, shows image previews and a camera/album picker, and submits the result.
 * Submission starts at uploadImageList, which checks id and shows the loading dialog. If the image
 * list holds a real first entry, it uploads the images and passes the returned data into
 * updateWorkerMsg as imgCache; otherwise it calls updateWorkerMsg with an empty string.
 * updateWorkerMsg sends id, reason, normalList, abnormalList and remark through the model, and on
 * success posts a WorkProcessEventBean on EventBus.
 */
package com.synefen.smarthome.newmodule.workprocesssuccess;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessEventBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkProcesSuccessPresenter extends BaseFragmentPresenter<WorkProcesSuccessModel, WorkProcesSuccessFragment> {

    public ArrayList<String> normalList = new ArrayList<>();
    public ArrayList<String> abnormalList = new ArrayList<>();

    /**
     * Option list shared by createReasonList and createWeixiuRealustList and read through
     * getResultList, which creates it on first access.
     */
    private List<EquipmentAttrBean> list;
    public String id;
    public WorkerListBean.DataBean.ListBean workerBean;
    public String orderIMark;


    public List<EquipmentAttrBean> getResultList() {
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 初始化图片集合
     */
    private ArrayList<String> imageList ;
    /**
     * Seeds the list with a single empty string, so a fresh list has size 1 and an empty first
     * entry, which uploadImageList treats as having no images.
     */
    public void initimageList(){
      imageList = new ArrayList<>();
        String str = "";
        imageList .add(str);
    }

    public List<String> getImageList(){
        return imageList;
    }



    /**
     * Loads reason options from the server for the current order mark and employee, then asks the
     * fragment to show them.
     */
    public void createReasonList() {
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }

        // Empties the current options while the request is pending; on success the field is
        // replaced by the merged list rather than refilled.
        if (!AppCommonUtils.arrayIsEmtry(list)) {
            list.clear();
        }

        String employeeId = LoginBean.EmployeeBean.getbuildStrId();
        String orderMark = StringUtil.buildStringNoNull(orderIMark);

        model.getReason(orderMark, employeeId,
                responseBean -> {
                    removeLoadingDialog();
                    // The merge result becomes the new list object, so callers that kept the old
                    // reference from getResultList no longer see updates.
                    list = EquipmentAttrBean.mergeReasonList(responseBean.getData());
                    context.showReasonRecycle();
                },
                s -> {
                    showFailMsg(s);
                }
                , e -> {
                    showErrorMsg();
                }
        );
    }


    /**
     * Fills the options locally with six fixed codes; they are added in the order 1, 2, 7, 8, 3,
     * 4, which is the order they are shown in.
     */
    public void createWeixiuRealustList() {
        if (!AppCommonUtils.arrayIsEmtry(list)) {
            list.clear();
        }

        list.add(new EquipmentAttrBean(1, context.getString(R.string.str_debug_success),null));
        list.add(new EquipmentAttrBean(2, context.getString(R.string.str_wubao),null));
        list.add(new EquipmentAttrBean(7, context.getString(R.string.str_worker_peijianzhong),null));
        list.add(new EquipmentAttrBean(8, context.getString(R.string.str_worker_weixiuzhong),null));
        list.add(new EquipmentAttrBean(3, context.getString(R.string.str_weiwaiweixiu),null));
        list.add(new EquipmentAttrBean(4, context.getString(R.string.str_weiwaijigai),null));


    }


    private PreviewImageWindow previewImageWindow;

    /**
     * 显示图片预览
     *
     * @param view
     * @param pos        位置
     * @param isOldImage 是否是旧照片：true旧照片，false：新添加的照片
     */
    public void showPreviewImage(View view, int pos, boolean isOldImage) {
        // Both branches replace this empty list, choosing the order's existing images or the newly
        // picked ones.
        List<String> images = new ArrayList<>();
        if (isOldImage) {
            images = workerBean.getImages();
        } else {
            images = getImageList();

        }
        if (null == previewImageWindow) {
            previewImageWindow = new PreviewImageWindow();
        }
        // full(true) runs before the preview opens, and full(false) is passed as the window's
        // callback, so the two calls pair up around the preview.
        full(true);
        previewImageWindow.showPreviewImage(activity, view, images, pos, () -> full(false));


    }


    /**
     * 开启摄像头和相册的popu
     */
    public void showAlbanWindow(View view, String urls, int childPostion) {

        View menuView = LayoutInflater.from(activity).inflate(R.layout.dialog_camera, null);
        TextView txtOpenCamera = (TextView) menuView.findViewById(R.id.txt_open_camera);
        TextView txtSelectFromAlbum = (TextView) menuView.findViewById(R.id.txt_select_from_album);
        TextView txtCancle = (TextView) menuView.findViewById(R.id.txt_cancle);

        ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(menuView)
                .size(-1, -1)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();

        popupWindow.showAtLocation(view, Gravity.START, 0, 0);

        txtOpenCamera.setOnClickListener(t -> {
            popupWindow.dissmiss();
            context.openCamera();

        });

        txtSelectFromAlbum.setOnClickListener(t -> {
            popupWindow.dissmiss();

            // The album is offered only when urls is empty; otherwise the tap just dismisses the
            // popup.
            if (TextUtils.isEmpty(urls)) {

                // With only the seeded entry, size is 1 and 9 - 1 + 1 = 9 may be picked; at size
                // 10 the count is 0 and the toast is shown instead.
                int selecteNum = 9 - getImageList().size() + 1;
                if (selecteNum > 0) {
                    ImageSelector.show(activity, 15100, selecteNum);
                } else {
                    ToastUtil.showShort("最多选择9张图片");
                }

            }
        });

        txtCancle.setOnClickListener(t -> {
            popupWindow.dissmiss();
        });

        // Outside touches are disabled on the popup, so tapping this area is what closes it.
        menuView.findViewById(R.id.fram_gender_area).setOnClickListener(t -> {
            popupWindow.dissmiss();
        });

    }



    public void updateWorkerMsg(String reason, String imgCache, String remark) {
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }

        // Returns quietly when id is null; uploadImageList checks id first and shows a toast for
        // that case.
        if (null == id) {
            return;
        }


        model.updateWorkerMsg(id, imgCache, reason, normalList, abnormalList, remark,
                s -> {
                    removeLoadingDialog();
                    ToastUtil.showShort(R.string.str_opear_success);
                    // Subscribers receive the backTwoPage code once the update succeeds.
                    EventBus.getDefault().post(new WorkProcessEventBean(WorkProcessEventBean.backTwoPage));

                },
                responseBean -> {
                    showFailMsg(responseBean);
                }, throwable -> {
                    showErrorMsg();
                });






    }



    /**
     * 提交订单数据
     * @param reason
     * @param remark
     */
    public void uploadImageList(String reason,String remark){

        if (null == id) {
            ToastUtil.showShort(R.string.str_equip_get_error);
            return;
        }

        // The dialog is shown once here and removed by updateWorkerMsg on success or on a failed
        // network check.
        showLoadingDialog();


        // Images are uploaded only when the list is non-empty and its first entry is not empty, so
        // a list holding just the seed skips straight to the update.
        if(!AppCommonUtils.arrayIsEmtry(imageList)&&!TextUtils.isEmpty(imageList.get(0))){

            model.uploadWorkerImagelist(imageList, baseBean
                    -> updateWorkerMsg(reason,baseBean.getData(),remark),
                    object -> showFailMsg(object), throwable -> showErrorMsg());

        }else{
            updateWorkerMsg(reason,"",remark);
        }




    }



}
