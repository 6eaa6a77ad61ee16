/*
 * Puts the chat input fragment into the window's root content view, where the tests look it up by
 * that id.
 */
package com.teldafen.mobile.oppo

import android.app.Activity
import android.os.Bundle

import com.teldafen.mobile.oppo.publicchat.OppoChatEmotionComponent

/**
 * Launcher: shows the chat input, with the Intent's extras as its route arguments.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment from saved state, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val component = OppoChatEmotionComponent()
            component.arguments = intent.extras
            fragmentManager.beginTransaction().add(android.R.id.content, component).commit()
        }
    }
}
