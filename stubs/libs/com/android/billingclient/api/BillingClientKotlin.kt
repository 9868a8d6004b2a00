// Stand-in for the billing-ktx extensions (com.android.billingclient:billing-ktx, served only at
// 7.1.1+ with Play services attached): suspend forms of consumeAsync, queryProductDetailsAsync and
// queryPurchasesAsync over the BillingClient stand-in, and their result classes.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = suspendCoroutine { cont ->
    consumeAsync(params) { result, token -> cont.resume(ConsumeResult(result, token)) }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { cont ->
        queryProductDetailsAsync(params) { result, list -> cont.resume(ProductDetailsResult(result, list)) }
    }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCoroutine { cont ->
        queryPurchasesAsync(params) { result, list -> cont.resume(PurchasesResult(result, list)) }
    }
