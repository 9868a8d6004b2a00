/*
 * Shows a chat image message as a thumbnail that opens a preview screen when tapped.
 * createViewHolder stores the context it receives in a field, and bindItem uses that field both to
 * load the image and inside the click handler. So createViewHolder must have run before any bind.
 * Which view holds the picture depends on whether the message is the user's own.
 */
package app.chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.adapter.DelegateAdapter
import app.chat.MessageFormatter
import app.ui.binding.UserCardBinding
import app.util.loadImageCompat
import app.util.onClick as setThrottledClick
import chat.adapter.ChatMessageAdapter
import com.hyphenate.chat.EMImageMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.model.common.ui.activity.PhotoPreviewActivity

/**
 * 图片消息委托
 */
class ImageMessageDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.ImageViewHolder> {

    /**
     * 绑定图片消息
     */
    override fun bindItem(
        holder: ChatMessageAdapter.ImageViewHolder,
        position: Int,
        bean: ChatMessageBean?,
    ) {
        val binding = holder.binding
        val isSelf = MessageFormatter.isSelfMessage(bean)
        // 根据是否为自己消息切换视图引用
        val shot = if (isSelf) binding.thumbImage else binding.badgeImage

        // Any body other than EMImageMessageBody, or a null bean, makes this cast throw; there is
        // no catch here.
        val body = (bean?.body as EMImageMessageBody)
        val url = body.remoteUrl
        shot.loadImageCompat(context!!, url)
        shot.setThrottledClick {
            // The lambda captures this bind's url, so the preview opens the image of the message
            // bound last.
            PhotoPreviewActivity.start(context!!, url)
        }
    }

    /**
     * A single field is shared by every holder this delegate creates, and it holds the context
     * from the latest createViewHolder call.
     */
    private var context: Context? = null
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ChatMessageAdapter.ImageViewHolder {
        this.context = context
        val viewBinding = UserCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.ImageViewHolder(viewBinding)
    }
}
