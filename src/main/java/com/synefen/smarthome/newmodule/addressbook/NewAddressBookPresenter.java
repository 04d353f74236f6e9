/*
 * Drives the address book screen and its search popup, using NewAddressBookModel for data and
 * casting context to NewAddressBookActivity for display. It keeps two lists: addressBookList for
 * the main screen and bookListBySearch for the popup, each with its own page counter. pageModel
 * picks the fetch path: 100, 102 and 103 use the unpaged getContactList, which replaces a list,
 * and other values use the paged getNewContactList, which appends and re-marks people already in
 * beanArrayList as checked. showSearchContact must run before search results can be shown, because
 * it assigns the popup views the search callbacks write into. It also sends order dispatch,
 * transfer and companion updates, using the worker fields set beforehand.
 */
package com.synefen.smarthome.newmodule.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetch callbacks check context for null before using it, so a response that arrives after context
 * is cleared is ignored.
 */
public class NewAddressBookPresenter extends BasePresenter<NewAddressBookModel, NewAddressBookActivity> {
    /**
     * Created on first use by getContactListByAll. The unpaged path replaces this reference, while
     * the paged path clears and appends in place.
     */
    private List<ContactListBean.DataBean.ListBean> addressBookList;//通讯录所有数据
    public Integer departmentId;
    public Integer employeeId;
    private NewAddressBookAdapter addressBookAdapter;
    private List<ContactListBean.DataBean.ListBean> bookListBySearch;
    private FrameLayout frameNoData;
    private RecyclerView recyRearchContact;
    private String keyWord;
    public int pageNumAll=1;
    public int pageSize=30;
    private int pageNumSearch=1;
    /**
     * typeAll and typeSearch tell the shared fetch methods which list and page counter a response
     * belongs to.
     */
    private int typeAll=1;
    private int typeSearch=2;
    /**
     * Default mode 100 uses the unpaged fetch and turns off check marks in the search adapter.
     */
    public int pageModel=100;

    private PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Selected people. Fresh pages are compared against this list by employeeId so that earlier
     * selections show as checked again.
     */
    public ArrayList<ContactListBean.DataBean.ListBean> beanArrayList; //选中人员
    private int workerID;
    private String submitWorkerName;

    /**
     * For each selected person, marks the first entry in beanList with the same employeeId as
     * checked. It returns early when AppCommonUtils.arrayIsEmtry reports that either list is
     * empty. Entries are only ever set to checked here, never cleared.
     */
    public void mergePersonCheck(ArrayList<ContactListBean.DataBean.ListBean> checkList,
                                 List<ContactListBean.DataBean.ListBean> beanList) {
        //合并清空与新条目的数据状态
        if (AppCommonUtils.arrayIsEmtry(checkList))
            return;
        if (AppCommonUtils.arrayIsEmtry(beanList))
            return;
        for (int i = 0; i < checkList.size(); i++) {
            getTargetContactIndex(checkList.get(i), beanList);
        }

    }

    private void getTargetContactIndex(ContactListBean.DataBean.ListBean addressBookBean,
                                       List<ContactListBean.DataBean.ListBean> beanArrayList) {
        // A null selected entry is skipped, not matched.
        if (addressBookBean == null)
            return;
        for (int i = 0; i < beanArrayList.size(); i++) {
            ContactListBean.DataBean.ListBean bean = beanArrayList.get(i);
            // The loop stops at the first match, so a later duplicate of the same employeeId stays
            // unchecked.
            if (bean.getEmployeeId()== addressBookBean.getEmployeeId()) {
                bean.setChecked(true);
                break;
            }
        }
    }


    public List<ContactListBean.DataBean.ListBean> getAddressBookList() {
        return addressBookList;
    }

