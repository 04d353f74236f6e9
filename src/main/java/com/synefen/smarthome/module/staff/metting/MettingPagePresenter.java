/*
 * Holds the list query state and the accumulated reservation rows for MettingPageFragment, and
 * turns them into model calls. Setters and the status popup change type, status, search text or
 * pageNum, then searchReservationList sends the request. A success on page 1 replaces the rows, a
 * success on a later page appends them, and pageNum then advances so the next load-more asks for
 * the following page. Cancel marks the row in place. Callbacks return early once context is null.
 */
package com.synefen.smarthome.module.staff.metting;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.MettingSearchListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.MettingConstant;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室
 */
public class MettingPagePresenter extends BaseFragmentPresenter<MettingPageModel, MettingPageFragment> {
    /**
     * Every request asks for 20 rows per page.
     */
    private int pageSize = 20;
    /**
     * The type is 1 or 0, taken from the fragment's tab tags; 1 matches the first tab.
     */
    private int type = 1;
    /**
     * A null status means no filter; the popup sets 1, 2 or 3.
     */
    private Integer status = null;
    /**
     * This field is public, and the fragment writes 1 to it before every query that should replace
     * the list.
     */
    public int pageNum = 1;
    private String searchContent;

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The page is reset, but no request is sent; the next searchReservationList uses the new text.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        pageNum = 1;
    }

    public List<MettingSearchListBean.DataBean.ListBean> getMettingSearchList() {
        return mettingSearchList;
    }

    /**
     * Created on the first query and handed once to the adapter, so it is cleared and appended in
     * place and never reassigned.
     */
    private List<MettingSearchListBean.DataBean.ListBean> mettingSearchList; //会议信息

    public void showMoreWindow(View view) {
        View moreView = LayoutInflater.from(activity).inflate(R.layout.window_metting_status, null);
        LinearLayout linearNoStart = (LinearLayout) moreView.findViewById(R.id.linear_no_start);
        LinearLayout linearUnderway = (LinearLayout) moreView.findViewById(R.id.linear_underway);
        LinearLayout linearFinished = (LinearLayout) moreView.findViewById(R.id.linear_finished);
        LinearLayout linearAllState = (LinearLayout) moreView.findViewById(R.id.linear_all_state);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division gives two sevenths of the screen width; for 1080 px that is 1080 / 7 =
        // 154, then × 2 = 308 px.
        int  width = displayMetrics.widthPixels / 7 * 2;

        ForwardPopWindow popWindow = showWrapPopWindowBack(view, moreView,width );

        linearNoStart.setOnClickListener(v -> {
            popWindow.dissmiss();
            // Each option stores its status code, updates the title text, then reloads from page 1
            // with the same type and search text.
            status = 1;
            context.setTitleViewInfo(MettingConstant.getMettingStatus(status));
            pageNum=1;//刷新
            searchReservationList();
        });

        linearUnderway.setOnClickListener(v -> {
            popWindow.dissmiss();
            status = 2;
            context.setTitleViewInfo(MettingConstant.getMettingStatus(status));
            pageNum=1;//刷新
            searchReservationList();
        });

        linearFinished.setOnClickListener(v -> {
            popWindow.dissmiss();
            status = 3;
            context.setTitleViewInfo(MettingConstant.getMettingStatus(status));
            pageNum=1;//刷新
            searchReservationList();
        });

        linearAllState.setOnClickListener(v -> {
            popWindow.dissmiss();
            status = null;
            context.setTitleViewInfo(MettingConstant.getMettingStatus(status));
            pageNum=1;//刷新
            searchReservationList();
        });
    }

    /**
     * 会议室预定记录
     */
    public void searchReservationList() {
        long id = LoginBean.EmployeeBean.getEmployeeId();
        // The loading dialog is shown only for a first-page query; load-more relies on the footer
        // animation instead.
        if (pageNum == 1) {
            showLoadingDialog();
        }
        if (mettingSearchList == null) {
            mettingSearchList = new ArrayList<>();
        }
        // This captures the page this request was sent for. If pageNum changes before the reply (a
        // refresh sets it to 1 while page 2 is in flight), the reply is ignored at 563 so stale
        // rows are not appended.
        final int requestPage = pageNum;
        model.searchReservationList(pageSize, pageNum, type, status, id, searchContent, bean -> {
            if (context == null) {
                return;
            }
            if (requestPage != pageNum) return;
            removeLoadingDialog();
            context.closeRefresh();
            List<MettingSearchListBean.DataBean.ListBean> list = bean.getData().getList();
            if (list != null) {
                // On page 1 the old rows are cleared; a null list leaves the existing rows
                // untouched.
                if (pageNum == 1) {
                    mettingSearchList.clear();
                }
                mettingSearchList.addAll(list);
            }
            context.showMettingList();
            // An empty or null page shows the no-more-data toast, yet pageNum still advances; for
            // example, if page 3 comes back empty, the next load-more asks for page 4.
            if (AppCommonUtils.arrayIsEmtry(list)) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
        }, bean -> {
            if (context == null) {
                return;
            }
            showFailMsg(bean);
            context.closeRefresh();
        }, error -> {
            if (context == null) {
                return;
            }
            showErrorMsg();
            context.closeRefresh();
        });
    }

    /**
     * 会议室：取消
     */
    public void searchReservationCancel(String id, int position) {
        showLoadingDialog();
        model.searchReservationCancel(id, bean -> {
            if (context == null) {
                return;
            }
            removeLoadingDialog();
            // The toast text is chosen from the integer the server returns.
            ToastUtil.showShort(MettingConstant.getCancelHintMsgByTag(bean.getData()));
            // Only a result of 200 marks the row with status 3 and redraws; the list is not
            // reloaded from the server.
            if (bean.getData().intValue() == 200) {
                mettingSearchList.get(position).setStatusX(3);//已取消
                context.showMettingList();
            }
        }, bean -> {
            showFailMsg(bean);
        }, error -> {
            showErrorMsg();
        });
    }

}
