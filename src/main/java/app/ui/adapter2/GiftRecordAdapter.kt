/*
 * Shows gift records. Each row is inflated from itemGiftRecord, bound through ImageFourTextBinding
 * and filled with the gift name and picture, the target's nickname placed into giftTargetFormat,
 * the formatted gold amount placed into goldAmountFormat, and the record's time of day.
 */
package app.ui.adapter2

import android.content.Context
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.resources.ResourceIdsTwo
import app.ui.binding.ImageFourTextBinding
import app.util.CommonUtils
import app.util.DateUtils as DateUtils2
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.bean.RecordDataModel

class GiftRecordAdapter : BaseAdapter<RecordDataModel, GiftViewHolder>() {
    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int,
        bean: RecordDataModel?
    ) {
        // The binding is rebuilt from the holder's itemView on every bind.
        val binding = ViewBindingHelper.bind(holder.itemView, ImageFourTextBinding::class.java)
        // With a null bean, no view is updated and the row keeps its earlier content.
        bean?.let {
            // GiftName 设置
            binding.subtitleText.text = it.data.giftName
            // 礼物图片加载
            CommonUtils.loadImage(binding.ivGift, context, it.data.giftPict)

            // 主播名称设置
            binding.valueText.text = CommonUtils.getString2(ResourceIdsTwo.giftTargetFormat, it.data.targetNick)

            // 金额数量设置（格式化）
            binding.titleText.text = CommonUtils.getString2(ResourceIdsTwo.goldAmountFormat,
                CommonUtils.formatCount( it.data.goldNum)
            )

            // 接收时间格式化
            binding.footerText.text = DateUtils2.formatTimeOfDay( it.data.recordTime)

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(ResourceIdsOne.itemGiftRecord, parent)
    }

}
