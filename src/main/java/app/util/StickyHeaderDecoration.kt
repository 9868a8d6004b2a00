package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Section headers for a vertical list: a header band with the section title is drawn above the first
 * row of each section (rows with the same section id, next to each other), and the header of the
 * section at the top stays pinned, pushed up by the next one.
 */
class StickyHeaderDecoration(context: Context, private val callback: HeaderCallback) : RecyclerView.ItemDecoration() {

    interface HeaderCallback {
        fun getSectionTitle(position: Int): String
        fun getSectionId(position: Int): Long
    }

    private val metrics = context.resources.displayMetrics
    private val headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, metrics).toInt()
    private val textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics)
    private val backgroundPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics)
    }

    private fun isFirstInSection(position: Int): Boolean =
        position == 0 || callback.getSectionId(position) != callback.getSectionId(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) outRect.top = headerHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        if (parent.childCount == 0 || itemCount == 0) return
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        var pinnedDrawn = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (!pinnedDrawn) {
                // The top section's header stays at the top until the next section's row reaches it.
                var bottom = maxOf(headerHeight, child.top).toFloat()
                val next = position + 1
                if (next < itemCount && isFirstInSection(next) && child.bottom < headerHeight) {
                    bottom = child.bottom.toFloat()
                }
                drawHeader(canvas, left, right, bottom, callback.getSectionTitle(position))
                pinnedDrawn = true
            } else if (isFirstInSection(position)) {
                drawHeader(canvas, left, right, child.top.toFloat(), callback.getSectionTitle(position))
            }
        }
    }

    private fun drawHeader(canvas: Canvas, left: Float, right: Float, bottom: Float, title: String) {
        val top = bottom - headerHeight
        canvas.drawRect(left, top, right, bottom, backgroundPaint)
        val baseline = top + (headerHeight - textPaint.ascent() - textPaint.descent()) / 2f
        canvas.drawText(title, left + textPadding, baseline, textPaint)
    }
}
