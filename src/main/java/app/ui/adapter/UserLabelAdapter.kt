/*
 * Renders UserLabelBean entries as text-only labels in the item_user_label layout, writing each
 * label's name into the ShapeFrameBinding's shapeText.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.welleno.live.R
import app.ui.binding.ShapeFrameBinding
import com.welleno.live.common.bean.UserLabelBean
import app.base.adapter.BaseAdapter
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder

/**
 * 用户标签适配器。
 */
class UserLabelAdapter : BaseAdapter<UserLabelBean, GiftViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder = GiftViewHolder(R.layout.item_user_label, parent)

    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int,
        model: UserLabelBean?
    ) {
        // Nothing is written for a null model, so a recycled row keeps the name it last displayed.
        model?.apply {
            ViewBindingHelper.bind(holder.itemView, ShapeFrameBinding::class.java).run {
                shapeText.text = this@apply.name
            }

        }
    }
}
