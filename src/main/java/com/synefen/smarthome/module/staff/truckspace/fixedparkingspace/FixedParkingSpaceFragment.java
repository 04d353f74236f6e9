/*
 * Screen listing fixed parking spaces, driven by FixedParkingSpacePreseter, which holds the list,
 * page number and status filter. getData sets up the title bar and pull-to-refresh and starts the
 * first request. The presenter then calls back into showVisitorList, closeRefresh and
 * setTitleViewInfo as results and filter choices arrive. Pulling down reloads from page 1, pulling
 * up loads the next page, the title's right side opens the status filter, and the button opens the
 * application page.
 */
package com.synefen.smarthome.module.staff.truckspace.fixedparkingspace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.TruckSpaceBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.StringUtil;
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

/***
 * desc  ：车位管理
 *
 */
public class FixedParkingSpaceFragment extends BaseFragment<FixedParkingSpacePreseter> {

	@BindView(R.id.title_view_info)
	OperationalTitleView titleViewInfo;
	@BindView(R.id.recy_fixed_truck_list)
	RecyclerView recyFixedTruckList;
	@BindView(R.id.ptr_classic_frame_layout)
	PtrClassicFrameLayout ptrClassicFrameLayout;
	@BindView(R.id.but_space_application)
	Button butSpaceApplication;

	/**
	 * Null until the first successful load, when showVisitorList creates it.
	 */
	private FixedParkingSpaceAdapter truckSpaceAdapter;

	/**
	 * desc ： 初始化数据操作，如页面传参操作 主要用于启动任务
	 */
	@Override
	public void getData(View contentView, Bundle savedInstanceState) {
		// Inside HomeMainActivity the title has no back control. Elsewhere the back arrow posts an
		// EVENT_BACK ActivePageEvent on the default EventBus rather than closing anything itself.
		if (getActivity() instanceof HomeMainActivity) {
			titleViewInfo.setTitleStoggle(false);
		} else {
			titleViewInfo.setTitleStoggle(true);
			titleViewInfo.setIvBack(R.drawable.icon_blue_back);
			titleViewInfo.setLeftClickListener(() -> {
				EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));

			});
		}
		StringUtil.getStringByResource(R.string.str_fixed_parking_space);
		titleViewInfo.setTitle(getString(R.string.str_fixed_parking_space_right));
		titleViewInfo.setRightContent(getString(R.string.str_all_state_right));
		titleViewInfo.setRightClickListener(() -> presenter.showMoreWindow(titleViewInfo));
		// Header and footer get 15dp padding and are registered both as views and as UI handlers,
		// so they follow the pull state.
		PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
		header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
		PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
		footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
		ptrClassicFrameLayout.setHeaderView(header);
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
				// No page reset here, because the presenter's pageNum already points at the next
				// page after each successful load.
				presenter.getTruckListData();

			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Reset before fetching so the presenter clears the list when the response
				// returns.
				presenter.pageNum = 1;
				presenter.getTruckListData();
			}
		});
		//请求网络
		presenter.getTruckListData();

	}

	/***
	 * desc : 设置页面布局ID
	 */
	@Override
	public int getLayoutId() {
		return R.layout.fragment_fixed_parking_space;
	}

	public FixedParkingSpaceFragment() {
		setFragmentTag("FixedParkingSpaceFragment");
	}


	@OnClick(R.id.but_space_application)
	public void onViewClicked() {
		//申请
		Intent inten = new Intent(context, ActivePageActivity.class);
		inten.putExtra("ActivePageInterface", ActivePageInterface.TAG_VisitorParking_PAGE);
		inten.putExtra("statusTruckPageStatus","statusTruckPageFixed");
		startActivity(inten);
	}

	/***
	 * desc : 车位列表
	 */
	public void showVisitorList() {
		// The adapter is built once and handed the presenter's list; later calls only notify it.
		// New rows therefore show only if the adapter reads that same list, which the presenter
		// clears and refills in place.
		List<TruckSpaceBean> truckSpacelist = presenter.getTruckSpacelist();
		if (truckSpaceAdapter == null) {
			truckSpaceAdapter = new FixedParkingSpaceAdapter(context, R.layout.item_fixed_truck_status);

			LinearLayoutManager manager = new LinearLayoutManager(context);
			recyFixedTruckList.setLayoutManager(manager);
			recyFixedTruckList.setAdapter(truckSpaceAdapter);
			truckSpaceAdapter.setDataList(truckSpacelist);
		} else {
			truckSpaceAdapter.notifyDataSetChanged();
		}
	}

	/***
	 * desc : 关闭刷新
	 */
	@Override
	public void closeRefresh() {
		// Ends the pull-down or pull-up animation; the presenter calls it on success, server
		// failure and network error alike.
		ptrClassicFrameLayout.refreshComplete();
	}

	/***
	 * desc :设置标题
	 * @param strStatus
	 */
	public void setTitleViewInfo(String  strStatus) {

		// Null or empty falls back to the all-state label that getData sets.
		if (TextUtils.isEmpty(strStatus)){
			titleViewInfo.setRightContent(getString(R.string.str_all_state_right));}
		else{
			titleViewInfo.setRightContent(strStatus);
		}

	}

}
