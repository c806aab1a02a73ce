// Stand-in for the ad service's SDK entry: nothing is fetched; it reports itself as the one ready adapter.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.d0.b;
import com.google.android.gms.ads.d0.c_2;

import java.util.Collections;

public class MobileAds {
    public static void a(Context context, c_2 listener) {
        long start = SystemClock.uptimeMillis();
        FullScreenAd.post(() -> listener.a(new b(Collections.singletonMap(MobileAds.class.getName(),
                new com.google.android.gms.ads.d0.a("Ready (stand-in)", (int) (SystemClock.uptimeMillis() - start))))));
    }
}
