/*
 * Tests the start-live screen: a host fills in title, tag and cover, or picks a ticket price or a
 * password, then goes live. Each test checks the room the server records and the room screen the
 * host lands in. HostRoom resets the shared state before each test and closes the screens after.
 * goLive takes a block that opens and fills the start screen, which lets one test open a ticket
 * room and then a password room with separate users.
 */
package com.welleno.live.model.room.ui

import android.view.View
import app.util.MmkvUtils
import androidx.recyclerview.widget.RecyclerView
import com.welleno.live.R
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.room.ui.HostRoom.allViews
import com.welleno.live.model.room.ui.HostRoom.room
import com.welleno.live.model.room.ui.HostRoom.signInNew
import com.welleno.live.model.room.ui.widget.EnterPasswordInputItem
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.pickPicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The start screen opens a room (normal, paid, password) and the host lands in it. */
@RunWith(RobolectricTestRunner::class)
class StarLiveTest {

    @Before
    fun setUp() = HostRoom.reset()

    @After
    fun tearDown() = HostRoom.finish()

    @Test
    fun startsAStreamWithTitleCoverAndTagAndEntersTheRoomAsHost() {
        val me = signInNew()
        val screen = HostRoom.show(StarLiveActivity::class.java)
        idle(1000)
        val tags = screen.binding.rvTags
        // Both the adapter count and the laid-out children must reach two before a tag is tapped;
        // the second tag is saved as tagId 3.
        idleUntil("the tags") { tags.adapter!!.itemCount == 2 && tags.childCount == 2 }
        tags.getChildAt(1).performClick()
        screen.binding.etTitle.setText("Evening songs")
        screen.binding.ivCover.performClick()
        // A 64-byte temporary .jpg is the picked cover, so the stored coverUrl must end in .jpg.
        pickPicture(File.createTempFile("cover", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) })
        screen.binding.btnGoLive.performClick()

        val room = HostRoom.started(LiveRoomActivity::class.java, "the room")
        with(room(me)) {
            assertEquals("Evening songs", title)
            assertEquals(3, tagId)
            assertEquals(1, liveStatus)
            assertTrue(coverUrl, coverUrl.endsWith(".jpg"))
        }
        // Going live also finishes the start screen.
        assertTrue(screen.isFinishing)
        val view = with(HostRoom) { room.shown() }
        // The host's view shows the camera switch and hides the back button, and RoomDataManager
        // marks the user as host.
        assertEquals(View.VISIBLE, view.bind.ivCameraSwitch.visibility)
        assertEquals(View.GONE, view.bind.ivBack.visibility)
        assertTrue(RoomDataManager.isSelfHost)
    }

    @Test
    fun aCoverKeptFromTheLastStreamStillNeedsATitle() {
        signInNew()
        // A title and a cover are stored as left from an earlier stream; clearing the title must
        // still block going live.
        MmkvUtils.putString("startLiveTitle", "Tonight")
        MmkvUtils.putString("startLiveCover", "${Backend.servers.storeUrl}/live-assets/cover.jpg")
        val screen = HostRoom.show(StarLiveActivity::class.java)
        idle(1000)
        screen.binding.etTitle.setText("")
        screen.binding.btnGoLive.performClick()
        idle(1000)

        assertEquals(screen.getString(R.string.please_input_title), ShadowToast.getTextOfLatestToast())
        // A null next start means no room screen was started.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun opensPaidRoomsWithAPriceFromTheListAndPasswordRooms() {
        val payer = signInNew()
        HostRoom.goLive {
            HostRoom.show(StarLiveActivity::class.java).also { screen ->
                screen.binding.tabLayout.getTabAt(1)!!.select()
                // Tab 1 shows three ticket prices; the second one is saved as viewType 3 at price
                // 50.
                val prices = screen.binding.priceInput.allViews().filterIsInstance<RecyclerView>().first { it.id == R.id.list_top }
                idleUntil("the ticket prices") { prices.childCount == 3 }
                prices.getChildAt(1).performClick()
            }
        }
        assertEquals(3, room(payer).viewType)
        assertEquals(50L, room(payer).price)

        // The first room is closed and the state reset before a second user opens a password room.
        HostRoom.finish()
        HostRoom.reset()
        val locker = signInNew()
        HostRoom.goLive {
            HostRoom.show(StarLiveActivity::class.java).also { screen ->
                screen.binding.tabLayout.getTabAt(2)!!.select()
                // Each password box gets its index plus one, so six boxes give "123456".
                screen.binding.priceInput.allViews().filterIsInstance<EnterPasswordInputItem>().toList()
                    .forEachIndexed { i, box -> box.setText("${i + 1}") }
            }
        }
        assertEquals(2, room(locker).viewType)
        assertEquals("123456", room(locker).password)
    }
}
