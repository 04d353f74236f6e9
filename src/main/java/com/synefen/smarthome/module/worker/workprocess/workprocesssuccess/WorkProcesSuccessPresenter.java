/*
 * Builds the result options a worker can pick when closing a work order, keeps the picked image
 * paths, and submits the outcome. The list holds two options for inspection or six for repair. It
 * also shows image previews and a camera/album picker. Submission runs uploadImageList, then
 * model.updateWorkorderImage when images exist, then updateWorkerMsg, then model.updateWorkerMsg;
 * on success it posts a WorkProcessEventBean. workerBean must be set before uploading or
 * previewing worker images, and initimageList must run before getImageList or the album picker is
 * used.
 */
package com.synefen.smarthome.module.worker.workprocess.workprocesssuccess;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessEventBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkProcesSuccessPresenter extends BaseFragmentPresenter<WorkProcesSuccessModel, WorkProcesSuccessFragment>  {

    private PreviewImageWindow previewImageWindow;
    public WorkerListBean.DataBean.ListBean workerBean;


    /**
     * One shared list: each create method clears and refills it, so the last one called wins, and
     * holders of getResultList see the change because the same instance is returned.
     */
    private List<EquipmentAttrBean> list = new ArrayList();
    /**
     * Null until initimageList runs. Its first entry being empty is read by uploadImageList as "no
     * images to upload".
     */
    private ArrayList<String> imageList;


    public List<EquipmentAttrBean> getResultList() {
        return list;
    }

    /**
     * Resets to a single empty-string entry, replacing any earlier list.
     */
    public void initimageList() {
        imageList = new ArrayList<>();
        imageList.add("");
    }

    public List<String> getImageList() {
        return imageList;
    }


    public void createDianxunjianRealustList() {
        if (! AppCommonUtils.arrayIsEmtry(list)) {
            list.clear();
        }
        // Each option pairs a numeric result id with a localized label; the chosen id is what
        // updateWorkerMsg later sends as the testing result.
        list.add(new EquipmentAttrBean(5, context.getString(R.string.str_normal),null));
        list.add(new EquipmentAttrBean(6, context.getString(R.string.str_unusual),null));
    }

    public void createWeixiuRealustList() {
        if (! AppCommonUtils.arrayIsEmtry(list)) {
            list.clear();
        }
        // Ids are not in numeric order (1, 2, 7, 8, 3, 4), so list position is display order only
        // and must not be used as the id.
        list.add(new EquipmentAttrBean(1, context.getString(R.string.str_debug_success),null));
        list.add(new EquipmentAttrBean(2, context.getString(R.string.str_wubao),null));
        list.add(new EquipmentAttrBean(7, context.getString(R.string.str_worker_peijianzhong),null));
        list.add(new EquipmentAttrBean(8, context.getString(R.string.str_worker_weixiuzhong),null));
        list.add(new EquipmentAttrBean(3, context.getString(R.string.str_weiwaiweixiu),null));
        list.add(new EquipmentAttrBean(4, context.getString(R.string.str_weiwaijigai),null));
    }



    /**
     * 显示预览图片
     *
     * @param img
     */
    public void showPreviewImage(View img, int pos, boolean isWokerImages) {
        List<String> currentList = new ArrayList<>();
        if (isWokerImages) {
            // Requires workerBean to be non-null; the ArrayList created above is discarded in both
            // branches.
            currentList = workerBean.getImages();
        } else {
            currentList = getImageList();
        }
        // The preview window is created once and reused on later calls.
        if (previewImageWindow == null) {
            previewImageWindow = new PreviewImageWindow();
        }
        // full(true) is undone by the full(false) callback passed below, which runs when the
        // preview is closed.
        full(true);
        previewImageWindow.showPreviewImage(activity, img, currentList, (pos), () -> full(false));
    }

    public void showAlbanWindow(View view, String repairNo, int maxNum) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_camera, null);
        TextView txtOpenCamera = inflate.findViewById(R.id.txt_open_camera);
        TextView txtSelectFromAlbum = inflate.findViewById(R.id.txt_select_from_album);
        TextView txtCancle = inflate.findViewById(R.id.txt_cancle);
        ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(inflate)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();

        //显示PopupWindow
        popWindow.showAtLocation(view, Gravity.START, 0, 0);
        // Every handler dismisses the popup first, so the window never stays open behind the
        // camera, picker or toast.
        txtOpenCamera.setOnClickListener(e -> {
            popWindow.dissmiss();
            context.openCamera();
        });
        txtSelectFromAlbum.setOnClickListener(e -> {
            popWindow.dissmiss();
            // Album selection only opens when repairNo is empty; otherwise this tap just closes
            // the popup.
            if (TextUtils.isEmpty(repairNo)) {
                // The +1 discounts one entry, such as the seeded empty string: a size of 1 gives n
                // = 9, a size of 10 gives n = 0 and shows the limit toast.
                int n = 9 - getImageList().size() + 1;
                if (n > 0) {
                    // Request code 15100 must match the code the host checks when the selector
                    // returns its result.
                    ImageSelector.show(activity, 15100, n);
                } else {
                    ToastUtil.showShort("最多选择9张图片");
                }
            }
        });
        txtCancle.setOnClickListener(e -> popWindow.dissmiss());
        // Tapping the background area of the dialog layout also closes it.
        inflate.findViewById(R.id.fram_gender_area).setOnClickListener(e -> popWindow.dissmiss());
    }

    /**
     * 处理成功按钮
     * @param text
     * @param images
     */
    public void updateWorkerMsg(String text, String images) {
        // Each early return removes the loading dialog, because uploadImageList shows it before
        // calling here.
        if (! checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }
        int testingResults = context.getMaintenanceType();
        // A type below 1 means no maintenance result is selected yet, so nothing is sent.
        if (testingResults < 1) {
            ToastUtil.showShort(R.string.str_select_maintenance);
            removeLoadingDialog();
            return;
        }
        // Order type defaults to 4 and becomes 5 when WorkerConstant.workerHasComplete accepts the
        // result id, e.g. a result it counts as finished.
        int ordeType = 4;
        if (WorkerConstant.workerHasComplete(testingResults)) {
            ordeType = 5;
        }
        // The result id is sent as a string; on success the dialog closes, a toast shows, and a
        // backTwoPage event is posted on the default EventBus.
        model.updateWorkerMsg(workerBean.getId(), ordeType, testingResults + "", text, images, (bean) -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_opear_success);
            EventBus.getDefault().post(new WorkProcessEventBean(WorkProcessEventBean.backTwoPage));
        }, (error) -> showFailMsg(error), (error) -> showErrorMsg());
    }


    public void uploadImageList(String text) {
        // Checked before the loading dialog is shown, so this early return leaves no dialog to
        // remove.
        if (workerBean == null) {
            ToastUtil.showShort(R.string.str_equip_get_error);
            return;
        }
        showLoadingDialog();
        // No upload happens when the list is null, empty or starts with an empty entry; the update
        // then goes out with an empty image string.
        if (AppCommonUtils.arrayIsEmtry(imageList) || TextUtils.isEmpty(imageList.get(0))) {
            updateWorkerMsg(text, "");
        } else {
            // After upload, the string returned in bean.getData() is passed on as the images value
            // of the update.
            model.updateWorkorderImage(imageList, (bean) ->
                    updateWorkerMsg(text, bean.getData()), (error) -> showFailMsg(error), (error) -> showErrorMsg());
        }

    }

}
