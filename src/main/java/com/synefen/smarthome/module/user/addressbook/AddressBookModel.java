/*
 * Wraps calls to the visitor-management web API for contact lists and visit-order actions, and
 * turns each reply into one of three callbacks. Every public method builds its request arguments,
 * then starts an RxJava chain that runs the call on the IO scheduler and delivers the result on
 * the Android main thread. Each method stores that subscription in the inherited disposable field.
 * A reply with status 0 goes to the data listener, any other status goes to the fail listener with
 * the whole response bean, and a thrown error goes to the error listener with an empty string.
 * Each listener is null-checked, so passing null simply drops that outcome.
 */
package com.synefen.smarthome.module.user.addressbook;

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
 * Model layer for the address-book presenter; it declares no fields of its own, and each call
 * overwrites the inherited disposable with its newest subscription, so only the latest request is
 * referenced there.
 */
public class AddressBookModel extends BaseModel<AddressBookPresenter> {

    /**
     * Requests one page of contacts, passing paging, IDs and keyword as separate API arguments;
     * the keyword is forwarded unchanged, unlike getNewEmployeeInfoList, which replaces null with
     * an empty string.
     */
    public void getContactList(int pageNum, int pageSize, int applicationId, int employeeId, String keyword,
                               final OnObjectDataListener<ContactListBean.DataBean> listener,
                               final OnFailLinstener<BaseResponsceBean> failLinstener,
                               final OnErrorLinstener<String> errorLinstener) {
        LogTag.e("查询通讯录列表：pageNum:" + pageNum + "-----pageSize:" + pageSize + "-----applicationId:" + applicationId + "-----employeeId:" + employeeId + "-----keyword:" + keyword + "-----");
        disposable = Network.getVisitorManagementApi().getEmployeeInfoList(pageNum, pageSize,
                applicationId, applicationId, employeeId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The whole response is serialized with Gson only for the debug log; this runs
                    // before the status check, so replies with a non-zero status are logged too.
                    LogTag.d("getContactList:" + GsonUtil.create().toJson(bean));
                    // Status 0 is the only value treated as success; every other status goes to
                    // failLinstener with the full bean rather than its payload.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            // Only the payload from getData() is handed on, not the wrapper, so
                            // the data listener never sees the status.
                            listener.onData(bean.getData());
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // The stack trace and log line are produced only when an error listener
                    // exists; with a null listener the error leaves no trace at all.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        // The callback always receives an empty string instead of the exception
                        // text, so callers learn that the request failed but not why.
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Same request flow and callback routing as getContactList; the only difference is that it
     * calls getEmployeeInfoList1 on the API.
     */
    public void getContactList1(int pageNum, int pageSize, int applicationId, int employeeId, String keyword,
                               final OnObjectDataListener<ContactListBean.DataBean> listener,
                               final OnFailLinstener<BaseResponsceBean> failLinstener,
                               final OnErrorLinstener<String> errorLinstener) {
        LogTag.e("查询通讯录列表：pageNum:" + pageNum + "-----pageSize:" + pageSize + "-----applicationId:" + applicationId + "-----employeeId:" + employeeId + "-----keyword:" + keyword + "-----");
        disposable = Network.getVisitorManagementApi().getEmployeeInfoList1(pageNum, pageSize,
                applicationId, applicationId, employeeId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getContactList:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean.getData());
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Unlike the two methods above, this sends employeeId, keyword, pageNum and pageSize as a
     * single map; applicationId appears only in the log line.
     */
    public void getNewEmployeeInfoList(int pageNum, int pageSize, int applicationId, int employeeId, String keyword,
                               final OnObjectDataListener<ContactListBean.DataBean> listener,
                               final OnFailLinstener<BaseResponsceBean> failLinstener,
                               final OnErrorLinstener<String> errorLinstener) {
        LogTag.e("查询通讯录列表：pageNum:" + pageNum + "-----pageSize:" + pageSize + "-----applicationId:" + applicationId + "-----employeeId:" + employeeId + "-----keyword:" + keyword + "-----");

        HashMap<String, Object> map = new HashMap<>();
        map.put("employeeId",employeeId);
        // A null keyword becomes an empty string, so the map always carries a keyword entry; for
        // example, keyword null with employeeId 7, pageNum 1 and pageSize 20 yields four entries:
        // employeeId 7, keyword empty, pageNum 1, pageSize 20.
        if (keyword == null) {
            map.put("keyword","");
        } else {
            map.put("keyword",keyword);
        }
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);

        // The map object itself is handed to the API method, and that API declaration decides how
        // it is encoded into the request.
        disposable = Network.getVisitorManagementApi().getNewEmployeeInfoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getContactList:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean.getData());
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Fetches a page of employees keyed only by employeeId and paging, with no keyword; the reply
     * is routed exactly as in the list methods above.
     */
    public void getCurrentDepartEmployees(int pageNum, int pageSize, int applicationId, int employeeId,
                                          final OnObjectDataListener<ContactListBean.DataBean> listener,
                                          final OnFailLinstener<BaseResponsceBean> failLinstener,
                                          final OnErrorLinstener<String> errorLinstener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("employeeId",employeeId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        disposable = Network.getVisitorManagementApi().getCurrentDepartEmployees(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getContactList:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean.getData());
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 分配订单
     */
    public void distributionOrder(int assignUid, int id,
                               final OnObjectDataListener<DataIntegerBean> listener,
                               final OnFailLinstener<BaseResponsceBean> failLinstener,
                               final OnErrorLinstener<String> errorLinstener) {
        // The two entries, keyed assignUid and id, are the whole input RequestBodyGenerateUtils
        // receives to build the OkHttp request body.
        Map map = new HashMap<>();
        map.put("assignUid", assignUid);
        map.put("id", id);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);
        disposable = Network.getVisitorManagementApi().distributionOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtils.d("distributionOrder:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            // For order actions the whole response bean is passed on, not just
                            // getData(), because the listener is typed on DataIntegerBean itself.
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // Same error handling as the list methods: logging happens only when a
                    // listener exists, and that listener gets an empty string in place of the
                    // exception text.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 修改陪同人员
     */
    public void updateAccompanyEmployee(int orderId,  ArrayList<Object> accompanyEmployee,
                                  final OnObjectDataListener<DataIntegerBean> listener,
                                  final OnFailLinstener<BaseResponsceBean> failLinstener,
                                  final OnErrorLinstener<String> errorLinstener) {
        // accompanyEmployee is put into the map as the list object itself, so its elements go into
        // the body together with orderId; an empty list still produces the entry.
        Map map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("accompanyEmployee", accompanyEmployee);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);
        disposable = Network.getVisitorManagementApi().updateAccompanyEmployee(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtils.d("distributionOrder:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Sends the transfer as three separate API arguments rather than a request body; the API call
     * takes toUid before remark, the reverse of this method's parameter order.
     */
    public void transferSubmitOrder(String orderId, String remark, int toUid,
                               final OnObjectDataListener<DataIntegerBean> listener,
                               final OnFailLinstener<BaseResponsceBean> failLinstener,
                               final OnErrorLinstener<String> errorLinstener) {
        // toUid is turned into a string by concatenation with "", so 42 becomes "42"; orderId is
        // already a string and is passed through unchanged.
        disposable = Network.getVisitorManagementApi().transferSubmitOrder(orderId, toUid + "", remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtils.d("transferSubmitOrder:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }
}
