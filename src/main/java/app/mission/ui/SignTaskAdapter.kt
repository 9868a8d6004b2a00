/*
 * Draws one sign-in day per SignTaskDetail. The day's data timestamp is compared with the
 * caller-set today to pick a background, a status icon and the signed marker.
 */
package app.mission.ui

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.util.viewbinding.ViewBindingHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.SignTaskDetail
import app.ui.binding.TwoIconTextBinding
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.util.DateUtils

class SignTaskAdapter : BaseQuickAdapter<SignTaskDetail, QuickViewHolder>() {
    /**
     * Set by the caller before binding; while it stays 0, every unsigned row with positive data
     * renders as upcoming.
     */
    var today : Long = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.itemSignTask, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        data: SignTaskDetail?
    ) {
        val binding = ViewBindingHelper.bind(holder.itemView, TwoIconTextBinding::class.java)
        if (data == null) return

        // signFlag decides first; only unsigned rows fall back to the past-or-upcoming date test.
        val bg = if(data.signFlag) DrawableIds.signBgSigned else{
            if(data.data < today) DrawableIds.signBgPast else DrawableIds.signBgUpcoming
        }
        val icon = if(data.signFlag) DrawableIds.signIconSigned else{
            // For unsigned rows, data below today shows missed, equal shows today, and greater
            // shows upcoming.
            if(data.data < today) DrawableIds.signIconMissed else{
                // The today icon needs exact equality, so data and today must hold the same value
                // for the same day.
                if(data.data == today) DrawableIds.signIconToday else DrawableIds.signIconUpcoming
            }
        }

        binding.text.text = DateUtils.formatTimestamp(data.data,"MM/dd")
        binding.secondIcon.setImageResource(icon)
        binding.layout.setBackgroundResource(bg)
        binding.firstIcon.isVisible = data.signFlag

    }
}
