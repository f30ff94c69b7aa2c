/*
 * Checks that starting AppActivity readies the analytics singleton, so an event logs at once, and
 * that pausing the activity reaches the attribution SDK as an onPause line.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startInitialisesTheSdkClassesAndHandsOnThePause() {
        ActivityController<AppActivity> app = startApp();

        FirebaseEvents.getInstance().logEventWithId("level_up", "7");
        assertEquals(List.of("level_up id=7"), logs(FirebaseAnalytics.TAG));

        app.pause();
        assertTrue(logs(Adjust.TAG).contains("onPause"));
    }
}
