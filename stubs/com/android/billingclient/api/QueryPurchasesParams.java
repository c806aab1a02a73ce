// Stand-in for the store's billing client: a purchases query, by product type; it is its own builder.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    String type;

    public static QueryPurchasesParams newBuilder() {
        return new QueryPurchasesParams();
    }

    public QueryPurchasesParams setProductType(String type) {
        this.type = type;
        return this;
    }

    public QueryPurchasesParams build() {
        return this;
    }
}
