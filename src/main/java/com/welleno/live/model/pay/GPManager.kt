/*
 * Runs a Google Play Billing purchase for an order created by the backend, then reconciles
 * purchases that were left unconsumed or unverified. buyGoods saves the order number and callback
 * and reuses one BillingClient. On the scope created in onCreate, it connects, clears earlier
 * leftovers, looks up the product and launches checkout. The outcome arrives in
 * onPurchasesUpdated, which consumes the first purchase, verifies it through the repository and
 * notifies the callback. queryDone and purchase are shared by both check paths, so a leftover
 * purchase is queried once and retried on later calls. onCreate must run before buyGoods or
 * onDestroy, because both use the lateinit scope.
 */
package com.welleno.live.model.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welleno.live.model.pay.PayCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.welleno.live.common.utils.L
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.pay.repository.PayRepository
import app.util.MmkvUtils
import java.lang.ref.WeakReference

/**
 * @Description: 管理类，进行验证，通知后台接口等等
 */
class GPManager : DefaultLifecycleObserver {
    private val TAG = GPManager::class.java.simpleName

    //商品详情对象
    val productDetailsMap = mutableMapOf<String, ProductDetails>()
    /**
     * Built by RepositoryInitializer the first time getRepository reads it, and reused after that.
     */
    private val helperLazy: Lazy<PayRepository> = lazy(RepositoryInitializer)

    /**
     * Assigned together with billingClient in buyGoods and used by onPurchasesUpdated, so a
     * purchase update expects buyGoods to have run first.
     */
    private lateinit var gpHelper: GPHelper
    private lateinit var coroutineScope: CoroutineScope
    private var billingClient: BillingClient? = null
    private var payCallBack: PayCallback? = null

    /**
     * Sent to verification when a purchase arrives, and reset to empty after a verified purchase
     * or on release.
     */
    private var orderNo = "" //后台提供的订单号
    private var orderJob: Job? = null

    /**
     * Together with purchase, caches the result of a single purchase query shared by
     * checkNoConsumed and checkGoogleNoConsumed.
     */
    private var queryDone = false//是否查询完成 Google 账号的情况
    private var purchase: Purchase? = null//是里是否有未消耗的订单信息

    private fun purchasesUpdatedListener() = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Only purchases[0] is handled. An OK response with a null or empty list is not a success, so
     * it falls through to payFail.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty() -> {
                val orderId = purchases[0].orderId
                if (!orderId.isNullOrEmpty()) {
                    L.d(TAG, "购买成功")
                    // Runs on GlobalScope rather than coroutineScope, so cancelling in release
                    // does not stop it. queryDone is reset so the next check queries again. If
                    // consume or verification fails, the callback hears nothing and orderNo is
                    // kept.
                    GlobalScope.launch(Dispatchers.IO) {
                        queryDone = false
                        val consumeResult = gpHelper.consume(purchases[0])
                        if (consumeResult) {
                            val verifyResult = verifyResult(orderNo, purchases[0].purchaseToken)
                            if (verifyResult) {
                                L.d(TAG, "验证成功")
                                payCallBack?.paySuccess()
                                payCallBack = null
                                orderNo = ""
                            }
                        }
                    }
                }
            }

