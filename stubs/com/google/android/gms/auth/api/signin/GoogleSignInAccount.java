// Stand-in for Google sign-in's account: its fields, as the sign-in result gave them.
package com.google.android.gms.auth.api.signin;

import java.util.Map;

public class GoogleSignInAccount {
    private final Map<String, String> fields;

    /**
     * The account is built straight from a map of string fields, which the real Play services
     * class has no public way to do.
     */
    public GoogleSignInAccount(Map<String, String> fields) {
        this.fields = fields;
    }

    /** The user id. */
    public String r() {
        return fields.get("id");
    }

    /** The id token. */
    public String s() {
        return fields.get("idToken");
    }

    public String b() {
        return fields.get("displayName");
    }

    public String g() {
        return fields.get("email");
    }

    public String k() {
        return fields.get("familyName");
    }

    public String m() {
        return fields.get("givenName");
    }

    public String o() {
        return fields.get("photoUrl");
    }

    public String p() {
        return fields.get("serverAuthCode");
    }

    public String t() {
        return fields.get("grantedScopes");
    }

    public String u() {
        return fields.get("expirationTime");
    }

    public String v() {
        return fields.get("obfuscatedId");
    }
}
