/*
 * Displays a row with an icon, title, content text and an action button, filled first from XML
 * attributes and later from setters. The constructor inflates the binding, reads the styled
 * attributes into fields and applies them once. Later setters write to the views directly without
 * updating those fields.
 */
package com.welleno.live.model.common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.resources.StyleableAttrs
import app.ui.binding.ButtonRowBinding
import app.util.onClick as singleClick

/**
 * 完成任务
 * */
class FinishTaskView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var binding: ButtonRowBinding
    private var image: Drawable? = null
    private var title:String = ""
    private var content: String = ""
    private var buttonText: String = ""

    /**
     * Runs during construction, so binding is set before any public setter can touch it.
     */
    init {
        initAttributes(context, attrs)
    }

    private fun updateViews() {
        image?.let { binding.iconImage.setImageDrawable(it)  }
        // Empty values, including missing attributes turned into "", leave the text defined by the
        // layout in place.
        if(title.isNotEmpty()){ binding.valueText.setText(title) }
        if(content.isNotEmpty()){ binding.labelText.setText(content) }
        if(buttonText.isNotEmpty()){ binding.actionButton.setText(buttonText) }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this, true)
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.FinishTaskView)
        image = array.getDrawable(StyleableAttrs.FinishTaskViewImage)
        title = (array.getString(StyleableAttrs.FinishTaskViewTitle)?:"")
        content = (array.getString(StyleableAttrs.FinishTaskViewContent)?:"")
        buttonText = (array.getString(StyleableAttrs.FinishTaskViewButtonText)?:"")
        // The typed array is recycled before updateViews, which only reads the copied fields.
        array.recycle()
        updateViews()
    }
    fun setImg(img:Drawable){
        binding.iconImage.setImageDrawable(img)
    }

    fun setContent(con:String){
        binding.labelText.setText(con)
    }

    fun setTitle(title:String){
        binding.valueText.setText(title)
    }

    fun setDeter(deter:String){
        binding.actionButton.setText(deter)
    }

    fun setListener(onClick: () -> Unit) {
        binding.actionButton.singleClick {
            onClick.invoke()
        }
    }

}
