// Stand-in for the ad service: a rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(unitId, callback, new RewardedAd());
    }

    /**
     * Always rewards; a real user who closes early earns none.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
