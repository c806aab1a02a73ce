// Stand-in for the store's billing client: told whether a purchase was consumed.
package com.android.billingclient.api;

public interface k {
    void a(i result, String purchaseToken);
}
