/*
 * Shows the user's parking-space requests with search, a status filter, pull-to-refresh at the top
 * and load-more at the bottom. The presenter owns the list and pageNum. This fragment sets pageNum
 * to 1 before a refresh or search and then calls getTruckListData. showVisitorList redraws from
 * the presenter's list, and closeRefresh ends the pull gesture. When TruckConstant.getTruckIDSp is
 * below 1, the fixed-space title action and the apply button are grayed and do nothing. Otherwise
 * they open ActivePageActivity with the fixed-parking or visitor-parking page tag.
 */
package com.synefen.smarthome.module.staff.truckspace;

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
import android.widget.TextView;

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
import com.synefen.smarthome.utils.common.KeyboardUtil;
import com.synefen.smarthome.utils.constant.TruckConstant;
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

public class TruckSpaceFragment extends BaseFragment<TruckSpacePresenter> {


    public TruckSpaceFragment() {
        setFragmentTag("TruckSpaceFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_truck_space;
    }

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.recy_truck_list)
    RecyclerView recyTruckList;

    @BindView(R.id.txt_status_check)
    TextView txtStatusCheck;

    @BindView(R.id.edt_input_search)
    EditText edtInputSearch;
    @BindView(R.id.frame_search_ruck)
    FrameLayout frameSearchRuck;

    @BindView(R.id.but_space_application)
    Button butSpaceApplication;

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        // Inside HomeMainActivity the title is set up without the back setup below. Anywhere else
        // it gets a back icon that posts a back event on EventBus for the host page to handle.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        }
        titleViewInfo.setTitle(getString(R.string.str_space_application));
        titleViewInfo.setRightContent(getString(R.string.str_fixed_parking_space_right));
        // The colour is chosen once here. The click below checks the value again, so a click is
        // ignored whenever no ID is stored at that moment.
        int color = TruckConstant.getTruckIDSp() < 1 ?
                R.color.color_gray8
                : R.color.color_blue3;
        titleViewInfo.setRightContentColor(color);
        titleViewInfo.setRightClickListener(() -> {

            if (TruckConstant.getTruckIDSp() < 1) {
                return;
            }

            // Opens the fixed-parking-space page. The second extra names the page status that page
            // receives.
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_FixedParkingSpace_PAGE);
            intent.putExtra("statusTruckPageStatus", "statusTruckPageFixed");
            startActivity(intent);

        });


        // Each edit only stores the text in the presenter. Nothing is fetched until the keyboard's
        // search action.
        edtInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content == null) {
                    content = "";
                }
                presenter.setSearchContent(content);
            }
        });

        edtInputSearch.clearFocus();

        edtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search key the keyboard is hidden, paging restarts at 1, and the list
                // reloads with the stored text. Returning true consumes the action; any other
                // action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }

                    LogTag.d("输入：" + v.getText().toString().trim());
                    presenter.pageNum = 1;
                    presenter.getTruckListData();
                    return true;
                }
                return false;
            }
        });

        ///////////////////////////////////下拉刷新//////////////////////////////////
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        // The header gets 15 dp of top padding and the footer 15 dp of bottom padding. Each is
        // also registered as a UI handler so it follows the pull state.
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
                // Load-more is only allowed when the list cannot scroll further up, that is, when
                // it is at its end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            // pageNum is not reset here, so this loads whatever page the presenter holds next.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //下一页
                presenter.getTruckListData();
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1 so the presenter replaces its rows.
                presenter.pageNum = 1;
                presenter.getTruckListData();
            }
        });
        // Park config and the first page are both requested when the view is set up.
        presenter.getParkConfig();
        presenter.getTruckListData();


        // Same rule as the title action: with no stored ID the apply button is gray and disabled.
        if(TruckConstant.getTruckIDSp()<1){
            butSpaceApplication.setBackgroundResource(R.drawable.shape_solid_gray8_corner20);
            butSpaceApplication.setEnabled(false);
        }else{
            butSpaceApplication.setBackgroundResource(R.drawable.shape_solid_blue3_corsor20);
            butSpaceApplication.setEnabled(true);
        }
    }


    @OnClick({R.id.frame_search_ruck, R.id.txt_status_check, R.id.but_space_application})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_search_ruck:
                // Swaps the search placeholder for the input box and opens the keyboard on it.
                frameSearchRuck.setVisibility(View.GONE);
                edtInputSearch.setVisibility(View.VISIBLE);
                KeyboardUtil.showInput(edtInputSearch, getActivity());
                break;
            case R.id.txt_status_check:
                // Opens the status filter popup, anchored to the status text.
                presenter.showMoreWindow(txtStatusCheck);
                break;
            case R.id.but_space_application:
                // Opens the visitor-parking application page.
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_VisitorParking_PAGE);
                intent.putExtra("statusTruckPageStatus", "statusTruckPageVisitor");
                startActivity(intent);
                break;
        }
    }

    private TruckSpaceAdapter truckSpaceAdapter;

    /**
     * The first call makes the adapter and gives it the presenter's list. Later calls only call
     * notifyDataSetChanged and do not pass the list again, so updates show only through what the
     * adapter kept from that first setDataList.
     */
    public void showVisitorList() {
        List<TruckSpaceBean> metingLists = presenter.getTruckSpacelist();
        if (truckSpaceAdapter == null) {
            truckSpaceAdapter = new TruckSpaceAdapter(context, R.layout.item_metting_status);
            LinearLayoutManager ll = new LinearLayoutManager(context);
            recyTruckList.setLayoutManager(ll);
            recyTruckList.setAdapter(truckSpaceAdapter);
            truckSpaceAdapter.setDataList(metingLists);
        } else {
            truckSpaceAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void closeRefresh() {
        // Ends the pull-to-refresh state so the header or footer goes back.
        ptrClassicFrameLayout.refreshComplete();
    }

    /**
     * An empty or null tag shows the all-states label instead.
     */
    public void setTitleViewInfo(String tag) {
        if (TextUtils.isEmpty(tag)) {
            txtStatusCheck.setText(getString(R.string.str_all_state));
        } else {
            txtStatusCheck.setText(tag);
        }
    }
}
