/*
 * Runs OppoChatEmotionComponent under Robolectric, always started through MainActivity so that
 * intent extras become its arguments and it is inflated and attached as in the app. Views are
 * found by id on the fragment's root, and icons are compared by drawable resource id. Sending is
 * watched through ChatChannel's shared list, and feedback through Robolectric's toast and dialog
 * shadows.
 */
package com.teldafen.mobile.oppo

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.duowan.mobile.entlive.events.IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs as Feedback
import com.duowan.mobile.entlive.events.SendMessageFeedbackTips
import com.teldafen.mobile.oppo.publicchat.OppoChatEmotionComponent
import com.teldafen.mobile.oppo.publicchat.OppoChatPluginComponent
import com.yymobile.core.ChatChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatEmotionComponentTest {

    /**
     * By the end of setup() the transaction committed in onCreate has run, so the fragment is
     * already in the content view.
     */
    private fun start(intent: Intent = Intent()): OppoChatEmotionComponent {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return activity.fragmentManager.findFragmentById(android.R.id.content) as OppoChatEmotionComponent
    }

    /**
     * view stays null until onCreateView has run, so this throws on a fragment that was never
     * attached.
     */
    private fun OppoChatEmotionComponent.find(id: Int): View = view!!.findViewById(id)

    /**
     * Robolectric's drawable shadow keeps the resource id that the drawable was loaded from.
     */
    private fun OppoChatEmotionComponent.icon() =
        shadowOf((find(R.id.iv_bullet_switch) as ImageView).drawable).createdFromResId

    /**
     * A bare Intent has no extras, so arguments are null and no Autowired field is set; these are
     * the defaults.
     */
    @Test
    fun startShowsChatInputInNormalMode() {
        val chat = start()
        assertEquals(chat.getString(R.string.op_chat_input_normal_hint), chat.editInputContent.hint)
        assertEquals(View.VISIBLE, chat.find(R.id.iv_bullet_switch).visibility)
        assertEquals(R.drawable.ic_bullet_screen_off, chat.icon())
        assertEquals(View.GONE, chat.find(R.id.colorfulBarrageLayout).visibility)
        assertEquals(View.VISIBLE, chat.hotWordsSummaryContainer!!.visibility)
        assertEquals(View.VISIBLE, chat.btnEmotion!!.visibility)
    }

    @Test
    fun routeArgumentsHideHotWordsAndEmotionButton() {
        // The extra keys must equal the Autowired names, since only fields whose name is an
        // argument key get set.
        val chat = start(Intent().putExtra("showHotWords", false).putExtra("showBtnEmotion", false))
        assertEquals(View.GONE, chat.find(R.id.hot_words_summary_container).visibility)
        assertEquals(View.GONE, chat.find(R.id.rl_hot_words_summary_container_root).visibility)
        assertEquals(View.GONE, chat.find(R.id.btn_emotion).visibility)
        // The button exists in the layout, yet the field is null, so hiding the button also drops
        // the base's reference to it.
        assertNull(chat.btnEmotion)
    }

    @Test
    fun sendEnabledFollowsInput() {
        val chat = start()
        assertFalse(chat.find(R.id.iv_send).isEnabled)
        chat.editInputContent.setText("hi")
        assertTrue(chat.find(R.id.iv_send).isEnabled)
        chat.editInputContent.setText("")
        assertFalse(chat.find(R.id.iv_send).isEnabled)
    }

    @Test
    fun sendPassesInputToChannelAndClearsIt() {
        val chat = start()
        // ChatChannel is one shared object, so messages from earlier tests are cleared before
        // counting.
        ChatChannel.sentMessages.clear()
        // The empty entry sends nothing, so three clicks give two messages.
        for (text in listOf("hello", "world", "")) {
            chat.editInputContent.setText(text)
            chat.find(R.id.iv_send).performClick()
            assertEquals("", chat.editInputContent.text.toString())
        }
        assertEquals(listOf("hello", "world"), ChatChannel.sentMessages)
    }

    @Test
    fun modeSwitchTogglesDiscsIconHintAndBlocksSend() {
        val chat = start()
        // The clicks start from normal mode, so they land in barrage, normal, barrage; each one
        // also empties the box.
        for (barrage in listOf(true, false, true)) {
            chat.editInputContent.setText("typed")
            chat.find(R.id.iv_bullet_switch).performClick()
            assertEquals("", chat.editInputContent.text.toString())
            assertEquals(if (barrage) View.VISIBLE else View.GONE, chat.find(R.id.colorfulBarrageLayout).visibility)
            assertEquals(if (barrage) R.drawable.ic_bullet_screen_on else R.drawable.ic_bullet_screen_off, chat.icon())
            val hint = if (barrage) R.string.op_chat_input_bullet_hint else R.string.op_chat_input_normal_hint
            assertEquals(chat.getString(hint), chat.editInputContent.hint)
        }
        // The loop ended in barrage mode, where send neither reaches ChatChannel nor clears the
        // typed text.
        ChatChannel.sentMessages.clear()
        chat.editInputContent.setText("barrage")
        chat.find(R.id.iv_send).performClick()
        assertEquals("barrage", chat.editInputContent.text.toString())
        assertTrue(ChatChannel.sentMessages.isEmpty())
    }

    @Test
    fun baseKeepsThePluginComponent() {
        // The base would store a plain ChatPluginComponent, so this holds only when the subclass
        // supplies its own.
        assertTrue(start().chatPluginComponent is OppoChatPluginComponent)
    }

    @Test
    fun feedbackReasonTenPromptsOtherReasonsToast() {
        val chat = start()
        chat.onCurrentChatSendMessageFeedbackTips(Feedback(SendMessageFeedbackTips(10)))
        // Idling runs the posted work that shows the dialog before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("当前账号未绑定手机号码，无法发言", shadowOf(dialog).message)
        assertEquals("稍后再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)

        // A fragment never added to an activity gets a toast for reason 10 instead of the dialog.
        OppoChatEmotionComponent().onCurrentChatSendMessageFeedbackTips(Feedback(SendMessageFeedbackTips(10)))
        assertEquals("亲，实名认证后才可以发言哦", ShadowToast.getTextOfLatestToast())

        // Other reasons get the base toast, whose text ends with the reason code, here 3.
        chat.onCurrentChatSendMessageFeedbackTips(Feedback(SendMessageFeedbackTips(3)))
        assertEquals("发言失败，原因：3", ShadowToast.getTextOfLatestToast())
    }
}
