// Stand-in for the store's billing client: what to consume.
package com.android.billingclient.api;

public class j {
    final String token;

    private j(String token) {
        this.token = token;
    }

    public static a b() {
        return new a();
    }

    public static class a extends Builder<String, j> {
        a() {
            super(j::new);
        }
    }
}
