/*
 * Holds the id, appId and userType that the activity assigns, then asks the model for that
 * person's record with three callbacks. On success it removes the loading dialog and hands the
 * record to the activity. On failure or error it shows a message and calls closeRefresh.
 */
package com.synefen.smarthome.module.notify.messagelist.TemperatureAnomalies

import com.synefen.smarthome.base.model.BaseModel
import com.synefen.smarthome.base.presenter.BasePresenter
import com.synefen.smarthome.bean.BaseResponsceBean
import com.synefen.smarthome.bean.responcebean.small.TemperatureBean
import com.synefen.smarthome.utils.logs.LogTag

class TemperatureAnomaliesPresenter : BasePresenter<TemperatureAnomaliesModel, TemperatureAnomaliesActivity>() {
    var appId: String? = null
    var id: String? = null
    var userType: String? = null


    fun getTemperaturePersonInfo() {
        LogTag.d("获取提问异常人物信息")
        // If model is null, the safe call skips the request and no callback ever runs.
        model?.getTemperaturePersonInfo(id, appId, userType, object : BaseModel.OnObjectDataListener<TemperatureBean> {
            override fun onData(data: TemperatureBean) {
                context?.removeLoadingDialog()
                context?.showPersonInfo(data)
            }

        }, object : BaseModel.OnFailLinstener<BaseResponsceBean> {
            override fun onFail(data: BaseResponsceBean) {
                // Skipped when the activity is no longer attached, so no message or refresh call
                // reaches a missing view.
                if (context != null) {
                    showFailMsg(data)
                    context!!.closeRefresh()
                }

            }

        }, object : BaseModel.OnErrorLinstener<String> {
            override fun onError(data: String) {
                if (context != null) {
                    showErrorMsg()
                    context!!.closeRefresh()
                }
            }

        })
    }


}
