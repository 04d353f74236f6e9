/*
 * Shows a paged feed of circle posts with pull-down refresh and pull-up load-more. The feed holds
 * either the user's own posts or their collected ones, depending on the circleType extra. Views
 * are bound through the ButterKnife binding, and the presenter does the loading and calls back
 * into showCircleData and closeRefresh. Adapter clicks for comments, collect, like, media and
 * delete are forwarded to presenter methods with the item position. The first load starts at the
 * end of initializeData, after the pull handler is in place.
 */
package com.synefen.smarthome.module.user.mycircle;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.module.home.Intellectualcircle.CircleAdapter;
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

/**
 * 我的圈子
 */
public class MyCircleActivity extends BaseActivity<MyCirclePresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;

    @BindView(R.id.recy_circle_list)
    RecyclerView recyCircleList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private CircleAdapter mAdapter;

    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;
    @BindView(R.id.txt_nodata_hint)
    TextView txtNodataHint;
    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_my_circle;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // The type is handed to the presenter before any load. Only the exact value
        // circleCollection selects the collection title and hint; any other value, or a missing
        // extra, falls back to my circle.
        String type = getIntent().getStringExtra("circleType");

        presenter.setCircleType(type);
        if ("circleCollection".equals(type)) {
            titleViewInfo.setTitle(getString(R.string.str_my_collection));
            txtNodataHint.setText(R.string.str_no_collection);
        } else {
            titleViewInfo.setTitle(getString(R.string.str_my_circle));
            txtNodataHint.setText(R.string.str_no_circle_you);
        }
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> finish());
//下拉刷新
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // 15 dp is converted to pixels for the current screen, so the spacing above the header
        // stays the same across densities.
        int padding = PtrLocalDisplay.dp2px(15);
        header.setPadding(0, padding, 0, 0);

        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(context);
        int footPadding = PtrLocalDisplay.dp2px(15);
        footer.setPadding(0, 0, 0, footPadding);

        // Header and footer are each set as the view and also registered as UI handlers, which is
        // how they receive pull progress and update their state.
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);

        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is allowed only once the list content has been scrolled to its end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more leaves pageNum as it is, so the presenter's current page decides what
                // is fetched.
                presenter.getCirclePageData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts paging at page 1 before fetching, so the reload begins from the
                // first page.
                presenter.pageNum = 1;
                presenter.getCirclePageData();
            }
        });


        presenter.getCirclePageData();
    }

    public void showCircleData() {
        List<CircleDataBean.DataBean.ListBean> circleDatas = ((MyCirclePresenter) presenter).getCircleDatas();
        // With no items the empty hint replaces the whole pull frame, so no pull gesture is
        // available while the list is empty.
        if (AppCommonUtils.arrayIsEmtry(circleDatas)) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is built once, on the first data delivery. Later calls only notify it, so
        // updates appear only if they are made in the list it was first given.
        if (mAdapter == null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyCircleList.setLayoutManager(layoutManager);
            mAdapter = new CircleAdapter(context, R.layout.item_intekkectual_circle);
            recyCircleList.setAdapter(mAdapter);
            mAdapter.setDataList(circleDatas);
            mAdapter.setAdapterClickListener(new CircleAdapter.OnCommentsListener() {
                @Override
                public void onComments(int commentsPersonId,int replyPersonId, int position) {
                    presenter.showCommentsWindow(recyCircleList, position, commentsPersonId, replyPersonId);
                }
            }, new CircleAdapter.OnCollectionListener() {
                @Override
                public void onCollection(int position) {
                    presenter.collectCircleData(position);
                }
            }, new CircleAdapter.OnZanClickListener() {
                @Override
                public void onZan(int position) {
                    presenter.zanCircleData(position);
                }
            }, new CircleAdapter.OnMediaClickListener() {
                @Override
                public void onMediaClick(int position, int clickPosition) {
                    presenter.showUserWindow(recyCircleList, position, clickPosition);
                }
            });
            // Only the circleMy view gets a delete action on its items; the collection view never
            // enables it.
            if ("circleMy".equals(presenter.getCircleType())) {
                mAdapter.setUseDelete(true);
                mAdapter.setDeleteListener((view,           position) -> {
                    presenter.showOpeareWindow(view,position);
                });
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // Ends whichever pull, refresh or load-more, is currently running.
        ptrClassicFrameLayout.refreshComplete();
    }

    public void recyToTargetPosition(final int y, final LinearLayout linearLayout) {
        // Runs the scroll 200 ms later on a Handler of the calling thread; if the list or the
        // panel is null by then, nothing happens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyCircleList == null || linearLayout == null) {
                    return;
                }
                Display display = getWindowManager().getDefaultDisplay();
                Point outSize = new Point();
                // 通过Display 对象获取屏幕宽高数据 并保存到point对象中
                display.getSize(outSize);

                // Moves y up by half the screen height and down by one and a half panel heights.
                // For example, y = 1500, screen height 1920 and panel height 100 give 1500 - 960 +
                // 100 + 50 = 690 pixels.
                int scrollY = y - outSize.y / 2 + linearLayout.getHeight() + linearLayout.getHeight() / 2;
                recyCircleList.smoothScrollBy(0, scrollY);
            }
        }, 200);

    }
}
