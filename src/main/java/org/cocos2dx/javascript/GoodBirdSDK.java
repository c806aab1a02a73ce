/*
 * Small native helpers called from JS, one opening this app's store page and one reporting a
 * device identifier. Results go back through CallJs, which calls foo.javaCb on the GL thread. Init
 * must run before OpenGooglePlay, which reads the stored activity.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GoodBirdSDK {
    static AppActivity appActivity;

    public static void Init(AppActivity activity) {
        appActivity = activity;

    }

    public static void OpenGooglePlay(String strInfo) {
        try {
            String myPackageName = appActivity.getPackageName();
            Log.i("包名", myPackageName);
            Uri uri = Uri.parse("market://details?id=" + myPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Cocos2dxActivity.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // Escapes a value for use inside a double-quoted JS string literal.
    static String escapeJs(String value) {
        // A null value becomes the text null, which CallJs still wraps in quotes, so JS receives a
        // string rather than null. Backslashes, quotes and line breaks are escaped so the value
        // stays inside one string literal on one line.
        if (value == null) {
            return "null";
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public static void CallJs(String key, String strInfo) {
  
        // For key getDeviceUniqueID and value abc this builds
        // foo.javaCb("getDeviceUniqueID","abc"). Evaluation is posted to the GL thread, so the log
        // line below may run before it.
        final String js = "foo.javaCb(\"" + escapeJs(key) + "\",\"" + escapeJs(strInfo) + "\")";
        Runnable runnable = new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        };
        Cocos2dxHelper.runOnGLThread(runnable);
        Log.i("SDKManager:==>", "CallJs:" + key + " code:" + strInfo);
    }


    public static void GetDeviceUniqueID() {
        Context c = Cocos2dxActivity.getContext().getApplicationContext();

        String strUniqueID = "";

        // API 26 and higher read ANDROID_ID from Settings.Secure, and older versions use
        // Build.SERIAL. The value is delivered to JS under the key getDeviceUniqueID instead of
        // being returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8 (API 26) and higher
            strUniqueID = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        else{ //Android 7.1 (API 25) and lower
            strUniqueID = Build.SERIAL;
        }

        CallJs("getDeviceUniqueID",strUniqueID);
    }

}
