/*
 * Shows a four-column grid of gifts for one gift type, sends the tapped gift to the user in uid in
 * the current room, and keeps a local coin balance on screen. initData fills the adapter: type 3
 * loads from the view model, and the other types load from GiftManager's shared list filtered by
 * type. initListener routes item taps through sendGift to the view-model call for the type and
 * watches each result. Successful sends either lower the coins field through deductCoins or reload
 * the type-3 list. selectNumber, set by the number picker, decides how many gifts each tap sends.
 */
package app.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.ViewIds
import app.ui.binding.GiftFragmentBinding
import app.ui.loading.launchWithNoLoading
import app.util.GridSpacingItemDecoration
import app.util.dpToPx
import app.util.onClick as singleClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.observer.observeState
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.GiftModel
import com.welleno.live.common.bean.GiftReceiveModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.GiftManager
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.gift.view.GiftSelectNumberView
import com.welleno.live.model.pay.ui.WalletActivity
import gift.ui.GiftAdapter
import gift.viewmodels.GiftViewModel
import java.math.BigDecimal
import app.base.adapter.BaseAdapter

class GiftFragment : BaseBindingVMFragment<GiftFragmentBinding, GiftViewModel>() {
    /**
     * orEmpty turns a missing "uid" argument into an empty string rather than null.
     */
    private val uid: String by lazy { requireArguments().getString("uid").orEmpty() }
    /**
     * getInt gives 0 when "giftType" is missing, and no branch in initData's type check or
     * sendGift handles 0.
     */
    private val giftType: Int by lazy { requireArguments().getInt("giftType") }
    /**
     * Set from UserManager's coinData whenever it emits, and lowered locally by deductCoins after
     * a successful send, so the label can change before the next coinData update.
     */
    private var coins: Double = 0.0
    /**
     * Starts at 1 until the number picker reports a value; for type 3, -1 makes sendGift use the
     * purse count of the tapped gift.
     */
    private var selectNumber: Long = 1

    companion object {
        /**
         * Both fields go in the arguments, so a fragment that the system recreates keeps them.
         */
        fun newInstance(uid: String, giftType: Int): GiftFragment {
            val fragment = GiftFragment()
            fragment.arguments = bundleOf("uid" to uid, "giftType" to giftType)
            return fragment
        }
    }

    /**
     * Lazy so giftType is read only once the arguments are there.
     */
    private val adapter: GiftAdapter by lazy { GiftAdapter(giftType) }

    override fun initData() {
        super.initData()
        // gift type 3 loads its list from the view model, the other types from GiftManager
        if (giftType == 3) {
            launchWithNoLoading { getViewModel().getBackGift() }
            // Each successful load replaces the whole adapter list, and null data leaves the
            // current list unchanged.
            getViewModel().getBackGiftLiveData().observeState(this) {
                onSuccess = { data ->
                    data?.let { list ->
                        adapter.setList(list)
                    }
                }
            }
        } else {
            //加载礼包的数据
            if (GiftManager.getInstance().currentGiftList == null) {
                // Requests the common gift list only when none is cached; the observer below
                // receives it once giftList emits.
                GiftManager.getInstance().updateCommonGift()
            }

            GiftManager.getInstance().giftList.observe(this) {
                // With giftType 8, only the gifts whose own giftType is 8 reach the adapter.
                val filteredGifts = it.gift.filter { gift ->
                    gift.giftType == giftType
                }
                adapter.setList(filteredGifts)
            }
        }
    }

