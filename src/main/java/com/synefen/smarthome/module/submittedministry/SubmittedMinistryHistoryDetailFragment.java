/*
 * Shows one submitted report and its operation history. getData sets up the title bar, copies the
 * "workerSubmitID" argument into the presenter and starts the load. The presenter later calls
 * showWorkerList, which reads the stored report and operation list back through the presenter's
 * getters. It fills the header views from report fields and hides the equipment, duration and
 * location views. It then fills two lists: a three-column grid of report images and a vertical
 * list of operations. showWorkerList is only useful after the presenter has stored a response,
 * because before that the report getter returns null.
 */
package com.synefen.smarthome.module.submittedministry;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.WorkerDetailOrderBean;
import com.synefen.smarthome.bean.responcebean.WorkerResultoperListBean;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.module.worker.workprocess.WorkerResultListAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmittedMinistryHistoryDetailFragment extends BaseFragment<SubmittedMinistryHistoryDetailPresenter> {
    /**
     * Each bound field below is assigned from the layout when the view is bound and set to null on
     * unbind, so these fields are usable only between those two points.
     */
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.iv_equip_image)
    ImageView ivEquipImage;
    @BindView(R.id.txt_malfun_type)
    TextView txtMalfunType;
    @BindView(R.id.txt_equip_name)
    TextView txtEquipName;
    @BindView(R.id.txt_duration)
    TextView txtDuration;
    @BindView(R.id.iv_duration)
    ImageView ivDuration;
    @BindView(R.id.txt_culm_content)
    TextView txtCulmContent;
    @BindView(R.id.recy_worker_image_list)
    RecyclerView recyWorkerImageList;
    @BindView(R.id.iv_loca1)
    ImageView ivLoca1;
    @BindView(R.id.txt_colum_location)
    TextView txtColumLocation;
    @BindView(R.id.linear_loca1)
    LinearLayout linearLoca1;
    @BindView(R.id.txt_submit_person_phone)
    TextView txtSubmitPersonPhone;
    @BindView(R.id.linear_submit_person_phone)
    LinearLayout linearSubmitPersonPhone;
    @BindView(R.id.txt_equip_type)
    TextView txtEquipType;
    @BindView(R.id.frame_equip_type)
    FrameLayout frameEquipType;
    @BindView(R.id.txt_up_time)
    TextView txtUpTime;
    @BindView(R.id.linear_tag1)
    LinearLayout linearTag1;
    @BindView(R.id.txt_worker_status)
    TextView txtWorkerStatus;
    @BindView(R.id.txt_submit_department)
    TextView txtSubmitDepartment;
    @BindView(R.id.linear_item_content)
    FrameLayout linearItemContent;
    @BindView(R.id.recy_opera_list)
    RecyclerView recyOperaList;
    /**
     * Replaced with a new adapter on each showWorkerList call that has report images.
     */
    private ImageRangeAdapter imageAdapter;

    public SubmittedMinistryHistoryDetailFragment() {
        setFragmentTag("SubmittedMinistryHistoryDetailFragment");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submitted_ministry_history_detail;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setTitleStoggle(true);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Back is posted as an ActivePageEvent instead of being handled here, so leaving the page
        // is up to whatever subscribes to EVENT_BACK.
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_deal_with_the_details));
        // getArguments() must return a bundle or this throws a NullPointerException; if the bundle
        // lacks "workerSubmitID", workerSubID becomes null and is passed to the request as it is.
        presenter.workerSubID = getArguments().getString("workerSubmitID");
        // Set before the request starts, so the presenter already holds this value when the result
        // arrives.
        presenter.resultType = 2;
        // The request is asynchronous; none of the views below are filled until the presenter
        // calls showWorkerList.
        presenter.getWorkerResultListData();
    }

    /**
     * Called by the presenter after each loaded report, also when no operations were merged, so
     * both early returns are guards rather than the normal path.
     */
    public void showWorkerList() {
        WorkerResultoperListBean.DataBean dataBean = presenter.getWorkerResultoperListBean();
        if (dataBean == null) return;

        List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> detailDoLists = presenter.getDetailDoList();
        // getDetailDoList returns the presenter's own list, which starts empty, so this guard
        // passes even when nothing merged and an empty operation list is then bound.
        if (detailDoLists == null) return;
        // Hides the equipment image, location icon, fault type, duration and equipment type views,
        // which this page leaves unfilled.
        ivEquipImage.setVisibility(View.GONE);
        ivLoca1.setVisibility(View.GONE);
        txtMalfunType.setVisibility(View.GONE);
        txtDuration.setVisibility(View.GONE);
        txtEquipType.setVisibility(View.GONE);
        //描述
        txtCulmContent.setText(TextUtils.isEmpty(dataBean.getReportContent()) ? "" : StringUtil.getStringByResource(R.string.str_detail_format) + dataBean.getReportContent());
        //标题
        txtEquipName.setText(TextUtils.isEmpty(dataBean.getReportTitle()) ? "" : dataBean.getReportTitle());
        // As with the content and title above, a null or empty value becomes an empty string, so
        // text from an earlier call is cleared instead of kept.
        txtUpTime.setText(TextUtils.isEmpty(dataBean.getCreateTime()) ? "" : dataBean.getCreateTime());
        // The field is null after unbind, so a callback that arrives after the view is gone skips
        // the status line.
        if (txtWorkerStatus != null) {
            // The label and the colour come from two WorkerConstant lookups keyed on the same
            // currentStatus, so the text and its colour stay paired.
            txtWorkerStatus.setText(StringUtil.getStringByResource(R.string.str_status) + ":" + WorkerConstant.getSubmitWorkerResultNameByType(dataBean.getCurrentStatus()));
            txtWorkerStatus.setTextColor(WorkerConstant.getSubmitWorkerStatus(dataBean.getCurrentStatus()));
        }
        //上报图片列表
        if (AppCommonUtils.arrayIsEmtry(dataBean.getReportImages())) {
            // A null or empty image list hides the grid entirely.
            recyWorkerImageList.setVisibility(View.GONE);
        } else {
            // Three columns: for example, seven images fill rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            imageAdapter = new ImageRangeAdapter(context, R.layout.item_image_small);
            recyWorkerImageList.setLayoutManager(gridLayoutManager);
            recyWorkerImageList.setAdapter(imageAdapter);
            imageAdapter.setDataList(dataBean.getReportImages());
            // Tap positions match the presenter's stored report image list, because the grid was
            // given that same getReportImages() list.
            imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
                @Override
                public void onItem(String bean, int iteposition) {
                    // Blank entries do nothing; otherwise the preview opens at the tapped position
                    // within the full image list.
                    if (!TextUtils.isEmpty(bean)) {
                        presenter.showPreviewImage(recyWorkerImageList, iteposition);
                    }
                }
            });
        }
        ivDuration.setVisibility(View.GONE);
        linearLoca1.setVisibility(View.GONE);
        frameEquipType.setVisibility(View.GONE);
        // The submitter row is the only block this method makes visible; all the others it touches
        // are hidden.
        linearSubmitPersonPhone.setVisibility(View.VISIBLE);
        //提交人
        String worker = getString(R.string.str_submitted_person) + " " + dataBean.getReportUserName() + " " + dataBean.getReportUserPhone();
        // The label, the submitter's name and the phone are joined with single spaces.
        txtSubmitPersonPhone.setText(worker);

        //提交备注或建议
        String remarks = getString(R.string.str_remarks_uggestions) + (!TextUtils.isEmpty(dataBean.getCurrentNote()) ? dataBean.getCurrentNote() : "");
        // The remarks label is always shown; currentNote is appended only when it is non-empty, so
        // a missing note leaves the bare label.
        txtSubmitDepartment.setText(remarks);
        LogTag.d("detailDoList---->" + detailDoLists.size());
        // The operation list gets a new layout manager and adapter on each call, replacing any
        // attached earlier; the adapter is configured and attached before its data is set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        WorkerResultListAdapter jobDetailAdapter = new WorkerResultListAdapter(context, R.layout.item_worker_result_detail);
        jobDetailAdapter.setPageType(2);
        recyOperaList.setLayoutManager(linearLayoutManager);
        recyOperaList.setAdapter(jobDetailAdapter);
        jobDetailAdapter.setDataList(detailDoLists);
    }
}
