// Stand-in for the store's billing client: a purchase.
package com.android.billingclient.api;

public class Purchase {
    private final String product;
    final String type;
    private final String token;
    boolean acknowledged;

    Purchase(ProductDetails details, String token) {
        this.product = details.getProductId();
        this.type = details.type;
        this.token = token;
    }

    public String a() {
        return product;
    }

    // Purchase state: 1 purchased.
    public int getPurchaseState() {
        return 1;
    }

    public String getPurchaseToken() {
        return token;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * The real class gives "Purchase. Json: " followed by the store's full purchase JSON.
     */
    @Override
    public String toString() {
        return "{\"productId\":\"" + product + "\",\"purchaseState\":1,\"purchaseToken\":\"" + token
                + "\",\"acknowledged\":" + acknowledged + "}";
    }
}
