/*
 * Integration tests for registration, sign-in and third-party status through AuthManager, plus the
 * password and email checks in RegistrationHelper. Each test gets a fresh AuthManager built on the
 * Robolectric application context and new repositories, so the state it writes lands in that
 * context's SharedPreferences. The register test checks what registration leaves behind there
 * ("UserFile" and "AppFile"), then uses that signed-in state for the third-party update. The other
 * tests check the server's refusals and the helper's input rules, with no prior registration.
 */
package com.telrorix.app.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.telrorix.app.auth.AuthRepository;
import com.telrorix.app.auth.business.AuthenticationFailedException;
import com.telrorix.app.auth.business.EmailAlreadyRegisteredException;
import com.telrorix.app.helpers.RegistrationHelper;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.models.auth.Registration;
import com.telrorix.app.person.PersonRepository;
import com.telrorix.app.profile.ProfileRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Register and third-party update (J14, J15) through the legacy AuthManager against the local servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthManagerTest {
    /**
     * Rebuilt before every test by setUp, so no test sees another's manager.
     */
    private AuthManager authManager;
    /**
     * The same context is passed to AuthManager and read back by the assertions, so both use the
     * same SharedPreferences files.
     */
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The repositories are created through their companion factories, not mocks, so every call
        // here reaches the server.
        authManager = new AuthManager(context, AuthRepository.Companion.create(), PersonRepository.Companion.create(),
                ProfileRepository.Companion.create());
    }

    @Test
    public void registerCreatesPersonTokensAndProfile() throws Throwable {
        // The nanoTime suffix gives each run a new address, so registration is not refused as a
        // duplicate on a server that outlives the test.
        String email = "reg" + System.nanoTime() + "@mail.example";
        // register returns the id of the profile it created, here named "Profile 1".
        String profileId = authManager.register(new Registration(email, "goodPass1", "Ada", "Byron", true, "Profile 1"));

        // Registration keeps user data in the private "UserFile" preferences; each key read below
        // is one that register is expected to have written.
        SharedPreferences user = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        assertEquals(profileId, user.getString(DiceConstants.MOST_ACTIVE_PROFILE, null));
        // Profile ids from the server are expected to carry the "p-" prefix.
        assertTrue(profileId.startsWith("p-"));
        assertEquals(email, user.getString("Username", null));
        assertNotNull(user.getString("UserToken", null));
        assertNotNull(user.getString("RefreshToken", null));
        assertEquals("Ada", user.getString("firstName", null));
        // The access token sits in a separate file, "AppFile", not in "UserFile".
        assertNotNull(context.getSharedPreferences("AppFile", Context.MODE_PRIVATE).getString("AccessToken", null));
        // isUserAuthenticated must already be true right after register, with no separate login.
        assertTrue(authManager.isUserAuthenticated());

        // Runs on the tokens register stored. The returned person id must match the "UserID"
        // string saved earlier, compared as text.
        int personId = authManager.updateThirdPartyStatus(true);
        assertEquals(user.getString("UserID", null), String.valueOf(personId));
    }

    @Test
    public void registeredEmailIsRefused() {
        // The fixed address is expected to exist on the server already, so registering it again
        // must throw EmailAlreadyRegisteredException.
        assertThrows(EmailAlreadyRegisteredException.class, () ->
                authManager.register(new Registration("pat.lee@mail.example", "goodPass1", "Pat", "Lee", false, "Profile 1")));
    }

    @Test
    public void badCredentialsFailTheLogin() {
        // A wrong password for a known address must throw, not return a token.
        assertThrows(AuthenticationFailedException.class, () -> authManager.getUserToken("pat.lee@mail.example", "wrongPass1"));
        // The failed login must leave no authenticated state behind.
        assertFalse(authManager.isUserAuthenticated());
    }

    @Test
    public void passwordNeedsEightCharactersWithLetterAndDigit() {
        // Eight characters with letters and a digit pass; "abcdefgh" fails for lack of a digit and
        // "abc1" fails for length.
        assertTrue(RegistrationHelper.isPasswordValid("abcdefg1"));
        assertFalse(RegistrationHelper.isPasswordValid("abcdefgh"));
        assertFalse(RegistrationHelper.isPasswordValid("abc1"));
        // An empty address is rejected.
        assertFalse(RegistrationHelper.isEmailValid(""));
    }

    @Test
    public void emailWithATopLevelDomainOfMoreThanFourLettersIsValid() {
        // The top-level domain "example" has seven letters, so a check capped at four letters
        // would fail here.
        assertTrue(RegistrationHelper.isEmailValid("pat.lee@mail.example"));
    }
}
