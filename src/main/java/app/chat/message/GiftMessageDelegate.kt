/*
 * Renders a custom chat message that carries a gift inside a row inflated from UserInfoBinding.
 * createViewHolder inflates the layout for each holder, and bindItem fills it. bindItem picks one
 * of two sets of views, depending on whether MessageFormatter says the message is the user's own.
 * It then unpacks the gift JSON from the custom body and fills in the image, name and count. The
 * gift sits two levels deep: params["data"] is a string whose object holds a further "data"
 * object, and JsonMapper turns that object into ChatMessageGiftBean.
 */
package app.chat.message

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.adapter.DelegateAdapter
import app.chat.MessageFormatter
import app.json.JsonMapper
import app.ui.binding.UserInfoBinding
import app.util.loadImageCompat
import chat.adapter.ChatMessageAdapter
import com.hyphenate.chat.EMCustomMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageGiftBean
import com.welleno.live.common.utils.L
import org.json.JSONObject

/**
 * 礼物消息委托
 */
class GiftMessageDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.TextViewHolder> {

    /**
     * 绑定礼物消息
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: ChatMessageAdapter.TextViewHolder,
        position: Int,
        bean: ChatMessageBean?,
    ) {
        val binding = holder.binding
        // Every view reference below follows this flag, so own and other messages fill different
        // rows of the same layout.
        val isSelf = MessageFormatter.isSelfMessage(bean)
        // 根据是否为自己消息切换视图引用
        val container = if (isSelf) binding.thirdRow else binding.firstRow
        val iconImg = if (isSelf) binding.arrowImage else binding.badgeImage
        val titleTv = if (isSelf) binding.labelText else binding.nameText
        val numTv = if (isSelf) binding.valueText else binding.phoneText
        val line = if (isSelf) binding.separator else binding.divider
        try {
            // A null bean or a body that is not an EMCustomMessageBody makes this cast throw, and
            // the catch below takes it.
            val bodyObj = bean?.body as EMCustomMessageBody
            // params["data"] is a JSON string
            val dataJson = bodyObj.params["data"] as String
            // If dataJson is {"data":{...}}, only the inner {...} reaches the mapper; a missing
            // "data" key throws JSONException.
            val eventData = JSONObject(dataJson).getJSONObject("data").toString()
            val gift = JsonMapper().fromJson(eventData, ChatMessageGiftBean::class.java)
            // The chosen row is shown and its separator hidden only after parsing succeeds.
            container.visibility = View.VISIBLE
            line.visibility = View.GONE
            val giftImg = iconImg
            giftImg.loadImageCompat(giftImg.context, gift.giftUrl)
            // A giftNum of 3 is shown as X3.
            numTv.text = "X${gift.giftNum}"
            titleTv.text = gift.giftName
        } catch (t: Exception) {
            // A failure at any step stops binding there, and the exception message goes to L.e
            // under this tag.
            L.e("私聊-自定义-礼物", t.message.toString())
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ChatMessageAdapter.TextViewHolder {
        val viewBinding = UserInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.TextViewHolder(viewBinding)
    }
}
