/*
 * Shows one work order and walks the worker through processing it, from an optional on-site scan
 * to a result choice, a note with photos, and a submit or a transfer. initializeData picks one of
 * two modes from the launching intent and copies the order's type values into the presenter; every
 * later view decision reads them back from there, so they must be set before the page is first
 * laid out. The scan-success, scan-fail, next-step and report-success areas are separate views
 * that each step shows or hides together. Scanner, image selector and transfer results return
 * through onActivityResult by request code; a countdown in the presenter runs after completion.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.RefreshWorkerStatusEventBean;
import com.synefen.smarthome.bean.responcebean.SubmittedWorkerDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.AppWorkerElementLayout;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkProcessingActivity extends BaseActivity<WorkProcessingPresenter> {

    @BindView(R.id.worker_proce_title)
    OperationalTitleView workerProceTitle;
    @BindView(R.id.txt_worker_status)
    TextView txtWorkerStatus;
    @BindView(R.id.txt_malfun_type)
    TextView txtMalfunType;
    @BindView(R.id.txt_equip_name)
    TextView txtEquipName;
    @BindView(R.id.iv_equip_image)
    ImageView ivEquipImage;
    @BindView(R.id.txt_up_time)
    TextView txtUpTime;
    @BindView(R.id.iv_loca1)
    ImageView ivLoca1;
    @BindView(R.id.txt_colum_location)
    TextView txtColumLocation;
    @BindView(R.id.linear_loca1)
    LinearLayout linearLoca1;
    @BindView(R.id.iv_duration)
    ImageView ivDuration;
    @BindView(R.id.txt_duration)
    TextView txtDuration;
    @BindView(R.id.linear_tag1)
    LinearLayout linearTag1;
    @BindView(R.id.txt_culm_content)
    TextView txtCulmContent;
    @BindView(R.id.recy_worker_image_list)
    RecyclerView recyWorkerImageList;
    @BindView(R.id.linear_item_content)
    FrameLayout linearItemContent;
    @BindView(R.id.view_lines)
    View viewLines;
    @BindView(R.id.linear_report_error)
    LinearLayout linearReportError;
    @BindView(R.id.linear_rescan)
    LinearLayout linearRescan;
    @BindView(R.id.linear_scan_fail_area)
    LinearLayout linearScanFailArea;
    @BindView(R.id.iv_check_right)
    ImageView ivCheckRight;
    @BindView(R.id.linear_sure_in)
    LinearLayout linearSureIn;
    @BindView(R.id.txt_arrive_hint)
    TextView txtArriveHint;
    @BindView(R.id.linear_scan_success_area)
    LinearLayout linearScanSuccessArea;
    @BindView(R.id.but_next)
    Button butNext;

    @BindView(R.id.linear_next_area)
    LinearLayout linearNextArea;
    @BindView(R.id.frame_equip_type)
    FrameLayout frameEquipType;
    @BindView(R.id.txt_equip_type)
    TextView txtEquipType;
    @BindView(R.id.txt_input_equipid)
    TextView txtInputEquipid;

    //上报故障页面
    @BindView(R.id.txt_xunjian_type)
    TextView txtXunjianType;
    @BindView(R.id.txt_equip_error_up)
    TextView txtEquipErrorUp;
    @BindView(R.id.recy_result_area)
    RecyclerView recyResultArea;
    @BindView(R.id.recy_select_img_list)
    RecyclerView recySelectImgList;
    @BindView(R.id.but_submit1)
    Button butSubmit1;
    @BindView(R.id.edt_edt_content)
    EditText edtEdtContent;

    @BindView(R.id.txt_submit_success)
    TextView txtSubmitSuccess;
    @BindView(R.id.txt_success_typemsg)
    TextView txtSuccessTypemsg;
    @BindView(R.id.frame_report_success)
    FrameLayout frameReportSuccess;

    @BindView(R.id.txt_scan_error1)
    TextView txtScanError1;
    @BindView(R.id.txt_scan_error2)
    TextView txtScanError2;
    @BindView(R.id.txt_scan_error3)
    TextView txtScanError3;
    @BindView(R.id.txt_scan_error_title)
    TextView txtScanErrorTitle;
    @BindView(R.id.txt_change_worker_toother)
    TextView txtChangeWorkerToother;

    @BindView(R.id.linear_submit_person_phone)
    LinearLayout linearSubmitPersonPhone;
    @BindView(R.id.txt_submit_person_phone)
    TextView txtSubmitPersonPhone;
    @BindView(R.id.txt_submit_department)
    TextView txtSubmitDepartment;


    /**
     * Rebuilt on every showFlexFlagRecycle call, so getMaintenanceType always reads the adapter
     * for the current result list and its current selection.
     */
    private ResultAreaAdapter resultListAdapter;
    /**
     * Read-only grid of the order's existing images; tapping one opens a preview.
     */
    private ImageRangeAdapter imageAdapter;
    /**
     * Editable grid of the photos picked for the report, where an empty-string entry is the add
     * placeholder.
     */
    private ImageRangeAdapter imageAdapter2;
    @BindView(R.id.linear_equipid_in)
    LinearLayout linearEquipidIn;


    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_work_processing;
    }

    /**
     * 通过 workerSubmitID 区分 提交工单 和 普通工单
     */
    @Override
    public void initializeData(Bundle savedInstanceState) {
        // A non-empty workerSubmitID marks a submitted order (pageType 2). That path fixes worker
        // type 1, maintenance type 10 and task type 1 instead of reading them from extras. Because
        // 10 is not 9, showPageForNoScan always skips the scan step for submitted orders.
        presenter.workerSubmitType = getIntent().getStringExtra("workerSubmitID");
        if (!TextUtils.isEmpty(presenter.workerSubmitType)) {//提交类型  提交任务
            presenter.pageType = 2;
            presenter.setWorkerType(1);
            presenter.setMaintenanceType(10);
            presenter.setTaskType(1);
            presenter.getSubmitWorkerDetail();
        } else {
            presenter.pageType = 1;

            // The ordinary path takes each value from an intent extra and falls back to -1 when
            // the extra is absent, so a missing taskType is treated as an equipment task, not an
            // area task (0).
            int workerId = getIntent().getIntExtra("workersID", -1);
            int taskType = getIntent().getIntExtra("taskType", -1);

            presenter.setWorkerType(getIntent().getIntExtra("workerType", -1));
            presenter.setMaintenanceType(getIntent().getIntExtra("maintenanceTypeType", -1));
            presenter.setTaskType(taskType);
            presenter.getWorkerDetail(workerId);
        }

        workerProceTitle.setTitle(getString(R.string.str_worker_opera));
        workerProceTitle.setIvBack(R.drawable.icon_blue_back);
        workerProceTitle.setLeftClickListener(() -> finish());
        workerProceTitle.setRightContent(getString(R.string.str_with_historical));
        // History opens a different screen in each mode and does nothing until the detail has
        // loaded, because the order id comes from the loaded data. showReportComplete later clears
        // this listener.
        workerProceTitle.setRightClickListener(() -> {
            if (presenter.pageType == 2) {
                if (null == presenter.getSubmitWorkerData()) return;
                Intent intent = new Intent(context, WorkerResultListActivity.class);
                intent.putExtra("workerSubmitID", presenter.getSubmitWorkerData().getId());
                startActivity(intent);

            } else {
                if (null == presenter.getData()) return;

                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkerResultList_PAGE);
                intent.putExtra("workerID", presenter.getData().getId());
                startActivity(intent);
            }

        });
        //页面初始化
        showPageForNoScan();

        initEquipmentOrArea();
        //数据初始化
        initSelectImage();
    }

    /**
     * Task type 0 means an area patrol and switches the prompts, scan errors and ID input label to
     * their area wording; every other value, including -1, gets the equipment wording.
     */
    private void initEquipmentOrArea() {

        if (presenter.getTaskType() == 0) {
            txtArriveHint.setText(R.string.str_sure_your_location_area);
            txtScanError1.setText(R.string.str_scan_error1_area);
            txtScanError3.setText(R.string.str_id_not_one_area);
            txtEquipErrorUp.setText(R.string.str_area_error_up);
            txtInputEquipid.setText(R.string.str_input_areaid);

        } else {
            txtArriveHint.setText(R.string.str_sure_your_location);
            txtScanError1.setText(R.string.str_scan_error1);
            txtScanError3.setText(R.string.str_id_not_one);
            txtEquipErrorUp.setText(R.string.str_equip_error_up);
            txtInputEquipid.setText(R.string.str_input_equipid);
        }
    }


    @OnClick({R.id.but_next, R.id.linear_sure_in, R.id.linear_report_error, R.id.txt_change_worker_toother,
            R.id.linear_equipid_in, R.id.linear_rescan, R.id.but_submit1
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Rescan and Next both request camera permission and then open the scanner with
            // request code 10000. The scanner reports back in onActivityResult through the equpTAG
            // extra.
            case R.id.linear_rescan:
            case R.id.but_next:
                presenter.getCameraPermissions(aBoolean -> {
                    Intent intentSAN = new Intent(WorkProcessingActivity.this, ScanActivity.class);
                    intentSAN.putExtra("workersID", presenter.getData().getId());
                    intentSAN.putExtra("taskType", presenter.getTaskType());
                    startActivityForResult(intentSAN, 10000);
                });
                break;
            case R.id.linear_sure_in:
                isIn();
                break;
            case R.id.linear_report_error:
                // Reporting a fault keeps the result area visible but hides the next-step and
                // scan-fail areas. The result list and labels are then switched to fault mode.
                showScanSuccess(true);
                showOrHideSCAN(false);
                showScanFail(false);
                showErrorReport();
                break;
            case R.id.linear_equipid_in:
                presenter.showInputIDWindow(linearEquipidIn);
                break;
            case R.id.but_submit1:
                // A note is required and the upload is blocked while it is empty. Submitted orders
                // use a separate upload call from ordinary orders, which send the selected images
                // with the note.
                String content = edtEdtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(R.string.str_opear_detail);
                    return;
                }

                if (presenter.pageType == 2) {
                    presenter.uploadSubmitWorker(content);
                } else {
                    presenter.uploadImageList(content);
                }
                break;
            case R.id.txt_change_worker_toother:

                // Opens the address book in mode 101 with the order id so it can be reassigned. A
                // result code of 10110 for request 10010 is treated as a finished transfer.
                Intent pageIntent = new Intent(WorkProcessingActivity.this, AddressBookActivity.class);
                pageIntent.putExtra("AddressBookModel", 101);
                if (presenter.pageType == 2) {
                    pageIntent.putExtra("workerSubmitID", presenter.getSubmitWorkerData().getId());

                } else {
                    pageIntent.putExtra("workerID", presenter.getData().getId());
                }

                startActivityForResult(pageIntent, 10010);

                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the presenter's countdown when the screen leaves the foreground, so it does not
        // keep running while hidden.
        presenter.cancleTimer();
    }

    /**
     * 不需要扫码 ---- 直接选中 下一步
     */
    private void showPageForNoScan() {
        // Only maintenance type 9 needs the scan step. Every other type goes straight to the
        // result area, using the worker type to pick the result list.
        if (presenter.getMaintenanceType() != 9) {
            showScanSuccess(true);
            showOrHideSCAN(false);
            showScanFail(false);

            showSuccessByOrderType(presenter.getWorkerType());

        }
    }

    /**
     * 设置---操作成功 / 转工单成功
     */
    public void showReportComplete(int isexchange) {
        // isexchange 0 means the order was processed and any other value means it was transferred;
        // only the message differs.
        String msg = "";
        if (isexchange == 0) {
            msg = getString(R.string.str_opear_success);
        } else {
            msg = getString(R.string.str_transfer_order_successfully);
        }

        showScanFail(false);
        showOrHideSCAN(false);
        // Hides all three working areas before the success panel is shown, so only the completion
        // view remains.
        showScanSuccess(false);
        showReportSuccess(true, msg);
        presenter.startTimer();
        // Removing the history action stops navigation from the finished order.
        workerProceTitle.setRightClickListener(null);
        if (presenter.getData() != null) {
            // Posts the order id so other screens can refresh its status. No event is sent when
            // only the submitted-order data is loaded.
            EventBus.getDefault().post(new RefreshWorkerStatusEventBean(presenter.getData().getId())); //通知更新状态
        }

    }

    /**
     * 处理 扫码、选取图片、转工单 的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            // Empty result data and a false equpTAG are handled the same way: the scan-fail area
            // is shown and the transfer link is hidden. Only a positive scan reveals the transfer
            // link and the result area for the order's own type.
            if (data != null) {
                boolean equpTAG = data.getBooleanExtra("equpTAG", false);
                if (equpTAG) {
                    txtChangeWorkerToother.setVisibility(View.VISIBLE);
                    showScanSuccess(true);
                    showOrHideSCAN(false);
                    showScanFail(false);
                    showSuccessByOrderType(presenter.getData().getType());
                } else {
                    txtChangeWorkerToother.setVisibility(View.GONE);
                    showScanSuccess(false);
                    showOrHideSCAN(false);
                    showScanFail(true);
                }
            } else {
                txtChangeWorkerToother.setVisibility(View.GONE);
                showScanSuccess(false);
                showOrHideSCAN(false);
                showScanFail(true);
            }

        } else if (requestCode == 1) {
            // Request code 1 is handled as an image selector result and merged into the photo
            // list.
            showContent(data);
        } else if (requestCode == 10010 && resultCode == 10110) {
            showReportComplete(1);
        }
    }

    public void isIn() {
        if (presenter.getData() == null) {
            ToastUtil.showShort(R.string.str_detail_fail);
            return;
        }
        // Flips the presenter's on-site confirmation flag. Next is enabled only while the flag is
        // true, so unchecking disables the scan step again.
        presenter.setIn(!presenter.isIn());
        if (presenter.isIn()) {
            ivCheckRight.setImageResource(R.mipmap.icon_blue_checked);
            butNext.setEnabled(true);
            butNext.setBackgroundResource(R.drawable.shape_blue_dark_corsor20);
        } else {
            ivCheckRight.setImageResource(R.mipmap.icon_blue_checkno);
            butNext.setEnabled(false);
            butNext.setBackgroundResource(R.drawable.shape_blue_light_corsor20);
        }
    }

    /**
     * 设置详情
     */
    public void showDetail() {
        // Multi-line content is turned on before either layout helper fills the text, so long
        // descriptions wrap.
        txtCulmContent.setSingleLine(false);
        if (presenter.pageType == 2) {

            SubmittedWorkerDetailBean.DataBean data = presenter.getSubmitWorkerData();

            if (data == null) return;

            AppWorkerElementLayout.layoutSubmitWorker(data, ivEquipImage, false, null,
                    txtMalfunType, txtEquipName, ivLoca1, txtColumLocation,
                    txtCulmContent, txtDuration, txtEquipType, txtUpTime, true, txtWorkerStatus);
            //设置工单图片
            if (AppCommonUtils.arrayIsEmtry(data.getImages())) {
                recyWorkerImageList.setVisibility(View.GONE);
            } else {
                GridLayoutManager manager2 = new GridLayoutManager(context, 3);
                imageAdapter = new ImageRangeAdapter(context, R.layout.item_image_small);
                recyWorkerImageList.setLayoutManager(manager2);
                recyWorkerImageList.setAdapter(imageAdapter);
                imageAdapter.setDataList(data.getImages());
                imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
                    @Override
                    public void onItem(String s, int position) {
                        LogTag.d(position + "da:" + s);
                        if (!TextUtils.isEmpty(s)) {
                            presenter.showPreviewImage(recyWorkerImageList, position, true);
                        }
                    }
                });
            }

            // Duration, location and equipment type are hidden for submitted orders, and the
            // submitter line is shown in their place.
            ivDuration.setVisibility(View.GONE);
            linearLoca1.setVisibility(View.GONE);
            frameEquipType.setVisibility(View.GONE);

            linearSubmitPersonPhone.setVisibility(View.VISIBLE);
            String submitInfo = getString(R.string.str_submitted_person);
            // Builds label, department, name and phone joined by single spaces. An empty
            // department leaves just a double space.
            submitInfo += " " + (TextUtils.isEmpty(data.getReport_department()) ? "" : data.getReport_department());
            submitInfo += " " + data.getReport_user_name();
            submitInfo += " " + data.getReport_user_phone();
            txtSubmitPersonPhone.setText(submitInfo);
            String submitDepartment = getString(R.string.str_remarks_uggestions);
            // A missing note shows only the remarks label.
            submitDepartment = submitDepartment + (TextUtils.isEmpty(data.getCurrent_note()) ? "" : data.getCurrent_note());
            txtSubmitDepartment.setText(submitDepartment);

        } else {

            WorkerListBean.DataBean.ListBean data = presenter.getData();

            if (data == null) return;

            AppWorkerElementLayout.layoutWorker(data, ivEquipImage, false,
                    null, txtMalfunType, txtEquipName, ivLoca1,
                    txtColumLocation, txtCulmContent, txtDuration, txtEquipType,
                    txtUpTime, true, txtWorkerStatus, viewLines);

            GridLayoutManager manager2 = new GridLayoutManager(context, 3);
            imageAdapter = new ImageRangeAdapter(context, R.layout.item_image_small);
            recyWorkerImageList.setLayoutManager(manager2);
            recyWorkerImageList.setAdapter(imageAdapter);
            imageAdapter.setDataList(data.getImages());
            imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
                @Override
                public void onItem(String s, int position) {

                    if (!TextUtils.isEmpty(s)) {
                        presenter.showPreviewImage(recyWorkerImageList, position, true);
                    }
                }
            });


            // 布局完成后，按屏幕高度的 2/3 调整下一步区域的高度
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = linearNextArea.getLayoutParams();
                    int imageHeight = recyWorkerImageList.getHeight();
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    Point outPoint = new Point();
                    defaultDisplay.getSize(outPoint);
                    int topheight = 2 * (outPoint.y / 3);

                    int height = topheight - imageHeight - butNext.getHeight() / 2;
                    if (height > 0) {
                        params.height = height;
                        linearNextArea.setLayoutParams(params);
                    }
                }
            }, 500);
        }
    }


    /**
     * 显示 是否隐藏下一步
     */
    public void showOrHideSCAN(boolean isShow) {
        // Controls the next-step area that holds the on-site check and the scan button.
        if (isShow) {
            linearNextArea.setVisibility(View.VISIBLE);
        } else {
            linearNextArea.setVisibility(View.GONE);
        }
    }


    /**
     * 显示 扫码失败区域
     */
    public void showScanFail(boolean showSuccess) {
        // The parameter name says success, but true here shows the scan-failure area.
        if (showSuccess) {
            linearScanFailArea.setVisibility(View.VISIBLE);

        } else {
            linearScanFailArea.setVisibility(View.GONE);
        }
    }


    /**
     * 显示 扫码结果
     */
    public void showScanSuccess(boolean showSuccess) {
        if (showSuccess) {
            linearScanSuccessArea.setVisibility(View.VISIBLE);

        } else {
            linearScanSuccessArea.setVisibility(View.GONE);
        }
    }


    /**
     * 显示 操作成功界面
     */
    private void showReportSuccess(boolean showSuccess, String msg) {
        // The message is set even when the panel is being hidden.
        txtSuccessTypemsg.setText(msg);
        if (showSuccess) {
            frameReportSuccess.setVisibility(View.VISIBLE);

        } else {
            frameReportSuccess.setVisibility(View.GONE);
        }
    }


    /**
     * 故障上报
     */
    public void showErrorReport() {
        // Fault wording is device-specific for fault-handling worker types or any non-area task.
        // Only an area task (type 0) of another worker type uses area wording.
        if (WorkerConstant.isErrorWorkerOpera(presenter.getWorkerType()) || presenter.getTaskType() != 0) {
            txtXunjianType.setText(getString(R.string.str_device_error));
        } else {
            txtXunjianType.setText(getString(R.string.str_area_error));
        }
        butSubmit1.setText(getString(R.string.str_upbao));
        // The presenter replaces its result list with fault options, and the grid is then rebuilt
        // from it.
        presenter.createErrorRealustList();
        showFlexFlagRecycle();
    }

    /**
     * 根据工单类型  显示 按钮 和 提交详情
     */
    public void showSuccessByOrderType(int type) {

        // Fault-handling orders offer handling results. Other orders offer patrol results, worded
        // for an area or a device by task type.
        if (WorkerConstant.isErrorWorkerOpera(type)) {
            txtXunjianType.setText(getString(R.string.str_worker_result));
            presenter.createSuccessRealustList();
        } else {
            if (presenter.getTaskType() == 0) {
                txtXunjianType.setText(getString(R.string.str_area_xunjian_result));
            } else {
                txtXunjianType.setText(getString(R.string.str_equip_xunjian_result));
            }
            presenter.createFailRealustList();
        }
        butSubmit1.setText(getString(R.string.str_submit));
        showFlexFlagRecycle();
    }

    private void showFlexFlagRecycle() {
        List<EquipmentAttrBean> resultList = presenter.getResultList();
        // A wrapping row layout with vertical scrolling turned off, so result tags flow onto new
        // lines instead of scrolling.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyResultArea.setLayoutManager(manager1);
        // A new adapter is created on each call, so any earlier selection is lost when the result
        // list is switched.
        resultListAdapter = new ResultAreaAdapter(context, R.layout.util_opera_view);
        recyResultArea.setAdapter(resultListAdapter);
        resultListAdapter.setDataList(resultList);
        resultListAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<EquipmentAttrBean>() {
            @Override
            public void onItem(EquipmentAttrBean equipmentAttrBean, int position) {
                // Stores the tapped position and redraws the whole list, so only one result is
                // selected at a time.
                resultListAdapter.setCheckPoi(position);
                resultListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initSelectImage() {
        // Prepares the presenter's photo list before it is given to the adapter below.
        presenter.initimageList();

        GridLayoutManager manager2 = new GridLayoutManager(context, 3);
        imageAdapter2 = new ImageRangeAdapter(context, R.layout.item_image);
        recySelectImgList.setLayoutManager(manager2);
        recySelectImgList.setAdapter(imageAdapter2);

        imageAdapter2.setDataList(presenter.getImageList());
        imageAdapter2.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String s, int position) {

                // Any tap first leaves delete mode.
                imageAdapter2.setNoDetele();

                // An empty entry is the add placeholder and opens the album chooser. A filled
                // entry opens a preview of the selected photos.
                if (TextUtils.isEmpty(s)) {
                    presenter.showAlbanWindow(recySelectImgList, s, position);
                } else {
                    presenter.showPreviewImage(recySelectImgList, position, false);
                }
            }
        });


        imageAdapter2.setItemOnLongClickListener(new RcvBaseAdapter.ItemOnLongClickListener<String>() {
            @Override
            public void onLongItem(String s, int position) {
                // Long-pressing a real photo toggles delete mode for the grid. The placeholder
                // ignores long presses.
                if (!TextUtils.isEmpty(s)) {
                    LogTag.d("长按效果:" + s + "-->" + position);
                    imageAdapter2.stoggleDeleteStatus();
                } else {
                    LogTag.d("加号没效果:" + s + "-->" + position);
                }
            }
        });

        imageAdapter2.setDeleteListener((o, position) -> {

            List<String> listimages = imageAdapter2.getDataList();
            // After removing the tapped item the list is capped at 9 entries, and an add
            // placeholder is restored when the last entry is a photo. For example, 9 photos with
            // no placeholder, after one deletion, leaves 8 photos plus an empty entry.
            listimages.remove(position);
            if (listimages.size() > 9) {
                listimages.remove(listimages.size() - 1);
            } else {
                String bean = listimages.get(listimages.size() - 1);
                if (!TextUtils.isEmpty(bean)) {
                    listimages.add("");
                }
            }
            imageAdapter2.notifyDataSetChanged();
            LogTag.d("剩余:" + presenter.getImageList().size());
        });
    }

    /**
     * 获取选中的 巡检结果
     */
    public int getMaintenanceType() {
        // Returns 0 when there is no adapter, no list or no selection. Otherwise it returns the id
        // of the selected result item.
        if (resultListAdapter == null) return 0;
        if (resultListAdapter.getDataList() == null) return 0;
        if (resultListAdapter.getCheckPoi() < 0) return 0;
        return resultListAdapter.getDataList().get(resultListAdapter.getCheckPoi()).getId();
    }

    /**
     * 倒计时秒数
     */
    public void showSecond(int second) {
        // The seconds count is inserted as a string into the format resource's placeholder.
        String s = String.format(getString(R.string.str_submit_success), second + "");
        txtSubmitSuccess.setText(s);
    }

    /**
     * 选取图片
     */
    private void showContent(Intent data) {
        //1 选择图片
        List<String> images = ImageSelector.getImagePaths(data);

        //2 添加到图片列表
        List<String> listimages = presenter.getImageList();

        // New paths go to the front, so the placeholder, if present, stays last.
        listimages.addAll(0, images);

        //3 最多9项，未满时末尾保留加号占位
        listimages = presenter.getImageList();
        // Caps the grid at 9 entries and keeps a placeholder while there is room. For example, 8
        // photos plus a placeholder plus 1 new photo makes 10 entries; the last, the placeholder,
        // is dropped, leaving 9 photos. With 2 photos plus a placeholder and 3 new photos, the
        // last entry stays empty and nothing is added.
        if (listimages.size() > 9) {
            listimages.remove(listimages.size() - 1);
        } else {
            String bean = listimages.get(listimages.size() - 1);
            if (!TextUtils.isEmpty(bean)) {
                listimages.add("");
            }
        }
        imageAdapter2.notifyDataSetChanged();

    }


}
