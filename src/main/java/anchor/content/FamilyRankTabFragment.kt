/*
 * Sets up the ranking screen with one page and one matching title, drawn on the family ranking
 * background.
 */
package anchor.content

import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.DecorateFragment
import com.welleno.live.model.ui.widget.BaseItemRankSecondTab
import com.welleno.live.model.ui.widget.FamilyItemRankSecondTab

class FamilyRankTabFragment : BaseRankTabFragment() {
    override fun getRankItems(): List<DecorateFragment> {
        // The arguments go straight to BaseChildRankFragment.newInstance; this single page lines
        // up with the single title below.
        val familyFragment =
            BaseChildRankFragment.newInstance(5, 3)!!
        return listOf(familyFragment)
    }

    override fun createTab(): BaseItemRankSecondTab {
        return FamilyItemRankSecondTab(requireActivity())
    }

    override fun getBackgroundRes(): Int {
        return DrawableIds.familyRankBg
    }

    override fun getTabTitles(): List<String> {
        val tabTitles = listOf(getString(ResourceIdsTwo.rankDateTitle3))
        return tabTitles
    }
}
