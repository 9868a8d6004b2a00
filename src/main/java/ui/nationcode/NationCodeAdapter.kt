/*
 * Builds each country row in code as a full-width NationCodeItemView and binds only the entry's
 * name into it. The class is open, so both view creation and binding can be overridden.
 */
package ui.nationcode

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.bean.PhoneCodeModel
import ui.nationcode.item.NationCodeItemView

/**
 * Country list of NationCodeDialog: one NationCodeItemView row per entry, showing its name.
 */
open class NationCodeAdapter : BaseAdapter<PhoneCodeModel, GiftViewHolder>() {

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        val itemView = NationCodeItemView(context)
        // Full width, with the height taken from the row's content.
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return GiftViewHolder(itemView)
    }

    override fun bindItem(holder: GiftViewHolder, position: Int, item: PhoneCodeModel?) {
        // A null entry leaves the row unchanged, so a recycled row keeps its previous name.
        item?.let { (holder.itemView as NationCodeItemView).setItemName(it.name) }
    }
}
