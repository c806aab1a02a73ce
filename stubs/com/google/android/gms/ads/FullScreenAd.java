// Stand-in for the ad service's full-screen ads: nothing is fetched or drawn, and no click happens without a user.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected static <T> void load(String unitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws without a content callback, which real ads don't require, and dismisses at once
     * instead of waiting for the user.
     */
    protected void show(Runnable reward) {
        post(() -> {
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            reward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
