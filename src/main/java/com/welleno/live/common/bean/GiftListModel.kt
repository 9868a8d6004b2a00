/*
 * Holds a reassignable list of GiftModel entries alongside a read-only giftVersion string.
 */
package com.welleno.live.common.bean

data class GiftListModel(

    var gift: List<GiftModel>,
    val giftVersion: String
)
