// Stand-in for Firebase Analytics: the servers are not here, so events (with their parameters)
// and the user id go to the log (tag "FirebaseAnalytics"); the app instance id is made on the
// device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

import unnamed.b91;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The task of the app instance id. */
    public b91<String> a() {
        return new b91<>(appInstanceId, null);
    }

    /** Logs an event. */
    public void b(String name, Bundle params) {
        StringBuilder line = new StringBuilder("event " + name);
        for (String key : params.keySet()) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }

    /** Sets the user id. */
    public void c(String userId) {
        Log.i(TAG, "user id " + userId);
    }
}
