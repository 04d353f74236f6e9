/*
 * Shows a paged list of visitors with type and status filters, a search box, pull-to-refresh and
 * pull-up load-more. All fetching, paging and filter state live in VisitorListPresenter. getData
 * sets up the title bar, search field and refresh handlers, then starts the first request. The
 * presenter calls back into showVisitorList, closeRefresh and the two set...CheckFalse methods.
 * After the first batch only notifyDataSetChanged is called, because the presenter clears and
 * appends to one list object instead of replacing it.
 */
package com.synefen.smarthome.module.staff.visitor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.VisitorListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.KeyboardUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.VisitorConstant;
import com.synefen.smarthome.utils.logs.LogTag;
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

public class VisitorListFragment extends BaseFragment<VisitorListPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.reload_visitor_type)
    WorkerReloadView reloadVisitorType;
    @BindView(R.id.reload_visitor_status)
    WorkerReloadView reloadVisitorStatus;
    @BindView(R.id.linear_shai)
    LinearLayout linearShai;
    @BindView(R.id.frame_search_user)
    FrameLayout frameSearchUser;
    @BindView(R.id.edt_input_search)
    EditText edtInputSearch;
    @BindView(R.id.recy_visitor_list)
    RecyclerView recyVisitorList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.but_visitor_application)
    Button butVisitorApplication;

    /**
     * Created on the first showVisitorList call, so it stays null until the first successful
     * response arrives.
     */
    private VisitorStatusAdapter mettingAdapter;

    /**
     * Called by the presenter when the type popup closes or has nothing to show, so the filter
     * header leaves its checked, up-arrow state.
     */
    public void setVisitorTypeCheckFalse() {
        reloadVisitorType.checkThis(false, 0);
    }

    public void setVisitorStatusCheckFalse() {
        reloadVisitorStatus.checkThis(false, 0);
    }


    /**
     * Sets the fragment tag that is passed to setFragmentTag.
     */
    public VisitorListFragment() {
        setFragmentTag("VisitorListFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_list;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        // Inside HomeMainActivity the title bar has no back button. In any other host, back posts
        // an EventBus ActivePageEvent so the host activity handles navigation.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() ->
                    EventBus.getDefault()
                            .post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        titleViewInfo.setTitle(getString(R.string.str_visitor_management));
        titleViewInfo.setRightContent(getString(R.string.str_make_invitation));
        // The right-hand title action opens the configured invitation URL in whatever app handles
        // ACTION_VIEW. An empty URL only shows a toast and opens nothing.
        titleViewInfo.setRightClickListener(() -> {
            String targetEnvirmentUrl = VisitorConstant.getTargetEnvirmentUrl();

            if (TextUtils.isEmpty(targetEnvirmentUrl)) {
                ToastUtil.showShort("未配置访问地址");

                return;
            }
            Intent action = new Intent();
            action.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(targetEnvirmentUrl);
            action.setData(uri);
            startActivity(action);
        });


        reloadVisitorType.setContent(getString(R.string.str_visitors_type), R.mipmap.icon_down_gray);
        reloadVisitorStatus.setContent(getString(R.string.str_status), R.mipmap.icon_down_gray);

        edtInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the text and resets pageNum to 1 but does not fetch. A fetch
                // happens only on the keyboard search action, a pull-down or a filter pick.
                String searchS = s.toString();
                if (searchS == null) {
                    searchS = "";
                }
                presenter.setSearchContent(searchS);
            }
        });
        edtInputSearch.clearFocus();
        edtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key hides the keyboard, restarts from page 1 and fetches, then
                // returns true to consume the action. Every other action returns false so the
                // default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
                    if (manager.isActive()){
                        manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
                    }
                    LogTag.d("输入：" + textView.getText().toString().trim());
                    presenter.pageNum = 1;
                    presenter.searchReservationList();
                    return true;
                }
                return false;
            }
        });

        // The header and footer get 15dp of padding on their outer edge and are registered as UI
        // handlers so they can show refresh progress.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);

        // Pull-up loads the presenter's current pageNum, which was advanced after the previous
        // success. Pull-down resets it to 1 so the list is replaced.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                presenter.searchReservationList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.pageNum=1;
                presenter.searchReservationList();
            }
        });


        // First load. pageNum starts at 1, so the presenter shows its loading dialog.
        presenter.searchReservationList();

    }

    /**
     * The presenter calls this after success, failure and error responses so the pull spinner
     * always stops.
     */
    @Override
    public void closeRefresh() {
        ptrClassicFrameLayout.refreshComplete();
    }

    @OnClick({R.id.but_visitor_application, R.id.frame_search_user,
            R.id.reload_visitor_status, R.id.reload_visitor_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_visitor_application:
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_MakeAppointment_PAGE);
                startActivity(intent);

                break;
            case R.id.frame_search_user:
                // Swaps the search placeholder for the editable field and opens the keyboard on
                // it.
                frameSearchUser.setVisibility(View.GONE);
                edtInputSearch.setVisibility(View.VISIBLE);
                KeyboardUtil.showInput(edtInputSearch, getActivity());
                break;
            case R.id.reload_visitor_status:
                // Marks the header as checked with an up arrow before the popup opens. The popup's
                // dismiss listener resets it.
                reloadVisitorStatus.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showStatusWindow(presenter.statusVisit, linearShai);
                break;
            case R.id.reload_visitor_type:
                reloadVisitorType.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showStatusWindow(presenter.typeVist, linearShai);
                break;
            default:
        }
    }


    /**
     * Reads the presenter's list on each call. The first call creates the adapter and layout
     * manager, and later calls only redraw the same list.
     */
    public void showVisitorList() {

        List<VisitorListBean.DataBean.ListBean> visitorlistBeans = presenter.getVisitorlistBeans();

        if (mettingAdapter == null) {
            mettingAdapter = new VisitorStatusAdapter(context, R.layout.item_visitor_status);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyVisitorList.setLayoutManager(layoutManager);
            recyVisitorList.setAdapter(mettingAdapter);
            mettingAdapter.setDataList(visitorlistBeans);

        } else {
            mettingAdapter.notifyDataSetChanged();
        }
    }

}
