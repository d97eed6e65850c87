/*
 * Feeds data messages straight to the app's messaging service and reads the result back from the
 * shadow notification manager. Each check covers how the url field picks the channel, the
 * notification id, the title text and the activity a tap starts. receive() grants the notification
 * permission, creates a fresh service and adds title and body only when a title is given. Each tap
 * is simulated by sending the content intent, and the next started activity is taken from the
 * application's shadow. The last two tests cover a denied permission, where nothing is posted, and
 * a broadcast to the receiver, which also yields a job-channel notification.
 */
package com.telrorix.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.activities.SplashActivity;
import com.telrorix.app.push.NotificationBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's push display: a message's url picks channel, id and the screen its tap opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void receive(String url, String title, String body) {
        // Permission is granted before the service is built. The denied-permission test shows that
        // without it nothing is posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DiceIterableFirebaseMessagingService service =
                Robolectric.buildService(DiceIterableFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder(app.getPackageName()).addData("url", url);
        // With a null title only the url is sent, which is how the unknown-url test reaches the
        // default title.
        if (title != null) {
            message.addData("title", title).addData("body", body);
        }
        // The service is called directly, so nothing passes through Firebase delivery.
        service.onMessageReceived(message.build());
    }

    @Test
    public void jobPushShowsOnTheJobChannelAndOpensJobDetails() throws Exception {
        String url = "https://www.jobboard.example/job-detail/j-101";
        receive(url, "Android Developer", "A new job matches your search");

        // A job-detail url is looked up under id 100, and a missing notification there fails the
        // test at the next line.
        Notification shown = shadowOf(manager).getNotification(100);
        assertEquals("NOTIFICIATION_CHANNEL_JOB", shown.getChannelId());
        assertEquals("Android Developer", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("A new job matches your search", shown.extras.getString(NotificationCompat.EXTRA_TEXT));

        // Sending the PendingIntent makes Robolectric record the started activity on the
        // application's shadow.
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The push url becomes the intent's data, so the job screen gets the whole link.
        assertEquals(Uri.parse(url), opened.getData());
    }

    @Test
    public void newsPushOpensTheArticleOnItsLink() throws Exception {
        String url = "https://news.jobboard.example/kotlin-2-2";
        receive(url, "Kotlin 2.2 released", "What is new.");

        shadowOf(manager).getNotification(200).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DashBoardWebActivity.class.getName(), opened.getComponent().getClassName());
        // the article screen stays open on the push's link
        DashBoardWebActivity article = Robolectric.buildActivity(DashBoardWebActivity.class, opened).setup().get();
        assertFalse(article.isFinishing());
        // The WebView's shadow keeps the last loaded url. Equality shows that the push link was
        // loaded unchanged.
        assertEquals(url, shadowOf(article.getBinding().wvReaderview).getLastLoadedUrl());
    }

    @Test
    public void unknownUrlGetsTheDefaultTextAndOpensTheLinkItself() throws Exception {
        String url = "https://elsewhere.example/page";
        receive(url, null, null);

        // A host the app does not recognize is posted under id 600 on the OTHER channel.
        Notification shown = shadowOf(manager).getNotification(600);
        assertEquals("NOTIFICIATION_CHANNEL_OTHER", shown.getChannelId());
        // The message had no title, so the title falls back to the string resource.
        assertEquals(app.getString(com.telrorix.app.jobs.R.string.notification_other_default_title),
                shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // With an action and no component, the intent is implicit and left to whatever resolves
        // the link.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertNull(opened.getComponent());
        assertEquals(Uri.parse(url), opened.getData());
    }

    @Test
    public void aPushWithoutItsOwnScreenComesBackIntoTheApp() throws Exception {
        receive("https://www.jobboard.example/messages", "New message", "Acme wrote to you");

        // This link also lands under id 600, as unknown hosts do.
        shadowOf(manager).getNotification(600).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // the plain link is taken by the app's link filter, not by a browser
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }

    @Test
    public void withoutNotificationPermissionNothingIsShown() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DiceIterableFirebaseMessagingService service =
                Robolectric.buildService(DiceIterableFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder(app.getPackageName())
                .addData("url", "https://www.jobboard.example/job-detail/j-101").build());
        // A size of zero means nothing was posted under any id, not just the job id.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void settingsTestPushIsShownByTheReceiver() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // what the settings screen's test-push button sends
        app.sendBroadcast(new Intent(app, NotificationBroadcastReceiver.class)
                .putExtra("url", "https://www.jobboard.example/jobs/search?q=kotlin"));
        // The broadcast is delivered on the main looper, so the looper is idled before the manager
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // A search link goes to the job channel under id 100, the same as a job-detail link.
        Notification shown = shadowOf(manager).getNotification(100);
        assertEquals("NOTIFICIATION_CHANNEL_JOB", shown.getChannelId());
    }
}
