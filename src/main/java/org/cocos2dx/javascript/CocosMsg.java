/*
 * Calls a method on the AdManager component of the HWSDKBundle node in the Cocos JS scene, running
 * on the GL thread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosMsg {
    public static void CallCocos(AppActivity appActivity,String msg)
    {
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // msg is appended as written, so onInterAdShowed() becomes
                // cc.find('HWSDKBundle').getComponent(AdManager).onInterAdShowed(); when
                // evaluated.
                Cocos2dxJavascriptJavaBridge.evalString(String.format("cc.find('HWSDKBundle').getComponent(AdManager).%s;",msg));
            }
        });
    }
}
