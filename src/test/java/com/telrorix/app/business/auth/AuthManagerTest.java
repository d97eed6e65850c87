package com.telrorix.app.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrorix.app.auth.AuthRepository;
import com.telrorix.app.auth.IAuthRestService;
import com.telrorix.app.auth.business.AuthenticationFailedException;
import com.telrorix.app.auth.business.EmailAlreadyRegisteredException;
import com.telrorix.app.helpers.RegistrationHelper;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.models.auth.Registration;
import com.telrorix.app.person.IPersonRestService;
import com.telrorix.app.person.PersonRepository;
import com.telrorix.app.profile.IProfileRestService;
import com.telrorix.app.profile.ProfileRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Register and third-party update (J14, J15) through the legacy AuthManager against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthManagerTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private AuthManager authManager;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        context = ApplicationProvider.getApplicationContext();
        authManager = new AuthManager(context, new AuthRepository(retrofit.create(IAuthRestService.class)),
                new PersonRepository(retrofit.create(IPersonRestService.class)),
                new ProfileRepository(retrofit.create(IProfileRestService.class)));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().toString();
        requests.add(ex.getRequestMethod() + " " + path + " " + body);
        int code = 200;
        String reply;
        if (path.equals("/oauth/token") && body.contains("grant_type=client_credentials")) {
            reply = "{\"access_token\":\"client-1\",\"expires_in\":3600}";
        } else if (path.equals("/oauth/token") && body.contains("password=goodPass1")) {
            reply = "{\"access_token\":\"user-1\",\"refresh_token\":\"r-1\",\"username\":\"new@x.co\",\"user_id\":42,"
                    + "\"user_type\":\"techpro\",\"expires_in\":3600}";
        } else if (path.equals("/oauth/token")) {
            code = 400;
            reply = "{\"error\":\"invalid_grant\",\"error_description\":\"Bad credentials\"}";
        } else if (path.startsWith("/people/id?username=taken")) {
            reply = "{\"id\":7}";
        } else if (path.startsWith("/people/id")) {
            reply = "{}";
        } else if (path.equals("/people") || path.equals("/people/42")) {
            reply = "{\"href\":\"https://api.service.example/people/42\"}";
        } else if (path.equals("/profiles")) {
            reply = "{\"id\":\"p-9\"}";
        } else {
            code = 404;
            reply = "{}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void registerCreatesPersonTokensAndProfile() throws Throwable {
        String profileId = authManager.register(new Registration("new@x.co", "goodPass1", "Ada", "Byron", true, "Profile 1"));

        assertEquals("p-9", profileId);
        SharedPreferences user = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        assertEquals("user-1", user.getString("UserToken", null));
        assertEquals("r-1", user.getString("RefreshToken", null));
        assertEquals("42", user.getString("UserID", null));
        assertEquals("Ada", user.getString("firstName", null));
        assertEquals("p-9", user.getString(DiceConstants.MOST_ACTIVE_PROFILE, null));
        assertEquals("client-1", context.getSharedPreferences("AppFile", Context.MODE_PRIVATE).getString("AccessToken", null));
        assertTrue(requests.get(2).startsWith("POST /people "));
        assertTrue(requests.get(2).contains("\"memberCommunications\":true"));
        assertTrue(requests.get(4).contains("\"peopleId\":42"));

        assertEquals(42, authManager.updateThirdPartyStatus(true));
        assertTrue(requests.get(requests.size() - 1).startsWith("PUT /people/42 "));
        assertTrue(requests.get(requests.size() - 1).contains("\"isThirdParty\":true"));
    }

    @Test
    public void registeredEmailIsRefused() {
        assertThrows(EmailAlreadyRegisteredException.class, () ->
                authManager.register(new Registration("taken@x.co", "goodPass1", "Ada", "Byron", false, "Profile 1")));
    }

    @Test
    public void badCredentialsFailTheLogin() {
        assertThrows(AuthenticationFailedException.class, () -> authManager.getUserToken("new@x.co", "wrongPass1"));
        assertFalse(authManager.isUserAuthenticated());
    }

    @Test
    public void passwordNeedsEightCharactersWithLetterAndDigit() {
        assertTrue(RegistrationHelper.isPasswordValid("abcdefg1"));
        assertFalse(RegistrationHelper.isPasswordValid("abcdefgh"));
        assertFalse(RegistrationHelper.isPasswordValid("abc1"));
        assertFalse(RegistrationHelper.isEmailValid(""));
    }
}
