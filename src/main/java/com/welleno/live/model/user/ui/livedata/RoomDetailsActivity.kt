/*
 * Shows a three-page details screen built on a ViewPager2 and a TabLayout. initObserver fills the
 * fragments list behind pagerAdapter with RoomDetailsFragment pages for arguments 1, 2 and 3, then
 * links the tabs. initData attaches the adapter to the pager and wires the back button. Each tab
 * uses a StyledTextItemView whose highlighted style follows the tab selection.
 */
package com.welleno.live.model.user.ui.livedata

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.activity.BaseBindingVMActivity
import app.resources.Strings
import app.ui.DecorateFragment
import app.ui.adapter.FragmentPageAdapter
import app.ui.binding.TabPagerBinding3
import app.util.setPagerOverScrollMode
import ui.widget.StyledTextItemView
import user.viewmodel.UserViewModel

/** 房间详情 */
class RoomDetailsActivity : BaseBindingVMActivity<TabPagerBinding3, UserViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomDetailsActivity::class.java))
        }
    }

    /**
     * Backs pagerAdapter; the three pages are added once, in initObserver.
     */
    private val fragments: MutableList<DecorateFragment> = ArrayList()
    private val pagerAdapter = FragmentPageAdapter(this, fragments)

    override fun inflateBinding(): TabPagerBinding3 = TabPagerBinding3.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
        // The argument order 1, 2, 3 lines up with the first, second and third tab titles in
        // setupTabs.
        fragments.add(RoomDetailsFragment.newInstance(1))
        fragments.add(RoomDetailsFragment.newInstance(2))
        fragments.add(RoomDetailsFragment.newInstance(3))
        setupTabs()
    }

    override fun initListener() {
        super.initListener()

    }

    override fun initData() {
        super.initData()
        binding.titleBar.setOnLeftClick {
            finish()
        }

        binding.dataVp2.adapter = pagerAdapter
        binding.dataVp2.setPagerOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
    }

    private fun setupTabs() {
        val tabList = listOf(
            getString(Strings.detailsFirstTab),
            getString(Strings.detailsSecondTab),
            getString(Strings.detailsThirdTab)
        )
        // One tab is made per page, and each tab is titled from tabList by position. The three
        // titles therefore must stay matched to the three fragments, or tabList[position] goes out
        // of range. The first tab is pre-styled as selected.
        TabLayoutMediator(binding.tabs, binding.dataVp2) { tab, position ->
            val customView = StyledTextItemView(this)
            tab.customView = customView.setItem(tabList[position]).also {
                if (position == 0) {
                    it.setStyle(true)
                }
            }
        }.attach()
        // Turns the highlight on for the newly selected tab and off for the one being left.
        binding.tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? StyledTextItemView)?.setStyle(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? StyledTextItemView)?.setStyle(false)
            }

            // Reselection needs no change, because the tab is already highlighted.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
