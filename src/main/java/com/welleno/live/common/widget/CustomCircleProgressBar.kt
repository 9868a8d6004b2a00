/*
 * Draws a faint full track circle with a rounded arc over it whose sweep follows progress. Setting
 * progress clamps the value and triggers a redraw.
 */
package com.welleno.live.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100 (the countdown ring of
 * the gift double-hit button).
 */
class CustomCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    /**
     * 3 dp converted to pixels, shared by both paints.
     */
    private val ringWidth = 3 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#33FFFFFF")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFD54F")
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by half the stroke width so the stroke stays inside the view bounds.
        val inset = ringWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(oval, trackPaint)
        // Starts at -90 degrees (the top) and sweeps clockwise, so progress 25 gives 360 * 25 /
        // 100 = 90 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / MAX, false, progressPaint)
    }

    private companion object {
        const val MAX = 100
    }
}
