/*
 * Shows a confirm dialog whose message and button-row visibility come from fragment arguments, set
 * with one of the newInstance overloads. onViewCreated reads those arguments and routes both
 * buttons to onClick. onClick forwards the click to the listener, if one was set, and then
 * dismisses. Callers must call setOnClickListener on the instance returned by newInstance, because
 * newInstance builds a fresh dialog instead of configuring its receiver.
 */
package com.synefen.smarthome.utils.widget.customDialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.synefen.smarthome.R

open class CustomDialog : DialogFragment(), View.OnClickListener {

    private val mTag = "tag"
    /**
     * This listener is held only in a field, so it is not restored after the fragment is
     * re-created.
     */
    private var mSetOnClickListener: setButtomOnClickListener? = null
    /**
     * These are the argument keys that newInstance writes and onViewCreated reads.
     */
    private val content = "CONTENT"
    private val bottom = "BOTTOM"

    private val bottomFlag = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        backGroundAlpha0()
        return inflater.inflate(R.layout.window_assign_confirm, container)
    }

    /**
     * This is open so subclasses can keep or replace the transparent window background.
     */
    open fun backGroundAlpha0() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // With no arguments this throws, and the empty catch skips the message, the button
            // wiring and the row visibility.
            val mContent = arguments!!.getString(content)
            val txtDiagnosisMessage = view.findViewById<TextView>(R.id.txt_dialog_message)

            txtDiagnosisMessage.text = mContent
            view.findViewById<TextView>(R.id.txt_sure_label).setOnClickListener(this)
            view.findViewById<TextView>(R.id.txt_cancle_label).setOnClickListener(this)
            // The button row follows the BOTTOM argument, defaulting to bottomFlag (visible).
            val layout_linear = requireView().findViewById<LinearLayout>(R.id.layout_linear)
            layout_linear.visibility = if (arguments!!.getBoolean(bottom, bottomFlag)) View.VISIBLE else View.GONE
            super.onViewCreated(view, savedInstanceState)
        } catch (e: Exception) {
        }


    }

    /**
     * The receiver is used only to reach this factory; the returned dialog is a separate instance.
     */
    fun newInstance(mContent: String): CustomDialog {
        val dialog = CustomDialog()
        val bundle = Bundle()
        bundle.putString(content, mContent)
        // A String under BOTTOM is not a Boolean, so getBoolean in onViewCreated falls back to
        // bottomFlag and the row stays visible.
        bundle.putString(bottom, mContent)
        dialog.arguments = bundle
        return dialog
    }

    fun newInstance(mContent: String, bl: Boolean): CustomDialog {
        val dialog = CustomDialog()
        val bundle = Bundle()
        bundle.putString(content, mContent)
        // For example, passing false hides layout_linear with View.GONE.
        bundle.putBoolean(bottom, bl)
        dialog.arguments = bundle
        return dialog
    }


    open fun show(manager: androidx.fragment.app.FragmentManager) {
        super.show(manager, mTag)
    }


    /**
     * The clicked view is compared by reference with the two labels looked up again in the current
     * view.
     */
    override fun onClick(v: View?) {
        mSetOnClickListener?.let {
            when (v) {
                requireView().findViewById<TextView>(R.id.txt_cancle_label) -> {
                    mSetOnClickListener?.onCancelClick(v!!) //取消
                }
                requireView().findViewById<TextView>(R.id.txt_sure_label) -> {
                    mSetOnClickListener?.onSureClick(v!!) //确定
                }
                else -> dismiss()

            }
        }

        // This runs for every click, with or without a listener, so each button closes the dialog
        // after its callback.
        dismiss()


    }

    /**
     * Call this after newInstance and before any click, on the same instance that is shown.
     */
    open fun setOnClickListener(mSetOnClickListener: setButtomOnClickListener) {
        this.mSetOnClickListener = mSetOnClickListener
    }


    /*-----------------------------------------------------------------------------------------------|
    |-------------------------------------------定义接口----------------------------------------------|
    |-----------------------------------------------------------------------------------------------*/
    interface setButtomOnClickListener {
        fun onCancelClick(v: View)
        fun onSureClick(v: View)
    }


}
