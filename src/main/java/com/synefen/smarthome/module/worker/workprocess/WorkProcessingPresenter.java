/*
 * Drives a maintenance work order screen. It loads either an unprocessed order through
 * getWorkerDetail into data, or a submitted result through getSubmitWorkerDetail into
 * submitWorkerData, and then calls context.showDetail; pageType tells later methods which of the
 * two to read. The activity then uses it to confirm an equipment or area code in a popup, pick and
 * preview photos, build the option list for the result picker and report the outcome. An order is
 * reported by uploadImageList, which uploads photos first when any are chosen, then
 * updateWorkerMsg with the returned image value; a submitted result goes through
 * uploadSubmitWorker instead.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.Manifest;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.responcebean.SubmittedWorkerDetailBean;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.permission.PermissionForless6;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情的处理 分为 订单界面和提交处理结果的界面
 */

public class WorkProcessingPresenter extends BasePresenter<WorkProcessingModel, WorkProcessingActivity> {
    public int pageType = 1;//1 为订单处理界面  2 为提交的工单详情处理界面
    /**
     * 1 表示 开灯前页面
     * 2 表示 开灯后页面
     * 3 表示 1,2阶段成功之后的页面
     */
    private int workerType;
    /**
     * 1 表示 保养
     * 2 表示 维修
     */
    private int maintenanceType;
    private int taskType = 1; //任务类型 0：区域码；1设备码 ,
    private boolean isIn = false;
    /**
     * Option list for the result picker. The create*RealustList methods rebuild it in place, and
     * getResultList hands out this same instance, so a view holding it sees each rebuild.
     */
    private List<EquipmentAttrBean> list = new ArrayList<>();
    /**
     * Last order id passed to getWorkerDetail; it is -1 until that first call.
     */
    private int workerIDIn = -1;
    private CountDownTimer mTimer;
    /**
     * Unprocessed order loaded by getWorkerDetail. Its id is read when confirming a code and when
     * reporting, so both need a successful load first.
     */
    private WorkerListBean.DataBean.ListBean data;
    /**
     * 由于提交处理之后的工单数据结构和 未处理的工单数据结构相差太大，只能重新请求数据拼装
     */
    private SubmittedWorkerDetailBean.DataBean submitWorkerData;
    /**
     * Key that getSubmitWorkerDetail sends to the server; it is set from outside before that call,
     * and an empty value stops the call with a toast.
     */
    public String workerSubmitType;
    /**
     * Created on the first preview and reused after that.
     */
    private PreviewImageWindow previewImageWindow;
    /**
     * Photo paths. It is null until initimageList runs, which seeds one empty string that
     * uploadImageList and showAlbanWindow both take into account.
     */
    private ArrayList<String> imageList;

    public int getWorkerType() {
        return workerType;
    }

    public void setWorkerType(int workerType) {
        this.workerType = workerType;
    }

