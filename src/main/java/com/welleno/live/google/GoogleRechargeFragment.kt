/*
 * Shows a grid of recharge packages for the first payment channel the view model returns, and
 * starts a purchase when a package is tapped. A tap stores the package and asks the view model for
 * an order. When the order arrives, the stored package's prodId and the order number go to
 * GPManager, whose callbacks show or hide a loading dialog and refresh the user's coins. The
 * channel panel can be collapsed and expanded with a toggle button.
 */
package com.welleno.live.google

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources.DrawableIds
import app.ui.adapter2.PackageAdapter
import app.ui.binding.TitleBarListBinding
import app.ui.loading.launchWithLoading
import app.util.GridSpacingItemDecoration
import app.util.dpToPx
import app.util.expandView
import app.util.formatNumber
import app.util.loadImage as loadImageSafe
import app.util.shrinkView
import app.util.onClick as throttleClick
import app.util.ToastUtils
import com.welleno.live.R
import com.live.network.observer.observeState
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.PackageInfoModel
import com.welleno.live.common.bean.RechargePackageListModel
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.pay.GPManager
import com.welleno.live.model.pay.ui.BillActivity
import viewmodels.PayViewModel
import app.resources.LayoutRes
import app.resources.ThemeRes
import com.welleno.live.model.pay.PayCallback
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlin.math.max

class GoogleRechargeFragment : BaseBindingVMFragment<TitleBarListBinding, PayViewModel>() {
    private val commodityAdapter = PackageAdapter()
    /**
     * False means the channel panel is expanded; shopViewExpandFunc flips it after each toggle.
     */
    private var isShopShrink = false
    /**
     * Set on each package tap before the order request, so the order observer can pair the
     * returned order with this package's prodId.
     */
    private var selectItem: PackageInfoModel? = null
    /**
     * Largest height the channel panel has shown, kept so expanding restores its full size instead
     * of the collapsed height.
     */
    private var shopHeight = 0

    // Drops the last package before showing the list
    private fun setCommodityData(dataList: MutableList<PackageInfoModel>) {
        // The list is the model's own packageInfoList, cast but not copied, so the item is removed
        // from the model as well; seven packages leave six on screen.
        dataList.removeAt(dataList.size - 1)
        commodityAdapter.setList(dataList)
        commodityAdapter.notifyItemRangeChanged(0, dataList.size)
    }

    /**
     * Stays empty until a channel list arrives, and is sent with every order request.
     */
    private var paymentMethodId = ""

    /**
     * Only the first channel is used; a null or empty list leaves the header and grid unchanged.
     */
    private fun setShopData(dataList: List<RechargePackageListModel>?) {
        dataList?.let {
            if (dataList.isNotEmpty()) {
                val rechargePackageListModel = it[0]
                bind.ivChannel.loadImageSafe(requireContext(), rechargePackageListModel.iconUrl)
                bind.leftLabel.text = rechargePackageListModel.showName
                paymentMethodId = rechargePackageListModel.paymentMethodId
                rechargePackageListModel.packageInfoList?.let {
                    setCommodityData(it as MutableList<PackageInfoModel>)
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): TitleBarListBinding {
        return TitleBarListBinding.inflate(inflater)
    }

    /**
     * Refreshes coins, ties GPManager to this lifecycle and passes the activity through a
     * WeakReference, then loads the package list behind a loading indicator.
     */
    override fun initData() {
        super.initData()
        UserManager.getInstance().updateCoins()
        lifecycle.addObserver(GPManager.getInstance())
        GPManager.getInstance().startCheckNotOrder(WeakReference(requireActivity()))
        launchWithLoading(this) {
            viewModel.getRechargeList("")
        }
    }

    override fun initListener() {
        super.initListener()
        UserManager.getInstance().coinData.observe(this) {
            // Going through BigDecimal and toLong drops any fractional part, so 12.9 coins shows
            // as 12.
            val bigDecimal = BigDecimal(it.goldNum)
            bind.rightLabel.text = formatNumber(bigDecimal.toLong())
        }
        viewModel.rechargeListLiveData.observeState(this) {
            onSuccess = {
                setShopData(it)
            }
        }
        viewModel.orderLiveData.observeState(this) {
            // Uses whichever package is selected when the order response arrives; nothing is
            // bought if no package has been selected.
            onSuccess = { order ->
                selectItem?.let { item ->
                    GPManager.getInstance().buyGoods(order!!.orderNo, item.prodId, requireActivity(), object : PayCallback {
                        override fun starPayLink() {
                            // Dialog calls are moved onto the main thread because the callback
                            // thread is not fixed here.
                            lifecycleScope.launch(Dispatchers.Main) {
                                loadingDialog.show()
                            }
                        }

                        override fun finishPayLink() {
                            lifecycleScope.launch(Dispatchers.Main) {
                                loadingDialog.dismiss()
                            }
                        }

                        override fun paySuccess() {
                            // 支付成功重新拉取金额
                            L.log("GoogleFragment","更新个人金币")
                            // After a successful payment both the coin balance and the profile are
                            // fetched again.
                            UserManager.getInstance().updateCoins()
                            // 更新个人信息
                            UserManager.getInstance().updateUser()
                        }

                        override fun payCancel() {
                            // Cancel and failure show the same message.
                            ToastUtils.show(getString(R.string.pay_not_completed))
                        }

                        override fun payFail() {
                            ToastUtils.show(getString(R.string.pay_not_completed))
                        }

                    })
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        bind.apply {
            titleBar.setOnLeftClick {
                requireActivity().finish()
            }
            recyclerView.adapter = commodityAdapter
            // Three columns, with 16 dp of spacing from the item decoration.
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 16.dpToPx(), false))
            // A tap selects the package and requests an order for its id with the current
            // paymentMethodId.
            commodityAdapter.setOnItemClickListener { adapter, _, position ->
                selectItem = adapter.data[position] as PackageInfoModel
                launchWithLoading(this@GoogleRechargeFragment) {
                    viewModel.getOrder((adapter.data[position] as PackageInfoModel).id, paymentMethodId)
                }
            }
            btnSwitchOpen.throttleClick {
                // The toggle does nothing until packages are loaded.
                if (commodityAdapter.data.isEmpty()) {
                    return@throttleClick
                }
                shopViewExpandFunc(this)
                L.log("aaa", "google")
            }
            btnBill.throttleClick {
                BillActivity.start(requireActivity())
            }
        }
    }

    /**
     * Toggles the panel between 55 dp and its largest seen height. If it first measures 200 px,
     * the first tap records 200 and shrinks it, and the next tap expands it back to 200 px because
     * max keeps the earlier value.
     */
    private fun shopViewExpandFunc(bind: TitleBarListBinding) {
        shopHeight = max(shopHeight, bind.clChannel.height)
        if (!isShopShrink) {
            // 缩
            bind.btnSwitchOpen.setImageResource(DrawableIds.arrowDown)
            shrinkView(bind.clChannel, 55.dpToPx())
        } else {
            bind.btnSwitchOpen.setImageResource(DrawableIds.arrowUp)
            expandView(bind.clChannel, shopHeight)
        }
        isShopShrink = !isShopShrink
    }

    /**
     * Created on first use, when a payment link starts, and reused for later payments. A dim
     * amount of zero leaves the screen behind it undarkened.
     */
    private val loadingDialog: Dialog by lazy {
        Dialog(requireContext(), ThemeRes.loadingDialog).apply {
            setContentView(LayoutRes.loadingDialog)
            window?.setDimAmount(0f)
        }
    }
}
