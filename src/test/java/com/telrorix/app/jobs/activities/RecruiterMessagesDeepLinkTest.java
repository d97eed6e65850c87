/*
 * Checks that the main screen forwards recruiter-profile and messages links to their own screens,
 * whether the link arrives directly or from a tapped push notification. openedBy builds the main
 * screen with the given intent and returns the next activity start it recorded. Each test then
 * inspects only the target class and extras of that forwarded intent. The push test feeds a data
 * message to the messaging service, fires the posted notification's content intent, and passes the
 * resulting intent through openedBy in turn.
 */
package com.telrorix.app.jobs.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.telrorix.app.elbeBex.ui.ElbeBexActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.MessagingActivity;
import com.telrorix.app.notifications.DiceIterableFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recruiter-profile and messages links opened on the main screen go on to their screens. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterMessagesDeepLinkTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Returns null if the main screen started nothing; callers then fail on getComponent rather
     * than with an assertion message.
     */
    private static Intent openedBy(Intent link) {
        MainDiceActivity main = Robolectric.buildActivity(MainDiceActivity.class, link).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aRecruiterLinkOpensTheRecruitersProfile() {
        Intent profile = openedBy(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobboard.example/recruiter-profile?id=r-42")));
        assertEquals(ElbeBexActivity.class.getName(), profile.getComponent().getClassName());
        // The recruiter id from the link's id query parameter is expected under an extra keyed by
        // the recruiter_id string resource, not by a literal.
        assertEquals("r-42", profile.getStringExtra(app.getString(R.string.recruiter_id)));
    }

    @Test
    public void aMessagesLinkOpensTheConversationList() {
        Intent messaging = openedBy(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobboard.example/messages")));
        assertEquals(MessagingActivity.class.getName(), messaging.getComponent().getClassName());
        // The messages link is expected to select the conversation list through the
        // messagingFragment extra.
        assertEquals("CONVERSATION_LIST_VIEW", messaging.getStringExtra("messagingFragment"));
    }

    @Test
    public void aRecruiterPushOpensTheRecruitersProfile() throws Exception {
        // Grants the notification permission on the shadow application, so posting the
        // notification is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildService(DiceIterableFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder(app.getPackageName())
                        .addData("url", "https://www.jobboard.example/recruiter-profile?id=r-42").build());

        // Looks the notification up by id 700, the id the service is expected to post under;
        // getNotification returns null for any other id.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(700);
        // Sending the PendingIntent under Robolectric records the start on the application, which
        // is why the next line reads it from the app rather than from an activity.
        shown.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(MainDiceActivity.class.getName(), tapped.getComponent().getClassName());

        Intent profile = openedBy(tapped);
        assertEquals(ElbeBexActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("r-42", profile.getStringExtra(app.getString(R.string.recruiter_id)));
    }
}
