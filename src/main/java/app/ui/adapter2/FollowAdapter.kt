/*
 * Shows followed users as rows: onCreateViewHolder inflates the itemFollow layout, and
 * onBindViewHolder binds AvatarButtonBinding onto it, loads the avatar image and sets the
 * nickname.
 */
package app.ui.adapter2

import android.content.Context
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.ui.binding.AvatarButtonBinding
import app.util.CommonUtils
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.bean.FollowBean

class FollowAdapter : BaseAdapter<FollowBean, GiftViewHolder>() {
    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, bean: FollowBean?) {
        val binding = ViewBindingHelper.bind(holder.itemView, AvatarButtonBinding::class.java)
        // A null bean leaves the recycled row's avatar and name unchanged.
        bean?.let {
            CommonUtils.loadImage(binding.ivAvatar, context, it.avatar)
            binding.labelText.text = it.nick

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(ResourceIdsOne.itemFollow, parent)
    }
}
