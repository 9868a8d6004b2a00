/*
 * Renders a rich-text system row whose HTML links act as commands. Binding parses the custom
 * message's nested "data" JSON into a ChatMessageRichTextBean and hands its content plus a
 * callback to HtmlTextUtils.setClickableHtml on leftTxt; the callback receives the tapped link and
 * either opens it in a web view, starts one of two try-live screens, or posts a start-live event
 * on LiveEventBus.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hyphenate.chat.EMCustomMessageBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.ChatMessageRichTextBean
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyVideoActivity
import app.ui.binding.ProfileItemBinding2
import app.base.adapter.DelegateAdapter
import app.json.JsonMapper
import org.json.JSONObject
import app.util.HtmlTextUtils

class RichTextItemDelegate : DelegateAdapter.ItemDelegate<ChatMessageBean, ChatMessageAdapter.CardViewHolder> {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChatMessageAdapter.CardViewHolder {
        val binding: ProfileItemBinding2 = ProfileItemBinding2.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMessageAdapter.CardViewHolder, position: Int, itemData: ChatMessageBean?) {
        bindRichText(holder, position, itemData)
    }

    private fun bindRichText(holder: ChatMessageAdapter.CardViewHolder, position: Int, message: ChatMessageBean?) {
        val body = message?.body as EMCustomMessageBody
        val jsonString = JSONObject(body.params["data"]).getJSONObject("data")
        val bean = JsonMapper().fromJson(jsonString.toString(), ChatMessageRichTextBean::class.java)
        HtmlTextUtils.setClickableHtml(holder.binding.leftTxt, bean.content) { url ->
            L.instance.debug("富文本", url)
            // Any target beginning with "http", which covers https ones too, goes to the web view
            // before the command names are checked.
            if (url.startsWith("http")) {
                BaseWebViewActivity.start(holder.binding.leftTxt.context, url)//打开外链
            } else when (url) {
                "TRY_LIVE" -> TryLiveApplyActivity.start(holder.binding.leftTxt.context, "无目标")//申请直播
                "UPLOAD_PROOF" -> TryLiveApplyVideoActivity.start(holder.binding.leftTxt.context, "无目标")//上传视频
                "GO_LIVE" -> LiveEventBus.get<Boolean>("onSystemStartLiveSuccess").post(true)//开始直播
            }
        }
    }

}