    /**
     * 通讯录列表
     */
    public void getContactListByAll(int pageModel) {
        // The list is created here because the fetch callbacks clear it or add to it without
        // checking for null.
        if (addressBookList == null) addressBookList = new ArrayList<>();

        // Both this method and getContactListBySearch use their pageModel argument to choose the
        // path, not the pageModel field.
        if(pageModel==102||pageModel==100
                || pageModel == 103){
            getContactList(typeAll,keyWord);
        }else{
            getNewContactList(typeAll,keyWord);
        }

    }
    /**
     * 通讯录列表-搜索
     *
     */
    public void getContactListBySearch(int pageModel) {
        // Created here because the fetch callbacks clear bookListBySearch without a null check.
        if(bookListBySearch==null){
            bookListBySearch = new ArrayList<>();
        }

        if(pageModel==102||pageModel==100
                || pageModel == 103){
            getContactList(typeSearch,keyWord);
        }else{
            getNewContactList(typeSearch,keyWord);

        }
    }
    /**
     * 通讯录列表
     */
    private void getContactList(int type,String keyword) {
        int appID = LoginBean.EmployeeBean.getAppID();
        // currType is always typeAll (1). A type of 1 updates the main list and a type of 2
        // (typeSearch) updates the search popup.
        int currType =typeAll;

        model.getContactList(appID,departmentId,  employeeId, keyword, contactListBean -> {
            if (context == null) return;
            ContactListBean.DataBean data= null;
            if(contactListBean!=null){
                data = contactListBean.getData();
            }

            if (currType == type) {
                // The old list is emptied, and then the field points to the new list from
                // buildData. A view still holding the old reference sees it empty.
                addressBookList.clear();
                if(data!=null){
                    addressBookList =ContactListBean.buildData(data);
                }
                // pageNumAll goes up even though this request sends no page number.
                pageNumAll+=1;
                if(data!=null){
                    ((NewAddressBookActivity)context).setPeopleNum(data.getCount());
                }
                ((NewAddressBookActivity)context).showContactList(addressBookList);
                ((NewAddressBookActivity)context).closeRefresh();
            }else{
                bookListBySearch.clear();
                if(data!=null){
                    bookListBySearch =ContactListBean.buildData(data);
                }
                if(addressBookAdapter!=null){
                    // initList binds a new adapter to the list that buildData just produced. This
                    // only runs once the popup has set up an adapter.
                    initList();
                }

                // Stops the popup's pull-to-refresh indicator, but only once showSearchContact has
                // assigned it.
                if(ptrClassicFrameLayout!=null) ptrClassicFrameLayout.refreshComplete();
            }
        }, contactListBeanBaseResponceBean -> {
            showFailMsg(contactListBeanBaseResponceBean);
        }, s -> {
            showErrorMsg();
        });
    }

    private void  getNewContactList(int type, String keyword) {
        int appID = LoginBean.EmployeeBean.getAppID();
        int empId = LoginBean.EmployeeBean.getEmployeeId();
        // The page number comes from the counter of the list being filled. For example, type 2
        // with pageNumSearch 3 requests page 3 with pageSize 30.
        int currType =typeAll;
        // The loading dialog is removed only in the success callback.
        showLoadingDialog();
        int pageNum=pageNumAll;
        if(currType==type){
            pageNum =pageNumAll;
        }else{
            pageNum =pageNumSearch;
        }
        model.getNewEmployeeInfoList(pageNum,pageSize, appID,  empId, keyword, contactListBean -> {
            if (context == null) return;
            removeLoadingDialog();
            List<ContactListBean.DataBean.ListBean> data= null;
            if(contactListBean!=null){
                data = contactListBean.getList();
            }

            if (currType == type) {
                // Only page 1 clears the list, and later pages append. For example, pageNumAll 1
                // clears, adds up to 30 rows and becomes 2, then the next call requests page 2 and
                // appends.
                if(pageNumAll==1) addressBookList.clear();

                if(data!=null){
                    addressBookList.addAll(data);
                    // Newly loaded rows are re-marked from beanArrayList so that selections made
                    // on earlier pages stay visible.
                    mergePersonCheck(beanArrayList,data);
                }
                // An empty page shows the no-more-data toast, but the page counter still advances.
                if(AppCommonUtils.arrayIsEmtry(data))ToastUtil.showShort(((NewAddressBookActivity)context).getString(R.string.str_no_more_data));


                pageNumAll+=1;
                ((NewAddressBookActivity)context).closeRefresh();
            }else{
                if(pageNumSearch==1) bookListBySearch.clear();
                if(data!=null){
                    bookListBySearch.addAll(data);
                    mergePersonCheck(beanArrayList,data);
                }
                if(AppCommonUtils.arrayIsEmtry(data))ToastUtil.showShort(((NewAddressBookActivity)context).getString(R.string.str_no_more_data));

                // pageNumSearch goes back to 1 on each text change, cancel and dismiss, so a new
                // keyword starts from the first page.
                pageNumSearch+=1;

                // Here the search list is appended in place, so the existing adapter is refreshed
                // and the no-data frame is toggled to match.
                if(addressBookAdapter!=null){
                    boolean noSearchData = bookListBySearch.isEmpty();
                    frameNoData.setVisibility(noSearchData ? View.VISIBLE : View.GONE);
                    recyRearchContact.setVisibility(noSearchData ? View.GONE : View.VISIBLE);
                    addressBookAdapter.notifyDataSetChanged();
                }

                if(ptrClassicFrameLayout!=null) ptrClassicFrameLayout.refreshComplete();
            }

        }, contactListBeanBaseResponceBean -> {
            showFailMsg(contactListBeanBaseResponceBean);
        }, s -> {
            showErrorMsg();
        });
    }

