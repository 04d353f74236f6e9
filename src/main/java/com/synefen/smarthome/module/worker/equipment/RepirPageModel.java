/*
 * Makes the four requests the repair request page needs: the space tree and the equipment type
 * list for a building id, an upload of several image files, and the creation of a repair order.
 * Each request runs on an IO thread, delivers on the main thread and hands its Disposable to the
 * inherited track method. A reply is routed to the data or fail listener by its code, and a thrown
 * error goes to the error listener with an empty message.
 */
package com.synefen.smarthome.module.worker.equipment;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.bean.responcebean.SpaceTypeListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.constant.NewWorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Network calls for the repair request page. All of them are /api/v1 calls, where code 0 is
 * success; every listener may be null.
 */
public class RepirPageModel extends BaseFragmentModel<RepirPagePresenter> {

    /**
     * 查询楼宇的空间树（检修位置）
     */
    public void getSpace(String buildStrId,
                         BaseModel.OnObjectDataListener<SpaceListBean> listener,
                         BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                         BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The Disposable that subscribe returns is passed to track instead of being stored in a
        // single field.
        track(Network.getVisitorManagementApi()
                .getSpace(buildStrId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Every reply is serialized in full to the debug log.
                    LogTag.d("getSpace:" + GsonUtil.create().toJson(bean));
                    // Any non-zero code sends the whole response bean to failLinstener.
                    if (bean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // If no error listener is given, the throwable is neither printed nor logged.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }

    /**
     * 查询设备类型（检修类型）
     */
    public void getEquipType(String buildStrId,
                             BaseModel.OnObjectDataListener<SpaceTypeListBean> listener,
                             BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                             BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Has the same shape as getSpace, but calls getSpaceTypeList with the same building id.
        track(Network.getVisitorManagementApi()
                .getSpaceTypeList(buildStrId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getEquipType:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }

    /**
     * 上传多张图片，返回的 data 是图片地址
     */
    public void uploadWorkerImagelist(List<String> mList,
                                      BaseModel.OnObjectDataListener<DataStringBean> listener,
                                      BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The paths become a map of RequestBody parts under the part name file before any request
        // is made.
        Map<String, RequestBody> bodyMap = RequestBodyGenerateUtils.createUploadParamsFile("file", mList);
        LogTag.d("上传图片:" + mList);
        track(Network.getVisitorManagementApi()
                .uploadWorkerImageLists(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("上传图片:" + GsonUtil.create().toJson(bean));
                    // On success, getData() holds the uploaded images' address string. The
                    // presenter passes it unchanged as pic.
                    if (bean.getCode() == 0) {//成功
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }

    /**
     * 创建报修工单
     */
    public void createRepairOrder(String buildId, String createId, String spaceId, String productId, String productName,
                                  String deviceName, String orderDesc, String pic,
                                  BaseModel.OnObjectDataListener<DataIntegerBean> listener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                  BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Key names follow the work-order detail (WorkerNewDetailBean); the source is always 报修.
        Map<String, Object> parmas = new HashMap<>();
        // Values are put as given. The presenter's fields default to "", so an order with no
        // location or type picked sends empty strings.
        parmas.put("buildId", buildId);
        parmas.put("createId", createId);
        parmas.put("spaceId", spaceId);
        parmas.put("productId", productId);
        parmas.put("productName", productName);
        parmas.put("deviceName", deviceName);
        parmas.put("orderDesc", orderDesc);
        parmas.put("pic", pic);
        // Concatenating with "" sends the source constant as a String rather than a number.
        parmas.put("orderSource", NewWorkerConstant.WorkerSourceContanst.REPAIRS + "");
        // The map becomes the single request body for createRepairOrder.
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(parmas);
        track(Network.getVisitorManagementApi()
                .createRepairOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("createRepairOrder:" + GsonUtil.create().toJson(bean));
                    // The created order comes back as a DataIntegerBean.
                    if (bean.getCode() == 0) {//成功
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // Both the upload and the create call end up here on a throwable, so the
                        // page cannot tell which step failed.
                        errorLinstener.onError("");
                    }
                }));
    }
}
