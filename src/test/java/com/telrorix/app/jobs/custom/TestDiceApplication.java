package com.telrorix.app.jobs.custom;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.auth2.TokenStore;
import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.jobs.network.DiceClientAuthManager;

/**
 * Robolectric starts this in place of the manifest's DiceApplication (same start, Test prefix).
 * Robolectric runs no manifest content provider before Application.onCreate, so the init
 * providers of the Facebook, Firebase and Picasso SDKs are done here first, as Android does; Koin's global
 * context outlives one test, so it is stopped after each.
 */
public class TestDiceApplication extends DiceApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        // The SDKs install crash handlers that end the process; the test JVM keeps its own.
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        FacebookSdk.sdkInitialize(this);
        // Firebase's session service answers through a messenger, as the service it binds does on a device.
        org.robolectric.Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
                new android.os.Messenger(new android.os.Handler(android.os.Looper.getMainLooper())).getBinder());
        FirebaseApp.initializeApp(this);
        // Picasso.get() reads the context its init provider keeps.
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null);
        pointSessionStoresHere();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /**
     * The session holders reach their stores through Koin's lazy injection, resolved once a JVM: each test's
     * application points them at its own stores, as the app's one process has one.
     */
    private void pointSessionStoresHere() {
        Object[][] stores = {{AuthInfo.class, "appPrefs$delegate", "AppFile"}, {AuthInfo.class, "userPrefs$delegate", "UserFile"},
                {TokenStore.class, "appPreferences", "AppFile"}, {TokenStore.class, "userPreferences", "UserFile"},
                {DiceClientAuthManager.class, "appPrefs$delegate", "AppFile"}};
        try {
            Field value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value");
            value.setAccessible(true);
            for (Object[] store : stores) {
                Field lazy = ((Class<?>) store[0]).getDeclaredField((String) store[1]);
                lazy.setAccessible(true);
                value.set(lazy.get(null), getSharedPreferences((String) store[2], MODE_PRIVATE));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
        // Volley delivers on the shared main looper: a response still on its way would reach the
        // next test's screens, so this test's requests end here.
        getRequestQueue().cancelAll(request -> true);
        getRequestQueue().stop();
        // Each test has its own files directories, while FileProvider keeps the roots it read in a
        // static cache: the next test's provider reads them anew.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
