/*
 * Holds the fixed parking list state for FixedParkingSpaceFragment, held as context, and fetches
 * pages through FixedParkingSpaceModel. getTruckListData serves the first load, refresh and
 * load-more. Each success converts response rows into TruckSpaceBean, appends them to one shared
 * list and asks the fragment to redraw. showMoreWindow lets the user pick a status filter, which
 * resets paging and reloads.
 */
package com.synefen.smarthome.module.staff.truckspace.fixedparkingspace;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.TruckSpaceBean;
import com.synefen.smarthome.bean.responcebean.TruckParkListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.MettingConstant;
import com.synefen.smarthome.utils.constant.TruckConstant;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class FixedParkingSpacePreseter extends BaseFragmentPresenter<FixedParkingSpaceModel, FixedParkingSpaceFragment> {

    /**
     * Created on the first fetch and then only cleared and refilled, never replaced, so the
     * instance given to the adapter stays the one being updated.
     */
    private List<TruckSpaceBean> truckSpacelist;
    private int  pageSize = 20;
    /**
     * Next page to request. It starts at 1, advances only after a successful response, and is
     * reset to 1 by refresh and by every filter choice.
     */
    public int  pageNum = 1;
    /**
     * Sent as authorizationState; the all-state choice sets it to null.
     */
    public  Integer truckStatus = TruckConstant.statusFixAll ;

    /***
     * desc : 车辆状态筛选弹窗
     */

  public  void  showMoreWindow(View targetView) {

      View contentView;
      contentView = LayoutInflater.from(activity).inflate(R.layout.window_fixtrcuk_status, null);
      LinearLayout linearNoStart = (LinearLayout) contentView.findViewById(R.id.linear_no_start);
      LinearLayout linearUnderway = (LinearLayout) contentView.findViewById(R.id.linear_underway);
      LinearLayout linearAllSate = (LinearLayout) contentView.findViewById(R.id.linear_all_state);
      LinearLayout linearUnauthorized = (LinearLayout) contentView.findViewById(R.id.linear_unauthorizeding);
      LinearLayout linearCancelThe = (LinearLayout) contentView.findViewById(R.id.linear_cancel_the);
      LinearLayout lineariearAuthorizationFailuret = (LinearLayout) contentView.findViewById(R.id.linear_authorization_failure);

      DisplayMetrics d = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
      // Popup width is two sevenths of the screen width, with integer division first: 1080 px
      // gives 1080 / 7 = 154, times 2 = 308 px.
      ForwardPopWindow popupWindow = showWrapPopWindowBack(targetView, contentView, d.widthPixels / 7 * 2);
      // Each option dismisses the popup, stores its status code, shows that status's label in the
      // title, resets to page 1 and reloads.
      linearNoStart.setOnClickListener( v -> {
          popupWindow.dissmiss();
          truckStatus = 0;
          context.setTitleViewInfo( TruckConstant.getFixTruckStatusBystutus(truckStatus));
          pageNum = 1;
         this.getTruckListData();
      });

      linearUnauthorized.setOnClickListener( v -> {
          popupWindow.dissmiss();
          truckStatus = 1;
          context.setTitleViewInfo( TruckConstant.getFixTruckStatusBystutus(truckStatus));
          pageNum = 1;
          this.getTruckListData();
      });

      linearUnderway.setOnClickListener( v -> {
          popupWindow.dissmiss();
          truckStatus = 2;
          context.setTitleViewInfo( TruckConstant.getFixTruckStatusBystutus(truckStatus));
          pageNum = 1;
          this.getTruckListData();
      });
      linearCancelThe.setOnClickListener( v -> {
          popupWindow.dissmiss();
          truckStatus = 3;
          context.setTitleViewInfo( TruckConstant.getFixTruckStatusBystutus(truckStatus));
          pageNum = 1;
          this.getTruckListData();
      });

      lineariearAuthorizationFailuret.setOnClickListener( v -> {
          popupWindow.dissmiss();
          truckStatus = 5;
          context.setTitleViewInfo( TruckConstant.getFixTruckStatusBystutus(truckStatus));
          pageNum = 1;
          this.getTruckListData();
      });


      // The all-state choice takes its label from MettingConstant; if that label is empty, the
      // fragment falls back to the all-state text.
      linearAllSate.setOnClickListener( v -> {
          popupWindow.dissmiss();
          truckStatus = null;
          context.setTitleViewInfo( MettingConstant.getMettingStatus(truckStatus));
          pageNum = 1;
          this.getTruckListData();
      });


  }

    public List<TruckSpaceBean> getTruckSpacelist() {
        return truckSpacelist;
    }

    /***
     * desc : 获取
     */
    public void getTruckListData() {

        if (truckSpacelist == null)
            truckSpacelist = new ArrayList<>();
        int truckId = TruckConstant.getTruckIDSp();
        int appIDSp = LoginBean.EmployeeBean.getAppID();
        // Only a first-page load shows the loading dialog; load-more relies on the footer
        // animation.
        if (pageNum == 1)
            showLoadingDialog();
        // Captured page number, compared on return so a response for a page that is no longer
        // current, for example after a refresh or filter change, is ignored.
        final int requestPage = pageNum;
        model.getParkingList(pageNum, pageSize, appIDSp,truckId,null,truckStatus,1,
                (baseBean ) -> {
                    if (context == null)
                        return;
                    if (requestPage != pageNum) return;
                    context.closeRefresh();
                    removeLoadingDialog();
                    List<TruckParkListBean.DataBean.ListBean> beenlist = baseBean.getData().getList();
                    // Page 1 replaces the list and later pages append. A refresh returning 20 rows
                    // sets pageNum to 2; a pull-up then requests page 2 and appends.
                    if (pageNum == 1){
                        truckSpacelist.clear();
                    }
                    if (!AppCommonUtils.arrayIsEmtry(beenlist)) {

                        List<TruckSpaceBean> truckSpaceBeens = TruckSpaceBean.mergeTruckParkListBeanForFixed(beenlist);
                        truckSpacelist.addAll(truckSpaceBeens);
                    }
                    context.showVisitorList();
                    // An empty page still advances pageNum, so the next pull-up asks for the page
                    // after it.
                    if (AppCommonUtils.arrayIsEmtry(beenlist))
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                    pageNum++;
                },
                (bean) -> {
                    // Failure and error leave pageNum unchanged, so a retry asks for the same page
                    // again.
                    if (context == null)
                        return;
                    context.closeRefresh();
                    showFailMsg(bean);

                },
                (msg) -> {
                    if (context == null)
                        return;
                    context.closeRefresh();
                    showErrorMsg();
                }
        );

    }

}
