/*
 * Reads and writes strings in one private SharedPreferences file, local_data, that all callers
 * share, so keys must not clash.
 */
package org.cocos2dx.javascript;

import android.content.Context;

/**
 * Small values kept on the device, in one SharedPreferences file.
 */
public class Util {
    private static final String PREFS = "local_data";

    public static String getLocalDataS(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void saveLocalDataS(Context context, String key, String value) {
        // apply() writes to disk later, but a read in this process sees the value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
