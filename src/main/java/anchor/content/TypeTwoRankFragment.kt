package anchor.content

import com.welleno.live.R

/**
 * User leaderboard page (rank type 2). The period is the "data_type" argument that
 * BaseChildRankFragment.newInstance attaches.
 */
class TypeTwoRankFragment : BaseChildRankFragment() {
    override val rankType: Int = 2

    override val rankPeriod: Int
        get() = requireArguments().getInt("data_type")

    override val headerBackground: Int = R.drawable.user_rank_bg

    // The user's own rank is fetched for this type, so the footer panel shows.
    override val footerBackground: Int = R.drawable.gray_bg
}
