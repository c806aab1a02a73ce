/*
 * Bridges the Java store code and the game's script. Init creates the one GoodlePlay that
 * GetAllProduct, OpenGooglePlay and queryPurchases forward to, so those throw NullPointerException
 * if called before Init. Results go back through CallJs, which builds a foo.javaCb call and posts
 * it to the engine's GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKManager {
    private static GoodlePlay goodlePlay;

    public static void Init(Activity activity) {
        goodlePlay = new GoodlePlay(activity);
    }

    public static void testLog(String msg) {
        Log.d("SDKManager", msg);
    }

    public static void CallJs(String key, String code) {
        GoodBirdSDK.CallJs(key, code);
    }

    public static void CallJs(String key, String code, String data) {
        // Arguments are escaped before quoting, so quotes inside data such as product JSON stay
        // within the string.
        final String js = "foo.javaCb(\"" + GoodBirdSDK.escapeJs(key) + "\",\"" + GoodBirdSDK.escapeJs(code)
                + "\",\"" + GoodBirdSDK.escapeJs(data) + "\")";
        Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(js));
        Log.i("SDKManager:==>", "CallJs:" + key + " code:" + code);
    }

    public static void GetAllProduct(String data) {
        goodlePlay.GetAllProduct(data);
    }

    public static void OpenGooglePlay(String strID) {
        goodlePlay.OpenGooglePlay(strID);
    }

    public static void queryPurchases() {
        goodlePlay.queryPurchases();
    }
}
