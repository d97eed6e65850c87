/*
 * Robolectric tests of LorroviaActivity, which is opened with a form id through newIntent. The
 * Lorrovia SDK is reached through a singleton whose base URL carries over between tests, so each
 * test sets it first. It points either at the app's configured feedback server, whose stored
 * submissions are checked through StandInServer, or at a LocalHttpServer whose queued status and
 * body decide each case. The static helpers settle and find are shared with LorroviaCampaignTest.
 * settle lets background replies reach the main thread, and find walks the view tree to reach the
 * fields the SDK builds at run time.
 */
package com.telrorix.app.jobs.activities.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.lorrovia.sdk.ubform.Lorrovia;
import com.telrorix.app.jobs.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import testsupport.LocalHttpServer;
import testsupport.StandInServer;

/**
 * The feedback screen: load a form by id from the stand-in feedback server, fill it in, submit it
 * there; an unknown form and a refused submission against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorroviaActivityTest {

    /**
     * A one-page form with a required star rating, a radio field offering Search and Profile, and
     * a free-text comment. A LocalHttpServer returns it whenever a test needs a known form.
     */
    private static final String FORM = "{\"id\":\"general-feedback\",\"appTitle\":\"Tell us\",\"pages\":[{\"fields\":["
            + "{\"id\":\"stars\",\"type\":\"star\",\"title\":\"Your rating\",\"required\":true},"
            + "{\"id\":\"topic\",\"type\":\"radio\",\"title\":\"About\",\"options\":[\"Search\",\"Profile\"]},"
            + "{\"id\":\"comment\",\"type\":\"textArea\",\"title\":\"Comments\"}]}]}";

    /**
     * Sleeps 20 ms and drains the main looper 15 times, about 300 ms in all, so work finished on
     * background threads gets its main-thread callbacks run. Callers loop over it when they need
     * longer.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first collection of every view under root that is an instance of type, root first, in
     * child order. Tests pick fields by index in this order. Subclasses match too: RadioButton and
     * CheckBox extend Button, so callers filter them out when they want the plain submit button.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The base URL is set before the activity is built, so the form request made during setup
     * already goes to this server under /lorrovia.
     */
    private static LorroviaActivity open(LocalHttpServer server, String formId) {
        Application app = ApplicationProvider.getApplicationContext();
        Lorrovia.getInstance(app).setBaseUrl(server.url() + "/lorrovia");
        return Robolectric.buildActivity(LorroviaActivity.class, LorroviaActivity.newIntent(app, formId)).setup().get();
    }

    @Test
    public void loadsTheFormFromTheServerAndSubmitsTheAnswersThere() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the feedback server the app names (the local stand-in); other tests point the SDK elsewhere
        Lorrovia.getInstance(app).setBaseUrl(app.getString(R.string.lorrovia_base_url));
        String formId = app.getString(R.string.lorrovia_general_feedback_form_id);
        LorroviaActivity activity = Robolectric.buildActivity(LorroviaActivity.class,
                LorroviaActivity.newIntent(app, formId)).setup().get();
        // Waits up to 100 settle rounds, roughly 30 seconds, for the form fragment to land in the
        // container.
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentById(R.id.container) == null; i++) {
            settle();
        }

        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(form);
        assertEquals("Send feedback", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View view = form.requireView();
        // The first Button that is not a RadioButton is taken as the submit button.
        Button submit = find(view, Button.class).stream().filter(b -> !(b instanceof RadioButton)).findFirst().get();
        // The random suffix lets the lookup below find this exact submission among everything the
        // server holds.
        String comment = "More remote jobs " + UUID.randomUUID();
        find(view, EditText.class).get(0).setText(comment);

        // the rating is required: nothing is sent without it
        submit.performClick();
        settle();
        assertFalse(activity.isFinishing());

        // The third RadioButton in tree order is checked; the assertions below expect it to send
        // Profile as the topic, and the rating of 4 to arrive as the rating answer.
        find(view, RatingBar.class).get(0).setRating(4);
        find(view, RadioButton.class).get(2).setChecked(true);
        submit.performClick();
        // The unique comment is the filter, so submissions from other tests or runs stored under
        // the same form are ignored.
        JSONObject sent = StandInServer.await("https://api.lorrovia.example/v1/feedback?formId=" + formId, "feedback",
                f -> comment.equals(f.optJSONObject("answers").optString("comment")));
        assertNotNull(sent);
        JSONObject answers = sent.getJSONObject("answers");
        assertEquals(4, answers.getInt("rating"));
        assertEquals("Profile", answers.getString("topic"));
        settle();
        // The screen finishes only once the answers have been accepted, not after the blocked
        // first press.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRequiredCheckboxFieldHoldsTheFormUntilTickedAndSendsItsOptionsAsAList() throws Exception {
        String form = "{\"id\":\"topics\",\"pages\":[{\"fields\":["
                + "{\"id\":\"areas\",\"type\":\"checkbox\",\"title\":\"Which?\",\"required\":true,"
                + "\"options\":[\"Search\",\"Alerts\",\"Profile\"]},"
                + "{\"id\":\"score\",\"type\":\"nps\",\"title\":\"Recommend us?\"}]}]}";
        try (LocalHttpServer server = new LocalHttpServer()) {
            // The 200 with the form answers the form request the screen makes when it starts.
            server.respond(200, form);
            LorroviaActivity activity = open(server, "topics");
            for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentById(R.id.container) == null; i++) {
                settle();
            }
            View view = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            Button submit = find(view, Button.class).stream().filter(b -> !(b instanceof CheckBox)).findFirst().get();
            // The 201 is queued before draining, so later requests, including the submission, get
            // it. The loop then discards everything received so far, stopping once 300 ms pass
            // with no request, so the takes below see only what submit sends.
            server.respond(201, "{\"id\":\"fb-1\"}");
            while (server.take(300) != null) {
                // the form and campaign requests of the start
            }

            submit.performClick();
            settle();
            // take returns null when no request arrives within the timeout, here 500 ms after the
            // press.
            assertNull("nothing is sent without a ticked option", server.take(500));

            List<CheckBox> boxes = find(view, CheckBox.class);
            boxes.get(0).setChecked(true);
            boxes.get(2).setChecked(true);
            submit.performClick();
            LocalHttpServer.Request sent = server.take(5000);
            assertNotNull(sent);
            JSONObject answers = new JSONObject(sent.body).getJSONObject("answers");
            // With boxes 0 and 2 of Search, Alerts and Profile ticked, only the ticked options are
            // sent, as a JSON array in that order.
            assertEquals("[\"Search\",\"Profile\"]", answers.getJSONArray("areas").toString());
            assertFalse("an optional scale left alone is not sent", answers.has("score"));
        }
    }

    @Test
    public void aStoreRedirectAfterTheScreenWasOpenedTwiceOpensTheStoreOnce() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            server.respond(200, FORM);
            Application app = ApplicationProvider.getApplicationContext();
            Lorrovia.getInstance(app).setBaseUrl(server.url() + "/lorrovia");
            // A first screen is built and destroyed before the second opens. The broadcast below
            // must then start exactly one activity, so the destroyed screen must not react to it
            // too.
            Robolectric.buildActivity(LorroviaActivity.class, LorroviaActivity.newIntent(app, "general-feedback")).setup().destroy();
            open(server, "general-feedback");
            settle();

            // sendBroadcastSync runs the matching receivers on this thread before returning, so
            // the started activities can be checked straight after.
            LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("com.lorrovia.redirectToPlayStore"));
            assertEquals("market://details?id=com.telrorix.app.jobs", shadowOf(app).getNextStartedActivity().getDataString());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void unknownFormClosesTheScreen() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            // The form request gets a 404 with an empty body.
            server.respond(404, "");
            LorroviaActivity activity = open(server, "missing-form");
            // Waiting for the request to arrive first means settle only runs once the reply can
            // already be on its way.
            assertNotNull(server.take(5000));
            settle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void refusedSubmissionKeepsTheForm() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            server.respond(200, FORM);
            LorroviaActivity activity = open(server, "general-feedback");
            assertNotNull(server.take(5000));
            settle();
            View view = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            // A rating of 2 fills the one required field, so validation passes. The 500 queued
            // next answers the submission.
            find(view, RatingBar.class).get(0).setRating(2);
            server.respond(500, "");
            find(view, Button.class).stream().filter(b -> !(b instanceof RadioButton)).findFirst().get().performClick();
            // The submission did reach the server, so the screen stays open because of the 500 and
            // not because validation held it back.
            assertNotNull(server.take(5000));
            settle();
            assertFalse(activity.isFinishing());
        }
    }
}
