// Stand-in for the store's billing client: a builder that takes one value and makes the parameters from it.
package com.android.billingclient.api;

import java.util.function.Function;

public class Builder<V, T> {
    private final Function<V, T> make;
    private V value;

    Builder(Function<V, T> make) {
        this.make = make;
    }

    public void b(V value) {
        this.value = value;
    }

    public T a() {
        return make.apply(value);
    }
}
