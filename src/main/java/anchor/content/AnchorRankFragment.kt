/*
 * Fills the shared rank-tab screen with the anchor variant: three titled tabs, each paired with a
 * child rank list, plus a custom tab view and a background.
 */
package anchor.content

import com.welleno.live.R
import app.ui.DecorateFragment
import com.welleno.live.model.ui.widget.AnchorItemRankSecondTab
import com.welleno.live.model.ui.widget.BaseItemRankSecondTab

class AnchorRankFragment : BaseRankTabFragment() {

    override fun getTabTitles(): List<String> = listOf(
        getString(R.string.rank_tab_title_first),
        getString(R.string.rank_tab_title_second),
        getString(R.string.rank_tab_title_third)
    )

    /**
     * These entries must line up with getTabTitles by index. The second argument runs from 1 to 3
     * in tab order.
     */
    override fun getRankItems(): List<DecorateFragment> {
        return listOf(
            BaseChildRankFragment.newInstance(1, 1)!!,
            BaseChildRankFragment.newInstance(1, 2)!!,
            BaseChildRankFragment.newInstance(1, 3)!!
        )
    }

    override fun createTab(): BaseItemRankSecondTab {
        return AnchorItemRankSecondTab(requireActivity())
    }

    override fun getBackgroundRes(): Int {
        return R.drawable.bg_anchor_rank
    }

}
