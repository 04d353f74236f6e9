/*
 * Drives a work-order detail fragment by loading the order through the model, keeping the result
 * and the lists derived from it (order-line history, checklist items, companion staff), and
 * handing them to the fragment through its show methods. The remaining methods build popup windows
 * for picking album images, previewing images, a more-menu, confirming take-over or scan success,
 * the camera option and the handling popup. These popups then start the AddressBook, ActivePage or
 * Scan activities with fixed request codes 10010, 11900 and 15000. workerId must be set before
 * getWorkerDetail runs, and workerBean must be set for the actions that read its id. The remote
 * calls check connectivity first, close the loading dialog in their success callbacks, and report
 * failures through showFailMsg or showErrorMsg.
 */
package com.synefen.smarthome.newmodule.workerDetail;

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
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.model.CheckBoxBean;
import com.synefen.smarthome.bean.responcebean.BreakDownInfoBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.bean.responcebean.WorkerNewDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.customDialog.DiagnosticReportDetailsDialog;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新版工单流程处理界面
 */

public class NewWorkProcessPresenter extends BaseFragmentPresenter<NewWorkProcessModel, NewWorkProcessFragment> {


    /**
     * Request code handed to ImageSelector.show when images are picked from the album.
     */
    public static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Upper bound on selected images; showAlbanWindow derives how many more may be picked from it.
     */
    public static final int MAX_SELECT_COUNT = 9;

    public static final int MAX_SELECT_VIDEO_COUNT = 1;


    /**
     * Order id sent to queryOrderDetail, so it has to be assigned before getWorkerDetail is
     * called.
     */
    public String workerId;
    public String workerType;
    private PreviewImageWindow previewImageWindow;
    /**
     * Order taken from the list screen; its id and class type go into the intents, and several
     * methods stop with a toast when it is null.
     */
    public WorkerListBean.DataBean.ListBean workerBean;
    /**
     * Paths of the current image selection; null until initimageList or setImageList runs, which
     * is why showPreviewImage guards against null.
     */
    private List<String> imageList = null;
    /**
     * Companion staff chosen in the address book; the two accessors below turn it into a
     * comma-joined name string and a list of ids.
     */
    private ArrayList<ContactListBean.DataBean.ListBean> listBeans = new ArrayList<>();

