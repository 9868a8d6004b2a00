/*
 * Shows a three-column grid of car or headwear decorations and handles buying, renewing, equipping
 * and removing them. The grid holds either the catalogue (pageType "showDecorate") or the current
 * user's owned items. newInstance stores the type and page type in the arguments. initView reads
 * them back before the lazily built adapters are first touched, and initData then asks
 * PayViewModel for the matching list. Each result comes back through a LiveData observed in
 * initListener, which fills the attached adapter, refreshes user data or coins, and shows a toast.
 * selectedName and selectedDecorate carry the user's choice from the click handlers to those
 * observers.
 */
package com.welleno.live.model.pay.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapter2.DecorateAdapter
import app.ui.adapter2.DecorateSelectAdapter
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.live.network.observer.observeState
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.DecorateModel
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.view.EmptyView
import app.ui.binding.RecyclerBinding
import app.decorate.DecorateDialog
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import com.welleno.live.R
import app.util.CommonUtils
import app.util.GridSpacingItemDecoration
import app.util.MmkvUtils
import app.util.ToastUtils
import viewmodels.PayViewModel

class DecorateFragment : BaseBindingVMFragment<RecyclerBinding, PayViewModel>() {

    companion object {
        /**
         * Both values go into the arguments bundle under "type" and "pageType", which initView
         * reads back; the type must be 1 or 2 for any list request to fire.
         */
        fun newInstance(type: Int, pageType: String): DecorateFragment {
            return DecorateFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("pageType", pageType)
                }
            }
        }
    }

    // 装扮類型 1:座駕 2:頭飾
    private var decorateType: Int = 0
    private var pageType: String = ""
    /**
     * Name the user is equipping, or empty when taking an item off; it is set before the change
     * request so the change observers can pick the toast and move the adapter's equipped marker.
     */
    private var selectedName: String = ""
    /**
     * Item last confirmed in a buy or renew dialog; the buy observers equip it once the purchase
     * succeeds.
     */
    private var selectedDecorate: DecorateModel? = null

    /**
     * Lazy, so decorateType is captured when the adapter is first used in initView, after it has
     * been read from the arguments; touching it earlier would build it with 0.
     */
    private val carAdapter by lazy { DecorateAdapter(decorateType) }
    /**
     * Also lazy, and built with the name the user currently has equipped for this type.
     */
    private val headwearAdapter by lazy { DecorateSelectAdapter(decorateType, resolveSelectedName()) }

    /**
     * Uses the headwear name for type 2 and the car name for any other type, falling back to empty
     * when the user info or the name is null; it also stores the result in selectedName.
     */
    private fun resolveSelectedName(): String {
        selectedName = when (decorateType) {
            2 -> UserManager.getInstance().info?.headwearName ?: ""
            else -> UserManager.getInstance().info?.carName ?: ""
        }
        return selectedName
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding =
        RecyclerBinding.inflate(inflater)

    override fun initData() {
        super.initData()
        launchWithNoLoading {
            // Only types 1 and 2 send a request, so any other value loads nothing. The catalogue
            // page loads every item, while other pages load the items owned by the uid kept in
            // MMKV.
            when (decorateType) {
                1 -> {
                    // 座駕
                    if (pageType == "showDecorate") {
                        viewModel.getCarList()
                    } else {
                        val uid = MmkvUtils.getString("uid")
                        viewModel.getUserCarList(uid)
                    }
                }
                2 -> {
                    // 頭飾
                    if (pageType == "showDecorate") {
                        viewModel.getHeadList()
                    } else {
                        val uid = MmkvUtils.getString("uid")
                        viewModel.getUserHeadList(uid)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // This must run before the adapters are used below, because their lazy initializers read
        // decorateType.
        decorateType = arguments?.getInt("type") ?: 0
        pageType = arguments?.getString("pageType") ?: ""

        bind.rvData.let {
            CommonUtils.setRecyclerOverScrollMode(it, View.OVER_SCROLL_NEVER)
            // The catalogue page shows carAdapter and every other page shows headwearAdapter,
            // whatever the decorateType; the list observers in initListener follow the same split.
            it.adapter = if (pageType == "showDecorate") carAdapter else headwearAdapter
            it.layoutManager = QuickGridLayoutManager(requireContext(), 3)
            it.addItemDecoration(GridSpacingItemDecoration(3, CommonUtils.dpToPx(16), false))
            it.itemAnimator = null
        }

        // 初始化空布局
        carAdapter.apply {
            // Both adapters are configured here, so both lazy instances are created even though
            // only one is attached.
            setEmptyEnable(true)
            setEmptyView(requireContext(), R.layout.common_layout_empty)
        }
        headwearAdapter.apply {
            setEmptyEnable(true)
            setEmptyView(
                EmptyView(requireContext()).apply {
                    setText(getString(R.string.no_product))
                    setImg(R.drawable.ic_empty_view)
                    setTextColor(Color.parseColor("#717171"))
                }
            )
        }

        carAdapter.apply {
            // The button opens the buy or renew dialog for the tapped item, while giveView opens
            // the gift screen with it.
            setOnItemChildClick(R.id.button) { adapter, _, position ->
                val it = adapter.items[position] as DecorateModel
                decorateDialog(adapter, it, position)
            }
            setOnItemChildClick(R.id.giveView) { adapter, _, position ->
                DecorateGiveActivity.start(requireContext(), adapter.items[position] as DecorateModel)
            }
        }

        headwearAdapter.apply {
            setOnItemChildClick(R.id.button) { adapter, _, position ->
                val it = adapter.items[position] as DecorateModel
                decorateDialog(adapter, it, position)
            }
            setOnItemChildClick(R.id.equipButton) { adapter, _, position ->
                val it = adapter.items[position] as DecorateModel
                launchWithLoading {
                    when (decorateType) {
                        1 -> {
                            // Tapping the item whose name matches the adapter's equipped name
                            // removes it by sending "-1"; any other item is equipped. For example,
                            // with "A" equipped, tapping "A" sends "-1" and clears selectedName,
                            // while tapping "B" sets selectedName to "B" and sends B's id.
                            if (it.carName != headwearAdapter.decorateName) {
                                selectedName = it.carName
                                viewModel.changeGiftCar(it.carId.toString())
                            } else {
                                selectedName = ""
                                viewModel.changeGiftCar("-1")
                            }
                        }
                        2 -> {
                            if (it.headwearName != headwearAdapter.decorateName) {
                                selectedName = it.headwearName
                                viewModel.changeHeadwear(it.headwearId.toString())
                            } else {
                                selectedName = ""
                                viewModel.changeHeadwear("-1")
                            }
                        }
                    }
                }
            }
        }
    }

    // 購買或續費彈窗
    private fun decorateDialog(adapter: BaseAdapter<DecorateModel, *>, it: DecorateModel, position: Int) {
        // The catalogue page gets a buy dialog and other pages a renew dialog. Both confirm
        // callbacks reread the item at the clicked position and send its id with its buyType for
        // the current decorateType.
        val decorateDailog = if (pageType == "showDecorate")
            DecorateDialog(
                it,
                getString(R.string.buy)
            ) {
                // Kept in a field because the buy observers need it after the purchase completes,
                // to equip the item.
                selectedDecorate = adapter.items[position] as DecorateModel
                launchWithLoading {
                    selectedDecorate?.let {
                        when (decorateType) {
                            1 -> viewModel.buyGiftCar(it.carId.toString(), it.buyType)
                            2 -> viewModel.buyHead(it.headwearId.toString(), it.buyType)
                        }
                    }
                }
            }
        else DecorateDialog(
            it,
            getString(R.string.renew)
        ) {
            selectedDecorate = adapter.items[position] as DecorateModel
            launchWithLoading {
                selectedDecorate?.let {
                    when (decorateType) {
                        1 -> viewModel.renewalGiftCar(it.carId.toString(), it.buyType)
                        2 -> viewModel.renewalHeadWear(it.headwearId.toString(), it.buyType)
                    }
                }
            }
        }
        decorateDailog.show(parentFragmentManager, "")
    }

    override fun initListener() {
        super.initListener()

        // An empty-data result counts as a finished change. On the owned page it toasts success
        // when selectedName is non-empty and taken-off otherwise, then moves the adapter's
        // equipped marker. On the catalogue page, where a change only follows the auto-equip after
        // buying, it just refreshes the user.
        viewModel.changeCarLiveData.observeState(this) {
            onDataEmpty = {
                if (pageType != "showDecorate") {
                    val string = if (selectedName.length > 0)
                        getString(R.string.choose_success) else getString(R.string.take_off_success)
                    ToastUtils.show(string)
                    headwearAdapter.updateDecorateName(selectedName)
                }
                UserManager.getInstance().updateUser()
            }
        }

        viewModel.changeHeadLiveData.observeState(this) {
            onDataEmpty = {
                if (pageType != "showDecorate") {
                    val string = if (selectedName.length > 0)
                        getString(R.string.choose_success) else getString(R.string.take_off_success)
                    ToastUtils.show(string)
                    headwearAdapter.updateDecorateName(selectedName)
                }
                UserManager.getInstance().updateUser()
            }
        }

        // Catalogue results, both car and headwear, go to carAdapter, the adapter attached for
        // "showDecorate".
        viewModel.headListLiveData.observeState(this) {
            onSuccess = { data ->
                carAdapter.setList(data)
            }
        }

        viewModel.carListLiveData.observeState(this) {
            onSuccess = { data ->
                carAdapter.setList(data)
            }
        }

        // Owned results go to headwearAdapter, the adapter shown on every other page.
        viewModel.userCarListLiveData.observeState(this) {
            onSuccess = { data ->
                headwearAdapter.setList(data)
            }
        }

        viewModel.userHeadListLiveData.observeState(this) {
            onSuccess = { data ->
                headwearAdapter.setList(data)
            }
        }
        // After a renewal the owned headwear list is reloaded so the adapter shows the renewed
        // item, and coins are refreshed because the renewal was paid for.
        viewModel.renewalHeadLiveData.observeState(this) {
            onDataEmpty = { data ->
                launchWithNoLoading {
                    viewModel.getUserHeadList(
                        MmkvUtils.getString("uid")
                    )
                }
                UserManager.getInstance().updateCoins()
                ToastUtils.show(getString(R.string.renew_success))
            }
        }
        // Same as the headwear renewal, but it reloads the owned car list.
        viewModel.renewalCarLiveData.observeState(this) {
            onDataEmpty = { data ->
                launchWithNoLoading {
                    viewModel.getUserCarList(
                        MmkvUtils.getString("uid")
                    )
                }
                UserManager.getInstance().updateCoins()
                ToastUtils.show(getString(R.string.renew_success))
            }
        }
        // Observed with an empty block, so gift results cause no visible action here.
        viewModel.giveCarLiveData.observeState(this) {}
        viewModel.giveHeadLiveData.observeState(this) {}
        // Empty data counts as a successful purchase: coins are refreshed, then the bought car is
        // equipped through changeGiftCar. selectedName is not set on this path, so the change
        // observer only refreshes the user.
        viewModel.buyCarLiveData.observeState(this) {
            onDataEmpty = { data ->
                UserManager.getInstance().updateCoins()
                selectedDecorate?.let {
                    launchWithNoLoading {
                        viewModel.changeGiftCar(it.carId.toString())
                    }
                }
                ToastUtils.show(getString(R.string.buy_car_success))
            }
        }
        viewModel.buyHeadLiveData.observeState(this) {
            // Unlike the car purchase, headwear counts as bought only when the returned data
            // equals "SUCCESS"; any other value does nothing.
            onSuccess = { data ->
                if ("SUCCESS" == data) {
                    UserManager.getInstance().updateCoins()
                    selectedDecorate?.let {
                        launchWithNoLoading {
                            viewModel.changeHeadwear(it.headwearId.toString())
                        }
                    }
                    ToastUtils.show(getString(R.string.buy_headwear_success))
                }
            }
        }
    }
}
