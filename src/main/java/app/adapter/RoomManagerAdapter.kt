/*
 * Lists room managers in the same itemRoomMember row used for members, showing the avatar, the
 * nickname and a tag whose color marks online status. Each bind with a non-null item makes the tag
 * visible and rebuilds its background. Because of this, a recycled row always shows the current
 * manager's status.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.ui.binding.CoverButtonBinding
import app.util.loadImage as loadImageSimple
import app.util.viewbinding.bind
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.RoomManagerModel

/**
 *  房间管理员列表 适配器
 */
class RoomManagerAdapter : BaseAdapter<RoomManagerModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RoomManagerModel?) {
        val binding = holder.itemView.bind<CoverButtonBinding>()
        item?.let {
            binding.ivAvatar.loadImageSimple(context, item.avatar)
            binding.titleText.text = item.nick
            binding.tagText.visibility = View.VISIBLE
            val isOnline = item.is_online
            // The tag background is a shape with radius 9, filled green when is_online is true and
            // grey otherwise.
            binding.tagText.getShapeDrawableBuilder()
                .setSolidColor(if (isOnline) Color.parseColor("#00C92D") else Color.parseColor("#818181"))
                .setRadius(9f)
                .intoBackground()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(ResourceIdsOne.itemRoomMember, parent)
    }

}
