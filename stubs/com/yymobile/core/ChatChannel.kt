// Stand-in for the live channel's chat link: keeps and logs each message sent to it.
package com.yymobile.core

import android.util.Log

object ChatChannel {

    val sentMessages = mutableListOf<String>()

    fun sendMessage(text: String) {
        Log.i("ChatChannel", text)
        sentMessages.add(text)
    }
}
