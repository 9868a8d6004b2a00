/*
 * Immutable purchase-verification record; all nine fields are required and non-null, with
 * purchaseTimeMillis held as a String.
 */
package com.welleno.live.common.bean

data class VerifyModel(
    val acknowledgementState: Int,
    val consumptionState: Int,
    val developerPayload: String,
    val kind: String,
    val orderId: String,
    val purchaseState: Int,
    val purchaseTimeMillis: String,
    val purchaseType: Int,
    val regionCode: String
)
