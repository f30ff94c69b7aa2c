/*
 * Tests the two location classes against Robolectric's shadow location manager: OneShotLocation
 * answers a request with one script event, named by the caller, carrying longitude/latitude or an
 * empty string, and LocationTracker keeps the latest fix as text. Tests set permissions and
 * provider states, start the app, simulate a fix, then idle the main looper so callbacks have run
 * before the script log is read.
 */
package org.cocos2dx.javascript;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

public class LocationTest extends AppTestBase {

    /**
     * Builds a fix stamped with the current time; accuracy is in metres, as Location defines it.
     */
    private static Location fix(String provider, double longitude, double latitude, float accuracy) {
        Location location = new Location(provider);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Scripts sent to the JavaScript bridge, read back from its log tag.
     */
    private static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    // One-shot location for the script

    @Test
    public void oneShotLocationIsEmittedToTheScript() {
        grantLocation();
        startApp();
        OneShotLocation.getInstance().requestLocation("onLocation");
        idle();
        locationManager().simulateLocation(fix(GPS_PROVIDER, 116.4, 39.9, 10));
        idle();

        // The value is longitude first, then latitude, joined by a slash: 116.4 and 39.9 give
        // 116.4/39.9.
        assertEquals(List.of("cc.director.emit('onLocation','116.4/39.9')"), scripts());
    }

    @Test
    public void providersOffShowTheDialogAndCancelEmitsEmpty() {
        grantLocation();
        // With GPS turned off before startup, the request shows a dialog instead of waiting for a
        // fix.
        locationManager().setProviderEnabled(GPS_PROVIDER, false);
        startApp();
        OneShotLocation.getInstance().requestLocation("onLocation");
        idle();
        // Cancelling with the negative button emits the event with an empty value.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertEquals(List.of("cc.director.emit('onLocation','')"), scripts());
    }

    @Test
    public void missingPermissionIsRequestedAndAGrantLocates() {
        ActivityController<AppActivity> app = startApp();
        OneShotLocation.getInstance().requestLocation("onLocation");
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(app.get()).getLastRequestedPermission();
        // Without permission the request asks for it under LOCATION_CODE and emits nothing yet.
        assertEquals(OneShotLocation.LOCATION_CODE, request.requestCode);

        grantLocation();
        // Passing the result back to the activity resumes the pending request, so the next fix is
        // emitted.
        app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        locationManager().simulateLocation(fix(GPS_PROVIDER, 116.4, 39.9, 10));
        idle();

        assertEquals(List.of("cc.director.emit('onLocation','116.4/39.9')"), scripts());
    }

    @Test
    public void approximateLocationAloneIsEnoughForBothClasses() {
        locationManager().setProviderEnabled(NETWORK_PROVIDER, true);
        ActivityController<AppActivity> app = startApp();
        OneShotLocation.getInstance().requestLocation("onLocation");
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(app.get()).getLastRequestedPermission();

        // Only coarse location is granted, and the result reports fine denied and coarse granted.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        locationManager().simulateLocation(fix(NETWORK_PROVIDER, 116.4, 39.9, 100));
        idle();
        // A second request, after the first was answered, is served again with the newer fix.
        OneShotLocation.getInstance().requestLocation("onLocation");
        idle();
        locationManager().simulateLocation(fix(NETWORK_PROVIDER, 1.5, 2.5, 100));
        idle();

        assertEquals(List.of("cc.director.emit('onLocation','116.4/39.9')",
                "cc.director.emit('onLocation','1.5/2.5')"), scripts());
        // The tracker took the same network fix, so coarse permission alone serves both classes.
        assertEquals("1.5/2.5", LocationTracker.getInstance().getLocationText());
    }

    @Test
    public void timeoutEmitsTheBestLastKnownFix() {
        grantLocation();
        locationManager().setProviderEnabled(NETWORK_PROVIDER, true);
        // Two last-known fixes exist before startup: GPS with accuracy 10 and network with
        // accuracy 50.
        locationManager().simulateLocation(fix(GPS_PROVIDER, 116.4, 39.9, 10));
        locationManager().simulateLocation(fix(NETWORK_PROVIDER, 1.5, 2.5, 50));
        startApp();
        OneShotLocation.getInstance().requestLocation("onLocation");
        idle();
        // No new fix arrives; after five seconds of looper time the request falls back to a
        // last-known fix, and the GPS one, accuracy 10 against the network's 50, is emitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("cc.director.emit('onLocation','116.4/39.9')"), scripts());
    }

    // Continuous location

    @Test
    public void continuousLocationFollowsTheLatestFixUntilDestroyed() {
        grantLocation();
        locationManager().setProviderEnabled(NETWORK_PROVIDER, true);
        ActivityController<AppActivity> app = startApp();
        LocationTracker tracker = LocationTracker.getInstance();
        // Before any fix the text is empty, not null.
        assertEquals("", tracker.getLocationText());

        locationManager().simulateLocation(fix(GPS_PROVIDER, 116.4, 39.9, 10));
        idle();
        assertEquals("116.4/39.9", tracker.getLocationText());

        // After destroy the tracker takes no new fixes and keeps its last text.
        app.pause().stop().destroy();
        locationManager().simulateLocation(fix(NETWORK_PROVIDER, 1.5, 2.5, 10));
        idle();
        assertEquals("116.4/39.9", tracker.getLocationText());
    }

    @Test
    public void providerTurnedOffShowsTheDialog() {
        grantLocation();
        locationManager().setProviderEnabled(NETWORK_PROVIDER, true);
        startApp();
        // No dialog is shown while the network provider is enabled.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // Turning the provider off after startup is noticed and brings up the dialog.
        locationManager().setProviderEnabled(NETWORK_PROVIDER, false);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }
}
