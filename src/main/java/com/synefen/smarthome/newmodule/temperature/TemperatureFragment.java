/*
 * Shows the ambient temperature screen: a weather header, plus a pull-to-refresh list of
 * temperature rows that open a detail page when tapped. getData sets up the title bar and
 * configures the refresh layout, which also fires the presenter's getAreaTemp and getNow requests.
 * It then draws whatever list the presenter already holds. A pull-down repeats both requests
 * starting from page 1. Results reach the header through getWeather and the list through
 * showWorkerList. The fragment stays subscribed to EventBus from the layout lookup until its view
 * is destroyed.
 */
package com.synefen.smarthome.newmodule.temperature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.model.TemperatureDataBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.logs.LogTag;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * 环境温度
 */
public class TemperatureFragment extends BaseFragment<TemperaturePresenter> {
	@BindView(R.id.title_view_info)
	OperationalTitleView titleViewInfo;// 标题栏
	@BindView(R.id.recy_devices_mgr_list)
	RecyclerView recyDevicesMgrList;// 列表
	@BindView(R.id.ptr_classic_frame_layout)
	PtrClassicFrameLayout ptrClassicFrameLayout;// 下拉刷新和上拉加载更多
	@BindView(R.id.tv_head_wendu)
	TextView tvHeadWendu;// 温度
	@BindView(R.id.tv_head_location)
	TextView tvHeadLocation;// 查询位置
	@BindView(R.id.tv_head_weather_status)
	TextView tvHeadWeatherStatus;// 查询区域的天气状态
	/**
	 * Shows the humidity string passed to getWeather.
	 */
	@BindView(R.id.tv_head_weather_humdity)
	TextView tvHeadWeatherHumdity;
	@BindView(R.id.frame_no_data)
	FrameLayout frameNoData;// 列表为空时的显示

	/**
	 * Created on the first showWorkerList call and reused by every later call.
	 */
	private TemperatureAdapter mAdapter;
	public int pageType;

	public TemperatureFragment() {
		setFragmentTag("TemperatureFragment");
	}

	@Override
	public int getLayoutId() {
		// The check avoids registering twice if the layout id is requested again, which EventBus
		// would reject with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return R.layout.fragment_temperature;
	}

	@Override
	public void onDestroyView() {
		// Pairs with the guarded register call in getLayoutId.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void getData(View contentView, Bundle savedInstanceState) {

		titleViewInfo.setTitleStoggle(true);
		titleViewInfo.setIvBack(R.drawable.icon_blue_back);
		// Back is delegated by posting EVENT_BACK rather than being handled here.
		titleViewInfo.setLeftClickListener(() -> {
			EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
		});
		titleViewInfo.setTitle("环境温度");
		// The refresh setup already issues the first requests, so showWorkerList may run before
		// their results arrive.
		initRefreshList();
		showWorkerList();
	}

	private void initRefreshList() {
		final PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(getContext());
		// 15 dp of top padding keeps the header's content off the edge; the footer gets the same
		// padding at the bottom.
		ptrClassicDefaultHeader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
		final PtrClassicDefaultFooter ptrClassicDefaultFooter = new PtrClassicDefaultFooter(getContext());
		ptrClassicDefaultFooter.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

		ptrClassicFrameLayout.setHeaderView(ptrClassicDefaultHeader);
		// setHeaderView and setFooterView only place the views; registering them as UI handlers
		// lets them follow the pull state.
		ptrClassicFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);
		ptrClassicFrameLayout.setFooterView(ptrClassicDefaultFooter);
		ptrClassicFrameLayout.addPtrUIHandler(ptrClassicDefaultFooter);

		ptrClassicFrameLayout.setDurationToClose(500);//返回初始位置的持续时间
		ptrClassicFrameLayout.setDurationToCloseHeader(500);//释放刷新后，header停留时间

		ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
			@Override
			public boolean checkCanDoLoadMore(PtrFrameLayout frame,
					View content, View footer) {
				// Load-more is allowed only when the content cannot scroll any further; the begin
				// callback only logs.
				return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
			}

			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				LogTag.d("onRefreshBegin" + System.currentTimeMillis());
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull-down refresh is allowed only when the content is scrolled to its top.
				return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				// Resets paging to the first page before refetching both the area list and the
				// current conditions.
				presenter.pageNum = 1;
				presenter.getAreaTemp();
				presenter.getNow();
				// The header closes right away rather than when the requests finish.
				closeRefresh();
			}
		});

		// Initial load: the same two requests, without touching pageNum.
		presenter.getAreaTemp();
		presenter.getNow();
	}

	/**
	 * 是否显示列表
	 */
	public void showWorkerList() {
		List<TemperatureDataBean> workerList = presenter.getWorkerList();
		// A null or empty list swaps the refresh layout for the no-data frame, which also removes
		// the pull gesture until a non-empty list arrives.
		if (workerList == null || workerList.isEmpty()) {
			frameNoData.setVisibility(View.VISIBLE);
			ptrClassicFrameLayout.setVisibility(View.GONE);
		} else {
			frameNoData.setVisibility(View.GONE);
			ptrClassicFrameLayout.setVisibility(View.VISIBLE);
		}
		// The layout manager and adapter are set up once; later calls reuse the adapter and copy
		// the new rows into it.
		if (mAdapter == null) {
			LinearLayoutManager mLayoutMgr = new LinearLayoutManager(context);
			recyDevicesMgrList.setLayoutManager(mLayoutMgr);
			mAdapter = new TemperatureAdapter(context, R.layout.item_temperature_);
			recyDevicesMgrList.setAdapter(mAdapter);
			mAdapter.setDataList(workerList);
		} else {
			mAdapter.mNotifyDataSetChanged(workerList);
		}

		// Set again on every call, replacing the previous listener. A tap opens ActivePageActivity
		// on the temperature detail page, with the tapped row passed as the "TD" extra.
		mAdapter.setItemOnClickListener((item, position) -> {
			TemperatureDataBean bean = (TemperatureDataBean) item;
			Intent intent = new Intent(context, ActivePageActivity.class);
			intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_TEMPERATURE_DETAIL_PAGE);
			intent.putExtra("TD", bean);
			startActivity(intent);
		});
	}

	public @Subscribe
	void onRefreshHead(RefreshAppInfoEvent event) {

	}

	@Override
	public void closeRefresh() {
		// Ends the refresh state so the header can close; onRefreshBegin calls it directly.
		ptrClassicFrameLayout.refreshComplete();
	}

	@OnClick({ })
	@Optional
	public void onViewClicked(View view) {
		view.getId();
	}

	/**
	 * Only sets the four header texts: the second argument goes to the humidity view and the third
	 * to the weather-status view.
	 */
	public void getWeather(String wendu, String h, String m, String location) {
		tvHeadWendu.setText(wendu);
		tvHeadWeatherHumdity.setText(h);
		tvHeadWeatherStatus.setText(m);
		tvHeadLocation.setText(location);
	}
}
