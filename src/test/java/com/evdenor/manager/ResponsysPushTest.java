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
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.manager.iam.EvdeNorMessageAction;
import com.evdenor.manager.iam.EvdeNorMessageViewType;
import com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.analytics.ResponsysTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import testsupport.LocalHttpServer;
import testsupport.StandInServer;

/**
 * The push tracker against a local push server: device registration (sent again after a
 * failure, skipped when nothing changed), linking the user id at log in / out, and reporting a
 * push-opened screen; an in-app message link opens the message screen. Log in links the user id at
 * the local stand-in push server (stubs/server.py) too.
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
            // the first start fetches the server's config, which would replace the routing set here
            awaitConfigFetch();
            PIOConfigurationManager.INSTANCE.setGlobalRoutingUrl(server.url());

            // the token job's result: a token, then registration; a failed one is sent again
            PIODeviceProfiler.INSTANCE.init(app);
            PIODeviceProfiler.INSTANCE.setDeviceToken("token-1");
            server.respond(500, "down");
            PIORegistrationManager.INSTANCE.registerApp();
            assertNotNull(server.take(5000));
            settle();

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
            settle();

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
            settle();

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
            settle();

            // log out unlinks it: the device registers again without a user id
            AnalyticsHelper.trackLogout("user-42");
            LocalHttpServer.Request logout = server.take(5000);
            assertNotNull(logout);
            assertFalse(LocalHttpServer.parseQuery(logout.form().get("payload")).containsKey("ui"));
            assertNull(EvdeNorManager.getInstance(app).getRegisteredUserId());
            settle();

            // an in-app message link for this app (pio-<app id>) opens the message screen
            EvdeNorUrlHandlerService handler = Robolectric.buildService(EvdeNorUrlHandlerService.class).create().get();
            handler.onHandleIntent(new Intent().setData(Uri.parse("pio-jobs://show_iam?style=FULLSCREEN&html=%3Cp%3EHi%3C%2Fp%3E")));
            Intent shown = shadowOf(app).getNextStartedActivity();
            assertEquals(EvdeNorMessageViewActivity.class.getName(), shown.getComponent().getClassName());
            EvdeNorMessageAction action = shown.getParcelableExtra("action");
            assertEquals(EvdeNorMessageViewType.FULLSCREEN, action.getViewType());
            assertEquals("<p>Hi</p>", action.getContent());
            // another app's link is ignored
            handler.onHandleIntent(new Intent().setData(Uri.parse("pio-other://show_iam?style=FULLSCREEN&html=x")));
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            PIOConfigurationManager.INSTANCE.setGlobalRoutingUrl(null);
            AnalyticsHelper.removeTracker(ResponsysTracker.INSTANCE);
        }
    }

    @Test
    public void loginLinksTheUserIdAtThePushServer() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String userId = "user-" + UUID.randomUUID();
        try {
            AnalyticsHelper.addTracker(app, ResponsysTracker.INSTANCE);
            awaitConfigFetch();
            // the SDK's own URLs from the bundled config: https://api.evdenor.com/v2/local/r/jobs_android
            PIOConfigurationManager.INSTANCE.setGlobalRoutingUrl(null);
            PIODeviceProfiler.INSTANCE.init(app);
            PIODeviceProfiler.INSTANCE.setDeviceToken("token-" + userId);

            AnalyticsHelper.trackLogin(userId);

            JSONObject device = StandInServer.await("https://api.evdenor.com/v2/local/devices/jobs_android", "devices",
                    d -> userId.equals(d.optString("ui")));
            assertNotNull(device);
            assertEquals("token-" + userId, device.getString("dt"));
            assertEquals(userId, EvdeNorManager.getInstance(app).getRegisteredUserId());
        } finally {
            AnalyticsHelper.trackLogout(userId);
            settle();
            AnalyticsHelper.removeTracker(ResponsysTracker.INSTANCE);
        }
    }

    /** Waits (at most 5 s) until the config fetch the SDK starts on its first start has been answered. */
    private static void awaitConfigFetch() throws InterruptedException {
        for (int i = 0; i < 50 && PIOConfigurationManager.INSTANCE.getLastFetchTSForAccount("localjobs_android") == null; i++) {
            settle();
        }
    }

    /** Lets the answer reach the SDK: it is read off the main thread and handed back to it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
