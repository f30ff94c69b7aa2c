/*
 * Exposes event, purchase, share and earned-currency logging through a lazily created singleton.
 * init passes the Activity it receives to ControlProtocolHostMove's shared instance, and each
 * logging method then passes its arguments on unchanged.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.javascript.service.BaseSdk;

/**
 * Thin wrapper. Every call is forwarded to the ControlProtocolHostMove shared instance, which gets
 * the same Activity in init.
 */
public class FirebaseEvents extends BaseSdk {
    private static FirebaseEvents instance;

    private static Activity activity;

    private boolean enabled = false;

    /**
     * Created on the first call and returned on every later call.
     */
    public static FirebaseEvents getInstance() {
        if (instance == null) {
            instance = new FirebaseEvents();
        }

        return instance;
    }

    /**
     * Static, so it can be called without this class's getInstance or init; the result of
     * getInstance() on the first line is discarded, and only the static call logs.
     */
    public static void logEarnedCurrency(Double value) {
        ControlProtocolHostMove.getInstance();
        ControlProtocolHostMove.logEarnedCurrency(value);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // The cast throws ClassCastException for a non-Activity Context, before anything reaches
        // the delegate.
        activity = (Activity) context;
        ControlProtocolHostMove.getInstance().init(activity);
    }

    public void logEvent(String event, String key1, String key2, String key3, String value, String value1, String value2) {
        ControlProtocolHostMove.getInstance().logEvent(event, key1, key2, key3, value, value1, value2);
    }

    public void logPurchase(String event, String transactionId, String value, String currency) {
        ControlProtocolHostMove.getInstance().logPurchase(event, transactionId, value, currency);
    }

    public void logShare(String data) {
        ControlProtocolHostMove.getInstance().logShare(data);
    }

    public void logEventWithId(String event, String content) {
        ControlProtocolHostMove.getInstance().logEventWithId(event, content);
    }
}
