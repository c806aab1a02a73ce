// Stand-in for the analytics service: nothing is sent; once initialized it logs each event under "GameAnalytics".
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";
    private static boolean initialized;

    /**
     * The four setters do nothing here; in the real SDK they switch logging, error reporting and
     * app-version detection.
     */
    public static void setEnabledInfoLog(boolean enabled) {
    }

    public static void setEnabledVerboseLog(boolean enabled) {
    }

    public static void setEnabledErrorReporting(boolean enabled) {
    }

    public static void configureAutoDetectAppVersion(boolean enabled) {
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        initialized = true;
        Log.i(TAG, "initialized: game key " + gameKey);
    }

    public static void addDesignEvent(String eventId) {
        event("design event " + eventId);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement) {
        event("ad event " + action + " " + type + " " + sdkName + " " + placement);
    }

    private static void event(String event) {
        Log.i(TAG, initialized ? event : "dropped before initialize: " + event);
    }
}
