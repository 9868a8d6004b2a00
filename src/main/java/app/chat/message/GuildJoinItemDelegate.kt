/*
 * Renders a guild-join notice row: onCreateViewHolder inflates an AvatarListItemBinding into a
 * NoticeViewHolder, and bindGuildJoin parses the custom message's params["data"] string, takes its
 * inner "data" object, maps it to a ChatMessageGuildJoinBean and writes only its content into
 * textOne.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hyphenate.chat.EMCustomMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageGuildJoinBean
import app.ui.binding.AvatarListItemBinding
import app.base.adapter.DelegateAdapter
import app.json.JsonMapper
import org.json.JSONObject

class GuildJoinItemDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.NoticeViewHolder> {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChatMessageAdapter.NoticeViewHolder {
        val binding: AvatarListItemBinding = AvatarListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.NoticeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMessageAdapter.NoticeViewHolder, position: Int, itemData: ChatMessageBean?) {
        bindGuildJoin(holder, position, itemData)
    }

    private fun bindGuildJoin(holder: ChatMessageAdapter.NoticeViewHolder, position: Int, message: ChatMessageBean?) {
        // The cast throws for a null message or a body that is not EMCustomMessageBody.
        val body = message?.body as EMCustomMessageBody
        val jsonString = JSONObject(body.params["data"]).getJSONObject("data")
        // The inner object is turned back into text because JsonMapper.fromJson is given a string,
        // not a JSONObject.
        val bean = JsonMapper().fromJson(jsonString.toString(), ChatMessageGuildJoinBean::class.java)
        holder.binding.textOne.text = bean.content
    }

}
