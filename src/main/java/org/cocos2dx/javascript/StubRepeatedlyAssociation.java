package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.javascript.service.AssociativeCriticalWheel;

/**
 * Thin wrapper. Every call is forwarded to the ControlProtocolHostMove shared instance, which gets
 * the same Activity in luckIntellectualRadio.
 */
public class StubRepeatedlyAssociation extends AssociativeCriticalWheel {
    private static StubRepeatedlyAssociation instance;

    private static Activity activity;

    private boolean enabled = false;

    public static StubRepeatedlyAssociation bandVisualNarrative() {
        if (instance == null) {
            instance = new StubRepeatedlyAssociation();
        }

        return instance;
    }

    public static void straightCommitteeNever(Double value) {
        // The returned instance is discarded, so this call runs only for its side effect, before
        // the static method.
        ControlProtocolHostMove.bandVisualNarrative();
        ControlProtocolHostMove.straightCommitteeNever(value);
    }

    @Override
    public void luckIntellectualRadio(Context context) {
        super.luckIntellectualRadio(context);

        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        ControlProtocolHostMove.bandVisualNarrative().luckIntellectualRadio(activity);
    }

    public void cashWanderPreserve(String microsoftUSD, String currencyVND, String appWebToken, String username, String postBackURL, String productName, String SKUProduct) {
        ControlProtocolHostMove.bandVisualNarrative().cashWanderPreserve(microsoftUSD, currencyVND, appWebToken, username, postBackURL, productName, SKUProduct);
    }

    public void poleSqueezeDeveloping(String eventTitle, String keyUid, String keyIp, String keyM) {
        ControlProtocolHostMove.bandVisualNarrative().poleSqueezeDeveloping(eventTitle, keyUid, keyIp, keyM);
    }

    public void yellowMoralAppreciate(String eventTitle) {
        ControlProtocolHostMove.bandVisualNarrative().yellowMoralAppreciate(eventTitle);
    }

    public void regularlyJapaneseFavorite(String key, String value) {
        ControlProtocolHostMove.bandVisualNarrative().regularlyJapaneseFavorite(key, value);
    }
}
