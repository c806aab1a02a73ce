// Stand-in for the ad service: told when the user earns a reward.
package com.google.android.gms.ads;

public interface q {
    void c(com.google.android.gms.ads.i0.b rewardItem);
}
