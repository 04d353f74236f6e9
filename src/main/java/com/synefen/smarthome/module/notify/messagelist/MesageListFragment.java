/*
 * Shows one category of notification messages in a pull-to-refresh list, or a tappable placeholder
 * when the presenter's list has no items. The fragment keeps no list of its own: it reads
 * presenter.getMsgList() and reloads by setting presenter.pageNum to 1 and calling
 * queryMessageList. Pull-up calls queryMessageList without touching pageNum. Event bus events and
 * resuming inside MesageListActivity also trigger queries, filtered by the searchType taken from
 * the arguments. Tapping a message sends a status update and then opens a screen chosen by the
 * message's type. Bus registration happens in getLayoutId and is undone in onDestroyView.
 */
package com.synefen.smarthome.module.notify.messagelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.DeleteAllEvent;
import com.synefen.smarthome.bean.event.MessageToggleEventBean;
import com.synefen.smarthome.bean.responcebean.MesageNewListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.notify.operational.OperationalAcitivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.BadgerUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.customDialog.StaffAllocationDialog;
import com.synefen.smarthome.utils.widget.customDialog.base.CustomDialog;
import com.synefen.smarthome.utils.widget.text.TextTabView;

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
 * 消息列表碎片
 */
public class MesageListFragment extends BaseFragment<MesageListPresenter> {


    @BindView(R.id.recy_message_list)
    RecyclerView recyMessageList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;
    /**
     * Looked up from the host activity's layout in getData rather than bound from this fragment's
     * view, so it stays null when the activity has no R.id.txt_tab.
     */
    public TextTabView tabView;//导航tab

    /**
     * Created on the first showMsgList call and given the presenter's list then; later calls only
     * call notifyDataSetChanged on it.
     */
    private MessageListAdapter mAdapter;

