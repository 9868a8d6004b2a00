/*
 * Drives the decoration shop and bag screens under Robolectric as a user created on the test
 * servers with a chosen coin balance. Each test signs that user in, opens DecorateActivity, taps
 * row buttons and accepts dialogs, then waits until toasts, screen texts and the server's user
 * fields agree. The row helper selects a tab and polls that tab's fragment list for a row holding
 * a name. The confirm helper accepts the DecorateDialog, and the server helper reads a user's
 * fields under the lock on Backend.servers.state.
 */
package com.welleno.live.model.pay.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.decorate.DecorateDialog
import com.welleno.live.R
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.user.ui.byText
import com.welleno.live.model.user.ui.click
import com.welleno.live.model.user.ui.dialog
import com.welleno.live.model.user.ui.rows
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The decoration shop (entry cars, headwear), the bag and giving to someone you follow. */
@RunWith(RobolectricTestRunner::class)
class DecorateTest {

    /**
     * Walks the view tree depth first and gathers the text of each TextView, so a match can find a
     * name, price or status anywhere in a row's nested layout; views that are neither text nor
     * groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds the activity through create, start and resume with the "type" extra: the tests pass
     * "showDecorate" for the shop and "myDecorate" for the bag.
     */
    private fun open(type: String): DecorateActivity = Robolectric.buildActivity(DecorateActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DecorateActivity::class.java).putExtra("type", type)).setup().get()

    /** The row showing [name] on the tab of [type] (1 cars, 2 headwear). */
    private fun DecorateActivity.row(type: Int, name: String): View {
        // Tabs are zero based, so type 1 selects tab 0 and type 2 selects tab 1; the !! fails the
        // test at once if the tab does not exist.
        binding.tabLayout.getTabAt(type - 1)!!.select()
        var row: View? = null
        // The page fragment and its list fill in asynchronously, so the lookup is retried until a
        // matching row appears, or idleUntil fails with this message.
        idleUntil("$name on tab $type") {
            // Only a DecorateFragment whose "type" argument matches and whose view exists is used,
            // so pages for the other tab or pages not yet created are skipped.
            val page = supportFragmentManager.fragments.filterIsInstance<DecorateFragment>()
                .firstOrNull { it.arguments?.getInt("type") == type && it.view != null }
            // The name matches only when it equals the whole text of one TextView, because `in` on
            // a list of strings tests element equality: "Bike" does not match "Bike x1".
            row = page?.requireView()?.findViewById<RecyclerView>(R.id.rv_data)?.rows()?.firstOrNull { name in texts(it) }
            row != null
        }
        // The row found by the last successful check inside idleUntil.
        return row!!
    }

    private fun FragmentActivity.confirm() = dialog<DecorateDialog>().click(R.id.btn_sure)

    /**
     * Passes once the latest toast equals the string resource; earlier toasts are not looked at.
     */
    private fun toasted(text: Int) = idleUntil("the toast") {
        ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(text)
    }

    /**
     * Reads a servers.User under the same lock that guards other reads of Backend.servers.state,
     * so the read does not interleave with changes made under that lock.
     */
    private fun <T> server(phone: String, read: servers.User.() -> T): T = synchronized(Backend.servers.state) { serverUser(phone).read() }

    @Test
    fun shopSellsAndTheBagRenewsWearsAndTakesOff() {
        val phone = newUser { goldNum = 2000 }
        signIn(phone)
        val shop = open("showDecorate")
        // The price must be one whole TextView text in the Sports car row.
        assertEquals(true, "800" in texts(shop.row(1, "Sports car")))
        shop.row(1, "Bike").findViewById<View>(R.id.button).performClick()
        shop.confirm()
        toasted(R.string.buy_car_success)
        // Both the server's worn car and the locally cached user info must change, and they are
        // polled together because each updates on its own.
        idleUntil("the bought car to be worn") { server(phone) { wornCar } == 2 && UserManager.getInstance().info?.carName == "Bike" }
        shop.row(2, "Crown").findViewById<View>(R.id.button).performClick()
        shop.confirm()
        toasted(R.string.buy_headwear_success)
        idleUntil("the headwear to be worn") { server(phone) { wornHeadwear } == 1 }
        // Worked balance: 2000 minus 100 for the Bike minus 500 for the Crown leaves 1400.
        assertEquals(2000L - 100 - 500, server(phone) { goldNum })

        val bag = open("myDecorate")
        val inUse = bag.getString(R.string.decorate_in_use)
        // A car just bought is listed in the bag as in use.
        assertEquals(true, inUse in texts(bag.row(1, "Bike")))
        bag.row(1, "Bike").findViewById<View>(R.id.button).performClick()
        bag.confirm()
        toasted(R.string.renew_success)
        // After the renewal, the Bike row must show the remaining-days text filled with "6".
        idleUntil("the renewed days") { bag.getString(R.string.days_remaining_format, "6") in texts(bag.row(1, "Bike")) }
        // The renewal costs another 100: 1400 - 100 = 1300.
        assertEquals(2000L - 100 - 500 - 100, server(phone) { goldNum })

        // The same equipButton toggles: this tap takes the worn car off (server value -1), and the
        // tap below wears it again (back to 2).
        bag.row(1, "Bike").findViewById<View>(R.id.equipButton).performClick()
        toasted(R.string.take_off_success)
        idleUntil("the car taken off") { server(phone) { wornCar } == -1 && inUse !in texts(bag.row(1, "Bike")) }
        bag.row(1, "Bike").findViewById<View>(R.id.equipButton).performClick()
        toasted(R.string.choose_success)
        idleUntil("the car worn again") { server(phone) { wornCar } == 2 && inUse in texts(bag.row(1, "Bike")) }
    }

    @Test
    fun notEnoughCoinsOffersTheWallet() {
        // 10 coins is below the Sports car's shown price of 800, so the purchase cannot go
        // through.
        val phone = newUser { goldNum = 10 }
        signIn(phone)
        val shop = open("showDecorate")
        shop.row(1, "Sports car").findViewById<View>(R.id.button).performClick()
        shop.confirm()
        // Instead of a success toast, a ConfirmDialog offers the wallet; tapping its button with
        // that text starts WalletActivity.
        val dialog = shop.dialog<ConfirmDialog>().requireView()
        dialog.byText(shop.getString(R.string.no_enough_coins_confirm)).performClick()
        assertEquals(WalletActivity::class.java.name, shadowOf(shop).nextStartedActivity?.component?.className)
        // A refused purchase takes no coins and adds no car.
        assertEquals(10L, server(phone) { goldNum })
        assertEquals(emptyMap<Int, Long>(), server(phone) { cars })
    }

    @Test
    fun headwearGivenToSomeoneFollowedReachesTheGiveScreen() {
        val friend = serverUser(newUser { nick = "Gina" })
        // The buyer follows the friend, which is what puts Gina on the give screen's list.
        val phone = newUser { goldNum = 2000; following += friend.uid }
        signIn(phone)
        val shop = open("showDecorate")
        shop.row(2, "Crown").findViewById<View>(R.id.giveView).performClick()
        // Robolectric does not launch the started activity by itself, so the intent the shop
        // queued is taken and built here.
        val give = Robolectric.buildActivity(DecorateGiveActivity::class.java, shadowOf(shop).nextStartedActivity).setup().get()
        val list = give.findViewById<RecyclerView>(R.id.content_list)
        var gina: View? = null
        idleUntil("the people followed") { gina = list.rows().firstOrNull { "Gina" in texts(it) }; gina != null }
        gina!!.findViewById<View>(R.id.btn_give).performClick()
        // The confirm dialog must name the receiver before anything is given.
        assertEquals(true, give.getString(R.string.give_to_user, "Gina") in texts(give.dialog<DecorateDialog>().requireView()))
        give.confirm()
        toasted(R.string.give_success)
        // The giver pays for the Crown: 2000 - 500 = 1500.
        assertEquals(1500L, server(phone) { goldNum })
        // The receiver now owns headwear 1, the same id the shop test saw worn after buying the
        // Crown.
        assertEquals(setOf(1), synchronized(Backend.servers.state) { friend.headwear.keys })
    }
}
