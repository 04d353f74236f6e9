/*
 * Network calls for the work-order processing screen: fetching order details, looking up an area
 * or device from a scanned code, updating order state, and uploading images alone or with the
 * submission form. Every call runs on the io scheduler and delivers on the Android main thread,
 * then routes the response by status. Status 0 goes to the data listener, any other value to the
 * fail listener, and a thrown error to the error listener with an empty string; a null listener is
 * skipped. Each call stores its subscription in the inherited disposable field, overwriting the
 * previous one. The two upload calls rename the image files before sending and rename them back
 * once a response or error arrives.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.text.TextUtils;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.bean.responcebean.QueryWorkerBean;
import com.synefen.smarthome.bean.responcebean.SubmittedWorkerDetailBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WorkProcessingModel extends BaseModel<WorkProcessingPresenter> {

    /***
     * 获取工单详情数据
     */
    public void queryOrderDetail(int orderid, OnObjectDataListener<WorkerDetailBean> onStringLinstener,
                                 OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                 OnErrorLinstener<String> errorLinstener) {

        // The order id goes straight to the API, and the returned bean is logged as JSON before
        // the status check.
        disposable = Network.getVisitorManagementApi().getWorkerOrderDetail(orderid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((bean) -> {
                    LogTag.d("queryOrderDetail:" + (GsonUtil.create().toJson(bean)));

                    // Status 0 is the only success value. Otherwise the whole bean, not just a
                    // message, is handed to the fail listener.
                    if (bean.getStatus() == 0) {
                        if (onStringLinstener != null) {
                            onStringLinstener.onData(bean);
                        }
                    } else if (onFailLinstener != null) {
                        onFailLinstener.onFail(bean);
                    }

                }, (e) -> {
                    // The stack trace and log are written only when an error listener is present.
                    // With a null listener the error is neither logged nor reported.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        // The error message is always empty, so callers learn only that the
                        // request failed, not why.
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 更新工单状态
     */
    public void updateWorkerMsg(int id, int state, String type, String mark, String imageUrl,
                                OnObjectDataListener<DataIntegerBean> onStringLinstener,
                                OnFailLinstener<DataIntegerBean> onFailLinstener,
                                OnErrorLinstener<String> errorLinstener) {
        // The map keys are the field names sent to the server, so renaming one changes the
        // request. A null mark or imageUrl is stored as a null value, which HashMap allows.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("maintenanceState", state);
        map.put("maintenanceType", type);
        map.put("mark", mark);
        map.put("imageUrl", imageUrl);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        // Unlike the other calls, this one hands its fail listener a DataIntegerBean, the same
        // type the success listener gets.
        disposable = Network.getVisitorManagementApi().updateWorkerMsg(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((bean) -> {
                    LogTag.d("queryOrderDetail:" + (GsonUtil.create().toJson(bean)));

                    if (bean.getStatus() == 0) {
                        if (onStringLinstener != null) {
                            onStringLinstener.onData(bean);
                        }
                    } else if (onFailLinstener != null) {
                        onFailLinstener.onFail(bean);
                    }

                }, (e) -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 查询设备或区域(0为区域 1为设备)
     * @param type 扫描类型(0为区域 1为设备)
     * @param qrStr  二维码
     */
    public void workerGetEquip(int type, String qrStr, String name,
                               OnObjectDataListener<QueryWorkerBean> onStringLinstener,
                               OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               OnErrorLinstener<String> errorLinstener) {

        Observable<QueryWorkerBean> observable;
        // Any type other than 0 selects the device endpoint, so 1 and, say, 2 both query a device;
        // only 0 queries an area.
        if (0==type){
            observable = Network.getVisitorManagementApi().workerGetArea(qrStr, name);
        }else {
            observable = Network.getVisitorManagementApi().workerGetEquip(qrStr, name);
        }

        // Both endpoints yield QueryWorkerBean, so one subscription handles either. The log
        // prefixes the type to tell them apart.
        disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((bean) -> {
                    LogTag.d(type+"-->workerGetEquip:" + (GsonUtil.create().toJson(bean)));

                    if (bean.getStatus() == 0) {
                        if (onStringLinstener != null) {
                            onStringLinstener.onData(bean);
                        }
                    } else if (onFailLinstener != null) {
                        onFailLinstener.onFail(bean);
                    }

                }, (e) -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }

    /***
     * 上传图片接口
     */
    public void updateWorkorderImage(List<String> fileUrl,
                                     OnObjectDataListener<DataStringBean> onStringLinstener,
                                     OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                     OnErrorLinstener<String> errorLinstener) {

        //图片重命名
        List<String> imagePaths = FileUtils.renameFileList(fileUrl);
        // Files are sent under the renamed paths, grouped under the "files" part name. fileUrl
        // still holds the original paths needed to undo the rename.
        Map<String, RequestBody> requestBody = RequestBodyGenerateUtils.createUploadParamsFile("files", imagePaths);

        disposable = Network.getVisitorManagementApi().updateWorkorderImage(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((bean) -> {
                    // The JSON is kept because it serves both the log and the conversion in the
                    // fail branch.
                    String json = GsonUtil.create().toJson(bean);
                    LogTag.d("uploadCircleFile:" + json);

                    if (bean.getStatus() == 0) {

                        if (onStringLinstener != null) {
                            onStringLinstener.onData(bean);
                        }
                    } else if (onFailLinstener != null) {
                        // The fail listener takes BaseResponsceBean while the response is a
                        // DataStringBean. The bean is converted by serializing it to JSON and
                        // parsing it back as BaseResponsceBean.
                        onFailLinstener.onFail(GsonUtil.create().fromJson(json, BaseResponsceBean.class));
                    }

                    //将新文件重命名回原文件路径
                    changeNewPathToOld(imagePaths, fileUrl);

                }, (e) -> {
                    // The rename-back after this check runs whether or not a listener is present,
                    // so the files return to their original paths on every error.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                    //将新文件重命名回原文件路径
                    changeNewPathToOld(imagePaths, fileUrl);
                });
    }

    /***
     *  获取提交的工单的处理详情
     */
    public void getSubmitWorkerDetail(String orderid, OnObjectDataListener<SubmittedWorkerDetailBean> onStringLinstener,
                                    OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                    OnErrorLinstener<String> errorLinstener) {

        // This call takes the order id as a String, while queryOrderDetail takes an int.
        disposable = Network.getVisitorManagementApi().getSubmitWorkerDetail(orderid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((bean) -> {
                    LogTag.d("getSubmitWorkerDetail:" + (GsonUtil.create().toJson(bean)));

                    if (bean.getStatus() == 0) {
                        if (onStringLinstener != null) {
                            onStringLinstener.onData(bean);
                        }
                    } else if (onFailLinstener != null) {
                        onFailLinstener.onFail(bean);
                    }

                }, (e) -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });

    }

    /**
     * 提交报修上传图片接口
     */
    public void uploadSubmitWorker(List<String> fileUrl,int id,String type,String mark, int status,
                                   OnObjectDataListener<String> onStringLinstener,
                                   OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                   OnErrorLinstener<String> errorLinstener) {

        //图片重命名
        List<String> imagePaths = FileUtils.renameFileList(fileUrl);
        Map<String, RequestBody> requestBody = RequestBodyGenerateUtils.createUploadParamsFile("files", imagePaths);
        // Each form field is sent as its own text part. Concatenating with "" turns values into
        // text, so id 42 becomes "42" and a null type becomes the text "null".
        RequestBody orderId = RequestBodyGenerateUtils.createUploadParamsText(id + "");
        RequestBody maintenanceType = RequestBodyGenerateUtils.createUploadParamsText(type+ "");
        RequestBody mark1 = RequestBodyGenerateUtils.createUploadParamsText(mark );
        RequestBody maintenanceState = RequestBodyGenerateUtils.createUploadParamsText(status + "");

        disposable = Network.getVisitorManagementApi().uploadSubmitWorker(requestBody, orderId, maintenanceType, mark1, maintenanceState).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((bean) -> {
                    LogTag.d("上传图片结果:" + (GsonUtil.create().toJson(bean)));

                    if (bean.getStatus() == 0) {
                        if (onStringLinstener != null) {
                            // On success the listener gets an empty string rather than the
                            // response, so callers cannot read any returned data.
                            onStringLinstener.onData("");
                        }
                    } else if (onFailLinstener != null) {
                        onFailLinstener.onFail(bean);
                    }

                    //将新文件重命名回原文件路径
                    changeNewPathToOld(imagePaths, fileUrl);

                }, (e) -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                    //将新文件重命名回原文件路径
                    changeNewPathToOld(imagePaths, fileUrl);
                });
    }

    /**
     * 将新文件重命名回原文件路径
     * @param imagePaths 新文件路径
     * @param fileUrl 旧文件路径
     */
    private void changeNewPathToOld(List<String> imagePaths, List<String> fileUrl) {
        // Paths are paired by index: the i-th renamed file is moved back to the i-th original
        // path. Nothing is renamed if either list counts as empty by AppCommonUtils.arrayIsEmtry.
        if (!AppCommonUtils.arrayIsEmtry(fileUrl)
                && !AppCommonUtils.arrayIsEmtry(imagePaths)) {
            for (int i = 0;i < imagePaths.size();i++){
                String newPath = imagePaths.get(i);
                // An empty renamed path is skipped, but its index still counts, so later files
                // stay paired with the right originals.
                if (TextUtils.isEmpty(newPath)){
                    continue;
                }
                // With renamed paths [a, b, c] and originals [x, y], a goes back to x and b to y,
                // while c has no original and keeps its new name.
                if (i < fileUrl.size()){
                    String oldPath = fileUrl.get(i);
                    if (TextUtils.isEmpty(oldPath)){
                        continue;
                    }
                    //若以上两项都不为空，则将新文件重命名为旧文件路径
                    FileUtils.renameFile(newPath,oldPath);
                }
            }
        }
    }
}
