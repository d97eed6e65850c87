/*
 * The single enum instance builds string maps of device and app details, with keys that depend on
 * the requested context type. It keeps its identity values in a persistence manager. init must run
 * first, because it sets the context and the manager that most methods rely on. Before init, the
 * map builders return null, while the token, UUID and stored-value accessors still need the
 * manager. getUUID and getInstalledAt create the device id and install time lazily, and a first
 * call to either stores what the other reads. The crash-report map adds disk sizes in megabytes
 * and a root check that may start shell processes.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Handles device related information collection.
 */
enum PIODeviceProfiler implements PIOContextProviderListener {
    /**
     * Sole instance; its context and persistence manager are shared by every caller.
     */
    INSTANCE;

    private EvdeNorPersistenceManager mPersistenceManager;

    private Context mContext;

    /**
     * 1 MB = 1024 * 1024 bytes (1048576)
     */
    private final int ONE_MB_IN_BYTES = 1048576;

    /**
     * Each call replaces the context and creates a fresh EvdeNorPersistenceManager.
     */
    public void init(final Context context) {
        mContext = context;

        mPersistenceManager = new EvdeNorPersistenceManager(context);
    }

    /**
     * Method to return required context data based on type requested.
     *
     * @param contextType
     * @return Map<String, String> as per context type requested.
     */
    @Override
    public Map<String, String> provideContext(PIOContextType contextType) {

        // A type without a case reaches default and returns null, as do the builders when init has
        // not run.
        switch (contextType) {
            case REGISTER:
                return getRegistrationContext();
            case UNREGISTER:
                return getUnregistrationContext();
            case ENGAGEMENT:
                return getEngagementContext();
            case CONVERSION:
                return getConversionContext();
            case CRASH_REPORT:
                return getCrashReportContext();
            default:
                break;
        }
        return null;
    }

