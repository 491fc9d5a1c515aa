// Stand-in for Google sign-in's options: what the sign-in screen is asked for, as extras of its
// intent.
package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInOptions {
    /** The default sign-in. */
    public static final GoogleSignInOptions j = new GoogleSignInOptions(new Bundle());

    public final Bundle options;

    GoogleSignInOptions(Bundle options) {
        this.options = options;
    }

    /** The builder. */
    public static class a {
        private final Bundle options;

        public a(GoogleSignInOptions base) {
            options = new Bundle(base.options);
        }

        /** Asks for the user id. */
        public a c() {
            options.putBoolean("requestId", true);
            return this;
        }

        /** Asks for the profile. */
        public a e() {
            options.putBoolean("requestProfile", true);
            return this;
        }

        /** Asks for the email. */
        public a b() {
            options.putBoolean("requestEmail", true);
            return this;
        }

        public a f(Scope scope) {
            ArrayList<String> scopes = options.getStringArrayList("scopes");
            if (scopes == null) {
                scopes = new ArrayList<>();
            }
            scopes.add(scope.uri);
            options.putStringArrayList("scopes", scopes);
            return this;
        }

        /** Asks for an id token for this server client id. */
        public a g(String clientId) {
            options.putString("idTokenClientId", clientId);
            return this;
        }

        /** Asks for a server auth code for this server client id. */
        public a d(String clientId) {
            options.putString("serverAuthCodeClientId", clientId);
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(options);
        }
    }
}
