// Stand-in for the store's billing client: a purchase flow's parameters.
package com.android.billingclient.api;

import java.util.List;

public class h_2 {
    final List<b> products;

    private h_2(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a extends Builder<List<b>, h_2> {
        a() {
            super(h_2::new);
        }
    }

    public static class b {
        final l details;

        private b(l details) {
            this.details = details;
        }

        public static a a() {
            return new a();
        }

        public static class a extends Builder<l, b> {
            a() {
                super(b::new);
            }
        }
    }
}
