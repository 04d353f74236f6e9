/*
 * Loads the employee contact list page by page through AddressBookModel and passes it to
 * AddressBookActivity. It keeps two independent paged lists: the full list drawn by the activity
 * and a search result list drawn in a drop-down popup. Each fetch captures the page counter of its
 * list, and its callback drops the response if that counter has moved on. Otherwise the callback
 * clears the list on page 1, appends the page, pre-checks meeting participants and advances the
 * counter. A page mode value decides which model endpoint serves the list and what tapping a
 * search row does: open a profile, dispatch an order, toggle a meeting participant or pick an
 * accompanying person. Order dispatch and accompany-person updates are also sent from here, using
 * the worker IDs set through the setters.
 */
package com.synefen.smarthome.module.user.addressbook;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.module.user.personother.OtherInfoActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.KeyboardUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.customDialog.StaffAllocationDialog;
import com.synefen.smarthome.utils.widget.customDialog.base.CustomDialog;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

public class AddressBookPresenter extends BasePresenter<AddressBookModel, AddressBookActivity> {
    /**
     * Next page to request for the full list, starting at 1. Every accepted full-list response
     * increments it, even when the page came back empty, so the next pull-up asks for the
     * following page. pageSize is the page length sent with every request in both modes.
     */
    public int pageNumAll = 1, pageSize = 30;
    /**
     * Next page for the search popup. A new search, a pull-down refresh and popup dismissal each
     * reset it to 1, and each accepted search response advances it.
     */
    private int pageNumSearch = 1;
    /**
     * Request kinds passed as the type argument of the fetch methods: typeAll fills
     * addressBookList using pageNumAll, and typeSearch fills bookListBySearch using pageNumSearch.
     */
    private int typeAll = 1, typeSearch = 2;

    /**
     * Both lists are created lazily on first use and afterwards are only cleared and appended to,
     * never reassigned.
     */
    private List<ContactListBean.DataBean.ListBean> addressBookList, bookListBySearch;
    /**
     * Adapter of the most recent search popup, replaced on every showSearchContact call and null
     * before the first one, so the search callbacks test it before notifying.
     */
    private AddressBookAdapter addressBookAdapter;
    /**
     * Modes 102 to 104 are also handled below: 102 toggles meeting participants, 103 picks an
     * accompanying person, and 104 turns on check mode with no tap action.
     */
    public int pageModel = 100;//100-显示所有员工信息，101-显示所有员工信息为了订单派遣功能
    /**
     * Pull-to-refresh layout of the most recent search popup; the full list's indicator is closed
     * through the activity instead.
     */
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Current search text, updated on every edit in the popup and cleared on dismissal.
     * getContactListByAll sends this same field, so a full-list fetch made while the popup holds
     * text is filtered by it.
     */
    private String keyWord;
    /**
     * Worker used by distributionOrder when no submitting worker ID is set, and the target of
     * updateAccompanyEmployee.
     */
    private int workerID;
    /**
     * When non-empty, distributionOrder transfers the submitted order instead of dispatching with
     * workerID.
     */
    private String submitWorkerID;
    private String submitWorkerName;

    /**
     * 从会议成员中，检查通讯录员工是否需要选中
     *
     * @param meetinglist
     * @param addressBookList
     */

    public void mergePersonCheck(ArrayList<ContactListBean.DataBean.ListBean> meetinglist, List<ContactListBean.DataBean.ListBean> addressBookList) {
        if (AppCommonUtils.arrayIsEmtry(meetinglist))
            return;
        if (AppCommonUtils.arrayIsEmtry(addressBookList))
            return;
        // Each meeting member marks at most one contact as checked. Rows are only set checked
        // here, never cleared, so a check that is already present survives.
        for (int i = 0; i < meetinglist.size(); i++) {
            ContactListBean.DataBean.ListBean bean = meetinglist.get(i);
            getTargetContactIndex(bean, addressBookList);
        }
    }

    /**
     * 检查会议成员
     *
     * @param bean
     * @param addressBookList
     */

    private void getTargetContactIndex(ContactListBean.DataBean.ListBean bean, List<ContactListBean.DataBean.ListBean> addressBookList) {
        // Checks only the first row whose employee ID matches the member's, then stops. For member
        // ID 7 and a page with IDs 3, 7, 7, only the row at index 1 is checked. Nothing is
        // returned; the effect is the setChecked call.
        if (bean == null)
            return;
        for (int i = 0; i < addressBookList.size(); i++) {
            ContactListBean.DataBean.ListBean contactListBean = addressBookList.get(i);
            if (contactListBean.getEmployeeId() == bean.getEmployeeId()) {
                contactListBean.setChecked(true);
                return;
            }
        }

    }

