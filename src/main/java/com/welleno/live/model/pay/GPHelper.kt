/*
 * Wraps a Google Play Billing client in suspend functions for connecting, looking up product
 * details, launching a purchase, listing unacknowledged purchases and consuming them. The client
 * must be connected through startConnection before the other calls; that function suspends until
 * setup reports back and reconnects on disconnect from a retry budget shared by the whole
 * instance. inquireCommodity caches results in GPManager's productDetailsMap, and its
 * ProductDetails feeds buyCommodity. Purchases from queryPurchases can then go to consume. Failed
 * responses are logged and their debug message is toasted on the main thread.
 */
package com.welleno.live.model.pay

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.welleno.live.common.utils.L

import app.util.MmkvUtils
import app.util.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

import kotlin.coroutines.resume

class GPHelper(private val billingClient: BillingClient, val coroutineScope: CoroutineScope) {
    private val TAG = GPHelper::class.java.simpleName
    /**
     * Only ever decremented, so across every disconnect of this instance at most three reconnect
     * attempts are made in total.
     */
    private var retryCount = 3
    suspend fun buyCommodity(
        productDetails: ProductDetails,
        activity: FragmentActivity,
        isSub: Boolean = false,
        offerToken: String = "",
    ) {
        val productParamsBuilder =
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // The offer token is applied only for subscriptions; for in-app products any offerToken
        // passed in is ignored.
        if (isSub) productParamsBuilder.setOfferToken(offerToken)
        val build = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParamsBuilder.build()))
            .build()
        // The purchase flow is launched on the main thread. Its returned BillingResult is
        // discarded, so the outcome reaches the caller only through the purchases listener the
        // client was built with.
        withContext(Dispatchers.Main) {
            L.log(TAG, "launchBillingFlow调起窗口")
            billingClient.launchBillingFlow(activity, build)
        }
    }
    /**
     * On an OK response, saves the token and returns true. On any other code, it toasts the debug
     * message and calls itself again with no delay or limit, so the only value it ever returns is
     * true.
     */
    suspend fun consume(purchases: Purchase): Boolean {
        val params =
            ConsumeParams.newBuilder().setPurchaseToken(purchases.purchaseToken).build()
        val consumeResult = billingClient.consumePurchase(params)
        if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            L.log(TAG, "消耗成功")
            // Overwrites the stored "OrderToken", so only the most recently consumed token is
            // kept.
            MmkvUtils.putString("OrderToken", purchases.purchaseToken)
            return true
        } else {
            L.log(TAG, "消耗失败 " + consumeResult.billingResult.responseCode)
        }
        withContext(Dispatchers.Main) {
            ToastUtils.showToast(consumeResult.billingResult.debugMessage)
        }
        // Retry consuming until it succeeds
        return consume(purchases)
    }
    suspend fun inquireCommodity(productId: String, isSub: Boolean = false): ProductDetails? {
        // A cache hit is returned before any query. The map is keyed by product ID alone, so isSub
        // does not affect a cached result.
        GPManager.getInstance().productDetailsMap[productId]?.let {
            return it
        }
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(if (isSub) "subs" else "inapp")
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        val productDetailsResult = billingClient.queryProductDetails(params)
        if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            L.log(TAG, "商品查询成功")
            // The list may be null or empty, and only its first entry is used since exactly one
            // product was requested. Both cases fall through to return null, as does a failed
            // response.
            productDetailsResult.productDetailsList?.let {
                if (it.isNotEmpty()) {
                    val productDetail = it[0]
                    L.log(TAG, "找到商品$productDetail")
                    GPManager.getInstance().productDetailsMap[productId] = productDetail
                    return productDetail
                }
            }
        } else {
            L.log(TAG, "商品查询失败 responseCode:" + productDetailsResult.billingResult.responseCode.toString())
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(productDetailsResult.billingResult.debugMessage)
            }
        }
        return null
    }
    suspend fun queryPurchases(isSub: Boolean): List<Purchase>? {
        val queryBuilder = QueryPurchasesParams.newBuilder()
            .setProductType(if (isSub) "subs" else "inapp")
            .build()
        val purchasesResult = billingClient.queryPurchasesAsync(queryBuilder)
        return if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK){
            L.log(TAG, "查询购买未消耗商品成功")
            val purchases = purchasesResult.purchasesList
            // An empty list is returned as is. Otherwise only PURCHASED and not-yet-acknowledged
            // purchases are kept; for example, a list with one pending, one acknowledged and one
            // new purchase yields just the new one.
            if (purchases.isEmpty()) {
                purchases
            } else {
                L.log(TAG, "查询购买未消耗商品列表 " + purchasesResult.purchasesList)
                val res: MutableList<Purchase> = mutableListOf()
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        res.add(purchase)
                    }
                }
                res
            }
        }else{
            L.log(TAG, "查询购买未消耗商品失败")
            withContext(Dispatchers.Main){
                ToastUtils.showToast(purchasesResult.billingResult.debugMessage)
            }
            // Null means the query failed, as distinct from an empty list, which means nothing is
            // owned.
            null
        }
    }

    suspend fun startConnection() : Boolean  {
        // Suspends until the setup callback fires, then resumes with true only for an OK response
        // code.
        return suspendCancellableCoroutine {continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    L.log(TAG,result.debugMessage)
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        continuation.resume(true)
                        L.log(TAG, "谷歌链接成功")


                    } else {
                        continuation.resume(false)
                        L.log(TAG, "谷歌链接失败")
                    }
                }
                // Each loop pass spends one retry and awaits a fresh connection attempt, stopping
                // on success or when the budget hits zero. For example, starting at 3 with two
                // failures and then a success leaves 1 retry for later disconnects.
                override fun onBillingServiceDisconnected() {
                    // Reconnect until connected or out of retries
                    coroutineScope.launch {
                        while (retryCount > 0) {
                            L.log(TAG, "谷歌断开重连")
                            retryCount--
                            val res =  startConnection()
                            if (res)
                                break
                        }
                    }
                }
            })
        }
    }
}
