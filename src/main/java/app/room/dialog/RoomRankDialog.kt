/*
 * Bottom-anchored dialog that shows two rank pages in a ViewPager2 with matching tabs. initView
 * fills tabItems with two BaseChildRankFragment pages before setupTabs attaches the
 * TabLayoutMediator. The lazy pagerAdapter holds that same list, so the pages added there are the
 * ones the pager shows. Each tab gets a RoomRankItemTab custom view, and its active status follows
 * the TabLayout selection callbacks. A rule button opens CloseTipDialog on the child fragment
 * manager.
 */
package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import anchor.content.BaseChildRankFragment
import app.liveroom.LiveRoomViewModel
import app.resources.StringIds
import app.ui.DecorateFragment
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.TabPagerBinding
import app.util.onClick as setOnSingleClickListener
import app.util.setPagerOverScrollMode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welleno.live.model.room.ui.widget.RoomRankItemTab
import ui.home.FragmentListAdapter

class RoomRankDialog : BaseBindingDialog<TabPagerBinding, LiveRoomViewModel>() {

    companion object {
        fun showDialog(fragmentManager: FragmentManager) {
            // The dialog is shown with an empty tag, so it cannot be found again by a distinct
            // tag.
            RoomRankDialog().show(fragmentManager, "")
        }
    }

    private val tabItems = mutableListOf<DecorateFragment>()

    /**
     * Built on first access in initView, using the child fragment manager and this dialog's
     * lifecycle.
     */
    private val pagerAdapter by lazy {
        FragmentListAdapter(childFragmentManager, lifecycle, tabItems)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        binding.viewpager.adapter = pagerAdapter
        // 去除viewpage2滑动边缘阴影
        setPagerOverScrollMode(binding.viewpager, View.OVER_SCROLL_NEVER)
        // 列表说明
        binding.btnRule.setOnSingleClickListener {
            val dialog = CloseTipDialog()
            dialog.show(childFragmentManager, "")
        }
        // The newInstance result is force-unwrapped, so a null return throws here. The two pages
        // pass the same first argument and differ only in the second, 1 or 2.
        tabItems.add(
            BaseChildRankFragment.newInstance(
                8848,
                1
            )!!
        )
        tabItems.add(
            BaseChildRankFragment.newInstance(
                8848,
                2
            )!!
        )
        // The order must match tabItems: position 0 takes the first text and the first page.
        val tabTexts = listOf(
            getString(StringIds.rankTabFirst),
            getString(StringIds.rankTabSecond)
        )
        setupTabs(tabTexts)
    }

    private fun setupTabs(list: List<String>) {
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab: TabLayout.Tab, pos: Int ->
            val item = RoomRankItemTab(requireContext()).setTabName(list[pos])
            // The selection listener is added only after attach, so the initial selection of
            // position 0 never reaches it. That tab is therefore marked active here.
            if (pos == 0) {
                item.setStatus(true)
            }
            tab.customView = item
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? RoomRankItemTab)?.setStatus(true)
            }

            // This clears the previous tab's active look, so only the selected tab shows as
            // active.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? RoomRankItemTab)?.setStatus(false)
            }
        })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        // The container is ignored, so the binding is inflated without a parent.
        return TabPagerBinding.inflate(inflater)
    }
}