    /**
     * Returns the field itself, so the caller sees later pages as they are appended.
     */
    public List<ContactListBean.DataBean.ListBean> getAddressBookList() {
        return addressBookList;
    }

    /**
     * Meeting participants used to pre-check contacts in each fetched page; in mode 102 it is
     * reread from the activity intent after every toggle.
     */
    public ArrayList<ContactListBean.DataBean.ListBean> beanArrayList;

    /**
     * Loads the next full-list page. Modes 100, 102 and 103 use the contact list endpoint, and any
     * other mode uses the new employee info endpoint; both are filtered by keyWord. The argument,
     * not the field, picks the endpoint.
     */
    public void getContactListByAll(int pageModel) {
        if (addressBookList == null)
            addressBookList = new ArrayList();
        if (pageModel == 102 || pageModel == 100 || pageModel == 103) {
            getContactList(typeAll, keyWord);
        } else {
            getNewContactList(typeAll, keyWord);
        }
    }


    /**
     * Same routing as getContactListByAll, applied to the popup's list. Callers reset
     * pageNumSearch to 1 first when they want a fresh search; otherwise the next page is appended.
     */
    public void getContactListBySearch(int pageModel) {
        if (bookListBySearch == null)
            bookListBySearch = new ArrayList<>();
        if (pageModel == 102 || pageModel == 100 || pageModel == 103) {
            getContactList(typeSearch, keyWord);
        } else {
            getNewContactList(typeSearch, keyWord);
        }
    }

