// Stand-in for the store's billing client: a product's details, with its offer's two strings.
package com.android.billingclient.api;

public class ProductDetails {
    public static class Offer {
        private final String a;
        private final String b;

        Offer(String a, String b) {
            this.a = a;
            this.b = b;
        }

        public String a() {
            return a;
        }

        public String b() {
            return b;
        }
    }

    private final String id;
    /**
     * The library exposes this through getProductType(); this stub keeps it package-private.
     */
    final String type;
    private final Offer offer;

    ProductDetails(String id, String type, String a, String b) {
        this.id = id;
        this.type = type;
        this.offer = new Offer(a, b);
    }

    public Offer a() {
        return offer;
    }

    public String getProductId() {
        return id;
    }
}
