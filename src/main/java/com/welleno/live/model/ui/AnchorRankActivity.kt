/*
 * Shows three ranking pages (users, anchors, families) in a swipeable pager tied to a tab strip
 * whose tabs are custom ItemRankTab views. initData sets up the back button and the pager adapter,
 * fills the fragment list, then attaches the tabs. TabSelectionListener then marks each tab active
 * or inactive as the selection moves.
 */
package com.welleno.live.model.ui

import android.content.Context
import android.content.Intent
import app.base.activity.BaseBindingVMActivity
import app.resources.ResourceIdsTwo
import app.ui.DecorateFragment
import app.ui.binding.ImageTabPagerBinding
import app.util.onClick
import app.util.setupPager
import anchor.content.AnchorRankFragment
import anchor.content.FamilyRankTabFragment
import anchor.content.UserRankTabFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welleno.live.model.ui.widget.ItemRankTab
import db.MainViewModel
import ui.home.FragmentListAdapter

class AnchorRankActivity : BaseBindingVMActivity<ImageTabPagerBinding, MainViewModel>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AnchorRankActivity::class.java))
        }

    }

    /**
     * Filled in initData; entry order must match the title order passed to setupTabs, since both
     * are read by position.
     */
    private val fragments = arrayListOf<DecorateFragment>()

    private val adapter by lazy {
        FragmentListAdapter(supportFragmentManager, lifecycle, fragments)
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun inflateBinding(): ImageTabPagerBinding {
        return ImageTabPagerBinding.inflate(layoutInflater)
    }

    private fun setupTabs(list: List<String>) {
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            configureTab(list, tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    private fun configureTab(list: List<String>, tab: TabLayout.Tab, position: Int) {
        // Position indexes the title list, so each page needs a title here; a fourth page with
        // three titles would throw IndexOutOfBoundsException.
        val tab1 = ItemRankTab(this@AnchorRankActivity).setTabName(list[position])
        // The pager starts on position 0, so only that tab begins active; later changes come from
        // TabSelectionListener.
        if (position == 0) {
            tab1.setStatus(true)
        }
        tab.setCustomView(tab1)
    }

    override fun initData() {
        super.initData()
        binding.ivBack.onClick {
            finish()
        }

        binding.viewpager.adapter = adapter
        binding.viewpager.setupPager(2)

        fragments.add(UserRankTabFragment())
        fragments.add(AnchorRankFragment())
        fragments.add(FamilyRankTabFragment())

        // Titles follow the fragment order (user, anchor, family), so tab i labels page i.
        setupTabs(
            listOf(
                getString(ResourceIdsTwo.userRankTitle),
                getString(ResourceIdsTwo.anchorRankTitle),
                getString(ResourceIdsTwo.familyRankTitle)
            )
        )
    }

    class TabSelectionListener : TabLayout.OnTabSelectedListener {

        /**
         * The as? cast skips null tabs and tabs whose view is not an ItemRankTab.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.customView as? ItemRankTab)?.setStatus(true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.customView as? ItemRankTab)?.setStatus(false)
        }

        /**
         * Left empty because a reselected tab is already marked active.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }
}
