// Stand-in for the chat input's plugin component, which ChatEmotionComponent creates and keeps.
package com.yy.mobile.ui.chatemotion

open class ChatPluginComponent