    override fun initListener() {
        // A tap on the item view passes the clicked position to sendGift, which reads the gift
        // from the adapter's data.
        adapter.setOnChildClick(ViewIds.giftItem) { adapter, _, position ->
            sendGift(adapter, position)
        }
        getBind().llCoins.singleClick {
            WalletActivity.start(requireContext())
        }
        getBind().numberSelectView.refreshSelection(giftType)
        getBind().numberSelectView.callback = object : GiftSelectNumberView.NumberSelectListener{
            override fun onNumberSelected(number: Long) {
                selectNumber = number
            }
        }
        //监听金币数字变化
        UserManager.getInstance().coinData.observe(this) {
            // toPlainString keeps large or very small balances from showing in exponent notation.
            val bigDecimal = BigDecimal(it.goldNum)
            coins = bigDecimal.toDouble()
            getBind().coinsText.text = bigDecimal.toPlainString()
        }
        // After a type-3 send succeeds, the type-3 list is fetched again so the adapter gets fresh
        // data.
        getViewModel().getBackGiftResult().observeState(this) {
            onSuccess = {
                launchWithNoLoading {
                    getViewModel().getBackGift()
                }
            }
        }
        // Normal gifts update the balance from the goldPrice, giftNum and totalGoldNum values in
        // the send result.
        getViewModel().getNormalGiftResult().observeState(this) {
            onSuccess = {
                it?.let {
                    deductCoins(it.goldPrice, it.giftNum, it.totalGoldNum)
                }
            }
        }

        getViewModel().getBelriLorResult().observeState(this) {
            onSuccess = {
            }
        }
        getViewModel().getBoxGiftResult().observeState(this) {
            onSuccess = {
                it?.let {
                    deductCoins(it.goldPrice, it.giftNum, it.totalGoldNum)
                }
            }
        }

        //幸运礼物成功后的回调
        LiveEventBus.get<GiftReceiveModel>("sendBelriLorSuccess").observe(this) {
            // Coin deduction for lucky gifts (types 16, 17, 18) happens on this bus event, since
            // the belriLorResult success handler does nothing.
            deductCoins(it.goldPrice, it.giftNum, it.totalGoldNum)
        }

    }

    override fun initView() {
        super.initView()
        // The span count of 4 matches the first argument of the spacing decoration below, so the
        // spacing lines up with the columns.
        getBind().giftFragmentRecyclerView.layoutManager = GridLayoutManager(getContext(), 4)
        getBind().giftFragmentRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4, dpToPx(6), false
            )
        )
        // With no item animator, replacing the list with setList does not animate the items.
        getBind().giftFragmentRecyclerView.itemAnimator = null
        getBind().coinsText.isSelected = true
        getBind().giftFragmentRecyclerView.adapter = adapter

        // Only type 16 shows the tip banner.
        getBind().giftFragmentTipBanner.isGone = giftType != 16
        getBind().giftFragmentTipBanner.fragmentManager = childFragmentManager
        getBind().giftFragmentTipBanner.onCodeReceived(giftType)
        // The banner follows the lifecycle of this fragment's view.
        viewLifecycleOwner.lifecycle.addObserver(getBind().giftFragmentTipBanner)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): GiftFragmentBinding =
        GiftFragmentBinding.inflate(inflater)

    /**
     * Every branch sends the current room id as a string, the target uid, the tapped gift id and a
     * count; any giftType not listed here makes a tap do nothing.
     */
    private fun sendGift(adapter: BaseAdapter<GiftModel, *>, position: Int) {
        when (giftType) {
            3 -> {
                // -1 sends every gift of this kind held in the purse
                val sendSize: Long = if (selectNumber == -1L) {
                    adapter.data[position].userGiftPurseNum.toLong()
                } else {
                    selectNumber
                }
                getViewModel().sendBackGift(
                    RoomDataManager.instance.currentRoomId.toString(),
                    uid,
                    adapter.data[position].giftId.toString(),
                    sendSize
                )
            }
            8 -> {
                getViewModel().sendNormalGift(
                    RoomDataManager.instance.currentRoomId.toString(),
                    uid,
                    adapter.data[position].giftId.toString(),
                    selectNumber
                )
            }
            16, 17, 18 -> {
                getViewModel().sendBelriLor(
                    RoomDataManager.instance.currentRoomId.toString(),
                    uid,
                    adapter.data[position].giftId.toString(),
                    selectNumber
                )
            }
            2 ->{
                getViewModel().sendBoxGift(
                    RoomDataManager.instance.currentRoomId.toString(),
                    uid,
                    adapter.data[position].giftId.toString(),
                    selectNumber
                )
            }
        }
    }






    /**
     * Lowers coins by goldPrice times giftNum minus totalGoldNum and updates the label at once;
     * the next coinData emission replaces this value with the server's goldNum.
     */
    private fun deductCoins(goldPrice: Int, giftNum: Int, totalGoldNum: Int) {
        coins -= goldPrice * giftNum - totalGoldNum
        L.log("updateLocalCoins", "curCoins${BigDecimal(coins).toPlainString()}")
        //刷新当前balance余额

        getBind().coinsText.text = BigDecimal(coins).toPlainString()
    }

}
