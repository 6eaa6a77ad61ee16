package com.teldafen.mobile.oppo.publicchat

import com.yy.mobile.ui.chatemotion.ChatPluginComponent

/**
 * The plugin component that OppoChatEmotionComponent hands its base.
 */
class OppoChatPluginComponent : ChatPluginComponent()
