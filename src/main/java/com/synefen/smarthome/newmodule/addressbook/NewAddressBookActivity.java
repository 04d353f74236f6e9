/*
 * Shows one level of a contact directory, departments and employees, in a pull-to-refresh
 * RecyclerView. Intent extras set the page mode, the department and the title. Tapping a
 * department opens another instance of this activity for it, and tapping an employee opens
 * OtherInfoActivity. The presenter loads data and calls back into showContactList and
 * closeRefresh. It also calls the result methods, which finish with result codes 10110, 10210 or
 * 10310. pageModel, departmentId and beanArrayList live on the presenter and are read on both
 * sides.
 */
package com.synefen.smarthome.newmodule.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.module.user.personother.OtherInfoActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

public class NewAddressBookActivity extends BaseActivity<NewAddressBookPresenter> {


    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.frame_search_user)
    FrameLayout frameSearchUser;
    @BindView(R.id.recy_user_contact_list)
    RecyclerView recyUserContactList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_new_address_book;
    }


    /**
     * Created lazily by the first showContactList call; later calls reuse it.
     */
    public NewAddressBookShowAdapter addressBookAdapter;
    @BindView(R.id.txt_count_people)
    TextView txtCountPeople;
    @BindView(R.id.frame_no_area)
    FrameLayout frameNoArea;
    @BindView(R.id.layout_frame_list)
    FrameLayout layoutFrameList;

    @Override
    public void initializeData(Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> finish());


        // Defaults to 100 when the extra is absent; department taps start new instances without
        // this extra, so nested pages always run in mode 100.
        presenter.pageModel = getIntent().getIntExtra("AddressBookModel", 100);
        int contactInfoID = getIntent().getIntExtra("contactInfoID", 0);
        // A missing or zero id leaves presenter.departmentId null instead of 0.
        presenter.departmentId = contactInfoID == 0? null : contactInfoID;
        String addressBookTitle = getIntent().getStringExtra("addressBookTitle");
        // Falls back to the generic address-book title when no department name was passed.
        addressBookTitle = addressBookTitle == null ? getString(R.string.str_address_book) : addressBookTitle;
        titleViewInfo.setTitle(addressBookTitle);


        //下拉
        PtrClassicDefaultHeader headerAdapter = new PtrClassicDefaultHeader(context);
        // Header gets 15dp top padding and the footer below gets 15dp bottom padding, converted to
        // pixels for the device.
        headerAdapter.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        //上拉
        PtrClassicDefaultFooter footerAdapter = new PtrClassicDefaultFooter(context);
        footerAdapter.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        // Header and footer are registered both as views and as UI handlers so they follow the
        // pull state.
        ptrClassicFrameLayout.setHeaderView(headerAdapter);
        ptrClassicFrameLayout.addPtrUIHandler(headerAdapter);
        ptrClassicFrameLayout.setFooterView(footerAdapter);
        ptrClassicFrameLayout.addPtrUIHandler(footerAdapter);

        // Pull-down and pull-up start only when the list cannot scroll further in that direction.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down refresh reloads the whole list the same way as the first load;
                // closeRefresh must be called afterwards to end the refresh animation.
                initContactListByType();


            }
        });

        // Initial load when the screen opens.
        initContactListByType();

    }


    protected void setPeopleNum(int data) {
        String count = String.valueOf(data);
        // The count is formatted as text into the str_total_people1 resource, e.g. 12 becomes "12"
        // inside that string.
        String format = String.format(context.getString(R.string.str_total_people1), count);
        txtCountPeople.setText(format);
    }

    /**
     * 根据页面返回的情况 对组织结构进行查询
     */
    private void initContactListByType() {
        // Modes 100, 102 and 103 all query with 103; any other mode queries with -1.
        if (presenter.pageModel == 102 || presenter.pageModel == 100 || presenter.pageModel == 103) {
            presenter.getContactListByAll(103);
        } else {
            presenter.getContactListByAll(-1);
        }
    }

    /**
     * 搜索框
     */
    @OnClick(R.id.frame_search_user)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.frame_search_user:
                searchUser();
                break;
        }
    }

    /**
     * 搜索用户
     */
    protected void searchUser() {
        // Anchors the search popup on the title view and passes its measured height.
        presenter.showSearchContact(titleViewInfo, titleViewInfo.getHeight());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        LogTag.d("返回 ");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // NewAddressBookActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public void showContactList(List<ContactListBean.DataBean.ListBean> datas) {
        // An empty or null list shows the empty-state frame and hides the list; otherwise the
        // reverse.
        if (AppCommonUtils.arrayIsEmtry(datas)) {
            frameNoArea.setVisibility(View.VISIBLE);
            layoutFrameList.setVisibility(View.GONE);
        } else {
            frameNoArea.setVisibility(View.GONE);
            layoutFrameList.setVisibility(View.VISIBLE);
        }

        // Only the first call hands datas to the adapter; later calls just notifyDataSetChanged,
        // so new data must arrive in that same list instance to be shown.
        if (addressBookAdapter == null) {
            addressBookAdapter = new NewAddressBookShowAdapter(this, R.layout.item_new_address_book);
            // In mode 100 both single and multiple check markers are turned off.
            if (presenter.pageModel == 100) {
                addressBookAdapter.enableUseCheck(false);
                addressBookAdapter.setUseMoreCheck(false);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(NewAddressBookActivity.this);
            recyUserContactList.setLayoutManager(layoutManager);
            recyUserContactList.setAdapter(addressBookAdapter);
            addressBookAdapter.setDataList(datas);
            addressBookAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<ContactListBean.DataBean.ListBean>() {
                @Override
                public void onItem(ContactListBean.DataBean.ListBean data, int position) {
                    LogTag.d("" + data + presenter.pageModel + data.getDepartmentId());
                    // Type 0 marks a department row; any other type is treated as an employee.
                    if (data.getType() == 0) {
                        //跳
                        Intent addressBookIntent = new Intent(NewAddressBookActivity.this.context, NewAddressBookActivity.class);
                        // The child page gets only the department id and name, so its mode falls
                        // back to 100.
                        addressBookIntent.putExtra("contactInfoID", data.getDepartmentId());
                        addressBookIntent.putExtra("addressBookTitle", data.getDepartmentName());
                        NewAddressBookActivity.this.startActivity(addressBookIntent);
                    } else {
                        //如果 为普通跳转到个人详情的
                        Intent personBookIntent = new Intent(NewAddressBookActivity.this.context, OtherInfoActivity.class);
                        // The employee id travels under the same contactInfoID key, marked by
                        // addressBookSkip = 1.
                        personBookIntent.putExtra("addressBookSkip", 1);
                        personBookIntent.putExtra("contactInfoID", data.getEmployeeId());
                        NewAddressBookActivity.this.startActivity(personBookIntent);
                    }
                }
            });


        } else {
            addressBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        ptrClassicFrameLayout.refreshComplete();
    }

    /**
     * Only true finishes the screen with result 10110; false leaves it open.
     */
    public void getResultForWorker(boolean data) {
        if (data) {
            setResult(10110);
            finish();
        }
    }

    public void getListForMettings() {
        List<ContactListBean.DataBean.ListBean> datas = presenter.getAddressBookList();
        // With no data it finishes without setting a result.
        if (AppCommonUtils.arrayIsEmtry(datas)) {
            finish();
            return;
        }
        Intent intent = new Intent();
        // Reuses and clears the presenter's list when present, so the presenter's beanArrayList
        // ends up holding only the checked entries.
        ArrayList<ContactListBean.DataBean.ListBean> beans = presenter.beanArrayList;
        if (beans == null){
            beans = new ArrayList<>();
        }
        beans.clear();
        // Collects every entry marked checked, in list order.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isChecked()) {
                beans.add(datas.get(i));
            }
        }
        intent.putParcelableArrayListExtra("mettingParticipants", beans);
        setResult(10210, intent);
        finish();
    }

    public void getLIstFOrAccompanyPerson(ContactListBean.DataBean.ListBean data) {
        Intent intent = new Intent();
        ArrayList<ContactListBean.DataBean.ListBean> beans = presenter.beanArrayList;
        if (beans == null){
            beans = new ArrayList<>();
        }
        beans.clear();
        // Exactly one person is returned; the presenter is updated with the same list before
        // result 10310 is set.
        beans.add(data);
        presenter.updateAccompanyEmployee(beans);
        intent.putParcelableArrayListExtra("mettingParticipants", beans);
        setResult(10310, intent);
        finish();
    }

    public void staff(){
        // getCheckPoi returns the single selected position; a negative value means nothing is
        // selected and no order is sent.
        int position = addressBookAdapter.getCheckPoi();
        if (position < 0){
            return;
        }

        ContactListBean.DataBean.ListBean listBean = addressBookAdapter.getDataList().get(position);
        presenter.distributionOrder(listBean.getEmployeeId());
        LogTag.d("转出工单"+listBean.getEmployeeId());
    }



}
