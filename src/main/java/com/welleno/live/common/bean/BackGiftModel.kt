/*
 * Holds one gift entry as a plain data class: identity, name, type, image and effect URLs, price,
 * feature flags, noble tier, order number and purse count, with generated equality, hashing and
 * copy.
 */
package com.welleno.live.common.bean

/**
 * Every property is a var, so changing one alters equals and hashCode, which breaks lookups if the
 * instance is already a set element or map key.
 */
data class BackGiftModel(
        var giftId: Int,
        var giftName: String,
        var giftType: Int,
        var giftUrl: String,
        var goldPrice: Int,
        var hasEffect: Boolean,
        var hasLatest: Boolean,
        var hasTimeLimit: Boolean,
        var hasVggPic: Boolean,
        var isExpressGift: Boolean,
        var isNobleGift: Boolean,
        var nobleId: Int,
        var nobleName: String,
        var seqNo: Int,
        var userGiftPurseNum: Int,
        var vggUrl: String
)
