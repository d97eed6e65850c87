/*
 * Robolectric tests of the campaigns the Lorrovia SDK runs once LorroviaActivity has started it.
 * Before each test the SDK is pointed at the app's configured feedback server, and the default
 * locale is saved because some tests change it. Each test opens the screen, waits for the form,
 * and then polls the fragment manager for the dialog tagged Constants.CAMPAIGN_FORM_TAG, with
 * bounded settle loops. Results are read back from StandInServer: the campaign's view count and
 * its passive-feedback list. The tests cover one view per device, language targeting, queueing
 * while a LocalHttpServer refuses, sending through FeedbackSubmissionService, and campaigns cached
 * at an earlier start.
 */
package com.telrorix.app.jobs.activities.feedback;

import static com.telrorix.app.jobs.activities.feedback.LorroviaActivityTest.find;
import static com.telrorix.app.jobs.activities.feedback.LorroviaActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.lorrovia.sdk.ubform.Constants;
import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.net.FeedbackSubmissionService;
import com.telrorix.app.jobs.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import testsupport.LocalHttpServer;
import testsupport.StandInServer;

/**
 * The feedback SDK's campaigns as the feedback screen starts the SDK: the stand-in server runs one
 * campaign for the app, targeted at the app's launch with the language "en". It is shown once, its
 * answers go to passive feedback, and answers that could not be sent are queued and sent later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorroviaCampaignTest {

    /**
     * The API base under which StandInServer is queried for the view count, the stored passive
     * feedback and the campaign form.
     */
    private static final String SERVER = "https://api.lorrovia.example/v1";
    /**
     * Locale.setDefault is JVM-wide, so the value saved here is put back after each test to keep
     * the German and US settings from leaking into later tests.
     */
    private Locale locale;

    @Before
    public void pointAtTheStandIn() {
        locale = Locale.getDefault();
        Application app = ApplicationProvider.getApplicationContext();
        // Resets the base URL, which some tests move to a LocalHttpServer, so each test starts
        // from the configured server.
        Lorrovia.getInstance(app).setBaseUrl(app.getString(R.string.lorrovia_base_url));
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Opens the feedback screen and waits until its form is in; returns it. */
    private static LorroviaActivity open() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        LorroviaActivity activity = Robolectric.buildActivity(LorroviaActivity.class,
                LorroviaActivity.newIntent(app, app.getString(R.string.lorrovia_general_feedback_form_id))).setup().get();
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentById(R.id.container) == null; i++) {
            settle();
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        return activity;
    }

    private static DialogFragment awaitCampaign(LorroviaActivity activity) throws InterruptedException {
        // Up to 30 settle rounds, about nine seconds. It returns null if no campaign dialog
        // appeared in that time, and the negative tests rely on that.
        for (int i = 0; i < 30 && campaign(activity) == null; i++) {
            settle();
        }
        return campaign(activity);
    }

    private static DialogFragment campaign(LorroviaActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(Constants.CAMPAIGN_FORM_TAG);
        // A fragment that is still found but no longer added counts as closed, so awaitClosed can
        // end once the dialog is dismissed.
        return fragment == null || !fragment.isAdded() ? null : (DialogFragment) fragment;
    }

    private static void awaitClosed(LorroviaActivity activity) throws InterruptedException {
        for (int i = 0; i < 30 && campaign(activity) != null; i++) {
            settle();
        }
    }

    /** Rates the campaign form, leaves a comment and presses its submit button. */
    private static void answer(DialogFragment form, String comment) {
        View view = form.requireView();
        // The first RatingBar, EditText and Button in tree order are taken as the rating, comment
        // and submit. The rating of 4 is what the tests later read back as the ease answer.
        find(view, RatingBar.class).get(0).setRating(4);
        find(view, EditText.class).get(0).setText(comment);
        find(view, Button.class).get(0).performClick();
    }

    @Test
    public void aTargetedCampaignShowsItsFormOnceAndItsAnswersGoToPassiveFeedback() throws Exception {
        // The count is read before opening, so the check below is relative and holds whatever
        // earlier runs added.
        int viewsBefore = StandInServer.get(SERVER + "/campaigns/camp-launch/views").getInt("views");
        LorroviaActivity activity = open();
        DialogFragment form = awaitCampaign(activity);
        assertNotNull("the launch campaign's form is shown", form);
        assertTrue(form.getShowsDialog());
        int views = viewsBefore;
        // The view is reported asynchronously, so the loop polls until the count moves, for at
        // most 30 rounds.
        for (int i = 0; i < 30 && views == viewsBefore; i++) {
            settle();
            views = StandInServer.get(SERVER + "/campaigns/camp-launch/views").getInt("views");
        }
        assertEquals("the campaign counts as shown once", viewsBefore + 1, views);

        String comment = "Found one in a day " + UUID.randomUUID();
        answer(form, comment);
        JSONObject sent = StandInServer.await(SERVER + "/passive-feedback?campaignId=camp-launch", "feedback",
                f -> comment.equals(f.optJSONObject("answers").optString("comment")));
        assertNotNull(sent);
        assertEquals("launch-survey", sent.getString("formId"));
        assertEquals("YOUR_LORROVIA_APP_ID", sent.getString("appId"));
        assertEquals(4, sent.getJSONObject("answers").getInt("ease"));
        awaitClosed(activity);
        assertNull("the campaign form closes", campaign(activity));
        assertFalse("the feedback screen stays", activity.isFinishing());

        // the campaign counts as shown on this device: the next start shows no campaign
        LorroviaActivity again = open();
        settle();
        assertNull(awaitCampaign(again));
    }

    @Test
    public void aCampaignTargetedAtAnotherLanguageIsNotShown() throws Exception {
        // Locale.GERMANY has the language de, so a campaign targeted at en must not match.
        Locale.setDefault(Locale.GERMANY);
        LorroviaActivity activity = open();
        assertNull(awaitCampaign(activity));
    }

    @Test
    public void answersThatCouldNotBeSentAreQueuedAndSentOnceOnline() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        LorroviaActivity activity = open();
        DialogFragment form = awaitCampaign(activity);
        assertNotNull(form);
        String comment = "Queued " + UUID.randomUUID();
        // Every request to this server gets a 503, so the campaign answer cannot be delivered.
        try (LocalHttpServer down = new LocalHttpServer()) {
            down.respond(503, "");
            Lorrovia.getInstance(app).setBaseUrl(down.url());
            answer(form, comment);
            LocalHttpServer.Request refused = down.take(5000);
            assertNotNull(refused);
            // The refused request went to /passive-feedback, the same path the queued answer later
            // reaches on the configured server.
            assertEquals("/passive-feedback", refused.path);
            awaitClosed(activity);
        }
        assertNull("the form closes; its answers wait", campaign(activity));
        // Started services are taken one at a time from the shadow. Others started meanwhile are
        // skipped until the submission service turns up or none are left.
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !FeedbackSubmissionService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the submission service is started", started);

        // back online: the service sends what waits in the queue
        Lorrovia.getInstance(app).setBaseUrl(app.getString(R.string.lorrovia_base_url));
        // Robolectric only records started services, so this one is built and started by hand with
        // the recorded intent before the connectivity broadcast is sent.
        Robolectric.buildService(FeedbackSubmissionService.class, started).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        JSONObject sent = StandInServer.await(SERVER + "/passive-feedback?campaignId=camp-launch", "feedback",
                f -> comment.equals(f.optJSONObject("answers").optString("comment")));
        assertNotNull(sent);
        assertEquals(4, sent.getJSONObject("answers").getInt("ease"));

        // sent answers leave the queue: the next time the device comes online nothing is sent again
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        settle();
        // Two more settle rounds give a repeated send time to show up. Exactly one stored entry
        // with this comment proves the queue did not send it twice.
        assertEquals(1, received(comment));
    }

    private static int received(String comment) throws Exception {
        // Counts the stored launch-campaign entries whose answers carry this comment. An entry
        // with no comment yields an empty string and never matches, because every comment used
        // here is non-empty.
        JSONArray all = StandInServer.get(SERVER + "/passive-feedback?campaignId=camp-launch").getJSONArray("feedback");
        int count = 0;
        for (int i = 0; i < all.length(); i++) {
            if (comment.equals(all.getJSONObject(i).getJSONObject("answers").optString("comment"))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void offlineTheCampaignsCachedAtTheLastStartAreUsed() throws Exception {
        // the first start caches the campaign; another language keeps it from showing
        Locale.setDefault(Locale.GERMANY);
        assertNull(awaitCampaign(open()));

        // Locale.US has the language en, which matches the campaign's target again.
        Locale.setDefault(Locale.US);
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.<Application>getApplicationContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to anything that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // a server that knows no campaigns (it answers every request with the campaign's form)
        try (LocalHttpServer server = new LocalHttpServer()) {
            // The server's only reply is the campaign's form, so a campaign that now shows must
            // come from the list cached during the German start.
            server.respond(200, StandInServer.get(SERVER + "/forms/launch-survey").toString());
            Lorrovia.getInstance(ApplicationProvider.getApplicationContext()).setBaseUrl(server.url());
            assertNotNull("the cached campaign is shown", awaitCampaign(open()));
        }
    }
}
