/*
 * Lists UsersGiftWall entries as tiles built from the item_gift_wall layout. Each tile shows the
 * gift picture, the gift name and how many were received. Binding goes through the ItemBinding
 * looked up on the row view.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.welleno.live.R
import app.ui.binding.ItemBinding
import app.util.loadImage as loadImageUrl
import com.welleno.live.common.bean.UsersGiftWall
import app.base.adapter.BaseAdapter
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder

/**
 * 礼物墙适配器
 */
class GiftWallAdapter : BaseAdapter<UsersGiftWall, GiftViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder = GiftViewHolder(R.layout.item_gift_wall, parent)


    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int,
        model: UsersGiftWall?
    ) {
        // Null models are skipped, which leaves a recycled row unchanged.
        model?.apply {
            ViewBindingHelper.bind(holder.itemView, ItemBinding::class.java).run {
                val imageView = thumbImage
                val imageUrl = this@apply.picUrl
                imageView.loadImageUrl(context, imageUrl)
                valueText.text = this@apply.giftName
                // A receive count of 3 shows as X3.
                labelText.text = "X" + this@apply.reciveCount.toString()
            }
        }
    }
}
