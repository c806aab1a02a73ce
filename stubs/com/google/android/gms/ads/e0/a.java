// Stand-in for the ad service: an interstitial ad.
package com.google.android.gms.ads.e0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.f_2;

public class a extends FullScreenAd {
    public static void b(Context context, String unitId, f_2 request, b callback) {
        load(unitId, callback, new a());
    }

    public void e(Activity activity) {
        show(() -> { });
    }
}
