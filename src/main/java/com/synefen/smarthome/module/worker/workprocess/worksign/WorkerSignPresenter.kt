/*
 * Holds the sign type and order id that the activity sets, and performs the sign-in by asking the
 * model to set the order's maintenance state to 4. On success it closes the activity with result
 * code 100. Server failures and request errors go to the base presenter's message helpers, and the
 * screen stays open.
 */
package com.synefen.smarthome.module.worker.workprocess.worksign

import android.content.Intent

import com.synefen.smarthome.base.model.BaseModel
import com.synefen.smarthome.base.presenter.BasePresenter
import com.synefen.smarthome.bean.BaseResponsceBean
import com.synefen.smarthome.bean.responcebean.DataIntegerBean
import com.synefen.smarthome.utils.logs.LogTag

class WorkerSignPresenter : BasePresenter<WorkerSignModel, WorkerSignActivity>() {
    /**
     * 1位相机，2为扫描，3为默认值
     */
    var signType: Int = 3
    /**
     * Stays 0 only if the activity never assigns it; the activity itself assigns -1 when the extra
     * is missing.
     */
    var orderID: Int = 0

    /**
     * 工人签到
     */
    fun workerSignSure() {
        // The model must already be attached, since !! throws on null.
        model!!.updateMaintenanceState(orderID, 4, object : BaseModel.OnObjectDataListener<DataIntegerBean> {
            override fun onData(bean: DataIntegerBean?) {
                LogTag.d("操作的返回结果数量：" + bean?.data?.toString())
                val intent = Intent()
                // Uses the same code 100 as the activity's type-1 path, so the caller cannot tell
                // the two apart by result code.
                context?.setResult(100, intent)
                context?.finish()
            }
        }, object : BaseModel.OnFailLinstener<BaseResponsceBean> {
            override fun onFail(bean: BaseResponsceBean?) {
                showFailMsg(bean)
            }
        }, object : BaseModel.OnErrorLinstener<String> {
            override fun onError(t: String?) {
                showErrorMsg()
            }
        })
    }
}
