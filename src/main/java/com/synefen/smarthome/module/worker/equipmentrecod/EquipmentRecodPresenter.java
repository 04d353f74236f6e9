/*
 * Loads device records page by page and keeps the accumulated list that the activity's adapter
 * displays. pageNum is the next page to request: the activity sets it to 1 for a fresh load, and
 * each successful response advances it by one. A page 1 response replaces the list, later pages
 * append to it, and every outcome ends with closeRefresh on the activity.
 */
package com.synefen.smarthome.module.worker.equipmentrecod;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.responcebean.EquipmentRecodFBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EquipmentRecodPresenter extends BasePresenter<EquipmentRecodModel, EquipmentRecodActivity> {
    /**
     * Public so that the activity can reset paging.
     */
    public int pageNum = 1;
    private int pageSize = 10;
    private int deviceID;
    private List<EquipmentRecodBean> recodBeanList;

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public List<EquipmentRecodBean> getRecodBeanList() {
        return recodBeanList;
    }

    public void getRecodList() {
        if (recodBeanList == null)
            recodBeanList = new ArrayList<>();
        if (pageNum==1)
            showLoadingDialog();
        // Captured so that a response can be matched to the page it asked for.
        final int requestPage = pageNum;
        model.queryEquipmentRecodeList(deviceID+"",pageNum, pageSize, (temp) -> {
            // Responses are ignored once context is null.
            if (context==null)
                return;
            // If pageNum changed while this request was in flight, the stale page is dropped. For
            // example, a refresh may reset pageNum to 1 while page 3 is loading.
            if (requestPage != pageNum) return;
            EquipmentRecodFBean.DataBean data = temp.getData();
            List<EquipmentRecodFBean.DataBean.ListBean> list = data.getList();
            if (pageNum==1){
                recodBeanList.clear();
            }
            if (list!=null){
                for (int i = 0; i < list.size(); i++) {
                    // A null item converts to null and is skipped.
                    EquipmentRecodBean mailBean = EquipmentRecodBean.mergeF(list.get(i));
                    if (mailBean!=null){
                        recodBeanList.add(mailBean);
                    }
                }
            }

            context.showEquipList();
            // An empty or null page still advances pageNum, but also shows a no-more-data toast.
            if (AppCommonUtils.arrayIsEmtry(list)) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }

            // Example: after the first load pageNum is 2, so the next pull-up asks for page 2 and
            // appends it.
            pageNum++;
            removeLoadingDialog();
            context.closeRefresh();
        }, temp -> {
            if (context==null)
                return;
            showFailMsg(temp);
            context.closeRefresh();
        }, temp -> {
            if (context==null)
                return;
            showErrorMsg();
            context.closeRefresh();
        });


    }
}
