/*
 * Renders a plain-text chat message: onCreateViewHolder inflates a UserItemBinding into a
 * SystemViewHolder, and bindText chooses one of its two text views by sender and passes the
 * message text to EmojiParser.setEmojiText for display.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.MessageFormatter
import com.hyphenate.chat.EMTextMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.model.chat.util.EmojiParser
import app.ui.binding.UserItemBinding
import app.base.adapter.DelegateAdapter

class TextItemDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.SystemViewHolder> {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChatMessageAdapter.SystemViewHolder {
        val binding: UserItemBinding = UserItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.SystemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMessageAdapter.SystemViewHolder, position: Int, itemData: ChatMessageBean?) {
        bindText(holder, position, itemData)
    }

    private fun bindText(holder: ChatMessageAdapter.SystemViewHolder, position: Int, message: ChatMessageBean?) {
        val selfMessage = MessageFormatter.isSelfMessage(message)
        // MessageFormatter.isSelfMessage decides the side: true writes into valueText, false into
        // nameText.
        val textView = if (selfMessage) holder.binding.valueText else holder.binding.nameText
        val txtBody = message?.body as EMTextMessageBody
        // The !! throws for a body with no text, and the cast above throws for a null message or a
        // non-text body.
        val txtContent = txtBody.message!!
        EmojiParser.setEmojiText(txtContent, textView)
    }

}
