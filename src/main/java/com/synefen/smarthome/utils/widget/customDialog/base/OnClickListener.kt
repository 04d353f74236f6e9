/*
 * Groups two button-callback interfaces for dialogs. One passes a non-null View to both callbacks.
 * The other passes a nullable View and adds a String to the sure click.
 */
package com.synefen.smarthome.utils.widget.customDialog.base

import android.view.View

interface OnClickListener {
    /** 自定义按钮点击事件  */
    interface OnButtonClickListener {
        /**  取消按钮被点击了的回调  */
        fun onCancelClick(v: View)

        /**  确定按钮被点击了的回调  */
        fun onSureClick(v: View)

    }

    /** 自定义 Button点击事件 包含获取数据信息  */
    interface ButtonClickListener {
        /**  取消按钮被点击了的回调  */
        fun onCancelClick(view: View?)

        /**  确定按钮被点击了的回调  */
        fun onSureClick(view: View?, ss: String)
    }
}
