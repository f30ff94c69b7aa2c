/*
 * Hosts the game and fans events out to the SDK singletons: onCreate initialises each with this
 * activity, and each later lifecycle, activity-result and permission-result callback runs the
 * superclass first, then every sdkClasses entry in array order.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.gloryking.teenpatti.R;

import org.cocos2dx.javascript.adjust.UncheckedFleeRapidly;
import org.cocos2dx.javascript.service.BaseSdk;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: initialises the SDK classes and hands each lifecycle event on to them.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Filled when the activity is constructed, before onCreate. The getInstance methods shown
     * return one cached object each, so these are the objects onCreate initialises.
     */
    private final BaseSdk[] sdkClasses = {
            OneShotLocation.getInstance(),
            LocationTracker.getInstance(),
            FacebookEvents.getInstance(),
            FirebaseEvents.getInstance(),
            UncheckedFleeRapidly.getInstance(),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneShotLocation.getInstance().init(this);
        // LocationTracker.init starts locating at once, which may show its settings dialog or
        // request location permission.
        LocationTracker.getInstance().init(this);
        FacebookEvents.getInstance().init(this);
        FirebaseEvents.getInstance().init(this);
        // Only this SDK takes an extra argument, a token string read from resources.
        UncheckedFleeRapidly.getInstance().init(this, getString(R.string.adjust_app_token));
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseSdk sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BaseSdk sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (BaseSdk sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each SDK checks for its own request code: 1 for the settings screen OneShotLocation
        // opens, 302 for LocationTracker's.
        for (BaseSdk sdk : sdkClasses) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // OneShotLocation and LocationTracker both use request code 301, so a single permission
        // answer is handled by both.
        for (BaseSdk sdk : sdkClasses) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
