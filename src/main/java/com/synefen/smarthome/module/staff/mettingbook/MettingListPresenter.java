/*
 * Holds the search state for MettingListFragment and turns it into paged requests through
 * MettingListModel. That state is the chosen date, the name filter, a page size of 20, the next
 * page number and the accumulated room list. Page 1 replaces the list; each later accepted page is
 * appended to it. After either, the fragment is told to redraw and to stop its refresh spinners.
 * setMettingTime must be called before searchMettingList, which reads the date without a null
 * check.
 */
package com.synefen.smarthome.module.staff.mettingbook;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.DateInfoBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MettingListPresenter extends BaseFragmentPresenter<MettingListModel, MettingListFragment> {

    private DateInfoBean mettingTime;
    private String mettingNameLike;
    private int pageSize=20;
    private List<MettingListBean.DataBean.ListBean> mettinglist;
    /**
     * The next page to request; the fragment sets it back to 1 on pull-to-refresh.
     */
    public int pageNum=1;

    public void setMettingTime(DateInfoBean mettingTime){

        this.mettingTime=mettingTime;
    }

    public void setMettingNameLike(String mettingNameLike){

        this.mettingNameLike=mettingNameLike;
    }

    public DateInfoBean getMettingTime(){

        return mettingTime;
    }

    public List<MettingListBean.DataBean.ListBean> getMettinglist(){

        return mettinglist;
    }

    public void searchMettingList() {

        int appID=LoginBean.EmployeeBean.getAppID();
        int employeeId=LoginBean.EmployeeBean.getEmployeeId();
        Calendar mettingTimeCalendar=Calendar.getInstance();
        // Only the date fields are set, so the time of day stays at the current clock time.
        // Calendar expects a zero-based month here.
        mettingTimeCalendar.set(mettingTime.getYear(),mettingTime.getMouthCanlder(),mettingTime.getDay());
        long startTime=mettingTimeCalendar.getTimeInMillis();
        if(mettinglist==null){

            mettinglist=new ArrayList<>();
        }
        // The loading dialog is shown only for page 1; load-more relies on the refresh layout's
        // own indicator.
        if (pageNum == 1) {
            showLoadingDialog();
        }
        // If a pull-to-refresh changes pageNum while a request is running, the late reply is
        // dropped. For example, load-more sends page 3, then a refresh sets pageNum to 1. When
        // page 3's reply arrives, 3 != 1, so it is ignored.
        final int requestPage = pageNum;
        model.searchMettingList(pageSize, pageNum, appID, employeeId, startTime,mettingNameLike,
                data -> {

                    // Here context is the fragment; when it is null, the reply is ignored.
                    if (context == null) {
                        return;
                    }
                    if (requestPage != pageNum) return;
                    removeLoadingDialog();
                    context.closeRefresh();
                    List<MettingListBean.DataBean.ListBean> mettinglists= data.getData().getList();
                    if(mettinglists!=null){

                        if (pageNum == 1) {
                            mettinglist.clear();
                        }
                        for (int i=0 ;i<mettinglists.size(); i++){
                            // Display data for each room is built before the room enters the
                            // shared list.
                            mettinglists.get(i).buildMettingDateShowBeanList();
                        }
                        mettinglist.addAll(mettinglists);
                    }
                    context.showMettingList();
                    if (AppCommonUtils.arrayIsEmtry(mettinglists)) {
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                    }
                    // pageNum advances after every accepted reply, including one with an empty or
                    // missing page.
                    pageNum++;
                }, data -> {

                    if (context == null) {
                        return;
                    }
                    showFailMsg(data);
                    context.closeRefresh();
                }, data -> {

                    if (context == null) {
                        return;
                    }
                    showErrorMsg();
                    context.closeRefresh();
                });
    }
}
