package com.telrorix.app.jobs.activities.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import testsupport.LocalHttpServer;

/** The feedback screen against a local feedback server: load a form by id, fill it in, submit it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorroviaActivityTest {

    private static final String FORM = "{\"id\":\"general-feedback\",\"appTitle\":\"Tell us\",\"pages\":[{\"fields\":["
            + "{\"id\":\"stars\",\"type\":\"star\",\"title\":\"Your rating\",\"required\":true},"
            + "{\"id\":\"topic\",\"type\":\"radio\",\"title\":\"About\",\"options\":[\"Search\",\"Profile\"]},"
            + "{\"id\":\"comment\",\"type\":\"textArea\",\"title\":\"Comments\"}]}]}";

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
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

    private static LorroviaActivity open(LocalHttpServer server, String formId) {
        Application app = ApplicationProvider.getApplicationContext();
        Lorrovia.getInstance(app).setBaseUrl(server.url() + "/lorrovia");
        return Robolectric.buildActivity(LorroviaActivity.class, LorroviaActivity.newIntent(app, formId)).setup().get();
    }

    @Test
    public void loadsTheFormAndSubmitsTheAnswers() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            server.respond(200, FORM);
            LorroviaActivity activity = open(server, "general-feedback");
            LocalHttpServer.Request load = server.take(5000);
            assertNotNull(load);
            assertEquals("GET", load.method);
            assertEquals("/lorrovia/forms/general-feedback", load.path);
            settle();

            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertNotNull(form);
            assertEquals("Tell us", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            View view = form.requireView();
            Button submit = find(view, Button.class).stream().filter(b -> !(b instanceof RadioButton)).findFirst().get();

            // the rating is required: nothing is sent without it
            submit.performClick();
            assertNull(server.take(300));

            find(view, RatingBar.class).get(0).setRating(4);
            find(view, RadioButton.class).get(1).setChecked(true);
            find(view, EditText.class).get(0).setText("More remote jobs");
            server.respond(200, "{}");
            submit.performClick();
            LocalHttpServer.Request sent = server.take(5000);
            assertNotNull(sent);
            assertEquals("POST", sent.method);
            assertEquals("/lorrovia/feedback", sent.path);
            JSONObject body = new JSONObject(sent.body);
            assertEquals("general-feedback", body.getString("formId"));
            JSONObject answers = body.getJSONObject("answers");
            assertEquals(4, answers.getInt("stars"));
            assertEquals("Profile", answers.getString("topic"));
            assertEquals("More remote jobs", answers.getString("comment"));
            settle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void unknownFormClosesTheScreen() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            server.respond(404, "");
            LorroviaActivity activity = open(server, "missing-form");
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
            find(view, RatingBar.class).get(0).setRating(2);
            server.respond(500, "");
            find(view, Button.class).stream().filter(b -> !(b instanceof RadioButton)).findFirst().get().performClick();
            assertNotNull(server.take(5000));
            settle();
            assertFalse(activity.isFinishing());
        }
    }
}
