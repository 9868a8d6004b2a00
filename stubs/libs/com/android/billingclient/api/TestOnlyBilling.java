// TEST-ONLY hook of the Play Billing stand-in (not part of Play Billing). The stand-in answers every
// purchase flow unpaid; a test (src/test) calls payNextPurchase() to have the next launchBillingFlow
// pay (it returns the purchase token that flow will carry). Nothing under src/main may call it.
package com.android.billingclient.api;

public final class TestOnlyBilling {

    private TestOnlyBilling() {
    }

    /** Test code only: the next purchase flow of any BillingClient pays; returns that purchase's token. */
    public static String payNextPurchase() {
        return BillingClient.payNextPurchase();
    }
}
