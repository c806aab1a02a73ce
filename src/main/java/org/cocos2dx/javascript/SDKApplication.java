package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.facebook.appevents.x;

public class SDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.a(this);
        Log.d("[SDK]", "Initialize Application");
    }
}
