package androidx.core.app;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a support library handle taken from a context. Its callers tell nothing more of
 * the action they trigger, so the call is written to the log.
 */
public class i {

    public static final String TAG = "androidx.core.app.i";

    private final Context context;

    private i(Context context) {
        this.context = context;
    }

    public static i a(Context context) {
        return new i(context);
    }

    public void a() {
        Log.i(TAG, "a() for " + context.getPackageName());
    }
}
