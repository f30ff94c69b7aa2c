/*
 * Checks that analytics, push and app-event calls end up as log lines under each service's tag,
 * compared as exact strings. Every test but one starts the app first; that one shows a token
 * received before startup is only handled once the app starts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.core.app.i;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class AnalyticsTest extends AppTestBase {

    @Test
    public void analyticsEventsReachTheAnalyticsService() {
        startApp();
        FirebaseEvents analytics = FirebaseEvents.getInstance();
        // Three names then three values; the expected line pairs them in order and sorts by key,
        // so sku goes with gold_100.
        analytics.logEvent("purchase_click", "sku", "price", "user", "gold_100", "4.99", "u1");
        analytics.logPurchase("purchase", "T1", "4.99", "INR");
        // One number fills both fields, as the expected line shows value=12.0 and
        // virtual_currency_name=12.0.
        FirebaseEvents.logEarnedCurrency(12.0);
        analytics.logEventWithId("level_up", "7");

        assertEquals(List.of(
                "purchase_click price=4.99 sku=gold_100 user=u1",
                "purchase currency=INR transaction_id=T1 value=4.99",
                "earn_virtual_currency value=12.0 virtual_currency_name=12.0",
                "level_up id=7"), logs(FirebaseAnalytics.TAG));
    }

    @Test
    public void jsonEventsReachTheAnalyticsService() {
        startApp();
        // The JSON key userid is logged as userId.
        ControlProtocolHostMove.expensiveCityDozen("{\"userid\":\"u1\",\"time\":\"20:15\"}");
        // The JSON key time_id is logged as item_id.
        FirebaseEvents.getInstance().logShare("{\"content_type\":\"invite\",\"time_id\":\"t9\"}");

        assertEquals(List.of("login_info time=20:15 userId=u1", "share content_type=invite item_id=t9"),
                logs(FirebaseAnalytics.TAG));
    }

    @Test
    public void loginJsonWithoutUseridLogsNothing() {
        startApp();
        // The key here is userId, not userid, and without userid nothing at all is logged.
        ControlProtocolHostMove.expensiveCityDozen("{\"userId\":\"u1\",\"time\":\"20:15\"}");

        assertEquals(List.of(), logs(FirebaseAnalytics.TAG));
    }

    @Test
    public void pushTokenAndMessageReachTheService() {
        startApp();
        ControlProtocolHostMove service = Robolectric.setupService(ControlProtocolHostMove.class);
        service.onNewToken("token-1");
        Bundle message = new Bundle();
        message.putString("af-uinstall-tracking", "true");
        service.onMessageReceived(new RemoteMessage(message));

        // Only the count is checked: one line under the tag of i for a token plus a message.
        assertEquals(1, logs(i.TAG).size());
    }

    @Test
    public void tokenBeforeAnalyticsIsInitialisedIsHandledOnInit() {
        Robolectric.setupService(ControlProtocolHostMove.class).onNewToken("token-1");
        assertEquals(List.of(), logs(i.TAG));

        startApp();
        assertEquals(1, logs(i.TAG).size());
    }

    @Test
    public void appEventsReachTheLogger() {
        startApp();
        FacebookEvents events = FacebookEvents.getInstance();
        // The line pairs the four names with the last four values in order, sorted by key; 54.23
        // is not among the arguments.
        events.fbCustomEvent("recharge", "uid", "token", "ip", "m", "T", "U", "M", "IP");
        events.fbEvent("open_game");

        assertEquals(List.of("recharge 54.23 ip=M m=IP token=U uid=T", "open_game"), logs(AppEventsLogger.TAG));
    }
}
