// Stand-in for the ad service: one adapter's status.
package com.google.android.gms.ads.d0;

public class a {
    private final String description;
    private final int latency;

    public a(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public int a() {
        return latency;
    }

    public String b() {
        return description;
    }
}
