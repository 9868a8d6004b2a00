/*
 * Renders a follow-reminder chat row: onCreateViewHolder inflates an AvatarCardBinding into a
 * VideoViewHolder, and each onBindViewHolder call forwards to bindFollowRemind, which unwraps the
 * custom message's nested JSON payload, maps it to a ChatMessageFollowRemindBean and shows its
 * content in nameText.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hyphenate.chat.EMCustomMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageFollowRemindBean
import app.ui.binding.AvatarCardBinding
import app.base.adapter.DelegateAdapter
import app.json.JsonMapper
import org.json.JSONObject

class FollowRemindItemDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.VideoViewHolder> {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChatMessageAdapter.VideoViewHolder {
        // Passing parent with false takes its layout params without attaching the view here.
        val binding: AvatarCardBinding = AvatarCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMessageAdapter.VideoViewHolder, position: Int, itemData: ChatMessageBean?) {
        bindFollowRemind(holder, position, itemData)
    }

    private fun bindFollowRemind(holder: ChatMessageAdapter.VideoViewHolder, position: Int, message: ChatMessageBean?) {
        // A null message or a body that is not EMCustomMessageBody makes this cast throw, so only
        // custom-body messages can be bound here.
        val body = message?.body as EMCustomMessageBody
        // the payload sits under params["data"] -> "data"
        val jsonString = JSONObject(body.params["data"]).getJSONObject("data")
        val bean = JsonMapper().fromJson(jsonString.toString(), ChatMessageFollowRemindBean::class.java)
        holder.binding.nameText.text = bean.content
    }

}
