// Stand-in for the ad service: the full-screen content callback.
package com.google.android.gms.ads;

public abstract class l {
    // clicked
    public void a() {
    }

    // dismissed
    public void b() {
    }

    // failed to show
    public void c(a adError) {
    }

    // impression
    public void d() {
    }

    // showed
    public void e() {
    }
}