    /*
     * Method to collate device information for the Register service.
     */
    private Map<String, String> getRegistrationContext() {

        // Returns null rather than a partial map when init has not run.
        if (mContext == null) {
            PIOLogger.w("PIODP gRC Context missing.. call init");
            return null;
        }

        final TimeZone tz = TimeZone.getDefault();

        final Map<String, String> deviceInfo = new HashMap<>();

        deviceInfo.put("dt", getDeviceToken());

        deviceInfo.put("di", getUUID());

        // getUUID has already run, so on a first launch it stored installed_at, and this call
        // reads that same value. The empty-string concatenation turns the long into text.
        deviceInfo.put("ins", "" + getInstalledAt());

        // Application version
        try {
            // A missing package leaves appv out of the map instead of failing the whole request.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            deviceInfo.put("appv", pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Carrier
        final TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkOperator returns the numeric operator code of the registered network, which
        // can be empty when there is none.
        deviceInfo.put("cr", manager.getNetworkOperator());

        // Language
        deviceInfo.put("l", Locale.getDefault().toString());

        // Manufacturer
        deviceInfo.put("mf", android.os.Build.MANUFACTURER);

        // Model
        deviceInfo.put("mod", android.os.Build.MODEL);

        // OS Version
        deviceInfo.put("osv", String.valueOf(android.os.Build.VERSION.SDK_INT));

        // Device screen dimensions
        deviceInfo.put("w", String.valueOf(mContext.getResources().getDisplayMetrics().widthPixels));
        deviceInfo.put("h", String.valueOf(mContext.getResources().getDisplayMetrics().heightPixels));
        deviceInfo.put("d", String.valueOf(mContext.getResources().getDisplayMetrics().density));

        // TimeZone
        if (tz != null) {
            deviceInfo.put("tz", tz.getID());
            // The offset is taken at the current instant, so daylight saving is included. For
            // example, UTC+3 is 10800000 ms, and dividing by 1000 gives 10800.
            deviceInfo.put("utc", String.valueOf(tz.getOffset(new Date().getTime()) / 1000));
        }
        return deviceInfo;
    }

    /**
     * Method to return context data for crash reporting service
     *
     * @return Map containing crash report context data keys and values
     */
    private Map<String, String> getCrashReportContext() {
        // This map uses its own key names (deviceId, osVer, model, appVer) instead of the short
        // keys of the register map.
        if (mContext == null) {
            PIOLogger.w("PIODP gUC Context missing.. call init");
            return null;
        }

        final Map<String, String> deviceInfo = new HashMap<>();

        //Unique Device ID
        deviceInfo.put("deviceId", getUUID());

        //OS VERSION
        deviceInfo.put("osVer", String.valueOf(android.os.Build.VERSION.SDK_INT));

        //Rooted device check
        deviceInfo.put("jailbroken-rooted", Boolean.toString(isRooted()));

        //Model
        deviceInfo.put("model", android.os.Build.MODEL);

        //Free Disk Space
        deviceInfo.put("freeDiskSpace", String.valueOf(getFreeDiskSpace(mContext)));

        //Total Disk Space
        deviceInfo.put("availableDiskSpace", String.valueOf(getTotalDiskSpace(mContext)));

        //Application version
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            deviceInfo.put("appVer", pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return deviceInfo;
    }

    /**
     * This method generates device info for the unregister service.
     *
     * @return Map containing key value pairs for device info.
     */
    private Map<String, String> getUnregistrationContext() {
        // For unregistering, only the token and the device id are sent.
        if (mContext == null) {
            PIOLogger.w("PIODP gUC Context missing.. call init");
            return null;
        }
        final Map<String, String> deviceInfo = new HashMap<>();

        deviceInfo.put("dt", getDeviceToken());

        deviceInfo.put("di", getUUID());

        return deviceInfo;
    }

    private Map<String, String> getEngagementContext() {
        if (mContext == null) {
            PIOLogger.w("PIODP gEC Context missing.. call init");
            return null;
        }
        final Map<String, String> deviceInfo = new HashMap<>();

        deviceInfo.put("di", getUUID());

        return deviceInfo;
    }

    private Map<String, String> getConversionContext() {
        if (mContext == null) {
            PIOLogger.w("PIODP gEC Context missing.. call init");
            return null;
        }
        final Map<String, String> deviceInfo = new HashMap<>();

        // The same id is stored under two keys, device_id and di.
        deviceInfo.put("device_id", getUUID());
        deviceInfo.put("di", getUUID());

        return deviceInfo;
    }

    /**
     * Reads the stored token twice, once for the debug log and once as the return value.
     */
    public String getDeviceToken() {
        PIOLogger.d("PIODP gDT Device token: " + mPersistenceManager.getString("registration_key"));
        return mPersistenceManager.getString("registration_key");
    }

    protected void setDeviceToken(String deviceToken) {
        // Null or empty tokens are ignored, so this method never clears a token stored earlier.
        if (!TextUtils.isEmpty(deviceToken)) {
            mPersistenceManager.putString("registration_key", deviceToken);
        }
    }

    /**
     * Synchronized on the enum instance together with getInstalledAt, so two threads cannot each
     * create and store a different id.
     */
    public synchronized String getUUID() {
        String deviceUUID = mPersistenceManager.getString("uuid");
        /* Create new UUID if it's missing */
        if (TextUtils.isEmpty(deviceUUID)) {
            // A new id also resets installed_at to now, keeping the pair in step.
            deviceUUID = createUUID();
            final long installedAt = createInstalledAt();
            /* Store it for future use */
            mPersistenceManager.putString("uuid", deviceUUID);
            mPersistenceManager.putLong("installed_at", installedAt);
        }
        PIOLogger.d("PIODP gU Device Id: " + deviceUUID);
        return deviceUUID;
    }

    private String createUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * A stored 0 counts as missing, and the current time is then saved. If no uuid exists yet, one
     * is created here too, so a later getUUID finds it and does not overwrite installed_at.
     */
    public synchronized long getInstalledAt() {
        long installedAt = mPersistenceManager.getLong("installed_at");

        if (installedAt == 0) {
            if (TextUtils.isEmpty(mPersistenceManager.getString("uuid"))) {
                final String uuid = createUUID();
                mPersistenceManager.putString("uuid", uuid);
            }
            installedAt = createInstalledAt();
            mPersistenceManager.putLong("installed_at", installedAt);
        }
        return installedAt;
    }

    private long createInstalledAt() {
        // Whole seconds since the epoch, truncated; for example, 5999 ms becomes 5.
        return System.currentTimeMillis() / 1000;
    }

    protected Long getBackOffTime() {
        return mPersistenceManager.getLong("retry_backoff_time");
    }

    protected void setBackOffTime(long backOffTime) {
        mPersistenceManager.putLong("retry_backoff_time", backOffTime);
    }

    protected int getLastVersionCode() {
        return mPersistenceManager.getInt("last_version");
    }

    protected void setLastVersionCode(int versionCode) {
        mPersistenceManager.putInt("last_version", versionCode);
    }

    /**
     * Returns the bytes available to the app, in whole megabytes rounded down; for example, 3 MB
     * plus 500 bytes gives 3.
     */
    long getFreeDiskSpace(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());

        long availableBytes = 0;

        // check for API version which is greater than or equals to JELLY_BEAN_MR2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // API 18 and later report bytes directly. Older versions multiply the block count by
            // the block size in long variables, so large volumes do not overflow int.
            availableBytes = stat.getAvailableBytes();
        } else {
            long BlockSize = stat.getBlockSize(); // Get block size
            long FreeBlocks = stat.getAvailableBlocks(); // Get Free Blocks
            availableBytes = FreeBlocks * BlockSize;
        }
        return availableBytes / (ONE_MB_IN_BYTES);
    }

