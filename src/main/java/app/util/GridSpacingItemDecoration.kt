/*
 * Sets each grid cell's offsets so columns are spaced evenly. Full-span cells get edge padding
 * only. Other cells split the gap by column index so that every cell keeps the same width. It
 * requires a GridLayoutManager and reads each item's span size and column from its layout params.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lm = parent.layoutManager
        val layoutManager = lm as? GridLayoutManager
            ?: throw IllegalStateException("GridSpacingItemDecoration only works with GridLayoutManager")
        val position = (view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        val column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
        // Items whose span size equals layoutManager.spanCount skip the per-column split. They get edge
        // spacing or none, and no top offset.
        if (spanSize == layoutManager.spanCount) {
            // Full-span item
            outRect.left = if (includeEdge) spacing else 0
            outRect.right = if (includeEdge) spacing else 0
            outRect.bottom = spacing
            return
        }
        if (includeEdge) {
            // For spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30. The outer edges get 30 and each inner gap is 10 + 20 = 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // For spanCount 3 and spacing 30, the left offsets are 0, 10, 20 and the right offsets
            // are 20, 10, 0. The outer edges get 0 and each inner gap is 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
