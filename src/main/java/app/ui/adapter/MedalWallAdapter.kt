/*
 * Shows UserMedalWallBean entries as medal tiles from the item_medal_wall layout. Each tile has
 * the medal image loaded from its url and the medal name as its label.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.welleno.live.R
import app.ui.binding.ImageTextBinding3
import app.util.loadImage as loadImageUrl
import com.welleno.live.common.bean.UserMedalWallBean
import app.base.adapter.BaseAdapter
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder

/**
 * 勋章墙适配器。
 */
class MedalWallAdapter : BaseAdapter<UserMedalWallBean, GiftViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder = GiftViewHolder(R.layout.item_medal_wall, parent)

    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int,
        model: UserMedalWallBean?
    ) {
        // With a null model the binding lookup is skipped entirely, and the row keeps its previous
        // image and name.
        model?.apply {
            ViewBindingHelper.bind(holder.itemView, ImageTextBinding3::class.java).run {
                bgIcon.loadImageUrl(context, this@apply.url)
                labelTv.text = this@apply.name
            }

        }
    }
}
