/*
 * Shows room members as list rows with an avatar, headwear and nickname. onCreateViewHolder
 * inflates itemHeadwearMember, and onBindViewHolder fills the row through a HeadWearAvatarBinding.
 * A null item sets nothing, so a recycled row keeps whatever the previous member left in it.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.ui.binding.HeadWearAvatarBinding
import app.util.viewbinding.bind
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.ChatRoomMemberModel

/**
 *  直播间头像列表 适配器
 */
class ChatMemberHeadwearAdapter : BaseAdapter<ChatRoomMemberModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChatRoomMemberModel?) {
        val binding = holder.itemView.bind<HeadWearAvatarBinding>()
        item?.let {
            // The avatar and both headwear URLs go to setAvatarData, which decides how they are
            // combined.
            binding.avatarView.setAvatarData(it.avatar, it.headwearUrl, it.headwearVggUrl)
            binding.nameText.text = it.nick
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(ResourceIdsOne.itemHeadwearMember, parent)
    }

}
