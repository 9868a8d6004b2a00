/*
 * Runs live rooms under Robolectric through the HostRoom helpers to check gifts from end to end.
 * As a viewer, a test opens the gift dialog, picks a tab and a gift, and sends it. It then checks
 * the balance on screen, the backend's gift record and the backend balance. On the host side,
 * pushed socket messages must play the gift animation and fill the lucky banner. Profiles must
 * show gift and medal walls built from recorded gifts. setUp routes RxJava's computation scheduler
 * to a TestScheduler, so the lucky wheel polls only when a test advances the clock, and tearDown
 * undoes this.
 */
package app.gift

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.belrilor.BelriLorDialog
import app.dialog.ConfirmDialog
import com.opensource.svgaplayer.SVGAImageView
import com.welleno.live.R
import com.welleno.live.common.bean.socketbean.GiftSocketBody
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.gift.banner.GiftLuckyBanner
import com.welleno.live.model.gift.lucky.GiftLuckyProgressView
import com.welleno.live.model.gift.view.GiftAutoDoubleHitView
import com.welleno.live.model.gift.view.GiftSelectNumberView
import com.welleno.live.model.gift.view.GiftView
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.room.ui.HostRoom
import com.welleno.live.model.room.ui.HostRoom.allViews
import com.welleno.live.model.room.ui.HostRoom.dialog
import com.welleno.live.model.room.ui.HostRoom.shown
import com.welleno.live.model.room.ui.HostRoom.shownTexts
import com.welleno.live.model.room.ui.HostRoom.signInNew
import com.welleno.live.model.room.ui.HostRoom.state
import com.welleno.live.model.room.ui.HostRoom.tap
import com.welleno.live.model.room.ui.HostRoom.texts
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.welleno.live.model.room.ui.fragment.LiveRoomView
import com.welleno.live.model.user.ui.UserActivity
import app.ui.adapter.GiftWallAdapter
import app.ui.adapter.MedalWallAdapter
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import manager.RoomManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.GiftEvent
import servers.User
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.concurrent.TimeUnit

