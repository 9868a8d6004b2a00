// Stand-in for Play Billing's purchase (com.android.billingclient.api.Purchase). Only a test can make
// one (TestOnlyBilling); the app's flow never gets one paid otherwise.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String orderId;
    private final String packageName;
    private final String productId;
    private final String productType;
    private final String purchaseToken;
    private final long purchaseTime;

    Purchase(String orderId, String packageName, String productId, String productType, String purchaseToken,
             long purchaseTime) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /** A held purchase is paid; it leaves the store when consumed. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    /** The app consumes purchases and never acknowledges one. */
    public boolean isAcknowledged() {
        return false;
    }

    String getProductType() {
        return productType;
    }

    @Override
    public String toString() {
        return "Purchase{orderId='" + orderId + "', productId='" + productId + "', purchaseToken='" + purchaseToken + "'}";
    }
}
