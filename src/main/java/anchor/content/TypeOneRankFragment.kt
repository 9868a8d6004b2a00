package anchor.content

import com.welleno.live.R

/**
 * Anchor leaderboard page (rank type 1). The period is the "data_type" argument that
 * BaseChildRankFragment.newInstance attaches.
 */
class TypeOneRankFragment : BaseChildRankFragment() {
    override val rankType: Int = 1

    override val rankPeriod: Int
        get() = requireArguments().getInt("data_type")

    override val headerBackground: Int = R.drawable.bg_anchor_rank

    // The user's own rank is fetched for this type, so the footer panel shows.
    override val footerBackground: Int = R.drawable.gray_bg
}
