/*
 * Customises the shared chat input: it supplies its own plugin component and layout, hides hot
 * words and the emotion button when the injected flags say so, and adds a switch between normal
 * chat and a coloured-barrage mode. onCreateView calls super first, then finds the switch, send
 * icon and barrage layout in the returned view and wires their listeners around isNormalChat.
 * Send-feedback events with reason 10 get a dialog or toast here; all others go to the parent.
 */
package com.teldafen.mobile.oppo.publicchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.duowan.mobile.entlive.events.IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs
import com.teldafen.mobile.oppo.R
import com.teldafen.mobile.oppo.privilege.view.ColorfulBarrageLayout
import com.yy.mobile.android.arouter.facade.annotation.Autowired
import com.yy.mobile.ui.chatemotion.ChatEmotionComponent
import com.yy.mobile.ui.dialog.IUnionDialogCore
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yymobile.core.ICoreManagerBase

class OppoChatEmotionComponent : ChatEmotionComponent() {

    /**
     * Starts in normal mode. The switch handler flips it only after updating the UI, so inside
     * that handler it still holds the mode being left.
     */
    private var isNormalChat = true

    private var colorfulBarrageLayout: ColorfulBarrageLayout? = null

    private var ivBulletSwitch: ImageView? = null

    companion object {
        const val TAG = "OppoChatEmotionComponent"
    }

    /**
     * Both flags are read only in onCreateView, so they must be set before the view is created.
     */
    @Autowired(name = "showBtnEmotion", desc = "true 展示yy表情按钮")
    var showBtnEmotion: Boolean = true

    @Autowired(name = "showHotWords", desc = "true 展示yy热词")
    var showHotWords: Boolean = true

    override fun onCreateChatPluginComponent(): OppoChatPluginComponent {
        return OppoChatPluginComponent()
    }

    override fun getLayoutResId(): Int {
        return R.layout.op_fragment_chat_emotion_component
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        //热词
        if (!showHotWords) {
            hotWordsSummaryContainer?.visibility = View.GONE
            rlHotWordsSummaryContainerRoot?.visibility = View.GONE
        }

        //表情按钮
        if (!showBtnEmotion) {
            btnEmotion?.visibility = View.GONE
            // Nulling the reference as well as hiding the button means the component no longer
            // holds it.
            btnEmotion = null
        }

        ivBulletSwitch = rootView?.findViewById(R.id.iv_bullet_switch)
        //发送按钮
        val ivSend = rootView?.findViewById<ImageView>(R.id.iv_send)
        //彩色弹幕
        val colorfulBarrageLayout = rootView?.findViewById<ColorfulBarrageLayout>(R.id.colorfulBarrageLayout)


        // Returning false leaves the touch unconsumed, so the edit text still handles it itself.
        editInputContent.setOnTouchListener { _, _ -> false }
        editInputContent.setOnSendEnableListener { enable -> ivSend?.isEnabled = enable }
        ivBulletSwitch?.setOnClickListener {
            //切换弹幕聊天消息的时候 输入框内容被清空
            editInputContent.setText("")
            // Trace: the first click, with isNormalChat true, shows the barrage layout, sets the
            // on icon and the bullet hint, then flips the flag to false; the next click reverses
            // all three.
            if (isNormalChat){  //得到弹幕聊天
                colorfulBarrageLayout?.visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.iv_bullet_switch).setImageResource(R.drawable.ic_bullet_screen_on) //开的图标
                editInputContent.setHint(R.string.op_chat_input_bullet_hint)
            } else { //普通聊天
                colorfulBarrageLayout?.visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.iv_bullet_switch).setImageResource(R.drawable.ic_bullet_screen_off) //关的图标
                editInputContent.setHint(R.string.op_chat_input_normal_hint)
            }

            isNormalChat =  !isNormalChat
        }
        //yy发送按钮
        ivSend?.setOnClickListener {
            // In barrage mode a click on the send icon does nothing here.
            if (isNormalChat) {  //普通聊天模式 就可以点击yy按钮发送
                onSendButtonClick()
            }
        }

        //开关按钮 是否要显示
        handleBulletSwitchVisiblity()
        return rootView
    }

    override fun onCurrentChatSendMessageFeedbackTips(busEventArgs: IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs) {
        // A dialog needs both a fragment manager and a context; without them only a toast is
        // shown.
        if (busEventArgs.et.reason == 10) {
            val fm = fragmentManager
            if (fm != null && context != null) {
                val unionDialogCore = ICoreManagerBase.getCore(IUnionDialogCore::class.java)
                unionDialogCore.showOkCancelDialog(
                    fm,
                    "",
                    "当前账号未绑定手机号码，无法发言",
                    "马上绑定",
                    "稍后再说",
                    object : OkCancelDialogListener {
                        override fun onOk() {
                        }

                        override fun onCancel() {
                        }
                    }
                )
            } else {
                SingleToastUtil.showToast("亲，实名认证后才可以发言哦")
            }
        } else {
            super.onCurrentChatSendMessageFeedbackTips(busEventArgs)
        }
    }

    /**
     * Unconditionally makes the switch visible; it does nothing if the switch was not found.
     */
    fun handleBulletSwitchVisiblity(){
        ivBulletSwitch?.visibility = View.VISIBLE
    }
}
