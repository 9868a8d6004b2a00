/*
 * Lays out a fixed set of ranking pages in a pager with custom tabs, and leaves the pages, tab
 * view, titles and background to subclasses. initView fills the page list from getRankItems.
 * setupTabLayout then attaches a mediator that builds one createTab view per position, labelled
 * from getTabTitles at the same index.
 */
package anchor.content

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.DecorateFragment
import app.ui.binding.ViewPagerContainerBinding
import app.util.CommonUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.model.ui.widget.BaseItemRankSecondTab
import db.MainViewModel
import ui.home.FragmentListAdapter

abstract class BaseRankTabFragment : BaseBindingVMFragment<ViewPagerContainerBinding, MainViewModel>() {

    /**
     * Filled once in initView before the mediator attaches, so the adapter's page count is already
     * final when the tabs are built.
     */
    private val tabs = mutableListOf<DecorateFragment>()
    private val adapter by lazy { FragmentListAdapter(childFragmentManager, lifecycle, tabs) }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        bind.contentLayout.setBackgroundResource(getBackgroundRes())
        bind.viewPagerContainer.viewpager.adapter = adapter
        tabs.clear()
        tabs.addAll(getRankItems())
        CommonUtils.setPagerOverScrollMode(bind.viewPagerContainer.viewpager, 2)
        setupTabLayout()
    }

    private fun setupTabLayout() {
        TabLayoutMediator(bind.tabLayout, bind.viewPagerContainer.viewpager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        bind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? BaseItemRankSecondTab)?.setStatus(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? BaseItemRankSecondTab)?.setStatus(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // getTabTitles is called again for each tab and indexed by page position, so it needs at
        // least as many entries as getRankItems returns, in the same order.
        val customView = createTab().setTabName(getTabTitles()[position])
        // Only position 0 starts selected; after that, the selected listener toggles the status.
        if (position == 0)
            customView.setStatus(true)
        tab.customView = customView
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewPagerContainerBinding {
        return ViewPagerContainerBinding.inflate(inflater)
    }

    abstract fun getRankItems(): List<DecorateFragment>
    abstract fun createTab(): BaseItemRankSecondTab
    abstract fun getBackgroundRes(): Int
    abstract fun getTabTitles(): List<String>
}
