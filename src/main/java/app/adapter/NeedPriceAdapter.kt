/*
 * Shows a single-choice list of RoomNeedPriceModel values, each by its dictValue. The
 * constructor's viewType picks one style for the whole adapter: 1 inflates itemNeedPrice with
 * white text, and any other value inflates itemNeedPriceRow. Rows are bound only for values 1 and
 * 2. selectedPosition is shared by binding, the click handlers and getSelectedItem: a tap moves it
 * and redraws the old and new rows, and getSelectedItem reads it back.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.resources.DrawableIds
import app.resources.ResourceIdsOne
import app.ui.binding.SingleTextBinding2
import app.ui.binding.SingleTextRowBinding
import app.util.onClick as setViewClick
import app.util.viewbinding.bind
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.RoomNeedPriceModel

/**
 *  房间需要的金币 适配器
 */
class NeedPriceAdapter(private val viewType: Int) : BaseAdapter<RoomNeedPriceModel, QuickViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first item counts as selected before
     * any tap.
     */
    private var selectedPosition = 0

    /**
     * Returns the item at selectedPosition. Index 0 does not exist in an empty list, so call this
     * only after items are set.
     */
    fun getSelectedItem(): RoomNeedPriceModel {
        return items.get(selectedPosition)
    }
    override fun onBindViewHolder(holder: QuickViewHolder, @SuppressLint("RecyclerView") position: Int, item: RoomNeedPriceModel?) {
        // The branch follows the constructor's viewType, not the holder's, so every row has the
        // same style.
        when (viewType) {

            1 -> {
                val binding = holder.itemView.bind<SingleTextBinding2>()
                item?.let {
                    binding.textView.text = it.dictValue.toString()
                    binding.textView.setTextColor(Color.WHITE)
                    // 处理选中的背景
                    if (selectedPosition == position) {
                        binding.root.setBackgroundResource(DrawableIds.selectedBackground)
                    } else {
                        binding.root.setBackgroundResource(DrawableIds.unselectedBackground)
                    }
                }
                // The listener is attached on every bind and captures the position passed to that
                // bind.
                binding.root.setViewClick(){
                    // Tapping the row that is already selected does nothing, which avoids a
                    // needless redraw.
                    if (position==selectedPosition){
                        return@setViewClick
                    }
                    val lastSelected: Int = selectedPosition
                    selectedPosition = position
                    // Both rows are rebound. For example, moving from 0 to 2 redraws row 0 with
                    // the unselected background and row 2 with the selected one.
                    notifyItemChanged(lastSelected)
                    notifyItemChanged(selectedPosition)
                }
            }
            2 -> {
                val binding = holder.itemView.bind<SingleTextRowBinding>()
                // A null item returns before any click listener is set. The type-1 branch attaches
                // a listener even when the item is null.
                item ?: return
                item?.let {
                    binding.textView.text = it.dictValue.toString()
                    if (selectedPosition == position) {
                        binding.root.setBackgroundResource(DrawableIds.selectedBackground)
                        binding.textView.setTextColor(Color.WHITE)
                    } else {
                        // An unselected row gets grey text and the alternate unselected
                        // background. The selected row gets white text and the selected
                        // background.
                        binding.textView.setTextColor(Color.parseColor("#C8C8C8"))
                        binding.root.setBackgroundResource(DrawableIds.unselectedBackgroundAlt)
                    }
                }
                binding.root.setViewClick() {
                    if (position == selectedPosition) {
                        return@setViewClick
                    }
                    val lastSelected: Int = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(lastSelected)
                    notifyItemChanged(selectedPosition)
                }
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // The layout comes from the adapter's viewType field. The viewType parameter passed in
        // here is not consulted.
        return if (this.viewType==1) {
            QuickViewHolder(ResourceIdsOne.itemNeedPrice, parent)
        } else {
            QuickViewHolder(ResourceIdsOne.itemNeedPriceRow, parent)
        }
    }

    companion object

}