    /**
     * Size of the volume holding the app's files directory, in whole megabytes rounded down.
     */
    long getTotalDiskSpace(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());

        long totalBytes = 0;

        // check for API version which is greater than or equals to JELLY_BEAN_MR2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBytes = stat.getTotalBytes();
        } else {
            long BlockSize = stat.getBlockSize();   //Get block size
            long TotalBlocks = stat.getBlockCount();   //Get Total Blocks
            totalBytes =  TotalBlocks * BlockSize; //Calculate Total Space
        }

        return totalBytes / (ONE_MB_IN_BYTES);
    }

    /**
     * True on a test-keys build tag, a Superuser.apk file, or any "which su" command that exits
     * with status zero.
     */
    private boolean isRooted() {
        // The checks run from cheapest to most costly and return at the first hit.
        final String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys"))
            return true;

        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                return true;
            }
        } catch (Exception e) {
            PIOLogger.v("PIODP iR " + e.getMessage());
        }
        // The || chain tries three locations of the which command in order and stops at the first
        // one that exits with status 0.
        return canExecuteCommand("/system/xbin/which su")
                || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su");
    }

    /**
     * True when the process could be started and exited with status zero. Output is not checked.
     */
    private boolean canExecuteCommand(String command) {
        boolean executedSuccessfully;
        Process process = null;
        try {
            // exec splits the single string on whitespace, and waitFor blocks the caller until the
            // process exits.
            process = Runtime.getRuntime().exec(command);
            executedSuccessfully = process.waitFor() == 0;
        } catch (Exception e) {
            executedSuccessfully = false;
        } finally {
            if (process != null) {
                // destroy runs whether or not waitFor succeeded, ending the child process if it is
                // still alive.
                process.destroy();
            }
        }

        return executedSuccessfully;
    }

    /**
     * Reports true when the context is missing or the lookup throws, so an unknown state counts as
     * enabled.
     */
    boolean isPushNotificationEnabled() {
        if (mContext == null) {
            PIOLogger.v("Context is null. Call init() first");
            return true;
        }
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
            return notificationManager.areNotificationsEnabled();
        } catch (Exception e) {
            PIOLogger.v("Could not retrieve notification permission status: " + e.getMessage());
            return true;
        }
    }
}
