/*
 * Shows a paged, pull-to-refresh contact list whose title bar, selection style and tap behaviour
 * all depend on an integer mode read from the launching intent. Mode 100 browses contacts and
 * opens a profile on tap. Modes 102 and 103 let several contacts be checked and hand the checked
 * ones back to the caller. The remaining modes pick one contact and pass its employee ID to the
 * presenter. The presenter holds the shared state (mode, page number, loaded list, preselected
 * list); the activity asks it to load, and showContactList and closeRefresh render its results.
 */
package com.synefen.smarthome.module.user.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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

public class AddressBookActivity extends BaseActivity<AddressBookPresenter> {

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
    public AddressBookAdapter addressBookAdapter;
    private String submitWorkerName;

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            finish();
        });
        // A missing extra falls back to 100, so a plain launch opens the browsing view.
        presenter.pageModel = getIntent().getIntExtra("AddressBookModel", 100);
        if (presenter.pageModel == 100) {
            titleViewInfo.setTitle(getString(R.string.str_address_book));
        } else if (presenter.pageModel == 102) {///会议选择
            titleViewInfo.setTitle(getString(R.string.str_selection_participants));
            titleViewInfo.setRightContent(getString(R.string.str_complete));
            titleViewInfo.setRightClickListener(() -> {
                getListForMettings();
            });
            // The caller's preselected participants are stored on the presenter, and
            // getListForMettings later clears and refills this same list.
            presenter.beanArrayList = getIntent().getParcelableArrayListExtra("mettingParticipants");
        } else if (presenter.pageModel == 103) {///选择陪护人
            // A missing worker ID becomes -1, which is passed to the presenter unchanged.
            int submitID = getIntent().getIntExtra("workerID", -1);
            presenter.setWorkerID(submitID);
            titleViewInfo.setTitle(getString(R.string.str_selection_accompany_person));
            titleViewInfo.setRightContent(getString(R.string.str_complete));
            titleViewInfo.setRightClickListener(() -> {
                getListForAccompanyPerson();
            });
            presenter.beanArrayList = getIntent().getParcelableArrayListExtra("mettingParticipants");
        } else {///选择指派人
            int submitID = getIntent().getIntExtra("workerID", -1);
            submitWorkerName = getIntent().getStringExtra("workerSubmitName");
            String submitWorkerID = getIntent().getStringExtra("workerSubmitID");

            presenter.setWorkerID(submitID);
            presenter.setSubmitWorkerID(submitWorkerID);
            if (presenter.pageModel == 104) {
                titleViewInfo.setTitle(getString(R.string.str_staff_allocation));
            } else {
                titleViewInfo.setTitle(getString(R.string.str_select_transfer_out));
                // Only non-104 modes set right-hand text here, while the listener below is
                // attached in both cases.
                titleViewInfo.setRightContent(getString(R.string.str_complete_device));
            }
            titleViewInfo.setRightClickListener(() -> {
                // Nothing happens until the adapter exists and a row is chosen, because a negative
                // check position means no selection.
                if (addressBookAdapter == null || addressBookAdapter.getCheckPoi() < 0) return;
                ContactListBean.DataBean.ListBean bean = addressBookAdapter.getDataList().get(addressBookAdapter.getCheckPoi());
                presenter.distributionOrder(bean.getEmployeeId());
                LogTag.d("转出工单" + bean.getEmployeeId());
            });
        }
        // Header and footer are each set as the view and also added as UI handlers, so they follow
        // the pull state; the 15dp padding spaces them from the edge.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(context);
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
                // Load-more reuses the same loader without resetting pageNumAll, so the presenter
                // decides which page comes next.
                initContactListByType();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down refresh goes back to page 1 before reloading.
                presenter.pageNumAll = 1;
                initContactListByType();
            }
        });
        initContactListByType();
    }

    private void initContactListByType() {
        // Modes 100, 102 and 103 load with argument 103 and all others with -1; the presenter
        // interprets the argument.
        if (presenter.pageModel == 103
                || presenter.pageModel == 102
                || presenter.pageModel == 100) {
            presenter.getContactListByAll(103);
        } else {
            presenter.getContactListByAll(-1);
        }
    }

    @OnClick(R.id.frame_search_user)
    public void clickView(View v) {
        if (v.getId() == R.id.frame_search_user) {
            // The title bar's height is passed with the anchor view, presumably so the presenter
            // can place the search UI below it.
            presenter.showSearchContact(viewLine, titleViewInfo.getHeight());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogTag.d("返回 ");
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示列表
     */
    public void showContactList() {
        List<ContactListBean.DataBean.ListBean> data = presenter.getAddressBookList();
        AppCommonUtils.arrayIsEmtry(data);
        // The adapter and its click listener are built only on the first call. Later calls just
        // refresh the existing adapter and do not pass the list again.
        if (addressBookAdapter == null) {
            addressBookAdapter = new AddressBookAdapter(this, R.layout.item_address_contact);
            // Mode 100 shows no check marks, 101 and 104 use a single checked position, and 102
            // and 103 use each item's own checked flag. Any other mode leaves both adapter flags
            // at their default false.
            if (presenter.pageModel == 100) {
                addressBookAdapter.enableUseCheck(false);
                addressBookAdapter.setUseMoreCheck(false);
            } else if (presenter.pageModel == 101) {
                addressBookAdapter.enableUseCheck(true);
            } else if (presenter.pageModel == 102) {
                addressBookAdapter.setUseMoreCheck(true);
            } else if (presenter.pageModel == 103) {
                addressBookAdapter.setUseMoreCheck(true);
            } else if (presenter.pageModel == 104) {
                addressBookAdapter.enableUseCheck(true);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyUserContactList.setLayoutManager(linearLayoutManager);
            recyUserContactList.setAdapter(addressBookAdapter);
            addressBookAdapter.setDataList(data);
            addressBookAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<ContactListBean.DataBean.ListBean>() {
                @Override
                public void onItem(ContactListBean.DataBean.ListBean item, int poi) {
                    LogTag.d("" + item + presenter.pageModel + item.getEmployeeId());

                    if (presenter.pageModel == 100) {
                        Intent intent = new Intent(context, OtherInfoActivity.class);
                        intent.putExtra("contactInfoID", item.getEmployeeId());
                        startActivity(intent);
                    } else if (presenter.pageModel == 101) {//员工选择
                        addressBookAdapter.setCheckPoi(poi);
                        addressBookAdapter.notifyDataSetChanged();
                    } else if (presenter.pageModel == 102) {///会议选择
                        // Tapping toggles the item's flag, so tapping the same row twice unchecks
                        // it.
                        item.setChecked(!item.isChecked());
                        addressBookAdapter.notifyDataSetChanged();
                    } else if (presenter.pageModel == 103) {///陪护人
                        item.setChecked(!item.isChecked());
                        addressBookAdapter.notifyDataSetChanged();
                    } else if (presenter.pageModel == 104) {///工单指定
                        addressBookAdapter.setCheckPoi(poi);
                        addressBookAdapter.notifyDataSetChanged();
                        // Besides marking the row, mode 104 asks the presenter for a confirmation
                        // using the contact's name.
                        presenter.checkAssignDialog(item.getEmployeeZhName());
                    }
                }
            });
        } else {
            addressBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_address_book;
    }

    @Override
    public void closeRefresh() {
        ptrClassicFrameLayout.refreshComplete();
    }

    /**
     * Only a successful check sets result code 10110 and closes the screen; false leaves the user
     * on the page.
     */
    public void getResultForWorker(boolean check) {
        if (check) {
            setResult(10110);
            finish();
        }
    }

    /**
     * An empty loaded list closes without setting a result. Otherwise only checked items are
     * gathered into the presenter's preselected list, or a new list if there is none, and returned
     * with code 10210. For example, five loaded with two checked returns a list of two.
     */
    public void getListForMettings() {
        List<ContactListBean.DataBean.ListBean> personList= presenter.getAddressBookList();
        if (AppCommonUtils.arrayIsEmtry(personList)){
            finish();
        }else{
            Intent intent = new Intent();
            ArrayList<ContactListBean.DataBean.ListBean> beanArrayList = presenter.beanArrayList;
            if (beanArrayList == null) {
                beanArrayList = new ArrayList<>();
            } else {
                beanArrayList.clear();
            }
            for (int i=0;i<personList.size();i++){
                if (personList.get(i).isChecked()){
                    beanArrayList.add(personList.get(i));
                }
            }

            intent.putParcelableArrayListExtra("mettingParticipants", beanArrayList);
            setResult(10210, intent);
            finish();
        }

    }

    /**
     * Works like getListForMettings, but first sends the checked list to the presenter and returns
     * with code 10310.
     */
    public void getListForAccompanyPerson() {
        List<ContactListBean.DataBean.ListBean> personList= presenter.getAddressBookList();
        if (AppCommonUtils.arrayIsEmtry(personList)){
            finish();
        }else{
            Intent intent = new Intent();
            ArrayList<ContactListBean.DataBean.ListBean> beanArrayList = presenter.beanArrayList;
            if (beanArrayList == null) {
                beanArrayList = new ArrayList<>();
            } else {
                beanArrayList.clear();
            }
            for (int i=0;i<personList.size();i++){
                if (personList.get(i).isChecked()){
                    beanArrayList.add(personList.get(i));
                }
            }
            //确认陪护人
            presenter.updateAccompanyEmployee(beanArrayList);

            intent.putParcelableArrayListExtra("mettingParticipants", beanArrayList);
            setResult(10310, intent);
            finish();
        }

    }



    /**
     * Returns exactly one contact through the same extra and code 10310 as the multi-select path,
     * after clearing any previous entries.
     */
    public void getLIstFOrAccompanyPerson(ContactListBean.DataBean.ListBean listBean){
        Intent intent = new Intent();
        ArrayList<ContactListBean.DataBean.ListBean> beanArrayList = presenter.beanArrayList;
        if (beanArrayList == null) {
            beanArrayList = new ArrayList<>();
        } else {
            beanArrayList.clear();
        }
        beanArrayList.add(listBean);
        //确认陪护人
        presenter.updateAccompanyEmployee(beanArrayList);

        intent.putParcelableArrayListExtra("mettingParticipants", beanArrayList);
        setResult(10310, intent);
        finish();
    }

    /**
     * Uses the adapter's single checked position, does nothing when it is negative, and otherwise
     * sends that row's employee ID to the presenter.
     */
    public void staff() {
        if (addressBookAdapter.getCheckPoi() < 0) return;
        ContactListBean.DataBean.ListBean bean = addressBookAdapter.getDataList().get(addressBookAdapter.getCheckPoi());
        presenter.distributionOrder(bean.getEmployeeId());
        LogTag.d("转出工单" + bean.getEmployeeId());
    }
}
