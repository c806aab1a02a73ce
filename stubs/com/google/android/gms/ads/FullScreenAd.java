// Stand-in for the ad service's full-screen ads: nothing is fetched or drawn, and no click happens without a user.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private l callback;
    private boolean shown;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected static <T> void load(String unitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.a(new m(1, "Invalid request: the ad unit id is empty."));
            } else {
                callback.b(ad);
            }
        });
    }

    public void c(l callback) {
        this.callback = callback;
    }

    protected void show(Runnable reward) {
        post(() -> {
            if (shown) {
                callback.c(new a(1, "The ad has already been shown."));
                return;
            }
            shown = true;
            callback.e();
            callback.d();
            reward.run();
            callback.b();
        });
    }
}
