// Stand-in for the Facebook SDK's callback manager: hands an activity result to the callback
// registered for its request code. A canceled result is a cancel, a result carrying "error" is
// an error, any other result is a success.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class yh {
    /** The factory. */
    public static class a {
        public static yh a() {
            return new yh();
        }
    }

    interface Handler {
        void handle(int resultCode, Intent data);
    }

    private final Map<Integer, Handler> handlers = new HashMap<>();

    <T> void register(int requestCode, ai<T> callback, Function<Intent, T> success) {
        handlers.put(requestCode, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.a();
            } else if (data == null || data.hasExtra("error")) {
                callback.b(new ci(data == null ? "no result" : data.getStringExtra("error")));
            } else {
                callback.onSuccess(success.apply(data));
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Handler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.handle(resultCode, data);
        return true;
    }
}
