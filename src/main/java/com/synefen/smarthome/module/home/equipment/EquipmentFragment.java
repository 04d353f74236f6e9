/*
 * Shows equipment grouped by area, with three filter buttons for area, type and status. Each
 * button asks the presenter to open a popup under the filter bar. The header depends on the host:
 * inside HomeMainActivity it shows the project name and a drawer button. Elsewhere it shows a
 * back-arrow title chosen from the "EquipPageTitle" argument. Pull-down refresh resets the
 * presenter's page to 1 before loading, while pull-up load-more loads with the current page. The
 * presenter reports back through showWorkerList, closeRefresh and the three set*CheckFalse
 * methods.
 */
package com.synefen.smarthome.module.home.equipment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.constant.EquipConstant;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EquipmentFragment extends BaseFragment<EquipmentPresenter> {

    @BindView(R.id.title_equip_temp)
    OperationalTitleView titleEquipTemp;
    @BindView(R.id.equip_title_view)
    HomeOneTitleView equipTitleView;
    @BindView(R.id.reload_area_type)
    WorkerReloadView reloadAreaType;
    @BindView(R.id.reload_equit_type)
    WorkerReloadView reloadEquitType;
    @BindView(R.id.reload_status_type)
    WorkerReloadView reloadStatusType;
    @BindView(R.id.linear_shai)
    LinearLayout linearShai;
    @BindView(R.id.recy_equip_list)
    RecyclerView recyEquipList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.frame_no_equip)
    FrameLayout frameNoEquip;
    /**
     * Created on the first showWorkerList call and reused after that.
     */
    private EquipOneAdapter mAdapter;
    /**
     * Read from the "EquipPageTitle" argument only when the host is not HomeMainActivity,
     * otherwise it stays 0. It selects the title, whether the presenter initialises for this page,
     * and whether rows are clickable.
     */
    public int pageType;

    public EquipmentFragment() {
        setFragmentTag("EquipmentFragment");
    }

    @Override
    public int getLayoutId() {
        // Registration here is paired with the unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        return R.layout.fragment_equipment;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only updates equipTitleView, the header that is visible under HomeMainActivity.
     */
    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event){
        String appname = AppInfoBean.DataBean.getAppInfoName();
        equipTitleView.setTitleContentOnly(appname);
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // The project name may have changed while the fragment was hidden, so it is re-read each
        // time the fragment becomes visible.
        if(!hidden){
            String appname = AppInfoBean.DataBean.getAppInfoName();
            equipTitleView.setTitleContentOnly(appname);
        }
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // The home host gets the project-name header; any other host gets the back-arrow title
        // bar.
        if(getActivity() instanceof HomeMainActivity) {
            equipTitleView.setVisibility(View.VISIBLE);
            titleEquipTemp.setVisibility(View.GONE);
            String projectName = AppInfoBean.DataBean.getAppInfoName();
            equipTitleView.setTitleContent(0, R.mipmap.icon_location_blue, projectName);
            equipTitleView.setRightHide(false);

            equipTitleView.setClickTitleElementListener(new HomeOneTitleView.OnClickTitleElementListener() {
                @Override
                public void onOpenUser() {
                    ((HomeMainActivity) getActivity()).showDrawer();
                }

                @Override
                public void onOpenScan() {
                }

                @Override
                public void onClickArea() {

                }
            });
        }else{
            titleEquipTemp.setVisibility(View.VISIBLE);
            equipTitleView.setVisibility(View.GONE);
            titleEquipTemp.setIvBack(R.drawable.icon_blue_back);

            // Going back posts an ActivePageEvent instead of touching the activity directly.
            titleEquipTemp.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
            Bundle arguments = getArguments();
            pageType = arguments.getInt("EquipPageTitle");
            String temTitle = EquipConstant.getPageTitleByTag(pageType);
            titleEquipTemp.setTitle(temTitle);

            // The presenter is initialised only for page types whose status flag is true. The type
            // is passed as text, so page type 5 becomes "5".
            boolean isFind = EquipConstant.getPageStatusByTag(pageType);
            if(isFind){
                presenter.initEquipMent(pageType+"");
            }
        }

        reloadAreaType.setContent(getString(R.string.str_select_area), R.mipmap.icon_down_gray);
        reloadEquitType.setContent(getString(R.string.str_equip_type), R.mipmap.icon_down_gray);
        reloadStatusType.setContent(getString(R.string.str_select_status), R.mipmap.icon_down_gray);

        // The 15dp padding sits above the header and below the footer, so their indicators don't
        // touch the list edges.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        //尾部
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0,0,0,PtrLocalDisplay.dp2px(15));

        ptrClassicFrameLayout.setHeaderView(header);
        // Registering the header and footer as UI handlers lets them animate as the pull state
        // changes.
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more keeps the presenter's current pageNum; only refresh resets it to 1.
                presenter.deviceListForApp();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.pageNum = 1;
                presenter.deviceListForApp();
            }
        });

        // The initial load fetches the filter choices first, then the first device list page.
        presenter.queryEquipAndAreaType();
        presenter.deviceListForApp();
    }

    @OnClick({R.id.reload_area_type, R.id.reload_equit_type,
            R.id.reload_status_type})
    public void onViewClicked(View view) {
        // Each button marks itself active with an up arrow, then asks the presenter for a popup
        // anchored at the filter bar. Code 100 is area, 101 is equipment type and 102 is status.
        switch (view.getId()) {
            case R.id.reload_area_type:
                reloadAreaType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showEquipTypeWindow(100, linearShai);
                break;
            case R.id.reload_equit_type:
                reloadEquitType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showEquipTypeWindow(101, linearShai);
                break;
            case R.id.reload_status_type:
                reloadStatusType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showEquipTypeWindow(102, linearShai);
                break;
        }
    }

    /**
     * Clears the area button's active state; an icon of 0 sets no arrow. The two methods below do
     * the same for the type and status buttons.
     */
    public void setAreaTypeCheckFalse(){
        reloadAreaType.checkThis(false,0);
    }

    public void setEquitTypeCheckFalse(){
        reloadEquitType.checkThis(false,0);
    }

    public void setStatusResultCheckFalse(){
        reloadStatusType.checkThis(false,0);
    }


    /**
     * An empty or null list hides the refresh layout and shows the empty view. The first call
     * builds the adapter and gives it areaList. Later calls only call notifyDataSetChanged and
     * never pass the new areaList, so new rows appear only if the list the adapter already holds
     * was changed.
     */
    public void showWorkerList(List<EquipBean.EquipAreaBean> areaList) {
        if(areaList != null && areaList.size() > 0){
            frameNoEquip.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }else{
            frameNoEquip.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        }
        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyEquipList.setLayoutManager(linearLayoutManager);
            mAdapter = new EquipOneAdapter(context, R.layout.item_equip_one);
            // Whether rows respond to taps depends on the page type.
            mAdapter.setEnableClickItem(EquipConstant.getPageClickTagByTag(pageType));
            recyEquipList.setAdapter(mAdapter);
            mAdapter.setDataList(areaList);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh(){
        ptrClassicFrameLayout.refreshComplete();
    }
}
