/*
 * Makes a holder's item view span every column, but only when its layout params come from
 * StaggeredGridLayoutManager. Other layout params are left unchanged.
 */
package app.util.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.ViewHolder.setFullSpan() {
    val layoutParams = itemView.layoutParams
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        layoutParams.isFullSpan = true
    }
}
