/*
 * Shows ChatExtUserInfoBean entries as rows with an avatar and a nickname. Each row is built from
 * the item_chat_user layout. Every bind looks up the row's CoverButtonBinding before copying the
 * model's fields into it.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.welleno.live.R
import app.ui.binding.CoverButtonBinding
import app.util.loadImage
import com.welleno.live.common.bean.ChatExtUserInfoBean
import app.base.adapter.BaseAdapter
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder

/**
 * 聊天用户适配器，用于显示用户头像和昵称
 */
class ChatUserAdapter : BaseAdapter<ChatExtUserInfoBean, GiftViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder = GiftViewHolder(R.layout.item_chat_user, parent)

    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int,
        model: ChatExtUserInfoBean?
    ) {
        ViewBindingHelper.bind(holder.itemView, CoverButtonBinding::class.java).run {
            // A null model skips the filling step, so a recycled row keeps whatever avatar and
            // nickname it last showed.
            model?.apply {
                val image =
                    ivAvatar
                image.loadImage(context, this@apply.avatar)
                titleText.text = this@apply.nick
            }
        }
    }
}
