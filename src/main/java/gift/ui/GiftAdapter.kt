/*
 * Binds GiftModel items into one item layout and tracks a single selected position. Each bind sets
 * the selected or unselected view visibilities from selectedPosition, then fills the image, name,
 * price, tag image and purse count. It also installs a debounced click listener. A click moves
 * selectedPosition, asks the adapter to rebind the old and new rows so both redraw, then plays a
 * shrink-and-restore animation.
 */
package gift.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.welleno.live.R
import app.ui.binding.ButtonIconPanelBinding
import app.util.loadImage
import app.util.loadImageNoPlaceholder
import app.util.onClick as setDebouncedClickListener
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.GiftModel
import app.util.viewbinding.ViewBindingHelper

/**
 * 礼物列表适配器
 *
 */
class GiftAdapter(private val columnCount: Int): BaseAdapter<GiftModel, QuickViewHolder>() {
    /**
     * Starts at 0, so the first item is drawn as selected before any click.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.button_icon_panel, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, data: GiftModel?) {
        val binding = ViewBindingHelper.bind(
            holder.itemView, ButtonIconPanelBinding::class.java
        )
        data?.let {
            updateSelectionState(binding, position)
            bindGift(binding, data)
            // 点击事件
            binding.root.setDebouncedClickListener {
                // Clicking the item that is already selected changes nothing and plays no
                // animation.
                if (position == selectedPosition) return@setDebouncedClickListener
                val lastSelectedPosition = selectedPosition
                selectedPosition = position
                // Both rows are rebound. For example, moving from 2 to 5 redraws row 2 as
                // unselected and row 5 as selected through updateSelectionState.
                this@GiftAdapter.notifyItemChanged(lastSelectedPosition)
                this@GiftAdapter.notifyItemChanged(selectedPosition)
                binding.clickAnimation()
            }
        }
    }

    /**
     * 设置选中状态
     */
    private fun updateSelectionState(binding: ButtonIconPanelBinding, position: Int) {
        // The selected item shows the action button and hides the caption and divider; every other
        // item shows the reverse.
        if (selectedPosition == position){
            binding.actionButton.visibility = View.VISIBLE
            binding.captionText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.actionButton.visibility = View.GONE
            binding.captionText.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定礼物信息
     */
    private fun bindGift(binding: ButtonIconPanelBinding, data: GiftModel){
        binding.ivGift.loadImage(context, data.giftUrl)
        binding.captionText.text = data.giftName
        binding.subtitleText.text = data.goldPrice.toString()
        // An empty tagUrl clears the tag image instead of loading one.
        if (data.tagUrl.isNotEmpty()){
            binding.ivTag.loadImageNoPlaceholder(context,data.tagUrl)
        } else {
            binding.ivTag.setImageDrawable(null)
        }
        // 仅当 columnCount 为 3 时展示背包数量
        binding.titleText.visibility = if (columnCount == 3) View.VISIBLE else View.GONE
        binding.titleText.text = data.userGiftPurseNum.toString()
    }

    /**
     * 点击缩放动画
     */
    private fun ButtonIconPanelBinding.clickAnimation() {
        val scale = 0.8f
        // Shrinks to 80% over 100 ms, then the end action scales back to full size over another
        // 100 ms.
        root.animate().scaleX(scale).scaleY(scale).setDuration(100).withEndAction {
            // 恢复原始大小，动画持续 100 毫秒
            root.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }.start()
        }
}
