/*
 * Renders a custom rich-text message whose plain content gets styled, clickable segments. bindItem
 * parses ChatMessageRichTextBean from the nested params["data"] JSON and wraps its content in a
 * SpannableString. For every rule in ext.rules, it asks HtmlTextUtils.applyHighlight to style the
 * matching text with color, font size and boldness, and passes a click action. The finished span
 * goes into nameText, together with LinkMovementMethod.
 */
package app.chat.message

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.adapter.DelegateAdapter
import app.json.JsonMapper
import app.ui.binding.ProfileItemBinding2
import app.util.HtmlTextUtils
import chat.adapter.ChatMessageAdapter
import com.hyphenate.chat.EMCustomMessageBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageRichTextBean
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyVideoActivity
import org.json.JSONObject

/**
 * 富文本消息委托
 */
class RichTextMessageDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.CardViewHolder> {

    /**
     * 绑定富文本消息
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: ChatMessageAdapter.CardViewHolder,
        position: Int,
        bean: ChatMessageBean?,
    ) {
        // Nothing catches failures here, so a null bean, a wrong body type or bad JSON throws out
        // of bindItem.
        val bodyObj = bean?.body as EMCustomMessageBody
        // params["data"] is a JSON string
        val dataJson = bodyObj.params["data"] as String
        val eventData = JSONObject(dataJson).getJSONObject("data").toString()
        val bean = JsonMapper().fromJson(eventData, ChatMessageRichTextBean::class.java)
        val span = SpannableString(bean.content)
        bean.ext.rules.forEach {
            // The text to match is the flags and content joined: startFlag "[", content "apply"
            // and endFlag "]" give "[apply]".
            val full = it.startFlag + it.content + it.endFlag
            HtmlTextUtils.applyHighlight(
                span,
                full,
                it.color,
                it.fontSize,
                it.fontWeight == "bold"
            ) {
                // For "APP", skipUrl picks an in-app action, and values other than the three
                // listed do nothing. For "H5", skipUrl opens in a web page. Any other skipType
                // does nothing.
                if (it.skipType == "APP") {
                    // The context is read from the text view when the tap happens.
                    val ctx = holder.binding.nameText.context
                    when (it.skipUrl) {
                        "TRY_LIVE" -> TryLiveApplyActivity.start(ctx, "无目标")
                        "GO_LIVE" -> LiveEventBus.get<Boolean>("onSystemStartLiveSuccess").post(true)
                        "UPLOAD_PROOF" -> TryLiveApplyVideoActivity.start(ctx, "无目标")
                    }
                } else if (it.skipType == "H5") {
                    val ctx = holder.binding.nameText.context
                    BaseWebViewActivity.start(ctx, it.skipUrl)
                }
            }
        }
        holder.binding.nameText.text = span
        // A TextView delivers taps to clickable spans only with a movement method such as
        // LinkMovementMethod.
        holder.binding.nameText.movementMethod =
            LinkMovementMethod.getInstance()

    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ChatMessageAdapter.CardViewHolder {
        val viewBinding = ProfileItemBinding2.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.CardViewHolder(viewBinding)
    }
}
