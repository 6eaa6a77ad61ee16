// Stand-in for the chat input fragment that OppoChatEmotionComponent extends: fills @Autowired
// fields from the arguments, inflates getLayoutResId(), finds the input views, keeps the plugin
// component, sends the input to ChatChannel and toasts send feedback.
package com.yy.mobile.ui.chatemotion

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.duowan.mobile.entlive.events.IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs
import com.teldafen.mobile.oppo.R
import com.yy.mobile.android.arouter.facade.annotation.Autowired
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yymobile.core.ChatChannel

abstract class ChatEmotionComponent : Fragment() {

    var hotWordsSummaryContainer: View? = null
    var rlHotWordsSummaryContainerRoot: View? = null
    var btnEmotion: View? = null
    lateinit var editInputContent: ChatInputEditText
    var chatPluginComponent: ChatPluginComponent? = null

    abstract fun getLayoutResId(): Int

    open fun onCreateChatPluginComponent() = ChatPluginComponent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        for (field in javaClass.declaredFields) {
            val name = field.getAnnotation(Autowired::class.java)?.name
            if (arguments?.containsKey(name) == true) {
                field.isAccessible = true
                field.set(this, arguments.get(name))
            }
        }
        val root = inflater.inflate(getLayoutResId(), container, false)
        hotWordsSummaryContainer = root.findViewById(R.id.hot_words_summary_container)
        rlHotWordsSummaryContainerRoot = root.findViewById(R.id.rl_hot_words_summary_container_root)
        btnEmotion = root.findViewById(R.id.btn_emotion)
        editInputContent = root.findViewById(R.id.et_input_content)
        chatPluginComponent = onCreateChatPluginComponent()
        return root
    }

    open fun onSendButtonClick() {
        val text = editInputContent.text.toString()
        if (text.isEmpty()) return
        ChatChannel.sendMessage(text)
        editInputContent.setText("")
    }

    open fun onCurrentChatSendMessageFeedbackTips(busEventArgs: IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs) {
        SingleToastUtil.showToast("发言失败，原因：${busEventArgs.et.reason}")
    }
}
