/*
 * Keeps pasted text and cursor moves out of the field's own handling. A paste posts the first
 * clipboard item's text on the LiveEventBus channel "password_paster" instead of inserting it.
 * Every touch moves the cursor to the end of the text.
 */
package com.welleno.live.model.room.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.jeremyliao.liveeventbus.LiveEventBus

class PasswordEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {
    override fun onTextContextMenuItem(id: Int): Boolean {
        // Returns true whether or not the clipboard held text, so the default paste never runs.
        if (id == android.R.id.paste) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            var item = clipboard.primaryClip?.getItemAt(0)
            val text = item?.text?.toString()
            if (!text.isNullOrEmpty()) {
                LiveEventBus.get<String>("password_paster").post(text)
            }
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base class still handles focus and the keyboard, then the cursor is forced to the
        // end. Returning true consumes every event.
        super.onTouchEvent(event)
        if (selectionStart != text.toString().length) {
            setSelection(text.toString().length)
        }
        return true
    }
}
