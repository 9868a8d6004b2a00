/*
 * Shows a chat conversation in a RecyclerView by giving each message an integer view type that
 * selects one of the item delegates registered under that number. On construction it first works
 * out which positions show a timestamp, then registers the delegates and installs getItemType as
 * the type provider. For each bound row, convert runs the base binding, then shows the left or
 * right side by sender, shows or hides the time header from the precomputed map, and sets the
 * avatar and its click target. The nested view holder classes each wrap one generated binding.
 */
package chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.DelegateAdapter
import app.chat.MessageFormatter
import app.chat.message.FollowRemindItemDelegate
import app.chat.message.GiftMessageDelegate
import app.chat.message.GuildInviteItemDelegate
import app.chat.message.GuildJoinItemDelegate
import app.chat.message.ImageMessageDelegate
import app.chat.message.ImageTextMessageDelegate
import app.chat.message.OpenRemindItemDelegate
import app.chat.message.PlaceholderItemDelegate
import app.chat.message.RichTextItemDelegate
import app.chat.message.RichTextMessageDelegate
import app.chat.message.TextItemDelegate
import app.chat.message.VoiceMessageDelegate
import app.resources.DrawableIds
import app.resources.ViewIds
import app.ui.binding.AvatarCardBinding
import app.ui.binding.AvatarListItemBinding
import app.ui.binding.ProfileBadgesBinding
import app.ui.binding.ProfileCardBinding3
import app.ui.binding.ProfileCardBinding4
import app.ui.binding.ProfileCardBinding5
import app.ui.binding.ProfileItemBinding2
import app.ui.binding.UserCardBinding
import app.ui.binding.UserCardBinding2
import app.ui.binding.UserInfoBinding
import app.ui.binding.UserItemBinding
import app.util.CommonUtils
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.model.user.ui.UserActivity
import org.json.JSONObject

/**
 * Positions in the time map are indices into this messages list.
 */
class ChatMessageAdapter(private val messages: List<ChatMessageBean>) : DelegateAdapter<ChatMessageBean>(messages) {
    
    // 时间显示控制
    private var timeVisibility: MutableMap<Int, Boolean>? = null
    
    companion object {

    }
    
    /**
     * updateTimeVisibility is only called here, so the time map reflects the list as it was at
     * construction, and later binds look positions up in it unchanged.
     */
    init {
        // 初始化时间显示
        updateTimeVisibility()
        
        // 添加占位符代理
        addItemDelegate(-1, PlaceholderItemDelegate())
        // 添加消息代理
        addItemDelegate(0, TextItemDelegate())
        // These type numbers must match the values getItemType returns. -1 is what it returns for
        // any message it cannot classify.
        addItemDelegate(1, ImageMessageDelegate())
        addItemDelegate(2, VoiceMessageDelegate())
        addItemDelegate(3, GiftMessageDelegate())
        addItemDelegate(4, ImageTextMessageDelegate())
        addItemDelegate(5, FollowRemindItemDelegate())
        addItemDelegate(6, OpenRemindItemDelegate())
        addItemDelegate(7, GuildInviteItemDelegate())
        addItemDelegate(8, GuildJoinItemDelegate())
        // Type 9 gets a second GuildInviteItemDelegate instance, so Notice codes 1002 and 1004
        // render with the same delegate class.
        addItemDelegate(9, GuildInviteItemDelegate())
        addItemDelegate(10, RichTextMessageDelegate())
        addItemDelegate(11, RichTextItemDelegate())
        // 根据消息类型选择代理
        setItemTypeProvider { position, list ->
            getItemType(position, list)
        }
    }
    
    /**
     * 更新时间显示可见性
     */
    private fun updateTimeVisibility() {
        // The map is created on first use. Keys are only ever added, and a position with no key
        // has its time hidden.
        if (timeVisibility == null) {
            timeVisibility = LinkedHashMap()
        }
        // 与上一条显示时间的消息相比
        var lastShownIndex = 0
        
        // For an empty list this loop does nothing and no row shows a time.
        for (i in messages.indices) {
            // The first message always shows its time, and lastShownIndex starts at 0 to match it.
            if (i == 0) {
                timeVisibility!![i] = true
            } else {
                val currentTime = messages[i].msgTime
                // Gaps are measured from the last message that showed a time, not from the
                // previous message. With times at 0, 2, 6, 9 and 12 minutes, indices 0, 2 and 4
                // show, because 6-0≥5, 9-6<5 and 12-6≥5. 5*60*1000 is five minutes only if msgTime
                // is in milliseconds.
                if (currentTime - messages[lastShownIndex].msgTime >= 5 * 60 * 1000) { // 5分钟
                    timeVisibility!![i] = true
                    lastShownIndex = i
                }
            }
        }
    }

