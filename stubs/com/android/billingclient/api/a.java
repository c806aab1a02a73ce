// Stand-in for the store's billing client: what to acknowledge.
package com.android.billingclient.api;

public class a {
    final String token;

    private a(String token) {
        this.token = token;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 extends Builder<String, a> {
        a_2() {
            super(a::new);
        }
    }
}
