package com.telrorix.app.jobs.custom;

import android.app.JobSchedulerImpl;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import app.auth2.TokenStore;
import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.jobs.network.DiceClientAuthManager;

/**
 * Robolectric starts this in place of the manifest's DiceApplication (same start, Test prefix).
 * Robolectric runs no manifest content provider before Application.onCreate, so the init
 * providers of the Facebook, Firebase and Picasso SDKs are done here first, as Android does, on a
 * device with Google Play services, external storage mounted and a document viewer installed (the app keeps
 * photos and resumes in its external files directory and hands a resume to a viewer); Koin's global
 * context outlives one test, so it is stopped after each.
 */
public class TestDiceApplication extends DiceApplication implements TestLifecycleApplication {
    private JobScheduler jobScheduler;

    @Override
    public void onCreate() {
        // The SDKs install crash handlers that end the process; the test JVM keeps its own.
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        // A device's shared storage is mounted; Robolectric reports it removed unless told.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        installDocumentViewer();
        FacebookSdk.sdkInitialize(this);
        // Firebase's session service answers through a messenger, as the service it binds does on a device.
        org.robolectric.Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
                new android.os.Messenger(new android.os.Handler(android.os.Looper.getMainLooper())).getBinder());
        FirebaseApp.initializeApp(this);
        // Picasso.get() reads the context its init provider keeps.
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null);
        pointSessionStoresHere();
        installPlayServices();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** A device has an app that views documents: the resume the app writes and hands on (ACTION_VIEW of its files). */
    private void installDocumentViewer() {
        android.content.ComponentName viewer = new android.content.ComponentName("com.example.documents", "com.example.documents.Viewer");
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            filter.addDataType("application/*");
            filter.addDataType("text/*");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.shadows.ShadowPackageManager packages = org.robolectric.Shadows.shadowOf(getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        packages.addIntentFilterForActivity(viewer, filter);
    }

    /**
     * The device stands for a phone with Google Play services and the Play Store (the push SDK
     * registers only there): both packages installed and enabled, at a current version,
     * signed with Google's certificate as the Play services library knows it (its list of Google's
     * certificates).
     */
    private void installPlayServices() {
        Signature google;
        try {
            java.lang.reflect.Field certificates = Class.forName("com.google.android.gms.common.zzn").getDeclaredField("zzb");
            certificates.setAccessible(true);
            google = new Signature((byte[]) ((List<?>) certificates.get(null)).get(0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // a current release, newer than any library here asks for
            info.setLongVersionCode(250_000_000);
            info.signatures = new Signature[] {google};
            info.signingInfo = new SigningInfo(3, List.of(google), null, null);
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            Shadows.shadowOf(getPackageManager()).installPackage(info);
        }
    }

    /**
     * No Play services process runs here to answer a binding: a binding to one of its services is
     * refused, as Android refuses one it cannot start, and the SDK that asked goes on without it.
     */
    @Override
    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return !toPlayServices(service) && super.bindService(service, connection, flags);
    }

    @Override
    public boolean bindService(Intent service, int flags, Executor executor, ServiceConnection connection) {
        return !toPlayServices(service) && super.bindService(service, flags, executor, connection);
    }

    private static boolean toPlayServices(Intent service) {
        String target = service.getComponent() != null ? service.getComponent().getPackageName() : service.getPackage();
        return "com.google.android.gms".equals(target);
    }

    /**
     * Android starts the work an app enqueues for its JobIntentServices (the push SDK's device-token
     * job); Robolectric's scheduler only keeps it. Here enqueued work goes to its service as the
     * system hands it over: the service is created and handles the work on a background thread.
     */
    @Override
    public Object getSystemService(String name) {
        if (!JOB_SCHEDULER_SERVICE.equals(name)) {
            return super.getSystemService(name);
        }
        if (jobScheduler == null) {
            // The framework's own scheduler class, which Robolectric's scheduler stands in for.
            jobScheduler = new JobSchedulerImpl(this, null) {
                @Override
                public int enqueue(JobInfo job, JobWorkItem work) {
                    // The SDKs keep the first test's context; a later test on a plain Application
                    // has no such host, and Robolectric's scheduler keeps the work there.
                    if (!(RuntimeEnvironment.getApplication() instanceof TestDiceApplication)) {
                        return super.enqueue(job, work);
                    }
                    new Handler(Looper.getMainLooper()).post(() -> startWork(job.getService(), work.getIntent()));
                    return RESULT_SUCCESS;
                }
            };
        }
        return jobScheduler;
    }

    @SuppressWarnings("unchecked")
    private static void startWork(ComponentName component, Intent work) {
        try {
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(component.getClassName()), work).create().get();
            Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            handle.setAccessible(true);
            new Thread(() -> {
                try {
                    handle.invoke(service, work);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }).start();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        // the next test's application registers its event tracker anew
        com.telrorix.app.jobs.analytics.AnalyticsHelper.removeTracker(analytics.ServerAnalyticsTracker.INSTANCE);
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
