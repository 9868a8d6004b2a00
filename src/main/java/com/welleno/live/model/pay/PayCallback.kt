package com.welleno.live.model.pay

/**
 * Outcome of one purchase started with GPManager.buyGoods. starPayLink and finishPayLink bracket
 * the preparation (connect, leftover purchases, product query) before the billing screen opens;
 * the other three report how the purchase itself ended.
 */
interface PayCallback {
    fun starPayLink()
    fun finishPayLink()
    fun paySuccess()
    fun payCancel()
    fun payFail()
}
