/*
 * Shows a paged list of meeting room reservations with two tabs, a search box, a status filter
 * opened from the title's right button, and pull-down refresh with pull-up load-more. All query
 * state (pageNum, type, status, search text) lives in MettingPagePresenter. The fragment sets
 * those fields and calls presenter.searchReservationList, and the presenter calls back
 * showMettingList and closeRefresh when a response arrives. The EventBus subscription is opened in
 * getLayoutId and closed in onDestroyView, and a RefreshVisitorEvent received in between reloads
 * page 1.
 */
package com.synefen.smarthome.module.staff.metting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshVisitorEvent;
import com.synefen.smarthome.bean.responcebean.MettingSearchListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.common.KeyboardUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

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
 * 会议室首页
 */
public class MettingPageFragment extends BaseFragment<MettingPagePresenter> {

    /**
     * The view fields are filled by MettingPageFragment_ViewBinding, so they stay package-visible
     * and are usable only between binding and unbind.
     */
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.frame_search_user)
    FrameLayout frameSearchUser;
    @BindView(R.id.edt_input_search)
    EditText edtInputSearch;
    @BindView(R.id.recy_metting_list)
    RecyclerView recyMettingList;
    @BindView(R.id.but_conference_room)
    Button butConferenceRoom;
    @BindView(R.id.tab_metingpage_tab)
    TabLayout tabMetingpageTab;
    /**
     * Created lazily on the first showMettingList and reset to null in onDestroyView, so a rebuilt
     * view gets a new adapter attached to its new RecyclerView.
     */
    private MettingStatusAdapter mettingAdapter;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    public MettingPageFragment() {
        setFragmentTag("MettingPageFragment");
    }

    /**
     * Reloads from page 1, keeping the current tab type, status filter and search text; it is only
     * delivered while registered (from getLayoutId until onDestroyView).
     */
    @Subscribe
    public void onRefreshHead(RefreshVisitorEvent event) {
        presenter.pageNum = 1;
        presenter.searchReservationList();
    }

    @Override
    public int getLayoutId() {
        // Must stay paired with the unregister in onDestroyView, because EventBus refuses to
        // register the same subscriber twice.
        EventBus.getDefault().register(this);
        return R.layout.fragment_metting_page;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        //====================初始化标题
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });

        }
        titleViewInfo.setTitle(getString(R.string.str_conference_room_management));
        // This starts as the all-states text, and setTitleViewInfo replaces it when a status is
        // picked from the popup.
        titleViewInfo.setRightContent(getString(R.string.str_all_state_right));
        titleViewInfo.setRightClickListener(() -> {
            presenter.showMoreWindow(titleViewInfo);
        });

        // Each tag is the type value sent to the server. The first tab carries 1, which matches
        // the presenter's default type of 1. The listener is added after the tabs, so the
        // automatic selection of the first tab triggers no request; the first load happens at the
        // end of getData.
        tabMetingpageTab.addTab(tabMetingpageTab.newTab().setText(R.string.str_my_reservation).setTag(Integer.valueOf(1)));
        tabMetingpageTab.addTab(tabMetingpageTab.newTab().setText(R.string.str_all_scheduled).setTag(Integer.valueOf(0)));
        tabMetingpageTab.setTabMode(TabLayout.MODE_FIXED);

        // Child 0 of the TabLayout is taken as the strip that holds the tabs, and dividers are
        // drawn between the tabs within it.
        LinearLayout linearLayout = (LinearLayout) tabMetingpageTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tab_divider));
        linearLayout.setDividerPadding(DensityUtils.dip2px(3));

        tabMetingpageTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogTag.d("tab:" + tab.getText());
                int type;
                try {
                    // The tag is unboxed from the Integer set above; if it is missing or of
                    // another type, the code falls back to type 1.
                    type = (int) tab.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                    type = 1;
                }

                // Resetting to page 1 makes the presenter clear the old rows before the new tab's
                // rows are added.
                presenter.pageNum = 1;
                presenter.setType(type);
                presenter.searchReservationList();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        //=================头部搜索
        edtInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the text and resets pageNum in the presenter but sends no
                // request; the query runs on the search key, a refresh, or a tab or filter change.
                String str=s.toString();
                String str2="";
                if (str==null){
                    str=str2;
                }
                presenter.setSearchContent(str);
            }
        });

        edtInputSearch.clearFocus();
        edtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int supportAction, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for the others leaves them
                // to the default editor handling.
                if (supportAction == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    //执行搜索操作
                    LogTag.d("输入：" + textView.getText().toString().trim());
                    // Search restarts at page 1 so the results replace the list instead of being
                    // appended.
                    presenter.pageNum = 1;
                    presenter.searchReservationList();
                    return true;
                }
                return false;
            }
        });


        //==================PtrClassicFrameLayout
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        // The 15dp padding spaces the header from the top and the footer from the bottom. Each one
        // is also registered as a UI handler at 201 and 203 so it follows the pull state.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0 );
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler( footer);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is offered only once the content cannot scroll further up.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载更多
                presenter.searchReservationList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新
                presenter.pageNum=1;
                // Resetting to page 1 makes the response clear the list before adding rows.
                presenter.searchReservationList();
            }
        });

        // This is the initial load, with type 1, no status filter and no search text.
        presenter.searchReservationList();
    }

    /**
     * 刷新会议状态列表
     */
    public void showMettingList() {

        // setDataList is called once with the presenter's list. Later calls only
        // notifyDataSetChanged after the presenter has cleared, appended to or edited that same
        // list.
        List<MettingSearchListBean.DataBean.ListBean> mettingSearchList = presenter.getMettingSearchList();
        if (mettingAdapter == null) {
            mettingAdapter = new MettingStatusAdapter(context, R.layout.item_metting_status);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyMettingList.setLayoutManager(linearLayoutManager);
            recyMettingList.setAdapter(mettingAdapter);
            mettingAdapter.setDataList(mettingSearchList);
            mettingAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<MettingSearchListBean.DataBean.ListBean>() {
                @Override
                public void onItem(MettingSearchListBean.DataBean.ListBean data, int position) {
                    LogTag.d(data.getRoomName());
                    // ActivePageActivity picks the page to show from the ActivePageInterface
                    // extra; the reservation id tells the detail page what to load.
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_MettingDetail_PAGE);//会议室预约详情
                    intent.putExtra("reservationId", data.getMeetingRoomReservationId());
                    startActivity(intent);
                }
            });
            mettingAdapter.setCancelListener(new MettingStatusAdapter.OnCancelListener() {
                @Override
                public void onCancel(MettingSearchListBean.DataBean.ListBean data, int position) {
                    // The row position is passed along so the presenter can update that row in
                    // place after a successful cancel.
                    presenter.searchReservationCancel(data.getMeetingRoomReservationId(), position);
                }
            });

        } else {
            mettingAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.frame_search_user, R.id.but_conference_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_search_user:
                // This swaps the search placeholder frame for the edit box and opens the keyboard
                // on it.
                edtInputSearch.setVisibility(View.VISIBLE);
                frameSearchUser.setVisibility(View.GONE);
                KeyboardUtil.showInput(edtInputSearch, getActivity());
                break;
            case R.id.but_conference_room://会议预约
                // Opens the booking page in ActivePageActivity, chosen by the TAG_MettingBook_PAGE
                // extra.
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_MettingBook_PAGE);//会议室预约登记
                startActivity(intent);
                break;
        }
    }

    @Override
    public void closeRefresh() {
        // Called by the presenter after success, failure or error, so the header or footer
        // animation stops in every case.
        ptrClassicFrameLayout.refreshComplete();
    }

    public void setTitleViewInfo(String content) {
        // When the status text is null or empty, the title falls back to the all-states label.
        if (TextUtils.isEmpty(content)) {
            titleViewInfo.setRightContent(getString(R.string.str_all_state_right));
        } else {
            titleViewInfo.setRightContent(content);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering mirrors the register in getLayoutId. Clearing the adapter makes the next
        // showMettingList build a fresh one for the new views.
        EventBus.getDefault().unregister(this);
        mettingAdapter = null;
    }
}