    public ArrayList<ContactListBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(ArrayList<ContactListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Payload from the last successful getWorkerDetail; null before that call has succeeded.
     */
    private WorkerNewDetailBean.DataBean workerDataBean;


    /**
     * Order-line history for the fragment; refreshed in place with clear and addAll, so an adapter
     * holding this same list object sees the new rows.
     */
    private List<WorkerNewDetailBean.OrderLine> detailDoList = new ArrayList<>();

    /**
     * State types for showCallPhone: 10 confirms taking over the order, and any other value, such
     * as 11, is treated as a successful scan.
     */
    public final int typeReceiveWorker = 10;
    public final int typeScanSuccessSign = 11;

    /**
     * Checklist items; getWorkerDetail replaces this reference with a new list when the order
     * source is 4, so callers should read it again through getCheckBoxList rather than keep an old
     * reference.
     */
    private List<CheckBoxBean> CheckBoxList = new ArrayList<>();


    public WorkerNewDetailBean.DataBean getWorkerDataBean() {
        return workerDataBean;
    }

    public List<CheckBoxBean> getCheckBoxList() {
        return CheckBoxList;
    }

    public List<WorkerNewDetailBean.OrderLine> getDetailDoList() {
        return detailDoList;
    }

    /**
     * 获取拼接所有随行人名字,逗号分隔
     */
    public String getAccompanyPersonName() {
        // A null or empty companion list gives an empty string rather than null.
        if (AppCommonUtils.arrayIsEmtry(listBeans)) {
            return ("");
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins names with commas and no trailing separator: for names A, B and C the result is
        // "A,B,C".
        for (int i = 0; i < listBeans.size(); i++) {
            String name = listBeans.get(i).getEmployeeZhName();
            stringBuilder.append(name);
            if (i < listBeans.size() - 1) {
                stringBuilder.append(",");
            }
        }
        LogTag.d("随行人名字:" + stringBuilder);
        return (stringBuilder.toString());
    }

    /**
     * 获取所有随行人ID的集合
     */
    public ArrayList<Object> getAccompanyPersonNameList() {
        // Returns the employee ids boxed, in list order, and an empty list (never null) when
        // nobody is selected; showCallPhone passes this list with state 3 on take-over.
        ArrayList<Object> arrayList = new ArrayList<>();
        if (AppCommonUtils.arrayIsEmtry(listBeans)) {
            return arrayList;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < listBeans.size(); i++) {
            int id = listBeans.get(i).getEmployeeId();
            arrayList.add(id);
        }
        LogTag.d("随行人名字list:" + arrayList.size());
        return arrayList;
    }

    /**
     * Seeds the list with a single element, which the picker count in showAlbanWindow allows for
     * by adding one back.
     */
    public void initimageList() {
        imageList = new ArrayList<>();
        String str = "";
        imageList.add(str);

    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }


    //获取工单详情
    public void getWorkerDetail() {
        LogTag.d("获取工单详情");
        if (!checkNetIsEnable()) {
            return;
        }
        showLoadingDialog();
        // The success callback stores the payload before calling any fragment method, so the
        // fragment's show methods can read it through getWorkerDataBean.
        model.queryOrderDetail(workerId, responceWorkerModel -> {
            removeLoadingDialog();
            workerDataBean = responceWorkerModel.getData();
            context.showWorkerDetail();

            String pic = workerDataBean.getPic();
            List<String> imgList = new ArrayList<>();
            // pic holds comma-separated names, and each name is mapped through
            // NetConstant.toggleIMGUrl, so "a.jpg,b.jpg" yields two URLs; without pic, showImgs
            // still receives an empty list.
            if (pic != null && !pic.isEmpty()) {
                String[] str = (StringUtil.stringSplitByTag(pic, ","));
                for (String value : str) {
                    String imgUrl = NetConstant.toggleIMGUrl(value);
                    LogTag.d("getListByString:" + imgUrl);
                    imgList.add(imgUrl);
                }
            }
            context.showImgs(imgList);

            List<WorkerNewDetailBean.OrderLine> list = workerDataBean.getOrderLine();
            // A null order-line list leaves the previous history as it was instead of clearing it.
            if (list != null) {
                detailDoList.clear();
                detailDoList.addAll(list);
            }

            context.showTopList();
            String orderSource = workerDataBean.getOrderSource();
            int orderSourceInt = Integer.valueOf(StringUtil.buildStringNoNull(orderSource));

            // Only order source 4 carries a checklist; for any other source showCheckBoxList is
            // not called.
            boolean switchClearList = (4 == orderSourceInt);
            if (switchClearList) {
                List<WorkerNewDetailBean.contentDTOS> contentDTOS = workerDataBean.getContentDTOS();
                // When contentDTOS is null, the checklist left from before is passed to the
                // fragment again.
                if (contentDTOS != null) {
                    CheckBoxList.clear();
                    CheckBoxList = CheckBoxBean.buildCheckBoxListData(contentDTOS);
                }
                context.showCheckBoxList(CheckBoxList);
            }
        }, responseFailLister -> {
            showFailMsg(responseFailLister);
        }, onNetError -> {
            showErrorMsg();
        });
    }


    /**
     * 可能原因分析
     */
    public void getReasonStr(String message) {
        // This method never opens the loading dialog itself; it only closes it when there is no
        // network and in the success callback.
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }

        String isStr = LoginBean.EmployeeBean.getbuildStrId();
        model.getReasonStr(message, isStr, responceWorkerModel -> {
            removeLoadingDialog();
            String data = responceWorkerModel.getData();
            context.OptimalControlDialog("可能原因分析", StringUtil.buildStringNoNull__(data));
            LogTag.d(data + "");
        }, responseFailLister -> {
            showFailMsg(responseFailLister);
        }, onNetError -> {
            showErrorMsg();
        });
    }

    /**
     * 问题建议查看btn
     */
    public void getOperationalAdvice(String message) {
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }

        String isStr = LoginBean.EmployeeBean.getbuildStrId();
        // Follows the same flow as getReasonStr, but calls the advice endpoint and uses its own
        // dialog title.
        model.getOperationalAdvice(message, isStr, responceWorkerModel -> {
            removeLoadingDialog();
            String data = responceWorkerModel.getData();
            context.OptimalControlDialog("问题建议查看", StringUtil.buildStringNoNull__(data));
            LogTag.d(data + "");
        }, responseFailLister -> {
            showFailMsg(responseFailLister);
        }, onNetError -> {
            showErrorMsg();
        });
    }


