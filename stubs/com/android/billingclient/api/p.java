// Stand-in for the store's billing client: a product details query.
package com.android.billingclient.api;

import java.util.List;

public class p {
    final List<b> products;

    private p(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a extends Builder<List<b>, p> {
        a() {
            super(p::new);
        }
    }

    public static class b {
        String id;
        String type;

        public static a a() {
            return new a();
        }

        public static class a {
            private final b product = new b();

            public void b(String id) {
                product.id = id;
            }

            public void c(String type) {
                product.type = type;
            }

            public b a() {
                return product;
            }
        }
    }
}
