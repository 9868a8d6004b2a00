/*
 * Lists decoration items with a single selection. Each bind fills in the image, price, name and
 * validity text, then shows or hides the selection views by comparing the position with
 * selectedPosition. A tap moves selectedPosition, rebinds the old and new rows so
 * updateSelectionState redraws both, plays a shrink animation and posts the item on LiveEventBus.
 * A type of 1 means cars ("showCar", carName), and any other value means headwear ("showHead",
 * headwearName).
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.resources.ResourceIdsTwo
import app.ui.binding.ShapeInfoBinding
import app.util.CommonUtils
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import app.util.onClick as setOnDebounceClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.DecorateModel

class DecorateAdapter(private val type: Int) : BaseAdapter<DecorateModel, GiftViewHolder>() {

    /**
     * -1 means no row is selected. Only the click handler changes it.
     */
    private var selectedPosition = -1 // 初始没有选中


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(ResourceIdsOne.itemDecorate, parent)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, @SuppressLint("RecyclerView") position: Int, bean: DecorateModel?) {
        val binding = ViewBindingHelper.bind(holder.itemView, ShapeInfoBinding::class.java)
        bean?.let {
            CommonUtils.loadImage(binding.ivCommodity, context, it.picUrl)

            binding.thirdText.text = it.goldPrice.toString()

            binding.fourthText.text = if (type == 1) {
                it.carName
            } else {
                it.headwearName
            }

            updateSelectionState(binding, position)
            binding.secondText.text =
                it.effectiveTime.toString() + " " + context.getString(ResourceIdsTwo.effectiveTimeSuffix)
            binding.root.setOnDebounceClickListener {
                // Tapping the row that is already selected does nothing, so there is no extra
                // rebind, animation or event.
                if (position == selectedPosition) {
                    return@setOnDebounceClickListener // 防止重复点击
                }
                val oldPosition = selectedPosition
                selectedPosition = position
                // Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and
                // rebinds rows 2 and 5, which hides the selection views on 2 and shows them on 5.
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                binding.clickAnimation()
                LiveEventBus.get<DecorateModel>(if (type == 1) "showCar" else "showHead").post(bean)
            }

        }
    }

    /**
     * 缩小动画
     */
    private fun ShapeInfoBinding.clickAnimation() {
        root.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction {
            // 恢复原大小
            root.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }.start()
    }

    /**
     * INVISIBLE keeps the views' space, so a row is the same size whether it is selected or not.
     */
    private fun updateSelectionState(holder: ShapeInfoBinding, position: Int) {
        if (selectedPosition == position) {
            holder.linearContainer.visibility = View.VISIBLE
            holder.shapeView.visibility = View.VISIBLE
        } else {
            holder.linearContainer.visibility = View.INVISIBLE
            holder.shapeView.visibility = View.INVISIBLE
        }
    }

}
