/*
 * Binds each CommonMissions item to a mission row, fetching the row's binding through
 * ViewBindingHelper on every bind. Status 2 shows the action button, and other statuses show a
 * status text instead. The reward appears as "+amount", and missionId selects one of six icons.
 */
package app.mission.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.CommonMissions
import app.ui.binding.ActionSheetBinding
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.util.CommonUtils

class MissionAdapter : BaseAdapter<CommonMissions, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.itemMission, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        data: CommonMissions?
    ) {
        val binding = ViewBindingHelper.bind(holder.itemView, ActionSheetBinding::class.java)
        // A null item leaves every view of the recycled row as it was.
        data?.let {
            // The button and the status text are always set to opposite visibility.
            if (data.missionStatus == 2) {
                binding.actionButton.visibility = View.VISIBLE
                binding.quaternaryText.visibility = View.GONE
            } else {
                binding.actionButton.visibility = View.GONE
                binding.quaternaryText.visibility = View.VISIBLE
            }
            binding.secondaryText.text = data.missionName
            binding.tertiaryText.text = data.tips
            // For mcoinAmount 50 this reads "+50".
            binding.primaryText.text = "+${data.mcoinAmount}"
            // Only statuses 1 and 3 write quaternaryText; status 2 hides that view above.
            when (data.missionStatus) {
                1 -> {
                    binding.quaternaryText.text = CommonUtils.getString(StringIds.missionTodoText)
                }

                3 -> {
                    binding.quaternaryText.text = CommonUtils.getString(StringIds.missionDoneText)
                }
            }
            // An unlisted missionId clears the icon view and returns early.
            val res = when(data.missionId){
                1->{ DrawableIds.missionIconId1 }
                2->{ DrawableIds.missionIconId2 }
                3->{ DrawableIds.missionIconId3 }
                4->{ DrawableIds.missionIconId4 }
                8->{DrawableIds.missionIconId8}
                9->{DrawableIds.missionIconId9}
                else-> { binding.iconImage.setImageResource(0); return }
            }
            // Reached only for the six listed ids; e.g. missionId 8 shows missionIconId8.
            binding.iconImage.setImageResource(res)
        }
    }
}
