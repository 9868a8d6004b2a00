/*
 * Inflates the message layout into this frame and exposes its messageView child, so callers reach
 * it without going through the binding.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.MessageBinding
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout

class RoomViewContainer(
    context: Context,
    attrs: AttributeSet? = null
) : BaseBindingVMFrameLayout<MessageBinding, BaseViewModel>(context, attrs) {

    val messageView: MessageView
        get() = bind.messageView

    override fun getViewBinding(): MessageBinding {
        return MessageBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
