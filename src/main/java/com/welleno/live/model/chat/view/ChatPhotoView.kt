/*
 * Shows a panel with a four-column grid of the device's images, lets the user select one, and
 * passes the chosen image's path to a Callback when the text button is tapped. showContainer
 * triggers initData, which queries the images through PictureSelector once and fills the adapter.
 * The selection lives in the adapter's selectedPosition, where -1 means no item is selected.
 * selectItem and clearSelection keep the frame's visibility in step with the selection.
 */
package com.welleno.live.model.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.welleno.live.common.base.view.BaseBindingFrameLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.ui.binding.DualImageBinding
import app.ui.binding.FrameRecyclerBinding
import app.base.adapter.BaseAdapter
import app.resources.LayoutIds
import app.util.CommonUtils
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder

class ChatPhotoView(context: Context, attrs: AttributeSet?) :
    BaseBindingFrameLayout<FrameRecyclerBinding>(context, attrs) {

    private var adapter: PhotoAdapter? = null
    private var callback: Callback? = null

    fun getCallback(): Callback? = callback

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Reports the inner container toggled by hideContainer and showContainer, not the visibility
     * of this view itself.
     */
    val viewVisibility: Int get() = bind.layout.visibility
    override fun getViewBinding(): FrameRecyclerBinding = FrameRecyclerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView() {
        adapter = PhotoAdapter()
        bind.recyclerView.layoutManager = GridLayoutManager(context, 4)
        bind.recyclerView.adapter = adapter
    }

    override fun initData() {
        // Images are queried only while the adapter is empty, so later showContainer calls reuse
        // the first result and images added afterwards do not appear.
        if ((adapter?.data?.size ?: 0) > 0) return
        PictureSelector.create(context)
            .dataSource(SelectMimeType.ofImage())
            .isPageStrategy(false)
            .obtainMediaData { result: List<LocalMedia> ->
                adapter!!.setData(result)
            }
    }

    override fun initListener() {
        // A tap only records the position and shows the frame; nothing is sent until the text
        // button is tapped.
        adapter?.setOnItemClickListener { adapters, view, position ->
            selectItem(position)
        }
        bind.text.setOnClickListener {
            // With no selection, nothing is sent. A missing path is sent as an empty string. The
            // selection is cleared in every case.
            if (adapter != null && adapter?.selectedPosition != -1) {
                if (callback != null) {
                    val path = adapter?.data?.get(adapter!!.selectedPosition)?.path ?: ""
                    callback?.onPathSelected(path)
                }
            }
            clearSelection()
        }
    }

    fun hideContainer() {
        bind.layout.visibility = GONE
    }

    fun showContainer() {
        initData()
        bind.layout.visibility = VISIBLE
    }

    private fun selectItem(position: Int) {
        bind.frame.visibility = VISIBLE
        adapter?.selectedPosition = position
        // A full refresh is used so that the previously selected item also redraws as unselected.
        adapter?.notifyDataSetChanged()
    }

    private fun clearSelection() {
        bind.frame.visibility = GONE
        adapter?.selectedPosition = -1
        adapter?.notifyDataSetChanged()
    }

    interface Callback {
        fun onPathSelected(data: String)
    }

    inner class PhotoAdapter : BaseAdapter<LocalMedia, GiftViewHolder>() {

        /**
         * Holds the index of the selected item, or -1 when nothing is selected; onBindItem
         * compares it with each position it binds.
         */
        var selectedPosition: Int = -1

        override fun onCreateItem(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
            return GiftViewHolder(LayoutIds.chatPhotoItem, parent)
        }

        override fun onBindItem(holder: GiftViewHolder, position: Int, media: LocalMedia?) {
            val itemView = holder.itemView
            val binding = ViewBindingHelper.bind(itemView, DualImageBinding::class.java)
            // A null media item loads with an empty path.
            CommonUtils.loadImageCompat(binding.photo, context, media?.path ?: "")
            binding.leftImage.isSelected = this.selectedPosition == position
        }
    }
}
