/*
 * Hosts the employee work-order screen: a fixed header row, a pull-to-refresh list, and a title
 * bar whose back arrow posts a back event on the EventBus. getData sets up the title, the refresh
 * header and the load-more footer, fills the header row from a default bean, and asks the
 * presenter for the first page. Pull-down resets the presenter's page number to 1 before loading,
 * while pull-up loads whatever page the presenter is on. The presenter then calls
 * showEquipErrorList and closeRefresh back on this fragment.
 */
package com.synefen.smarthome.module.home.projectoverview.emploeeworker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.EmploeeWorkerBean;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 人员工单
 */
public class EmploeeWorkerFragment extends BaseFragment<EmploeeWorkerPresenter> {
    /**
     * EmploeeWorkerFragment_ViewBinding fills these fields from the fragment's view, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_emploee_name)
    TextView txtEmploeeName;
    @BindView(R.id.txt_wait_worker_num)
    TextView txtWaitWorkerNum;
    @BindView(R.id.txt_has_worker_num)
    TextView txtHasWorkerNum;
    @BindView(R.id.txt_wait_worker_rate)
    TextView txtWaitWorkerRate;
    @BindView(R.id.recy_emplee_list_date)
    RecyclerView recyEmpleeListDate;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Created on the first list display and reused afterwards, so later pages only trigger
     * notifyDataSetChanged.
     */
    private EmploeeWorkerAdapter emploeeWorkerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emploee_worker;
    }

    public EmploeeWorkerFragment() {
        setFragmentTag("EmploeeWorkerFragment");
    }

    /*初始化界面和数据*/
    @Override
    public void getData(View view, Bundle bundle) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_process_details_work_order));
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        //设置头部
        ptrClassicFrameLayout.setHeaderView(header);
        // Registering the header as a UI handler lets it receive the frame's pull and refresh
        // state changes. Setting it as the header view only places it.
        ptrClassicFrameLayout.addPtrUIHandler(header);
        //设置加载更多
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        //处理下拉刷新和上拉加载更多
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {

            @Override
            public boolean checkCanDoLoadMore(final PtrFrameLayout frame, final View content, final View footer) {
                // Load-more is offered only when the library's check reports that the content can
                // be pulled up at its end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Uses the presenter's current pageNum, which the presenter advances after each
                // successful response.
                presenter.getEmploeeWorkerData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Resetting to page 1 makes the presenter show its loading dialog and clear the
                // list before adding the reloaded page.
                presenter.pageNum = 1;
                presenter.getEmploeeWorkerData();
            }
        });
        // The header row is filled from a default title bean, so its labels appear before any data
        // arrives.
        EmploeeWorkerBean emploeeWork = EmploeeWorkerBean.getDefaultTitle();
        showPageTitle(emploeeWork);
        presenter.getEmploeeWorkerData();
    }


    /**
     * 展示人员工单列表
     */
    public void showEquipErrorList() {
        List<EmploeeWorkerBean> emploeeWorkerList = presenter.getEmploeeWorkerList();
        // On the first call, the layout manager, the adapter and the presenter's list are
        // attached. On later calls the same adapter is only told that its data changed.
        if (emploeeWorkerAdapter == null) {
            emploeeWorkerAdapter = new EmploeeWorkerAdapter(context, R.layout.item_emploee_worker);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyEmpleeListDate.setLayoutManager(manager);
            recyEmpleeListDate.setAdapter(emploeeWorkerAdapter);
            emploeeWorkerAdapter.setDataList(emploeeWorkerList);
        } else {
            emploeeWorkerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭刷新
     */
    @Override
    public void closeRefresh() {
        // Ends the header or footer animation. The presenter calls this after success, failure or
        // error.
        ptrClassicFrameLayout.refreshComplete();
    }

    /**
     * The header uses the same view ids as the list rows. Here it gets one gray text color and the
     * bean's values, with no empty-value defaults.
     */
    public void showPageTitle(EmploeeWorkerBean bean) {
        txtEmploeeName.setTextColor(getResources().getColor(R.color.color_gray16));
        txtWaitWorkerNum.setTextColor(getResources().getColor(R.color.color_gray16));
        txtHasWorkerNum.setTextColor(getResources().getColor(R.color.color_gray16));
        txtWaitWorkerRate.setTextColor(getResources().getColor(R.color.color_gray16));

        txtEmploeeName.setText(bean.getName());
        txtWaitWorkerNum.setText(bean.getWaitWorkerNum());
        txtHasWorkerNum.setText(bean.getHasWorkerNum());
        txtWaitWorkerRate.setText(bean.getProcessRate());
    }

}
