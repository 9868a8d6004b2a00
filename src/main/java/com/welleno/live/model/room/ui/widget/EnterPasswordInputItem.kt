/*
 * One password box wrapping a single edit text. It gives the parent row access to its text, length
 * and focus, applies the row's styling, and reports every text change through a callback. After
 * each change it records the new length in textBeforeLength. The parent compares that with the
 * current length to tell typing from deleting. The box keeps its cursor at the end and shows it
 * only while empty.
 */
package com.welleno.live.model.room.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import app.ui.binding.PasswordInputBinding3
import app.liveroom.LiveRoomViewModel

class EnterPasswordInputItem(context: Context, val attributeSet: AttributeSet? = null) :
    BaseBindingVMFrameLayout<PasswordInputBinding3, LiveRoomViewModel>(context,attributeSet) {

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
    }

    override fun getViewBinding(): PasswordInputBinding3 {
        return PasswordInputBinding3.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * The length after the last completed change. It starts at 0 and is updated only in
     * afterTextChanged, so inside the change callback it is one edit behind.
     */
    var textBeforeLength = 0
        private set

    fun getTexLength(): Int {
        return bind.passwordInput.length()
    }

    fun getText(): String {
        return bind.passwordInput.text.toString()
    }

    fun clearInputFocus() {
        val editText = bind.passwordInput
        if (editText.hasFocus()) editText.clearFocus()
    }

    fun hasInputFocus(): Boolean {
        return bind.passwordInput.hasFocus()
    }

    fun requestInputFocus() {
        bind.passwordInput.requestFocus()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun applyStyle(
        textColor: Int,
        textSize: Float,
        textStyle: Int,
        itemBackground: Drawable?,
        focusedBackground: Drawable?,
        cursorDrawable: Drawable?
    ) {
        val editText = bind.passwordInput
        editText.setTextColor(textColor)
        // The size is taken as pixels because the parent already converted its sp default and XML
        // dimensions to pixels.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val typeface = editText.typeface
        // Applies the style flags on top of the current typeface.
        editText.setTypeface(typeface, textStyle)
        editText.background = itemBackground

        // A public cursor drawable setter exists only from Android Q. On older versions the field
        // is set by reflection, and a failed lookup or access only prints the stack trace, leaving
        // the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.textCursorDrawable = cursorDrawable // 设置光标
        } else {
            try {
                val mCursorDrawableResField = PasswordEditText::class.java.getDeclaredField("mCursorDrawable")
                mCursorDrawableResField.isAccessible = true
                mCursorDrawableResField[editText] = arrayOf(cursorDrawable, cursorDrawable)
            } catch (exception: NoSuchFieldException) {
                exception.printStackTrace()
            } catch (exception: IllegalAccessException) {
                exception.printStackTrace()
            }
        }

        if (focusedBackground != null) {
            editText.background = itemBackground
        }
        // Swaps between the focused and normal backgrounds on each focus change. A null focused
        // background leaves the box with no background while it has focus.
        editText.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            editText.background = if (hasFocus) focusedBackground else itemBackground
        }
    }

    fun setOnTextOnChange(callBack:(text:String) -> Unit) {
        val editText = bind.passwordInput
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires with the new text before afterTextChanged updates textBeforeLength.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callBack.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // The cursor shows only in an empty box. The selection is moved to the end so that
                // new input is appended.
                if (getTexLength() == 0) bind.passwordInput.isCursorVisible =
                    true else bind.passwordInput.isCursorVisible = false
                textBeforeLength = bind.passwordInput.length()
                bind.passwordInput.setSelection((s?.length ?: 0))
            }
        })
    }

    fun setText(text: String) {
        bind.passwordInput.setText(text)
    }
}
