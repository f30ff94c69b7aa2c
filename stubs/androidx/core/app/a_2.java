package androidx.core.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity helper: the permission request hands on to the
 * Android framework.
 */
public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
