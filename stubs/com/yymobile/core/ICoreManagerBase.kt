// Stand-in for the core registry: hands out the one implementation of each core interface.
package com.yymobile.core

import com.yy.mobile.ui.dialog.IUnionDialogCore

object ICoreManagerBase {

    private val cores = mapOf<Class<*>, Any>(IUnionDialogCore::class.java to object : IUnionDialogCore {})

    fun <T> getCore(coreClass: Class<T>): T = coreClass.cast(cores[coreClass])
}
