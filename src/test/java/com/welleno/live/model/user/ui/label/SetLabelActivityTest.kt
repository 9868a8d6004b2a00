/*
 * Drives the label picker in Robolectric against the replacement servers. A new user already
 * wearing one label signs in. The test moves a label from the offered tab into the chosen list and
 * then another back, checking the chosen list, the offered tab and the count in the title after
 * each tap. Saving must finish the screen, show the success toast and leave the server user with
 * only the label still chosen.
 */
package com.welleno.live.model.user.ui.label

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welleno.live.R
import com.welleno.live.model.user.ui.rows
import com.welleno.live.model.user.ui.text
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Choosing the labels one wears (SetLabelActivity, opened from the edit screen). */
@RunWith(RobolectricTestRunner::class)
class SetLabelActivityTest {

    private fun RecyclerView.names() = rows().map { it.text(R.id.frame_text) }

    /**
     * Searches depth-first for the first RecyclerView under this view. runCatching turns a plain
     * child View (the cast fails) or a subtree without a list (firstNotNullOf throws) into null,
     * so only the outermost call throws when there is none.
     */
    private fun View.list(): RecyclerView = this as? RecyclerView
        ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).list() }.getOrNull() }

    @Test
    fun choosesLabelsFromTheTabsAndWearsThem() {
        val phone = newUser { labels = mutableListOf(1) }
        val me = serverUser(phone)
        signIn(phone)
        val screen = Robolectric.buildActivity(SetLabelActivity::class.java).setup().get()
        val chosen = screen.binding.recyclerView
        lateinit var offered: RecyclerView
        idleUntil("the chosen labels and the first tab") {
            val tab = screen.supportFragmentManager.fragments.filterIsInstance<SetLabelFragment>().firstOrNull { it.view != null }
            tab?.let { offered = it.requireView().list() }
            // tab != null is tested first so that offered, a lateinit, is read only after it has
            // been set; the title must also show the one label already worn.
            tab != null && offered.adapter!!.itemCount > 0 && screen.binding.titleText.text == "1/10"
        }
        assertEquals(listOf("Music"), chosen.names())
        assertEquals(listOf("Dance"), offered.names())

        offered.rows().single().performClick()
        idleUntil("the label to join the chosen ones") { screen.binding.titleText.text == "2/10" }
        assertEquals(listOf("Music", "Dance"), chosen.names())
        assertEquals(emptyList<String>(), offered.names())

        chosen.rows().first().performClick()
        idleUntil("the label to go back to its tab") { screen.binding.titleText.text == "1/10" }
        assertEquals(listOf("Dance"), chosen.names())
        assertEquals(listOf("Music"), offered.names())

        screen.binding.titleBar.findViewById<View>(R.id.lin_right).performClick()
        idleUntil("the labels to be saved") { screen.isFinishing }
        assertEquals(screen.getString(R.string.setting_set_label_success), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(2), synchronized(Backend.servers.state) { me.labels.toList() })
    }
}
