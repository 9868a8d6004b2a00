/*
 * Lists gift records, one row per GiftData, using rows inflated from itemGiftRecord. Each bind
 * loads the gift picture and fills four text fields: the gift name with its count, the sender's
 * nick, the target's nick and the formatted send time.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.ui.binding.IconStatsBinding
import app.util.DateUtils as DateUtils2
import app.util.loadImage as loadImageSimple
import app.util.viewbinding.bind
import app.base.adapter.BaseAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.socketbean.GiftData

/**
 *  礼物列表适配器
 */
class GiftAdapter : BaseAdapter<GiftData, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GiftData?) {
        val binding = holder.itemView.bind<IconStatsBinding>()
        item?.let { it ->
            binding.ivGift.loadImageSimple(context, it.giftPic)
            // The name and count are joined with a literal x, so giftName "Rose" with giftNum 3
            // shows "Rosex3".
            binding.valueOne.text = "${it.giftName}x${it.giftNum}"
            binding.valueThree.text = it.nick
            binding.valueTwo.text = it.targetNick
            // The pattern uses HH, so hours are shown on a 24-hour clock.
            binding.valueFour.text = DateUtils2.formatWithPattern(it.giftSendTime, "yyyy-MM-dd HH:mm:ss")
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(ResourceIdsOne.itemGiftRecord, parent)
    }

}
