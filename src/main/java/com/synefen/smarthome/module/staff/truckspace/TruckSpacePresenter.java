/*
 * Drives the truck-space list by paging parking applications from the model into a list the
 * fragment reads through getTruckSpacelist. The list is filtered by an application status chosen
 * in a popup, and the cached park configuration is refreshed at most once an hour. The popup
 * handlers and getTruckListData share pageNum and truckStatus, so a filter change resets pageNum
 * to 1 before fetching, and the next response then replaces the list instead of extending it. List
 * callbacks return early once the fragment reference is null.
 */
package com.synefen.smarthome.module.staff.truckspace;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.TruckSpaceBean;
import com.synefen.smarthome.bean.responcebean.ParkConfigBean;
import com.synefen.smarthome.bean.responcebean.TruckParkListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.TruckConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TruckSpacePresenter extends BaseFragmentPresenter<TruckSpaceModel,TruckSpaceFragment> {

    private String searchContent;

    private List<TruckSpaceBean> truckSpacelist;

    private int pageSize = 20;

    /**
     * Next page to request. It grows by one after every accepted response, including an empty one,
     * and callers reset it to 1 to start over.
     */
    public int pageNum = 1;
    /**
     * 车位申请状态
     */
    public Integer truckStatus = TruckConstant.statusAll;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * 获取车牌信息集合
     */
    public List<TruckSpaceBean> getTruckSpacelist() {
        return truckSpacelist;
    }

    public void getTruckListData(){
        // Created on first use, so getTruckSpacelist returns null until this method has run once.
        if(truckSpacelist == null){
            truckSpacelist = new ArrayList<>();
        }
        int truckIDSp = TruckConstant.getTruckIDSp();
        int appID = LoginBean.EmployeeBean.getAppID();
        if(pageNum == 1){
            showLoadingDialog();
        }
        // Captured so a late response can be recognised: if a filter change set pageNum back to 1
        // while page 3 was in flight, requestPage 3 no longer equals 1 and that response is
        // ignored.
        final int requestPage = pageNum;
        model.getParkingList(pageNum, pageSize, appID, truckIDSp, searchContent, truckStatus, 0, truckParkListBean -> {
            if(context == null){
                return;
            }
            if (requestPage != pageNum) return;
            context.closeRefresh();
            removeLoadingDialog();
            List<TruckParkListBean.DataBean.ListBean> list = truckParkListBean.getData().getList();
            // Page 1 replaces the list and later pages append to it; with pageSize 20, after pages
            // 1 and 2 the list holds up to 40 entries.
            if(pageNum == 1){
                truckSpacelist.clear();
            }
            if(!AppCommonUtils.arrayIsEmtry(list)){
                List<TruckSpaceBean> beanList = TruckSpaceBean.mergeTruckParkListBeanForVisitor(list);
                truckSpacelist.addAll(beanList);
            }
            context.showVisitorList();
            // An empty page shows the no-more-data toast, but pageNum still advances, so a further
            // load asks for the page after it.
            if(AppCommonUtils.arrayIsEmtry(list)){
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
        }, responceBean -> {
            if(context == null){
                return;
            }
            context.closeRefresh();
            showFailMsg(responceBean);
        }, s -> {
            if(context == null){
                return;
            }
            context.closeRefresh();
            showErrorMsg();
        });
    }

    /**
     * 车位申请状态
     */
    public void showMoreWindow(View view){
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_truck_status,null);
        LinearLayout linearNoStart = contentView.findViewById(R.id.linear_no_start);
        LinearLayout linearToAudit = contentView.findViewById(R.id.linear_to_audit);
        LinearLayout linearUnderway = contentView.findViewById(R.id.linear_underway);
        LinearLayout linearFinished = contentView.findViewById(R.id.linear_finished);
        LinearLayout linearAllState = contentView.findViewById(R.id.linear_all_state);
        LinearLayout linearHasRefusedto = contentView.findViewById(R.id.linear_has_refusedto);
        LinearLayout linearAuthorizationFailure = contentView.findViewById(R.id.linear_authorization_failure);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The popup width is two sevenths of the screen in integer pixels: on a 1080-pixel-wide
        // screen, 1080/7 is 154, and times 2 gives 308.
        ForwardPopWindow moreWindow = showWrapPopWindowBack(view, contentView,displayMetrics.widthPixels/7 * 2);
        // Each option closes the popup, stores its status code in truckStatus, shows that status
        // in the title, and reloads from page 1 so the filtered results replace the old list.
        linearToAudit.setOnClickListener(view1 -> {
            moreWindow.dissmiss();
            truckStatus = 0;
            context.setTitleViewInfo(TruckConstant.getTruchStatusByTag(truckStatus));
            pageNum = 1;
            getTruckListData();
        });
        linearNoStart.setOnClickListener(view1 -> {
            moreWindow.dissmiss();
            truckStatus = 1;
            context.setTitleViewInfo(TruckConstant.getTruchStatusByTag(truckStatus));
            pageNum = 1;
            getTruckListData();
        });
        linearUnderway.setOnClickListener(view1 -> {
            moreWindow.dissmiss();
            truckStatus = 2;
            context.setTitleViewInfo(TruckConstant.getTruchStatusByTag(truckStatus));
            pageNum = 1;
            getTruckListData();
        });
        linearHasRefusedto.setOnClickListener(view1 -> {
            moreWindow.dissmiss();
            truckStatus = 3;
            context.setTitleViewInfo(TruckConstant.getTruchStatusByTag(truckStatus));
            pageNum = 1;
            getTruckListData();
        });
        linearFinished.setOnClickListener(view1 -> {
            moreWindow.dissmiss();
            truckStatus = 4;
            context.setTitleViewInfo(TruckConstant.getTruchStatusByTag(truckStatus));
            pageNum = 1;
            getTruckListData();
        });
        linearAuthorizationFailure.setOnClickListener(view1 -> {
            moreWindow.dissmiss();
            truckStatus = 5;
            context.setTitleViewInfo(TruckConstant.getTruchStatusByTag(truckStatus));
            pageNum = 1;
            getTruckListData();
        });
        // This option restores TruckConstant.statusAll, the value truckStatus starts with.
        linearAllState.setOnClickListener(view1 -> {
            moreWindow.dissmiss();
            truckStatus = TruckConstant.statusAll;
            context.setTitleViewInfo(TruckConstant.getTruchStatusByTag(truckStatus));
            pageNum = 1;
            getTruckListData();
        });

    }

    public void getParkConfig(){
        int appID = LoginBean.EmployeeBean.getAppID();
        // The call goes ahead only if strictly more than one hour has passed since the time saved
        // on the last successful fetch. If the time was saved at 10:00, a call at 10:30 compares
        // against 11:00 and returns, while a call at 11:01 proceeds; a call at exactly 11:00 is
        // skipped.
        long truckTimeSp = SharedPreferencesUtil.getInstance().getLong("truckTimeSp");
        Calendar currentCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(truckTimeSp);
        calendar.add(Calendar.HOUR_OF_DAY,1);
        boolean isOverOneHour = currentCalendar.getTimeInMillis() > calendar.getTimeInMillis();
        LogTag.d("距离上次时间超过1小时:" + isOverOneHour);
        if(!isOverOneHour){
            return;
        }
        model.getParkConfig(appID, parkConfigBean -> {
            ParkConfigBean.DataBean dataBean = parkConfigBean.getData();
            // A reply without data saves nothing, not even the timestamp, so the next call tries
            // again.
            if(dataBean == null)
                return;
            int id = dataBean.getId();
            String parkName = dataBean.getParkName();
            SharedPreferencesUtil.getInstance().put("truckNameSp",parkName);
            SharedPreferencesUtil.getInstance().put("truckIDSp",id);
            // The timestamp is written last and only here, so fail and error replies leave the
            // throttle open for the next call.
            SharedPreferencesUtil.getInstance().put("truckTimeSp",new Date().getTime());
        }, responceBean -> {
            showFailMsg(responceBean);
        }, s -> {
            showErrorMsg();
        });
    };
}
