// Stand-in for the store's billing client: nothing is paid. The store's products come from catalog.tsv beside it,
// a purchase flow answers "user cancelled" unless a test has called pay(true), and callbacks come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.stream.Collectors;

public class BillingClient {
    public interface ProductDetailsListener {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails);
    }

    public interface PurchasesListener {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }

    public interface AcknowledgeListener {
        void onAcknowledgePurchaseResponse(BillingResult result);
    }

    private static final List<BillingClient> connected = new ArrayList<>();
    private static boolean pays;
    private final PurchasesUpdatedListener purchasesListener;
    private final List<Purchase> owned = new ArrayList<>();
    private BillingClientStateListener connection;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    // Only a test calls this: the purchase flows after it pay, or not.
    public static void pay(boolean paid) {
        pays = paid;
    }

    // Only a test calls this: the store service restarts, and every connected client is told it was disconnected.
    public static void dropConnections() {
        List<BillingClient> clients = new ArrayList<>(connected);
        connected.clear();
        for (BillingClient client : clients) {
            client.ready = false;
            client.connection.onBillingServiceDisconnected();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // Pending purchases are allowed; the stand-in makes none.
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without a purchases listener; the real builder throws
         * IllegalArgumentException then.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static BillingResult ok() {
        return new BillingResult(0, "");
    }

    /**
     * Setup always succeeds on the next main-loop turn; the real client can report errors such as
     * BILLING_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            connection = listener;
            ready = true;
            connected.add(this);
            listener.onBillingSetupFinished(ok());
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers whether or not the client is connected; the real client reports SERVICE_DISCONNECTED
     * when it is not.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        try (Scanner catalog = new Scanner(BillingClient.class.getResourceAsStream("catalog.tsv"), "UTF-8")) {
            while (catalog.hasNextLine()) {
                String[] row = catalog.nextLine().split("\t");
                for (QueryProductDetailsParams.Product product : params.products) {
                    if (product.id.equals(row[0]) && product.type.equals(row[1])) {
                        found.add(new ProductDetails(row[0], row[1], row[2], row[3]));
                    }
                }
            }
        }
        post(() -> listener.onProductDetailsResponse(ok(), found));
    }

    /**
     * Skips the readiness check and sells a product again while an unconsumed purchase of it is
     * owned; the real client answers SERVICE_DISCONNECTED or ITEM_ALREADY_OWNED there.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!pays) {
            post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(1, "User canceled."), null));
            return ok();
        }
        Purchase purchase = new Purchase(params.products.get(0).details, UUID.randomUUID().toString());
        owned.add(purchase);
        post(() -> purchasesListener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
        return ok();
    }

    private Purchase owned(String token) {
        return owned.stream().filter(purchase -> purchase.getPurchaseToken().equals(token)).findFirst().orElse(null);
    }

    private static BillingResult found(Purchase purchase) {
        return purchase != null ? ok() : new BillingResult(8, "Item not owned.");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = owned(params.token);
        owned.remove(purchase);
        post(() -> listener.onConsumeResponse(found(purchase), params.token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgeListener listener) {
        Purchase purchase = owned(params.token);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        post(() -> listener.onAcknowledgePurchaseResponse(found(purchase)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesListener listener) {
        List<Purchase> purchases = owned.stream().filter(purchase -> purchase.type.equals(params.type))
                .collect(Collectors.toList());
        post(() -> listener.onQueryPurchasesResponse(ok(), purchases));
    }
}
