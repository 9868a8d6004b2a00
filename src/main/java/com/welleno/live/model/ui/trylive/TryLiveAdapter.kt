/*
 * Backs the photo row with a list of URL strings. The item methods forward to BaseAdapter's list
 * operations, createViewHolder builds a fixed square ImageView tile in code, and bindItem shows
 * either the placeholder or the loaded image. The adapter never adds or positions the empty add
 * tile itself; it sits wherever the caller puts it in the list.
 */
package com.welleno.live.model.ui.trylive

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import app.util.dpToPx
import app.util.loadImage
import com.welleno.live.R

/**
 * The photo row of the try-live forms: one tile per uploaded image URL. An empty string is the
 * "add photo" tile.
 */
class TryLiveAdapter : BaseAdapter<String, GiftViewHolder>() {

    fun items(): List<String> = items

    fun addItem(url: String) = add(url)

    fun insertItem(index: Int, url: String) = add(index, url)

    fun setItem(index: Int, url: String) = set(index, url)

    fun removeItem(position: Int) = removeAt(position)

    fun setOnItemClick(listener: (BaseAdapter<String, GiftViewHolder>, View, Int) -> Unit) =
        setOnItemClickListener(listener)

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        // An 80 dp square with an 8 dp end margin, built without a layout file, so every view type
        // gets the same tile.
        val size = 80.dpToPx()
        val tile = ImageView(context)
        tile.scaleType = ImageView.ScaleType.CENTER_CROP
        tile.layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = 8.dpToPx() }
        return GiftViewHolder(tile)
    }

    override fun bindItem(holder: GiftViewHolder, position: Int, item: String?) {
        // The cast holds because createViewHolder makes every itemView an ImageView.
        val tile = holder.itemView as ImageView
        // Both null and empty strings show the add placeholder.
        if (item.isNullOrEmpty()) {
            tile.setImageResource(R.drawable.add_video_placeholder)
        } else {
            tile.loadImage(context, item)
        }
    }
}
