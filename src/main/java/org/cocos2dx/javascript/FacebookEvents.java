/*
 * Wraps an AppEventsLogger behind a lazily created singleton so game code can log named events,
 * with or without string parameters. The shared logger and activity live in static fields that
 * init fills from the Context it is given.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import org.cocos2dx.javascript.service.BaseSdk;

/**
 * Shared logging entry point. eventLogger is static and is assigned only in init,
 * so both logging methods throw NullPointerException if called before it.
 */
public class FacebookEvents extends BaseSdk {
    private static FacebookEvents instance;
    private static AppEventsLogger eventLogger;
    private static Activity activity;

    /**
     * Created on the first call and returned on every later call.
     */
    public static FacebookEvents getInstance() {
        if (instance == null) {
            instance = new FacebookEvents();
        }

        return instance;
    }

    /**
     * Builds a Bundle from four key/value string pairs and logs it under eventTitle with a fixed
     * value to sum of 54.23.
     */
    public void fbCustomEvent(String eventTitle, String keyUid, String keyToken, String keyIp, String keyM, String token, String uid, String m, String ip) {
        Bundle params = new Bundle();
        params.putString(keyUid, token);
        params.putString(keyToken, uid);
        params.putString(keyIp, m);
        params.putString(keyM, ip);
        eventLogger.logEvent(eventTitle, 54.23, params);
    }

    public void fbEvent(String eventTitle) {
        eventLogger.logEvent(eventTitle);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The cast throws ClassCastException when init receives a Context that is not an Activity.
        activity = (Activity) context;
        eventLogger = AppEventsLogger.newLogger(activity);
    }

}
