/*
 * Sets up the ranking screen with three pages, each paired by position with one of three titles,
 * on the user ranking background.
 */
package anchor.content

import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.DecorateFragment
import com.welleno.live.model.ui.widget.BaseItemRankSecondTab
import com.welleno.live.model.ui.widget.UserItemRankSecondTab

class UserRankTabFragment : BaseRankTabFragment() {
    override fun getRankItems(): List<DecorateFragment> {
        // The three pages share the first newInstance argument and differ only in the second,
        // which runs from 1 to 3.
        val wealthFragment =
            BaseChildRankFragment.newInstance(2, 1)!!
        val popularityFragment =
            BaseChildRankFragment.newInstance(2, 2)!!
        val familyFragment =
            BaseChildRankFragment.newInstance(2, 3)!!
        return listOf(wealthFragment, popularityFragment, familyFragment)
    }

    override fun createTab(): BaseItemRankSecondTab {
        return UserItemRankSecondTab(requireActivity())
    }

    override fun getBackgroundRes(): Int {
        return DrawableIds.userRankBg
    }

    override fun getTabTitles(): List<String> {
        // Order matters: title n labels page n from getRankItems.
        val tabTitles = listOf(
            getString(ResourceIdsTwo.rankDateTitle1),
            getString(ResourceIdsTwo.rankDateTitle2),
            getString(ResourceIdsTwo.rankDateTitle3)
        )
        return tabTitles
    }
}
