// Stand-in for the Facebook SDK's login manager: the login screen is started for a result, which
// comes back through the activity and the callback manager. A user id and token in it make a
// success, and that token becomes the current one.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;

public class nr {
    public static final String ACTION_LOGIN = "unnamed.facebook.LOGIN";
    public static final int REQUEST_CODE = 64206;

    private static nr instance;

    public static nr g() {
        if (instance == null) {
            instance = new nr();
        }
        return instance;
    }

    /** Registers the login callback. */
    public void q(yh callbackManager, ai<pr> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> {
            ph.current = new ph(data.getStringExtra("access_token"), data.getStringExtra("user_id"));
            return new pr(ph.current);
        });
    }

    /** Starts the login screen. */
    public void l(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Logs out. */
    public void m() {
        ph.current = null;
    }
}
