// TEST-ONLY hook of the Play Billing stand-in (not part of Play Billing), on the test class path
// alone. The stand-in answers every purchase flow unpaid; a test calls payNextPurchase() to have the
// next launchBillingFlow pay (it returns the purchase token that flow will carry).
package com.android.billingclient.api;

import java.util.UUID;

public final class TestOnlyBilling {

    private TestOnlyBilling() {
    }

    /** The next purchase flow of any BillingClient pays; returns that purchase's token. */
    public static String payNextPurchase() {
        synchronized (BillingClient.class) {
            if (BillingClient.payNext == null) BillingClient.payNext = UUID.randomUUID().toString().replace("-", "");
            return BillingClient.payNext;
        }
    }
}
