/*
 * Checks the apply-to-go-live screen end to end: a new user picks a picture, submits, and the
 * server records a verify request carrying the uploaded picture's URL and the user's uid. The test
 * then checks the user's verify status and that a SuccessResultActivity start was recorded with
 * pageType 2. HostRoom supplies the sign-in, the screen and the shared server state.
 */
package com.welleno.live.model.room.ui

import com.welleno.live.model.room.ui.HostRoom.signInNew
import com.welleno.live.model.room.ui.HostRoom.state
import com.welleno.live.model.ui.SuccessResultActivity
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.pickPicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Applying to go live with a picture (the screen as it works once started: nothing in the app starts it). */
@RunWith(RobolectricTestRunner::class)
class PlayRequestTest {

    @Test
    fun uploadsThePictureAndSendsTheApplication() {
        HostRoom.reset()
        val me = signInNew { }
        // The screen is opened directly through HostRoom.
        val screen = HostRoom.show(PlayRequestActivity::class.java)
        idle(1000)
        screen.binding.ivCover.performClick()
        // A 48-byte temporary .jpg stands as the picked picture; bgUrl later has to end in .jpg.
        pickPicture(File.createTempFile("play", ".jpg").apply { writeBytes(ByteArray(48) { 3 }) })
        screen.binding.btnSubmit.performClick()

        idleUntil("the application to be sent", 20_000) { screen.isFinishing }
        val sent = synchronized(state) { state.verifyRequests.last { it["by"] == me.uid } }
        assertTrue(sent["bgUrl"].toString(), sent["bgUrl"].toString().endsWith(".jpg"))
        assertEquals(me.uid.toString(), sent["uid"])
        assertEquals(1, me.liveVerifyStatus)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SuccessResultActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("pageType", 0))
        // HostRoom.finish runs only when every check above passes.
        HostRoom.finish()
    }
}
