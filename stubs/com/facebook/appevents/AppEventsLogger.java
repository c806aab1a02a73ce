// Stand-in for the ad-attribution service's app events: nothing is sent; it logs that app events are active.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        Log.i("AppEvents", "app events active for " + application.getPackageName());
    }
}
