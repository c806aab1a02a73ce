// Stand-in for the store's billing client: a product details query; each is its own builder.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
    List<Product> products;

    public static QueryProductDetailsParams newBuilder() {
        return new QueryProductDetailsParams();
    }

    public QueryProductDetailsParams setProductList(List<Product> products) {
        this.products = products;
        return this;
    }

    /**
     * No checks here; the real builder rejects an empty list and mixed product types.
     */
    public QueryProductDetailsParams build() {
        return this;
    }

    public static class Product {
        String id;
        String type;

        public static Product newBuilder() {
            return new Product();
        }

        public Product setProductId(String id) {
            this.id = id;
            return this;
        }

        public Product setProductType(String type) {
            this.type = type;
            return this;
        }

        public Product build() {
            return this;
        }
    }
}
