/*
 * Robolectric test of another user's profile page. A host with custom nick, signature, birthday,
 * labels and avatar, and with a live room, is viewed by a second signed-in user. The test waits
 * for the name, the labels and the medal and gift walls to match the fake server's seed. It then
 * follows and unfollows, and checks that the chat, avatar and living buttons start the right
 * activities with the host's uid or avatar URL.
 */
package com.welleno.live.model.user.ui

import android.content.Intent
import com.welleno.live.R
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.chat.message.ChatMessageActivity
import com.welleno.live.model.common.ui.activity.PhotoPreviewActivity
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import live.api.WebUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.GregorianCalendar

/** Another user's profile, from a row that opens it (UserActivity.start). */
@RunWith(RobolectricTestRunner::class)
class UserActivityTest {

    @Test
    fun showsInfoLabelsAndWallsThenFollowsChatsPreviewsAndEntersTheRoom() {
        val state = Backend.servers.state
        val host = serverUser(newUser {
            nick = "Hostess"; signture = "Songs at nine"; birth = GregorianCalendar(2000, Calendar.JUNE, 1, 12, 0).timeInMillis; labels = mutableListOf(1, 3); avatar = WebUrls.ossAssets + "avatar.jpg"
        })
        // Marks the host's room as live (status 1) on the server, which is what the living button
        // later opens.
        synchronized(state) { state.roomOf(host.uid).liveStatus = 1 }
        val viewer = serverUser(newUser())
        // signIn is given the viewer's phone without its leading 62.
        signIn(viewer.phone.removePrefix("62"))
        RoomDataManager.reset()

        val intent = Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java).putExtra("queryUid", host.uid.toString())
        val page = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        val b = page.binding
        idleUntil("the profile, labels and walls") {
            // recyclerThree holds the labels, so its count of 2 matches label ids 1 and 3. The
            // medal and gift walls must match the sizes of the seed lists.
            b.textName.text == "Hostess" && b.recyclerThree.adapter!!.itemCount == 2 &&
                b.recyclerTwo.adapter!!.itemCount == state.seed.medals.size && b.recyclerOne.adapter!!.itemCount == state.seed.gifts.size
        }
        assertEquals("ID ${host.erbanNo}", b.id.text.toString())
        assertEquals("Songs at nine", b.textSix.text.toString())
        // The birthday 2000-06-01 is followed by two spaces and its zodiac sign; June 1 falls
        // under Gemini.
        assertEquals("2000-06-01  Gemini", b.textHeader.text.toString())
        // the labels and both walls show their rows as the screen lays them out
        idle(100)
        // After the 100 ms idle, each of the three lists must have a height and child views.
        listOf(b.recyclerOne, b.recyclerTwo, b.recyclerThree).forEach { assertTrue(it.height > 0 && it.childCount > 0) }
        // Label ids 1 and 3 show as Music and Gamer, in that order.
        assertEquals(listOf("Music", "Gamer"), (0 until b.recyclerThree.childCount).map { b.recyclerThree.getChildAt(it).text(R.id.frame_text) })
        idleUntil("the follow state") { b.follow.text == page.getString(R.string.follow) }

        b.follow.performClick()
        idleUntil("the follow to show") { b.follow.text == page.getString(R.string.followed) }
        assertTrue(synchronized(state) { host.uid in viewer.following })
        Thread.sleep(600) // a second tap within 500 ms (wall clock) is dropped
        b.follow.performClick()
        idleUntil("the unfollow to show") { b.follow.text == page.getString(R.string.follow) }
        // The latest toast after the unfollow reads "Done".
        assertEquals("Done", ShadowToast.getTextOfLatestToast())

        val shadow = shadowOf(page)
        b.privateChat.performClick()
        // nextStartedActivity removes the intent it returns, so each check reads only what the
        // click just before it started.
        shadow.nextStartedActivity.let {
            assertEquals(ChatMessageActivity::class.java.name, it.component?.className)
            assertEquals(host.uid.toString(), it.getStringExtra("conversationId"))
        }
        b.avatar.performClick()
        shadow.nextStartedActivity.let {
            assertEquals(PhotoPreviewActivity::class.java.name, it.component?.className)
            assertEquals(host.avatar, it.getStringExtra("url"))
        }
        b.living.performClick()
        var room: Intent? = null
        // The room opens asynchronously, so the test polls for the intent. The final idle lets
        // pending work run before the test ends.
        idleUntil("their room to open") { room = shadow.nextStartedActivity; room != null }
        assertEquals(LiveRoomActivity::class.java.name, room?.component?.className)
        idle()
    }
}
