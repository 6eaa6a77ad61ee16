// Stand-in for the toast helper: shows a real Toast in the running application's context.
package com.yy.mobile.ui.utils

import android.app.ActivityThread
import android.widget.Toast

object SingleToastUtil {

    fun showToast(text: CharSequence) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show()
    }
}
