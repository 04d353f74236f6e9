/*
 * Reads a JSON string from the launching Intent, passes its id, appId and userType to the
 * presenter, and asks the presenter to fetch the matching person record. The presenter later calls
 * showPersonInfo with the result, which fills the image and text views. The three presenter fields
 * must be assigned before getTemperaturePersonInfo is called, because the request reads them.
 */
package com.synefen.smarthome.module.notify.messagelist.TemperatureAnomalies

import android.os.Bundle
import android.text.TextUtils

import com.synefen.smarthome.R
import com.synefen.smarthome.base.view.BaseActivity
import com.synefen.smarthome.bean.responcebean.small.TemperatureBean
import com.synefen.smarthome.utils.common.StringUtil
import com.synefen.smarthome.utils.common.ToastUtil
import com.synefen.smarthome.utils.constant.MessageConstant
import com.synefen.smarthome.utils.logs.LogTag
import com.synefen.smarthome.utils.widget.OperationalTitleView
import com.scrat.app.selectorlibrary.glideutil.GlideApp
import kotlinx.android.synthetic.main.activity_temperature_anomalies.*

import org.json.JSONObject

class TemperatureAnomaliesActivity : BaseActivity<TemperatureAnomaliesPresenter>() {
    override fun initializeData(savedInstanceState: Bundle?) {
        title_opera.setIvBack(R.drawable.icon_blue_back)
        title_opera.setTitle(getString(R.string.str_abnormal_temperature_pass_notice))

        title_opera.setLeftClickListener(object : OperationalTitleView.OnLeftClickListener {
            override fun onClick() {
                finish()
            }
        })

        val noticeType = getIntent().getStringExtra("noticeType")
        val temptureData = getIntent().getStringExtra("temptureData")

        LogTag.d("类型：" + noticeType + "-->" + temptureData)

        // A missing or empty extra shows a toast and returns early. No request is made, and the
        // views keep their layout text.
        if (TextUtils.isEmpty(temptureData)) {
            ToastUtil.showShort(R.string.str_message_was_not_caught)
            return
        }

        // A string that is not valid JSON makes this constructor throw JSONException, and this
        // method does not catch it.
        val jsonObject = JSONObject(temptureData)
        // optString returns an empty string for an absent key, so the presenter receives "" rather
        // than null.
        presenter?.id = jsonObject.optString("id")
        presenter?.appId = jsonObject.optString("appId")
        presenter?.userType = jsonObject.optString("userType")
        presenter?.getTemperaturePersonInfo()

    }

    /**
     * If data or its inner data is null, each formatted field gets null, and Glide is given a null
     * path.
     */
    fun showPersonInfo(data: TemperatureBean?) {
        GlideApp
                .with(img_temperature_img)
                .load(data?.data?.imagePath)
                .into(img_temperature_img)
        txt_temperature_name.text = StringUtil.formatNAStr(data?.data?.name)
        txt_temperature_sex.text = StringUtil.formatNAStr(data?.data?.sex)
        // The age and temperature are converted to strings before formatNAStr.
        txt_temperature_age.text = StringUtil.formatNAStr(data?.data?.age?.toString())
        txt_temperature_phone.text = StringUtil.formatNAStr(data?.data?.phone)
        txt_temperature_anomal.text = StringUtil.formatNAStr(data?.data?.temperature?.toString())
        txt_temperature_local.text = StringUtil.formatNAStr(data?.data?.location)
        // The type text is only replaced when userType is non-null. Otherwise the view keeps its
        // previous text.
        data?.data?.userType?.let {
            txt_temperature_type.text = MessageConstant.getUserType(it)
        }
        txt_temperature_time.text = StringUtil.formatNAStr(data?.data?.createTime)

    }

    override fun getLayoutResourceID(): Int {
        return R.layout.activity_temperature_anomalies
    }

}
