/*
 * Exercises the settings centre, the feedback form and the about screen under Robolectric. Private
 * helpers click with a pause before and after, collect the text of every TextView under a view,
 * find a list row by a label it contains, and read the class of the next started activity; the
 * three tests are built on them. Feedback is checked end to end through the backend state and an
 * HTTP fetch of the uploaded log.
 */
package com.welleno.live.model.setting.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ConfirmDialog
import app.ui.App
import com.welleno.live.R
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.user.ui.BlackActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import live.api.WebUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings centre, feedback and about. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun click(view: View) {
        // Waiting 600 ms first keeps back-to-back clicks outside that window. The idle() after
        // runs whatever the click posted.
        idle(600) // a second click on the same view within 500 ms is dropped
        view.performClick()
        idle()
    }

    /**
     * Walks the tree depth first. A TextView yields its text, a ViewGroup yields its children's
     * texts in child order, and any other view yields nothing. Hidden views are included, unlike
     * HomeTest's shownTexts.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first() throws when no direct child holds the label anywhere in its subtree, which fails the
     * test.
     */
    private fun row(list: ViewGroup, label: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }

    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call returns the next
     * one, or null when none is left.
     */
    private fun opened(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun settingsRowsOpenTheirScreensAndClearCacheEmptiesTheCache() {
        signIn(Backend.PHONE_2)
        // Writes a 2048-byte file into the app cache so the clear-cache row has a known size,
        // which the row is then expected to show as 2.0KB.
        val cached = File(App.instance.cacheDir, "pictures/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val activity = Robolectric.buildActivity(SettingCenterActivity::class.java).setup().get()
        val rows = activity.binding.contentRow
        // Five rows are expected. row() finds each one by its label, so their order is not
        // checked.
        assertEquals(5, rows.childCount)

        click(row(rows, "Blacklist").findViewById(R.id.view_item))
        assertEquals(BlackActivity::class.java.name, opened(activity))
        click(row(rows, "Feedback").findViewById(R.id.view_item))
        assertEquals(FeedbackActivity::class.java.name, opened(activity))

        val clear = row(rows, "Clear cache")
        assertTrue(texts(clear).toString(), "2.0KB" in texts(clear))
        click(clear.findViewById(R.id.view_item))
        // single() fails if the click opened no ConfirmDialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        click(dialog.bind.deter)
        // The test waits for the toast rather than assuming the clearing is done when the click
        // returns.
        idleUntil("the cache to be cleared") { ShadowToast.getTextOfLatestToast()?.toString() == "Cache cleared" }
        assertTrue(!cached.exists())
        // The same row view is read again, so its size label is expected to change in place to 0B.
        assertTrue(texts(clear).toString(), "0B" in texts(clear))

    }

    @Test
    fun feedbackUploadsTheLogFileThenSendsTheText() {
        val user = signIn(Backend.PHONE_3)
        // nanoTime makes the marker unique to this run, so finding it in the uploaded file shows
        // that this run's log line went up.
        val marker = "feedback-log-" + System.nanoTime()
        L.log("SettingsTest", marker)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // what the user reads: the titled bar on top, a hint in each input, a label on the button
        val b = activity.binding
        assertEquals(b.titleBar, b.root.getChildAt(0))
        assertEquals("Feedback", b.titleBar.bind.tvTitle.text.toString())
        assertEquals(listOf(R.string.layout_hint_feedback, R.string.layout_hint_contact, R.string.layout_submit).map(activity::getString),
            listOf(b.inputText.hint, b.inputTextSecondary.hint, b.actionText.text).map { it.toString() })
        activity.binding.inputText.setText("The gift list is slow")
        activity.binding.inputTextSecondary.setText("me@example.com")
        click(activity.binding.actionText)
        // The activity finishing marks the end of the send. The 20 s limit covers the log upload
        // that comes before the text.
        idleUntil("the feedback to be sent", 20_000) { activity.isFinishing }
        assertEquals("Feedback submitted, thank you", ShadowToast.getTextOfLatestToast()?.toString())

        val state = Backend.servers.state
        // last() takes the newest feedback entry and throws on an empty list.
        val sent = synchronized(state) { state.feedback.last() }
        assertEquals(user.uid, sent["uid"].toString())
        assertEquals("The gift list is slow", sent["desc"])
        assertEquals("me@example.com", sent["contact"])
        // Picks the newest log entry whose uid matches this user, so uploads from other users are
        // ignored.
        val log = synchronized(state) { state.logs.last { it["uid"].toString() == user.uid } }["url"].toString()
        assertTrue(log, log.startsWith(WebUrls.ossAssets + "log/"))
        // A plain OkHttp client fetches the uploaded URL directly, and use closes the response.
        val uploaded = OkHttpClient().newCall(Request.Builder().url(log).build()).execute().use { it.body!!.string() }
        assertTrue(uploaded.contains(marker))
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsFourPages() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Only the version suffix is checked; the message shows the whole text on failure.
        assertTrue(activity.binding.text.text.toString(), activity.binding.text.text.endsWith("v1.0.0"))
        val rows = activity.binding.container
        assertEquals(4, rows.childCount)
        // Each click on row i must start a BaseWebViewActivity, and its URL extra is collected in
        // row order, so the final comparison checks both the pages and their order.
        val urls = (0 until 4).map { i ->
            click((rows.getChildAt(i) as ViewGroup).getChildAt(0)) // the row's inflated root takes the click
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(BaseWebViewActivity::class.java.name, intent.component?.className)
            intent.getStringExtra("URL")
        }
        assertEquals(listOf(WebUrls.firstItemUrl(), WebUrls.secondItemUrl(), WebUrls.thirdItemUrl(), WebUrls.fourthItemUrl()), urls)
    }
}
