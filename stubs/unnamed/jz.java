// Stand-in for Google sign-in's client: makes the intent of the sign-in screen.
package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class jz {
    public static final String ACTION_SIGN_IN = "unnamed.google.SIGN_IN";

    private final GoogleSignInOptions options;

    jz(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The sign-in intent. */
    public Intent p() {
        return new Intent(ACTION_SIGN_IN).putExtras(options.options);
    }
}
