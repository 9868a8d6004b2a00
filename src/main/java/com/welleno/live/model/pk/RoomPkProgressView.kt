/*
 * Draws a two-sided PK score bar itself: a base bar, a left fill clipped from the left edge, a
 * right fill clipped from the right edge, both scores as text at the ends, and an SVGA slider at
 * the boundary. setProgress turns the two values into whole percentages that sum to 100,
 * re-measures both texts and invalidates. onDraw turns the percentages into pixel widths, widens a
 * fill that would be too narrow for its score, and lays out the slider. Until the first
 * setProgress only the base bar and the "0" labels are drawn, and the slider stays invisible. The
 * init block also starts a coroutine that feeds setProgress on the main thread;
 * onDetachedFromWindow cancels it.
 */
package com.welleno.live.model.pk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGAImageView
import me.jessyan.autosize.utils.AutoSizeUtils
import app.resources.ColorIds
import app.resources.DrawableIds
import app.svga.SvgaUtil
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PK进度显示View，使用SVGA作为中间滑块
 */
class RoomPkProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // 文本设置
    private var titlePaint: TextPaint? = null
    private var valuePaint: TextPaint? = null
    /**
     * The title fields hold the measured bounds of leftText and the value fields those of
     * rightText; updateTextBounds refills them.
     */
    private var titleWidth: Float = 0f
    private var titleHeight = 0f
    private var valueWidth: Float = 0f
    private var valueHeight = 0f
    private var leftText: String = "0"  // 默认显示0
    private var rightText: String = "0" // 默认显示0
    private val titleBounds = Rect()
    private val valueBounds = Rect()

    /**
     * Pixel sizes computed lazily from the view's context: dp12 is the text size, dp10 the total
     * vertical inset of the bar, and dp8 the horizontal text padding.
     */
    private val dp12 by lazy { AutoSizeUtils.dp2px(context, 12f) }
    private val dp10 by lazy { AutoSizeUtils.dp2px(context, 10f) }
    private val dp8 by lazy { AutoSizeUtils.dp2px(context, 8f) }

    // 数据设置
    private var hasNoData = true // 默认没有数据
    /**
     * After any setProgress call, leftPercent plus rightPercent is exactly 100.
     */
    private var leftPercent = 0  // 默认左侧占比为0
    private var rightPercent = 0 // 默认右侧占比为0

    // 图片和SVGA
    private var leftDrawable: Drawable? = null  // 进度条底图素材
    private var leftFillDrawable: Drawable? = null  // 左侧填充素材
    private var rightFillDrawable: Drawable? = null  // 右侧填充素材
    private var svgaView: SVGAImageView? = null  // 中间滑块SVGA

    // 布局参数
    private var barHeight = 0
    /**
     * These are recomputed from the current size on every onDraw, and only onDraw reads them.
     */
    private var barTop = 0
    private var leftWidth = 0
    private var rightWidth = 0
    private var svgaOffsetX = 0

    // 演示数据协程
    private var demoJob: Job? = null

    init {
        // 初始设置背景
        setBackgroundResource(DrawableIds.progressBackground)

        initPaints()

        // 加载图片资源
        leftDrawable = ContextCompat.getDrawable(context, DrawableIds.leftBarRes)
        leftFillDrawable = ContextCompat.getDrawable(context, DrawableIds.leftFillRes)
        rightFillDrawable = ContextCompat.getDrawable(context, DrawableIds.rightFillRes)

        // 初始化SVGA显示
        svgaView = SVGAImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            visibility = View.INVISIBLE // 默认隐藏，等待setProgress调用
        }
        // The slider is a child view, but its position comes from the layout() call in onDraw
        // rather than from its layout params.
        addView(svgaView)

        // 加载默认SVGA动画
        SvgaUtil.startSvgaFromRes(svgaView!!, "svga/pk_progress_center.svga")

        var left = 10L
        var right = 10L
        // Launched in GlobalScope, so only onDetachedFromWindow stops it. After 3 s it shows 0 :
        // 0. After 4 s more it adds 1..10000 to the left value and 1..1000 to the right value once
        // per second, starting from 10 each.
        demoJob = GlobalScope.launch {
            delay(3000)
            // 3秒后显示双方为0的状态
            withContext(Dispatchers.Main) {
                setProgress(0, 0)
            }
            delay(3000)
            delay(1000)
            while (true) {
                withContext(Dispatchers.Main) {
                    // Example: from 10 and 10, steps of +5000 and +500 give 5010 against 510.
                    left = left + Random.nextInt(10000) + 1
                    right = right + Random.nextInt(1000) + 1
                    //占比
                    setProgress(left, right)
                }
                delay(1000)
            }
        }
    }


    /**
     * Both paints share the same size and colour, and they must exist before updateTextBounds,
     * which dereferences them with !!.
     */
    private fun initPaints() {
        // 初始化文本画笔
        titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dp12.toFloat()
            color = ContextCompat.getColor(context, ColorIds.pkTextColor)
        }

        valuePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dp12.toFloat()
            color = ContextCompat.getColor(context, ColorIds.pkTextColor)
        }

        // 获取文本边界，用于后期布局
        updateTextBounds()
    }

    /**
     * getTextBounds gives the glyphs' ink box, so these widths can differ slightly from the
     * advance width that drawText uses.
     */
    private fun updateTextBounds() {
        titlePaint!!.getTextBounds(leftText, 0, leftText.length, titleBounds)
        titleWidth = titleBounds.width().toFloat()
        titleHeight = titleBounds.height().toFloat()

        valuePaint!!.getTextBounds(rightText, 0, rightText.length, valueBounds)
        valueWidth = valueBounds.width().toFloat()
        valueHeight = valueBounds.height().toFloat()
    }


    /**
     * 设置进度
     * @param leftValue 左侧值
     * @param rightValue 右侧值
     */
    fun setProgress(leftValue: Long, rightValue: Long) {
        leftText = leftValue.toString()
        rightText = rightValue.toString()
        hasNoData = false

        val total = leftValue + rightValue
        // Both zero would divide by zero, so this case is shown as an even split instead.
        if (leftValue == 0L && rightValue == 0L) {
            // 双方都是0的情况显示为各占一半
            leftPercent = 50
            rightPercent = 50
        } else {
            // The fraction is truncated and the remainder goes to the right side: 5010 against 510
            // gives total 5520, so 90.76 becomes 90 on the left and 10 on the right.
            leftPercent = ((leftValue / total.toFloat()) * 100).toInt()
            rightPercent = 100 - leftPercent
        }

        // 显示SVGA
        svgaView?.visibility = View.VISIBLE

        // 更新文本显示
        updateTextBounds()

        // Only a redraw is requested; the slider's new position is applied inside onDraw.
        invalidate()
    }

    /**
     * Stops both the value-feeding coroutine and the slider animation when the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        demoJob?.cancel()
        // 停止SVGA动画
        svgaView?.let {
            SvgaUtil.stopAnimation(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算条的高度
        barHeight = height - dp10
        barTop = (height - barHeight) / 2

        // 绘制进度条背景
        leftDrawable?.apply {
            val bounds = Rect(0, barTop, width, barTop + barHeight)
            setBounds(bounds)
            draw(canvas)
        }

        // Without data neither fill is drawn and the slider is not moved, but both texts are still
        // drawn below.
        if (!hasNoData) {
            // 绘制左侧填充
            leftWidth = (width * leftPercent / 100f).toInt()
            // 设置最小宽度，确保文本显示完整
            val minLeftWidth = titleWidth + dp8 * 2
            // Example: width 300 and 2 % give 6 px, but a text 20 px wide plus 8 px padding on
            // each side raises the fill to 36 px.
            if (leftWidth < minLeftWidth) leftWidth = minLeftWidth.toInt()

            // Each fill drawable is stretched over the whole bar and then clipped, so its image
            // keeps its scale whatever the percentage; save and restore keep the clip from
            // affecting later draws.
            leftFillDrawable?.apply {
                val bounds = Rect(0, barTop, width, barTop + barHeight)
                setBounds(bounds)
                canvas.save()
                // 裁剪绘制区域到leftWidth
                canvas.clipRect(0, barTop, leftWidth, barTop + barHeight)
                draw(canvas)
                canvas.restore()
            }

            // 绘制右侧填充
            rightWidth = (width * rightPercent / 100f).toInt()
            // 设置最小宽度，确保文本显示完整
            val minRightWidth = valueWidth + dp8 * 2
            // Because both minimums can apply at once, the fills can overlap; the right fill is
            // drawn second, so it covers the overlap.
            if (rightWidth < minRightWidth) rightWidth = minRightWidth.toInt()

            // 右侧填充从右边开始
            rightFillDrawable?.apply {
                val bounds = Rect(0, barTop, width, barTop + barHeight)
                setBounds(bounds)
                canvas.save()
                // 裁剪绘制区域从右边开始
                canvas.clipRect(width - rightWidth, barTop, width, barTop + barHeight)
                draw(canvas)
                canvas.restore()
            }

            // 更新SVGA位置
            svgaOffsetX = leftWidth - height / 2
            // Example: with width 300, a right minimum of 36 and leftWidth 280, the check 280 >=
            // 264 holds, so the slider is centred at 264 and its offset is 244.
            if (leftWidth >= width - minRightWidth) { // 左侧填充挤占右侧最小宽度时，调整SVGA位置
                svgaOffsetX = (width - minRightWidth - height / 2).toInt()
            }
            svgaView?.layout(svgaOffsetX, 0, svgaOffsetX + height, height)
        }

        // 绘制文本
        // 左侧文本
        canvas.drawText(
            leftText,
            dp8.toFloat(),
            (height.toFloat() - titleHeight) / 2 + titleHeight,
            titlePaint!!
        )

        // 右侧文本
        canvas.drawText(
            rightText,
            width - valueWidth - dp8,
            (height.toFloat() - valueHeight) / 2 + valueHeight,
            valuePaint!!
        )
    }
}
