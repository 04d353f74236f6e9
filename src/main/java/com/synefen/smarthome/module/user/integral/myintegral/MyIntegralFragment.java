/*
 * Shows the signed-in user's points page: avatar, name, total, membership grade, and a
 * pull-to-refresh list of points records that switches between today and history. getData sets up
 * the pull header and footer and loads the first data through the presenter. A pull-down resets
 * presenter.pageNum to 1 before reloading, while a pull-up calls the same query without resetting
 * the page. The public methods setMyIntegralList, showListTitle, showUserLevel and closeRefresh
 * update the screen from outside.
 */
package com.synefen.smarthome.module.user.integral.myintegral;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.responcebean.MyInteragralLevelBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

public class MyIntegralFragment extends BaseFragment<MyIntegralPresenter> {

    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.iv_level_img)
    ImageView ivLevelImg;
    @BindView(R.id.txt_integral_level)
    TextView txtIntegralLevel;
    @BindView(R.id.txt_integral_my)
    TextView txtIntegralMy;
    @BindView(R.id.txt_integral_class)
    TextView txtIntegralClass;
    @BindView(R.id.linear_goto_history)
    LinearLayout linearGotoHistory;
    @BindView(R.id.recy_integral_list)
    RecyclerView recyIntegralList;
    @BindView(R.id.txt_intergale_stoggle)
    TextView txtIntergaleStoggle;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_integral;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(context);
        // The 15 dp top padding on the header and bottom padding on the footer space the pull
        // indicators away from the content edge.
        ptrClassicDefaultHeader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter ptrClassicDefaultFooter = new PtrClassicDefaultFooter(context);
        ptrClassicDefaultFooter.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        //增加头部和底部
        ptrClassicFrameLayout.setHeaderView(ptrClassicDefaultHeader);
        // Registering each indicator as a UI handler lets it follow the pull state; placing it as
        // header or footer alone does not do that.
        ptrClassicFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);

        ptrClassicFrameLayout.setFooterView(ptrClassicDefaultFooter);
        ptrClassicFrameLayout.addPtrUIHandler(ptrClassicDefaultFooter);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
//                上拉加载
                presenter.selMyInteragralList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
//                下拉刷新
                presenter.pageNum=1;
                // pageNum is set to 1 just before this call, so a pull-down reloads from the first
                // page instead of appending.
                presenter.selMyInteragralList();

            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more and refresh start only when the content cannot scroll further in that
                // direction, as decided by the library's default checks.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // First load once the view is ready; later loads come from pull gestures or the history
        // row click.
        presenter.selMyInteragralList();

    }


    private MyIntegralAdapter myIntegralAdapter;

    public void setMyIntegralList(List<MyIntegralBean> listBeans) {
        // The adapter is built once with the first list passed in; later calls only notify a
        // change and ignore their argument, so new rows appear only if they are put into the list
        // given the first time.
        if (myIntegralAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyIntegralList.setLayoutManager(linearLayoutManager);
            myIntegralAdapter = new MyIntegralAdapter(context, R.layout.item_my_integral);
            recyIntegralList.setAdapter(myIntegralAdapter);
            myIntegralAdapter.setDataList(listBeans);
        } else {
            myIntegralAdapter.notifyDataSetChanged();
        }

        // An empty or null list swaps the list area for the empty-state frame, which also hides
        // the pull layout and with it pull-to-refresh.
        if (myIntegralAdapter.getDataList() == null || myIntegralAdapter.getDataList().isEmpty()) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            frameNoWorker.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.linear_goto_history)
    public void onViewClicked() {
//        回调点击
        presenter.setIsHistory();
        // setIsHistory is called before the query, so the query sees whatever state it has just
        // set.
        presenter.selMyInteragralList();
    }

    /**
     * 切换显示历史还是 今天
     *
     * @param isHistory
     */
    public void showListTitle(boolean isHistory) {
        // The title names the list being shown, while the toggle text names the other mode to
        // switch to. For example, isHistory true gives a history title and a today toggle.
        String listTitle = "";
        if (isHistory) {
            listTitle = StringUtil.getStringByResource(R.string.str_of_historical_credits);
        } else {
            listTitle = StringUtil.getStringByResource(R.string.str_of_today_score);
        }
        txtIntegralClass.setText(listTitle);

        String hintToggle = "";
        if (isHistory) {
            hintToggle = StringUtil.getStringByResource(R.string.str_today_score);
        } else {
            hintToggle = StringUtil.getStringByResource(R.string.str_history_integral);
        }
        txtIntergaleStoggle.setText(hintToggle);
    }

    /**
     * 显示用户的积分
     */
    public void showUserLevel() {
        MyInteragralLevelBean.DataBean userLevel = presenter.getUserLevel();
        // Without level data, the name and total show dashes, and the avatar and grade views keep
        // whatever they showed before.
        if (userLevel == null) {
            txtUserName.setText("--");
            txtIntegralMy.setText("--");
        } else {
            //头像
            GlideApp.with(context).load(userLevel.getImagePath())
                    .placeholder(R.mipmap.icon_noimge)
                    .circleCrop()
                    .into(ivUserHeader);
            txtUserName.setText("" + userLevel.getEmployeeName());
            // Prefixing with an empty string turns each value into text before it is passed to
            // setText.
            txtIntegralMy.setText("" + userLevel.getTotalIntegral());
//            当前等级（1：银牌会员；2：金牌会员；3：白金会员；4：钻石会员）
            switch (userLevel.getGrading()) {
                case 1:
                    ivLevelImg.setImageResource(R.mipmap.icon_dengji_baiyin);
                    txtIntegralLevel.setText(StringUtil.getStringByResource(R.string.str_silver_member));
                    break;
                case 2:
                    ivLevelImg.setImageResource(R.mipmap.icon_dengji_huangjin);
                    txtIntegralLevel.setText(StringUtil.getStringByResource(R.string.str_gsold_membership));

                    break;
                case 3:
                    ivLevelImg.setImageResource(R.mipmap.icon_dengji_bojin);
                    txtIntegralLevel.setText(StringUtil.getStringByResource(R.string.str_platinum_members));
                    break;
                case 4:
                    ivLevelImg.setImageResource(R.mipmap.icon_dengji_zuanshi);
                    txtIntegralLevel.setText(StringUtil.getStringByResource(R.string.str_diamond_membership));
                    break;
                // Any grade outside 1 to 4 is only logged, leaving the grade icon and label as
                // they were.
                default:
                    LogTag.d("未注册选项");
                    break;
            }

        }
    }

    @Override
    public void closeRefresh() {
        // Ends the current pull-to-refresh or load-more animation.
        ptrClassicFrameLayout.refreshComplete();
    }
}
