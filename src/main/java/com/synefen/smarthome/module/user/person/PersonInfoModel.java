/*
 * Sends the network requests behind a person-info screen: it fetches and edits the employee
 * profile, sends and checks codes for phone and email changes, loads a department tree, uploads a
 * new avatar and lists spaces. Each method builds one request from
 * Network.getVisitorManagementApi(), runs it on the IO scheduler, delivers the result on the
 * Android main thread and registers the subscription with track. A zero status (getCode in
 * getSpace, getStatus elsewhere) goes to the data listener, any other status goes to the fail
 * listener, and a thrown error goes to the error listener as an empty string. Any listener may be
 * null, and then that outcome reaches no listener.
 */
package com.synefen.smarthome.module.user.person;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.QueryWorkerBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.bean.responcebean.UpdateHeaderBean;
import com.synefen.smarthome.bean.responcebean.UpdateResponceBean;
import com.synefen.smarthome.bean.responcebean.WorkerAreaBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Model half of the person-info module, typed by PersonInfoPresenter. It has no fields of its own
 * and keeps no results, so every outcome leaves only through the listeners passed to each call.
 */
public class PersonInfoModel extends BaseModel<PersonInfoPresenter> {

    //获取用户信息
    public void getUserInfo(int userId, OnObjectDataListener<UserInfoBean.EmployeeDataBean> listener, OnFailLinstener<BaseResponsceBean> failLinstener,
                            OnErrorLinstener<String> errorLinstener) {
        // Each call joins the shared set held by disposable, so disposing it ends every request of
        // this model.
        track(Network.getVisitorManagementApi().getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The response is serialized back to JSON and parsed as UserInfoBean, so
                    // whatever the API call emits is converted field by field, matched by name.
                    // Gson ignores JSON keys that have no matching field.
                    String json = GsonUtil.create().toJson(o);
                    LogTag.d("getUserInfo:" + json);
                    UserInfoBean bean = GsonUtil.create().fromJson(json, UserInfoBean.class);
                    // Only status 0 hands over the nested employee data. For any other status the
                    // whole bean goes to the fail listener, so its status and message stay
                    // readable.
                    if (bean.getStatus() == 0) {
                        if (listener != null)
                            listener.onData(bean.getData());
                    } else {
                        if (failLinstener != null)
                            failLinstener.onFail(bean);
                    }
                }, error -> {
                    // The throwable is printed and logged only when a listener is present. The
                    // listener always receives an empty string, so a caller cannot tell one
                    // failure cause from another.
                    if (errorLinstener != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorLinstener.onError("");
                    }
                }));
    }


    //修改用户信息
    public void updateUserInfo(UserInfoBean.EmployeeDataBean userInfo, OnObjectDataListener<UpdateResponceBean> listener,
                               OnFailLinstener<String> failLinstener, OnErrorLinstener<String> errorLinstener) {
        // This mutates the caller's bean: after the call its image path is null. The request body
        // below is built after the clearing, so no image path is sent with the profile update.
        userInfo.setImagePath(null);//置空图片地址
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(userInfo);
        track(Network.getVisitorManagementApi().updateUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    LogTag.d("updateUserInfo:" + GsonUtil.create().toJson(responce));
                    // On success the whole update response is forwarded, not just a data field.
                    if (responce.getStatus() == 0) {
                        if (listener != null)
                            listener.onData(responce);
                    } else {
                        // Failure passes only the message text. The empty-string prefix turns a
                        // null message into the text "null" rather than a null argument.
                        if (failLinstener != null)
                            failLinstener.onFail("" + responce.getMessage());
                    }
                }, error -> {
                    if (errorLinstener != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorLinstener.onError("");
                    }
                }));
    }


    //修改手机，老手机获取验证码
    public void sendPhoneCode(String phone, OnObjectDataListener<QueryWorkerBean> objectDataListener,
                              OnFailLinstener<BaseResponsceBean> failListener, OnErrorLinstener<String> errorListener) {
        track(Network.getVisitorManagementApi().sendPhoneCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Logging serializes the bean again with a fresh Gson from GsonUtil.create().
                    // This runs on the main thread before any listener is called.
                    LogTag.d("sendPhoneCode:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else {
                        // Unlike the verify calls, a failed code request shows the server message
                        // as a toast before the fail listener runs. A listener that also shows a
                        // toast would show the message twice.
                        ToastUtil.showShort(bean.getMessage());
                        if (failListener != null) {
                            failListener.onFail(bean);
                        }
                    }
                }, error -> {
                    if (errorListener != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorListener.onError("");
                    }
                }));
    }


    //修改手机，老手机验证验证码
    public void phoneCodeVertify(String phone, int userId, String code, int codeid,
                                 OnObjectDataListener<DataIntegerBean> objectDataListener,
                                 OnFailLinstener<BaseResponsceBean> failListener, OnErrorLinstener<String> errorListener) {
        // The API takes userId before phone, while this method takes phone first, so keep the
        // argument order in step when editing either side.
        track(Network.getVisitorManagementApi().phoneCodeVertify(userId, phone, code, codeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("phoneCodeVertify:" + GsonUtil.create().toJson(bean));
                    // On success the listener receives the DataIntegerBean response as a whole.
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(bean);
                        }
                    }
                }, error -> {
                    if (errorListener != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorListener.onError("");
                    }
                }));
    }


    //修改邮箱，老邮箱获取验证码
    public void sendEmailCode(String email, OnObjectDataListener<QueryWorkerBean> objectDataListener,
                              OnFailLinstener<BaseResponsceBean> failListener, OnErrorLinstener<String> errorListener) {
        // Mirrors sendPhoneCode with the email address as the only request argument, including the
        // toast on a non-zero status.
        track(Network.getVisitorManagementApi().sendEmailCode(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("sendEmailCode:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else {
                        ToastUtil.showShort(bean.getMessage());
                        if (failListener != null) {
                            failListener.onFail(bean);
                        }
                    }
                }, error -> {
                    // Unlike the phone methods, the error is only printed and not written through
                    // LogTag.e.
                    if (errorListener != null) {
                        error.printStackTrace();
                        errorListener.onError("");
                    }
                }));
    }


    //修改邮箱，老邮箱验证验证码
    public void emailCodeVertify(String email, int userId, String code, int codeid,
                                 OnObjectDataListener<DataIntegerBean> objectDataListener,
                                 OnFailLinstener<BaseResponsceBean> failListener, OnErrorLinstener<String> errorListener) {
        // As in phoneCodeVertify, the API takes userId first and the email second, the reverse of
        // this method's parameters.
        track(Network.getVisitorManagementApi().emailCodeVertify(userId, email, code, codeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("emailCodeVertify:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(bean);
                        }
                    }
                }, error -> {
                    if (errorListener != null) {
                        error.printStackTrace();
                        errorListener.onError("");
                    }
                }));
    }


    //获取工作部门
    public void getDepartmenttree(int type, OnObjectDataListener<WorkerAreaBean> objectDataListener,
                                  OnFailLinstener<BaseResponsceBean> failListener, OnErrorLinstener<String> errorListener) {
        // type is passed straight through as the only request argument.
        track(Network.getVisitorManagementApi().getDepartmenttree(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getDepartmenttree:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(bean);
                        }
                    }
                }, error -> {
                    if (errorListener != null) {
                        error.printStackTrace();
                        errorListener.onError("");
                    }
                }));
    }


    //更换头像
    public void updateHeader(int userId, File file, OnObjectDataListener<Object> onObjectDataListener,
                             OnFailLinstener<BaseResponsceBean> failLinstener, OnErrorLinstener<String> errorLinstener) {
        // The upload helper takes a list of paths, so the single file's absolute path is wrapped
        // in a one-element list and sent under the field name "file".
        List<String> images = new ArrayList<>();
        images.add(file.getAbsolutePath());
        Map<String, RequestBody> params = RequestBodyGenerateUtils.createUploadParamsFile("file", images);
        // userId goes as its own argument beside the multipart map.
        track(Network.getVisitorManagementApi().uploadFileUrl(userId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String json = GsonUtil.create().toJson(o);
                    LogTag.d("updateHeader:" + json);
                    // Like getUserInfo, this converts the raw response through JSON into
                    // UpdateHeaderBean before the status is read.
                    UpdateHeaderBean bean = GsonUtil.create().fromJson(json, UpdateHeaderBean.class);
                    if (bean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            // The listener is typed for Object, so a caller must cast the value
                            // back to UpdateHeaderBean to read its fields.
                            onObjectDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, error -> {
                    if (errorLinstener != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorLinstener.onError("");
                    }
                }));
    }


    public void getSpace(int type, int pagenum,
                         OnObjectDataListener<SpaceListBean> listener, OnFailLinstener<BaseResponsceBean> failLinstener,
                         OnErrorLinstener<String> errorLinstener) {
        // The only request argument is the building string id from LoginBean.EmployeeBean, read at
        // the moment this method runs.
        track(Network.getVisitorManagementApi().getSpace(com.synefen.smarthome.bean.LoginBean.EmployeeBean.getbuildStrId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    // Success here is read from getCode rather than getStatus, and neither branch
                    // logs the response.
                    if (bean.getCode() == 0) {
                        if (listener != null) listener.onData(bean);
                    } else if (failLinstener != null) {
                        failLinstener.onFail(bean);
                    }
                }, e -> {
                    // The error is neither printed nor logged. Only the empty-string callback
                    // runs, and only when a listener is present.
                    if (errorLinstener != null) errorLinstener.onError("");
                }));
    }
}
