// Stand-in for the ad service: told whether an ad loaded.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(T ad);
}
