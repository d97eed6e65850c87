/*
 * Integration tests for resume upload through ProfileManager and through UploadResumeAsyncTask,
 * which reports results to a handler. Each test that needs a signed-in user registers a new one,
 * because ProfileManager gets the same AuthManager and relies on the tokens register stores. The
 * upload result is then read straight from the server's profile endpoint with the token in the
 * AuthInfo singleton. The task test collects handler callbacks in a list to check which callback
 * each task fires and in what order.
 */
package com.telrorix.app.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.telrorix.app.async.resume.UploadResumeAsyncTask;
import com.telrorix.app.async.resume.UploadResumeAsyncTaskHandler;
import com.telrorix.app.auth.AuthRepository;
import com.telrorix.app.auth.business.AuthenticationFailedException;
import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.business.auth.AuthManager;
import com.telrorix.app.models.auth.Registration;
import com.telrorix.app.models.resume.ResumeUpload;
import com.telrorix.app.person.PersonRepository;
import com.telrorix.app.profile.ProfileRepository;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Resume upload of the profile tab (J14, legacy REST) through ProfileManager and UploadResumeAsyncTask against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileManagerTest {
    /**
     * One context is shared by both managers, so registration and upload use the same stored
     * preferences.
     */
    private Context context;
    private AuthManager authManager;
    private ProfileManager profileManager;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        authManager = new AuthManager(context, AuthRepository.Companion.create(), PersonRepository.Companion.create(),
                ProfileRepository.Companion.create());
        // ProfileManager takes this test's authManager, so an upload uses whatever that manager
        // signed in with.
        profileManager = new ProfileManager(context, authManager, ProfileRepository.Companion.create());
    }

    /**
     * Registers a new address (timestamped so it is unique) and returns the id of the profile that
     * registration created.
     */
    private String register() throws Throwable {
        return authManager.register(new Registration("cv" + System.nanoTime() + "@mail.example", "goodPass1", "Ada", "Byron",
                false, "Profile 1"));
    }

    /**
     * Upload content travels as standard Base64 of the UTF-8 bytes, which is what the valid
     * uploads below send.
     */
    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Fetches the profile's raw response body with a plain GET, authorised with the user token
     * held in AuthInfo, so the tests check what the server stored rather than what the manager
     * returned.
     */
    private String storedResumeText(String profileId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.jobsite.example/profiles/" + profileId).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + AuthInfo.INSTANCE.getUserToken());
        // try-with-resources closes the stream even if reading fails, and the whole body is
        // decoded as UTF-8.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void uploadThenReplaceTheProfilesResume() throws Throwable {
        String profileId = register();

        // No profile id, only a name: the test expects the returned id to be the profile that
        // registration created.
        String created = profileManager.uploadResume(new ResumeUpload("cv.txt", base64("Kotlin developer"), null, "Profile 2"));
        assertEquals(profileId, created);
        assertTrue(storedResumeText(profileId).contains("Kotlin developer"));

        // Passing the profile id with no name replaces that profile's resume; the returned id must
        // stay the same.
        String replaced = profileManager.uploadResume(new ResumeUpload("cv2.txt", base64("Java lead"), profileId, null));
        assertEquals(profileId, replaced);
        String profile = storedResumeText(profileId);
        // The new file name and text must both be in the stored profile, so the second upload
        // replaced the first. The profile body is also the failure message.
        assertTrue(profile, profile.contains("Java lead") && profile.contains("cv2.txt"));
    }

    @Test
    public void unreadableResumeIsRefused() throws Throwable {
        String profileId = register();
        // Text that is not valid Base64 must be refused with ResumeInvalidException before any
        // change reaches the profile.
        assertThrows(ResumeInvalidException.class, () ->
                profileManager.uploadResume(new ResumeUpload("cv.txt", "not base64 @@", profileId, null)));
    }

    @Test
    public void signedOutUploadFailsAuthentication() {
        // This test registers no one, so the upload is expected to fail authentication.
        assertThrows(AuthenticationFailedException.class, () ->
                profileManager.uploadResume(new ResumeUpload("cv.txt", base64("text"), null, "Profile 2")));
    }

    @Test
    public void taskReportsSuccessOrTheRefusedResume() throws Throwable {
        String profileId = register();
        List<String> calls = new ArrayList<>();
        // Each callback only records a tag in calls, so the final list shows which callbacks ran
        // and in what order.
        UploadResumeAsyncTaskHandler handler = new UploadResumeAsyncTaskHandler() {
            @Override public void handleUploadResumeSuccess(String id) { calls.add("success " + id); }
            @Override public void handleAuthenticationFailedException() { calls.add("auth"); }
            @Override public void handleResumeInvalidException() { calls.add("invalid"); }
            @Override public void handleGenericException() { calls.add("generic"); }
        };

        UploadResumeAsyncTask ok = new UploadResumeAsyncTask(profileManager);
        ok.setHandler(handler);
        // get() blocks until the background work is done. The handler is called from the result
        // posted to the main looper, so the looper must be idled before checking calls.
        ok.execute(new ResumeUpload("cv.txt", base64("Go developer"), profileId, null)).get();
        shadowOf(Looper.getMainLooper()).idle();

        UploadResumeAsyncTask bad = new UploadResumeAsyncTask(profileManager);
        bad.setHandler(handler);
        // An empty resume string is invalid content, so this task must report it through
        // handleResumeInvalidException.
        bad.execute(new ResumeUpload("cv.txt", "", profileId, null)).get();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback per task: success with the profile id, then invalid. No auth or
        // generic callback may appear.
        assertEquals(List.of("success " + profileId, "invalid"), calls);
    }
}
