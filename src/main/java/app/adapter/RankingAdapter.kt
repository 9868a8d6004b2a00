/*
 * Shows ranking entries as avatar-only rows: each holder is built from a fixed layout id, and at
 * bind time the item view is wrapped in an image binding and the entry's avatar is loaded into it.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import app.base.adapter.BaseAdapter
import app.util.viewbinding.ViewBindingHelper
import app.resources.ResourceIdsOne
import app.ui.binding.ShapeImageBinding
import app.util.CommonUtils
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.bean.RankingModel

class RankingAdapter : BaseAdapter<RankingModel, GiftViewHolder>() {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder {
        return GiftViewHolder(
            ResourceIdsOne.itemRankingAvatar,
            parent
        )
    }

    override fun bindItem(holder: GiftViewHolder, position: Int, model: RankingModel?) {
        val itemBi = ViewBindingHelper.Companion.bind(
            holder.itemView, ShapeImageBinding::class.java
        )
        // A null model skips the load, so nothing new is put into the avatar view for that row.
        model?.let { data ->
            CommonUtils.loadImage(itemBi.avatar, context, data.avatar)
        }
    }
}
