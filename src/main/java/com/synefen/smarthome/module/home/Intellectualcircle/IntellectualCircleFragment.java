/*
 * Shows the circle feed in a RecyclerView inside a pull-to-refresh layout and sends every user
 * action to IntellectualCirclePresenter. The presenter owns the data list and pageNum. It calls
 * back into showCircleData, closeRefresh and recyToTargetPosition to update the screen. Pull-down
 * refresh and taps on the empty-state frame reset pageNum to 1 before fetching, while pull-up
 * load-more fetches with pageNum left as it is. Delete requests arrive over EventBus, and the
 * fragment stays registered from getLayoutId until onDestroy.
 */
package com.synefen.smarthome.module.home.Intellectualcircle;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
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
import com.synefen.smarthome.bean.event.DeleteCircleEventBean;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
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

public class IntellectualCircleFragment extends BaseFragment<IntellectualCirclePresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_circle_list)
    RecyclerView recyCircleList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;

    /**
     * Created once, on the first showCircleData call. Later calls only call notifyDataSetChanged
     * and never pass a new list, so the adapter keeps showing the list object it was first given.
     */
    private CircleAdapter mAdapter;
    public IntellectualCircleFragment(){
        // The tag is set in the constructor, so it is in place before any lifecycle callback runs.
        setFragmentTag("IntellectualCircleFragment");
    }
    @Override
    public int getLayoutId() {
        // Registration happens here, when the layout id is requested, and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_intellectual_circle;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Inside HomeMainActivity the title bar is set up without a back button. Anywhere else it
        // shows a back icon, and a tap posts an ActivePageEvent with EVENT_BACK for whichever
        // subscriber handles navigation.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        titleViewInfo.setTitle(getString(R.string.str_iellent_circle));
        titleViewInfo.setIvRight(R.mipmap.icon_add_show);
        // The right-hand add icon opens the presenter's popup, anchored to the title view.
        titleViewInfo.setRightClickListener(() -> {
            presenter.showMoreWindow(titleViewInfo);
        });
        // 头部
        PtrClassicDefaultHeader mPtrHeader = new PtrClassicDefaultHeader(getContext());
        // The header and footer are each added as a UI handler as well as a view, so they follow
        // pull progress. The 15dp padding sits above the header and below the footer.
        mPtrHeader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        // 底部
        PtrClassicDefaultFooter mPtrFooter = new PtrClassicDefaultFooter(getContext());
        mPtrFooter.setPadding(0,0,0,PtrLocalDisplay.dp2px(15));
        ptrClassicFrameLayout.setHeaderView(mPtrHeader);
        ptrClassicFrameLayout.addPtrUIHandler(mPtrHeader);
        ptrClassicFrameLayout.setFooterView(mPtrFooter);
        ptrClassicFrameLayout.addPtrUIHandler(mPtrFooter);
        // PtrHandler2 handles both directions. The content can be pulled down only when it is
        // scrolled to the top, and pulled up only when it is scrolled to the bottom.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more leaves pageNum unchanged, so moving to the next page is up to the
                // presenter.
                presenter.getCirclePageData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets pageNum to 1 before fetching, so the first page is requested
                // again.
                presenter.pageNum = 1;
                presenter.getCirclePageData();
            }
        });
        // Initial load, run once the views are bound and the pull handler is in place.
        presenter.getCirclePageData();
    }

    @OnClick({R.id.frame_no_worker})
    public void onClickView(View view){
        // The empty-state frame doubles as a retry button and reloads from page 1.
        if(view.getId()==R.id.frame_no_worker){
            presenter.pageNum=1;
            presenter.getCirclePageData();
        }
    }

    public void showCircleData() {
        List<CircleDataBean.DataBean.ListBean> dataList = presenter.getCircleDatas();
        // On an empty result the placeholder replaces the whole pull-to-refresh layout, so pulling
        // is unavailable until the placeholder is tapped.
        if (AppCommonUtils.arrayIsEmtry(dataList)) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }

        if (mAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recyCircleList.setLayoutManager(manager);
            mAdapter = new CircleAdapter(getContext(), R.layout.item_intekkectual_circle);
            recyCircleList.setAdapter(mAdapter);
            mAdapter.setDataList(dataList);

            // Each callback passes the adapter's data position to the presenter. The comments
            // callback also passes a width and a height, which the presenter uses to place its
            // comment window over the list.
            mAdapter.setAdapterClickListener(new CircleAdapter.OnCommentsListener() {
                @Override
                public void onComments(int dataPosition, int width, int height) {
                    presenter.showCommentsWindow(recyCircleList, height, dataPosition, width);
                }
            }, new CircleAdapter.OnCollectionListener() {
                @Override
                public void onCollection(int dataPosition) {
                    presenter.collectCircleData(dataPosition);
                }
            }, new CircleAdapter.OnZanClickListener() {
                @Override
                public void onZan(int dataPosition) {
                    presenter.zanCircleData(dataPosition);
                }
            }, new CircleAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(int dataPosition,int dataViewId) {
                    presenter.showUserWindow(recyCircleList, dataPosition,dataViewId);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void closeRefresh() {
        // Ends whichever header or footer animation is running, after both refresh and load-more.
        ptrClassicFrameLayout.refreshComplete();
    }

    /**
     * Scrolls the list so the given y position lands near mid-screen. For example, with scrolltoy
     * 1500, a screen height of 2000 and a layout height of 100, targetTop is 500 and the list
     * scrolls down by 500 + 100 + 50 = 650 px. A negative amount scrolls up.
     */
    public void recyToTargetPosition(int scrolltoy, LinearLayout linearLayout) {
                // The scroll runs 200 ms later on the calling thread's looper, and linearLayout's
                // height is read at that moment, not when this method is called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The views can be cleared by unbind before the delayed task runs, so the
                        // task returns early in that case.
                        if (recyCircleList == null || linearLayout == null) {
                            return;
                        }
                        Display display = getActivity().getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int targetTop = scrolltoy - size.y / 2;
                        int amountScroll = targetTop + linearLayout.getHeight() + linearLayout.getHeight() / 2;
                        recyCircleList.smoothScrollBy(0, amountScroll);
                    }
                }, 200);
    }

    /**
     * 删除动态
     */
    @Subscribe
    public void onDeleteCircleData(DeleteCircleEventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        presenter.removeCircle(eventBean.getKnowledgeBaseId());
    }

    @Override
    public void onDestroy() {
        // Unregistering stops delete events reaching a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
