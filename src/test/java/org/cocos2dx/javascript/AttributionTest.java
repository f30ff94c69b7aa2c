/*
 * Drives the attribution calls of UncheckedFleeRapidly and the activity lifecycle, then checks the
 * exact sequence logged under the attribution tag, that an adid is available, and that exactly one
 * script reached the JavaScript bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.gloryking.teenpatti.R;

import org.cocos2dx.javascript.adjust.UncheckedFleeRapidly;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class AttributionTest extends AppTestBase {

    @Test
    public void eventsIdsAndLifecycleReachTheAttributionSdk() {
        ActivityController<AppActivity> app = startApp();
        // ev1 is the only event that is logged with a callbackId.
        UncheckedFleeRapidly.classicEnableException("ev1");
        UncheckedFleeRapidly.intoJewishCluster("ev2", "uid", "u1");
        UncheckedFleeRapidly.nameAbandonApart("ev3", 5, "USD");
        UncheckedFleeRapidly.difficultConsiderNormal();
        app.pause().resume();

        // onCreate and the first onResume come from startApp, before the three events; the last
        // onPause and onResume come from app.pause().resume().
        assertEquals(List.of(
                "onCreate appToken=" + app.get().getString(R.string.adjust_app_token)
                        + " environment=production logLevel=VERBOSE sendInBackground=true",
                "onResume",
                "trackEvent ev1 callbackId=PrettyRandomIdentifier callbackParameters={} revenue=null null",
                "trackEvent ev2 callbackId=null callbackParameters={uid=u1} revenue=null null",
                "trackEvent ev3 callbackId=null callbackParameters={} revenue=5.0 USD",
                "onPause",
                "onResume"), logs(Adjust.TAG));
        assertNotNull(UncheckedFleeRapidly.getAdid());
        List<String> scripts = logs(Cocos2dxJavascriptJavaBridge.TAG);
        assertEquals(1, scripts.size());
        // The script must call ryyl.platform.onAdjustNotice with one quoted id made only of hex
        // digits and dashes.
        assertTrue(scripts.get(0), scripts.get(0).matches("ryyl\\.platform\\.onAdjustNotice\\('[-0-9a-f]+'\\)"));
    }
}
