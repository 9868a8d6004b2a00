package app.login.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder
import app.util.MmkvUtils
import com.welleno.live.common.bean.PhoneCodeModel
import ui.nationcode.item.NationCodeItemView

/**
 * Area code list of PhoneCodeDialog: each row shows the country name and its "+code", and the row
 * of the code saved under "AreaCode" is drawn selected.
 */
class PhoneCodeAdapter : BaseAdapter<PhoneCodeModel, GiftViewHolder>() {

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        val itemView = NationCodeItemView(context)
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return GiftViewHolder(itemView)
    }

    override fun bindItem(holder: GiftViewHolder, position: Int, item: PhoneCodeModel?) {
        item?.let {
            val row = holder.itemView as NationCodeItemView
            row.setItemName("${it.name} +${it.code}")
            // Same key and default as the screens that show the saved code.
            row.setStyle(it.code == MmkvUtils.getString("AreaCode", "62"))
        }
    }
}
