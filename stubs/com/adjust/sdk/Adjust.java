package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Adjust attribution SDK's entry point: nothing is sent, each call is written to
 * the log. The device ids it hands out are made here once per process.
 */
public final class Adjust {

    public static final String TAG = "Adjust";

    private static String adid;

    private static String googleAdId;

    public static synchronized void onCreate(AdjustConfig config) {
        if (adid == null) {
            adid = UUID.randomUUID().toString();
        }
        Log.i(TAG, "onCreate " + config);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    /** Null until onCreate has run. */
    public static synchronized String getAdid() {
        return adid;
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead listener) {
        synchronized (Adjust.class) {
            if (googleAdId == null) {
                googleAdId = UUID.randomUUID().toString();
            }
        }
        listener.onGoogleAdIdRead(googleAdId);
    }
}
