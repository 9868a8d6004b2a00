/*
 * Acts as a factory. Each invoke builds a fresh listener bound to the same view, and that listener
 * forwards message taps to the view's callback.
 */
package com.welleno.live.model.room.ui.widget

import app.adapter.RoomMessageAdapter
import com.welleno.live.common.bean.RoomMessageModel

internal class MessageItemListenerProvider(private val messageView: MessageView) :
    () -> MessageItemListenerProvider.MessageItemListener {

    class MessageItemListener internal constructor(private val messageView: MessageView) : RoomMessageAdapter() {

        override fun onMessageClick(item: RoomMessageModel?) {
            // Does nothing when the item or the view's onMessageClick callback is null.
            item?.let { messageView.onMessageClick?.invoke(it) }
        }

    }

    override fun invoke() = MessageItemListener(messageView)

}
