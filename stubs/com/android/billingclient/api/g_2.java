// Stand-in for the store's billing client: the connection listener.
package com.android.billingclient.api;

public interface g_2 {
    void a(i result);

    void b();
}