    public int getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(int maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public boolean isIn() {
        return isIn;
    }

    public void setIn(boolean in) {
        isIn = in;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }


    public WorkerListBean.DataBean.ListBean getData() {
        return data;
    }


    public SubmittedWorkerDetailBean.DataBean getSubmitWorkerData() {
        return submitWorkerData;
    }

    /**
     * 获取工单详情
     *
     * @param workerid 工单id
     */
    public void getWorkerDetail(int workerid) {
        // The network is checked before the id is stored, so with no network workerIDIn keeps its
        // previous value.
        if (!checkNetIsEnable()) {
            return;
        }
        // The id is stored before the range check, so a rejected negative id still replaces the
        // previous one.
        workerIDIn = workerid;
        if (workerIDIn < 0) {
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }
        showLoadingDialog();
        // On success the loading dialog is closed before the view is told to render from data; the
        // fail and error callbacks go to the base presenter's handlers.
        model.queryOrderDetail(workerIDIn, bean -> {
            removeLoadingDialog();
            data = bean.getData();
            context.showDetail();
        }, failbean -> {
            showFailMsg(failbean);
        }, s -> {
            showErrorMsg();
        });
    }

    /**
     * 获取提交处理结果的详情
     */
    public void getSubmitWorkerDetail() {
        if (!checkNetIsEnable()) {
            return;
        }
        // An empty key fails fast with the same message as a bad order id.
        if (TextUtils.isEmpty(workerSubmitType)) {
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }
        showLoadingDialog();
        model.getSubmitWorkerDetail(workerSubmitType, bean -> {
            removeLoadingDialog();
            // Kept apart from data because pageType 2 screens read this object instead.
            submitWorkerData = bean.getData();
            context.showDetail();

        }, failbean -> {
            showFailMsg(failbean);

        }, s -> {
            showErrorMsg();
        });
    }

    /**
     * 开启 4秒 计时器
     */
    public void startTimer() {
        // The null check stops a second call from starting a parallel timer while one is already
        // running.
        if (mTimer == null) {
            mTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2999 ms left shows as 2.
                    int seconds = (int) (millisUntilFinished / 1000);
                    context.showSecond(seconds);
                }

                @Override
                public void onFinish() {
                    // Clearing the field first lets a later startTimer create a fresh timer; the
                    // activity is then closed.
                    cancleTimer();
                    context.finish();
                }
            }.start();
        }
    }

    /**
     * 取消计时器
     */
    public void cancleTimer() {
        // Cancelling and nulling the timer means repeated calls do nothing, and the next
        // startTimer starts over.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 设备码输入弹框
     */
    public void showInputIDWindow(View view) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_input_equid, null);
        ImageView ivClose = viewDialog.findViewById(R.id.iv_close);
        EditText edtInput = viewDialog.findViewById(R.id.edt_input_id);
        Button btnCancel = viewDialog.findViewById(R.id.txt_cancle);
        final ForwardPopWindow window = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(viewDialog)
                .size(-1, -1)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        window.showAtLocation(view, Gravity.START, 0, 0);
        ivClose.setOnClickListener(view1 -> {
            window.dissmiss();

        });
        // This button submits the code. It checks the network, requires non-empty input, closes
        // the popup and asks the server whether the code matches this order.
        btnCancel.setOnClickListener(view1 -> {
            if (!checkNetIsEnable()) {
                return;
            }
            String strScan = edtInput.getText().toString();
            if (TextUtils.isEmpty(strScan)) {
                // taskType 0 means an area code and any other value an equipment code, which
                // decides the prompt shown.
                if (getTaskType() == 0) {
                    ToastUtil.showShort(R.string.str_input_areanum);
                } else {
                    ToastUtil.showShort(R.string.str_input_equipnum);
                }
                return;
            }
            window.dissmiss();
            context.showLoadingDialog();
            // The order id is sent as a string, so data must already be loaded.
            model.workerGetEquip(getTaskType(), strScan, data.getId() + "", bean -> {
                //执行成功
                context.removeLoadingDialog();
                // Only a true result moves the view into the scanned state and shows the success
                // layout for the order's type.
                if (bean.getData()) {
                    //设备扫描成功
                    context.showScanSuccess(true);
                    context.showOrHideSCAN(false);
                    context.showScanFail(false);
                    int position = getData().getType();
                    context.showSuccessByOrderType(position);
                }
                // The toast reports both outcomes by filling the code and the success or fail text
                // into str_equip_pi.
                String result = bean.getData() ? context.getString(R.string.str_success) : context.getString(R.string.str_fail);
                ToastUtil.showShort(String.format(context.getString(R.string.str_equip_pi), strScan, result));

            }, failbean -> {
                //执行失败
                showFailMsg(failbean);

            }, s -> {
                //执行错误
                showErrorMsg();
            });
        });
        // 拦截内容区域的点击，避免触发外层关闭
        viewDialog.findViewById(R.id.linear_no_click).setOnClickListener(v -> {
        });
        // Clicking this outer area dismisses the popup.
        viewDialog.findViewById(R.id.fram_gender_area).setOnClickListener(v -> window.dissmiss());
    }

    /**
     * 上传照片 先上传照片
     */
    public void uploadImageList(String workerCase) {

        // updateWorkerMsg closes the dialog opened here, both on success and on its own early
        // exits.
        showLoadingDialog();
        // With no chosen photo, meaning an empty list or the empty string initimageList seeds at
        // index 0, the upload is skipped and the report goes out with an empty image value.
        if (AppCommonUtils.arrayIsEmtry(imageList) || TextUtils.isEmpty(imageList.get(0))) {
            updateWorkerMsg(workerCase, "");
            return;
        }
        // Photos are uploaded first, and the string the server returns becomes the image value of
        // the order update.
        model.updateWorkorderImage(imageList, bean -> {
            updateWorkerMsg(workerCase, bean.getData());

        }, failbean -> {
            showFailMsg(failbean);

        }, s -> {
            showErrorMsg();
        });

    }

    /**
     * 对工单进行上报操作
     *
     * @param workerCase 工单描述
     */
    public void uploadSubmitWorker(String workerCase) {
        // A maintenance type below 1 means none was picked, so the report stops and any open
        // dialog is closed.
        int type = context.getMaintenanceType();
        if (type < 1) {
            ToastUtil.showShort(R.string.str_select_maintenance);
            removeLoadingDialog();
            return;
        }
        // Needs submitWorkerData from getSubmitWorkerDetail; the employee id comes from LoginBean.
        String workerSubmitID = submitWorkerData.getId();
        int userID = LoginBean.EmployeeBean.getEmployeeId();
        LogTag.d("isEquipmentSuccess:" + WorkerConstant.isEquipmentSuccess(type));
        showLoadingDialog();
        // Unlike the order path, the local image list goes straight into this call without a
        // separate upload step.
        model.uploadSubmitWorker(imageList, type, workerCase, workerSubmitID, userID, bean -> {
            removeLoadingDialog();
            context.showReportComplete(0);

        }, failbean -> {
            showFailMsg(failbean);

        }, s -> {
            showErrorMsg();
        });


    }

    /**
     * Sends the order result: a status, the chosen type, the description and the image value. It
     * closes the loading dialog on success and on its own early exits.
     */
    public void updateWorkerMsg(String workerCase, String workerImage) {
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }
        int type = context.getMaintenanceType();
        if (type < 1) {
            ToastUtil.showShort(R.string.str_select_maintenance);
            removeLoadingDialog();
            return;
        }
        // Status is 3 when WorkerConstant.workerHasComplete accepts the chosen type and 2
        // otherwise; the type itself is sent as a string.
        int status = WorkerConstant.workerHasComplete(type) ? 3 : 2;
        model.updateWorkerMsg(data.getId(), status, type + "", workerCase,
                workerImage, bean -> {
                    removeLoadingDialog();
                    context.showReportComplete(0);

                }, failbean -> {
                    showFailMsg(failbean);

                }, s -> {
                    showErrorMsg();
                });

    }

    public void getCameraPermissions(BaseModel.OnObjectDataListener listener) {
        // API 23 and up asks for CAMERA at runtime with request code 100; older versions probe the
        // camera through PermissionForless6 instead.
        if (Build.VERSION.SDK_INT >= 23) {
            context.requestPermission(100, new String[]{Manifest.permission
                    .CAMERA}, () -> {
                // When access is granted, the listener is called with an empty string as the
                // signal to go on.
                if (listener != null)
                    listener.onData("");
            }, () -> {
                ToastUtil.showShort(R.string.str_request_camera);
            });

        } else {
            if (PermissionForless6.isCameraCanUse()) {
                if (listener != null)
                    listener.onData("");
            } else {
                ToastUtil.showShort(R.string.str_request_camera);
            }
        }
    }

    /**
     * 选择图片之后进行预览
     *
     * @param itemView       view 根view
     * @param positionInner  要显示的图片position
     * @param isServerImages 是否是显示服务器图片  true 显示服务器图片
     */
    public void showPreviewImage(View itemView, int positionInner, boolean isServerImages) {

        List<String> listImage = new ArrayList<>();
        // Server images come from submitWorkerData on pageType 2 and from data otherwise; a
        // missing or empty list returns without showing anything.
        if (isServerImages) {
            if (pageType == 2) {
                if (submitWorkerData == null || submitWorkerData.getImages() == null || submitWorkerData.getImages().isEmpty()) {
                    return;
                }
                listImage = submitWorkerData.getImages();
            } else {
                if (data == null || data.getImages() == null || data.getImages().isEmpty()) {
                    return;
                }
                listImage = data.getImages();
            }
        } else {
            listImage = getImageList();
        }

        if (previewImageWindow == null) {
            previewImageWindow = new PreviewImageWindow();
        }
        // full(true) here and full(false) in the dismiss callback bracket the preview.
        full(true);
        previewImageWindow.showPreviewImage(context, itemView, listImage, positionInner, () -> {
            full(false);
        });

    }


    public List<EquipmentAttrBean> getResultList() {
        return list;
    }

    public void createSuccessRealustList() {
        // Clearing in place keeps the same list instance that getResultList handed out.
        if (!AppCommonUtils.arrayIsEmtry(list)) {
            list.clear();
        }
        // The two page types use different numeric ids for the same labels. For example,
        // str_debug_success is id 1 on the order page but id 7 here, while on the order page id 7
        // means str_worker_peijianzhong.
        if (pageType != 2) {
            list.add(new EquipmentAttrBean(1, context.getString(R.string.str_debug_success), null));
            list.add(new EquipmentAttrBean(2, context.getString(R.string.str_wubao), null));
            list.add(new EquipmentAttrBean(7, context.getString(R.string.str_worker_peijianzhong), null));
            list.add(new EquipmentAttrBean(8, context.getString(R.string.str_worker_weixiuzhong), null));
            list.add(new EquipmentAttrBean(3, context.getString(R.string.str_weiwaiweixiu), null));
            list.add(new EquipmentAttrBean(4, context.getString(R.string.str_weiwaijigai), null));
        } else {
            //订单的各模块状态结构和成功时的各模块状态结构 相冲突了  待测试
            list.add(new EquipmentAttrBean(7, context.getString(R.string.str_debug_success), null));
            list.add(new EquipmentAttrBean(2, context.getString(R.string.str_worker_peijianzhong), null));
            list.add(new EquipmentAttrBean(3, context.getString(R.string.str_worker_weixiuzhong), null));
            list.add(new EquipmentAttrBean(4, context.getString(R.string.str_weiwaiweixiu), null));
            list.add(new EquipmentAttrBean(5, context.getString(R.string.str_weiwaijigai), null));
        }

    }

    public void createFailRealustList() {
        if (!AppCommonUtils.arrayIsEmtry(list)) {
            list.clear();
        }
        // Two options, ids 5 and 6; id 5 also appears in the pageType 2 success list with a
        // different label.
        list.add(new EquipmentAttrBean(5, context.getString(R.string.str_normal), null));
        list.add(new EquipmentAttrBean(6, context.getString(R.string.str_unusual), null));

    }

    public void createErrorRealustList() {

        if (!AppCommonUtils.arrayIsEmtry(list)) {
            list.clear();
        }
        // Holds a single option, id 6.
        list.add(new EquipmentAttrBean(6, context.getString(R.string.str_unusual), null));

    }

    /**
     * Resets the list to one empty string, which uploadImageList treats as no photos and
     * showAlbanWindow leaves out of its count.
     */
    public void initimageList() {
        imageList = new ArrayList<>();
        imageList.add("");
    }

    public List<String> getImageList() {
        return imageList;
    }


    /**
     * Shows a chooser with the camera entry hidden, leaving album and cancel; picking from the
     * album runs only when type is empty.
     */
    public void showAlbanWindow(View view, String type, int modelType) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
        TextView txt_open_camera = viewDialog.findViewById(R.id.txt_open_camera);
        txt_open_camera.setVisibility(View.GONE);
        TextView txt_select_from_album = viewDialog.findViewById(R.id.txt_select_from_album);
        TextView txt_cancle = viewDialog.findViewById(R.id.txt_cancle);
        final ForwardPopWindow window = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(viewDialog)
                .size(-1, -1)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();

        window.showAtLocation(view, Gravity.START, 0, 0);
        txt_select_from_album.setOnClickListener(view1 -> {
            window.dissmiss();
            if (TextUtils.isEmpty(type)) {
                // Allows up to nine photos with one entry of imageList not counted. With the empty
                // entry plus three photos, the size is 4 and canSelect is 9 - 4 + 1 = 6.
                int canSelect = 9 - getImageList().size() + 1;
                if (canSelect > 0) {
                    ImageSelector.show(context, 1, canSelect);
                } else {
                    ToastUtil.showShort("最多选择9张图片");

                }
            }
        });
        txt_cancle.setOnClickListener(view1 -> {
            window.dissmiss();
        });
        // Clicking this outer area dismisses the chooser.
        viewDialog.findViewById(R.id.fram_gender_area).setOnClickListener(v -> window.dissmiss());
    }
}
