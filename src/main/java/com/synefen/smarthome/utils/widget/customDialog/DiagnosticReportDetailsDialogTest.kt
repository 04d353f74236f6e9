/*
 * Shows the troubleshooting-details layout in place of CustomDialog's confirm layout, on a
 * transparent window. It does not override onViewCreated, so CustomDialog's version, which reads
 * the CONTENT and BOTTOM arguments and wires the two buttons, runs against this layout.
 */
package com.synefen.smarthome.utils.widget.customDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.synefen.smarthome.R
import com.synefen.smarthome.utils.widget.customDialog.base.CustomDialog

/**
 * 故障诊断 弹窗
 */
class DiagnosticReportDetailsDialogTest : CustomDialog {

    private var str: String? = null

    constructor()

    constructor(str: String) {
        this.str = str
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Without this, the dialog theme's window background would show around the layout's own
        // rounded or transparent areas.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // When container is non-null the layout is attached to it and the container is returned,
        // so callers get the root either way.
        return inflater.inflate(R.layout.window_troubleshooting_details, container)
    }

    override fun show(manager: FragmentManager) {
        super.show(manager)
    }


}
