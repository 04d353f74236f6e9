/*
 * Fetches the ranking for the logged-in employee's building over the window held in
 * validityStartTime and validityEndTime, which the fragment sets before each call. It then drives
 * the fragment's views with the result: either the refilled list or the no-data layout.
 */
package com.synefen.smarthome.newmodule.homepager.page2;

import android.view.View;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.HonorRollBean;

import java.util.ArrayList;
import java.util.List;

public class HonorRollPresenter extends BaseFragmentPresenter<HonorRollModel, HonorRollFragment> {

    /**
     * Shared with the fragment's adapter through getRollList; its contents change only on a
     * non-empty result.
     */
    private ArrayList rollList = new ArrayList();
    public String validityStartTime;
    public String validityEndTime;

    public void getHonorRoll() {
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        model.getHonorRoll(buildStrId, validityStartTime, validityEndTime, new BaseModel.OnObjectDataListener<HonorRollBean>() {
            @Override
            public void onData(HonorRollBean data) {
                List<HonorRollBean.DataBean> list = data.getData();
                // A null or empty list shows the no-data layout and leaves the previous rollList
                // contents in place.
                if (list != null && list.size() != 0 ) {
                    context.recyclerRollList.setVisibility(View.VISIBLE);
                    context.layoutLinearNoData.setVisibility(View.GONE);
                    // Clearing before adding replaces the entries instead of appending to the
                    // previous window's results.
                    rollList.clear();
                    rollList.addAll(list);
                    context.showTodayScheduleList();
                } else {
                    context.layoutLinearNoData.setVisibility(View.VISIBLE);
                    context.recyclerRollList.setVisibility(View.GONE);
                }
            }
        }, new BaseModel.OnFailLinstener<BaseResponsceBean>() {
            @Override
            public void onFail(BaseResponsceBean baseResponsceBean) {
                removeLoadingDialog();
                showFailMsg(baseResponsceBean);
            }
        }, new BaseModel.OnErrorLinstener<String>() {
            @Override
            public void onError(String errorMsg) {
                showErrorMsg();
            }
        });
    }

    public ArrayList getRollList(){
        return rollList;
    }
}
