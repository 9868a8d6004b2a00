/*
 * Title bar with an optional left image and text, a title, an optional right image and styled
 * text, an optional bottom line and a background color. The constructor reads XML attributes into
 * private fields. onUpdate then copies all fields onto the bound views through updateViews, which
 * hides each image whose resource is 0 and each left or right text that is empty. Most public
 * setters change one field and its view directly, and the getters return the stored texts.
 */
package com.welleno.live.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.welleno.live.common.base.view.BaseBindingFrameLayout
import app.ui.binding.CommonTitleBarBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import app.resources.Drawables
import app.resources.SvgaViewStyleable
import app.util.onClick as setOnViewClick

class CommonTitleBar(context: Context, attrs: AttributeSet?) :
    BaseBindingFrameLayout<CommonTitleBarBinding>(context, attrs) {
    private var leftText: String = ""
    private var leftTextColor: Int = Color.BLACK
    private var leftImageRes: Int = Drawables.icBack
    private var titleText: String = ""
    private var titleColor: Int = Color.BLACK
    private var rightText: String = ""
    private var rightTextColor: Int = Color.BLACK
    private var textSize: Float = 0f
    private var paddingX: Float = 0f
    private var paddingY: Float = 0f
    private var rightBackgroundRes: Int = 0
    private var rightImageRes: Int = 0
    private var hasLine: Boolean = false
    private var lineColor: Int = Color.BLACK
    private var backgroundColor: Int = Color.WHITE

    /**
     * Runs after the field defaults above are assigned, so values from XML replace them.
     */
    init {
        initAttributes(context, attrs)
    }

    override fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, SvgaViewStyleable.CommonTitleBar).run {
            leftText = getString(SvgaViewStyleable.CommonTitleBar_leftText) ?: ""
            leftTextColor = getColor(SvgaViewStyleable.CommonTitleBar_leftTextColor, Color.BLACK)
            // Without the attribute the back icon is used, so the left image shows unless a
            // resource of 0 is given.
            leftImageRes = getResourceId(SvgaViewStyleable.CommonTitleBar_leftImage, Drawables.icBack)

            titleText = getString(SvgaViewStyleable.CommonTitleBar_title) ?: ""
            titleColor = getColor(SvgaViewStyleable.CommonTitleBar_titleColor, Color.BLACK)

            rightText = getString(SvgaViewStyleable.CommonTitleBar_rightText) ?: ""
            rightTextColor = getColor(SvgaViewStyleable.CommonTitleBar_rightTextColor, Color.BLACK)
            // getDimension yields pixels: with a scaled density of 3, the 16sp default becomes
            // 48px. updateViews applies it in COMPLEX_UNIT_PX so it is not scaled again.
            textSize = getDimension(
                SvgaViewStyleable.CommonTitleBar_rightTextSize, AutoSizeUtils.sp2px(context, 16f).toFloat()
            )
            // These defaults are used as given, so they mean 10 and 4 pixels, not dp.
            paddingX = getDimension(SvgaViewStyleable.CommonTitleBar_rightTextPaddingX, 10f)
            paddingY = getDimension(SvgaViewStyleable.CommonTitleBar_rightTextPaddingY, 4f)
            rightBackgroundRes = getResourceId(SvgaViewStyleable.CommonTitleBar_rightTextBackground, 0)
            rightImageRes = getResourceId(SvgaViewStyleable.CommonTitleBar_rightImage, 0)

            hasLine = getBoolean(SvgaViewStyleable.CommonTitleBar_hasLine, false)
            // When this attribute is absent the line is gray, not the black the field starts with.
            lineColor = getColor(SvgaViewStyleable.CommonTitleBar_lineColor, Color.GRAY)

            backgroundColor = getColor(SvgaViewStyleable.CommonTitleBar_backgroundColor, Color.WHITE)

            // Returns the TypedArray for reuse. It must come after every read above, since a
            // recycled array can no longer be read.
            recycle()
        }
    }

    /**
     * Inflates with attachToParent true, so the layout is added as a child of this frame.
     */
    override fun getViewBinding() =
        CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onUpdate() {
        updateViews()
    }

    private fun updateViews() {
        if (leftImageRes != 0) {
            bind.ivLeft.visibility = View.VISIBLE
            bind.ivLeft.setImageResource(leftImageRes)
        } else {
            bind.ivLeft.visibility = View.GONE
        }
        if (leftText.isNotEmpty()) {
            bind.tvLeft.visibility = View.VISIBLE
            bind.tvLeft.setTextColor(leftTextColor)
            bind.tvLeft.text = leftText
        } else {
            bind.tvLeft.visibility = View.GONE
        }
        bind.tvTitle.setTextColor(titleColor)
        bind.tvTitle.text = titleText
        if (rightImageRes != 0) {
            bind.ivRight.visibility = View.VISIBLE
            bind.ivRight.setImageResource(rightImageRes)
        } else {
            bind.ivRight.visibility = View.GONE
        }
        // Size, padding and background of the right text are applied only when the text is not
        // empty.
        if (rightText.isNotEmpty()) {
            bind.tvRight.visibility = View.VISIBLE
            bind.tvRight.setTextColor(rightTextColor)
            bind.tvRight.text = rightText
            bind.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            bind.tvRight.setPadding(paddingX.toInt(), paddingY.toInt(), paddingX.toInt(), paddingY.toInt())
            bind.tvRight.setBackgroundResource(rightBackgroundRes)
        } else {
            bind.tvRight.visibility = View.GONE
        }
        if (hasLine) {
            bind.viewLine.visibility = View.VISIBLE
            bind.viewLine.setBackgroundColor(lineColor)
        } else {
            bind.viewLine.visibility = View.GONE
        }
        bind.layoutRoot.setBackgroundColor(backgroundColor)
    }

    /**
     * The listener goes on linLeft, not on ivLeft or tvLeft themselves, through app.util.onClick.
     */
    fun setOnLeftClick(onClick: () -> Unit) {
        bind.linLeft.setOnViewClick { onClick() }
    }

    fun setOnRightClick(onClick: () -> Unit) {
        bind.linRight.setOnViewClick { onClick() }
    }

    /**
     * Like the other text and color setters, this changes only the text and leaves the view's
     * visibility as updateViews last set it.
     */
    fun setLeftText(text: String) {
        this.leftText = text
        bind.tvLeft.text = leftText
    }

    fun setLeftImage(resId: Int) {
        this.leftImageRes = resId
        bind.ivLeft.setImageResource(leftImageRes)
    }

    fun setLeftTextColor(color: Int) {
        this.leftTextColor = color
        bind.tvLeft.setTextColor(color)
    }

    fun setTitleText(text: String) {
        this.titleText = text
        bind.tvTitle.text = titleText
    }

    fun setTitleColor(color: Int) {
        this.titleColor = color
        bind.tvTitle.setTextColor(titleColor)
    }

    fun setRightText(text: String) {
        this.rightText = text
        bind.tvRight.text = rightText
    }

    fun setRightTextColor(color: Int) {
        this.rightTextColor = color
        bind.tvRight.setTextColor(rightTextColor)
    }

    /**
     * A resId of 0 only hides ivRight; any other id is stored, set as the image and shown.
     */
    fun setRightImage(resId: Int) {
        if (resId == 0) {
            bind.ivRight.visibility = View.GONE
        } else {
            this.rightImageRes = resId
            bind.ivRight.setImageResource(resId)
            bind.ivRight.visibility = View.VISIBLE
        }
    }

    fun setHasLine(hasLine: Boolean) {
        this.hasLine = hasLine
        bind.viewLine.visibility = if (hasLine) View.VISIBLE else View.GONE
    }

    fun setLineColor(color: Int) {
        this.lineColor = color
        bind.viewLine.setBackgroundColor(color)
    }

    /**
     * Colors layoutRoot rather than this frame's own background.
     */
    fun setBackgroundColors(color: Int) {
        this.backgroundColor = color
        bind.layoutRoot.setBackgroundColor(color)
    }

    /**
     * The getters return the stored fields, which hold the XML values until a setter replaces
     * them.
     */
    fun getTitleText(): String {
        return titleText
    }

    fun getRightText(): String {
        return rightText
    }

    fun getLeftText(): String {
        return leftText
    }
}
