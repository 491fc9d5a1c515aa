// Stand-in for the Cocos engine's JavaScript bridge: the engine is not here, so each script the
// game would run is written to the log (tag "Cocos2dxJSBridge"), where it can be read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJSBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
