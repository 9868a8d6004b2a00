/*
 * Checks where the go-live button leads for a verified and an unverified user. goLive signs in,
 * grants camera and microphone permission, and starts MainActivity. It then clicks btn_play and
 * waits for an intent to any screen other than MainActivity. Finally it tears the activity down
 * and returns that intent for the test to inspect.
 */
package com.welleno.live.model.ui

import android.Manifest
import android.view.View
import com.welleno.live.R
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import live.api.WebUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The go-live button checks the permissions and the verification status. */
@RunWith(RobolectricTestRunner::class)
class GoLiveTest {

    private fun goLive(phone: String): android.content.Intent {
        signIn(phone)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Gives the main screen's start-up work a second to run before the button is pressed.
        idle(1000)
        main.findViewById<View>(R.id.btn_play).performClick()
        var next: android.content.Intent? = null
        idleUntil("the go-live check to open a screen") {
            next = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className != MainActivity::class.java.name }
            next != null
        }
        // The controller is torn down here, since this class has no @After to do it.
        controller.pause().stop().destroy()
        return next!!
    }

    @Test
    fun verifiedAnchorOpensTheStartScreen() {
        assertEquals(StarLiveActivity::class.java.name, goLive(Backend.PHONE_1).component?.className)
    }

    @Test
    fun unverifiedUserOpensTheVerificationPageWithTheStatus() {
        val next = goLive(Backend.PHONE_2)
        assertEquals(BaseWebViewActivity::class.java.name, next.component?.className)
        assertEquals(WebUrls.startPlayUrl(), next.getStringExtra("URL"))
        // The status extra is a string, and "0" is what the unverified PHONE_2 user is expected to
        // carry.
        assertEquals("0", next.getStringExtra("TryLiveStatus"))
    }
}
