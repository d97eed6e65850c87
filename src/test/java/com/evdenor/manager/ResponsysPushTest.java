package com.evdenor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.analytics.ResponsysTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import testsupport.LocalHttpServer;

/**
 * The push tracker against a local push server: device registration (sent again after a
 * failure, skipped when nothing changed), linking the user id at log in / out, and reporting a
 * push-opened screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponsysPushTest {

    @Test
    public void registersDeviceLinksUserAndReportsPushOpen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try (LocalHttpServer server = new LocalHttpServer()) {
            AnalyticsHelper.addTracker(app, ResponsysTracker.INSTANCE);

            // the bundled config was read from the assets
            assertTrue(PIOConfigurationManager.INSTANCE.isConfigured());
            assertEquals("jobs_android", EvdeNorManager.getInstance(app).getAPIKey());
            PIOConfigurationManager.INSTANCE.setGlobalRoutingUrl(server.url());

            // the token job's result: a token, then registration; a failed one is sent again
            PIODeviceProfiler.INSTANCE.init(app);
            PIODeviceProfiler.INSTANCE.setDeviceToken("token-1");
            EvdeNorPersistenceManager prefs = new EvdeNorPersistenceManager(app);
            server.respond(500, "down");
            PIORegistrationManager.INSTANCE.registerApp();
            assertNotNull(server.take(5000));
            idleUntil(() -> prefs.getString("registration_request_payload") == null);
            assertEquals(0, prefs.getLong("last_registration_time_in_millis"));

            server.respond(200, "{}");
            PIORegistrationManager.INSTANCE.registerApp();
            LocalHttpServer.Request reg = server.take(5000);
            assertNotNull(reg);
            assertEquals("POST", reg.method);
            assertEquals("/local/jobs_android/reg", reg.path);
            assertEquals("registration", reg.form().get("registration_type"));
            Map<String, String> payload = LocalHttpServer.parseQuery(reg.form().get("payload"));
            assertEquals("token-1", payload.get("dt"));
            assertNotNull(payload.get("di"));
            assertNull(payload.get("ui"));
            idleUntil(() -> prefs.getLong("last_registration_time_in_millis") > 0);

            // nothing changed and 12 h have not passed: no request
            PIORegistrationManager.INSTANCE.registerApp();
            assertNull(server.take(300));

            // log in links the user id
            AnalyticsHelper.trackLogin("user-42");
            LocalHttpServer.Request login = server.take(5000);
            assertNotNull(login);
            assertEquals("/local/jobs_android/reg", login.path);
            assertEquals("user-42", LocalHttpServer.parseQuery(login.form().get("payload")).get("ui"));
            assertEquals("user-42", EvdeNorManager.getInstance(app).getRegisteredUserId());
            shadowOf(Looper.getMainLooper()).idle();

            // a screen opened from a push reports the open with the push's engagement id
            Intent push = new Intent("com.telrorix.app.jobs.PUSHIOPUSH")
                    .putExtra(EvdeNorManager.EVDENOR_ENGAGEMENTID_KEY, "eng-7");
            Robolectric.buildActivity(Activity.class, push).create().start();
            LocalHttpServer.Request open = server.take(5000);
            assertNotNull(open);
            assertEquals("/local/jobs_android/open", open.path);
            Map<String, String> engagement = LocalHttpServer.parseQuery(open.form().get("payload"));
            assertEquals("eng-7", engagement.get("ei"));
            assertEquals("launch", engagement.get("m"));
            shadowOf(Looper.getMainLooper()).idle();

            // log out unlinks it: the device registers again without a user id
            AnalyticsHelper.trackLogout("user-42");
            LocalHttpServer.Request logout = server.take(5000);
            assertNotNull(logout);
            assertFalse(LocalHttpServer.parseQuery(logout.form().get("payload")).containsKey("ui"));
            assertNull(EvdeNorManager.getInstance(app).getRegisteredUserId());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AnalyticsHelper.removeTracker(ResponsysTracker.INSTANCE);
        }
    }

    interface Condition {
        boolean holds();
    }

    private static void idleUntil(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.holds());
    }
}
