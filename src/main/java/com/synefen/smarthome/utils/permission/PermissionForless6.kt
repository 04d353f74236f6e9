/*
 * Checks whether the camera can be used by opening the default camera and writing its own
 * parameters back. Any exception counts as unusable, and a camera that was opened is released.
 */
package com.synefen.smarthome.utils.permission

import android.hardware.Camera

object PermissionForless6 {
    @JvmStatic
    val isCameraCanUse: Boolean get() {
        var canUse = true
        var mCamera: Camera?=null
        try {
            mCamera = Camera.open()
            val mParameters = mCamera.parameters
            mCamera.parameters = mParameters
        } catch (e: Exception) {
            canUse = false
        }
        if (mCamera != null) {
            mCamera.release()
        }
        return canUse
    }
}
