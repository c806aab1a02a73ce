// Stand-in for the ad service: told whether a rewarded ad loaded.
package com.google.android.gms.ads.i0;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class d_2 extends AdLoadCallback<c_2> {
}
