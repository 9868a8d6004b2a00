/*
 * Serves a fixed list of fragment instances to a ViewPager2 by position, with the page count equal
 * to the list size.
 */
package ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.DecorateFragment

/**
 * 按位置提供固定 Fragment 列表的分页适配器
 */
class FragmentListAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val fragmentList: List<DecorateFragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Returns the instance already held in the list, not a newly built fragment.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
