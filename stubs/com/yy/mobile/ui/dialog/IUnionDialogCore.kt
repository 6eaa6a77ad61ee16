// Stand-in for the dialog core: shows an OK/Cancel AlertDialog in a DialogFragment through the
// given FragmentManager; either button closes it and tells the listener.
package com.yy.mobile.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.os.Bundle

import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener

interface IUnionDialogCore {

    fun showOkCancelDialog(
        fragmentManager: FragmentManager, title: CharSequence, message: CharSequence,
        okText: CharSequence, cancelText: CharSequence, listener: OkCancelDialogListener
    ) {
        val dialog = OkCancelDialogFragment()
        dialog.build = {
            AlertDialog.Builder(it).setTitle(title).setMessage(message)
                .setPositiveButton(okText) { _, _ -> listener.onOk() }
                .setNegativeButton(cancelText) { _, _ -> listener.onCancel() }.create()
        }
        dialog.show(fragmentManager, "OkCancelDialog")
    }
}

class OkCancelDialogFragment : DialogFragment() {
    var build: ((Context) -> Dialog)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = build!!(activity)
}
