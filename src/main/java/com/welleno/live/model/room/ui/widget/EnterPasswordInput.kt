/*
 * Builds a row of six single-character password boxes and makes them behave as one input. Typing
 * in a box moves focus to the next empty box, and deleting moves it back to a filled previous box.
 * Filling the last box while all others are filled reports the joined password to the registered
 * callback. Styling is read once from XML attributes in init and handed to every box in initView.
 * Text posted on the "password_paster" event channel is spread across the empty boxes.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.utils.L
import app.ui.binding.ContainerBinding2
import app.liveroom.LiveRoomViewModel
import app.resources.StyleableAttrs

class EnterPasswordInput(context: Context, val attributeSet: AttributeSet?) :
    BaseBindingVMFrameLayout<ContainerBinding2, LiveRoomViewModel>(context,attributeSet) {

    private var textColor: Int = Color.BLACK
    /**
     * The default is 16sp converted to pixels, because each box applies the size in pixel units.
     */
    private var textSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
    private var textStyle: Int = 0
    private var itemSpacing: Float = 0f
    private var itemBackground: Drawable? = null
    private var focusedBackground: Drawable? = null
    private var itemWidth: Float = 0f
    private var itemHeight: Float = 0f
    private var cursorDrawable: Drawable? = null
    /**
     * Receives the completed password; while it is null, completion is ignored.
     */
    private var callback : ((String) -> Unit) ? = null

    init {
        attributeSet?.let {
            // Each attribute falls back to the default above when absent, and each drawable stays
            // null when not set.
            val attr = context.obtainStyledAttributes(it, StyleableAttrs.EnterPasswordInput)
            textColor = attr.getColor(StyleableAttrs.EnterPasswordInput_textColor, textColor)
            textSize = attr.getDimension(StyleableAttrs.EnterPasswordInput_textSize, textSize)
            textStyle = attr.getInt(StyleableAttrs.EnterPasswordInput_textStyle, textStyle)
            itemSpacing = attr.getDimension(StyleableAttrs.EnterPasswordInput_itemSpacing, itemSpacing)
            itemBackground = attr.getDrawable(StyleableAttrs.EnterPasswordInput_itemBackground) ?: itemBackground
            focusedBackground = attr.getDrawable(StyleableAttrs.EnterPasswordInput_focusedBackground) ?: focusedBackground
            itemWidth = attr.getDimension(StyleableAttrs.EnterPasswordInput_itemWidth, itemWidth)
            itemHeight = attr.getDimension(StyleableAttrs.EnterPasswordInput_itemHeight, itemHeight)
            cursorDrawable = attr.getDrawable(StyleableAttrs.EnterPasswordInput_cursorDrawable) ?: cursorDrawable
            attr.recycle()
        }
    }

    override fun getViewBinding(): ContainerBinding2 {
        return ContainerBinding2.inflate(LayoutInflater.from(context),this,true)
    }

    override fun initListener() {
        super.initListener()
        // Observed with this view as lifecycle owner, and each posted string is pasted into the
        // boxes. A null value throws at the !! check.
        LiveEventBus.get<String>("password_paster").observe(this) {
            setTextToItems(it!!)
        }
    }

    override fun initView() {
        super.initView()
        val linearLayout = bind.contentLayout
        setItemProperties(linearLayout)
    }

    private fun setItemProperties(linearLayout: LinearLayout) {
        // Exactly six boxes are created, and the change handlers rely on index i matching the
        // child position, so the layout must start empty.
        for (i in 0 until 6) {
            val item = EnterPasswordInputItem(linearLayout.context)
            // A width or height that is not positive means wrap content.
            val height = if (itemHeight > 0) itemHeight.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            val width = if (itemWidth > 0) itemWidth.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            val layoutParams = MarginLayoutParams(width, height)
            // Despite its name this is the right margin. The last box gets none, so with width 40
            // and spacing 8 the row is 6×40 + 5×8 = 280 px.
            val startMargin = if (i == 5) 0f else itemSpacing
            layoutParams.setMargins(0, 0, startMargin.toInt(), 0)
            item.layoutParams = layoutParams

            L.instance.log("addChild","$textColor $textSize $textStyle $itemBackground $focusedBackground $cursorDrawable ")

            item.applyStyle(
                textColor,
                textSize, textStyle, itemBackground,
                focusedBackground, cursorDrawable
            )
            item.setOnTextOnChange { string ->
                //如果光标输入了字符(要区分是输入新的字符还是删除时回退，这里使用之前字符串长度和当前字符串长度进行比较),更新它的下一个Item的浮标焦点，否则主动获取它上一个item的焦点
                if (item.textBeforeLength < item.getTexLength()) {
                    // Only the last box can complete the password, and only if every other box is
                    // filled.
                    if (i < linearLayout.childCount - 1) {
                        val nextItem: EnterPasswordInputItem = linearLayout
                            .getChildAt(i + 1) as EnterPasswordInputItem
                        if (nextItem.getText().isEmpty())
                            nextItem.requestInputFocus()
                    } else if (isFull()) {
                        callback?.invoke(getPassword())
                    }
                } else {
                    if (i in 1 until linearLayout.childCount) {
                        val preItem: EnterPasswordInputItem =
                            linearLayout.getChildAt(i - 1) as EnterPasswordInputItem
                        if (preItem.getText().isNotEmpty())
                            preItem.requestInputFocus()
                    }
                }

            }

            // Each box follows this view's lifecycle.
            lifecycle.addObserver(item)
            bind.contentLayout.addView(item)
        }
    }

    /**
     * Character i of the pasted text goes into box i, but only into empty boxes, so filled boxes
     * keep their values. With boxes 0 and 1 filled, pasting "123456" writes 3, 4, 5, 6 into boxes
     * 2 to 5. The text must be longer than the highest empty box index. Each setText fires that
     * box's change handler, so focus moves along as boxes fill.
     */
    private fun setTextToItems(pasteTxt: String) {
        val linearLayout = bind.contentLayout
        var lastFilled = false
        for (i in 0 until linearLayout.childCount) {
            val item = linearLayout.getChildAt(i) as EnterPasswordInputItem
            if (item.getText().isEmpty()) {
                item.setText(pasteTxt[i].toString())
                if (i == linearLayout.childCount - 1) lastFilled = true
            }

        }
        // When the last box was filled here, its own change handler has already reported it.
        if (!lastFilled && isFull()) {
            callback?.invoke(getPassword())
        }
    }

    /**
     * Joins the box texts in order and skips empty boxes. When there are gaps, the result is
     * shorter than six and no longer matches box positions.
     */
    fun getPassword(): String {
        val builder = StringBuilder()
        val linearLayout = bind.contentLayout
        for (i in 0 until linearLayout.childCount) {
            val item = linearLayout.getChildAt(i) as EnterPasswordInputItem
            if (item.getText().isNotEmpty()) builder.append(item.getText())
        }
        return builder.toString()
    }

    /**
     * Clearing runs left to right, so when a box fires its deletion handler the box before it is
     * already empty and focus does not jump back.
     */
    fun clearText() {
        val linearLayout = bind.contentLayout
        for (i in 0 until linearLayout.childCount) {
            val item = linearLayout.getChildAt(i) as EnterPasswordInputItem
            item.setText("")
        }
    }

    /**
     * Only drops focus from each box and hides the keyboard; the entered text stays.
     */
    fun clearAndHideKeyboard() {
        val linearLayout = bind.contentLayout
        for (i in 0 until linearLayout.childCount) {
            val item = linearLayout.getChildAt(i) as EnterPasswordInputItem
            item.clearInputFocus()
        }
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            0
        )
    }

    /**
     * Returns false at the first empty box, so true requires every box to be filled.
     */
    fun isFull(): Boolean {
        val linearLayout = bind.contentLayout
        for (i in 0 until linearLayout.childCount) {
            val item = linearLayout.getChildAt(i) as EnterPasswordInputItem
            if (item.getText().isEmpty()) {
                L.instance.log("isFull",item.getText())
                return false
            }
        }
        return true
    }

    fun hasFocusedItem(): Boolean {
        val linearLayout = bind.contentLayout
        for (i in 0 until linearLayout.childCount) {
            val item = linearLayout.getChildAt(i) as EnterPasswordInputItem
            if (item.hasInputFocus()) return true
        }
        return false
    }

    fun setFullTextOnLister(callBack:(text:String) -> Unit){
        this.callback = callBack
    }

}
