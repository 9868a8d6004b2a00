/*
 * Renders a week of reward days from WeeklyMissionsModel items. Each row is labelled by its list
 * position and shows either a claimed state or the pending reward, with the text color chosen by
 * status and lastDayIsSign.
 */
package app.mission.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.util.viewbinding.ViewBindingHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.WeeklyMissionsModel
import app.ui.binding.WeeklyMissionItemBinding
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.util.CommonUtils

class WeeklyMissionAdapter : BaseQuickAdapter<WeeklyMissionsModel, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.itemWeeklyMission, parent)
    }

    /**
     * Suppresses the lint warning for the "+amount" text concatenated below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        data: WeeklyMissionsModel?
    ) {
        val binding = ViewBindingHelper.bind(holder.itemView, WeeklyMissionItemBinding::class.java)
        data?.let {
            // Day numbers come from position, not from the item: position 0 shows day 1, so list
            // order must match day order.
            binding.dayText.text = CommonUtils.getString(StringIds.dayNumber, "${position + 1}")
            // Status 3 shows the claimed icon and the done text; any other status shows the
            // unclaimed icon with "+amount", e.g. "+20".
            if (data.missionStatus == 3) {
                binding.statusIcon.setImageResource(DrawableIds.weeklyRewardClaimed)
                binding.rewardText.text = CommonUtils.getString(StringIds.weeklyDoneText)
                binding.rewardText.setTextColor(Color.parseColor("#4A4A4A"))
            } else {
                binding.statusIcon.setImageResource(DrawableIds.weeklyRewardUnclaimed)
                binding.rewardText.text = "+${data.mcoinAmount}"
                // Every branch sets a text color, so a recycled row never keeps the color of its
                // previous item.
                if (data.lastDayIsSign)
                    binding.rewardText.setTextColor(Color.parseColor("#FFD36D"))
                else
                    binding.rewardText.setTextColor(Color.parseColor("#000000"))
            }

        }
    }
}
