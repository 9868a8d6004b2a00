package com.welleno.live.model.user.ui.label

import android.content.Context
import android.view.ViewGroup
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import app.ui.binding.ShapeFrameBinding
import app.util.viewbinding.ViewBindingHelper
import com.welleno.live.R
import com.welleno.live.common.bean.UserLabelBean

/**
 * Labels drawn as chips. [chosen] marks the list of labels the user has picked (their chips show
 * the selected state); the tabs list the labels still on offer.
 */
class LabelAdapter(private val chosen: Boolean = false) : BaseAdapter<UserLabelBean, GiftViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder =
        GiftViewHolder(R.layout.item_user_label, parent)

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, item: UserLabelBean?) {
        ViewBindingHelper.bind(holder.itemView, ShapeFrameBinding::class.java).shapeText.apply {
            text = item?.name
            isSelected = chosen
        }
    }

    fun addItem(item: UserLabelBean) = add(item)

    fun removeItem(position: Int) = removeAt(position)

    /** The label has been taken into the selection, so it leaves this list. */
    fun updateItem(item: UserLabelBean) {
        val index = items.indexOfFirst { it.id == item.id }
        if (index >= 0) removeAt(index)
    }
}
