/*
 * Shows one live session's statistics per row: nine labelled figures laid out by a
 * ConstraintLayout Flow, plus the session date, its start and end times and its duration.
 * buildDetailValues turns the model into label/value pairs. bindDetailViews reuses the item views
 * already in the row, matched by label tag, so rebinding a recycled row passes new values to
 * existing views instead of adding more. firstText is shown only for sessions that are not valid.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.welleno.live.R
import app.ui.binding.FlowTextBinding
import app.util.DateUtils
import app.util.formatCount
import com.welleno.live.common.bean.LiveDetailsModel
import com.welleno.live.common.bean.LiveDetailsValueModel
import app.base.adapter.BaseAdapter
import ui.widget.KeyValueItemView
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder

class LiveDetailsAdapter : BaseAdapter<LiveDetailsModel, GiftViewHolder>() {

    /**
     * This order is the order in which new views join the Flow. The three diamond figures go
     * through formatCount on their string form; the other six are plain toString values. Labels
     * double as view tags, so two equal labels would end up sharing one view.
     */
    private fun buildDetailValues(model: LiveDetailsModel): List<LiveDetailsValueModel> {
        return listOf(
            LiveDetailsValueModel(
                context.getString(R.string.live_details_diamond),
                formatCount(model.diamond.toString())
            ),
            LiveDetailsValueModel(
                context.getString(R.string.live_details_personal_diamond),
                formatCount(model.personalDiamond.toString())
            ),
            LiveDetailsValueModel(
                context.getString(R.string.live_details_luck_diamond),
                formatCount(model.luckDiamond.toString())
            ),
            LiveDetailsValueModel(
                context.getString(R.string.live_details_audience),
                model.audience.toString()
            ),
            LiveDetailsValueModel(context.getString(R.string.live_details_fans), model.fans.toString()),
            LiveDetailsValueModel(
                context.getString(R.string.live_details_gift_senders),
                model.sendGiftUserNum.toString()
            ),
            LiveDetailsValueModel(context.getString(R.string.live_details_warning), model.warning.toString()),
            LiveDetailsValueModel(
                context.getString(R.string.live_details_ban_count),
                model.banNum.toString()
            ),
            LiveDetailsValueModel(
                context.getString(R.string.live_details_live_count),
                model.liveNum.toString()
            )
        )
    }

    // 已有条目按 tag 找到后直接更新，新条目加入布局并登记到 Flow
    private fun bindDetailViews(
        group: ConstraintLayout,
        flow: Flow,
        valueModels: List<LiveDetailsValueModel>
    ) {
        // Holds only the ids of views created during this call.
        val addedIds = java.util.ArrayList<Int>()
        for (it in valueModels) {
            val view = group.findViewWithTag<KeyValueItemView>(it.name)
            if (view == null) {
                val viewId = View.generateViewId()
                val itemView = KeyValueItemView(context).setItem(viewId, it.value, it.name).apply {
                    this.tag = it.name
                }
                group.addView(itemView)
                addedIds.add(viewId)
                flow.addView(itemView)
            } else {
                view.setItem(view.id, it.value, it.name)
            }
        }
        if (addedIds.isNotEmpty()) {
            // On a row's first bind all nine tags are missing, so the Flow is given all nine ids.
            // On a rebind every tag is found, the list stays empty, and the Flow keeps its
            // existing references.
            flow.setReferencedIds(addedIds.toIntArray())
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder = GiftViewHolder(R.layout.item_live_details, parent)

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, model: LiveDetailsModel?) {
        // A null model leaves the row as it was last bound.
        model?.apply details@{
            ViewBindingHelper.bind(holder.itemView, FlowTextBinding::class.java).apply {
                bindDetailViews(middleLayout, flowView, buildDetailValues(this@details))
                val text4 = DateUtils.toDateOnly(openTime)
                fourthText.text = text4
                // secondText joins the times extracted from openTime and endTime with a hyphen.
                val text2 = DateUtils.extractTime(openTime) +
                        "-" +
                        DateUtils.extractTime(endTime)
                secondText.text = text2
                val text3 = DateUtils.durationHours(openTime, endTime)
                thirdText.text = text3
                // firstText is hidden for valid sessions and visible otherwise.
                firstText.isGone = this@details.valid
            }

        }
    }
}
