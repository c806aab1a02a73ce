// Stand-in for the ad service: the initialization status, adapter name to status.
package com.google.android.gms.ads.d0;

import java.util.Map;

public class b {
    private final Map<String, a> statuses;

    public b(Map<String, a> statuses) {
        this.statuses = statuses;
    }

    public Map<String, a> a() {
        return statuses;
    }
}
