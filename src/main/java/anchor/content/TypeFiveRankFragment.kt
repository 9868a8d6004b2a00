package anchor.content

import com.welleno.live.R

/**
 * Family (guild) leaderboard page (rank type 5). The period is the "data_type" argument that
 * BaseChildRankFragment.newInstance attaches.
 */
class TypeFiveRankFragment : BaseChildRankFragment() {
    override val rankType: Int = 5

    override val rankPeriod: Int
        get() = requireArguments().getInt("data_type")

    override val headerBackground: Int = R.drawable.family_rank_bg

    // No own rank is fetched for this type, so there is no footer panel.
    override val footerBackground: Int = 0
}
