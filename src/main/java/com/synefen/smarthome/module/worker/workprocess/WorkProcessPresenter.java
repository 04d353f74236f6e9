/*
 * Presenter for a work-order process screen. It loads the order's detail through the model, shows
 * popup windows for picking images, more actions, confirmations, camera scanning and alarm
 * disposal, and sends state changes back to the server. The order lives in workerBean, which each
 * successful detail query replaces. Every state change ends by reloading the detail through the
 * security or the regular endpoint, chosen by context.workerSource == 7. The selected accompanying
 * staff (listBeans) and the image list (imageList) are shared by the dialogs, the address-book
 * launch and the accept-order request.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.event.RefreshWorkerEventBean;
import com.synefen.smarthome.bean.responcebean.BreakDownInfoBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity;
import com.synefen.smarthome.module.worker.workprocess.worksign.WorkerSignActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.customDialog.DiagnosticReportDetailsDialog;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkProcessPresenter extends BaseFragmentPresenter<WorkProcessModel, WorkProcessFragment> {

    /**
     * Dialog type codes for showCallPhone: 10 takes the accept branch, and any other value, not
     * just 11, takes the scan sign-in branch.
     */
    public final int typeReceiveWorker = 10; //接单
    public final int typeScanSuccessSign = 11; //扫描签到
    /**
     * Request code passed to ImageSelector.show, so the hosting activity can recognise the album
     * result.
     */
    public static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Upper bound on picked images; showAlbanWindow subtracts the current list size, minus one
     * placeholder entry, from it.
     */
    public static final int MAX_SELECT_COUNT = 9;
    public static final int MAX_SELECT_VIDEO_COUNT = 1;


    /**
     * Current work order. It arrives from the caller and is overwritten with the server copy after
     * each successful detail query, so views read the refreshed data.
     */
    public WorkerListBean.DataBean.ListBean workerBean;//传过来的工单数据
    private List<String> imageList = null;
    /**
     * Accompanying staff chosen in the address book. It is sent back there on the next pick and
     * read by the name and id builders below.
     */
    private ArrayList<ContactListBean.DataBean.ListBean> listBeans = new ArrayList<>();//已选随行人员
    /**
     * Created on first preview and reused for later previews.
     */
    private PreviewImageWindow previewImageWindow;


    public ArrayList<ContactListBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(ArrayList<ContactListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Joins the selected staff names with commas and no trailing comma, e.g. three people A, B, C
     * give "A,B,C". An empty or missing selection gives "".
     */
    public String getAccompanyPersonName() {
        if (AppCommonUtils.arrayIsEmtry(listBeans)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listBeans.size(); i++) {
            sb.append(listBeans.get(i).getEmployeeZhName());
            if (i < (listBeans).size() - 1) {
                sb.append(",");
            }
        }
        LogTag.d("随行人名字:" + sb);

        return sb.toString();
    }

    /**
     * Collects the employee ids of the selected staff in selection order. It returns an empty
     * list, not null, when nothing is selected, and this list is what the accept-order request
     * sends.
     */
    public ArrayList<Object> getAccompanyPersonNameList() {

        ArrayList<Object> ints = new ArrayList<>();
        if (AppCommonUtils.arrayIsEmtry(listBeans)) {
            return ints;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listBeans.size(); i++) {
            ints.add(listBeans.get(i).getEmployeeId());
        }
        LogTag.d("随行人名字list:" + ints.size());

        return ints;
    }


    /**
     * Starts the list with one empty-string entry that takes a slot in the list; showAlbanWindow
     * adds one back to account for it.
     */
    public void initimageList() {
        imageList = new ArrayList<>();
        imageList.add("");
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * Needs network and a current order. It queries the detail by order id, swaps workerBean for
     * the response data, then has the fragment render either the alarm layout (workerSource 7) or
     * the normal detail.
     */
    public void getWorkerDetail() {
        LogTag.d("获取工单详情");
        if (!checkNetIsEnable()) {
            return;
        }
        if (workerBean == null) {//没带入工单，获取信息失败
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }

        showLoadingDialog();
        model.queryOrderDetail(workerBean.getId(), workerDetailBean -> {
            removeLoadingDialog();
            // The swap happens before rendering so the show methods see the new order.
            workerBean = workerDetailBean.getData();
            if (context.workerSource == 7) {
                context.showAlarmDetail();

            } else {
                context.showWorkerDetail();

            }
        }, failBean -> {
            showFailMsg(failBean);

        }, throwable -> {
            showErrorMsg();

        });
    }

    /**
     * Same flow as getWorkerDetail but through the security-order query; the rendering choice is
     * identical.
     */
    public void getSecurityWorkerDetail() {
        if (!checkNetIsEnable()) {
            return;
        }
        if (workerBean == null) {//没带入工单，获取信息失败
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }

        showLoadingDialog();
        model.querySecurityOrderDetail(workerBean.getId(), workerDetailBean -> {
            removeLoadingDialog();
            workerBean = workerDetailBean.getData();

            if (context.workerSource == 7) {
                context.showAlarmDetail();

            } else {
                context.showWorkerDetail();

            }
        }, failBean -> {
            showFailMsg(failBean);

        }, throwable -> {
            showErrorMsg();

        });
    }

    /**
     * Fetches fault diagnosis data by the order's breakdown id and, on success, opens the report
     * dialog with it.
     */
    public void getBreakDownInfo() {
        if (!checkNetIsEnable()) {
            return;
        }
        if (workerBean == null) {//没带入工单，获取信息失败
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }

        showLoadingDialog();
        model.getBreakDownInfo(workerBean.getBreakDownId(), dataBean -> {
            removeLoadingDialog();
            diagnosticReportDetailsDialog(dataBean.getData());
        }, failBean -> {
            showFailMsg(failBean);

        }, throwable -> {
            showErrorMsg();

        });

    }


    /**
     * 添加多图
     *
     * @param parentView
     */
    public void showAlbanWindow(View parentView, String title, int type) {

        // Reuses the camera dialog layout with the camera option hidden, so only album and cancel
        // remain; size -1, -1 makes the popup fill its parent.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_camera, null);
        TextView txt_open_camera = (TextView) contentView.findViewById(R.id.txt_open_camera);
        txt_open_camera.setVisibility(View.GONE);
        TextView txt_select_from_album = (TextView) contentView.findViewById(R.id.txt_select_from_album);
        TextView txt_cancle = (TextView) contentView.findViewById(R.id.txt_cancle);
        ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(-1, -1)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popWindow.showAtLocation(parentView, Gravity.START, 0, 0);

        txt_select_from_album.setOnClickListener(v -> {
            popWindow.dissmiss();

            // Only an empty title opens the album; with a non-empty title, the album option just
            // closes the popup.
            if (TextUtils.isEmpty(title)) {
                // Remaining picks equal 9 minus the list size plus the placeholder: [""] gives 9,
                // and three images plus the placeholder (size 4) give 6. Zero or less shows the
                // too-many toast.
                int selectCount = MAX_SELECT_COUNT - getImageList().size() + 1;
                if (selectCount > 0) {
                    ImageSelector.show(activity, REQUEST_CODE_SELECT_IMG, selectCount);
                } else {
                    ToastUtil.showShort(context.getString(R.string.str_select_more9));
                }
            }
        });

        txt_cancle.setOnClickListener(v -> popWindow.dissmiss());

        // Tapping the backdrop area also closes the popup.
        contentView.findViewById(R.id.fram_gender_area).setOnClickListener(view -> popWindow.dissmiss());
    }

    public void showPreviewImage(View v, int position, boolean showImage) {

        // Copies the current list so the preview gets its own snapshot; a null list previews
        // nothing. Any placeholder entry is copied too.
        List<String> images = new ArrayList<>();
        if (getImageList() != null) {
            images.addAll(getImageList());
        }
        if (previewImageWindow == null) {
            previewImageWindow = new PreviewImageWindow();
        }
        // Full screen is switched on before showing and switched back off by the preview's dismiss
        // callback.
        full(true);// 全屏显示
        previewImageWindow.showPreviewImage(activity, v, images, position, () -> full(false));
    }

    /**
     * 打开popwindow
     *
     * @param parentView
     */
    public void showMoreWindow(View parentView) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_worker_more06, null);

        LinearLayout linear_transfer_order = (LinearLayout) contentView.findViewById(R.id.linear_transfer_order);
        LinearLayout linear_handling_history = (LinearLayout) contentView.findViewById(R.id.linear_handling_history);
        View vciewLine1 = contentView.findViewById(R.id.vciewLine1);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Popup width is three eighths of the screen, using integer division first: 1080 px gives
        // 1080/8 = 135, times 3 = 405.
        int screenWidth = dm.widthPixels;

        int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Page types 3 and 1, and type 2 when isCoincideByEmployeeAndAssign is false, keep only
        // the history item. The transfer row and its divider are hidden and the height is fixed at
        // 60 dp; otherwise the height wraps its content.
        if (context.pageType == 3 || context.pageType == 1 || (context.pageType == 2 && !context.isCoincideByEmployeeAndAssign())
                ) {//已完工 ，质检通过，质检，不是协同的派单，只能查看处理历史
            linear_transfer_order.setVisibility(View.GONE);
            vciewLine1.setVisibility(View.GONE);
            contentHeight = UiUtils.dip2px(activity, 60);
        }

        ForwardPopWindow popWindow = showWrapPopWindowBack(parentView, contentView, screenWidth / 8 * 3, contentHeight);


        linear_transfer_order.setOnClickListener(v -> {
            popWindow.dissmiss();
            if (workerBean == null) {
                return;
            }
            Intent intent = new Intent(activity, AddressBookActivity.class);
            // AddressBookModel 101 is the same mode transferOrder uses; the result comes back
            // under request code 10010.
            intent.putExtra("AddressBookModel", 101);
            intent.putExtra("workerID", workerBean.getId());

            context.startActivityForResult(intent, 10010);

        });
        linear_handling_history.setOnClickListener(v -> {
            popWindow.dissmiss();

            if (workerBean == null) {
                return;
            }
            // Opens the shared page host on the handling-history page for this order id.
            Intent intent = new Intent(activity, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkerResultList_PAGE);
            intent.putExtra("workerID", workerBean.getId());
            context.startActivity(intent);
        });
    }

    //转单
    public void transferOrder() {
        // Same launch as the popup's transfer item, but it reads workerBean's id directly, so it
        // expects an order to be loaded.
        Intent intent = new Intent(activity, AddressBookActivity.class);
        intent.putExtra("AddressBookModel", 101);
        intent.putExtra("workerID", workerBean.getId());

        context.startActivityForResult(intent, 10010);
    }


    /**
     * 选择随行人员
     */

    public void chooseAccompanyingPerson() {
        // Mode 103 with the current selection passed under mettingParticipants; the new selection
        // returns with request code 11900.
        Intent intent = new Intent(activity, AddressBookActivity.class);
        intent.putExtra("AddressBookModel", 103);
        intent.putExtra("workerID", workerBean.getId());
        intent.putExtra("mettingParticipants", getListBeans());

        context.startActivityForResult(intent, 11900);
    }


    public void disposed() {
        // Anchors the disposal popup on the fragment's root view.
        disposed(context.getView());
    }



    /* ----------------------------接单----------------------------------------------*/

    /**
     * 打电话提醒
     *
     * @param view
     */
    public void showCallPhone(View view, int type) {
        // Picks the prompt text by type. The dialog's buttons are relabelled: txt_cancle becomes
        // the confirm button and txt_call becomes cancel.
        String titleStirng;
        if (type == typeReceiveWorker) {
            titleStirng = StringUtil.getStringByResource(R.string.str_receive_the_work);
        } else {
            titleStirng = StringUtil.getStringByResource(R.string.str_code_successfully_check);

        }
        // A missing string resource leaves the title empty, and then no dialog is shown.
        if (TextUtils.isEmpty(titleStirng)) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_call_phone, null);
        ForwardPopWindow popWindow = showMatchParentPopWindow(view, contentView);
        TextView txt_phone = (TextView) contentView.findViewById(R.id.txt_phone);
        TextView txt_cancle = (TextView) contentView.findViewById(R.id.txt_cancle);
        TextView txt_call = (TextView) contentView.findViewById(R.id.txt_call);

        txt_phone.setText(titleStirng);
        txt_cancle.setText(R.string.str_sure);
        txt_cancle.setTextColor(context.getResources().getColor(R.color.color_blue3));
        txt_call.setText(R.string.str_cancle);
        txt_call.setTextColor(context.getResources().getColor(R.color.color_black1));
        contentView.findViewById(R.id.fram_gender_area).setOnClickListener(view12 -> popWindow.dissmiss());

        txt_call.setOnClickListener(v -> {
            popWindow.dissmiss();
        });
        txt_cancle.setOnClickListener(v -> {
            popWindow.dissmiss();
            if (type == typeReceiveWorker) {

                // Accepting moves the order to state 3 and sends the accompanying staff ids.
                updateMaintenanceState(3, getAccompanyPersonNameList());
            } else {
                // Sign-in moves the order to state 4 and opens the success page right away,
                // without waiting for the request to finish.
                updateMaintenanceState(4);

                //签到后打开运维签到
                Intent intent = new Intent(activity, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcesSuccess_PAGE);
                intent.putExtra("WorkerDataBean", workerBean);
                context.startActivity(intent);
            }
        });
    }

    //修改设备状态
    public void updateMaintenanceState(int typeSource, ArrayList<Object> ids) {

        // Removes any loading dialog still shown before giving up for lack of network.
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }
        if (workerBean == null) {//没带入工单，获取信息失败
            ToastUtil.showShort(R.string.str_equip_get_error);
            return;
        }

        showLoadingDialog();

        // Unlike the one-argument overload, this one passes true plus the id list and, on success,
        // also posts RefreshWorkerEventBean so subscribers can reload their order lists after the
        // detail refresh starts.
        model.updateMaintenanceState(workerBean.getId(), typeSource, true, ids, s -> {
            removeLoadingDialog();
            LogTag.d("修改设备状态:" + WorkerConstant.WorkerStatus06Contanst.getWorkerTypeNameByType(typeSource));
            if (context.workerSource == 7) {
                getSecurityWorkerDetail();
            } else {
                getWorkerDetail();
            }
            EventBus.getDefault().post(new RefreshWorkerEventBean());
        }, failBean -> {
            showFailMsg(failBean);

        }, throwable -> {
            showErrorMsg();

        });

    }

    /**
     * 验证修改设备状态
     *
     * @param type 设备状态
     */
    public void updateMaintenanceState(int type) {

        // Sends the new state with false and no id list. On success it only reloads the detail,
        // posting no refresh event.
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }
        if (workerBean == null) {//没带入工单，获取信息失败
            ToastUtil.showShort(R.string.str_equip_get_error);
            return;
        }

        showLoadingDialog();
        model.updateMaintenanceState(workerBean.getId(), type, false, null, s -> {
            removeLoadingDialog();
            LogTag.d("修改设备状态:" + WorkerConstant.WorkerStatus06Contanst.getWorkerTypeNameByType(type));
            if (context.workerSource == 7) {
                getSecurityWorkerDetail();
            } else {
                getWorkerDetail();
            }
        }, failBean -> {
            showFailMsg(failBean);

        }, throwable -> {
            showErrorMsg();

        });
    }

    /**
     * 跳转二维码扫描
     *
     * @param view
     */
    public void showCameraWindow(View view) {

        // The album item is relabelled and hidden, so camera and cancel are the visible choices.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_camera, null);
        TextView txt_open_camera = (TextView) contentView.findViewById(R.id.txt_open_camera);
        TextView txt_select_from_album = (TextView) contentView.findViewById(R.id.txt_select_from_album);
        TextView txt_cancle = (TextView) contentView.findViewById(R.id.txt_cancle);
        txt_select_from_album.setText(R.string.str_scan_it);
        txt_select_from_album.setVisibility(View.GONE);
        ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(-1, -1)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popWindow.showAtLocation(view, Gravity.START, 0, 0);

        txt_open_camera.setOnClickListener(v -> {
            popWindow.dissmiss();
            // Any exception from opening the camera is reported with the camera-permission toast.
            try {
                context.openCamera();
            } catch (Exception e) {
                ToastUtil.showShort(R.string.str_request_camera);
            }
        });

        txt_select_from_album.setOnClickListener(v -> {
            popWindow.dissmiss();

            Intent intent = new Intent(activity, ScanActivity.class);
            intent.putExtra("workersID", workerBean.getId());
            intent.putExtra("taskType", workerBean.getClassType());
            context.startActivityForResult(intent, 15000);
        });
        txt_cancle.setOnClickListener(v -> popWindow.dissmiss());
        contentView.findViewById(R.id.fram_gender_area).setOnClickListener(view1 -> popWindow.dissmiss());
    }


    /**
     * 上传图片
     *
     * @param filePath
     */
    public void updateMaintenanceState(String filePath) {
        // Uploads the sign-in image for the current order with the fixed type 4; success opens the
        // sign activity in mode 1 with request code 100.
        LogTag.e(context.getString(R.string.str_uploading_images) + filePath);

        showLoadingDialog();
        model.uploadFileUrlForWorkerSign(workerBean.getId(), 4
                , new File(filePath), uploadAdviceData -> {
                    removeLoadingDialog();
                    LogTag.e("上传签到图片:" + uploadAdviceData.getData());

                    // The file is deleted on success, failure and error alike, so the local copy
                    // is cleaned up whatever the outcome.
                    deleteZipFile(filePath);
                    Intent intent = new Intent(activity, WorkerSignActivity.class);
                    intent.putExtra("typeSource", 1);
                    intent.putExtra("orderID", workerBean.getId());
                    context.startActivityForResult(intent, 100);
                }, failBean -> {
                    showFailMsg(failBean);
                    deleteZipFile(filePath);
                }, throwable -> {
                    showErrorMsg();
                    deleteZipFile(filePath);
                });

    }

    //压缩删除文件
    private void deleteZipFile(String filePath) {
        // Drops the first entry of the fragment's origin list and posts a zip-delete event for
        // this path. Any exception from the list step is swallowed so the event is still posted.
        List<String> fileStrings = new ArrayList<>();
        fileStrings.add(filePath);

        try {
            if (context.originList1.size() > 0) {
                context.originList1.remove(0);//删除第一一个,一定是要删除的
            }
        } catch (Exception e) {
        }
        EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipCircle, FileZipEvent.zipDeleteFile, fileStrings));
    }


    /*----------------------------接单----------------------------------------------*/

    /**
     * 处置
     *
     * @param parentView
     */
    public void disposed(View parentView) {

        // Here tapping the fram_gender_area view confirms disposal, and the cancel text only
        // closes the popup.
        View disposedView = LayoutInflater.from(activity).inflate(R.layout.window_security_alarm, null);
        TextView close_txt = (TextView) disposedView.findViewById(R.id.txt_cancle);
        ForwardPopWindow popWindow = showMatchParentPopWindow(parentView, disposedView);
        disposedView.findViewById(R.id.fram_gender_area).setOnClickListener(view -> {
            popWindow.dissmiss();
            //出现报警-接警,未处理->
            // 消除报警 已处理,-已处理

            showLoadingDialog();
            // Marks the security order handled using its source, id and assignee; success shows
            // the alarm-cleared popup.
            model.updateSecurityOrder(workerBean.getOrderSource(), workerBean.getId(), workerBean.getAssignUid(), dataIntegerBean -> {
                removeLoadingDialog();
                clearedWarning(parentView);
            }, failBean -> {
                showFailMsg(failBean);

            }, throwable -> {
                showErrorMsg();

            });
        });

        close_txt.setOnClickListener(view -> {
            popWindow.dissmiss();
        });
    }

    /**
     * 已消除警报
     *
     * @param parentView
     */
    public void clearedWarning(View parentView) {

        // The cleared popup appears 2 s after the call. Tapping its area or close button reloads
        // the detail by workerSource.
        parentView.postDelayed(() -> {
            View disposedView = LayoutInflater.from(activity).inflate(R.layout.window_security_alarm_finished, null);
            TextView close_txt = (TextView) disposedView.findViewById(R.id.txt_cancle);
            TextView txt_ok = (TextView) disposedView.findViewById(R.id.txt_ok);
            TextView txt_title = (TextView) disposedView.findViewById(R.id.txt_title);
            ForwardPopWindow popWindow = showMatchParentPopWindow(parentView, disposedView);
            disposedView.findViewById(R.id.fram_gender_area).setOnClickListener(view -> {
                popWindow.dissmiss();
                if (context.workerSource == 7) {
                    getSecurityWorkerDetail();
                } else {
                    getWorkerDetail();
                }
            });

            close_txt.setOnClickListener(view -> {
                popWindow.dissmiss();
                if (context.workerSource == 7) {
                    getSecurityWorkerDetail();
                } else {
                    getWorkerDetail();
                }
            });

            // Scheduled whenever the popup opens: 3 s later (5 s after the call) it dismisses the
            // popup and posts EVENT_BACK, whether or not the user tapped.
            parentView.postDelayed(() -> {
                popWindow.dissmiss();
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            }, 3000);


        }, 2000);

    }

    public void diagnosticReportDetailsDialog(BreakDownInfoBean.DataBean dataBean) {
        // Shown on the context's fragment manager with the breakdown data passed into the dialog's
        // constructor.
        DiagnosticReportDetailsDialog diagnosticReportDetailsDialog = new DiagnosticReportDetailsDialog(dataBean);
        diagnosticReportDetailsDialog.show(context.getFragmentManager());
    }
}
