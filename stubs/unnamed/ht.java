// Stand-in for the Facebook SDK's share dialog: the share screen is started for a result carrying
// the link and the quote; the outcome comes back through the activity and the callback manager.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ht {
    public static final String ACTION_SHARE = "unnamed.facebook.SHARE";
    public static final int REQUEST_CODE = 64207;

    private final Activity activity;

    public ht(Activity activity) {
        this.activity = activity;
    }

    /** Registers the share callback. */
    public void h(yh callbackManager, ai<yr> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new yr());
    }

    /** Starts the share screen. */
    public void j(vs content) {
        Intent intent = new Intent(ACTION_SHARE)
                .putExtra("link", String.valueOf(content.link))
                .putExtra("quote", content.quote);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
