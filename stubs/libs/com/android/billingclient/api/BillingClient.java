// Stand-in for Play Billing's client (com.android.billingclient:billing, BillingClient). The served
// library answers only BILLING_UNAVAILABLE here (no Play Store). This one connects, answers product
// details for the products asked, and answers every purchase flow unpaid: the purchases listener
// gets USER_CANCELED with no purchase. Only test code can make the next flow pay
// (TestOnlyBilling.payNextPurchase under src/test, which names the purchase token that flow will carry, so that the
// test can record it with the servers first); a paid purchase is then held, as Play holds it, until consumed,
// and queryPurchasesAsync answers the held ones. Listeners are called on the main thread, as Play
// Billing calls them. The app's own verification with its server stays as it is.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The purchases the device's account holds (paid, not consumed), and the Application they belong to. */
    private static final List<Purchase> held = new ArrayList<>();
    private static Context heldFor;
    /**
     * The purchase token of the next paid flow; null: the next flow is unpaid. Nothing here sets
     * it: only the test-side TestOnlyBilling (src/test) does.
     */
    static String payNext;

    private final Context appContext;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product p : params.getProductList()) {
                details.add(new ProductDetails(p.getProductId(), p.getProductType()));
            }
        }
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> responseListener.onProductDetailsResponse(result, details));
    }

    /**
     * Starts the purchase flow of the first product. Unpaid: the listener gets USER_CANCELED. When a
     * test has called TestOnlyBilling.payNextPurchase, it gets OK with a new held purchase instead
     * (ITEM_ALREADY_OWNED if the product is still held unconsumed).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
        final BillingResult outcome;
        final List<Purchase> purchases;
        synchronized (BillingClient.class) {
            List<Purchase> store = heldPurchases();
            if (payNext == null) {
                outcome = result(BillingResponseCode.USER_CANCELED, "The user canceled the purchase.");
                purchases = null;
            } else if (find(store, product.getProductId()) != null) {
                outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
                purchases = null;
            } else {
                Purchase purchase = new Purchase(newOrderId(), activity.getPackageName(), product.getProductId(),
                        product.getProductType(), payNext, System.currentTimeMillis());
                payNext = null;
                store.add(purchase);
                outcome = result(BillingResponseCode.OK, "");
                purchases = new ArrayList<>();
                purchases.add(purchase);
            }
        }
        main.post(() -> listener.onPurchasesUpdated(outcome, purchases));
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ready) {
            synchronized (BillingClient.class) {
                for (Purchase p : heldPurchases()) {
                    if (p.getProductType().equals(params.getProductType())) purchases.add(p);
                }
            }
        }
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result;
        if (!ready) {
            result = disconnected();
        } else {
            synchronized (BillingClient.class) {
                result = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
                for (Iterator<Purchase> it = heldPurchases().iterator(); it.hasNext(); ) {
                    if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                        it.remove();
                        result = result(BillingResponseCode.OK, "");
                    }
                }
            }
        }
        BillingResult answer = result;
        main.post(() -> responseListener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    /** The held purchases of this Application (a new Application, as in each Robolectric test, starts with none). */
    private List<Purchase> heldPurchases() {
        if (heldFor != appContext) {
            heldFor = appContext;
            held.clear();
        }
        return held;
    }

    private static Purchase find(List<Purchase> store, String productId) {
        for (Purchase p : store) {
            if (p.getProducts().contains(productId)) return p;
        }
        return null;
    }

    private static String newOrderId() {
        Random r = new Random();
        return String.format("GPA.%04d-%04d-%04d-%05d", r.nextInt(10000), r.nextInt(10000), r.nextInt(10000), r.nextInt(100000));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
