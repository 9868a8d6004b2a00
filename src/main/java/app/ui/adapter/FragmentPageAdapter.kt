/*
 * Backs a ViewPager2 with a caller-supplied list of DecorateFragment pages; the list's size and
 * order decide the pages.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.DecorateFragment

/**
 * Fragment 页面适配器，用于管理 ViewPager 中的页面 Fragment
 */
class FragmentPageAdapter(
    fragmentActivity: FragmentActivity,
    fragmentList: List<DecorateFragment>
) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<DecorateFragment> = fragmentList

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the instance already held at that index; an index outside the list throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
