/*
 * Shows a bottom-anchored dialog with one gift page per entry of giftTypes in a ViewPager2, a row
 * of tab views, and a horizontal banner strip. initData builds the pages and then starts the
 * charge check. A successful check sets chargeType and only then loads the banners, so the banner
 * filter always sees the fetched type. Swipes and tab clicks both update currentPage, which
 * selects the matching tab and decides which banner the strip scrolls to. The dialog has to be
 * created through newInstance, because an empty uid dismisses it at once.
 */
package app.gift

import app.base.adapter.BaseAdapter
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.viewbinding.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.GiftTipBanner
import com.welleno.live.common.bean.GiftTipBannerBean
import com.welleno.live.common.bean.ShowChargeBean
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.webview.WebViewFragment
import app.ui.binding.ImageBinding2
import app.ui.binding.PagerListBinding
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.DecorateFragment
import app.base.adapter.GiftViewHolder
import gift.ui.GiftFragmentAdapter
import app.resources.DrawableIds
import app.resources.ResourceIdsOne
import app.util.loadImage
import app.util.onClick as setOnSafeClick
import gift.viewmodels.GiftViewModel

class GiftDialog : BaseBindingDialog<PagerListBinding, GiftViewModel>() {

    /**
     * Index of the page on screen, shared by tab selection and banner scrolling; it must stay
     * within the bounds of giftTypes.
     */
    private var currentPage = 0
    private val giftList = ArrayList<DecorateFragment>()
    private lateinit var giftPagerAdapter: GiftFragmentAdapter
    /**
     * Tab views in pager order: the view at index i opens page i, so reordering this list changes
     * which tab opens which page.
     */
    private val tabViews by lazy {
        arrayListOf(
            bind.labelOne,
            bind.labelThree,
            bind.titleView,
            bind.labelTwo,
            bind.labelFour,
            bind.labelFive
        )
    }
    /**
     * Gift type for each page, passed to GiftFragment.newInstance and mapped to a banner
     * secondType in scrollToCurrentTab; it must have the same length as tabViews.
     */
    private val giftTypes by lazy { arrayListOf(16, 17, 18, 2, 8, 3) }
    private val bannerAdapter by lazy { GiftBannerAdapter() }
    /**
     * Set by the charge check; only the value 1 lets "firstcharge" banners through, so the default
     * 0 hides them if the check never succeeds.
     */
    private var chargeType = 0

