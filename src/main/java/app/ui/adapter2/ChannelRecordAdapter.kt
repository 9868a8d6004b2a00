/*
 * Shows channel records as rows: onCreateViewHolder inflates the itemChannelRecord layout, and
 * onBindViewHolder binds ThreeTextBinding2 onto that view and fills in the time of day, the
 * formatted gold amount and the channel line with its prefix.
 */
package app.ui.adapter2

import android.content.Context
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.resources.ResourceIdsTwo
import app.ui.binding.ThreeTextBinding2
import app.util.CommonUtils
import app.util.DateUtils as DateUtils2
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.bean.RecordDataModel

class ChannelRecordAdapter : BaseAdapter<RecordDataModel, GiftViewHolder>() {
    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int,
        bean: RecordDataModel?
    ) {
        // The binding is taken from the holder's itemView on every bind, so the inflated layout
        // must contain the views that ThreeTextBinding2 expects.
        val binding = ViewBindingHelper.bind(holder.itemView, ThreeTextBinding2::class.java)
        // A null bean leaves the row's views as they were.
        bean?.let {
            // 时间转换
            binding.valueText.text = DateUtils2.formatTimeOfDay( it.data.recordTime)

            // 金额格式转换
            binding.titleText.text = CommonUtils.formatCount(it.data.goldNum)

            // 接收在房间号

            binding.subtitleText.text = CommonUtils.getString2(ResourceIdsTwo.channelPrefix) + " " +it.data.channel
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(ResourceIdsOne.itemChannelRecord, parent)
    }

}
