/*
 * Renders a guild-invite chat row and turns a tap into an event-bus post: binding parses the
 * custom message's nested "data" JSON into a ChatMessageGuildInviteBean, shows its content, and
 * hooks layoutFour so onInviteClicked gets that same bean, which then picks one of two
 * LiveEventBus keys by messageType.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hyphenate.chat.EMCustomMessageBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageGuildInviteBean
import app.ui.binding.ProfileCardBinding4
import app.base.adapter.DelegateAdapter
import app.json.JsonMapper
import org.json.JSONObject

class GuildInviteItemDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.GiftViewHolder> {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChatMessageAdapter.GiftViewHolder {
        val binding: ProfileCardBinding4 = ProfileCardBinding4.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.GiftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMessageAdapter.GiftViewHolder, position: Int, itemData: ChatMessageBean?) {
        bindGuildInvite(holder, position, itemData)
    }

    private fun bindGuildInvite(holder: ChatMessageAdapter.GiftViewHolder, mbindposition: Int, message: ChatMessageBean?) {
        val body = message?.body as EMCustomMessageBody
        // getJSONObject throws JSONException when the outer object has no "data" object, so a
        // malformed payload fails the bind.
        val jsonString = JSONObject(body.params["data"]).getJSONObject("data")
        val bean = JsonMapper().fromJson(jsonString.toString(), ChatMessageGuildInviteBean::class.java)
        holder.binding.textOne.text = bean.content
        // Setting the listener on every bind replaces the one from the holder's previous message,
        // so a recycled row reports its current bean.
        holder.binding.layoutFour.setOnClickListener {
            onInviteClicked(bean, it)
        }
    }

    private fun onInviteClicked(bean: ChatMessageGuildInviteBean, view: View) {
        // Example: messageType "AGENT_INVITE" posts clientInvokeUrl; any other value, including
        // null, posts the id as a string.
        if (bean.messageType == "AGENT_INVITE") {
            LiveEventBus.get<String>("onSystemBDInviteSuccess").post(bean.clientInvokeUrl)
        } else {
            LiveEventBus.get<String>("onSystemGuildInviteSuccess").post(bean.id.toString())
        }
    }

}
