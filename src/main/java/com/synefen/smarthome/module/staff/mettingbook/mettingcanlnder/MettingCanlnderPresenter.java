/*
 * Loads the booking list for the day picked in the fragment, one page at a time, and keeps all
 * loaded rows in a single list that the fragment reads through getMettinglist. searchMettingList
 * turns the fragment's checkDate into a millisecond timestamp and asks the model for page pageNum.
 * On success, page 1 replaces the list and later pages append to it. Each row then builds its slot
 * list, the fragment redraws, and pageNum moves on. pageNum is public, so a caller can set it back
 * to 1 before a reload.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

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

public class MettingCanlnderPresenter extends BaseFragmentPresenter<MettingCanlnderModel, MettingCanlnderFragment> {

    private int pageSize = 20;

    private DateInfoBean infoBeanToday;

    private int type = 1;

    private Integer status = null;

    public int pageNum = 1;

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    /**
     * Built once on first call and cached. Later calls return that first date even if the day has
     * changed. Month is passed twice: zero-based from Calendar and one-based, so March gives 2 and
     * 3.
     */
    public DateInfoBean getDataInfoToday() {
        if (infoBeanToday == null) {
            Calendar calendar = Calendar.getInstance();
            infoBeanToday = new DateInfoBean(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), "");
        }
        return infoBeanToday;
    }

    private List<MettingListBean.DataBean.ListBean> mettinglist;

    public List<MettingListBean.DataBean.ListBean> getMettinglist() {
        return mettinglist;
    }

    public void searchMettingList() {
        int appId = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        Calendar calendar = Calendar.getInstance();
        // set(year, month, day) only replaces the date fields, so the timestamp keeps the current
        // time of day.
        calendar.set(context.checkDate.getYear(), context.checkDate.getMouthCanlder(), context.checkDate.getDay());
        long time = calendar.getTimeInMillis();
        if (mettinglist == null) {
            mettinglist = new ArrayList<>();
        }

        // Only the first page shows the loading dialog.
        if (pageNum == 1) {
            showLoadingDialog();
        }
        // Captures the page this request asked for, so a reply can be matched against pageNum when
        // it arrives.
        final int requestPage = pageNum;
        model.searchMettingList(pageSize, pageNum, appId, employeeId, time, null, bean -> {
            if (context == null) return;
            // Drops a stale reply. If pageNum was reset to 1 while page 3 was loading, the page-3
            // reply no longer matches and is ignored without touching the list.
            if (requestPage != pageNum) return;
            removeLoadingDialog();
            context.closeRefresh();
            List<MettingListBean.DataBean.ListBean> list = null;
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                list = bean.getData().getList();
                // Page 1 clears old rows so a refresh replaces them; later pages append.
                if (pageNum == 1) {
                    mettinglist.clear();
                }
                for (int i = 0; i < list.size(); i++) {
                    MettingListBean.DataBean.ListBean array = list.get(i);
                    // Prepares the row's slot list, which MettingDateInfoAdapter later reads
                    // through getMettingDateShowBeanList.
                    array.buildMettingDateShowBeanList();
                }
                mettinglist.addAll(list);
            }
            context.showMettingList();
            // A null or empty page shows the no-more-data toast, but pageNum still advances below.
            // An empty page 3 leaves pageNum at 4.
            if (AppCommonUtils.arrayIsEmtry(list)) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
        }, bean -> {
            if (context == null) return;
            showFailMsg(bean);
            context.closeRefresh();

        }, error -> {
            if (context == null) return;
            showErrorMsg();
            context.closeRefresh();
        });
    }
}
