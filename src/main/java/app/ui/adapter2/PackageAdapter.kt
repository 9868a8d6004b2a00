/*
 * Shows package options. Rows are inflated from itemPackageInfo, bound through ThreeTextBinding
 * and filled with the amount as plain text, the currency string and the coin count passed through
 * CommonUtils.formatNumber.
 */
package app.ui.adapter2

import android.content.Context
import android.view.ViewGroup
import app.resources.ResourceIdsOne
import app.ui.binding.ThreeTextBinding
import app.util.CommonUtils
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.bean.PackageInfoModel

class PackageAdapter : BaseAdapter<PackageInfoModel, GiftViewHolder>() {
    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int,
        bean: PackageInfoModel?
    ) {
        val binding = ViewBindingHelper.bind(holder.itemView, ThreeTextBinding::class.java)
        bean?.let {
            // The amount uses toString with no formatting, unlike the coin count.
            binding.secondText.text = it.amount.toString()
            binding.thirdText.text = it.currency
            binding.firstText.text = CommonUtils.formatNumber(it.coins)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder {
        return GiftViewHolder(ResourceIdsOne.itemPackageInfo, parent)
    }

}
