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
        // A new instance of the cached page at position, with its arguments: ViewPager2 asks again
        // for a page that it removed. position must be below fragmentCache.size.
        return fragmentCache[position].let { page ->
            page.javaClass.getDeclaredConstructor().newInstance().apply { arguments = page.arguments }
        }
    }
}
