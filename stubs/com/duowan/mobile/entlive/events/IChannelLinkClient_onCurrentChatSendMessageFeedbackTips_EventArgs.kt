// Stand-in for the channel's send-feedback event: `et.reason` is the feedback's reason code.
package com.duowan.mobile.entlive.events

class IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs(val et: SendMessageFeedbackTips)

class SendMessageFeedbackTips(val reason: Int)
