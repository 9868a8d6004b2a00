/*
 * Pairs a GiftTipBanner list with recommendRooms, which is typed only as Any.
 */
package com.welleno.live.common.bean

data class GiftTipBannerBean(
    val banners: List<GiftTipBanner>,
    val recommendRooms: Any
)
