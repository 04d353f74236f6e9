/*
 * Shows one work order, taken from the launching activity's intent, as either a security-alarm
 * order (workerSource 7) or a repair or maintenance order, and drives its action buttons. getData
 * reads the intent extras into fields, picks the layout, sets up the title bar and asks the
 * presenter to load the order detail. showAlarmDetail and showWorkerDetail then render
 * presenter.workerBean and enable buttons from its maintenance state. Button clicks either go to
 * the presenter or open other screens, and their results come back through onActivityResult keyed
 * by request and result codes. For sign-in, openCamera saves a photo under IMAGE_TEMP_NAME, the
 * camera result compresses it on a background thread, and the compressed path goes to
 * presenter.updateMaintenanceState. EventBus registration starts in getLayoutId and ends in
 * onDestroyView, and onActivityResult registers again if needed.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.PersonHeaderImageEventBean;
import com.synefen.smarthome.bean.event.RefreshWorkerEventBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity;
import com.synefen.smarthome.module.worker.workprocess.worksign.WorkerSignActivity;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;
import com.iceteck.silicompressorr.SiliCompressor;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保修工单处理
 */
@Deprecated
public class WorkProcessFragment extends BaseFragment<WorkProcessPresenter> {

    /**
     * Serves two roles: it is the request code for starting WorkerSignActivity, and it is the
     * result code that makes onActivityResult reload the order detail, whatever the request code
     * was.
     */
    public static final int WorkProcessRefresh = 100;

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.info_Work_order_number)
    PersonInfoItemView infoWorkOrderNumber;
    @BindView(R.id.info_equip_type)
    PersonInfoItemView infoEquipType;
    @BindView(R.id.info_creation_time_for)
    PersonInfoItemView infoCreationTimeFor;
    @BindView(R.id.info_maintenance_worker)
    PersonInfoItemView infoMaintenanceWorker;
    @BindView(R.id.info_maintenance_content)
    PersonInfoItemView infoMaintenanceContent;
    @BindView(R.id.info_worker_status)
    PersonInfoItemView infoWorkerStatus;
    @BindView(R.id.info_work_type)
    PersonInfoItemView infoWorkType;
    @BindView(R.id.info_bottom_maintenance_content)
    TextView infoBottomMaintenanceContent;
    @BindView(R.id.info_bottom_repair_content)
    TextView infoBottomRepairContent;
    @BindView(R.id.info_bottom_deal_details_content)
    TextView infoBottomDealDetailsContent;
    @BindView(R.id.info_name_repair_order)
    PersonInfoItemView infoNameRepairOrder;
    @BindView(R.id.info_source_of)
    PersonInfoItemView infoSourceOf;
    @BindView(R.id.info_repair_area)
    PersonInfoItemView infoRepairArea;
    @BindView(R.id.info_deal_with_the_details)
    PersonInfoItemView infoDealWithTheDetails;
    @BindView(R.id.info_latest_repair_results)
    PersonInfoItemView infoLatestRepairResults;
    @BindView(R.id.info_submit_name)
    PersonInfoItemView infoSubmitName;
    @BindView(R.id.info_contract_way)
    PersonInfoItemView infoContractWay;
    @BindView(R.id.info_bottom_accompanying_person)
    PersonInfoItemView infoBottomAccompanyingPerson;
    @BindView(R.id.info_bottom_accompanying_person_content)
    TextView infoBottomAccompanyingPersonContent;
    @BindView(R.id.button_staff)
    Button buttonStaff;
    @BindView(R.id.layout_frame_to_staff)
    FrameLayout layoutFrameToStaff;
    @BindView(R.id.layout_linear_button)
    LinearLayout layoutLinearButton;
    @BindView(R.id.info_alarm_time)
    PersonInfoItemView infoAlarmTime;
    @BindView(R.id.info_alarm_content)
    TextView infoAlarmContent;
    @BindView(R.id.info_alarm_location)
    PersonInfoItemView infoAlarmLocation;
    @BindView(R.id.info_alarm_images)
    ImageView infoAlarmImages;
    @BindView(R.id.info_security_order_number)
    PersonInfoItemView infoSecurityOrderNumber;
    @BindView(R.id.txt_receive)
    TextView txtReceive;
    @BindView(R.id.txt_sign_in)
    TextView txtSignIn;
    @BindView(R.id.txt_dispose)
    TextView txtDispose;
    @BindView(R.id.txt_transfer_order)
    TextView txtTransferOrder;
    @BindView(R.id.info_alarm_conductor)
    PersonInfoItemView infoAlarmConductor;
    @BindView(R.id.linear_security_alarm_order)
    LinearLayout linearSecurityAlarmOrder;
    @BindView(R.id.linear_old_order)
    LinearLayout linearOldOrder;
    @BindView(R.id.info_alarm_source)
    PersonInfoItemView infoAlarmSource;
    @BindView(R.id.txt_alarm_title)
    TextView txtAlarmTitle;
    @BindView(R.id.txt_disposed)
    TextView txtDisposed;
    @BindView(R.id.txt_diagnosis_detail)
    TextView txtDiagnosisDetail;
    /**
     * Request code for the camera capture in openCamera. The result is handled only when it comes
     * back with RESULT_OK.
     */
    private final int SELECT_CAMERA = 1002;
    /**
     * File name of the photo being taken, inside the "img" directory. It is kept across recreation
     * through onSaveInstanceState and getData, so the camera result can still find the file after
     * the fragment is rebuilt.
     */
    private String IMAGE_TEMP_NAME;
    private ImageRangeAdapter imageAdapter;
    /**
     * Set in getData from getIntExtra with default -1, so it is never null by the time
     * setButtonVisibility unboxes it. Only the value 1 changes the buttons.
     */
    public Integer ifDistribution;
    /**
     * Replaced in getData by the intent's "workerInfoSource" value. 7 selects the alarm layout and
     * alarm detail call, 3 or 4 shows the submitter and contact rows, and 6 shows the
     * diagnosis-detail button.
     */
    public int workerSource = 0;
    /**
     * The initial 2 is overwritten in getData by the intent value, which defaults to 0. 1, 3 and 4
     * hide the action row, 2 hides it unless the current employee is the assignee, and 4 also
     * shows the staff frame and the tracking title action.
     */
    public int pageType = 2;
    public List<String> originList1;


    {
        // Runs in the instance initializer, so the tag is set before any lifecycle callback.
        setFragmentTag("WorkProcessFragment");
    }

    @Override
    public int getLayoutId() {
        // Registration happens here rather than in a start callback, so events are received from
        // the moment the layout id is requested until onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_work_process;
    }

    /**
     * Uses the default posting thread mode. backOnePageAndForSuccess closes this page and then
     * opens the success page with the current bean. backTwoPage posts two back events, one for
     * this page and one for the order page beneath it.
     */
    @Subscribe
    public void onWokerProcess(WorkProcessEventBean eventBean) {
        if (eventBean == null) {
            return;
        }

        if (eventBean.getEventTag() == WorkProcessEventBean.backOnePageAndForSuccess) {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));//本页
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcesSuccess_PAGE);
            intent.putExtra("WorkerDataBean", presenter.workerBean);
            startActivity(intent);
        }
        if (eventBean.getEventTag() == WorkProcessEventBean.backTwoPage) {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));//本页
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));//返回工单页面
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view, so no event handler runs against
        // views that are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the photo name. Everything else is read again from the intent in getData.
        outState.putString("IMAGE_TEMP_NAME", IMAGE_TEMP_NAME);
    }

    @Override
    public void getData(View inflate, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the pending photo name before any camera result can arrive for the new
            // instance.
            IMAGE_TEMP_NAME = savedInstanceState.getString("IMAGE_TEMP_NAME");
        }
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_worker_opera));
        // The back arrow does not finish the activity directly. It posts EVENT_BACK, which the
        // hosting page handles.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));

        // 获取传递过来的工单信息
        presenter.workerBean = activityIntent.getParcelableExtra("WorkerDataBean" );
        // presenter.workerBean has just been set from the intent bean. It is the bean used until a
        // detail call replaces it, including by setButtonVisibility at the end of this method.
        workerSource = activityIntent.getIntExtra("workerInfoSource", 0);
        pageType = activityIntent.getIntExtra("pageType", 0);
        // The -1 default means a missing extra never matches the distribution case (value 1) in
        // setButtonVisibility.
        ifDistribution = activityIntent.getIntExtra("ifDistribution", -1);//判断维保工单的派单工单
        LogTag.d("来源：" + workerSource + "   " + pageType + "   " + ifDistribution);
        // The layout is chosen before the title and buttons, because it sets the alarm-only
        // buttons visible that later steps style.
        setLayout();
        // The more-options menu appears only when neither condition holds. For example,
        // workerSource 7 with pageType 2, or workerSource 0 with pageType 4, gets the tracking
        // link instead.
        if (workerSource != 7 && pageType != 4) {
            titleViewInfo.setIvRight(R.mipmap.icon_add_show);
            titleViewInfo.setRightClickListener(() -> presenter.showMoreWindow(titleViewInfo));
        } else {
            titleViewInfo.setRightContent(getString(R.string.str_work_order_tracking));
            titleViewInfo.setRightClickListener(() -> {
                Intent intent = new Intent(getActivity(), ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkerResultList_PAGE);
                // The id is read when the link is clicked, so it reflects whatever bean the
                // presenter holds by then.
                intent.putExtra("workerID", presenter.workerBean.getId());
                context.startActivity(intent);
            });
        }

        initSelectImage();
        // Same source test as setLayout, so the detail request matches the layout that is showing.
        if (workerSource == 7) {
            presenter.getSecurityWorkerDetail();
        } else {
            presenter.getWorkerDetail();
        }
        // 先默认是可以添加
        infoBottomAccompanyingPerson.setVisibility(View.VISIBLE);
        // Submitter name and contact rows are shown only for sources 3 and 4, and the source row
        // gets its divider line in that case.
        if (workerSource == 4 || workerSource == 3) {
            infoSourceOf.setIsVisibleLine(true);
            infoSubmitName.setVisibility(View.VISIBLE);
            infoContractWay.setVisibility(View.VISIBLE);
        }
        // Runs last and can only hide the button row or show the staff frame. It never makes the
        // button row visible again.
        setButtonVisibility();
    }

    /**
     * The order panels use INVISIBLE rather than GONE, so the hidden panel still takes up space.
     * In the non-alarm branch, the transfer and disposed buttons keep whatever visibility the
     * layout gives them.
     */
    private void setLayout() {
        if (workerSource == 7) {
            linearOldOrder.setVisibility(View.INVISIBLE);
            linearSecurityAlarmOrder.setVisibility(View.VISIBLE);
            txtReceive.setVisibility(View.GONE);
            txtSignIn.setVisibility(View.GONE);
            txtDispose.setVisibility(View.GONE);
            txtTransferOrder.setVisibility(View.VISIBLE);
            txtDisposed.setVisibility(View.VISIBLE);
        } else {//保修工单
            linearOldOrder.setVisibility(View.VISIBLE);
            linearSecurityAlarmOrder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the alarm panel from presenter.workerBean and does nothing when it is null. It ends by
     * styling the buttons from the maintenance state.
     */
    public void showAlarmDetail() {
        WorkerListBean.DataBean.ListBean listBean = presenter.workerBean;
        if (listBean == null) return;

        // In this row the order id is written as the title and the source name as the content
        // text.
        infoSecurityOrderNumber.setTitleContent(StringUtil.buildStringNoNull("" + listBean.getId()));//工单编号
        infoSecurityOrderNumber.setTxtEdtContent(StringUtil.buildStringNoNull((WorkerConstant.getWorkerTypeNameByType2(listBean.getOrderSource()))));//工单来源
        infoAlarmTime.setTxtEdtContent("" + StringUtil.buildStringNoNull(listBean.getCreateTime()));//告警时间
        infoAlarmLocation.setTxtEdtContent("" + StringUtil.buildStringNoNull(listBean.getDeviceAddress()));//告警地点
        infoAlarmContent.setText("" + StringUtil.buildStringNoNull(listBean.getWarning()));//告警内容
        infoAlarmSource.setTxtEdtContent("" + StringUtil.buildStringNoNull(listBean.getSecurityAlarmSourceName()));//安防告警来源
        LogTag.d("安防報警詳情：" + listBean.getImageUrl());
        // Only a null URL hides the image view. Any non-null value, even an empty one, goes to
        // Glide, which shows the placeholder while loading.
        if (listBean.getImageUrl() == null) {
            infoAlarmImages.setVisibility(View.GONE);
        } else {
            GlideApp.with(context).load(StringUtil.buildStringNoNull(listBean.getImageUrl())).placeholder(R.mipmap.icon_nodevice2).into(infoAlarmImages);//告警图片
        }
        infoAlarmConductor.setTxtEdtContent("" + StringUtil.buildStringNoNull(listBean.getAssignName()));
        showButtonByStatus();
    }

    /**
     * Fills the repair-order panel from presenter.workerBean and does nothing when it is null. It
     * then sets the buttons, the companion list and whether companions may be edited.
     */
    public void showWorkerDetail() {
        WorkerListBean.DataBean.ListBean listBean = presenter.workerBean;
        if (listBean == null) return;

        infoWorkOrderNumber.setTxtEdtContent(StringUtil.buildStringNoNull("" + listBean.getId()));//工单编号
        infoNameRepairOrder.setTxtEdtContent(StringUtil.buildStringNoNull(listBean.getDeviceName()));//工单名称
        infoWorkType.setTxtEdtContent(WorkerConstant.WorkerType06Contanst.getWorkerTypeNameByType(listBean.getType()));//工单类型
        // Order type 1 hides the receive button. Every other type shows it.
        txtReceive.setVisibility(1 == listBean.getType() ? View.GONE : View.VISIBLE);
        infoSourceOf.setTxtEdtContent(WorkerConstant.WorkerSource06Contanst.getWorkerTypeNameByType(listBean.getOrderSource()));//工单来源
        StringUtil.buildStringNoNullAndIsView(infoBottomMaintenanceContent, listBean.getWarning());//维修内容
        infoEquipType.setTxtEdtContent(StringUtil.buildStringNoNull(listBean.getTypeName()));//设备类型
        StringUtil.buildStringNoNullAndIsView(infoBottomRepairContent, listBean.getDeviceAddress());//报修地址
        infoCreationTimeFor.setTxtEdtContent(StringUtil.buildStringNoNull(listBean.getCreateTime()));//创建时间
        infoMaintenanceWorker.setTxtEdtContent(StringUtil.buildStringNoNull(listBean.getAssignName()));//经办维修工
        infoLatestRepairResults.setTxtEdtContent(WorkerConstant.getWorkerResultNameByType(listBean.getMaintenanceType()));//最近查修结果
        infoWorkerStatus.setTxtEdtContent(WorkerConstant.WorkerStatus06Contanst.getWorkerTypeNameByType(listBean.getMaintenanceState()));//工单状态
        StringUtil.buildStringNoNullAndIsView(infoBottomDealDetailsContent, listBean.getMark());//处理详情
        infoSubmitName.setTxtEdtContent(StringUtil.buildStringNoNull(listBean.getCreateUserName()));//提交人姓名
        infoContractWay.setTxtEdtContent(StringUtil.buildStringNoNull(listBean.getCreateUserPhone()));//联系方式
        StringUtil.buildStringNoNullAndIsView(infoBottomAccompanyingPersonContent, listBean.getAccompanyEmployeeNames());//同行人
        infoBottomAccompanyingPersonContent.setText(StringUtil.buildStringNoNull(listBean.getAccompanyEmployeeNames()));//同行人
        initSelectImage();

        // Button styling comes after all text fields are filled and depends only on the bean's
        // maintenance state.
        showButtonByWorker();

        // The companion ids are turned into contact beans built from the id alone and stored in
        // the presenter. When the bean has no companion list, the presenter's list is left as it
        // was.
        if (listBean.getAccompanyEmployee() != null) {
            ArrayList<ContactListBean.DataBean.ListBean> dataBeans = new ArrayList<>();
            for (int userId : listBean.getAccompanyEmployee()) {
                dataBeans.add(new ContactListBean.DataBean.ListBean(userId));
            }

            presenter.setListBeans(dataBeans);
        }

        // Companions can be changed only in maintenance state 2. In every other state the row is
        // disabled and its arrow hidden.
        if (presenter.workerBean.getMaintenanceState() == 2) {//可以更改同行人
            infoBottomAccompanyingPerson.setEnabled(true);
            infoBottomAccompanyingPerson.setIvRightVisibility(true);
        } else {
            infoBottomAccompanyingPerson.setEnabled(false);
            infoBottomAccompanyingPerson.setIvRightVisibility(false);
        }

        // Only source 6 shows the diagnosis button. Nothing here hides it for other sources.
        if (workerSource == 6) {
            txtDiagnosisDetail.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonVisibility() {
        // The action row is hidden for pages 1, 3 and 4. For page 2 it stays only when the
        // logged-in employee is the assignee, for example employee 12 with assignUid 12. For any
        // other page it is left untouched.
        if (pageType == 3 || pageType == 1 || pageType == 4) {
            layoutLinearButton.setVisibility(View.GONE);
        } else if (pageType == 2 && !isCoincideByEmployeeAndAssign()) {
            layoutLinearButton.setVisibility(View.GONE);
        }

        if (pageType == 4) {
            layoutFrameToStaff.setVisibility(View.VISIBLE);
        }

        // Checked last, so it overrides the page rules: a distributed order always shows the staff
        // frame and never the action row.
        if (ifDistribution == 1) {//维保待完成的派单工单
            layoutFrameToStaff.setVisibility(View.VISIBLE);
            layoutLinearButton.setVisibility(View.GONE);
        }
    }

    /**
     * 当前登录员工是否为工单的经办人
     */
    protected boolean isCoincideByEmployeeAndAssign() {
        // Returns false when there is no bean, so on page 2 the action row is hidden if the order
        // is not yet known.
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        WorkerListBean.DataBean.ListBean listBean = presenter.workerBean;
        if (listBean == null) return false;
        return employeeId == listBean.getAssignUid();
    }

    /**
     * With no bean all three workflow buttons are disabled. Otherwise the state-based styling in
     * showButtonByStatus applies.
     */
    public void showButtonByWorker() {
        if (presenter.workerBean == null) {
            txtButStatus(false, false, false);
            return;
        }
        showButtonByStatus();
    }

    private void showButtonByStatus() {
        if (presenter.workerBean == null) return;
        // Each state enables at most one of receive, sign-in and dispose. For example, state 3
        // enables only sign-in, while states 1, 5 and any unlisted value disable all three.
        int buttonStatus = presenter.workerBean.getMaintenanceState();
        if (buttonStatus == 2) {//待接单
            txtButStatus(true, false, false);
        } else if (buttonStatus == 3) {//待签到
            txtButStatus(false, true, false);
        } else if (buttonStatus == 4) {//处理中
            txtButStatus(false, false, true);
        } else if (buttonStatus == 1) {
            txtButStatus(false, false, false);
        } else {
            txtButStatus(false, false, false);
        }

        // Transfer and disposed are disabled only in state 5. The enabled disposed button uses the
        // alarm style, but its disabled look uses the common gray style.
        if (buttonStatus == 5) {//告警工单已处理
            textButtonColor(txtTransferOrder, false);
            textButtonColor(txtDisposed, false);
        } else {
            textButtonColor(txtTransferOrder, true);
            textOfAlarmButtonColor(txtDisposed, true);
        }

    }

    /**
     * The flags map in order to receive, sign-in and dispose.
     */
    private void txtButStatus(boolean status_one, boolean status_two, boolean status_three) {
        textButtonColor(txtReceive, status_one);
        textButtonColor(txtSignIn, status_two);
        textButtonColor(txtDispose, status_three);
    }

    /**
     * Enabled means blue border with blue text, disabled means gray fill with black text.
     * setEnabled(false) also stops clicks from reaching onViewClicked.
     */
    private void textButtonColor(TextView button, boolean status) {
        button.setBackgroundResource(status ? R.drawable.shape_border_blue_orange : R.drawable.shape_solid_gray22_corner20);
        button.setTextColor(getResources().getColor(status ? R.color.color_blue3 : R.color.color_black1));
        button.setEnabled(status);
    }

    /**
     * Alarm variant: enabled is solid blue with white text, and the disabled look reuses the
     * blue-border style.
     */
    private void textOfAlarmButtonColor(TextView button, boolean status) {
        button.setBackgroundResource(status ? R.drawable.shape_solid_blue9_corsor20 : R.drawable.shape_border_blue_orange);
        button.setTextColor(getResources().getColor(status ? R.color.color_white : R.color.color_blue3));
        button.setEnabled(status);
    }

    @OnClick({R.id.button_staff, R.id.info_bottom_accompanying_person,
            R.id.txt_receive, R.id.txt_sign_in, R.id.txt_dispose,
            R.id.txt_transfer_order, R.id.txt_disposed, R.id.txt_diagnosis_detail})
    public void onViewClicked(View view) {
        // Each case either calls the presenter or starts a screen. Only button_staff expects a
        // result here, under request code 10410.
        switch (view.getId()) {
            case R.id.button_staff://返派工单给维修工
                Intent intent = new Intent(context, AddressBookActivity.class);
                // The address book is opened in mode 104. Its result comes back under request
                // 10410 and is handled in onActivityResult.
                intent.putExtra("AddressBookModel", 104);
                // The order number is taken from the order bean, the same value that is displayed.
                intent.putExtra("workerID", Integer.valueOf("" + presenter.workerBean.getId()));//工单编号
                // The order name is read from the displayed row rather than from the bean.
                intent.putExtra("workerSubmitName", String.valueOf(infoNameRepairOrder.getTxtEdtContent()));//工单名称
                startActivityForResult(intent, 10410);
                break;
            case R.id.info_bottom_accompanying_person://同行人
                presenter.chooseAccompanyingPerson();
                break;
            case R.id.txt_receive://接单
                // The second argument is passed to the presenter as given.
                presenter.showCallPhone(txtReceive, 10);
                break;
            case R.id.txt_sign_in://签到
                presenter.showCameraWindow(txtSignIn);
                break;
            case R.id.txt_dispose://处理
                // Opens the same success page as the backOnePageAndForSuccess event, but without
                // closing this page first.
                Intent intentDispose = new Intent(context, ActivePageActivity.class);
                intentDispose.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcesSuccess_PAGE);
                intentDispose.putExtra("WorkerDataBean", presenter.workerBean);
                startActivity(intentDispose);
                break;
            case R.id.txt_transfer_order://转出工单
                presenter.transferOrder();
                break;
            case R.id.txt_disposed://已处理
                presenter.disposed();
                break;
            case R.id.txt_diagnosis_detail://查看诊断详情
                presenter.getBreakDownInfo();
                break;
        }
    }

    private void checkBlueToothPermission() {
        // Runtime permission checks apply only from API 23, so the check is skipped on older
        // releases.
        if (Build.VERSION.SDK_INT >= 23) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        }
    }

    public void openCamera() {

        LogTag.e("签到——打开相机");
        // A fresh millisecond-based name for each capture, so a new attempt does not reuse an
        // earlier photo's file.
        IMAGE_TEMP_NAME = System.currentTimeMillis() + "temp.png";
        Intent intent = new Intent();
        // This action string has the same value as MediaStore.ACTION_IMAGE_CAPTURE.
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        File file = new File(FileUtils.getFilePath("img"), IMAGE_TEMP_NAME);
        // Any stale file with the same name is removed, so the camera writes a new one.
        if (file.exists()) {
            file.delete();
        }
        intent.putExtra("android.intent.extra.videoQuality", 0);
        // Before API 24 a file URI can be handed to the camera directly. From API 24 on, a file
        // URI in an intent raises FileUriExposedException, so the app's FileProvider gives a
        // content URI for the same file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri uriForFile = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            LogTag.i("签到——图片路径：" + file);
            startActivityForResult(intent, SELECT_CAMERA);
        } else {
            // The authority is the package name plus ".FileProvider" and must match the provider
            // declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            // Without the write grant, the camera app could not write into the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            LogTag.i("签到——图片路径：" + file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, SELECT_CAMERA);
        }

    }

    /**
     * 处理各页面返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Registers again if onDestroyView unregistered earlier, so event delivery resumes while
        // results still arrive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogTag.e("WorkProcessFragment：-->15000-->" + requestCode + "-》" + resultCode);
        // Request 10010 with result 10110 shows a toast and closes this page. Either way the
        // method returns here, so the refresh check below is skipped.
        if (requestCode == 10010) {
            if (resultCode == 10110) {
                LogTag.d(presenter.workerBean.getId() + "-->转出工单，转出成功");
                ToastUtil.showShort(R.string.str_transfer_order_successfully);
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));//刷新工单
            }
            return;
        } else if (requestCode == 11900) {
            // Result 10310 carries the chosen companions. The presenter's list is cleared and
            // refilled in place, so any holder of that list sees the new selection, and the row
            // text is rebuilt from the presenter.
            if (resultCode == 10310) {
                ArrayList<ContactListBean.DataBean.ListBean> parcelableArrayList = data.getParcelableArrayListExtra("mettingParticipants");
                ArrayList<ContactListBean.DataBean.ListBean> dataBeans = presenter.getListBeans();
                if (dataBeans == null) {
                    dataBeans = new ArrayList<>();
                    presenter.setListBeans(dataBeans);
                }

                dataBeans.clear();
                dataBeans.addAll(parcelableArrayList);
                StringUtil.buildStringNoNullAndIsView(infoBottomAccompanyingPersonContent, presenter.getAccompanyPersonName());
                infoBottomAccompanyingPersonContent.setText(presenter.getAccompanyPersonName());
            }
            return;
        } else if (SELECT_CAMERA == requestCode && resultCode == Activity.RESULT_OK) {
            // The photo path is rebuilt from the directory and the saved IMAGE_TEMP_NAME, which is
            // why that name survives recreation.
            LogTag.i("这里是个uri-->" + FileUtils.getFilePath("img") + IMAGE_TEMP_NAME);
            List<String> tempList = new ArrayList<>();
            // A one-element list, because setLocalImagesReduce uses only the first entry.
            tempList.add(FileUtils.getFilePath("img") + IMAGE_TEMP_NAME);
            LogTag.i("开始压缩图片_数量：" + tempList.size());
            setLocalImagesReduce(tempList);

        }

        // Any request that returns WorkProcessRefresh (100), such as WorkerSignActivity started
        // below, reloads the detail with the same source test as getData.
        if (resultCode == WorkProcessRefresh) {
            if (workerSource == 7) {
                presenter.getSecurityWorkerDetail();
            } else {
                presenter.getWorkerDetail();
            }
        }

        // Request 10410 with result 10110 closes this page and also asks the order list to
        // refresh.
        if (requestCode == 10410) {
            if (resultCode == 10110) {
                LogTag.d("-->分配工单，转出成功");
                ToastUtil.showShort(R.string.str_transfer_distribution_order_successfully);
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));//刷新工单
                EventBus.getDefault().post(new RefreshWorkerEventBean());//刷新工单列表
            }
        } else if (requestCode == 15000) {
            // Only a result with equpTAG true goes to sign-in: typeSource 3 when WorkerNoQrCode is
            // set, otherwise 2, under request 100 so the detail reloads afterwards. A missing
            // intent or equpTAG false opens the failure page.
            if (data != null) {
                if (data.getBooleanExtra("equpTAG", false)) {//有设备
                    Intent intentEqup = new Intent(getActivity(), WorkerSignActivity.class);
                    if (data.getBooleanExtra("WorkerNoQrCode", false)) {//虚拟设备
                        intentEqup.putExtra("typeSource", 3);
                    } else {
                        intentEqup.putExtra("typeSource", 2);
                    }
                    intentEqup.putExtra("orderID", presenter.workerBean.getId());
                    startActivityForResult(intentEqup, WorkProcessRefresh);
                } else {//无设备
                    Intent intentDispose = new Intent(context, ActivePageActivity.class);
                    intentDispose.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcessFail_PAGE);
                    intentDispose.putExtra("WorkerDataBean", presenter.workerBean);
                    startActivity(intentDispose);
                }
            } else {//无设备
                Intent intentDispose = new Intent(context, ActivePageActivity.class);
                intentDispose.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcessFail_PAGE);
                intentDispose.putExtra("WorkerDataBean", presenter.workerBean);
                startActivity(intentDispose);
            }

            // super.onActivityResult is reached only on the 15000 branch.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 图片压缩过后接受消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressHeaderImageEvent(PersonHeaderImageEventBean event) {
        // Runs on the main thread. event.toString is called on the first line, before the null
        // test below.
        LogTag.i("签到压缩后图片:" + event.toString());
        ToastUtil.showShort("开始上传签到图片");
        if (event != null) {
            // Leads to the same presenter call that setLocalImagesReduce makes after it compresses
            // a photo.
            presenter.updateMaintenanceState(event.getCompressImagePath());
        } else {
            ToastUtil.showShort("上传签到图片不存在");
        }

    }

    private void initSelectImage() {
    }

    /**
     * 压缩图片大小
     */
    private void setLocalImagesReduce(List<String> path) {
        // 压缩图片
        String imageLocationPhoto = path.get(0);//已经选中的图片
        // Only the first path is used. An empty list throws before the thread starts.
        File tempFile = new File(imageLocationPhoto);
        // Compression runs on a background thread; results go back to the main thread.
        new Thread(() -> {
            // Any exception from compressing or renaming is caught, and a toast with the text plus
            // "1" is shown on the main thread.
            try {
                if (tempFile.exists()) {
                    String thumb = FileUtils.getFilePath("temp");
                    // SiliCompressor writes the compressed copy into the "temp" directory and
                    // returns its path.
                    String filePath = SiliCompressor.with(context).compress(tempFile.getPath(), new File(thumb));
                    // Keeps the part of the path up to and including its last slash and appends
                    // IMG_, the current millisecond time and .jpg.
                    String compressPath = filePath.substring(0, filePath.lastIndexOf("/") + 1) + "IMG_" + System.currentTimeMillis() + ".jpg";
                    // Renaming happens before the upload, so the presenter gets the IMG_ name. For
                    // example, a file in /a/temp/ becomes /a/temp/IMG_1234.jpg when the clock
                    // reads 1234.
                    FileUtils.renameFile(filePath, compressPath);

                    // The presenter call is posted to the main thread, because this code runs on
                    // the worker thread.
                    getActivity().runOnUiThread(() -> presenter.updateMaintenanceState(compressPath));
                } else {
                    // If the captured file is missing, nothing is uploaded and a toast is shown on
                    // the main thread.
                    LogTag.d("头像无效文件:" + tempFile.getPath());
                    getActivity().runOnUiThread(() -> ToastUtil.showShort(getString(R.string.str_file_no)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                getActivity().runOnUiThread(() -> ToastUtil.showShort(getString(R.string.str_file_no) + "1"));
                LogTag.i("压缩图片文件事件->>>>压缩结果的通知异常：" + e.toString());
            }
        }).start();

    }
}
