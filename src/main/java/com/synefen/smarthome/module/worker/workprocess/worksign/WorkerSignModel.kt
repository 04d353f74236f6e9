/*
 * Sends a change to an order's maintenance state to the server with RxJava. It builds the request
 * body from a map, runs the call on the IO scheduler and delivers the outcome on the main thread.
 * Each outcome reaches exactly one of three callbacks: success when the response status is 0, fail
 * for any other status, and error when the request itself fails. The subscription is kept in the
 * inherited disposable field.
 */
package com.synefen.smarthome.module.worker.workprocess.worksign

import com.synefen.smarthome.base.model.BaseModel
import com.synefen.smarthome.bean.BaseResponsceBean
import com.synefen.smarthome.bean.responcebean.DataIntegerBean
import com.synefen.smarthome.utils.common.GsonUtil
import com.synefen.smarthome.utils.logs.LogTag
import com.synefen.smarthome.utils.net.Network
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class WorkerSignModel : BaseModel<WorkerSignPresenter>() {

    /**
     * 更改订单签到状态（修改签到状态）
     */
    fun updateMaintenanceState(orderId: Int, status: Int, success: OnObjectDataListener<DataIntegerBean>, failCallback: OnFailLinstener<BaseResponsceBean>, errorCallback: OnErrorLinstener<String>) {
        // The map keys become the request field names, so they must match what the server API
        // expects.
        val map: HashMap<String, Any> = hashMapOf()
        map.put("orderId", orderId)
        map.put("maintenanceState", status)
        val requestBody = RequestBodyGenerateUtils.getRequestBody(map)
        // Assigning here keeps a handle on this subscription; a second call overwrites the
        // reference to the first.
        disposable = Network.getVisitorManagementApi().updateMaintenanceState(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    LogTag.d("updateMaintenanceState:" + GsonUtil.create().toJson(it))
                    // Only status 0 counts as success; any other status passes the whole response
                    // to the fail callback for its message.
                    if (it.status == 0)
                        success.onData(it)
                    else
                        failCallback.onFail(it)
                }, Consumer {
                    it.printStackTrace()
                    LogTag.e("请求失败：$it")
                    // The exception is only printed and logged; the error callback receives no
                    // detail about it.
                    errorCallback.onError("")
                })
    }
}