    private var uid = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): PagerListBinding {
        return PagerListBinding.inflate(inflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // uid is set only by newInstance; without it there is nothing to load, so the dialog
        // closes before any page is built.
        if (uid.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        UserManager.getInstance().updateCoins()
        // The adapter shares giftList, so the fragments added just below become its pages before
        // it is attached to the pager.
        giftPagerAdapter = GiftFragmentAdapter(this, giftList)
        giftTypes.forEach {
            giftList.add(GiftFragment.newInstance(uid, it))
        }
        bind.pager.adapter = giftPagerAdapter

        viewModel.checkShowCharge()
        val chargeResult = ResultBuilder<ShowChargeBean>()
        // The banner request is made only from this success path, so an empty, failed or error
        // response leaves the banner strip empty.
        chargeResult.onSuccess = {
            chargeType = it?.type ?: 0
            viewModel.loadGiftTipBanner()
        }
        // Each response type is routed to the matching ResultBuilder callback, and onComplete runs
        // after every one of them.
        viewModel.getShowCharge().observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> chargeResult.onSuccess(response.response)
                is ApiEmptyResponse -> chargeResult.onDataEmpty(response.code)
                is ApiFailedResponse -> chargeResult.onFailed(response.code, response.message)
                is ApiErrorResponse -> chargeResult.onError(response.throwable)
            }
            chargeResult.onComplete()
        }

        // Any post under this key closes the dialog; the dialog is the lifecycle owner, so the
        // observer ends with it.
        LiveEventBus.get<Any>("no enough coins").observe(this) { dismissAllowingStateLoss() }

        val bannerResult = ResultBuilder<GiftTipBannerBean>()
        bannerResult.onSuccess = {
            it?.banners?.let { banners ->
                val list = ArrayList<GiftTipBanner>()
                // Example: with chargeType 0, banners [luck, firstcharge, box] become [luck, box]
                // before the final entry is appended.
                banners.forEach { banner ->
                    // 首充 banner 仅在 chargeType 为 1 时展示
                    if (banner.secondType == "firstcharge") {
                        if (chargeType == 1)
                            list.add(banner)
                        return@forEach
                    }
                    list.add(banner)
                }
                // 末尾追加占位 banner
                list.add(GiftTipBanner(0, "", "", 0, "null", 0, "", 0, "", 0))
                bannerAdapter.setData(list)
                // The banners can arrive after a page is already selected, so the strip is
                // positioned again once the data is set.
                scrollToCurrentTab()
            }
        }
        viewModel.getGiftTipBanner().observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> bannerResult.onSuccess(response.response)
                is ApiEmptyResponse -> bannerResult.onDataEmpty(response.code)
                is ApiFailedResponse -> bannerResult.onFailed(response.code, response.message)
                is ApiErrorResponse -> bannerResult.onError(response.throwable)
            }
            bannerResult.onComplete()
        }
    }

    override fun initListener() {
        val binding = bind
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes and tab clicks both end up here, so the highlight and the banner position
                // follow whatever changed the page.
                currentPage = position
                updateTabSelection(position)
                scrollToCurrentTab()
            }
        })
        tabViews.forEachIndexed { index, v ->
            v.setOnSafeClick {
                // Only moves the pager; the highlight and the banner scroll then happen in
                // onPageSelected.
                binding.applyPage(index)
            }
        }

        // A "firstcharge" banner opens its link only when chargeType is 1 and the link is
        // non-empty. The three game types open any non-empty link. Every other case, including an
        // empty link, closes the dialog.
        bannerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = bannerAdapter.items[position]
            when(item.secondType) {
                "firstcharge" -> if(chargeType == 1 && item.skipUri.isNotEmpty()) WebViewFragment.newInstance(item.skipUri).show(childFragmentManager, "") else dismissAllowingStateLoss()
                "luck", "funny", "super" -> if(item.skipUri.isNotEmpty()) WebViewFragment.newInstance(item.skipUri).show(childFragmentManager, "") else dismissAllowingStateLoss()
                else -> dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        // A horizontal layout, so scrollToPosition moves the strip sideways to a single banner.
        bind.list.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        bind.list.adapter = bannerAdapter
        // 消费触摸事件，禁止手动滑动 banner
        bind.list.setOnTouchListener { view, motionEvent ->
            return@setOnTouchListener true
        }
    }

    /**
     * Declared on the binding so the pager is reached directly; onPageSelected then sets
     * currentPage again to the same value.
     */
    private fun PagerListBinding.applyPage(page: Int) {
        currentPage = page
        pager.currentItem = page
    }

    private fun updateTabSelection(page: Int) {
        tabViews.forEachIndexed { index, v ->
            v.isSelected = index == page
        }
    }

    private fun scrollToCurrentTab() {
        // currentPage is the pager index, 0 to 5 here, so it indexes giftTypes directly.
        when(giftTypes[currentPage]) {
            // Example: page 3 holds type 2, so selecting it scrolls the strip to the "firstcharge"
            // banner.
            16 -> scrollToSecondType("luck")
            17 -> scrollToSecondType("super")
            18 -> scrollToSecondType("funny")
            2 -> scrollToSecondType("firstcharge")
            3 -> scrollToSecondType("bag")
            8 -> scrollToSecondType("box")
        }
    }

    private fun scrollToSecondType(secondType: String) {
        // Every match scrolls, so the last banner with this secondType wins. With no match, the
        // strip goes to the final item, which after loading is the appended entry.
        var hasAlterItem = false
        bannerAdapter.items.forEachIndexed { index, giftTipBanner ->
            if (giftTipBanner.secondType == secondType) {
                bind.list.scrollToPosition(index)
                hasAlterItem = true
            }
        }
        if (!hasAlterItem) {
            bind.list.scrollToPosition(bannerAdapter.items.size - 1)
        }
    }

    /**
     * Runs on every dismissal, including the early one in initData, so listeners of
     * giftDialogDismiss always get one post per close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        UserManager.getInstance().updateCoins()
        LiveEventBus.get<Boolean>("giftDialogDismiss").post(true)
    }

    /**
     * An inner class so that convert can use the dialog's context for image loading.
     */
    inner class GiftBannerAdapter : BaseAdapter<GiftTipBanner, GiftViewHolder>() {

        override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
            val layoutId = ResourceIdsOne.itemGiftBanner
            return GiftViewHolder(layoutId, parent)
        }

        override fun convert(holder: GiftViewHolder, position: Int, item: GiftTipBanner?) {
            val binding = holder.itemView.viewBinding<ImageBinding2>()
            // A missing or empty picture clears the image instead of loading it, so a recycled
            // holder doesn't keep the previous banner's picture.
            if (item?.bannerPic.isNullOrEmpty()) binding.iconImage.setImageResource(0) else binding.iconImage.loadImage(context, item?.bannerPic ?: "", DrawableIds.placeholder)

        }
    }

    companion object Factory {

        /**
         * The only place uid is assigned; it has to be set before initData runs, or the dialog
         * dismisses itself.
         */
        fun newInstance(uid: String): GiftDialog {
            return GiftDialog().apply {
                this.uid = uid
            }
        }
    }
}
