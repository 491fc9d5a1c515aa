// Stand-in for Firebase Cloud Messaging: the push servers are not here; the push token is made on
// the device.
package com.google.firebase.messaging;

import java.util.UUID;

import unnamed.b91;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging f() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The task of the push token. */
    public b91<String> i() {
        return new b91<>(token, null);
    }
}
