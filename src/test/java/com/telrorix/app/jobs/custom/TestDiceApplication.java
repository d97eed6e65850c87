package com.telrorix.app.jobs.custom;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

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
        FirebaseApp.initializeApp(this);
        // Picasso.get() reads the context its init provider keeps.
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null);
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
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
