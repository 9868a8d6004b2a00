/*
 * Supplies a row that inflates a ProfileBadgesBinding into an UnknownViewHolder and then binds
 * nothing from the message, so every row it creates shows the layout exactly as inflated.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welleno.live.common.bean.ChatMessageBean
import app.ui.binding.ProfileBadgesBinding
import app.base.adapter.DelegateAdapter

class PlaceholderItemDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.UnknownViewHolder> {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChatMessageAdapter.UnknownViewHolder {
        val binding: ProfileBadgesBinding = ProfileBadgesBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.UnknownViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMessageAdapter.UnknownViewHolder, position: Int, itemData: ChatMessageBean?) {
        bindPlaceholder(holder, position, itemData)
    }

    /**
     * The message is never read here, so a null itemData cannot fail this bind, unlike the other
     * message delegates.
     */
    private fun bindPlaceholder(holder: ChatMessageAdapter.UnknownViewHolder, position: Int, message: ChatMessageBean?) {

    }

}