    /**
     * After the base convert, the code below runs for every row whatever its view type. Each item
     * layout is therefore expected to contain leftLayout, rightLayout and timeText, since these
     * are used without null checks.
     */
    override fun convert(holder: RecyclerView.ViewHolder, position: Int, data: ChatMessageBean?) {
        super.convert(holder, position, data)
        if (data == null) return
        
        val leftLayout = holder.itemView.findViewById<LinearLayout>(ViewIds.leftLayout)
        val rightLayout = holder.itemView.findViewById<android.widget.LinearLayout>(ViewIds.rightLayout)
        val timeText = holder.itemView.findViewById<android.widget.TextView>(ViewIds.timeText)


        val giftIcon = holder.itemView.findViewById<ImageView>(ViewIds.giftIcon)
        // 设置消息方向
        leftLayout.visibility = if (MessageFormatter.isSelfMessage(data))  View.GONE else View.VISIBLE
        // Own messages show the right-hand layout, and everyone else's show the left.
        rightLayout.visibility = if (MessageFormatter.isSelfMessage(data))  View.VISIBLE else View.GONE
        
        // 设置时间显示
        timeText.text = MessageFormatter.formatMessageTime(data.msgTime)
        // The map is non-null here because init always fills it before any bind.
        timeText.visibility = if (timeVisibility!!.containsKey(position)) View.VISIBLE else View.GONE

        // The avatar view is taken from the same side as the visible layout. It may be absent,
        // which is why the uses below go through ?.
        val imageView = if (MessageFormatter.isSelfMessage(data)) holder.itemView.findViewById<ShapeableImageView>(ViewIds.rightAvatar) else holder.itemView.findViewById<ShapeableImageView>(ViewIds.leftAvatar)
        // A message from sender "500000" that is not the user's own gets a fixed local drawable
        // instead of a loaded image. The click listener repeats this same check.
        if (!MessageFormatter.isSelfMessage(data) && data.from=="500000")
        {
            imageView?.setImageResource(DrawableIds.officialAvatar)
        }else
            imageView?.let {
                // If userInfo or its avatar is null, an empty string is passed to loadImage.
                CommonUtils.loadImage(it, context, data.userInfo?.avatar?:"")
            }

        // 设置点击监听器
        imageView?.setOnClickListener {
            // The check uses the data captured at bind time. For other senders the uid is put into
            // a string template, so a null userInfo or uid passes the text "null".
            if (!MessageFormatter.isSelfMessage(data) && data.from=="500000")
            {
                UserActivity.start(imageView.context, "500000")
            }else
                UserActivity.start(imageView.context, "${data.userInfo?.uid}")
        }

    }

    /**
     * Reads from the list handed in by the type provider, which shadows the messages field. Every
     * message type without a case gets -1, the placeholder's type.
     */
    private fun getItemType(position: Int, messages: List<ChatMessageBean>): Int {
        val message = messages[position]
        return when (message.type) {
            EMMessage.Type.TXT -> {
                0 // 文本消息
            }
            EMMessage.Type.IMAGE -> {
                1 // 图片消息
            }
            EMMessage.Type.VOICE -> {
                2 // 语音消息
            }
            EMMessage.Type.CUSTOM -> {
                // Only the custom events "Gift" and "Notice" lead to real types. Every other event
                // gives -1.
                val alert = (message.body as EMCustomMessageBody).event()
                if (alert == "Gift") {
                    3
                } else if (alert == "Notice") {
                    try {
                        // For a Notice, the params entry "data" holds a JSON string whose integer
                        // field "first" picks the type; for example {"first":1003} gives 8. A
                        // missing entry, bad JSON or an unreadable "first" throws, and the catch
                        // turns that into -1.
                        val strJson = (message.body as EMCustomMessageBody).params["data"]
                        val m = JSONObject(strJson).getInt("first")
                        when(m)
                        {
                            1000->5
                            1001->6
                            1002->7
                            1003->8
                            1004->9
                            // Code 10 maps to type 4, while codes 1000 to 1007 fill types 5 to 11.
                            // Code 1005 has no case and falls to -1.
                            10->4
                            1006->10
                            1007->11
                            else -> -1
                        }
                    } catch (e: Exception) {
                        -1
                    }
                }else -1
            }
            else -> {
                -1 // 未知消息类型
            }
        }
    }


    
    /**
     * Each holder below only wraps a generated binding and exposes it as binding.
     */
    class TextViewHolder(viewBinding: UserInfoBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class ImageViewHolder(viewBinding: UserCardBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class VoiceViewHolder(viewBinding: ProfileCardBinding3) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class VideoViewHolder(viewBinding: AvatarCardBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class GiftViewHolder(viewBinding: ProfileCardBinding4) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class NoticeViewHolder(viewBinding: AvatarListItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class CardViewHolder(viewBinding: ProfileItemBinding2) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class FileViewHolder(viewBinding: UserCardBinding2) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    class SystemViewHolder(viewBinding: UserItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
    
    /**
     * Unlike the other holders, this one keeps its binding private, so code outside it cannot
     * reach its views.
     */
    class UnknownViewHolder(viewBinding: ProfileBadgesBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        private val binding = viewBinding
    }
    
    class RecallViewHolder(viewBinding: ProfileCardBinding5) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }
}
