// Stand-in for Play Billing's purchases query listener (com.android.billingclient.api.PurchasesResponseListener);
// see BillingClient.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
