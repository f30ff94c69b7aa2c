/*
 * Base for the Robolectric tests: before each test it resets the listed singletons' static state,
 * and it offers helpers to start the activity, grant location permissions, reach the shadow
 * location manager, run pending main-looper tasks and read log messages by tag.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import org.cocos2dx.javascript.adjust.UncheckedFleeRapidly;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts every test as a new process would: the SDK singletons hold static state, which a
 * Robolectric sandbox keeps from one test to the next, so it is cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void clearSdkState() throws IllegalAccessException {
        for (Class<?> sdk : new Class<?>[]{ControlProtocolHostMove.class, OneShotLocation.class,
                LocationTracker.class, FacebookEvents.class, FirebaseEvents.class,
                UncheckedFleeRapidly.class}) {
            for (Field field : sdk.getDeclaredFields()) {
                // Only static, non-final fields are reset; instance fields and constants are left
                // alone.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    // A boolean field is set to false, every other field to null.
                    field.set(null, field.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
    }

    static ActivityController<AppActivity> startApp() {
        // setup takes the activity through create, start and resume, so each test begins with a
        // resumed AppActivity.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static void grantLocation() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static ShadowLocationManager locationManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
    }

    static void idle() {
        // Runs the tasks already due on the main looper, so callbacks posted by a request or a
        // simulated fix have run before a test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        // Keeps only each entry's message text, in the order it was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
