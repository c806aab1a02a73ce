/*
 * Activates Facebook app-event logging once, when the application process is created and before
 * any activity starts.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

public class SDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppEventsLogger.activateApp(this);
        Log.d("[SDK]", "Initialize Application");
    }
}
