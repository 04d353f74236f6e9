/*
 * Wraps the address-book and order-assignment requests sent through
 * Network.getVisitorManagementApi(). Every method builds its arguments, runs the call on the
 * RxJava io scheduler and delivers the result on the Android main thread. Each method stores its
 * subscription in the inherited disposable field, so a new call replaces the one held before. A
 * response with status 0 goes to the data listener, any other status goes to the fail listener
 * with the whole response, and a thrown error goes to the error listener. NewAddressBookPresenter
 * is the caller and turns these callbacks into screen updates.
 */
package com.synefen.smarthome.newmodule.addressbook;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each request takes three optional callbacks: a data listener, a fail listener that receives the
 * full BaseResponsceBean, and an error listener that receives only an empty string.
 */
public class NewAddressBookModel extends BaseModel<NewAddressBookPresenter> {

    /**
     * 刷新-加载更多接口-通讯薄
     */
    public void getContactList(int appId,Integer departmentId,Integer employeeId,String keyword, OnObjectDataListener<ContactListBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {

        // Null filters are sent as empty strings, not left out. For example, departmentId null,
        // employeeId 7 and keyword null give departmentId "", employeeId 7 and keyword "".
        HashMap<String,Object> param=new HashMap<>();
        param.put("appId",appId);
        param.put("departmentId",departmentId==null?"":departmentId);
        param.put("employeeId",employeeId==null?"":employeeId);
        param.put("keyword",keyword==null?"":keyword);

        // subscribeOn keeps the network work off the main thread, and observeOn lets listeners
        // touch views directly.
        disposable = Network.getVisitorManagementApi().getNewAppAddressBook(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactListBean -> {
                    LogTag.d("getContactList:" + GsonUtil.create().toJson(contactListBean));
                    // Status 0 is the only value treated as success. Any other status goes to the
                    // fail listener, even when data is present.
                    if (contactListBean.getStatus() == 0) {
                        if (listener != null) listener.onData(contactListBean);
                    } else {
                        // The fail listener gets the whole response, so the caller can read its
                        // status and message.
                        if (linstener != null) linstener.onFail(contactListBean);
                    }

                }, (Throwable throwable) -> {
                    // When no error listener is given, the throwable is neither printed nor
                    // logged.
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The error listener gets an empty string, not the exception, so callers
                        // cannot tell one failure cause from another.
                        linstener1.onError("");
                    }
                });

    }

    /**
     * Paged employee query. The request map holds employeeId, keyword, pageNum and pageSize. On
     * success the listener gets the unwrapped DataBean, not the whole response.
     */
    public void getNewEmployeeInfoList(int pageNum,int pageSize,int applicationId,int employeeId,String keyword,OnObjectDataListener<ContactListBean.DataBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {
        LogTag.e("查询通讯录列表：pageNum:"+pageNum+"-----pageSize:"+pageSize+"-----applicationId:"+applicationId+"-----employeeId:"+employeeId+"-----keyword:"+keyword+"-----");
        HashMap<String,Object> param=new HashMap<>();
        param.put("employeeId",employeeId);
        // A null keyword is sent as "", which the request then carries as an empty search term.
        if(keyword==null){
            param.put("keyword","");
        }else{
            param.put("keyword",keyword);
        }

        param.put("pageNum",pageNum);
        param.put("pageSize",pageSize);

        disposable = Network.getVisitorManagementApi().getNewEmployeeInfoList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactListBeanDataBeanBaseResponceBean -> {
                    LogTag.d("getContactList:" + GsonUtil.create().toJson(contactListBeanDataBeanBaseResponceBean));
                    if (contactListBeanDataBeanBaseResponceBean.getStatus() == 0) {
                        // Unlike getContactList, only getData() is passed on. A status-0 response
                        // with null data therefore reaches the listener as null.
                        if (listener != null) listener.onData(contactListBeanDataBeanBaseResponceBean.getData());
                    } else {
                        if (linstener != null) linstener.onFail(contactListBeanDataBeanBaseResponceBean);
                    }
                }, (Throwable throwable) -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }
    /**
     * 刷新-加载更多接口-通讯薄-部门和人员列表
     */
    public void getCurrentDepartEmployees(int pageNum,int pageSize,int applicationId,int employeeId, OnObjectDataListener<ContactListBean.DataBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {
        // Same paging and response handling as getNewEmployeeInfoList, but with no keyword field
        // in the request.
        HashMap<String,Object> param=new HashMap<>();
        param.put("employeeId",employeeId);
        param.put("pageNum",pageNum);
        param.put("pageSize",pageSize);

        disposable = Network.getVisitorManagementApi().getCurrentDepartEmployees(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactListBeanDataBeanBaseResponceBean -> {
                    LogTag.d("getContactList:" + GsonUtil.create().toJson(contactListBeanDataBeanBaseResponceBean));
                    if (contactListBeanDataBeanBaseResponceBean.getStatus() == 0) {
                        if (listener != null) listener.onData(contactListBeanDataBeanBaseResponceBean.getData());
                    } else {
                        if (linstener != null) linstener.onFail(contactListBeanDataBeanBaseResponceBean);
                    }
                }, (Throwable throwable) -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }

    /**
     * 接口 : 寻仆单派工
     */
    public void distributionOrder(int assignUid, int id, OnObjectDataListener<DataIntegerBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1)

    {
        // These parameters are turned into a RequestBody and sent as the request body, not as a
        // query map like the list calls.
        Map<String, Object> params = new HashMap<>();
        params.put("assignUid", assignUid);
        params.put("id", id);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);
        disposable = Network.getVisitorManagementApi().distributionOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogUtils.d("distributionOrder:" + GsonUtil.create().toJson(dataIntegerBean));
                    if (dataIntegerBean.getStatus() == 0) {
                        if (listener != null) listener.onData(dataIntegerBean);
                    } else {
                        if (linstener != null) linstener.onFail(dataIntegerBean);
                    }
                }, (Throwable throwable) -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }

    /**
     * 接口 : 寻仆 陪护人员更改
     */
    public void updateAccompanyEmployee(int orderId, ArrayList<Object> assignEmployees, OnObjectDataListener<DataIntegerBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // assignEmployees goes in as a list under the accompanyEmployee key. The presenter fills
        // it with employee ids.
        params.put("accompanyEmployee", assignEmployees);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);
        disposable = Network.getVisitorManagementApi().updateAccompanyEmployee(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogUtils.d("distributionOrder:" + GsonUtil.create().toJson(dataIntegerBean));
                    if (dataIntegerBean.getStatus() == 0) {
                        if (listener != null) listener.onData(dataIntegerBean);
                    } else {
                        if (linstener != null) linstener.onFail(dataIntegerBean);
                    }
                }, (Throwable throwable) -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }

    /**
     * 接口 : 寻仆 转派给别人 订单
     */
    public void transferSubmitOrder(String submitWorkerId, String orderId, int appId, OnObjectDataListener<DataIntegerBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1)

    {
        // appId is turned into a string by concatenation, so 12 becomes "12". The API receives the
        // arguments in the order submitWorkerId, appId, orderId, which differs from this method's
        // own parameter order.
        disposable = Network.getVisitorManagementApi().transferSubmitOrder(submitWorkerId, appId + "", orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogUtils.d("transferSubmitOrder:" + GsonUtil.create().toJson(dataIntegerBean));
                    if (dataIntegerBean.getStatus() == 0) {
                        if (listener != null) listener.onData(dataIntegerBean);
                    } else {
                        if (linstener != null) linstener.onFail(dataIntegerBean);
                    }
                }, (Throwable throwable) -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }

}
