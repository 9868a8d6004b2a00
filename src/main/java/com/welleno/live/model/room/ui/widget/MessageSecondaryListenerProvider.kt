/*
 * Each invoke builds a new listener for the secondary message list. That listener sends taps to
 * the same view callback used by the item listener provider.
 */
package com.welleno.live.model.room.ui.widget

import app.adapter.RoomMessageAdapter
import com.welleno.live.common.bean.RoomMessageModel

internal class MessageSecondaryListenerProvider(private val messageView: MessageView) :
    () -> MessageSecondaryListenerProvider.MessageSecondaryListener {

    class MessageSecondaryListener internal constructor(private val messageView: MessageView) : RoomMessageAdapter() {

        override fun onMessageClick(item: RoomMessageModel?) {
            // Null items are ignored, and so is an unset onMessageClick callback.
            item?.let { messageView.onMessageClick?.invoke(it) }
        }

    }

    override fun invoke() = MessageSecondaryListener(messageView)

}
