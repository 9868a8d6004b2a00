/*
 * Binds voice chat messages to one row layout, picking the sent-side or received-side frame, icon
 * and duration text by whether MessageFormatter counts the message as the user's own. A click on a
 * row hands its views to onVoiceClick, which keeps the playing row in three fields shared by every
 * row this delegate binds. Each click first stops the previous row's animation and restores its
 * label. It then passes AudioPlayer.play three lambdas that start the icon animation, show the
 * reported time, and stop the animation while restoring the message length.
 */
package app.chat.message

import chat.adapter.ChatMessageAdapter
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.chat.AudioPlayer
import app.chat.MessageFormatter
import com.hyphenate.chat.EMVoiceMessageBody
import com.welleno.live.common.bean.ChatMessageBean
import app.ui.binding.ProfileCardBinding5
import com.chad.library.adapter4.BaseMultiItemAdapter

class VoiceMessageDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatMessageBean, ChatMessageAdapter.RecallViewHolder> {

    private var animView: ImageView? = null
    private var durationText: TextView? = null
    private var durationLabel: String? = null

    override fun onBind(
        holder: ChatMessageAdapter.RecallViewHolder,
        position: Int,
        message: ChatMessageBean?
    ) {
        val binding = holder.binding
        val isMine = MessageFormatter.isSelfMessage(message)
        val container = if (isMine) binding.frame2 else binding.frame1
        val icon = if (isMine) binding.icon3 else binding.icon2
        val durationView = if (isMine) binding.title2 else binding.title1
        // Any other body type, or a null message, makes this cast throw.
        val voiceBody = message?.body as EMVoiceMessageBody

        // The length gets a trailing double quote, so a length of 12 reads as 12".
        durationView.text = "${voiceBody.length}\""
        container.setOnClickListener {
            onVoiceClick(icon, durationView, voiceBody, it)
        }
    }

    private fun onVoiceClick(
        icon: ImageView,
        durationView: TextView,
        body: EMVoiceMessageBody,
        view: View
    ) {
        // Reset the message that was playing before this click
        if (animView != null) {
            animView?.visibility = View.GONE
            (animView?.background as AnimationDrawable).stop()
        }
        durationLabel?.let { value ->
            durationText?.text = value
        }
        // The lambdas below read these fields, not the views captured here, so after a later click
        // on another row they act on that newer row.
        animView = icon
        durationText = durationView
        durationLabel = "${body.length}\""

        val path = body.remoteUrl
        AudioPlayer.play(path, {
            animView?.visibility = View.VISIBLE
            (animView?.background as AnimationDrawable).start()
        }, { duration ->
            durationText?.text = "$duration\""
        }, {
            animView?.visibility = View.GONE
            (animView?.background as AnimationDrawable).stop()
            durationText?.text = "${body.length}\""
        })
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChatMessageAdapter.RecallViewHolder {
        val binding = ProfileCardBinding5.inflate(LayoutInflater.from(context), parent, false)
        return ChatMessageAdapter.RecallViewHolder(binding)
    }
}