    /**
     * 保安服务 —— 安防报警
     */
    public void getSecurityWorkerDetail() {
        if (!checkNetIsEnable()) {
            return;
        }
        if (workerBean == null) {
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }
        showLoadingDialog();
    }

    /**
     * 保安服务 —— 安防故障
     */
    public void getBreakDownInfo() {
        if (!checkNetIsEnable()) {
            return;
        }
        if (workerBean == null) {
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }
    }

    /**
     * Full-screen popup with the camera item hidden, so only album and cancel are offered; the
     * album tap opens the picker only when urlPath is empty, and otherwise it just closes the
     * popup.
     */
    public void showAlbanWindow(final View view, final String urlPath, final int Poi) {
        View viewV = LayoutInflater.from(activity).inflate(R.layout.dialog_camera, null);
        TextView txt_open_camera = (TextView) viewV.findViewById(R.id.txt_open_camera);
        txt_open_camera.setVisibility(View.GONE);
        TextView txt_select_from_album = (TextView) viewV.findViewById(R.id.txt_select_from_album);
        TextView cancle_position = (TextView) viewV.findViewById(R.id.txt_cancle);
        ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(viewV)
                .size(-1, -1) //全屏
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popupWindow.showAtLocation(view, Gravity.START, 0, 0);
        txt_select_from_album.setOnClickListener(v -> {
            popupWindow.dissmiss();
            if (TextUtils.isEmpty(urlPath)) {
                // Remaining picks = 9 - size + 1: with only the seeded element it is 9, with 5
                // entries it is 5, and with 10 entries it is 0, which shows the limit toast
                // instead.
                int count = MAX_SELECT_COUNT - getImageList().size() + 1;
                if (count > 0) {
                    ImageSelector.show(activity, REQUEST_CODE_SELECT_IMG, count);
                } else {
                    ToastUtil.showShort(context.getString(R.string.str_select_more9));
                }
            }
        });
        //取消
        cancle_position.setOnClickListener(v -> {
            popupWindow.dissmiss();
        });
        // Outside touches are disabled on the window, so the full-screen background area has its
        // own listener to close the popup.
        viewV.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            popupWindow.dissmiss();
        });
    }


    public void showPreviewImage(View v, int position, boolean isInner) {
        // The preview gets its own copy of the image list, and a null list previews as empty.
        ArrayList<String> imageList = getImageList() == null ? new ArrayList<>() : new ArrayList<>(getImageList());
        if (previewImageWindow == null) {
            previewImageWindow = new PreviewImageWindow();
        }
        // full(true) before showing and full(false) in the close callback keep the full-screen
        // toggle paired with the preview's lifetime.
        full(true);
        previewImageWindow.showPreviewImage(activity, v, imageList, position, () -> {
            full(false);
        });
    }

    public void showMoreWindow(View view) {
        View viewV = LayoutInflater.from(activity).inflate(R.layout.window_worker_more06, null);

        LinearLayout linear_transfer_order = (LinearLayout) viewV.findViewById(R.id.linear_transfer_order);
        LinearLayout linear_handling_history = (LinearLayout) viewV.findViewById(R.id.linear_handling_history);
        View vciewLine1 = viewV.findViewById(R.id.vciewLine1);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Popup width is three eighths of the screen width using integer division: 1080 px gives
        // 1080 / 8 = 135, times 3 = 405 px.
        ForwardPopWindow fppw = showWrapPopWindowBack(view, viewV, dm.widthPixels / 8 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // After dismissing, both menu items do nothing when workerBean is null; transfer uses
        // address-book mode 101 with request 10010, and history opens the result-list page.
        linear_transfer_order.setOnClickListener(v -> {
            fppw.dissmiss();
            if (workerBean == null) {
                return;
            }
            Intent intent = new Intent(activity, AddressBookActivity.class);
            intent.putExtra("AddressBookModel", 101);
            intent.putExtra("workerID", workerBean.getId());
            context.startActivityForResult(intent, 10010);
        });
        linear_handling_history.setOnClickListener(v -> {
            fppw.dissmiss();
            if (workerBean == null) {
                return;
            }
            Intent intent = new Intent(activity, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkerResultList_PAGE);
            intent.putExtra("workerID", workerBean.getId());
            context.startActivity(intent);
        });
    }

    /**
     * 工单列表 转单给一个人
     */
    public void transferOrder() {
        // Uses the same mode 101 and request code 10010 as the more-menu transfer item, so both
        // paths come back through the same result code.
        Intent intent = new Intent(activity, AddressBookActivity.class);
        intent.putExtra("AddressBookModel", 101);
        intent.putExtra("workerID", workerBean.getId());
        context.startActivityForResult(intent, 10010);
    }


    public void chooseAccompanyingPerson() {
        // Mode 103 with request code 11900; the current companions are passed under
        // "mettingParticipants".
        Intent intent = new Intent(activity, AddressBookActivity.class);
        intent.putExtra("AddressBookModel", 103);
        intent.putExtra("workerID", workerBean.getId());
        intent.putExtra("mettingParticipants", getListBeans());
        context.startActivityForResult(intent, 11900);
    }


    /*处理*/
    public void disposed() {
        // Shows the handling popup anchored to the fragment's root view.
        disposed(context.getView());
    }


    /**
     * 接手 或 扫码成功 确认弹窗
     */
    public void showCallPhone(View view, int stateType) {
        String phone = "";
        // Prompt text is chosen by state type: 10 gives the take-over text and any other value
        // gives the scan-success text; nothing is shown if the chosen text is empty.
        if (stateType == typeReceiveWorker) {
            phone = StringUtil.getStringByResource(R.string.str_receive_the_work);
        } else {
            phone = StringUtil.getStringByResource(R.string.str_code_successfully_check);
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        View viewV = LayoutInflater.from(activity).inflate(R.layout.dialog_call_phone, null);
        ForwardPopWindow fppw = showMatchParentPopWindow(view, viewV);
        TextView txt_phone = (TextView) viewV.findViewById(R.id.txt_phone);
        TextView txt_cancle = (TextView) viewV.findViewById(R.id.txt_cancle);
        TextView txt_call = (TextView) viewV.findViewById(R.id.txt_call);
        txt_phone.setText(phone);

        // The two buttons are relabelled: txt_cancle becomes the blue confirm button and txt_call
        // becomes cancel, so the listeners below follow these labels, not the view ids.
        txt_cancle.setText(R.string.str_sure);
        txt_cancle.setTextColor(context.getResources().getColor(R.color.color_blue3));
        txt_call.setText(R.string.str_cancle);
        txt_call.setTextColor(context.getResources().getColor(R.color.color_black1));

        viewV.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            fppw.dissmiss();
        });
        txt_call.setOnClickListener(v -> {
            fppw.dissmiss();
        });
        txt_cancle.setOnClickListener(v -> {
            fppw.dissmiss();
            // Confirming a take-over sends state 3 with the companion ids; confirming a scan sends
            // state 4 and opens the success page with workerBean.
            if (stateType == typeReceiveWorker) { //接手故障任务
                updateMaintenanceState(3, getAccompanyPersonNameList());//接手故障任务
            } else {//扫码 成功(巡检)
                updateMaintenanceState(4);
                Intent intent = new Intent(activity, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcesSuccess_PAGE);
                intent.putExtra("WorkerDataBean", workerBean);
                context.startActivity(intent);
            }
        });
    }


    //接手故障任务
    public void updateMaintenanceState(int orderState, ArrayList<Object> arrayList) { //3接手 //arrayList为随行人id
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }
        if (workerBean == null) {
            ToastUtil.showShort(R.string.str_equip_get_error);
            return;
        }
        showLoadingDialog();
    }


    public void updateMaintenanceState(int orderState) {
        if (!checkNetIsEnable()) {
            removeLoadingDialog();
            return;
        }
        if (workerBean == null) {
            ToastUtil.showShort(R.string.str_equip_get_error);
            return;
        }
        showLoadingDialog();
    }

    /*
    检查项-拍照
    * */
    public void showCameraWindow(final View viewMain) {
        View viewV = LayoutInflater.from(activity).inflate(R.layout.dialog_camera, null);
        TextView txt_open_camera = (TextView) viewV.findViewById(R.id.txt_open_camera);
        TextView txt_select_from_album = (TextView) viewV.findViewById(R.id.txt_select_from_album);
        TextView cancle_position = (TextView) viewV.findViewById(R.id.txt_cancle);
        // The album item is relabelled as scan but hidden, which leaves camera and cancel as the
        // visible choices.
        txt_select_from_album.setText(R.string.str_scan_it);
        txt_select_from_album.setVisibility(View.GONE);
        final ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(viewV)
                .size(-1, -1) //全屏
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popupWindow.showAtLocation(viewMain, Gravity.START, 0, 0);
        //打开相机
        txt_open_camera.setOnClickListener(v -> {
            popupWindow.dissmiss();
            try {
                // Any exception thrown by openCamera is caught and reported with the
                // str_request_camera toast.
                context.openCamera();

            } catch (Exception e) {
                ToastUtil.showShort(R.string.str_request_camera);
            }
        });
        // Starts ScanActivity with request code 15000, passing the order id and class type; it can
        // only fire if this item is made visible.
        txt_select_from_album.setOnClickListener(v -> {
            popupWindow.dissmiss();
            //扫码
            Intent intent = new Intent(activity, ScanActivity.class);
            intent.putExtra("workersID", workerBean.getId());
            intent.putExtra("taskType", workerBean.getClassType());
            context.startActivityForResult(intent, 15000);
        });
        //取消
        cancle_position.setOnClickListener(v -> {
            popupWindow.dissmiss();
        });
        viewV.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            popupWindow.dissmiss();
        });
    }


    //上传图片
    public void updateMaintenanceState(String urlData) {
        LogTag.e(context.getString(R.string.str_uploading_images) + urlData);
        showLoadingDialog();
    }


    private void deleteZipFile(String zipFile) {
        ArrayList<String> listItem = new ArrayList<>();
        listItem.add(zipFile);
        try {
            if (context.originList1.size() > 0) {
                context.originList1.remove(0);
            }
        } catch (Exception e) {

        }

        EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipCircle, FileZipEvent.zipDeleteFile, listItem));
    }


    /**
     * 保安服务 —— 安防报警 处理
     */
    public void disposed(View view) {
        View viewV = LayoutInflater.from(activity).inflate(R.layout.window_security_alarm, null);
        TextView txt_disposed = (TextView) viewV.findViewById(R.id.txt_disposed);
        ForwardPopWindow fppw = showMatchParentPopWindow(view, viewV);
        // Tapping the background closes both the popup and the loading dialog, while the handle
        // button only closes the popup.
        viewV.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            fppw.dissmiss();
            removeLoadingDialog();
        });
        txt_disposed.setOnClickListener(v -> {
            fppw.dissmiss();
        });
    }


    public void diagnosticReportDetailsDialog(BreakDownInfoBean.DataBean dataBean) {
        // The dialog is shown through the fragment's fragment manager.
        DiagnosticReportDetailsDialog breakDownInfoDialog = new DiagnosticReportDetailsDialog(dataBean);
        breakDownInfoDialog.show(context.getFragmentManager());
    }


}
