package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

/**
 * Stand-in for the Facebook app events logger: nothing is sent, each event is written to the log.
 */
public class AppEventsLogger {

    public static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        StringBuilder text = new StringBuilder(eventName).append(' ').append(valueToSum);
        for (String key : new TreeSet<>(parameters.keySet())) {
            text.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.i(TAG, text.toString());
    }
}
