/*
 * Shows a sign-in confirmation screen for one work order. It reads the sign type and order id from
 * the launching intent, copies them into the presenter, and picks a message by type. Tapping the
 * confirm text either closes the screen at once with result code 100 (type 1), or asks the
 * presenter to update the order on the server, whose success path closes the screen with the same
 * code.
 */
package com.synefen.smarthome.module.worker.workprocess.worksign

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.synefen.smarthome.R
import com.synefen.smarthome.base.view.BaseActivity
import com.synefen.smarthome.utils.logs.LogTag
import com.synefen.smarthome.utils.widget.OperationalTitleView

class WorkerSignActivity : BaseActivity<WorkerSignPresenter>() {
    override fun getLayoutResourceID(): Int {
        return R.layout.activity_worker_sign
    }
    override fun initializeData(savedInstanceState: Bundle?) {
        findViewById<OperationalTitleView>(R.id.workersignTitleView)?.setIvBack(R.drawable.icon_blue_back)
        findViewById<OperationalTitleView>(R.id.workersignTitleView)?.setTitle("")
        findViewById<OperationalTitleView>(R.id.workersignTitleView)?.setLeftClickListener(object : OperationalTitleView.OnLeftClickListener {
            override fun onClick() {
                finish()
            }
        })
        //签到类型 扫描
        var signType: Int = intent.getIntExtra("typeSource", 3) //1位相机，2为扫描，3为默认值
        // A missing "orderID" extra becomes -1 and is passed on to the presenter unchecked.
        var orderID: Int = intent.getIntExtra("orderID", -1)
        // These must be set before the confirm click, because workerSignSure sends the presenter's
        // orderID, not the local one.
        presenter?.signType = signType
        presenter?.orderID = orderID
        LogTag.d("-->" + presenter?.signType + "----" + presenter?.orderID)
        //成功失败展示
        var dianji: String = when (signType) {
            1 -> {
                resources.getString(R.string.str_camera_success)
            }
            2 -> {
                resources.getString(R.string.str_scan_success)
            }
            else -> {
                resources.getString(R.string.str_no_qrcode)

            }
        }
        findViewById<TextView>(R.id.txtDianjiType)?.text = dianji
        //完成扫描
        findViewById<TextView>(R.id.txtSignSure)?.setOnClickListener {
            // This checks the presenter's copy of the type, which matches the local signType
            // unless something changes it in between.
            if (presenter?.signType == 1) {
                //相机扫描直接关闭页面
                val intent = Intent()
                // Code 100 is also what the presenter returns after a successful server update, so
                // the caller sees the same result on both paths.
                context?.setResult(100, intent)
                context?.finish()
            } else {
                presenter!!.workerSignSure()
            }
        }
    }

}
