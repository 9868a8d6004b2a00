/*
 * Lists room tags as "#name" text chips with one selected index; the style given at construction
 * decides how selected and unselected chips are colored, a click stores the clicked position, and
 * selectedTagId reads the id at that stored position.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.base.adapter.BaseAdapter
import app.util.viewbinding.ViewBindingHelper
import app.resources.DrawableIds
import app.resources.ResourceIdsOne
import app.ui.binding.SingleTextBinding
import app.util.CommonUtils
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.bean.RoomTagModel

class RoomTagAdapter(private var tagStyle: Int = 2) :
    BaseAdapter<RoomTagModel, GiftViewHolder>() {
    /**
     * Starts at 0, so with a non-empty list the first tag counts as selected until setSelected is
     * called.
     */
    private var selectedPosition: Int = 0
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder {
        return GiftViewHolder(
            ResourceIdsOne.itemRoomTag,
            parent
        )
    }

    fun selectedTagId(): String? {
        // An empty list gives null instead of indexing position 0; otherwise the id at the stored
        // position is turned into a string.
        return if (data.isEmpty()) null else data[selectedPosition].id.toString()
    }

    override fun bindItem(holder: GiftViewHolder, position: Int, model: RoomTagModel?) {
        val itemBi = ViewBindingHelper.Companion.bind(
            holder.itemView, SingleTextBinding::class.java
        )
        model?.let { data ->
            when (tagStyle) {
                1 -> {
                    itemBi.root.setTextColor(Color.WHITE)
                    if (selectedPosition != position) {
                        itemBi.root.setBackgroundResource(DrawableIds.tagBackgroundStyle1)
                    } else {
                        itemBi.root.setBackgroundResource(DrawableIds.tagBackgroundSelected)
                    }
                }

                2 -> {
                    if (selectedPosition != position) {
                        itemBi.root.setTextColor(Color.parseColor("#C8C8C8"))
                        itemBi.root.setBackgroundResource(DrawableIds.tagBackgroundStyle2)
                    } else {
                        itemBi.root.setTextColor(Color.WHITE)
                        itemBi.root.setBackgroundResource(DrawableIds.tagBackgroundSelected)
                    }
                }
            }
            // For a tag named "music" the text becomes "#music".
            itemBi.root.text = "#" + data.name
            CommonUtils.setOnSafeClick(itemBi.root) {
                setSelected(position)
            }
        }
    }

    /**
     * Only stores the index; it is read by the next bind of each row and by selectedTagId.
     */
    fun setSelected(position: Int) {
        selectedPosition = position
    }

    companion object
}
