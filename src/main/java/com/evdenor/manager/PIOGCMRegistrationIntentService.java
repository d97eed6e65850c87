/*
 * Obtains a push device token in the background and registers the app with it. The sender ID comes
 * from the intent's "sender" extra or, failing that, from the configured project ID. GCM
 * InstanceID is tried when available and Firebase otherwise; which Firebase app instance is used
 * depends on the detected firebase-messaging library version. The token, a zeroed back-off and the
 * app's version code are then stored on PIODeviceProfiler, and PIORegistrationManager.registerApp
 * runs after that.
 */
package com.evdenor.manager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.android.gms.iid.InstanceID;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class PIOGCMRegistrationIntentService extends JobIntentService
{
    /**
     * Catches every exception and routes it to the crash log manager, so a failure does not escape
     * the job.
     */
    @Override
    protected void onHandleWork(Intent intent)
    {
        try
        {
            onHandleIntent(intent);
        }
        catch (Exception e)
        {
            PIOCrashLogManager.getInstance(getApplicationContext()).handleException(e, Thread.currentThread());
        }
    }

    /**
     * WARNING   : don't remove this method. See {@link #onHandleWork(Intent)}
     * Usage     : Used to get raw device token
     *
     * @param pIntent intent
     */
    protected void onHandleIntent(Intent pIntent)
    {
        PIODeviceProfiler.INSTANCE.init(getApplicationContext());

        PIOLogger.d("PIOGCMRIS oHI GCM registration");

        // A null intent stops here, before any token or profile data is written.
        if (null == pIntent)
        {
            PIOLogger.w("PIOGCMRIS oHI Null Intent found. Skipping the GCM Registration.");
            return;
        }
        else
        {
            PIOLogger.v("PIOGCMRIS oHI dumping Intent...");
            PIOCommonUtils.dumpIntent(pIntent);
        }

        String senderID = null;

        final Bundle extras = pIntent.getExtras();

        if (null != extras)
        {
            senderID = extras.getString("sender");
        }

        // A missing or empty extra falls back to the configured project ID; if that is empty too,
        // no token is requested.
        if (TextUtils.isEmpty(senderID))
        {
            senderID = PIOConfigurationManager.INSTANCE.getProjectId();
        }

        String token = null;

        if (!TextUtils.isEmpty(senderID))
        {
            if (PIOCommonUtils.hasGCM())
            {
                try
                {
                    // Class.forName checks that the InstanceID class is present. If it is absent,
                    // the ClassNotFoundException is logged as an unsupported Play Services version
                    // and the token stays null.
                    Class.forName("com.google.android.gms.iid.InstanceID");
                    InstanceID instanceID = InstanceID.getInstance(this);
                    token = instanceID.getToken(senderID, "GCM", null);
                }
                catch (IOException e)
                {
                    PIOLogger.e("PIOGCMRIS oHI GCM Error: " + e.getMessage());
                    // A GCM IOException returns before the profiler is updated or registration
                    // runs, unlike the other failure paths.
                    return;
                } catch (ClassNotFoundException e) {
                    PIOLogger.e("PIOGCMRIS oHI GCM Error: Google Play Services version not supported");
                }
            }
            else if (PIOCommonUtils.hasFCM())
            {
                try
                {
                    FirebaseApp firebaseApp;
                    // When isFirebaseProjectIdRequired is true the default Firebase app is used;
                    // otherwise a separately named app configured with the sender ID is used.
                    if(isFirebaseProjectIdRequired()) {
                        firebaseApp = FirebaseApp.getInstance();
                    } else {
                        firebaseApp = getFirebaseApp(senderID);
                    }
                    if(null == firebaseApp) {
                        // This throw is caught by the Throwable handler below, so a missing app
                        // only leaves the token null.
                        throw new Exception("FirebaseApp not initialized");
                    }
                    FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance(firebaseApp);
                    token = firebaseInstanceId.getToken(senderID, "FCM");
                }
                catch (IOException e)
                {
                    PIOLogger.e("PIOGCMRIS oHI FCM Error: " + e.getMessage());
                }
                catch (Throwable e)
                {
                    PIOLogger.e("PIOGCMRIS oHI Error initializing FCM: " + e.getMessage());
                }
            }

            PIOLogger.v("PIOGCMRIS oHI Device Token: " + token);

            // Reached even when token retrieval failed, so a null token can be stored and
            // registration still runs.
            PIODeviceProfiler.INSTANCE.setDeviceToken(token);
            PIODeviceProfiler.INSTANCE.setBackOffTime(0L);

            int versionCode = 0;

            try
            {
                // The version code stays 0 if the package lookup fails.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            }
            catch (final PackageManager.NameNotFoundException e)
            {
                PIOLogger.v("PIOGCMRIS oHI Exception: " + e.getMessage());
            }

            PIODeviceProfiler.INSTANCE.setLastVersionCode(versionCode);

            PIORegistrationManager.INSTANCE.registerApp();
        }
        else
        {
            PIOLogger.e("PIOGCMRIS oHI GCM/FCM Error: Sender ID not set");
            PIOLogger.e("PIOGCMRIS oHI Unable to get device token");
        }
    }

    /**
     * Reuses the named app if it is already registered, because Firebase throws
     * IllegalStateException when the same name is initialised twice. Otherwise it creates the app
     * from the sender ID plus fixed application ID and API key strings. Automatic data collection
     * is turned off on whichever app is returned.
     */
    private FirebaseApp getFirebaseApp(String senderID) {
        boolean isite = false;
        FirebaseApp firebaseApp = null;
        List<FirebaseApp> firebaseApps = FirebaseApp.getApps(getApplicationContext());
        for (FirebaseApp f : firebaseApps){
            if (f.getName().equals("RSYS_MOBILE_SDK")) {
                isite = true;
            }
        }
        if (isite) {
            firebaseApp = FirebaseApp.getInstance("RSYS_MOBILE_SDK");
        } else {
            FirebaseOptions firebaseOptions = new FirebaseOptions.Builder()
                    .setGcmSenderId(senderID)
                    .setApplicationId("OMIT_ID")
                    .setApiKey("OMIT_KEY")
                    .build();
            firebaseApp = FirebaseApp.initializeApp(getApplicationContext(),firebaseOptions, "RSYS_MOBILE_SDK");
        }
        if (firebaseApp != null) {
            firebaseApp.setDataCollectionDefaultEnabled(false);
        }
        return firebaseApp;
    }

    /**
     * Returns true when the version is missing or cannot be parsed, which includes having fewer
     * than three dot-separated parts. Otherwise it strips any suffix after '-' in the third part
     * and requires major >= 20 and minor >= 1: "20.1.0-beta" gives true and "19.0.2" gives false.
     */
    boolean isFirebaseProjectIdRequired() {
        String fbmLibVersion = getFirebaseMessagingLibVersion();

        if(TextUtils.isEmpty(fbmLibVersion))
            return true;

        try {
            String[] libversion = fbmLibVersion.split("\\.");

            int version1 = Integer.parseInt(libversion[0]);
            int version2 = Integer.parseInt(libversion[1]);
            String version3 = libversion[2];
            if (version3.contains("-"))
                version3 = version3.substring(0, version3.indexOf("-"));
            int version3int = Integer.parseInt(version3);
            PIOLogger.v("PIOGCMRIS iFPIR " + version1 + "." + version2 + "." + version3int);
            return version1 >= 20 && version2 >= 1 && version3int >= 0;
        }
        catch (final Throwable e) {
            PIOLogger.v("PIOGCMRIS iFPIR Exception: " + e.getMessage());
        }

        return true;
    }

    /**
     * Reads the "version" property from firebase-messaging.properties on the classpath; returns
     * null when that resource is absent or reading it fails.
     */
    String getFirebaseMessagingLibVersion() {
        final Properties properties = new Properties();
        final String firebaseProperties = "firebase-messaging.properties";

        try
        {
            InputStream in = getClassLoader().getResourceAsStream(firebaseProperties);

            if(null != in)
            {
                properties.load(in);
                String value = properties.getProperty("version");
                PIOLogger.v("PIOGCMRIS gFMLV FBM Version: " + value);
                in.close();
                return value;
            }
        }
        catch (final IOException e)
        {
            PIOLogger.v("PIOGCMRIS gFMLV Exception: " + e.getMessage());
        }

        return null;
    }
}
