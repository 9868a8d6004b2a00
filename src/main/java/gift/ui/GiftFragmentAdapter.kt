package gift.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.DecorateFragment

/**
 * 礼物面板的 Fragment 适配器
 */
class GiftFragmentAdapter(
    fragment: Fragment,
    private val fragmentCache: List<DecorateFragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // Page count and page order follow fragmentCache one to one.
        return fragmentCache.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the cached instance at position rather than building a new one. position must be
        // below fragmentCache.size.
        return fragmentCache[position]
    }
}
