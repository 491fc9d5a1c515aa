// Stand-in for Google sign-in: the sign-in screen's result is read into an account (its extras:
// "id", "idToken" and the other fields), else into a failure with the result's "status" code
// (12501, canceled, when it has none). The last account signed in is kept on the device.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.HashMap;
import java.util.Map;

public class hz {
    public static final int SIGN_IN_CANCELLED = 12501;
    private static final String PREFS = "google_sign_in";

    private static Context context;

    /** The client. */
    public static jz a(Activity activity, GoogleSignInOptions options) {
        context = activity.getApplicationContext();
        return new jz(options);
    }

    /** The last signed-in account, or null. */
    @SuppressWarnings("unchecked")
    public static GoogleSignInAccount c(Context context) {
        Map<String, String> fields = (Map<String, String>) prefs(context).getAll();
        return fields.isEmpty() ? null : new GoogleSignInAccount(fields);
    }

    /** The task of a sign-in result. */
    public static b91<GoogleSignInAccount> d(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            int status = data == null ? SIGN_IN_CANCELLED : data.getIntExtra("status", SIGN_IN_CANCELLED);
            return new b91<>(null, new q20(status));
        }
        Map<String, String> fields = new HashMap<>();
        SharedPreferences.Editor saved = prefs(context).edit().clear();
        Bundle extras = data.getExtras();
        for (String key : extras.keySet()) {
            fields.put(key, String.valueOf(extras.get(key)));
            saved.putString(key, fields.get(key));
        }
        saved.apply();
        return new b91<>(new GoogleSignInAccount(fields), null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
