// Stand-in for the ad service: the initialization listener.
package com.google.android.gms.ads.d0;

public interface c_2 {
    void a(b status);
}
