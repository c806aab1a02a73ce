/*
 * Starts GameAnalytics with the game and secret keys read from the manifest meta-data, and records
 * design events and ad-show events, the latter coming from AdsHandler each time an ad shows.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

public class  AnalyticsHandler {
    private static String TAG = "[HWSDK_Event]";

    private static String GA_Game_ID = "";
    private static String GA_Secret_ID = "";

    private static Activity currentActivity;

    public static void Init(Activity userActivity) {
        currentActivity = userActivity;

        // If the package lookup fails, the keys stay empty and initialize is still called with
        // them.
        try {
            ApplicationInfo appInfo = currentActivity.getPackageManager().getApplicationInfo(currentActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            GA_Game_ID = bundle.getString("GA_Game_ID");
            GA_Secret_ID = bundle.getString("GA_Secret_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Logging, error reporting and version detection are configured in the same UI-thread
        // task, just before initialize.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // enable info logging
                GameAnalytics.setEnabledInfoLog(true);
                // enable verbose logging
                GameAnalytics.setEnabledVerboseLog(true);
                // enable automatic error reporting
                GameAnalytics.setEnabledErrorReporting(true);
                // read app version from the package
                GameAnalytics.configureAutoDetectAppVersion(true);
                GameAnalytics.initialize(currentActivity,GA_Game_ID,GA_Secret_ID);
            }
        });
    }

    public static void TrackCustomEvent(String eventName)
    {
        GameAnalytics.addDesignEvent(eventName);
    }

    public static void TrackAdShowEvent(GAAdType adType, String adName)
    {
        // Records a Show action with the ad network name fixed to Admob and adName as the
        // placement.
        GameAnalytics.addAdEvent(GAAdAction.Show, adType, "Admob", adName);
    }
}
