/*
 * Robolectric test of the personal blocklist. It blocks Bob from his profile's action sheet and
 * checks that his IM text never shows in an open chat. It then removes him in BlackActivity and
 * sees his next text arrive in that same chat. Screens keeps every opened activity, and
 * closeScreens closes them after the test.
 */
package com.welleno.live.model.user.ui

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.room.dialog.RoomHelperDialog
import com.welleno.live.R
import com.welleno.live.common.im.ImManager
import com.welleno.live.model.chat.message.BOB
import com.welleno.live.model.chat.message.ChatMessageActivity
import com.welleno.live.model.chat.message.Screens
import com.welleno.live.model.chat.message.imText
import com.welleno.live.model.chat.message.listRows
import com.welleno.live.model.chat.message.shownTexts
import com.welleno.live.model.chat.message.tap
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The personal blocklist: blocked from a profile, listed and removed in settings' blacklist. */
@RunWith(RobolectricTestRunner::class)
class BlacklistTest {
    private val screens = Screens()

    @After
    fun closeScreens() = screens.close()

    /** The block button of the action sheet the profile's "more" opens. */
    private fun blockButton(profile: FragmentActivity): TextView {
        // Opens the action sheet from the profile's right-side button, then polls for the newest
        // resumed RoomHelperDialog. The condition requires the dialog to be resumed and its
        // blacklist entry to be shown, so a sheet left over from an earlier tap is not taken.
        tap(profile.findViewById(R.id.lin_right))
        var button: TextView? = null
        idleUntil("the profile's action sheet") {
            button = profile.supportFragmentManager.fragments.filterIsInstance<RoomHelperDialog>().lastOrNull { it.isResumed }
                ?.view?.findViewById<TextView>(R.id.room_helper_black)?.takeIf { it.isShown }
            button != null
        }
        return button!!
    }

    @Test
    fun blockingFromTheProfileHidesTheirMessagesAndTheBlacklistRemovesThem() {
        val me = signIn(newUser()).uid
        val profile = screens.open(UserActivity::class.java, Intent().putExtra("queryUid", BOB))
        val block = blockButton(profile)
        assertEquals("Add to blacklist", block.text)
        tap(block)
        // The label is read again only after the IM client reports Bob as blocked. The second
        // blockButton call opens a fresh sheet showing the new label.
        idleUntil("Bob to be blocked") { ImManager.isUserInBlackList(BOB) }
        assertEquals("Remove from blacklist", blockButton(profile).text)

        val chat = screens.open(ChatMessageActivity::class.java, Intent().putExtra("conversationId", BOB).putExtra("username", "Bob"))
        val messages = chat.findViewById<RecyclerView>(R.id.chat_message_list)
        // Bob's text is sent while he is blocked. The 1 s idle gives it time to be delivered
        // before the check that no row shows it.
        imText(BOB, me, "can you see this?")
        idle(1_000)
        assertTrue(listRows(messages).none { "can you see this?" in shownTexts(it) })

        val black = screens.open(BlackActivity::class.java)
        val list = black.findViewById<RecyclerView>(R.id.recycler_list)
        // Bob's name as the app's server registered it with the IM service
        idleUntil("Bob in the blacklist") { listRows(list).any { "Bob" in shownTexts(it) } }
        // Exactly one blacklist row is expected; single fails if there are none or several.
        tap(listRows(list).single().findViewById(R.id.unBlack))
        idleUntil("the removal") { ShadowToast.getTextOfLatestToast() == black.getString(R.string.remove_black_success) }
        // Once the last entry is removed, the empty-list text shows inside the list's own rows.
        idleUntil("the empty blacklist") { black.getString(R.string.empty_black_list) in listRows(list).flatMap { shownTexts(it) } }

        // The chat screen opened earlier is still open. Bob's new text appearing there shows the
        // unblock has taken effect.
        imText(BOB, me, "and now?")
        idleUntil("Bob's message after the unblock") { listRows(messages).any { "and now?" in shownTexts(it) } }
    }
}
