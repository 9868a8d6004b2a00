package app.login.adapter

import app.base.adapter.GiftViewHolder
import app.util.MmkvUtils
import com.welleno.live.common.bean.PhoneCodeModel
import ui.nationcode.NationCodeAdapter
import ui.nationcode.item.NationCodeItemView

/**
 * Area code list of PhoneCodeDialog: the rows of NationCodeDialog, each showing the country name
 * and its "+code", and the row of the code saved under "AreaCode" is drawn selected.
 */
class PhoneCodeAdapter : NationCodeAdapter() {

    override fun bindItem(holder: GiftViewHolder, position: Int, item: PhoneCodeModel?) {
        item?.let {
            val row = holder.itemView as NationCodeItemView
            row.setItemName("${it.name} +${it.code}")
            // Same key and default as the screens that show the saved code.
            row.setStyle(it.code == MmkvUtils.getString("AreaCode", "62"))
        }
    }
}
