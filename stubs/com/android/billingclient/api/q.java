// Stand-in for the store's billing client: a purchases query, by product type.
package com.android.billingclient.api;

public class q {
    final String type;

    private q(String type) {
        this.type = type;
    }

    public static a a() {
        return new a();
    }

    public static class a extends Builder<String, q> {
        a() {
            super(q::new);
        }
    }
}
