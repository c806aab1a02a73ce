// Stand-in for the ad service: a rewarded ad.
package com.google.android.gms.ads.i0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.q;

public class c_2 extends FullScreenAd {
    public static void b(Context context, String unitId, f_2 request, d_2 callback) {
        load(unitId, callback, new c_2());
    }

    public void d(Activity activity, q listener) {
        show(() -> listener.c(new b()));
    }
}
