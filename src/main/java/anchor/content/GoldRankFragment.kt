package anchor.content

import com.welleno.live.R

/**
 * Room gold leaderboard page (rank type 8848). The period is the "data_type" argument that
 * BaseChildRankFragment.newInstance attaches.
 */
class GoldRankFragment : BaseChildRankFragment() {
    override val rankType: Int = 8848

    override val rankPeriod: Int
        get() = requireArguments().getInt("data_type")

    override val headerBackground: Int = R.drawable.super_banner_background

    // No own rank is fetched for this type, so there is no footer panel.
    override val footerBackground: Int = 0
}
