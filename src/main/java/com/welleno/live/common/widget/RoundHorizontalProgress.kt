/*
 * Draws a pill-shaped horizontal progress bar: a solid rounded background, then a gradient fill
 * clipped to the same rounded outline. The bar's size comes from the last onMeasure pass.
 * setColors, setMax and setProgress each store a value and request a redraw.
 */
package com.welleno.live.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class RoundHorizontalProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var startColor: Int = -0X1
    private var endColor: Int = -0X10000
    private var paint: Paint = Paint()
    private var viewWidth = 0
    private var viewHeight = 0
    private var cornerRadius = 0f
    private var progress = 0
    private var max = 100
    private var backgroundColor: Int = -0X1000000
    private var path: Path

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        path = Path()
    }

    fun setColors(backgroundColor: Int, startColor: Int, endColor: Int) {
        this.backgroundColor = backgroundColor
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Integer math scales progress to pixels, for example width 200, progress 30, max 100
        // gives 60; the result is then clamped to 0..viewWidth.
        var progressWidth = viewWidth * progress / max
        progressWidth = when {
            progressWidth < 0 -> {
                0
            }
            progressWidth <= viewWidth -> {
                progressWidth
            }
            else -> {
                viewWidth
            }
        }

        paint.shader = null // 移除渐变，绘制背景色
        paint.color = backgroundColor
        canvas.drawRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), cornerRadius, cornerRadius, paint)

        // The save, clip and restore keep the fill inside the rounded background, so a short fill
        // does not spill past the curved left end.
        canvas.save()
        path.reset()
        path.addRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(path)

        // The gradient runs from 0 to progressWidth, so the filled part always shows the whole
        // start-to-end colour range, however short it is.
        val gradient: Shader = LinearGradient(0f, 0f, progressWidth.toFloat(), 0f,
                startColor, endColor, Shader.TileMode.CLAMP)
        paint.shader = gradient
        // A full-width rounded rect is shifted left so its right edge sits at progressWidth: width
        // 200 and fill 60 give -140..60. The clip flattens its left end, and only the right end
        // shows rounded.
        canvas.drawRoundRect((progressWidth - viewWidth).toFloat(), 0f, progressWidth.toFloat(), viewHeight.toFloat(), cornerRadius, cornerRadius, paint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // A radius of half the height makes both ends semicircles. Before the first measure, all
        // sizes are zero and nothing visible is drawn.
        cornerRadius = viewHeight / 2.0f
    }

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
