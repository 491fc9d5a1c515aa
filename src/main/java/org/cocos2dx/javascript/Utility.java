package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands a line of JavaScript to the game's engine.
 */
public class Utility {
    public static void callJavaScript(String js) {
        Cocos2dxJavascriptJavaBridge.evalString(js);
    }
}
