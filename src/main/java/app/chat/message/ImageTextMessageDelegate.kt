/*
 * Binds a custom message shown as an activity card: a title, a description, a picture, and a
 * tappable area that opens a web page. The layout is ProfileCardBinding3, held in
 * ChatMessageAdapter.VoiceViewHolder. bindItem unwraps the same nested JSON as the gift delegate.
 * The string in params["data"] is parsed, and its inner "data" object is mapped to
 * ChatMessageImgTxtActivityBean.
 */
package app.chat.message

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.adapter.DelegateAdapter
import app.json.JsonMapper
import app.ui.binding.ProfileCardBinding3
import app.util.loadImageCompat
import chat.adapter.ChatMessageAdapter
import com.hyphenate.chat.EMCustomMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageImgTxtActivityBean
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import org.json.JSONObject

/**
 * 图文消息委托
 */
class ImageTextMessageDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.VoiceViewHolder> {

    /**
     * 绑定图文消息
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: ChatMessageAdapter.VoiceViewHolder,
        position: Int,
        bean: ChatMessageBean?,
    ) {
        val binding = holder.binding
        val sysTitle = binding.sysTitle
        val sysDesc = binding.sysDesc
        val sysImg = binding.sysImg
        val sysLin = binding.sysLin
        // There is no try/catch here, so a null bean, a wrong body type or bad JSON throws out of
        // bindItem.
        val bodyObj = bean?.body as EMCustomMessageBody
        // params["data"] is a JSON string
        val dataJson = bodyObj.params["data"] as String
        val eventData = JSONObject(dataJson).getJSONObject("data").toString()
        // This local shadows the bean parameter; from here on, bean means the parsed card.
        val bean = JsonMapper().fromJson(eventData, ChatMessageImgTxtActivityBean::class.java)
        sysTitle.text = bean.title
        sysDesc.text = bean.desc
        sysImg.loadImageCompat(sysImg.context, bean.picUrl)
        // setOnClickListener replaces any earlier listener, so a recycled holder opens the webUrl
        // of the message bound last.
        sysLin.setOnClickListener { BaseWebViewActivity.start(sysLin.context, bean.webUrl) }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ChatMessageAdapter.VoiceViewHolder {
        val viewBinding = ProfileCardBinding3.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.VoiceViewHolder(viewBinding)
    }
}
