/*
 * Robolectric tests that call DiceProfileManager's profile requests against a server reachable
 * from the test. Every listener writes its outcome into the one shared result slot. await polls
 * that slot while idling the main looper, then clears it, so each request must be awaited before
 * the next one starts. A @Before hook signs in the first test account, and tests that need another
 * account sign in again. In each test, fetchProfiles runs before the other calls. The assertions
 * check both what the listener delivered and what the calls wrote to the UserFile preferences.
 */
package com.telrorix.app.jobs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.DiceCompletenessListener;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.jobs.activities.SignIn;

/** The legacy profile calls of DiceProfileManager against the local server (stubs/server.py). */
@RunWith(RobolectricTestRunner.class)
public class DiceProfileManagerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Shared by all listeners. A null entry means "no answer yet" to await, so no listener may
     * store null as an answer.
     */
    private final Object[] result = new Object[1];

    private void signIn(String username, String password) {
        SignIn.INSTANCE.signIn(username, password);
    }

    /** Runs the main looper until a listener has stored its result (Volley answers there). */
    private Object await() throws Exception {
        // Up to 200 rounds of a 25 ms sleep plus a looper idle gives roughly 200 × 25 ms = 5 s.
        // The loop ends as soon as a listener fills the slot.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object value = result[0];
        // Clearing the slot before returning makes the next request's await wait for a fresh
        // answer instead of returning this one again.
        result[0] = null;
        // A timeout fails here with a readable message rather than later at a cast.
        assertNotNull("no answer from the profile service", value);
        return value;
    }

    private void fetchProfiles(String userId) throws Exception {
        DiceProfileManager.getInstance().fetchProfiles(userId, context, new StringObjectResponseListener() {
            @Override
            public void onJobResponse() {
                result[0] = "ok";
            }

            @Override
            public void onErrorResponse(Object msg) {
                // An error stores its message instead of "ok", so the assertEquals below prints
                // what went wrong.
                result[0] = msg;
            }
        });
        assertEquals("ok", await());
    }

    private DiceSkillsListener skillsListener() {
        return new DiceSkillsListener() {
            @Override
            public void onSuccessResponse(ArrayList<SkillsEntity> skills) {
                // A null list becomes an empty one because null in the slot would make await treat
                // the request as unanswered.
                result[0] = skills == null ? new ArrayList<SkillsEntity>() : skills;
            }

            @Override
            public void onErrorResponse(Object msg) {
                result[0] = msg;
            }
        };
    }

    private JSONObjectResponseListener updateListener() {
        return new JSONObjectResponseListener() {
            @Override
            public void onJobResponse(JSONObject response) {
                result[0] = response;
            }

            @Override
            public void onErrorResponse(Object msg) {
                result[0] = msg;
            }
        };
    }

    @Before
    public void signInPat() throws Exception {
        signIn("pat.lee@mail.example", "Secret123");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profileTabLoadsTheProfileItsSkillsAndCompleteness() throws Exception {
        fetchProfiles("1001");
        SharedPreferences prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        // fetchProfiles is expected to store the first resume's id and title under the Resume0
        // keys.
        assertEquals("p-1001", prefs.getString("Resume0ID", ""));
        assertEquals("Android Developer", prefs.getString("Resume0Title", ""));

        DiceProfileManager.getInstance().getSkillsData(context, skillsListener());
        ArrayList<SkillsEntity> skills = (ArrayList<SkillsEntity>) await();
        assertEquals("Kotlin", skills.get(0).getName());
        assertEquals("5", skills.get(0).getYears());
        // Only the first skill is inspected, but the stored count confirms that both skills were
        // recorded.
        assertEquals(2, prefs.getInt("Skills count", 0));
        // Other tests change Pat's ideal job title on the shared server; only its presence is Pat's own.
        assertFalse(prefs.getString("desiredPosition", "").isEmpty());

        DiceProfileManager.getInstance().getCompletenessData(context, new DiceCompletenessListener() {
            @Override
            public void onSuccessResponse(int percent) {
                result[0] = percent;
            }

            @Override
            public void onErrorResponse(Object msg) {
                result[0] = msg;
            }
        });
        // Everything but the photo (10) is filled in for Pat.
        assertEquals(90, await());
        // The completeness call also fills the entity held by the DiceApplication singleton: no
        // photo, but a resume.
        assertFalse(DiceApplication.getInstance().getProfileCompletenessEntity().isPhotoAvailable());
        assertTrue(DiceApplication.getInstance().getProfileCompletenessEntity().isResumeAvailable());
    }

    @Test
    public void searchableSwitchChangesTheProfileOnTheServer() throws Exception {
        signIn("sam.roe@mail.example", "Secret456");
        fetchProfiles("1002");
        SharedPreferences prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);

        DiceProfileManager.getInstance().setProfileSearchable(context, true, updateListener());
        assertEquals("Searchable", ((JSONObject) await()).getString("status"));
        // The default of false makes this fail when the key is missing, not only when it is false.
        assertTrue(prefs.getBoolean("isProfileSearchable", false));

        DiceProfileManager.getInstance().setProfileSearchable(context, false, updateListener());
        assertEquals("NotSearchable", ((JSONObject) await()).getString("status"));
        // Here the default is true, so the check fails unless the call actually wrote false.
        assertFalse(prefs.getBoolean("isProfileSearchable", true));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedSkillsComeBackWithTheirYearsAndLastUse() throws Exception {
        signIn("sam.roe@mail.example", "Secret456");
        fetchProfiles("1002");
        Profile profile = new Profile();
        LinkedHashSet<Skill> skills = new LinkedHashSet<>();
        // The three constructor values are the name, years and last-used year that the assertions
        // below read back.
        skills.add(new Skill("Go", "3", "2024"));
        profile.setSkills(skills);

        DiceProfileManager.getInstance().updateSkillsData(context, profile, updateListener(), false);
        assertTrue(await() instanceof JSONObject);

        DiceProfileManager.getInstance().getSkillsData(context, skillsListener());
        ArrayList<SkillsEntity> saved = (ArrayList<SkillsEntity>) await();
        // A size of one shows the saved list holds exactly the skill that was sent.
        assertEquals(1, saved.size());
        assertEquals("Go", saved.get(0).getName());
        assertEquals("3", saved.get(0).getYears());
        assertEquals("2024", saved.get(0).getmLastUsed());
    }

    @Test
    public void aRefusedUpdateReportsTheServersErrorText() throws Exception {
        signIn("pat.lee@mail.example", "Secret123");
        // The session's token has run out at the server.
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("UserToken", "expired").commit();
        // Reloading makes the in-memory auth state carry the bad token too, so the following
        // requests send it.
        AuthInfo.updateFromSharedPreferences(context);
        // The fetch must already be refused before the update is tried.
        fetchProfilesRefused();
        DiceProfileManager.getInstance().updateUserAccount(context, "Pat", "Lee", updateListener());
        Object error = await();
        assertTrue(error instanceof String);
        // The listener passes the server's error text through as a String, which contains the
        // token error code.
        assertTrue(((String) error).contains("invalid_token"));
    }

    /**
     * Works like fetchProfiles, but maps any error to "refused" and expects that, so the rejection
     * is asserted without depending on its message.
     */
    private void fetchProfilesRefused() throws Exception {
        DiceProfileManager.getInstance().fetchProfiles("1001", context, new StringObjectResponseListener() {
            @Override
            public void onJobResponse() {
                result[0] = "ok";
            }

            @Override
            public void onErrorResponse(Object msg) {
                result[0] = "refused";
            }
        });
        assertEquals("refused", await());
    }
}
