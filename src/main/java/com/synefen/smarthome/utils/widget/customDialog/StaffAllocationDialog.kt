/*
 * Builds and shows confirm dialogs from two specific activities, using each activity's
 * supportFragmentManager. Both methods create a new CustomDialog through newInstance instead of
 * showing this StaffAllocationDialog, and they return the dialog already shown so the caller can
 * attach a click listener to it.
 */
package com.synefen.smarthome.utils.widget.customDialog

import androidx.fragment.app.FragmentManager
import com.synefen.smarthome.R
import com.synefen.smarthome.module.notify.messagelist.MesageListActivity
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity
import com.synefen.smarthome.utils.widget.customDialog.base.CustomDialog

class StaffAllocationDialog : CustomDialog() {

    fun staffAllocationDialog(context: AddressBookActivity, str1: String): CustomDialog {
        // str1 fills the format placeholder of R.string.str_staff_desc. The result becomes the
        // dialog's message.
        val mContent = String.format(context.getString(R.string.str_staff_desc), str1)
        val staffAllocationDialog = newInstance(mContent)
        val supportFragmentManager: FragmentManager = context.supportFragmentManager
        staffAllocationDialog.show(supportFragmentManager)


        return staffAllocationDialog
    }

    fun staffAllocationDialog1(activitiy: MesageListActivity, str1: String): CustomDialog {
        // Here str1 is used as the message unchanged, with no format string applied.
        val staffAllocationDialog = newInstance(str1)
        staffAllocationDialog.show(activitiy.supportFragmentManager)


        return staffAllocationDialog


    }


}