    /**
     * The pageModel1 argument is not read. The text watcher passes the pageModel field.
     */
    public void showSearchContact(View anchorView, int pageModel1) {
        if(bookListBySearch==null){
            bookListBySearch = new ArrayList<>();
        }

        // The fields below hold views from this popup, and the fetch callbacks write into them.
        // They must be assigned before initList, which reads them.
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_search_contact, null);
        ForwardPopWindow forwardPopWindow = showAsDropDownWindow(anchorView,contentView);

        // These modes let the soft keyboard open over the popup and resize it instead of covering
        // the result list.
        forwardPopWindow.mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        forwardPopWindow.mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        EditText edtsearchInput = (EditText) contentView.findViewById(R.id.edt_search_input);
        frameNoData=contentView.findViewById(R.id.frame_no_area);
        TextView txt_search_complete  = (TextView) contentView.findViewById(R.id.txt_search_complete);
        txt_search_complete.setText(context.getString(R.string.str_cancle));
        txt_search_complete.setTextColor(context.getResources().getColor(R.color.color_blue1));

        recyRearchContact=(RecyclerView) contentView.findViewById(R.id.recy_search_contact);
        ptrClassicFrameLayout=(PtrClassicFrameLayout)contentView.findViewById(R.id.ptr_classic_frame_layout);

        initList();

        edtsearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit resets paging to page 1 and starts a search. Clearing the text starts
                // no request and leaves the last results on screen.
                keyWord = s.toString();
                LogTag.d("afterTextChanged :" + keyWord);
                KeyboardUtil.showInput(edtsearchInput, context);
                if (!keyWord.equals("")) {
                    pageNumSearch=1;
                    getContactListBySearch(pageModel);
                }
            }
        });

        // Opens the keyboard after a 500 ms delay, giving the popup time to be shown first.
        edtsearchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showInput(edtsearchInput, context);
            }
        }, 500);

        // Cancel clears the search list, keyword and page, hides the keyboard and closes the
        // popup.
        txt_search_complete.setOnClickListener(v -> {
            bookListBySearch.clear();
            keyWord="";
            pageNumSearch=1;
            KeyboardUtil.hideInput(context);
            forwardPopWindow.dissmiss();
        });
        // Repeats the reset for every kind of dismissal, so the next popup starts empty on page 1.
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            bookListBySearch.clear();
            keyWord="";
            pageNumSearch=1;
            KeyboardUtil.hideInput(context);
        });
    }

    /**
     * Makes the field focusable, focuses it and requests the soft keyboard. The window is also set
     * to keep the keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 初始化联系人列表
     */
    private void initList() {
        // A new adapter is made on each call and bound to bookListBySearch. Callers that append in
        // place use notifyDataSetChanged instead of calling this again.
        addressBookAdapter = new NewAddressBookAdapter(context, R.layout.item_address_contact);

        // With no results the empty-state frame is shown and the list is hidden, and with results
        // it is the other way round.
        if (bookListBySearch.size() == 0) {
            frameNoData.setVisibility(View.VISIBLE);
            recyRearchContact.setVisibility(View.GONE);
        }else{
            frameNoData.setVisibility(View.GONE);
            recyRearchContact.setVisibility(View.VISIBLE);
        }

        // Check marks are turned off only in mode 100, where the list is browse-only.
        if(pageModel == 100) addressBookAdapter.enableUseCheck(false);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyRearchContact.setLayoutManager(llm);
        recyRearchContact.setAdapter(addressBookAdapter);
        addressBookAdapter.setDataList(bookListBySearch);

        addressBookAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<ContactListBean.DataBean.ListBean>() {
            @Override
            public void onItem(ContactListBean.DataBean.ListBean data, int position) {
                LogTag.d(data+"\n"+pageModel);
                    // Type 0 rows are departments, which open another address book screen scoped
                    // to that department. Any other type is treated as a person and opens that
                    // person's detail screen.
                    if(data.getType()==0){
                        Intent intent = new Intent(context, NewAddressBookActivity.class);
                        //传递部门id
                        intent.putExtra("contactInfoID", data.getDepartmentId());
                        //传递部门名称
                        intent.putExtra("addressBookTitle", data.getDepartmentName());
                        ((NewAddressBookActivity)context).startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, OtherInfoActivity.class);
                        // The value 1 tells OtherInfoActivity the visit comes from the address
                        // book.
                        intent.putExtra("addressBookSkip", 1);//寻仆通讯录进入详情
                        intent.putExtra("contactInfoID", data.getEmployeeId());
                        ((NewAddressBookActivity)context).startActivity(intent);
                    }
            }
        });

    }

    /**
     * Marks the first entry in the main list with this employeeId as checked, and does nothing
     * before the list exists.
     */
    private void checkedbyList(int employeeId) {
        if (addressBookList == null) return;
        for (int i = 0; i < addressBookList.size(); i++) {
            ContactListBean.DataBean.ListBean bean = addressBookList.get(i);
            if (bean.getEmployeeId() == employeeId) {
                bean.setChecked(true);
                break;
            }
        }
    }


    /**
     * 设置接单人员ID
     *
     * @param workerID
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

    private String submitWorkerID;

    /**
     * 寻仆单派工
     *
     * @param id
     */
    public void distributionOrder(int id) {
        // A non-empty submitWorkerID selects a transfer of the order to that worker. Otherwise the
        // order is assigned to workerID.
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        if (!TextUtils.isEmpty(submitWorkerID)) {
            // 转派给别的人  修改分派人 转单人修改订单的创建人
            model.transferSubmitOrder( submitWorkerID, id+"", appID,dataIntegerBaseResponceBean -> {
                removeLoadingDialog();
                // Transfer success means data > 0, while assignment success needs data to equal
                // exactly 1. For example, data 2 counts as success for a transfer but not for an
                // assignment.
                Integer data = dataIntegerBaseResponceBean.getData();
                ((NewAddressBookActivity)context).getResultForWorker(data > 0);
            }, dataIntegerBaseResponceBean -> {
                showFailMsg(dataIntegerBaseResponceBean);
            }, s -> {
                showErrorMsg();
            });
        } else {
            model.distributionOrder(id, workerID, dataIntegerBaseResponceBean -> {
                removeLoadingDialog();
                Integer data = dataIntegerBaseResponceBean.getData();
                ((NewAddressBookActivity)context).getResultForWorker(data == 1 ? true : false);
            }, dataIntegerBaseResponceBean -> {
                showFailMsg(dataIntegerBaseResponceBean);
            }, s -> {
                showErrorMsg();
            });
        }

    }


    /**
     * Only the employee ids of the chosen contacts are sent, in list order.
     */
    public void updateAccompanyEmployee(ArrayList<ContactListBean.DataBean.ListBean> mContactInfoList) {
        ArrayList<Object> assignEmployees = new ArrayList<>();
        for (ContactListBean.DataBean.ListBean dataBean : mContactInfoList) {
            assignEmployees.add(dataBean.getEmployeeId());
        }

        model.updateAccompanyEmployee(workerID, assignEmployees, dataIntegerBaseResponceBean -> {
            removeLoadingDialog();
            dataIntegerBaseResponceBean.getData();
        }, dataIntegerBaseResponceBean -> {
            showFailMsg(dataIntegerBaseResponceBean);
        }, s -> {
            showErrorMsg();
        });
    }
}
