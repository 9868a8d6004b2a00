/*
 * Shows a tab strip over a pager of anchor content pages, and rotates a shared banner index on a
 * timer. initData asks MainViewModel for the main tab list. The mainTabData observer routes the
 * reply through a ResultBuilder, and on success a local index tab is put in front before
 * updateTabs refills the shared tabs list. MainManager banner updates restart a coroutine that
 * steps MainManager.tabIndex and posts it as onSwitchBanner.
 */
package anchor.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.binding.TabPagerBinding2
import app.ui.loading.launchWithLoading
import app.util.CommonUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.TabModel
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.ui.widget.ItemAnchorTab
import db.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.home.TabFragmentAdapter

class AnchorTabFragment: BaseBindingVMFragment<TabPagerBinding2, MainViewModel>() {

    /**
     * The adapter and setupTabLayout both hold this list by reference, so it is changed in place
     * and never reassigned.
     */
    private val tabs = mutableListOf<TabModel>()
    private val adapter by lazy { TabFragmentAdapter(childFragmentManager, lifecycle,tabs) }
    /**
     * Kept so that a new banner list can cancel the old loop before starting another.
     */
    private var bannerJob: Job? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding2 {
        return TabPagerBinding2.inflate(inflater)
    }

    override fun initData() {
        super.initData()
        launchWithLoading {
            viewModel.fetchMainTab()
        }
    }

    override fun initListener() {
        super.initListener()
        MainManager.getInstance().bannerLiveData
            .observe(this) {
                startBannerRotation(it.banners.size)
            }
        val resultBuilder = ResultBuilder<MutableList<TabModel>>()
        // Only success is handled here; the index tab with id 0 goes in at position 0, so it
        // always comes ahead of the fetched tabs.
        resultBuilder.onSuccess = { data ->
            val indexTab = TabModel(id = 0,
                name =  getString(ResourceIdsTwo.indexTabName), loadPict = DrawableIds.indexTabIcon)
            data!!.add(0, indexTab)
            updateTabs(data)
        }
        // dispatch each response state to the matching callback
        viewModel.mainTabData.observe(this) { response ->
            if (response is ApiSuccessResponse) {
                resultBuilder.onSuccess(response.response.toMutableList())
            } else if (response is ApiEmptyResponse) {
                resultBuilder.onDataEmpty(response.code)
            } else if (response is ApiFailedResponse) {
                resultBuilder.onFailed(response.code, response.message)
            } else if (response is ApiErrorResponse) {
                resultBuilder.onError(response.throwable)
            }
            // Runs after every response state, whichever branch matched.
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        // The adapter is set before setupTabLayout attaches the mediator, which needs the pager to
        // have an adapter.
        bind.viewPager.viewpager.adapter = adapter
        CommonUtils.setPagerOverScrollMode(bind.viewPager.viewpager, 2)
        setupTabLayout(tabs)
    }

    fun startBannerRotation(size: Int) {
        // Cancelling first keeps at most one loop running from this fragment; a size of zero or
        // less then just stops rotation.
        bannerJob?.cancel()
        if (size <= 0) return
        bannerJob = lifecycleScope.launch(Dispatchers.Main) {
            while (!isDetached) {
                // Steps to the next banner and wraps: with size 3 and tabIndex 2, (2 + 1) % 3
                // gives 0.
                val index = ( MainManager.getInstance().tabIndex + 1) % (size)
                MainManager.getInstance().tabIndex = index
                LiveEventBus.get<Int>("onSwitchBanner").post( MainManager.getInstance().tabIndex)
                delay(5000) // 每5秒切换一次
            }
        }
    }

    private fun updateTabs(newTabs: List<TabModel>) {
        tabs.clear()
        tabs.addAll(newTabs)
        // Keeps every page alive off screen; on this path the size is at least one because the
        // index tab is always prepended.
        bind.viewPager.viewpager.offscreenPageLimit = tabs.size
        // Refreshes the pages, and the attached mediator rebuilds the tabs, calling configureTab
        // again for each position.
        adapter.notifyDataSetChanged()
    }

    private fun setupTabLayout(hallTabs: MutableList<TabModel>) {
        TabLayoutMediator(bind.tabLayout, bind.viewPager.viewpager) { tab, position ->
            configureTab(hallTabs, tab, position)
        }.attach()
        bind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? ItemAnchorTab)?.setState(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? ItemAnchorTab)?.setState(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun configureTab(
        tabList: MutableList<TabModel>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val customView = ItemAnchorTab(requireActivity())
            .bindTab(tabList[position])
        // The first tab shows as selected when it is created; later changes reach it only through
        // the selected listener in setupTabLayout.
        if (position == 0) customView.setState(true)
        tab.customView = customView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
