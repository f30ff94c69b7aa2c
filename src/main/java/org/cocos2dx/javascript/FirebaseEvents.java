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

    public static FirebaseEvents getInstance() {
        if (instance == null) {
            instance = new FirebaseEvents();
        }

        return instance;
    }

    public static void straightCommitteeNever(Double value) {
        // The returned instance is discarded, so this call runs only for its side effect, before
        // the static method.
        ControlProtocolHostMove.getInstance();
        ControlProtocolHostMove.straightCommitteeNever(value);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        ControlProtocolHostMove.getInstance().init(activity);
    }

    public void cashWanderPreserve(String microsoftUSD, String currencyVND, String appWebToken, String username, String postBackURL, String productName, String SKUProduct) {
        ControlProtocolHostMove.getInstance().cashWanderPreserve(microsoftUSD, currencyVND, appWebToken, username, postBackURL, productName, SKUProduct);
    }

    public void poleSqueezeDeveloping(String eventTitle, String keyUid, String keyIp, String keyM) {
        ControlProtocolHostMove.getInstance().poleSqueezeDeveloping(eventTitle, keyUid, keyIp, keyM);
    }

    public void yellowMoralAppreciate(String eventTitle) {
        ControlProtocolHostMove.getInstance().yellowMoralAppreciate(eventTitle);
    }

    public void regularlyJapaneseFavorite(String key, String value) {
        ControlProtocolHostMove.getInstance().regularlyJapaneseFavorite(key, value);
    }
}
