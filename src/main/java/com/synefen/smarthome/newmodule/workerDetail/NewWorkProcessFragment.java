/*
 * Shows one work order's details and the actions taken on it. getData reads the order id from the
 * launching intent into the presenter and asks it to load. showWorkerDetail, showTopList, showImgs
 * and showCheckBoxList fill the bound views from presenter data or from their arguments. The
 * visible rows depend on the numeric order source. Camera capture writes to a timestamped file,
 * compresses it on a background thread and passes the result to presenter.updateMaintenanceState.
 * EventBus registration starts in getLayoutId and ends in onDestroyView, and ActivePageEvent back
 * events close pages.
 */
package com.synefen.smarthome.newmodule.workerDetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.PersonHeaderImageEventBean;
import com.synefen.smarthome.bean.event.RefreshWorkerEventBean;
import com.synefen.smarthome.bean.model.CheckBoxBean;
import com.synefen.smarthome.bean.responcebean.WorkerNewDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessEventBean;
import com.synefen.smarthome.module.worker.workprocess.worksign.WorkerSignActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.NewWorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;
import com.synefen.smarthome.utils.widget.customDialog.OptimalControlDialog;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewWorkProcessFragment extends BaseFragment<NewWorkProcessPresenter> {

    /**
     * ButterKnife binds these views from fragment_new_work_process; showWorkerItem hides a
     * different subset of them for each order source.
     */
    @BindView(R.id.info_repair_man)
    PersonInfoItemView infoRepairMan;
    @BindView(R.id.info_worker_location)
    PersonInfoItemView infoWorkerlocation;
    @BindView(R.id.info_worker_content)
    PersonInfoItemView infoWorkerContent;
    @BindView(R.id.info_device_type)
    PersonInfoItemView infoDeviceType;
    @BindView(R.id.info_work_detail)
    PersonInfoItemView infoWorkDetail;
    @BindView(R.id.rv_work_detail_img)
    RecyclerView rvWorkDetailImg;
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.view_space)
    View viewSpace;
    @BindView(R.id.info_worker_sourse)
    PersonInfoItemView infoWorkerSourse;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_reason_analyses)
    TextView tvReasonAnalyses;
    @BindView(R.id.info_device_name)
    PersonInfoItemView infoDeviceName;
    @BindView(R.id.info_work_point_inspection_mode)
    PersonInfoItemView infoWorkPointInspectionMode;
    @BindView(R.id.layout_frame_to_staff)
    FrameLayout layoutFrameStaff;

    /**
     * This value is both the request code used to start WorkerSignActivity and the result code
     * that onActivityResult checks before refreshing the security order detail.
     */
    public static final int WorkProcessRefresh = 100;
    /**
     * Within this class it is only written to the log in getData.
     */
    public int pageType = 2;

    /**
     * It is compared with "7" in onActivityResult when the result code is WorkProcessRefresh, but
     * this class never assigns it, so it must be set before such a result arrives.
     */
    public String workerSource;//当前类型

    /**
     * Within this class it is only logged.
     */
    public Integer ifDistribution;//是否是分配的工单

    public List<String> originList1;

    private ImageRangeAdapter imageAdapter;
    /**
     * Set only by showCheckBoxList. While it is null, the staff button sends empty normal and
     * abnormal lists.
     */
    private CheckBoxAdapter checkBoxAdapter;

    /**
     * Copied from the order by showWorkerItem and passed to the list adapter in showTopList, so
     * showWorkerDetail must run before showTopList or the adapter receives 0.
     */
    private int orderSource;

    /**
     * Name of the pending camera photo. It is saved in onSaveInstanceState and restored in
     * getData, so the result can still be found if the fragment is recreated while the camera app
     * runs.
     */
    private String IMAGE_TEMP_NAME;
    /**
     * onActivityResult tests the literal 1002, which must stay equal to this value.
     */
    private final int SELECT_CAMERA = 1002;

    public NewWorkProcessFragment() {
        super();
        setFragmentTag("WorkProcessFragment");
    }

    /**
     * Selected means a blue bordered, enabled button; unselected means a gray, disabled button, so
     * a disabled button cannot be clicked.
     */
    private void textButtonColor(TextView textView, boolean select) {
        textView.setBackgroundResource(select ? R.drawable.shape_border_blue_orange : R.drawable.shape_solid_gray22_corner20);
        textView.setTextColor(getResources().getColor(select ? R.color.color_blue3 : R.color.color_black1));
        textView.setEnabled(select);
    }

    /**
     * Inverse styling: selected gives a solid blue background with white text, unselected gives
     * the blue border with blue text, and enabled follows select.
     */
    private void textOfAlarmButtonColor(TextView textView, boolean select) {
        textView.setBackgroundResource(select ? R.drawable.shape_solid_blue9_corsor20 : R.drawable.shape_border_blue_orange);
        textView.setTextColor(getResources().getColor(select ? R.color.color_white : R.color.color_blue3));
        textView.setEnabled(select);
    }

    /**
     * 判断登录人员与责任人员是否能够操作
     */
    protected boolean isCoincideByEmployeeAndAssign(){
        boolean isFalg = false;
        int uid = LoginBean.EmployeeBean.getEmployeeId();
        WorkerListBean.DataBean.ListBean dataBean = presenter.workerBean;
        // With no loaded order there is no assignee to compare, so the check fails. Otherwise it
        // passes only when the logged-in employee id equals getAssignUid.
        if (dataBean==null){
            return false;
        }
        int assigUid = dataBean.getAssignUid();
        if (uid == assigUid){
            isFalg = true;
        }
        return isFalg;
    }

    @Override
    public int getLayoutId() {
        // Registering here ties the subscription to view creation. EventBus throws if the same
        // subscriber registers twice, so this relies on onDestroyView unregistering before the
        // layout is requested again.
        EventBus.getDefault().register(this);
        return R.layout.fragment_new_work_process;
    }

    /**
     * 转出成功，返回过2个页面
     */
    @Subscribe
    public void onWokerProcess(WorkProcessEventBean eventBean) {
        // One back event is posted per page to close. Any other event tag is ignored.
        if (eventBean.getEventTag() == WorkProcessEventBean.backTwoPage) {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in getLayoutId. After this,
        // onActivityResult may register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("IMAGE_TEMP_NAME", IMAGE_TEMP_NAME);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Restores the photo name that onSaveInstanceState stored under the same key.
        if (savedInstanceState != null) {
            IMAGE_TEMP_NAME = savedInstanceState.getString("IMAGE_TEMP_NAME");
        }
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle("工单详情");
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        // A missing "workerID" extra becomes "-1", so the presenter is not given a null id here.
        presenter.workerId = activityIntent.getStringExtra("workerID")==null?"-1":activityIntent.getStringExtra("workerID");
        LogTag.d("来源：" + presenter.workerId + presenter.workerType + "   " + pageType + "   " + ifDistribution);
        presenter.getWorkerDetail();
    }

    protected void showTopList(){
        // Each call builds a new adapter. An empty or missing list hides the list, but the adapter
        // is still attached. orderSource is read at this moment.
        List<WorkerNewDetailBean.OrderLine> list = presenter.getDetailDoList();
        if (AppCommonUtils.arrayIsEmtry(list)){
            rvWorkList.setVisibility(View.GONE);
        }else {
            rvWorkList.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        NewWorkerDetailListAdapter adapter = new NewWorkerDetailListAdapter(context,
                R.layout.item_worker_new_detail,orderSource);
        rvWorkList.setLayoutManager(layoutManager);
        rvWorkList.setAdapter(adapter);
        adapter.setDataList(list);
    }

    /**
     * 显示工单详情
     */
    public void showWorkerDetail() {

        WorkerNewDetailBean.DataBean workerBean = presenter.getWorkerDataBean();
        // Without loaded data every view keeps its current content.
        if (workerBean == null) {
            return;
        }
        infoWorkerContent.setTxtEdtContent(StringUtil.buildStringNoNull(workerBean.getWarning()));
        // The order source must be a numeric string, because Integer.valueOf throws
        // NumberFormatException otherwise.
        String sourseName = NewWorkerConstant.getWorkerTypeNameByType(Integer.valueOf(StringUtil.buildStringNoNull(workerBean.getOrderSource())));
        infoWorkerSourse.setTxtEdtContent(sourseName);
        infoWorkerlocation.setTxtEdtContent(StringUtil.buildStringNoNull(workerBean.getDeviceAddress()));
        infoDeviceType.setTxtEdtContent(StringUtil.buildStringNoNull(workerBean.getProductName()));
        String userStr = StringUtil.buildStringNoNull(workerBean.getCreateName()) + "/" +
                StringUtil.buildStringNoNull(workerBean.getCreatePhone());
        infoRepairMan.setTxtEdtContent(userStr);
        infoWorkDetail.setTxtEdtContent(StringUtil.buildStringNoNull(workerBean.getMark()));

        infoDeviceName.setTxtEdtContent(StringUtil.buildStringNoNull(workerBean.getDeviceName()));

        // An empty maintenance type maps to -1 before the name lookup; otherwise the text is
        // parsed, so "3" looks up 3. The value must not be null, because isEmpty is called on it.
        String orderPointInspectionName = NewWorkerConstant.getOrderPointInspectionNameByType(workerBean.getMaintenanceType().isEmpty()?-1:Integer.valueOf(workerBean.getMaintenanceType()));
        infoWorkPointInspectionMode.setTxtEdtContent(orderPointInspectionName);
        // The staff layout is shown only when the maintenance state is exactly the string "2"; any
        // other value hides it.
        if (workerBean.getMaintenanceState().equals(String.valueOf(2))){
            layoutFrameStaff.setVisibility(View.VISIBLE);
        }else {
            layoutFrameStaff.setVisibility(View.GONE);
        }

        showWorkerItem(workerBean);
    }

    /**
     * Except that source 4 makes the inspection-mode row visible, this method only hides views. A
     * view hidden for one source stays hidden if the method runs again with another source. For
     * example, source 2 hides the images, repair man, suggestion, reason, detail and inspection
     * rows.
     */
    private void showWorkerItem(WorkerNewDetailBean.DataBean workerBean) {
        orderSource = Integer.valueOf(workerBean.getOrderSource());
        if (Integer.valueOf(workerBean.getOrderSource())==1){
            infoDeviceName.setVisibility(View.GONE);
            tvSuggest.setVisibility(View.GONE);
            tvReasonAnalyses.setVisibility(View.GONE);
            infoWorkPointInspectionMode.setVisibility(View.GONE);
        }else if (Integer.valueOf(workerBean.getOrderSource())==2){
            rvWorkDetailImg.setVisibility(View.GONE);
            infoRepairMan.setVisibility(View.GONE);
            tvSuggest.setVisibility(View.GONE);
            tvReasonAnalyses.setVisibility(View.GONE);
            infoWorkDetail.setVisibility(View.GONE);
            infoWorkPointInspectionMode.setVisibility(View.GONE);

        }else if (Integer.valueOf(workerBean.getOrderSource())==4){
            infoRepairMan.setVisibility(View.GONE);
            infoWorkPointInspectionMode.setVisibility(View.VISIBLE);
            infoWorkerlocation.setVisibility(View.GONE);
            infoDeviceType.setVisibility(View.GONE);
            infoRepairMan.setVisibility(View.GONE);
            infoDeviceName.setVisibility(View.GONE);
            infoWorkDetail.setVisibility(View.GONE);

            tvSuggest.setVisibility(View.GONE);
            tvReasonAnalyses.setVisibility(View.GONE);
        }else {
            infoWorkPointInspectionMode.setVisibility(View.GONE);
            rvWorkDetailImg.setVisibility(View.GONE);
            infoRepairMan.setVisibility(View.GONE);
        }
    }

    public void showImgs(List<String> imgList) {
        // An empty list hides the grid, but a non-empty list does not show it again if it was
        // hidden earlier.
        if (imgList.isEmpty()) {
            rvWorkDetailImg.setVisibility(View.GONE);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        ImageRangeAdapter adapter = new ImageRangeAdapter(context, R.layout.item_image_small);

        rvWorkDetailImg.setLayoutManager(layoutManager);
        rvWorkDetailImg.setAdapter(adapter);

        adapter.setDataList(imgList);

        // Tapping a non-empty path opens a preview of the whole list, starting at the tapped
        // position.
        adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String path, int position) {
                if (!TextUtils.isEmpty(path)) {
                    new PreviewImageWindow().showPreviewImage(context, rvWorkDetailImg, imgList, position, () -> {});
                }
            }
        });
    }

    /**
     * Reuses the image recycler for the checklist and replaces any image adapter set by showImgs.
     * Visibility follows whether the list is empty.
     */
    public void showCheckBoxList(List<CheckBoxBean> imgList) {
        setMargin();
        rvWorkDetailImg.setVisibility(AppCommonUtils.arrayIsEmtry(imgList)?View.GONE:View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        checkBoxAdapter = new CheckBoxAdapter(context, R.layout.item_work_checkbox);
        rvWorkDetailImg.setLayoutManager(layoutManager);
        rvWorkDetailImg.setAdapter(checkBoxAdapter);

        ((SimpleItemAnimator) rvWorkDetailImg.getItemAnimator()).setSupportsChangeAnimations(false);
        checkBoxAdapter.setDataList(imgList);
        checkBoxAdapter.setMItemOnClickListener(new CheckBoxAdapter.OnMItemClickListener() {
            @Override
            public void onItemNorMalCheck(View view, int pos, CheckBoxBean bean) {
                // A normal tap on a row that is already checked is ignored, and so is an abnormal
                // tap on an unchecked row. The adapter is called only when the tap would change
                // isIsCheck.
                if (bean.isIsCheck()) {
                    return;
                }
                checkBoxAdapter.SelectNormal(pos);
            }

            @Override
            public void onItemAbNorMalCheck(View view, int pos, CheckBoxBean bean) {
                if (!bean.isIsCheck()) {
                    return;
                }
                checkBoxAdapter.SelectNormal(pos);
            }

        });
    }

    /**
     * Removes the recycler padding and shows the spacer view above the checklist.
     */
    private void setMargin() {
        rvWorkDetailImg.setPadding(0, 0, 0, 0);
        viewSpace.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.button_staff, R.id.tv_suggest, R.id.tv_reason_analyses})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_staff:{
                ArrayList<String> normalList = new ArrayList<>();
                ArrayList<String> abnormalList = new ArrayList<>();
                // filterData runs before normal and abnormal are copied, so the copies reflect the
                // current checks. Without a checklist both lists stay empty.
                if (checkBoxAdapter != null) {
                    checkBoxAdapter.filterData();
                    normalList.addAll(checkBoxAdapter.normal);
                    abnormalList.addAll(checkBoxAdapter.abnormal);
                }
                plugInStaff(normalList,abnormalList);
                break;
            }
            case R.id.tv_suggest:
                // Both buttons need the loaded order data and pass its problem type to the
                // presenter.
                WorkerNewDetailBean.DataBean workerBean = presenter.getWorkerDataBean();
                presenter.getOperationalAdvice(StringUtil.buildStringNoNull(workerBean.getProblemType()));
                break;
            case R.id.tv_reason_analyses:
                WorkerNewDetailBean.DataBean data = presenter.getWorkerDataBean();
                presenter.getReasonStr(StringUtil.buildStringNoNull(data.getProblemType()));
                break;
        }
    }

    /**
     * Opens the success page in ActivePageActivity with the order id, source, problem type and
     * both check lists. It needs the order data loaded, because it is read without a null check.
     */
    private void plugInStaff(ArrayList<String> normalList, ArrayList<String> abnormalList) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcesSuccess_PAGE);
        intent.putExtra("orderID", presenter.workerId);
        WorkerNewDetailBean.DataBean dataBean = presenter.getWorkerDataBean();
        intent.putExtra("pageType", dataBean.getOrderSource());
        intent.putExtra("orderProblemType", dataBean.getProblemType());
        intent.putStringArrayListExtra("normalList",normalList);
        intent.putStringArrayListExtra("abnormalList",abnormalList);
        startActivity(intent);
    }

    public void OptimalControlDialog(String errorCode, String devName) {
        // Shows the dialog through the fragment manager with the given error code and device name.
        new OptimalControlDialog(errorCode, devName).show(getFragmentManager());
    }

    public void openCamera() {
        LogTag.e("签到——打开相机");
        // A millisecond timestamp makes each name unique, for example "1700000000000temp.png". A
        // file left over with the same name is deleted first.
        IMAGE_TEMP_NAME = System.currentTimeMillis() + "temp.png";
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File tmpFile = new File(FileUtils.getFilePath("img"), IMAGE_TEMP_NAME);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpFile));// 保存拍摄的图片在定义好的tmpFile路径下
            LogTag.i("签到——图片路径：" + tmpFile);
            startActivityForResult(intent, SELECT_CAMERA);
        } else {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", tmpFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            LogTag.i("签到——图片路径：" + tmpFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);// 保存拍摄的图片在定义好的tmpFile路径下
            startActivityForResult(intent, SELECT_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Registers again if onDestroyView removed the subscription, so later compression and back
        // events are still received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogTag.e("WorkProcessFragment：-->15000-->" + requestCode + "-》" + resultCode);
        // Results for requests 10010 and 11900 return at once and never reach the checks below.
        if (requestCode == 10010) {
            if (resultCode == 10110) {
                LogTag.d(presenter.workerBean.getId() + "-->转出工单，转出成功");
                ToastUtil.showShort(R.string.str_transfer_order_successfully);
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            }
            return;
        }
        if (requestCode == 11900) {
            if (resultCode == 10310) {
                // The parcelables returned by the picker replace the presenter's list contents.
                // The list is created and stored first if the presenter has none.
                ArrayList list = data.getParcelableArrayListExtra("mettingParticipants");
                ArrayList beans = presenter.getListBeans();
                if (beans == null) {
                    beans = new ArrayList<>();
                    presenter.setListBeans(beans);
                }
                beans.clear();
                beans.addAll(list);
            }
            return;
        }
        // A successful camera result starts compression of the saved photo. It then continues into
        // the checks below instead of returning.
        if (1002 == requestCode && resultCode == Activity.RESULT_OK) {
            LogTag.i("这里是个uri-->" + FileUtils.getFilePath("img") + IMAGE_TEMP_NAME);
            List<String> resultPhotos = new ArrayList<>();
            resultPhotos.add(FileUtils.getFilePath("img") + IMAGE_TEMP_NAME);
            LogTag.i("开始压缩图片_数量：" + resultPhotos.size());
            setLocalImagesReduce(resultPhotos);
        }
        // This refreshes through getSecurityWorkerDetail rather than getWorkerDetail, and only
        // when workerSource is "7".
        if (resultCode == WorkProcessRefresh && workerSource.equals("7")) {//签到成功，刷新
            presenter.getSecurityWorkerDetail();
        }
        if (requestCode == 10410) {
            if (resultCode == 10110) {
                LogTag.d("-->分配工单，转出成功");
                ToastUtil.showShort(R.string.str_transfer_distribution_order_successfully);
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                EventBus.getDefault().post(new RefreshWorkerEventBean());
            }
        } else if (requestCode == 15000){
            if (data != null) {
                boolean equpTAG = data.getBooleanExtra("equpTAG", false);
                if (equpTAG) {
                    Intent intent = new Intent(getActivity(), WorkerSignActivity.class);
                    boolean workerNoQrCode = data.getBooleanExtra("WorkerNoQrCode", false);
                    if (workerNoQrCode) {
                        intent.putExtra("typeSource", 3);
                    } else {
                        intent.putExtra("typeSource", 2);
                    }
                    intent.putExtra("orderID", presenter.workerBean.getId());
                    startActivityForResult(intent, NewWorkProcessFragment.WorkProcessRefresh);
                } else {
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcessFail_PAGE);
                    intent.putExtra("WorkerDataBean", presenter.workerBean);
                    startActivity(intent);

                }
            } else {
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcessFail_PAGE);
                intent.putExtra("WorkerDataBean", presenter.workerBean);
                startActivity(intent);
            }
            // The superclass receives only the 15000 result.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressHeaderImageEvent(PersonHeaderImageEventBean eventBean) {
        LogTag.i("签到压缩后图片:" + eventBean.toString());
        ToastUtil.showShort("开始上传签到图片");
        if (eventBean != null) {
            presenter.updateMaintenanceState(eventBean.getCompressImagePath());
        } else {
            ToastUtil.showShort("上传签到图片不存在");
        }
    }

    /**
     * Only the first path is compressed, and the caller passes exactly one.
     */
    private void setLocalImagesReduce(List<String> resultPhotos) {
        String iamgeMiddlePath = resultPhotos.get(0);
        File file = new File(iamgeMiddlePath);
        // Compression runs on a background thread; results and messages go back through
        // runOnUiThread.
        new Thread(() -> {
            try {
                if (file.exists()) {
                    String path = FileUtils.getFilePath("temp");
                    String filepath = SiliCompressor.with(context).compress(file.getPath(), new File(path));
                    // The text up to and including the last "/" keeps the slash, so "/x/temp/a.jpg"
                    // becomes "/x/temp/IMG_1700.jpg", inside the temp directory.
                    String realPaht = filepath.substring(0, filepath.lastIndexOf("/") + 1) + "IMG_" + System.currentTimeMillis() + ".jpg";
                    // The compressed file is renamed to IMG_<millis>.jpg in the same directory
                    // before its path reaches the presenter on the UI thread.
                    FileUtils.renameFile(filepath, realPaht);
                    getActivity().runOnUiThread(() -> {
                        presenter.updateMaintenanceState(realPaht);
                    });
                } else {
                    LogTag.d("头像无效文件:" + file.getPath());
                    getActivity().runOnUiThread(() -> ToastUtil.showShort(getString(R.string.str_file_no)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                getActivity().runOnUiThread(() -> ToastUtil.showShort(getString(R.string.str_file_no) + "1"));
                LogTag.i("压缩图片文件事件->>>>压缩结果的通知异常：" + e.toString());
            }
        }).start();
    }

    //图片选择器
    private void initSelectImage() {

    }

}
