// TEST-ONLY hook of the Play Billing stand-in (not part of Play Billing). The stand-in answers every
// purchase flow unpaid; a test (src/test) calls payNextPurchase() to have the next launchBillingFlow
// pay. Nothing under src/main may call it.
package com.android.billingclient.api;

public final class TestOnlyBilling {

    private TestOnlyBilling() {
    }

    /** Test code only: the next purchase flow of any BillingClient pays. */
    public static void payNextPurchase() {
        BillingClient.payNextPurchase();
    }
}
