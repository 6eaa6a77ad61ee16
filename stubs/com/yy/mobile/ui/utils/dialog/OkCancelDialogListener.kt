// Stand-in for the dialog library's listener of an OK/Cancel dialog's buttons.
package com.yy.mobile.ui.utils.dialog

interface OkCancelDialogListener {
    fun onOk()
    fun onCancel()
}
