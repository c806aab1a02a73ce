// Stand-in for the Cocos engine's script bridge: no script runs; each script the game would receive is logged under "JS".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("JS", script);
    }
}
