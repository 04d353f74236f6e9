/*
 * Shows a title and a description in the optimal-control layout, on a transparent window. The two
 * texts come from the constructor fields rather than from fragment arguments, so they are lost if
 * the fragment is re-created by the system. onViewCreated fills both TextViews after onCreateView
 * has inflated the layout.
 */
package com.synefen.smarthome.utils.widget.customDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.synefen.smarthome.R
import com.synefen.smarthome.utils.common.StringUtil
import com.synefen.smarthome.utils.widget.customDialog.base.CustomDialog

/**
 * 优化控制 弹窗
 */
class OptimalControlDialog : CustomDialog {

    private var title: String? = null
    private var content: String? = null

    constructor() 

    /**
     * Both values are kept in plain fields; the no-argument constructor leaves them null, and the
     * view then shows the not-available text.
     */
    constructor(title: String, content: String) {
        this.title = title
        this.content = content
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.window_optimal_control, container)
    }

    override fun show(manager: FragmentManager) {
        super.show(manager)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val txtDiagnosisTitle = view.findViewById<TextView>(R.id.txt_problem_description)
        val txtDiagnosisMessage = view.findViewById<TextView>(R.id.txt_problem_description_content)
        // The fallback applies only when both are null. If just one is null,
        // StringUtil.buildStringNoNull handles it below.
        if (null == title && null == content) {
            setTextContent(txtDiagnosisTitle, getString(R.string.str_not_available))
            setTextContent(txtDiagnosisMessage, getString(R.string.str_not_available))
            return
        }
        // The helper is given a String? and returns a non-null String, so a single missing value
        // does not reach the TextView as null.
        setTextContent(txtDiagnosisTitle, StringUtil.buildStringNoNull(title))
        setTextContent(txtDiagnosisMessage, StringUtil.buildStringNoNull(content))

    }

    private fun setTextContent(view: TextView, str: String) {
        view.text = str
    }


}
