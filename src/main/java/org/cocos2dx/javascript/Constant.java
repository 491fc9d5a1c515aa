package org.cocos2dx.javascript;

/**
 * Settings of the app.
 */
public class Constant {
    /** The Google web client ID: a placeholder, to be replaced by the project's own. */
    public static String webClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
}