/** Sending gifts from the gift dialog, seeing them arrive, and the gift and medal walls. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    /** The clock of the lucky wheel's polling (RxJava's computation scheduler). */
    private val clock = TestScheduler()

    /**
     * The handler is installed before any room opens, so Rx computation timers created by the room
     * run on clock and not in real time.
     */
    @Before
    fun setUp() {
        HostRoom.reset()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    /**
     * Resetting the RxJava hooks stops the test scheduler from carrying over into later tests.
     */
    @After
    fun tearDown() {
        HostRoom.finish()
        RxJavaPlugins.reset()
    }

    /** A user hosting a live room on the servers (not signed in here). */
    private fun host(): User = HostRoom.liveRoomOf("Star")

    /** The signed-in user watches [host]'s room. */
    private fun watch(host: User): Pair<LiveRoomActivity, LiveRoomView> {
        // Enters the host's room through RoomManager with the app context, then waits for
        // LiveRoomActivity to start. It returns the activity together with its shown room view.
        RoomManager.getInstance().enterRoom(host.uid.toString(), HostRoom.app)
        val room = HostRoom.started(LiveRoomActivity::class.java, "the room")
        return room to room.shown()
    }

    /**
     * Clicks the gift button, then looks up GiftDialog through HostRoom.dialog.
     */
    private fun LiveRoomActivity.openGifts(): GiftDialog {
        findViewById<View>(R.id.iv_gift).performClick()
        return dialog(GiftDialog::class.java)
    }

    /** The page of the dialog that shows, once its gifts have loaded. */
    private fun GiftDialog.page(tab: Int, gifts: Int): View {
        // Tab indices follow this list order, not the label names: tab 3 clicks labelTwo and tab 4
        // clicks labelFour.
        listOf(bind.labelOne, bind.labelThree, bind.titleView, bind.labelTwo, bind.labelFour, bind.labelFive)[tab].performClick()
        var page: View? = null
        // A page counts as loaded when its gift list is shown, holds exactly [gifts] children and
        // starts at screen x 0. This keeps a neighbour page that the pager has alongside from
        // being picked. The pager must also be on [tab] and idle.
        idleUntil("gift page $tab") {
            page = requireDialog().window!!.decorView.allViews().filterIsInstance<RecyclerView>()
                .firstOrNull { it.id == R.id.gift_fragment_recycler_view && it.isShown && it.childCount == gifts &&
                    IntArray(2).also { xy -> it.getLocationOnScreen(xy) }[0] == 0 }
                ?.parent as View?
            bind.pager.currentItem == tab && bind.pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && page != null
        }
        // A further 600 ms of idling lets the page finish loading before the test uses it.
        idle(600)
        return page!!
    }

    /**
     * The balance as this page shows it, which can differ from the backend's figure.
     */
    private fun View.coins() = findViewById<TextView>(R.id.coins_text).text.toString()

    /** Sends the selected gift of [position] on [page]. */
    private fun View.send(position: Int = 0) {
        // The first click selects the gift at [position] and the second, on its gift_item view,
        // sends it; each click is followed by 600 ms of idling.
        val list = findViewById<RecyclerView>(R.id.gift_fragment_recycler_view)
        list.getChildAt(position).performClick()
        idle(600)
        list.getChildAt(position).findViewById<View>(R.id.gift_item).performClick()
        idle(600)
    }

    /**
     * The latest recorded gift from [me], read under the lock; last throws if [me] has sent none.
     */
    private fun lastGift(me: User) = synchronized(state) { state.gifts.last { it.from == me.uid } }

    @Test
    fun sendsLuckyGiftsWithTheCountPickerDoubleHitsAndSeesTheWheel() {
        // Starts with 5000 coins. Page 0 holds one gift, and the checks below take its price as
        // 20.
        val me = signInNew { goldNum = 5000 }
        val star = host()
        val (room, _) = watch(star)
        val gifts = room.openGifts()
        val lucky = gifts.page(0, gifts = 1)
        idleUntil("the balance of this user") { lucky.coins() == "5000" }
        val start = lucky.coins().toLong()

        // The count picker's fourth option must send 99 gifts, as the recorded gift's num shows.
        lucky.allViews().filterIsInstance<GiftSelectNumberView>().first().bind.container.getChildAt(3).performClick()
        lucky.send()
        idleUntil("the lucky gift to be sent") { synchronized(state) { state.gifts.any { it.from == me.uid } } }
        val sent = lastGift(me)
        assertEquals(99L, sent.num)
        // the balance shown drops by the price of the gifts less the coins they won; the server
        // also paid the first wheel's reward, which shows once the app fetches the balance again
        idleUntil("the balance after the send") { lucky.coins() in listOf(start - 20 * 99 + sent.won, me.goldNum).map { it.toString() } }
        // The backend balance is 5000 - 20 × 99 = 3020, plus the coins won, plus 50 for the
        // wheel's reward. For example, with won = 0 it is 3070.
        assertEquals(5000 - 20 * 99 + sent.won + 50, synchronized(state) { me.goldNum })
        // The gift must also come back over the socket into RoomDataManager.gifts.
        idleUntil("the gift back over the socket") { RoomDataManager.gifts.any { it.uid == me.uid } }

        // the wheel polls its coins and opens the lucky-fight list
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
        // After the clock advance the wheel's poll has run, and its texts must include 1980, which
        // is 20 × 99, the price of the gifts just sent.
        val wheel = lucky.allViews().filterIsInstance<GiftLuckyProgressView>().first()
        idleUntil("the wheel coins") { "1980" in wheel.shownTexts() }
        // Clicking the wheel's card opens BelriLorDialog, which must list this user's nick.
        wheel.bind.card.performClick()
        val fight = room.dialog(BelriLorDialog::class.java)
        idleUntil("the wheel winners") { me.nick in fight.texts() }
        fight.dismiss()

        // closing the dialog leaves the double-hit button for the same gift
        gifts.dismiss()
        // Once the dialog closes, the double-hit view is found in the room's window. Clicking its
        // overlay sends one more of the same gift, and !== checks that a new record was added,
        // with num 1.
        val hit = room.window.decorView.allViews().filterIsInstance<GiftAutoDoubleHitView>().first()
        idleUntil("the double-hit button") { hit.bind.containerLayout.isShown }
        hit.bind.overlayFrame.performClick()
        idleUntil("the double hit") { lastGift(me) !== sent }
        assertEquals(1L, lastGift(me).num)
    }

    @Test
    fun sendsNormalBoxAndBackpackGiftsAndTheBackpackCountDrops() {
        // Starts with 1000 coins and 5 of backpack item 1.
        val me = signInNew { goldNum = 1000; backpack[1] = 5 }
        val star = host()
        val (room, _) = watch(star)
        val gifts = room.openGifts()

        // Tab 4 holds three gifts. The first costs 10, so the balance goes from 1000 to 990 both
        // on screen and on the backend.
        val normal = gifts.page(4, gifts = 3)
        normal.send(0)
        idleUntil("the rose") { normal.coins() == "990" }
        assertEquals(990L, me.goldNum)

        // each page keeps the balance it last heard of and takes its own sends off it
        val box = gifts.page(3, gifts = 1)
        // The box page's own balance is read first, because each page keeps its own figure. Its
        // gift costs 100, so the backend balance goes from 990 to 890.
        val before = box.coins().toLong()
        box.send(0)
        idleUntil("the gift box") { box.coins() == (before - 100).toString() }
        assertEquals(890L, me.goldNum)

        // The backpack page must show the count 5, and one send must lower it to 4 without taking
        // coins: the balance stays 890 and the gift goes to the host.
        val backpack = gifts.page(5, gifts = 1)
        assertTrue(backpack.shownTexts().toString(), "5" in backpack.shownTexts())
        backpack.send(0)
        idleUntil("the backpack count to drop") { "4" in backpack.shownTexts() }
        assertEquals(4L, me.backpack[1])
        assertEquals(890L, me.goldNum)
        assertEquals(star.uid, lastGift(me).to)
    }

    @Test
    fun aGiftPageThatTheSystemRecreatesKeepsItsTabAndReceiver() {
        val me = signInNew { goldNum = 1000 }
        val star = host()
        watch(star)
        // A bare activity hosts a GiftFragment made with the host's uid and 8. recreate() has the
        // system rebuild the activity, and the rebuilt fragment must still load three gifts and
        // send to the host.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GiftFragment.newInstance(star.uid.toString(), 8)).commitNow()
        screen.recreate()
        // single() requires exactly one GiftFragment after recreation.
        val page = screen.get().supportFragmentManager.fragments.filterIsInstance<GiftFragment>().single().requireView()
        idleUntil("the normal gifts") { page.findViewById<RecyclerView>(R.id.gift_fragment_recycler_view).childCount == 3 }
        page.send(0)
        // The rose costs 10, so the backend balance goes from 1000 to 990.
        idleUntil("the rose") { synchronized(state) { me.goldNum } == 990L }
        assertEquals(star.uid, lastGift(me).to)
        // the gift message that carries this member can be passed on in an intent
        idleUntil("the member of the room") { RoomDataManager.member != null }
        // Writing to an ObjectOutputStream throws NotSerializableException if the body or anything
        // it holds is not Serializable, so the write must complete.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(GiftSocketBody(member = RoomDataManager.member))
    }

    @Test
    fun notEnoughCoinsClosesTheDialogAndOffersTheWallet() {
        // With only 100 coins, the send on tab 1 must bring up the not-enough-coins prompt.
        signInNew { goldNum = 100 }
        val (room, _) = watch(host())
        val gifts = room.openGifts()
        gifts.page(1, gifts = 1).send(0)
        val prompt = room.dialog(ConfirmDialog::class.java)
        // The prompt must carry the no-coins message while the gift dialog closes. Tapping deter
        // must then start WalletActivity.
        assertTrue(prompt.texts().contains(room.getString(R.string.no_coins_message)))
        idleUntil("the gift dialog to close") { !gifts.isAdded }
        prompt.tap(R.id.deter)
        assertEquals(WalletActivity::class.java.name, shadowOf(room).nextStartedActivity.component?.className)
    }

    @Test
    fun theHostSeesGiftsArriveWithTheirAnimationAndTheLuckyBanner() {
        val me = signInNew()
        // goLive makes the signed-in user the host. A second backend user named Fan appears as the
        // sender of the pushed gifts.
        val (room, view) = HostRoom.goLive()
        val fan = synchronized(state) { state.newUser().also { it.nick = "Fan" } }
        val car = synchronized(state) { state.seed.gifts.first { it["giftName"] == "Sports car" } }
        // Pushes a gift message to this user as if Fan had sent one Sports car, carrying the
        // seeded car's vggUrl so the animation can load.
        synchronized(state) {
            state.push(listOf(me.uid), "sendMessageReport", mapOf("custom" to mapOf("first" to 3, "second" to 31, "data" to mapOf(
                "uid" to fan.uid, "nick" to "Fan", "giftId" to 3, "giftName" to "Sports car", "giftNum" to 1, "goldPrice" to 1000,
                "giftType" to 8, "giftVggUrl" to car["vggUrl"],
                "targetUid" to me.uid, "targetNick" to me.nick))))
        }
        val animation = view.allViews().filterIsInstance<GiftView>().first()
        // The animation counts as shown once its SVGA image has a drawable. The next wait allows
        // up to 20 s for it to end and hide.
        idleUntil("the gift animation") { animation.isShown && animation.allViews().filterIsInstance<SVGAImageView>().first().drawable != null }
        idleUntil("the animation to end", 20_000) { !animation.isShown }
        assertTrue(RoomDataManager.gifts.first().giftName == "Sports car")

        // A second pushed message carries totalGoldNum 300 from Fan. The lucky banner must then
        // show Fan's nick, and its text before the first space must read 300.
        synchronized(state) {
            state.push(listOf(me.uid), "sendMessageReport", mapOf("custom" to mapOf("first" to 14, "second" to 16, "data" to mapOf(
                "uid" to fan.uid, "nick" to "Fan", "totalGoldNum" to 300, "targetUid" to me.uid))))
        }
        val banner = view.allViews().filterIsInstance<GiftLuckyBanner>().first()
        idleUntil("the lucky banner") { banner.bind.text3.text.toString() == "Fan" }
        assertEquals(View.VISIBLE, banner.bind.layout2.visibility)
        assertEquals("300", banner.bind.text2.text.toString().substringBefore(' '))
    }

    @Test
    fun profilesShowTheGiftAndMedalWalls() {
        val fan = signInNew { }
        val star = host()
        // Two gift records from fan to star go straight into the backend: 3 of gift 2 and 10 of
        // gift 3. The star's wall must then count 3 Hearts and 10 Sports cars, with the Sports car
        // lit.
        synchronized(state) {
            state.gifts += GiftEvent(fan.uid, star.uid, star.uid, 2, 3, 150, 0)
            state.gifts += GiftEvent(fan.uid, star.uid, star.uid, 3, 10, 10000, 0)
        }
        val page = HostRoom.show(UserActivity::class.java,
            android.content.Intent(HostRoom.app, UserActivity::class.java).putExtra("queryUid", star.uid.toString()))
        val wall = page.binding.recyclerOne.adapter as GiftWallAdapter
        idleUntil("the gift wall") { wall.items.any { it.giftName == "Heart" && it.reciveCount == 3 } }
        assertTrue(wall.items.any { it.giftName == "Sports car" && it.reciveCount == 10 && it.hasLightUp })

        // The fan's own profile must show the Big spender medal lit after those sends.
        val mine = HostRoom.show(UserActivity::class.java,
            android.content.Intent(HostRoom.app, UserActivity::class.java).putExtra("queryUid", fan.uid.toString()))
        val medals = mine.binding.recyclerTwo.adapter as MedalWallAdapter
        idleUntil("the medal wall") { medals.items.any { it.name == "Big spender" && it.hasLightUp } }
    }
}
