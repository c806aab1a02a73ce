// Stand-in for the ad service: one adapter's status.
package com.google.android.gms.ads.initialization;

/**
 * Unlike the library's, this lacks getInitializationState().
 */
public class AdapterStatus {
    private final String description;
    private final int latency;

    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public int getLatency() {
        return latency;
    }

    public String getDescription() {
        return description;
    }
}
