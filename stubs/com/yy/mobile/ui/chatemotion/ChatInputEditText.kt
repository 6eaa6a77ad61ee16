// Stand-in for the chat input box: tells its send-enable listener whether it holds text, when the
// listener is set and on every change.
package com.yy.mobile.ui.chatemotion

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class ChatInputEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    private var onSendEnable: ((Boolean) -> Unit)? = null

    fun setOnSendEnableListener(listener: (Boolean) -> Unit) {
        onSendEnable = listener
        listener(length() > 0)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        onSendEnable?.invoke(length() > 0)
    }
}
