/*
 * Connects the Cocos2d-x game to the Adjust tracking SDK through static helpers and lifecycle
 * hooks inherited from BaseSdk. init must run first: it stores the Activity in a static field,
 * builds the Adjust configuration with logging listeners and starts the SDK. Each static tracking
 * method builds one AdjustEvent from an event token and hands it to Adjust.
 * difficultConsiderNormal reads the advertising id asynchronously and pushes it into JavaScript on
 * the GL thread. onPause and onResume forward the Activity lifecycle so Adjust can follow
 * sessions.
 */
package org.cocos2dx.javascript.adjust;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

import org.cocos2dx.javascript.service.BaseSdk;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class UncheckedFleeRapidly extends BaseSdk {

    private static UncheckedFleeRapidly instance;

    /**
     * Set only by init, so difficultConsiderNormal must run after it; until then
     * this is null.
     */
    private static Activity cachedActivity;
    
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call; the static helpers below do not use it.
     */
    public static UncheckedFleeRapidly getInstance() {
        if (instance == null) {
            instance = new UncheckedFleeRapidly();
        }
        return instance;
    }

    /**
     * Tracks the event named by the token with a fixed callback id, so every event sent through
     * here carries the same id.
     */
    public static void classicEnableException(String str) {
        AdjustEvent adjustEvent = new AdjustEvent(str);
        adjustEvent.setCallbackId("PrettyRandomIdentifier");
        Adjust.trackEvent(adjustEvent);
    }

    /** Reads the Google advertising id and passes it to the JS side on the GL thread. */
    public static void difficultConsiderNormal() {
        Adjust.getGoogleAdId(cachedActivity, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(final String adid) {
                ((Cocos2dxActivity)(cachedActivity)).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The id is placed inside single quotes in the script text, so an id of
                        // abc yields ryyl.platform.onAdjustNotice('abc').
                        Cocos2dxJavascriptJavaBridge.evalString("ryyl.platform.onAdjustNotice('" + adid + "')");
                    }
                });
            }
        });
    }

    /**
     * Reads the id synchronously from Adjust, unlike difficultConsiderNormal, which waits for a
     * callback.
     */
    public static String getAdid() {
        return Adjust.getAdid();
    }

    /**
     * Attaches exactly one callback parameter; each call builds a fresh event, so parameters never
     * carry over between calls.
     */
    public static void intoJewishCluster(String str, String key, String value) {
        AdjustEvent adjustEvent = new AdjustEvent(str);
        adjustEvent.addCallbackParameter(key, value);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The int revenue is widened to a double, so 5 with EUR is sent as 5.0 EUR; fractional amounts
     * cannot pass through this signature.
     */
    public static void nameAbandonApart(String str, int revenue, String currency) {
        AdjustEvent adjustEvent = new AdjustEvent(str);
        adjustEvent.setRevenue(revenue, currency);
        Adjust.trackEvent(adjustEvent);
    }
    
    @Override
    public void onPause() {
        // The base hook runs first, then Adjust is told the Activity is no longer in the
        // foreground.
        super.onPause();
        Adjust.onPause();
    }

    /**
     * This overload never calls init(Context), so the base class context stays unset; ctx must be
     * an Activity or the cast throws ClassCastException.
     */
    public void init(Context ctx, String appToken) {
        cachedActivity = (Activity) ctx;
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        // The environment is fixed to production, so all tracking from this build is sent as live
        // data.
        AdjustConfig config = new AdjustConfig(cachedActivity, appToken, environment, true);
        config.setLogLevel(LogLevel.VERBOSE);

        Log.e("appToken:", appToken);

        // These listeners only write to the log; none of them passes results on to JavaScript.
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                Log.d("example", "Attribution callback called!");
                Log.d("example", "Attribution: " + attribution.toString());
            }
        });

        config.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
                Log.d("example", "Event success callback called!");
                Log.d("example", "Event success data: " + eventSuccessResponseData.toString());
            }
        });

        config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData) {
                Log.d("example", "Event failure callback called!");
                Log.d("example", "Event failure data: " + eventFailureResponseData.toString());
            }
        });

        config.setOnSessionTrackingSucceededListener(new OnSessionTrackingSucceededListener() {
            @Override
            public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData) {
                Log.d("example", "Session success callback called!");
                Log.d("example", "Session success data: " + sessionSuccessResponseData.toString());
            }
        });

        config.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {
            @Override
            public void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailureResponseData) {
                Log.d("example", "Session failure callback called!");
                Log.d("example", "Session failure data: " + sessionFailureResponseData.toString());
            }
        });

        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri deeplink) {
                Log.d("example", "Deferred deep link callback called!");
                Log.d("example", "Deep link URL: " + deeplink);
                // Returning true lets the SDK open the deferred deep link itself.
                return true;
            }
        });

        // Allows queued events and sessions to be sent while the app is in the background.
        config.setSendInBackground(true);

        // Must stay last so the listeners and settings above are all on the configuration when the
        // SDK starts.
        Adjust.onCreate(config);
    }

    @Override
    public void onResume() {
        // Mirrors onPause: the base hook runs first, then Adjust is told the Activity is back in
        // the foreground.
        super.onResume();
        Adjust.onResume();
    }

}