    /**
     * Shows the loading dialog, captures the page number of the list named by type, and requests
     * that page with the logged-in employee's app and employee IDs.
     */
    private void getContactList(final int type, String keyword) {
        int appId = LoginBean.EmployeeBean.getAppID();
        int employId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        int pageIndex = typeAll == type ? pageNumAll : pageNumSearch;
        model.getContactList(pageIndex, pageSize, appId,
                employId, keyword, contactBean -> {
                    // With no activity attached, the response is dropped.
                    if (context == null)
                        return;
                    // Drops a stale response. If the counter changed while the request was in
                    // flight, for example a pull-down reset pageNumSearch from 3 to 1, this page
                    // no longer matches and the newer request owns the list.
                    if (pageIndex != (typeAll == type ? pageNumAll : pageNumSearch)) return;
                    removeLoadingDialog();
                    List<ContactListBean.DataBean.ListBean> contactList = null;
                    if (contactBean != null) {
                        contactList = contactBean.getList();
                    }
                    if (typeAll == type) {
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNumAll == 1) {
                            addressBookList.clear();
                        }
                        if (contactList != null) {
                            addressBookList.addAll(contactList);
                            // Only the newly fetched rows are passed, so rows from earlier pages
                            // are not checked again.
                            mergePersonCheck(beanArrayList, contactList);
                        }
                        if (AppCommonUtils.arrayIsEmtry(contactList))
                            ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                        // Incremented after every accepted response, including an empty one.
                        pageNumAll++;
                        // The activity redraws the full list and closes its own refresh indicator.
                        context.showContactList();
                        context.closeRefresh();
                    } else {
                        if (pageNumSearch == 1) {
                            bookListBySearch.clear();
                        }
                        if (contactList != null) {
                            bookListBySearch.addAll(contactList);
                            mergePersonCheck(beanArrayList, contactList);
                        }
                        if (AppCommonUtils.arrayIsEmtry(contactList)) {
                            ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                        }
                        pageNumSearch++;
                        // Search results are drawn by the popup's adapter rather than by the
                        // activity.
                        if (addressBookAdapter != null) {
                            addressBookAdapter.notifyDataSetChanged();
                        }
                        if (ptrClassicFrameLayout != null) {
                            ptrClassicFrameLayout.refreshComplete();
                        }
                    }

                }, msg -> {
                    // On failure or error the page counter is left unchanged, so the same page is
                    // requested again on the next pull or search.
                    showFailMsg(msg);
                    finishRefresh(type);
                }
                , error -> {
                    showErrorMsg();
                    finishRefresh(type);
                });
    }

    // showFailMsg and showErrorMsg already close the full list's indicator; the search popup's
    // own one is closed here.
    private void finishRefresh(int type) {
        if (typeAll != type && ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * Same flow and result handling as getContactList, served by the model's new employee info
     * endpoint.
     */
    private void getNewContactList(final int type, String keyword) {
        int appId = LoginBean.EmployeeBean.getAppID();
        int employId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        int pageIndex = typeAll == type ? pageNumAll : pageNumSearch;
        model.getNewEmployeeInfoList(pageIndex, pageSize, appId,
                employId, keyword, contactBean -> {
                    if (context == null)
                        return;
                    // Same stale-page guard as in getContactList.
                    if (pageIndex != (typeAll == type ? pageNumAll : pageNumSearch)) return;
                    removeLoadingDialog();
                    List<ContactListBean.DataBean.ListBean> contactList = null;
                    if (contactBean != null) {
                        contactList = contactBean.getList();
                    }
                    if (typeAll == type) {
                        if (pageNumAll == 1) {
                            addressBookList.clear();
                        }
                        if (contactList != null) {
                            addressBookList.addAll(contactList);
                            mergePersonCheck(beanArrayList, contactList);
                        }
                        if (AppCommonUtils.arrayIsEmtry(contactList))
                            ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                        pageNumAll++;
                        context.showContactList();
                        context.closeRefresh();
                    } else {
                        if (pageNumSearch == 1) {
                            bookListBySearch.clear();
                        }
                        if (contactList != null) {
                            bookListBySearch.addAll(contactList);
                            mergePersonCheck(beanArrayList, contactList);
                        }
                        if (AppCommonUtils.arrayIsEmtry(contactList)) {
                            ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                        }
                        pageNumSearch++;
                        if (addressBookAdapter != null) {
                            addressBookAdapter.notifyDataSetChanged();
                        }
                        if (ptrClassicFrameLayout != null) {
                            ptrClassicFrameLayout.refreshComplete();
                        }
                    }

                }, msg -> {
                    showFailMsg(msg);
                    finishRefresh(type);
                }
                , error -> {
                    showErrorMsg();
                    finishRefresh(type);
                });
    }

    /**
     * 获取当前部门员工列表
     *
     * @param type
     */
    private void getCurrentDepartEmployees(final int type) {
        // Same flow again for the current department's employees, sent without a keyword. Its
        // failure callbacks only show the message and do not go through finishRefresh.
        int appId = LoginBean.EmployeeBean.getAppID();
        int employId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        int pageIndex = typeAll == type ? pageNumAll : pageNumSearch;
        model.getCurrentDepartEmployees(pageIndex, pageSize, appId,
                employId, contactBean -> {
                    if (context == null)
                        return;
                    if (pageIndex != (typeAll == type ? pageNumAll : pageNumSearch)) return;
                    removeLoadingDialog();
                    List<ContactListBean.DataBean.ListBean> contactList = null;
                    if (contactBean != null) {
                        contactList = contactBean.getList();
                    }
                    if (typeAll == type) {
                        if (pageNumAll == 1) {
                            addressBookList.clear();
                        }
                        if (contactList != null) {
                            addressBookList.addAll(contactList);
                            mergePersonCheck(beanArrayList, contactList);
                        }
                        if (AppCommonUtils.arrayIsEmtry(contactList))
                            ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                        pageNumAll++;
                        context.showContactList();
                        context.closeRefresh();
                    } else {
                        if (pageNumSearch == 1) {
                            bookListBySearch.clear();
                        }
                        if (contactList != null) {
                            bookListBySearch.addAll(contactList);
                            mergePersonCheck(beanArrayList, contactList);
                        }
                        if (AppCommonUtils.arrayIsEmtry(contactList)) {
                            ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                        }
                        pageNumSearch++;
                        if (addressBookAdapter != null) {
                            addressBookAdapter.notifyDataSetChanged();
                        }
                        if (ptrClassicFrameLayout != null) {
                            ptrClassicFrameLayout.refreshComplete();
                        }
                    }

                }, msg -> showFailMsg(msg)
                , error -> showErrorMsg());
    }

    /**
     * Opens the search popup under target. It inflates the search layout, wires a new adapter over
     * bookListBySearch, sets the tap behaviour for the field pageModel, attaches pull-down refresh
     * and pull-up paging, and tracks the typed keyword. Nothing is fetched until the complete
     * button or a pull gesture fires.
     */
    public void showSearchContact(View target, int model) {
        if (bookListBySearch == null)
            bookListBySearch = new ArrayList<>();
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_search_contact, null);
        ForwardPopWindow forwardPopWindow = showAsDropDownWindow(target, contentView);
        // Lets the soft keyboard open for the popup's input and resizes the window around it.
        forwardPopWindow.mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        forwardPopWindow.mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        EditText edt_search_input = contentView.findViewById(R.id.edt_search_input);
        TextView txt_search_complete = contentView.findViewById(R.id.txt_search_complete);
        RecyclerView recy_search_contact = contentView.findViewById(R.id.recy_search_contact);
        ptrClassicFrameLayout = contentView.findViewById(R.id.ptr_classic_frame_layout);
        addressBookAdapter = new AddressBookAdapter(context, R.layout.item_address_contact);
        // Modes 101, 103 and 104 turn on the adapter's check mode, mode 100 turns it off, and mode
        // 102 keeps the adapter's default.
        if (pageModel == 100) {
            addressBookAdapter.enableUseCheck(false);
        } else if (pageModel == 101) {
            addressBookAdapter.enableUseCheck(true);
        } else if (pageModel == 103) {
            addressBookAdapter.enableUseCheck(true);
        } else if (pageModel == 104) {
            addressBookAdapter.enableUseCheck(true);
        }
        recy_search_contact.setLayoutManager(new LinearLayoutManager(context));
        recy_search_contact.setAdapter(addressBookAdapter);

        addressBookAdapter.setDataList(bookListBySearch);
        addressBookAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<ContactListBean.DataBean.ListBean>() {
            @Override
            public void onItem(ContactListBean.DataBean.ListBean bean, int position) {
                LogTag.d(bean + "\n" + pageModel);
                // Tap behaviour per mode: 100 opens the employee's profile, 101 dispatches the
                // order to the tapped employee, 102 toggles a meeting participant, and 103 picks
                // an accompanying person. Mode 104 only logs.
                if (pageModel == 100) {
                    Intent intent = new Intent(context, OtherInfoActivity.class);
                    intent.putExtra("contactInfoID", bean.getEmployeeId());
                    context.startActivity(intent);
                } else if (pageModel == 101) {//订单派遣
                    // The adapter tracks one checked position. When it reports a negative
                    // position, no dispatch is made.
                    addressBookAdapter.setCheckPoi(position);
                    addressBookAdapter.notifyDataSetChanged();
                    if (addressBookAdapter.getCheckPoi() < 0)
                        return;
                    ContactListBean.DataBean.ListBean listBean
                            = addressBookAdapter.getDataList().get(addressBookAdapter.getCheckPoi());

                    //---派遣接口
                    distributionOrder(listBean.getEmployeeId());
                } else if (pageModel == 102) {//会议添加人员
                    // Toggles the search row, and checkedbyList copies its check state to the
                    // matching full-list row.
                    bean.setChecked(!bean.isChecked());
                    addressBookAdapter.notifyDataSetChanged();
                    checkedbyList(bean.getEmployeeId());
                    LogTag.d("employeeId" + String.valueOf(addressBookList));
                    //1.返回此时的集合
                    context.getListForMettings();
                    // Reloads the participant list the activity put into its intent, so pages
                    // fetched later pre-check the same people.
                    beanArrayList = context.getIntent().getParcelableArrayListExtra("mettingParticipants");
                } else if (pageModel == 103) {
                    // Single selection as in mode 101; the selected bean is handed to the activity
                    // instead of being dispatched.
                    addressBookAdapter.setCheckPoi(position);
                    addressBookAdapter.notifyDataSetChanged();
                    if (addressBookAdapter.getCheckPoi() < 0)
                        return;
                    ContactListBean.DataBean.ListBean listBean
                            = addressBookAdapter.getDataList().get(addressBookAdapter.getCheckPoi());

                    context.getLIstFOrAccompanyPerson(listBean);
                }
            }
        });

        PtrClassicDefaultHeader mPtrClassicHeader = new PtrClassicDefaultHeader(context);
        // Header and footer each get 15 dp of padding on their outer edge.
        mPtrClassicHeader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter mPtrClassicFooter = new PtrClassicDefaultFooter(context);
        mPtrClassicFooter.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        ptrClassicFrameLayout.setHeaderView(mPtrClassicHeader);
        ptrClassicFrameLayout.addPtrUIHandler(mPtrClassicHeader);
        ptrClassicFrameLayout.setFooterView(mPtrClassicFooter);
        ptrClassicFrameLayout.addPtrUIHandler(mPtrClassicFooter);
        // Pull-up fetches the next search page once the list cannot scroll further; pull-down
        // restarts from page 1.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getContactListBySearch(pageModel);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reset before the fetch, so the callback clears the list and the stale guard
                // rejects any older page still in flight.
                pageNumSearch = 1;
                getContactListBySearch(pageModel);
            }
        });

        edt_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; the search runs when the complete button or a pull gesture
                // asks for it.
                keyWord = s.toString();
            }
        });
        KeyboardUtil.showInput(edt_search_input, context);

        txt_search_complete.setOnClickListener(v -> {
            // A new search always starts from page 1, which replaces the previous results.
            pageNumSearch = 1;
            getContactListBySearch(pageModel);
        });

        // Dismissal empties the results, clears the keyword, resets paging and hides the keyboard,
        // so the next popup opens empty.
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            bookListBySearch.clear();
            keyWord = "";
            pageNumSearch = 1;
            KeyboardUtil.hideInput(context);
        });
    }

    /**
     * Copies the check state of the search row with this ID onto the full list. Example: search
     * row 12 was just checked and the full list holds ID 12 at index 4, so index 4 becomes checked
     * and the loop stops.
     */
    private void checkedbyList(int employeeId) {
        if (addressBookList == null)
            return;
        // Stays false when bookListBySearch holds no row with this ID, so a full-list match is
        // then unchecked.
        boolean checked = false;
        for (ContactListBean.DataBean.ListBean searchBean : bookListBySearch) {
            if (searchBean.getEmployeeId() == employeeId) {
                checked = searchBean.isChecked();
                break;
            }
        }
        for (int i = 0; i < addressBookList.size(); i++) {
            ContactListBean.DataBean.ListBean bean = addressBookList.get(i);
            // Updates only the first full-list row with this ID to the search row's state.
            if (bean.getEmployeeId() == employeeId) {
                bean.setChecked(checked);
                return;
            }
        }
    }


    /**
     * These setters only store values; no request is sent until distributionOrder or
     * updateAccompanyEmployee runs.
     */
    public void setWorkerID(int workerID) {
        this.workerID = workerID;
    }

    public void setSubmitWorkerName(String submitWorkerName) {
        this.submitWorkerName = submitWorkerName;
    }

    public void setSubmitWorkerID(String submitWorkerID) {
        this.submitWorkerID = submitWorkerID;
    }

    //订单派遣
    public void distributionOrder(int employId) {
        // Picks one of two requests. With a submitting worker ID, the order is transferred to
        // employId, sent as a string, and any positive result counts as success. Otherwise the
        // order is dispatched with employId and workerID, and only a result of exactly 1 counts.
        // The boolean goes to the activity.
        showLoadingDialog();
        int appId = LoginBean.EmployeeBean.getAppID();
        // TextUtils.isEmpty treats null and empty alike, so an unset submitWorkerID takes the
        // dispatch path.
        if (!TextUtils.isEmpty(submitWorkerID)) {
            model.transferSubmitOrder(submitWorkerID, employId + "", appId, transferBean -> {
                removeLoadingDialog();
                int data = transferBean.getData();
                context.getResultForWorker(data > 0);
            }, msg -> showFailMsg(msg)
                    , error -> showErrorMsg());
        } else {
            model.distributionOrder(employId, workerID,
                    dataBase -> {
                        removeLoadingDialog();
                        int data = dataBase.getData();//返回数据，执行所返回  0失败1-成功
                        context.getResultForWorker(data == 1);
                    }, msg -> showFailMsg(msg)
                    , error -> showErrorMsg());
        }

    }

    //添加陪同人员
    public void updateAccompanyEmployee(ArrayList<ContactListBean.DataBean.ListBean> beanArrayList) {
        // Collects only the employee IDs, in list order: beans with IDs 5 and 9 become [5, 9]. A
        // null argument throws NullPointerException in the loop.
        ArrayList<Object> integers = new ArrayList<Object>();
        for (ContactListBean.DataBean.ListBean listBean : beanArrayList) {
            integers.add(listBean.getEmployeeId());
        }
        // Sent with workerID as the target of the update; the success callback removes the loading
        // dialog.
        model.updateAccompanyEmployee(workerID, integers,
                dataBase -> {
                    removeLoadingDialog();
                    dataBase.getData();
                }, msg -> showFailMsg(msg)
                , error -> showErrorMsg());
    }

    /**
     * Shows the staff allocation dialog with the given tip. Confirming calls the activity's staff
     * method; cancelling runs nothing here.
     */
    protected void checkAssignDialog(String dialogTip) {
        StaffAllocationDialog staffAllocationDialog = new StaffAllocationDialog();
        staffAllocationDialog.staffAllocationDialog(context, dialogTip)
                .setOnClickListener(new CustomDialog.setButtomOnClickListener() {//启动人员分配界面
                    @Override
                    public void onSureClick(View v) {
                        context.staff();
                    }

                    @Override
                    public void onCancelClick(View v) {
                    }
                });
    }
}
