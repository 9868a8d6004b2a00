/*
 * Builds one AnchorContentFragment per tab from that tab's id, with the page count equal to the
 * size of the tab list, so each page position maps to the tab at the same index.
 */
package ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import anchor.content.AnchorContentFragment
import com.welleno.live.common.bean.TabModel

/**
 * 按标签 id 创建主播内容页的分页适配器
 */
class TabFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val tabList: List<TabModel>) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment from the tab id at that index; FragmentStateAdapter
        // decides when to call it.
        return AnchorContentFragment.newInstance(tabList[position].id)
    }

    override fun getItemCount(): Int {
        return tabList.size
    }
}
