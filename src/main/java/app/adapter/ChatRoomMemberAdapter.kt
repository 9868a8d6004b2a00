/*
 * Shows each room member in a list row with an avatar image and a nickname. onCreateViewHolder
 * inflates itemRoomMember, and onBindViewHolder fills it through a CoverButtonBinding. For a null
 * item nothing is set, so a recycled row keeps the previous member's avatar and name.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.ui.binding.CoverButtonBinding
import app.util.loadImage as loadImageSimple
import app.util.viewbinding.bind
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.ChatRoomMemberModel

/**
 *  房间用户列表 适配器
 */
class ChatRoomMemberAdapter : BaseAdapter<ChatRoomMemberModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChatRoomMemberModel?) {
        val binding = holder.itemView.bind<CoverButtonBinding>()
        item?.let {
            binding.ivAvatar.loadImageSimple(context, item.avatar)
            binding.titleText.text = item.nick
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(ResourceIdsOne.itemRoomMember, parent)
    }

}
