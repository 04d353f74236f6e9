/*
 * Acts as an abstract dialog shell: it inflates a fixed frame layout and then inflates each
 * subclass's layoutResId into the frame's fl_dialog container. The inflated child is then passed
 * to inflaterView so the subclass can bind its views. The sure and cancel labels report to
 * onClick, which is empty here, and a constant bottomFlag keeps the button row visible. Errors
 * during this setup are logged rather than thrown.
 */
package com.synefen.smarthome.utils.widget.customDialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.synefen.smarthome.R
import com.synefen.smarthome.utils.logs.LogTag

/**
 * 描述：Dialog的抽象父类
 */
abstract class BaseDialog : DialogFragment(), View.OnClickListener {

    private val mTag = "tag"
    val bottomFlag = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialogStyle)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.window_base_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            val mFlDialog = view.findViewById<View>(R.id.fl_dialog) as FrameLayout
            // With attachToRoot set to true, inflate returns mFlDialog and not the child layout.
            // inflaterView therefore receives the frame that contains the subclass views.
            var mView = LayoutInflater.from(context).inflate(layoutResId, mFlDialog, true)
            mView?.let {
                inflaterView(it)
            }
            view.findViewById<TextView>(R.id.txt_sure_label).setOnClickListener(this)
            view.findViewById<TextView>(R.id.txt_cancle_label).setOnClickListener(this)
            // requireView() returns the same view passed in, because onCreateView has already
            // returned it.
            val layout_linear = requireView().findViewById<LinearLayout>(R.id.layout_linear)
            layout_linear.visibility = if (bottomFlag) View.VISIBLE else View.GONE
            super.onViewCreated(view, savedInstanceState)
        } catch (e: Exception) {
            LogTag.d("onViewCreated_Exception :$e")
        }


    }

    /**
     * Subclasses must supply this before onViewCreated runs, because the value is read there to
     * inflate their content.
     */
    abstract var layoutResId: Int
    abstract fun inflaterView(view: View)


    /**
     * Every instance uses the same tag "tag", so findFragmentByTag cannot tell two shown dialogs
     * apart.
     */
    open fun show(manager: androidx.fragment.app.FragmentManager) {
        super.show(manager, mTag)
    }

    /**
     * Both buttons are registered here, so clicks do nothing and the dialog stays open unless a
     * subclass overrides this.
     */
    override fun onClick(v: View?) {
    }


}
