/*
 * Binds each RewardModel to a reward row, with an icon loaded from a URL and a label built from
 * num.
 */
package app.mission.ui

import android.content.Context
import android.view.ViewGroup
import app.util.viewbinding.ViewBindingHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.RewardModel
import app.ui.binding.IconTextBinding
import app.resources.LayoutIds
import app.resources.StringIds
import app.util.CommonUtils

class RewardAdapter : BaseQuickAdapter<RewardModel, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.itemReward, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        rewardItem: RewardModel?
    ) {
        val binding = ViewBindingHelper.bind(holder.itemView, IconTextBinding::class.java)
        // With a null item nothing is bound.
        rewardItem?.let {
            // Type 1 shows num as it is (num 5 gives "5"); every other type passes it through
            // rewardCountFormat.
            val rewardName = when (rewardItem.type) {
                1->{
                    rewardItem.num.toString()
                }
                2->{
                    CommonUtils.getString(StringIds.rewardCountFormat,rewardItem.num.toString())
                }
                else->{
                    CommonUtils.getString(StringIds.rewardCountFormat,rewardItem.num.toString())
                }
            }
            // Uses the adapter's context, and the image comes from rewardIconUrl rather than a
            // local resource.
            CommonUtils.loadImage(binding.ivTask,context,rewardItem.rewardIconUrl)
            binding.text.text = rewardName
        }
    }
}
