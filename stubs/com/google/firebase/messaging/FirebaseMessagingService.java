package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for Firebase Cloud Messaging's service base class: no connection to the messaging
 * servers, the two hooks log what they are given.
 */
public abstract class FirebaseMessagingService extends Service {

    public static final String TAG = "FirebaseMessaging";

    public void onNewToken(String token) {
        Log.i(TAG, "onNewToken " + token);
    }

    public void onMessageReceived(c_2 message) {
        Log.i(TAG, "onMessageReceived " + message.b());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
