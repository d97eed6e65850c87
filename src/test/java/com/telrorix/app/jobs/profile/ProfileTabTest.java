package com.telrorix.app.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Switch;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.DiceResumeDisplayActivity;
import com.telrorix.app.jobs.activities.EditProfileActivity;
import com.telrorix.app.jobs.activities.EmploymentActivity;
import com.telrorix.app.jobs.activities.ProfileCompletenessActivity;
import com.telrorix.app.jobs.activities.YearsLastUsedActivity;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.listeners.DiceCompletenessListener;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.WorkAuthorizationActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.network.DiceProfileManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;
import org.json.JSONArray;

import app.auth2.TokenStore;

/** The main screen's profile tab against the local server (Sam): the header and score, hiding the profile with feedback. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
    private final Object[] answer = new Object[1];

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the profile service", done.getAsBoolean());
    }

    private void signInSam() throws Exception {
        signIn("sam.roe@mail.example", "Secret456", "1002");
    }

    private void signIn(String username, String password, String userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://secure.jobsite.example/oauth/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("grant_type=password&username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JSONObject grant = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        TokenStore.userToken = grant.getString("access_token");
        prefs.edit().clear().putString("UserToken", TokenStore.userToken).putString("UserID", userId).commit();
        // The sign-in's profile list (Resume0ID), as the log-in screen records it.
        DiceProfileManager.getInstance().fetchProfiles(userId, context, new StringObjectResponseListener() {
            @Override
            public void onJobResponse() {
                answer[0] = "ok";
            }

            @Override
            public void onErrorResponse(Object msg) {
                answer[0] = msg;
            }
        });
        await(() -> answer[0] != null);
        assertEquals("ok", answer[0]);
        answer[0] = null;
    }

    private MainDiceActivity openProfileTab() {
        MainDiceActivity main = Robolectric.buildActivity(MainDiceActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_profile_item);
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    @Test
    public void profileTabShowsTheCandidateAndTheScore() throws Exception {
        signInSam();
        MainDiceActivity main = openProfileTab();
        TextView name = main.findViewById(R.id.tv_profile_user_name);
        await(() -> !name.getText().toString().equals(context.getString(R.string.username_placeholder)));
        assertEquals("Sam Roe", name.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_profile_percent)).getText().toString().matches("\\d+%"));
    }

    @Test
    public void hidingTheProfileWithFeedbackMakesItUnsearchableAndOpensTheForm() throws Exception {
        signInSam();
        DiceProfileManager.getInstance().setProfileSearchable(context, true, new JSONObjectResponseListener() {
            @Override
            public void onJobResponse(JSONObject response) {
                answer[0] = response;
            }

            @Override
            public void onErrorResponse(Object msg) {
                answer[0] = msg;
            }
        });
        await(() -> answer[0] != null);
        prefs.edit().remove("Skills count").commit();
        MainDiceActivity main = openProfileTab();
        // The tab's own profile load (its skills, then the header) ends before the tap.
        await(() -> prefs.contains("Skills count"));
        shadowOf(Looper.getMainLooper()).idle();
        Switch searchable = main.findViewById(R.id.switch_searchable);
        assertTrue(searchable.isChecked());

        searchable.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !prefs.getBoolean("isProfileSearchable", true));
        assertFalse(searchable.isChecked());
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(LorroviaActivity.class.getName(), form.getComponent().getClassName());
    }

    private JSONObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + TokenStore.userToken);
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void workAuthorizationEditorSavesTheChoice() throws Exception {
        signInSam();
        Intent intent = new Intent(context, WorkAuthorizationActivity.class).putExtra("from searchable", true);
        WorkAuthorizationActivity editor = Robolectric.buildActivity(WorkAuthorizationActivity.class, intent).setup().get();
        editor.findViewById(R.id.ll_green_card).performClick();
        shadowOf(editor).clickMenuItem(android.R.id.home);
        await(editor::isFinishing);

        String chosen = context.getString(R.string.green_card);
        assertEquals(chosen, shadowOf(editor).getResultIntent().getStringExtra("Work Authorization"));
        assertEquals(chosen, prefs.getString("Profile Work Auth Type", ""));
        assertEquals(chosen, get("https://api.jobboard.example/people/1002?fields=employmentInfo")
                .getJSONObject("employmentInfo").getString("workAuthorization"));
    }

    @Test
    public void employmentTypesEditorSavesTheTickedTypes() throws Exception {
        signInSam();
        Intent intent = new Intent(context, EmploymentActivity.class).putExtra("from searchable", true);
        EmploymentActivity editor = Robolectric.buildActivity(EmploymentActivity.class, intent).setup().get();
        editor.findViewById(R.id.ll_full_time).performClick();
        ShadowActivity shadow = shadowOf(editor);
        shadow.clickMenuItem(android.R.id.home);
        await(editor::isFinishing);

        String fullTime = context.getString(R.string.full_time);
        assertEquals(fullTime, shadow.getResultIntent().getStringExtra("employment type"));
        assertEquals(fullTime, get("https://api.jobboard.example/profiles/p-1002").getJSONObject("desiredEmployment").getString("type"));
    }

    @Test
    public void resumeTabShowsTheResumeText() throws Exception {
        signIn("pat.lee@mail.example", "Secret123", "1001");
        Intent intent = new Intent(context, DiceResumeDisplayActivity.class)
                .putExtra("ResumeId", prefs.getString("Resume0ID", "")).putExtra("ResumeName", "pat-lee.txt");
        DiceResumeDisplayActivity display = Robolectric.buildActivity(DiceResumeDisplayActivity.class, intent).setup().get();
        WebView page = display.findViewById(R.id.webview);
        await(() -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Android Developer"));
    }

    @Test
    public void completenessScreenListsWhatIsMissing() throws Exception {
        signIn("pat.lee@mail.example", "Secret123", "1001");
        DiceProfileManager.getInstance().getCompletenessData(context, new DiceCompletenessListener() {
            @Override
            public void onSuccessResponse(int percent) {
                answer[0] = percent;
            }

            @Override
            public void onErrorResponse(Object msg) {
                answer[0] = msg;
            }
        });
        await(() -> answer[0] != null);
        int percent = (Integer) answer[0];

        ProfileCompletenessActivity screen = Robolectric.buildActivity(ProfileCompletenessActivity.class).setup().get();
        assertEquals(percent + "%", ((TextView) screen.findViewById(R.id.tv_progressValue)).getText().toString());
        // Pat has no photo: its row is listed with its number.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_profilePhoto).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.tv_profilePhoto)).getText().toString()
                .endsWith(context.getString(R.string.add_profile_photo)));
    }

    @Test
    public void skillsAreSavedWithTheirYearsAndLastUse() throws Exception {
        signInSam();
        Profile profile = new Profile();
        LinkedHashSet<Skill> skills = new LinkedHashSet<>();
        skills.add(new Skill("Rust", "4", ""));
        skills.add(new Skill("Go", "2", "2021"));
        profile.setSkills(skills);
        Intent intent = new Intent(context, YearsLastUsedActivity.class).putExtra("Profile", profile);
        YearsLastUsedActivity editor = Robolectric.buildActivity(YearsLastUsedActivity.class, intent).setup().get();
        RecyclerView list = editor.findViewById(R.id.rv_skills);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // Opening Rust's empty row picks this year for it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_skill).performClick();
        editor.findViewById(R.id.iv_options_done).performClick();
        await(editor::isFinishing);

        JSONArray saved = get("https://api.jobboard.example/profiles/p-1002").getJSONArray("skillList");
        assertEquals(2, saved.length());
        assertEquals("Rust", saved.getJSONObject(0).getString("name"));
        assertEquals("4", saved.getJSONObject(0).getString("years"));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), saved.getJSONObject(0).getString("lastUsed"));
        assertEquals("2021", saved.getJSONObject(1).getString("lastUsed"));
    }

    @Test
    public void aboutMeEditorSavesNamesAndPosition() throws Exception {
        signIn("pat.lee@mail.example", "Secret123", "1001");
        // The profile tab has picked the active profile; the profile's stored location, so the save
        // needs no place lookup.
        com.telrorix.app.jobs.util.Utility.getInstance().getResumeIdForSkills(context);
        prefs.edit().putString("region", "Austin").putString("municipality", "TX").putString("country", "US").commit();
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.et_first_name)).setText("Patricia");
        ((EditText) editor.findViewById(R.id.et_last_name)).setText("Lee");
        ((TextView) editor.findViewById(R.id.et_position)).setText("Android Lead");
        editor.findViewById(R.id.tv_done).performClick();
        await(editor::isFinishing);

        JSONObject profile = get("https://api.jobboard.example/profiles/p-1001");
        assertEquals("Patricia", profile.getJSONObject("contact").getString("firstName"));
        assertEquals("Android Lead", profile.getString("desiredPosition"));
        assertEquals("Patricia", get("https://api.jobboard.example/people/1001").getJSONObject("contact").getString("firstName"));
    }
}
