/*
 * Turns chat data into display text: a one-line preview for each conversation, day-aware
 * timestamps for the conversation list and the message list, and a check of whether a message came
 * from the stored user id. The preview is written straight into the given TextView, while the
 * other helpers return plain values.
 */
package app.chat

import androidx.appcompat.widget.AppCompatTextView
import app.util.MmkvUtils
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.welleno.live.common.bean.ChatListBean
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.model.chat.util.EmojiParser
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object MessageFormatter {

    /**
     * 绑定消息预览内容到 TextView
     */
    fun bindMessagePreview(item: ChatListBean, textView: AppCompatTextView) {
        val weakRef = WeakReference(textView)
        val tv = weakRef.get() ?: return

        // A null type falls through to the else branch and is shown as [News].
        val content = when (item.type ?: "") {
            EMMessage.Type.TXT -> {
                var text = ""
                // A null body leaves text empty, so the emoji parser sets the view from no text.
                if (item.body != null) {
                    text = (item.body as EMTextMessageBody).message
                }
                EmojiParser.setEmojiText(text, tv)
                return // 处理完直接返回，不走下面逻辑
            }
            EMMessage.Type.IMAGE -> "[Image]"
            EMMessage.Type.VOICE -> "[Voice]"
            EMMessage.Type.CUSTOM -> {
                // A custom message shows its event name in brackets, or empty brackets when the
                // body or the event is null.
                val body = item.body as EMCustomMessageBody?
                "[${body?.event() ?: ""}]"
            }
            else -> "[News]"
        }

        tv.text = content
    }

    /**
     * 格式化会话时间：今天显示 HH:mm，否则显示 dd-MM
     */
    fun formatConversationTime(timestamp: Long): String {
        val messageCal = Calendar.getInstance().apply { timeInMillis = timestamp }
        val todayCal = Calendar.getInstance()

        // Same year and same day-of-year in the default time zone counts as today. For example, a
        // timestamp from 23:50 yesterday fails the day check and is shown as dd-MM.
        val isToday = messageCal[Calendar.YEAR] == todayCal[Calendar.YEAR] &&
                messageCal[Calendar.DAY_OF_YEAR] == todayCal[Calendar.DAY_OF_YEAR]

        val formatter = if (isToday) {
            SimpleDateFormat("HH:mm").format(Date(timestamp))
        } else {
            SimpleDateFormat("dd-MM").format(Date(timestamp))
        }

        return formatter
    }

    /**
     * 格式化消息列表时间：今天显示 HH:mm，否则显示 dd-MM HH:mm
     */
    fun formatMessageTime(timestamp: Long): String {
        val messageCal = Calendar.getInstance().apply { timeInMillis = timestamp }
        val todayCal = Calendar.getInstance()

        val isToday = messageCal[Calendar.YEAR] == todayCal[Calendar.YEAR] &&
                messageCal[Calendar.DAY_OF_YEAR] == todayCal[Calendar.DAY_OF_YEAR]

        val formatter = if (isToday) {
            SimpleDateFormat("HH:mm").format(Date(timestamp))
        } else {
            SimpleDateFormat("dd-MM HH:mm").format(Date(timestamp))
        }

        return formatter
    }

    /**
     * 判断是否是当前用户发送的消息
     */
    fun isSelfMessage(message: ChatMessageBean?): Boolean {
        val from = message?.from
        val myUid = MmkvUtils.getString("uid")
        // Compares the sender with the uid stored under the key uid. A null message gives a null
        // sender, which matches only if getString also returns null.
        return from == myUid
    }
}
