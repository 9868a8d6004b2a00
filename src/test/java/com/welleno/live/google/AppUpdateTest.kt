/*
 * Sets the version fields the backend serves, signs in and opens the main screen, then works the
 * update ConfirmDialog it shows. An optional update opens the download link and can be dismissed,
 * while cancelling a forced one finishes the screen. The served map is copied when the test
 * instance is made and put back under the state's lock after each test.
 */
package com.welleno.live.google

import android.content.Intent
import app.dialog.ConfirmDialog
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The main screen checks the version the server reports and offers or forces the update. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val served = Backend.servers.state.seed.app
    /**
     * A copy taken before any change, so restore() can put back the seeded values and the link
     * check can compare against the seeded downloadUrl.
     */
    private val saved = HashMap(served)

    private var main: ActivityController<MainActivity>? = null

    @After
    fun restore() {
        synchronized(Backend.servers.state) { served.putAll(saved) }
        main?.destroy()
    }

    /** The server now offers [version] and forces it below [minVersion]; the main screen opens. */
    private fun mainWithUpdate(version: String, minVersion: String): Pair<MainActivity, ConfirmDialog> {
        // For example, version 1.1.0 with minimum 1.0.0 makes an optional update, while 2.0.0 with
        // minimum 2.0.0 forces it.
        synchronized(Backend.servers.state) { served["version"] = version; served["minVersion"] = minVersion }
        signIn(Backend.PHONE_1)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        var dialog: ConfirmDialog? = null
        idleUntil("the update dialog") {
            // The dialog is taken from the resumed ConfirmDialog fragments, and its subtitle must
            // read V plus the version, e.g. V1.1.0.
            dialog = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull { it.isResumed }
            dialog != null
        }
        assertEquals("V$version", dialog!!.bind.subtitleText.text.toString())
        return main to dialog!!
    }

    private fun click(view: android.view.View) {
        // Idling 600 ms before the click lets the dialog finish appearing; idling after it lets
        // the click's effects run.
        idle(600)
        view.performClick()
        idle()
    }

    @Test
    fun optionalUpdateOpensTheDownloadLinkAndMayBeDismissed() {
        val (main, dialog) = mainWithUpdate("1.1.0", "1.0.0")
        click(dialog.bind.deter)
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(saved["downloadUrl"], store.data.toString())
        assertTrue(dialog.isResumed) // the dialog stays for another try
        click(dialog.bind.leftCancel)
        assertFalse(dialog.isAdded)
        assertFalse(main.isFinishing)
    }

    @Test
    fun cancellingAForcedUpdateClosesTheScreen() {
        val (main, dialog) = mainWithUpdate("2.0.0", "2.0.0")
        click(dialog.bind.leftCancel)
        assertTrue(main.isFinishing)
    }
}
