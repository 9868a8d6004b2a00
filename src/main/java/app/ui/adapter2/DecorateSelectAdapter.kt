/*
 * Lists owned decorations with a single selection and an "in use" marker. decorateName holds the
 * equipped item's name. Each bind compares it with carName (type 1) or headwearName (type 2) to
 * show tertiaryText, choose the button text and record that row in highlightedPosition. Tapping a
 * row moves selectedPosition, rebinds the old and new rows and posts the item under "showCar" or
 * "showHead". updateDecorateName moves the marker by rebinding the newly equipped row and the last
 * highlighted one.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.resources.ResourceIdsTwo
import app.ui.binding.ShapeCardBinding
import app.util.CommonUtils
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import app.util.onClick as setOnDebounceClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.DecorateModel

class DecorateSelectAdapter(private val type: Int, decorateName: String) :
    BaseAdapter<DecorateModel, GiftViewHolder>() {

    private var selectedPosition = -1// 初始没有选中

    var decorateName: String
        private set

    init {
        this.decorateName = decorateName
    }

    private var previousPosition: Int = -1

    /**
     * -1 when no bound row shows the in-use marker. It is set during bind and reset by
     * updateDecorateName.
     */
    private var highlightedPosition: Int = -1
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {


        return GiftViewHolder(ResourceIdsOne.itemDecorateSelect, parent)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, @SuppressLint("RecyclerView") position: Int, bean: DecorateModel?) {
        val binding = ViewBindingHelper.bind(holder.itemView, ShapeCardBinding::class.java)
        bean?.let { item ->
            // 图片加载
            CommonUtils.loadImage(binding.ivCommodity, context, item.picUrl)
            // 文本设置
            binding.primaryText.setText(
                if (type == 1) item.carName else item.headwearName
            )

            binding.secondaryText.text = context.getString(
                ResourceIdsTwo.daysRemainingFormat,
                item.daysRemaining.toString()
            )

            // 处理“已佩戴”状态
            val isEquipped = (type == 1 && item.carName == decorateName) ||
                (type == 2 && item.headwearName == decorateName)
            // A type other than 1 or 2 never counts as equipped.
            binding.tertiaryText.visibility = if (isEquipped) View.VISIBLE else View.INVISIBLE

            // The button text follows the visibility set just above, so the equipped row reads
            // decorateInUse and every other row reads decorateUse.
            val textContent = if (binding.tertiaryText.visibility == View.VISIBLE) {
                highlightedPosition = position
                CommonUtils.getString2(ResourceIdsTwo.decorateInUse)
            } else {
                CommonUtils.getString2(ResourceIdsTwo.decorateUse)
            }
            binding.shapeTextView.text = textContent
            updateSelectionState(binding, position)

            // 设置点击事件
            binding.root.setOnDebounceClickListener {
                if (position == selectedPosition) {
                    return@setOnDebounceClickListener // 防止重复点击
                }
                previousPosition = selectedPosition
                selectedPosition = position

                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                LiveEventBus.get<DecorateModel>(if (type == 1) "showCar" else "showHead").post(item)
            }
        }

    }

    private fun updateSelectionState(binding: ShapeCardBinding, position: Int) {
        if (selectedPosition == position) {
            binding.infoRow.visibility = View.VISIBLE
            binding.shapeView.visibility = View.VISIBLE
        } else {
            // 如果当前item未被选中，则隐藏infoRow和shapeView
            binding.infoRow.visibility = View.INVISIBLE
            binding.shapeView.visibility = View.INVISIBLE
        }
    }

    /**
     * Example: item 1 is in use and item 4 becomes equipped. The new name matches index 4, so rows
     * 4 and 1 are rebound and highlightedPosition drops to -1. Rebinding row 4 then sets it back
     * to 4, while row 1 returns to the plain use text.
     */
    fun updateDecorateName(name: String) {
        decorateName = name
        // 找到要更新的 position
        if(name.isNotEmpty()){
            var position = -1
            // forEachIndexed keeps overwriting position, so if several items share the name, the
            // last index wins.
            items.forEachIndexed { index, item ->
                if ((name == item.carName && type == 1) || (name == item.headwearName && type == 2)) {
                    position = index
                }
            }
            if (position != -1) {
                notifyItemChanged(position)
            }
        }

        // An empty name skips the search but still rebinds the old highlighted row, which clears
        // its marker.
        if (highlightedPosition != -1) {
            notifyItemChanged(highlightedPosition)
            highlightedPosition = -1  // 清除高亮位置
        }
    }

}
