package b.f.e;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the support library's context helpers; both hand on to the Android framework.
 */
public class a_2 {

    /** Checks a permission for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Reads a colour resource. */
    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