    /**
     * The notice type travels as a string; getData parses it with Integer.valueOf, so it must be a
     * numeric string.
     */
    public static MesageListFragment newInstance(String noticeType) {
        MesageListFragment fragment = new MesageListFragment();
        Bundle args = new Bundle();
        args.putString("noticeType", noticeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void setTabText(MessageToggleEventBean messageToggleEventBean) {
        LogTag.d("MessageToggleEventBean 切换自动刷新：" + messageToggleEventBean);
        // Every subscribed fragment resets its page to 1, but only the one whose searchType equals
        // the event position as text queries; position 2 matches searchType "2" and no other.
        presenter.pageNum = 1;
        if (String.valueOf(messageToggleEventBean.getPositon()).equals(presenter.searchType)) {
            presenter.queryMessageList();
        }
    }


    /**
     * Clears the launcher badge using the stored push count, then saves that count minus one under
     * "pushcount". A count of 5 saves 4, and a count of 0 saves 0.
     */
    private void jpush() {
        //数据获取位置
        int countNum1 = LoginBean.EmployeeBean.getPushCount();
        LogTag.d("MesageListFragment前推送条数：" + countNum1 + "");
        BadgerUtil.cancel(countNum1);
        SharedPreferencesUtil.getInstance().put("pushcount", Math.max(countNum1 - 1, 0));

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in getLayoutId; without it the bus would keep this fragment
        // and keep delivering events after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Registration is a side effect of the layout lookup; greenrobot EventBus throws if an
        // object registers again while still registered, so this must stay paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_mesage_list;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Runs before the arguments are read and before any query, setting up the adapter and the
        // placeholder or list visibility from whatever the presenter already holds.
        showMsgList();
        //从bundle取
        if (this.getArguments() != null) {
            String noticeTypes = getArguments().getString("noticeType");

            // Integer.valueOf throws NumberFormatException on a non-numeric or missing noticeType;
            // the same text kept as searchType is what event positions and the activity's id type
            // are compared with.
            presenter.noticeTypeList = Integer.valueOf(noticeTypes);
            presenter.searchType = noticeTypes;
            LogTag.d("getData.searchType"+noticeTypes);
        }
        //下拉刷新配置
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // Header and footer get 15dp of padding on their outer edge, converted to pixels for the
        // current screen.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(context);
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);
        // PtrHandler2 adds the pull-up callbacks to the pull-down ones; each check lets its
        // gesture start only when the content is already at the matching edge.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            // Pull-up leaves pageNum as it is, so the presenter's current page is requested, while
            // pull-down below resets to page 1 first.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //上拉
                presenter.queryMessageList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉
                presenter.pageNum = 1;
                presenter.queryMessageList();
            }


        });


        // The first query for this view always starts from page 1.
        presenter.pageNum = 1;
        presenter.queryMessageList();

        // Both views belong to the host activity; if either is missing, neither the tab click
        // handler nor the placeholder tap refresh is installed.
        tabView = getActivity().findViewById(R.id.txt_tab);
        final ViewPager viewPager = getActivity().findViewById(R.id.page_list_content);

        if (tabView != null && viewPager != null) {
            // Passing false jumps straight to the page without scrolling, then the tab view
            // highlights the same position.
            tabView.setOnClickListener((TextTabView.OnCustomClickListener) position -> {
                viewPager.setCurrentItem(position, false);
                tabView.setClickItem(position);
            });
            //空列表点击刷新
            frameNoWorker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //刷新消息列表
                    presenter.pageNum = 1;
                    presenter.queryMessageList();
                }
            });
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Only inside MesageListActivity: the page reloads on resume when the activity's id type
        // equals this searchType, and pageNum is not reset first.
        if(getActivity() instanceof MesageListActivity){
            MesageListActivity instance = (MesageListActivity) getActivity();
            if(instance.getIdType() != null&& instance.getIdType().equals(presenter.searchType)){
                presenter.queryMessageList();
            }
        }



    }
    @Subscribe
    public void refreshAllEvent(DeleteAllEvent deleteAllEvent) {
        LogTag.d("刷新删除fragment");
        // Queries without resetting pageNum.
        presenter.queryMessageList();
    }
    /*
    展示消息列表
     */
    public void showMsgList() {
        List<MesageNewListBean.recordsBean> dataList = presenter.getMsgList();
        // An empty list shows the placeholder and hides the refresh layout entirely, so pull
        // gestures are unavailable until data arrives and a tap on the placeholder is the way to
        // reload.
        if (AppCommonUtils.arrayIsEmtry(dataList)) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        } else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        }

        if (this.mAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            //垂直模式
            recyMessageList.setLayoutManager(manager);
            //数据填充
            this.mAdapter = new MessageListAdapter(context, R.layout.item_message_list);
            // Stable ids let RecyclerView keep rows matched across notifyDataSetChanged calls,
            // which holds only while the adapter's item ids stay unique per message.
            mAdapter.setHasStableIds(true);


            // With no item animator, full-list notifications redraw rows without change
            // animations.
            recyMessageList.setItemAnimator(null);
            //数据填充
            recyMessageList.setAdapter(mAdapter);
            //长按弹出删除菜单
            mAdapter.setLongClickListener((betterViewHolder, baseBean, position) ->
                    presenter.showUpEdtMenu(betterViewHolder, baseBean, position));
            //列表点击事件
            mAdapter.setItemOnClickListener((o, integer) -> {
                // Runs before the cast check below, so the badge and stored count change even when
                // the clicked object is not a message record.
                jpush();
                MesageNewListBean.recordsBean listBean;
                try {
                    listBean = (MesageNewListBean.recordsBean) o;
                } catch (Exception e) {
                    LogTag.d("进入详情界面" + e.toString());
                    return;
                }
                // The status update is sent for every message record clicked, before any
                // navigation and whatever its type.
                presenter.updateMsgStatus(listBean.getId(), null, 1);
                LogTag.d("点击消息item：" + listBean.getType());
                // Routing by type: 1 opens page 11, asking first when extStatus is 101; 2 opens
                // the work-process page with the detail id; 3 goes to presenter.existenceNotices;
                // any other type gets only the status update.
                if (listBean.getType() == 1) {
                    if(listBean.getExtStatus()==101) {
                        checkAssignDialog("此控制策略通知已过期，\n\n是否确认跳转到最新的控制策略详情页面");
                    }else {
                        skipPage(11);
                    }
                } else if (listBean.getType() == 2) {
                    //跳转到工单详情
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcess_PAGE);
                    intent.putExtra("workerID", listBean.getDetailId());
                    startActivity(intent);
                } else if (listBean.getType() == 3) {
                    presenter.existenceNotices(listBean.getId(),listBean);
                }
            });

            //初始化数据
            mAdapter.setDataList(dataList);
        } else {
            // Later calls rely on the adapter still holding the list it was given at creation.
            mAdapter.notifyDataSetChanged();
        }
    }

    //跳转到运维页面
    protected void skipDeatilYW(MesageNewListBean.recordsBean listBean) {
        LogTag.d("skipDeatilYW：" + listBean.getCreateTime());
        Intent intent = new Intent(context, OperationalAcitivity.class);
        MesageNewListBean.recordsBean detailsBean = new MesageNewListBean.recordsBean();
        intent.putExtra("noticeType", listBean.getId());
        detailsBean.setCreateTime(listBean.getCreateTime());
        detailsBean.setTitle(listBean.getTitle());
        detailsBean.setContent(listBean.getContent());
        detailsBean.setType(listBean.getType());
        intent.putExtra("DataBean.ListBean", detailsBean);
        startActivity(intent);
    }

    //检测是否跳转到最新的控制策略详情界面
    protected void checkAssignDialog(String notice) {
        StaffAllocationDialog dialogUtil = new StaffAllocationDialog();
        // The cast requires the host to be MesageListActivity; any other host throws
        // ClassCastException here.
        CustomDialog myDialog = dialogUtil.staffAllocationDialog1((MesageListActivity) getActivity(), notice);
        myDialog.setOnClickListener(new CustomDialog.setButtomOnClickListener() {
            @Override
            public void onSureClick(View v) {
                skipPage(11);
            }

            @Override
            public void onCancelClick(View v) {


            }
        });

    }

    @Override
    public void closeRefresh() {
        // refreshComplete ends whichever of the header or footer loading states is active.
        ptrClassicFrameLayout.refreshComplete();
    }

    public void refreshList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void clearAllMessage() {//清空消息列表
        if (mAdapter != null) {
            // Empties the presenter's list in place, then showMsgList switches to the placeholder;
            // nothing happens before the adapter exists.
            presenter.getMsgList().clear();
            showMsgList();
        }
    }

    public void refreshNewData() {//刷新列表
        presenter.pageNum = 1;
        presenter.queryMessageList();
    }

    /**
     * 页面跳转
     *
     * @param type 页面类型
     */
    private void skipPage(int type) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        // The page type goes as an int extra, the same key the work-process branch uses.
        intent.putExtra("ActivePageInterface", type);
        startActivity(intent);
    }
}