            // The callback is kept here, so a later update can still reach it.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                L.d(TAG, "用户主动关闭")
                payCallBack?.payCancel()
            }

            else -> {
                L.d(TAG, "购买失败")
                payCallBack?.payFail()
            }
        }
    }

    private fun buildBillingClient(activity: FragmentActivity): BillingClient {
        return BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener())
            .enablePendingPurchases()
            .build()
    }

    /**
     * Nulling billingClient makes the next buyGoods build a new client. After the scope is
     * cancelled, launches on it do nothing until onCreate creates a new one.
     */
    private fun release() {
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
        }
        billingClient = null
        payCallBack = null
        orderNo = ""
        coroutineScope.cancel()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("PAY_COROUTINE"))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    companion object {

        @Volatile
        private var instance: GPManager? = null

        fun getInstance(): GPManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = GPManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * The next getInstance call then creates a fresh manager with empty state.
         */
        fun clearInstance() {
            instance = null
        }
    }

    /**
     * 发起购买流程
     * @param activity 做为购买流程的上下文
     * @param orderNo  接口返回的订单号
     * @param productId 商品id(自定义)
     */
    fun buyGoods(
        orderNo: String,
        productId: String,
        activity: FragmentActivity,
        payCallBack: PayCallback,
    ) {
        // Cancels any check started by startCheckNotOrder, so both paths do not change queryDone
        // and purchase at once.
        this.orderNo = orderNo
        orderJob?.cancel()
        // The client is built only once, using the activity from the first call, and then reused.
        if (billingClient == null) {
            billingClient = buildBillingClient(activity)
            gpHelper = GPHelper(billingClient!!, coroutineScope)
        }
        this.payCallBack = payCallBack
        // Every early return calls finishPayLink to close the starPayLink opened here.
        coroutineScope.launch {
            payCallBack.starPayLink()
            var connect = true
            if (billingClient?.isReady == false) {
                connect = gpHelper.startConnection()
            }
            if (!connect) {
                payCallBack.finishPayLink()
                return@launch
            }
            // Checkout is blocked while a leftover purchase cannot be consumed or a stored order
            // cannot be verified.
            val status = checkUnConfirmedOrder()
            if (!status) {
                payCallBack.finishPayLink()
                return@launch
            }
            val productDetails = gpHelper.inquireCommodity(productId)
            if (productDetails == null) {
                payCallBack.finishPayLink()
                return@launch
            }
            // Saved under "order" so that checkNoVerifyResult and checkGoogleNoConsumed can find
            // it later.
            MmkvUtils.putString("order", orderNo)
            payCallBack.finishPayLink()
            gpHelper.buyCommodity(productDetails, activity)
        }
    }

    /**
     * 验证结果与后台接口通信
     * @param orderNo 后台创建订单的订单号
     * @param purchaseToken 购买token
     */
    private suspend fun verifyResult(orderNo: String, purchaseToken: String): Boolean {
        L.d(TAG, "接口验证 orderNo" + orderNo)
        // Verification succeeds exactly when data is non-null, and only then is the stored
        // "OrderToken" cleared.
        val data = getRepository().googleVerify(orderNo, purchaseToken).data
        if (data != null) {
            MmkvUtils.putString("OrderToken", "")
        }
        L.d(TAG, "验证返回 orderNo $data")
        return data != null
    }

    private fun getRepository(): PayRepository {
        return helperLazy.value
    }

    /**
     * 查询未消耗,未验证订单的信息
     */
    fun startCheckNotOrder(weakActivity: WeakReference<FragmentActivity>) {
        L.d(TAG, "查询销毁未消耗订单流程")
        orderJob?.cancel()
        // Tied to the activity's lifecycleScope. If the activity is already gone, orderJob becomes
        // null and no check runs.
        orderJob = weakActivity.get()?.lifecycleScope?.launch(Dispatchers.IO) {
            val activity = weakActivity.get() ?: return@launch
            checkGoogleNoConsumed(activity, this)
        }
    }

    /**
     * 检查未消耗的商品
     * @param activity 当前上下文
     * @param coroutineScope 协程
     */
    private suspend fun checkGoogleNoConsumed(activity: FragmentActivity, coroutineScope: CoroutineScope) {
        // Returns at once when an earlier query finished and nothing is left to consume.
        if (queryDone) {
            if (purchase == null) {
                return
            }
        }
        // Uses a separate client whose listener ignores updates, so checkout callbacks never fire
        // from this check.
        val billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(::onEmptyPurchases).build()
        val payHelper = GPHelper(billingClient, coroutineScope)
        var connect = true
        // Always makes three passes and waits 3 s after each failed pass. For example, fail, fail,
        // succeed gives connect true after about 6 s, and the last pass wins.
        repeat(3) {
            if (!billingClient.isReady) {
                connect = payHelper.startConnection()
            } else {
                connect = true
            }
            if (!connect) {
                delay(3000)
            }
        }
        L.d(TAG, "查询链接 $connect")
        if (!connect) {
            return
        }
        if (!queryDone) {
            L.d(TAG, "进入谷歌查询未销毁")
            // A null result returns without setting queryDone, so the next call queries again.
            val purchases = payHelper.queryPurchases(false) ?: return
            queryDone = true
            if (purchases.isNotEmpty()) {
                purchase = purchases[0]
            }
        }
        if (purchase != null) {
            L.d(TAG, "进行未消耗消耗 $connect")
            // The connection is ended only when consume succeeds. On failure, purchase stays set
            // for the next attempt.
            val consumeResult = payHelper.consume(purchase!!)
            if (consumeResult) {
                purchase = null
                billingClient.endConnection()
            }
        }
        L.d(TAG, "消耗完成执行订单销毁")
        // Verifies the stored order with the stored token. The result is not checked.
        val orderToken = MmkvUtils.getString("OrderToken", "")
        val orderNo = MmkvUtils.getString("order", "")
        L.d(TAG, "orderNo:$orderNo")
        if (orderToken.isEmpty() || orderNo.isEmpty()) {
            return
        }
        verifyResult(orderNo, orderToken)
    }

    /**
     * 查询用的客户端不处理购买回调
     */
    private fun onEmptyPurchases(billingResult: BillingResult, purchases: List<Purchase>?) {

    }

    /**
     * 在吊起购买之前去检查是否有未消亡的消耗信息
     */
    private suspend fun checkUnConfirmedOrder(): Boolean {
        // Both checks must pass, and verification runs only after consumption succeeds.
        val result = checkNoConsumed()
        if (!result) {
            return false
        }
        val verify = checkNoVerifyResult()
        return verify
    }

    private suspend fun checkNoConsumed(): Boolean {
        // An empty list returns true at once. Otherwise the first purchase is cached for
        // consumption.
        if (!queryDone) {
            val purchases = gpHelper.queryPurchases(false) ?: return false
            queryDone = true
            if (purchases.isEmpty()) {
                return true
            } else {
                purchase = purchases[0]
            }
        }
        if (purchase == null) {
            return queryDone && purchase == null
        }
        val consumeResult = gpHelper.consume(purchase!!)
        return if (consumeResult) {
            purchase = null
            true
        } else {
            queryDone && purchase == null
        }
    }

    /**
     * If either stored value is empty, nothing is pending and the check passes. Otherwise it tries
     * verification up to three times and stops at the first success.
     */
    private suspend fun checkNoVerifyResult(): Boolean {
        val orderToken = MmkvUtils.getString("OrderToken", "")
        val orderNo = MmkvUtils.getString("order", "")
        if (orderToken.isEmpty() || orderNo.isEmpty()) {
            return true
        }
        repeat(3) {
            val result = verifyResult(orderNo, orderToken)
            if (result) {
                return true
            }
        }
        return false
    }
}
