/*
 * Keeps the device location up to date for the game. init stores the activity and calls
 * startLocating. startLocating shows a dialog asking to turn location sources on, asks for
 * permission, or registers for updates from both the GPS and network providers. Every non-null fix
 * passes through updateLocation. startLocating runs again after permission is granted, after the
 * location settings screen returns, and when a provider is enabled, while a disabled provider
 * brings the dialog back. Everything uses the static activity, so init must run before any other
 * call.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.cocos2dx.javascript.service.BaseSdk;
import org.cocos2dx.lib.R;

/**
 * Continuous location tracker. The latest fix is kept in lastLocation and read as text
 * through getLocationText.
 */
public class LocationTracker extends BaseSdk implements LocationListener {
    /**
     * Request code for the location settings screen, matched in onActivityResult.
     */
    public static final int LOCATION_CODE2 = 302;
    /**
     * Request code for the permission prompt, matched in onRequestPermissionsResult.
     */
    public static final int LOCATION_CODE = 301;
    private static LocationTracker instance;
    private static Activity activity;
    public Location lastLocation;
    private LocationManager locationManager;
    /**
     * Only one dialog is kept here at a time. showGpsDialog replaces it, and updateLocation or
     * onProviderEnabled closes it.
     */
    private AlertDialog dialog;

    private void startLocating() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // The provider check applies only before the first fix; once lastLocation is set, locating
        // goes on even with a provider off.
        if (lastLocation == null) {
            // Both providers must be on: with GPS on and network off, the dialog is still shown
            // and locating stops here.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                showGpsDialog();
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fine or coarse is enough, as a user may grant only approximate location.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_CODE);
                // Stops here. A granted result in onRequestPermissionsResult calls startLocating
                // again.
                return;
            }
        }

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // The chosen provider is used only to read a cached fix, so lastLocation can be set before
        // the first live update arrives.
        String provider = locationManager.getBestProvider(criteria, true);

        // Both providers are registered with 0 ms and 0 m, so every update is delivered until
        // onDestroy removes them.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        Location location = locationManager.getLastKnownLocation(provider);
        // updateLocation ignores null, so a provider without a cached fix leaves lastLocation
        // unchanged.
        updateLocation(location);
    }

    public static LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    /**
     * Posts activity.finish to run 500 ms later on the looper of the calling thread.
     */
    private void finish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, 500);
    }

    public String appealFewerTrain() {
        return "asdfgfhjsdf";
    }

    public String copyAideLevel() {
        return "asdfasdfdfasdf";
    }

    @Override
    public void onDestroy() {
        // locationManager is assigned only in startLocating, so this expects startLocating to have
        // run.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                // Fine or coarse is enough. A denial of both does nothing further.
                if (grantResults.length > 0 &&
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED ||
                        grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    startLocating();
                }
                break;
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The context must be an Activity, or the cast throws. It is stored statically for
        // dialogs, permission requests and the settings screen.
        activity = (Activity) context;
        startLocating();
    }

    /**
     * Handles both the cached seed and live fixes. Any real fix also closes an open dialog.
     */
    private void updateLocation(Location location) {
        if (location == null) return;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        lastLocation = location;
    }

    @Override
    public void onLocationChanged(Location location) {
        updateLocation(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Either provider being turned off shows the dialog again, even when lastLocation is
        // already set.
        showGpsDialog();
    }

    @Override
    public void onProviderEnabled(String provider) {
        // The dialog is closed before startLocating, which shows a new one if the other provider
        // is still off and no fix exists yet.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        startLocating();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.e("TAG", "11111111");
    }

    public void showGpsDialog() {
        // Closing the previous dialog first keeps only one on screen across repeated provider
        // events.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("WARN")
                .setMessage("Please enable GPS and Internet access, refuse to normal game")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the outer dialog field, not the parameter that hides it, so the
                        // field is cleared too.
                        LocationTracker.this.dialog.dismiss();
                        LocationTracker.this.dialog = null;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The result arrives in onActivityResult under LOCATION_CODE2, which
                        // restarts locating.
                        activity.startActivityForResult(intent, LOCATION_CODE2);
                    }
                }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; the field keeps the closed dialog until the
                    // next showGpsDialog or fix.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Longitude comes first, for example "13.4/52.5" for longitude 13.4 and latitude 52.5, or ""
     * before the first fix.
     */
    public String getLocationText() {
        String r = "";
        if (lastLocation != null) {
            r += lastLocation.getLongitude() + "/" + lastLocation.getLatitude();
        }
        return r;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOCATION_CODE2: {
                // Runs whatever the user chose in settings; if no fix exists yet and either
                // provider is still off, the dialog appears again.
                startLocating();
            }
            break;
        }

    }
}
