/*
 * Renders an open-reminder row that enters a room when tapped. Binding parses the custom message's
 * nested "data" JSON into a ChatMessageOpenRemindBean, puts its content in sysDesc, hands the
 * content, nick and a colour string to HtmlTextUtils.setHighlightText for that same view, and
 * wires actionContainer so a tap passes the bean's uid to RoomManager.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hyphenate.chat.EMCustomMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageOpenRemindBean
import app.ui.binding.UserCardBinding2
import app.base.adapter.DelegateAdapter
import app.json.JsonMapper
import org.json.JSONObject
import manager.RoomManager
import app.util.HtmlTextUtils

class OpenRemindItemDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.FileViewHolder> {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChatMessageAdapter.FileViewHolder {
        val binding: UserCardBinding2 = UserCardBinding2.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.FileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMessageAdapter.FileViewHolder, position: Int, itemData: ChatMessageBean?) {
        bindOpenRemind(holder, position, itemData)
    }

    private fun bindOpenRemind(holder: ChatMessageAdapter.FileViewHolder, position: Int, message: ChatMessageBean?) {
        val body = message?.body as EMCustomMessageBody
        val jsonString = JSONObject(body.params["data"]).getJSONObject("data")
        val bean = JsonMapper().fromJson(jsonString.toString(), ChatMessageOpenRemindBean::class.java)
        holder.binding.sysDesc.text = bean.content
        HtmlTextUtils.setHighlightText(holder.binding.sysDesc, bean.content, bean.nick, "#00A7FF")
        // Rebinding a recycled holder replaces its previous listener, so the tap uses the bean of
        // the message now shown.
        holder.binding.actionContainer.setOnClickListener {
            onRemindClicked(bean, holder, it)
        }
    }

    private fun onRemindClicked(bean: ChatMessageOpenRemindBean, holder: ChatMessageAdapter.FileViewHolder, view: View) {
        // The uid is sent in its string form, and the container's own context is used to start the
        // room entry.
        RoomManager.getInstance().enterRoom(bean.uid.toString(), holder.binding.actionContainer.context)
    }

}
