// Stand-in for the ad service: told whether an interstitial ad loaded.
package com.google.android.gms.ads.e0;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class b extends AdLoadCallback<a> {
}
