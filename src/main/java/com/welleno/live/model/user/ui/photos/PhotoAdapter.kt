/*
 * Binds each PrivatePhoto into a dual-image cell and passes clicks on the cell's right image to
 * the remove listener, together with the cell's current position. If no listener is set, the click
 * does nothing.
 */
package com.welleno.live.model.user.ui.photos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import app.resources.ResourceIdsOne
import app.ui.binding.DualImageBinding
import app.util.loadImage
import app.util.viewbinding.ViewBindingHelper
import com.welleno.live.common.bean.PrivatePhoto

/**
 * The photo wall: each cell shows a photo, and its corner image removes it through the listener
 * set with setOnRemoveClickListener.
 */
class PhotoAdapter : BaseAdapter<PrivatePhoto, GiftViewHolder>() {

    /**
     * Null until setOnRemoveClickListener is called.
     */
    private var onRemoveClick: ((PhotoAdapter, View, Int) -> Unit)? = null

    fun setOnRemoveClickListener(listener: (adapter: PhotoAdapter, view: View, position: Int) -> Unit) {
        onRemoveClick = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder =
        GiftViewHolder(ResourceIdsOne.dualImageLayout, parent)

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, item: PrivatePhoto?) {
        val binding = ViewBindingHelper.bind(holder.itemView, DualImageBinding::class.java)
        // A null item or null URL loads an empty string.
        binding.photo.loadImage(holder.itemView.context, item?.photoUrl ?: "")
        binding.rightImage.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it stays correct
            // after earlier items are removed; -1 means the holder is no longer bound, and the
            // click is ignored.
            val index = holder.bindingAdapterPosition
            if (index != -1) onRemoveClick?.invoke(this, it, index)
        }
    }
}
